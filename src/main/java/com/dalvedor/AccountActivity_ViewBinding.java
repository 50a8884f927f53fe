/*
 * Connects an AccountActivity instance to views found under a source view and sends their clicks
 * back to it, in the ButterKnife style. The constructor looks up each view by resource id and
 * stores the typed views in the target's fields. For each clickable view it installs a debouncing
 * listener that calls one handler on the target, and keeps that view in a private field. unbind
 * later nulls the same target fields, detaches each kept listener and drops the view references.
 * The constructor runs once per binding, and unbind may succeed only once.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalvedor.utils.views.TextViewMarquee;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a second unbind call is detected.
   */
  private AccountActivity target;

  /**
   * Each private View field from here on keeps a view that was given a click listener, so unbind
   * can detach it. Views bound only as target fields are not kept here.
   */
  private View applyCouponView;

  private View closeView;

  private View unUtilizedInfoView;

  private View withdrawInfoView;

  private View bonusInfoView;

  private View rewardsView;

  private View couponsView;

  private View offersView;

  private View withdrawButtonView;

  private View myTransactionView;

  private View addPaymentView;

  private View cardOneView;

  private View cardTwoView;

  private View cardFiveView;

  private View addCashView;

  /**
   * Lookups go through Utils.findRequiredView and findRequiredViewAsType, which throw with the
   * quoted description in the message when an id is missing from source or the view has the wrong
   * type. A layout lacking any of these ids therefore fails here rather than at first use.
   */
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtUnUtilized = Utils.findRequiredViewAsType(source, R.id.tvUnUtilized, "field 'txtUnUtilized'", TextView.class);
    target.txtWinning = Utils.findRequiredViewAsType(source, R.id.tvWinning, "field 'txtWinning'", TextView.class);
    target.txtBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'txtBonus'", TextView.class);
    target.tvWithdrawalProcess = Utils.findRequiredViewAsType(source, R.id.tvWithdrawalProcess, "field 'tvWithdrawalProcess'", TextView.class);
    target.txtTotalBalance = Utils.findRequiredViewAsType(source, R.id.tvTotalBalance, "field 'txtTotalBalance'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llPaymentOption = Utils.findRequiredViewAsType(source, R.id.ll_payment_option, "field 'llPaymentOption'", LinearLayout.class);
    target.tvAddAmount = Utils.findRequiredViewAsType(source, R.id.edt_add_amount, "field 'tvAddAmount'", EditText.class);
    target.tvBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'tvBonusAmount'", TextView.class);
    target.radioRazor = Utils.findRequiredViewAsType(source, R.id.radio_razor, "field 'radioRazor'", RadioButton.class);
    target.radioPaytm = Utils.findRequiredViewAsType(source, R.id.radio_paytm, "field 'radioPaytm'", RadioButton.class);
    target.llGateway = Utils.findRequiredViewAsType(source, R.id.ll_gateway, "field 'llGateway'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.rlCouponApplied = Utils.findRequiredViewAsType(source, R.id.rl_coupon_applied, "field 'rlCouponApplied'", RelativeLayout.class);
    target.txtCouponCode = Utils.findRequiredViewAsType(source, R.id.txt_coupon_code, "field 'txtCouponCode'", TextView.class);
    // For a view that is both a field and a click target, the raw view is fetched once. castView
    // type-checks it for the field, while the same untyped reference gets the listener. The
    // description names both uses, so an error points at each.
    view = Utils.findRequiredView(source, R.id.txt_apply_coupon, "field 'txtApplyCoupon' and method 'onApplyCouponClick'");
    target.txtApplyCoupon = Utils.castView(view, R.id.txt_apply_coupon, "field 'txtApplyCoupon'", TextView.class);
    applyCouponView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, then calls doClick. The anonymous class captures the final
    // target parameter, which is why unbind must remove these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyCouponClick();
      }
    });
    // The close handler receives the clicked view, unlike the apply-coupon handler above, which
    // takes no argument. Each listener calls exactly the signature the target declares.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
    target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_broadcast, "field 'tvBroadcast'", TextViewMarquee.class);
    target.rlMarquee = Utils.findRequiredViewAsType(source, R.id.rl_marquee, "field 'rlMarquee'", RelativeLayout.class);
    target.couponViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_view_pager, "field 'couponViewPager'", ViewPager.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    // The info icons from here on are bound only for clicks, so the target gets a handler call but
    // no field.
    view = Utils.findRequiredView(source, R.id.img_info_unutilized, "method 'onUnUtilizedClick'");
    unUtilizedInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnUtilizedClick(v);
      }
    });
    // This icon and btn_withdraw further down both reach a method named onWithdrawClick. This one
    // calls the overload taking the view, while the button calls the no-argument one, so the two
    // can run different code.
    view = Utils.findRequiredView(source, R.id.img_info_withdraw, "method 'onWithdrawClick'");
    withdrawInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_info_bonus, "method 'onInfoBonusClick'");
    bonusInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoBonusClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_rewards, "method 'onRewardClicked'");
    rewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRewardClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_coupons, "method 'onCouponsClicked'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCouponsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_offers, "method 'onOffersClicked'");
    offersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOffersClicked(v);
      }
    });
    // The no-argument handlers from here to the end cannot tell which view was clicked, so each id
    // gets its own method instead.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onWithdrawClick'");
    withdrawButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_my_transaction, "method 'onMyTransationClick'");
    myTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyTransationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_payment, "method 'onAddPaymentClick'");
    addPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPaymentClick();
      }
    });
    // The three amount cards each call a separate handler, rather than sharing one handler keyed
    // by view id.
    view = Utils.findRequiredView(source, R.id.card_one, "method 'onCardOneClick'");
    cardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_two, "method 'onCardOTwoClick'");
    cardTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardOTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_five, "method 'onCardFiveClick'");
    cardFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardFiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardAddCash, "method 'onAddCash'");
    addCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCash();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // call therefore hits the null check and throws, instead of touching fields that are already
    // cleared.
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set stops the activity from referencing views of a
    // layout that may be discarded. Target code that reads these fields after unbind will see
    // null.
    target.navigationView = null;
    target.toolbar = null;
    target.txtUnUtilized = null;
    target.txtWinning = null;
    target.txtBonus = null;
    target.tvWithdrawalProcess = null;
    target.txtTotalBalance = null;
    target.swipeRefreshLayout = null;
    target.llPaymentOption = null;
    target.tvAddAmount = null;
    target.tvBonusAmount = null;
    target.radioRazor = null;
    target.radioPaytm = null;
    target.llGateway = null;
    target.loadingLayout = null;
    target.rlCouponApplied = null;
    target.txtCouponCode = null;
    target.txtApplyCoupon = null;
    target.ivClose = null;
    target.tvBroadcast = null;
    target.rlMarquee = null;
    target.couponViewPager = null;
    target.llCoupons = null;

    // Each kept view has its listener set to null before its reference is dropped; otherwise the
    // view would keep the listener, and through it the captured target, alive. This list must
    // match the constructor's listener installs one for one, since a field that was never assigned
    // would throw here.
    applyCouponView.setOnClickListener(null);
    applyCouponView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    unUtilizedInfoView.setOnClickListener(null);
    unUtilizedInfoView = null;
    withdrawInfoView.setOnClickListener(null);
    withdrawInfoView = null;
    bonusInfoView.setOnClickListener(null);
    bonusInfoView = null;
    rewardsView.setOnClickListener(null);
    rewardsView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    offersView.setOnClickListener(null);
    offersView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
    myTransactionView.setOnClickListener(null);
    myTransactionView = null;
    addPaymentView.setOnClickListener(null);
    addPaymentView = null;
    cardOneView.setOnClickListener(null);
    cardOneView = null;
    cardTwoView.setOnClickListener(null);
    cardTwoView = null;
    cardFiveView.setOnClickListener(null);
    cardFiveView = null;
    addCashView.setOnClickListener(null);
    addCashView = null;
  }
}

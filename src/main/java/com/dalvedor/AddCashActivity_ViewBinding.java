/*
 * Connects an AddCashActivity instance to its inflated layout. The constructor resolves each id
 * against source, casts it to the expected widget type and stores it in the activity's fields. It
 * then attaches debounced click listeners that forward to the activity's handler methods. unbind()
 * reverses the constructor: it clears the activity's view fields and detaches each listener the
 * constructor attached. unbind() must run after the constructor and at most once, because the
 * target reference it checks is cleared on the first call.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

/**
 * Binds AddCashActivity's fields and click handlers to views in source, and undoes all of it in
 * unbind(). Every lookup is required, so the layout must contain each id.
 */
public class AddCashActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null value here marks the binding as already released, which is what
     * makes a second unbind() throw.
     */
    private AddCashActivity target;

    /**
     * Views that carry a click listener are kept here so unbind() can detach it. The card views have no
     * field on the activity and are reachable only through these.
     */
    private View viewApplyCoupon;

    private View viewClose;

    private View viewCardOne;

    private View viewCardTwo;

    private View viewCardFive;

    private View viewAddCash;

    /**
     * The description strings passed to each lookup appear only in the exception text, when an id
     * is missing or its view has a different class, so they name the field or method that needed
     * it.
     */
    public AddCashActivity_ViewBinding(final AddCashActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAddAmount = Utils.findRequiredViewAsType(source, R.id.edt_add_amount, "field 'tvAddAmount'", EditText.class);
        target.tvBonusAmount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'tvBonusAmount'", TextView.class);
        target.txtTotalBalance = Utils.findRequiredViewAsType(source, R.id.tvTotalBalance, "field 'txtTotalBalance'", TextView.class);

        target.radioRazor = Utils.findRequiredViewAsType(source, R.id.radio_razor, "field 'radioRazor'", RadioButton.class);
        target.radioPaytm = Utils.findRequiredViewAsType(source, R.id.radio_paytm, "field 'radioPaytm'", RadioButton.class);
        target.llGateway = Utils.findRequiredViewAsType(source, R.id.ll_gateway, "field 'llGateway'", LinearLayout.class);

        target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
        target.rlCouponApplied = Utils.findRequiredViewAsType(source, R.id.rl_coupon_applied, "field 'rlCouponApplied'", RelativeLayout.class);
        target.txtCouponCode = Utils.findRequiredViewAsType(source, R.id.txt_coupon_code, "field 'txtCouponCode'", TextView.class);

        // Looked up once and used for both the field and the listener, so the stored
        // viewApplyCoupon is the same object as target.txtApplyCoupon.
        view = Utils.findRequiredView(source, R.id.txt_apply_coupon, "field 'txtApplyCoupon' and method 'onApplyCouponClick'");
        target.txtApplyCoupon = Utils.castView(view, R.id.txt_apply_coupon, "field 'txtApplyCoupon'", TextView.class);
        viewApplyCoupon = view;
        // DebouncingOnClickListener passes a tap to doClick and then ignores further taps until it
        // re-enables itself on a later main-thread pass, so a fast double tap does not reach
        // onApplyCouponClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyCouponClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, onCloseClick receives the clicked view.
                target.onCloseClick(v);
            }
        });
        target.couponViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_view_pager, "field 'couponViewPager'", ViewPager.class);
        // The three card views are bound only for their clicks, each to its own no-argument
        // handler on the activity.
        view = Utils.findRequiredView(source, R.id.card_one, "method 'onCardOneClick'");
        viewCardOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardOneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_two, "method 'onCardOTwoClick'");
        viewCardTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardOTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_five, "method 'onCardFiveClick'");
        viewCardFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardFiveClick();
            }
        });
        // This is the last of six listeners, and unbind() detaches all six in the same order they
        // are attached here.
        view = Utils.findRequiredView(source, R.id.cardAddCash, "method 'onAddCash'");
        viewAddCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCash();
            }
        });
    }

    @Override
    public void unbind() {
        AddCashActivity target = this.target;
        // Checked before anything is cleared, so a repeated call fails at once instead of reaching
        // the already nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its references to the view hierarchy, so activity code
        // that reads them after unbind() sees null.
        target.toolbar = null;
        target.tvAddAmount = null;
        target.tvBonusAmount = null;
        target.txtTotalBalance = null;

        target.radioRazor = null;
        target.radioPaytm = null;
        target.llGateway = null;

        target.llCoupons = null;
        target.rlCouponApplied = null;
        target.txtCouponCode = null;

        target.txtApplyCoupon = null;
        target.ivClose = null;
        target.couponViewPager = null;

        // Each listener's anonymous class captures target, so removing it stops a late click from
        // calling into an unbound activity.
        viewApplyCoupon.setOnClickListener(null);
        viewApplyCoupon = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewCardOne.setOnClickListener(null);
        viewCardOne = null;
        viewCardTwo.setOnClickListener(null);
        viewCardTwo = null;
        viewCardFive.setOnClickListener(null);
        viewCardFive = null;
        viewAddCash.setOnClickListener(null);
        viewAddCash = null;
    }
}

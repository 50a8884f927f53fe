/*
 * Connects ScratchActivity's view fields and click handlers to the views inside a given root view.
 * The constructor looks up each id, casts it to the field's declared type, and installs debouncing
 * click listeners on the tell-friend and close views that call back into the activity. It keeps
 * those two views so unbind can detach their listeners. unbind clears every field and listener and
 * may run once.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.utils.views.ScratchCard;

public class ScratchActivity_ViewBinding implements Unbinder {
  private ScratchActivity target;

  private View viewTellFriend;

  private View viewClose;

  public ScratchActivity_ViewBinding(final ScratchActivity target, View source) {
    this.target = target;

    View view;
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // This view is both a field and a click source, so it is found as a plain View, cast for the
    // field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_tell_friend, "field 'btnTellFriend' and method 'onTellFriendClick'");
    target.btnTellFriend = Utils.castView(view, R.id.btn_tell_friend, "field 'btnTellFriend'", TextView.class);
    viewTellFriend = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not open two share choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTellFriendClick();
      }
    });
    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_cashBack, "field 'tvCashBack'", TextView.class);
    target.tvCashBackAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashBack_amount, "field 'tvCashBackAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDepositedAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposited_amount, "field 'tvDepositedAmount'", TextView.class);
    target.tvBetterLuck = Utils.findRequiredViewAsType(source, R.id.tv_better_luck, "field 'tvBetterLuck'", TextView.class);
    target.llCashback = Utils.findRequiredViewAsType(source, R.id.ll_cashback, "field 'llCashback'", LinearLayout.class);
    target.imgWinner = Utils.findRequiredViewAsType(source, R.id.img_winner, "field 'imgWinner'", ImageView.class);
    target.mScratchCard = Utils.findRequiredViewAsType(source, R.id.scratchCard, "field 'mScratchCard'", ScratchCard.class);
    // iv_close has no field; only its listener and the stored view refer to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCardOTwoClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardOTwoClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScratchActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of touching
    // the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetail = null;
    target.btnTellFriend = null;
    target.tvCashBack = null;
    target.tvCashBackAmount = null;
    target.tvDate = null;
    target.tvDepositedAmount = null;
    target.tvBetterLuck = null;
    target.llCashback = null;
    target.imgWinner = null;
    target.mScratchCard = null;

    viewTellFriend.setOnClickListener(null);
    viewTellFriend = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}

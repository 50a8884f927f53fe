/*
 * Connects a RewardAdapter row holder to the card, the two relative layouts and the two text views
 * of its row, looked up by id when ButterKnife.bind runs in the holder constructor. unbind nulls
 * every field again so the holder no longer keeps the views.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dalvedor.R;

public class RewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardAdapter.ViewHolder target;

  @UiThread
  public RewardAdapter$ViewHolder_ViewBinding(RewardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view is not of the requested
    // class, so the row layout must contain all five views.
    target.cardReword = Utils.findRequiredViewAsType(source, R.id.card_reword, "field 'cardReword'", CardView.class);
    target.rlReword = Utils.findRequiredViewAsType(source, R.id.rl_reword, "field 'rlReword'", RelativeLayout.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.tvCashbackAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashback_amount, "field 'tvCashbackAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardAdapter.ViewHolder target = this.target;
    // A second unbind is refused because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardReword = null;
    target.rlReword = null;
    target.rlBackground = null;
    target.tvCashbackAmount = null;
    target.tvDate = null;
  }
}

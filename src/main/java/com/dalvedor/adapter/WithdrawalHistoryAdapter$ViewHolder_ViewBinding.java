/*
 * Connects the six views of WithdrawalHistoryAdapter.ViewHolder, five text views and the
 * credit-date container, to their views in a layout_withdrawal_history row, and clears them on
 * unbind. ButterKnife.bind in the holder's constructor reaches the constructor here.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class WithdrawalHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawalHistoryAdapter.ViewHolder target;

  public WithdrawalHistoryAdapter$ViewHolder_ViewBinding(WithdrawalHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or is not of the expected type, and
    // the quoted field name appears in the message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTransactionId = Utils.findRequiredViewAsType(source, R.id.tvTransactionId, "field 'tvTransactionId'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tvRequestDate, "field 'tvRequestDate'", TextView.class);
    target.tvCreditDate = Utils.findRequiredViewAsType(source, R.id.tvCreditDate, "field 'tvCreditDate'", TextView.class);
    target.llCreditDate = Utils.findRequiredViewAsType(source, R.id.llCreditDate, "field 'llCreditDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalHistoryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran. Nulling it before clearing the fields makes any
    // second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvStatus = null;
    target.tvTransactionId = null;
    target.tvRequestDate = null;
    target.tvCreditDate = null;
    target.llCreditDate = null;
  }
}

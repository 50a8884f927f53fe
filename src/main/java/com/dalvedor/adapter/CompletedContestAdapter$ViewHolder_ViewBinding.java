/*
 * Binds the nine views of a completed-contest row into the fields of its ViewHolder and clears
 * them again. The constructor looks up each view by id inside the row and casts it to the field's
 * type. unbind nulls the same nine fields and can be called only once.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class CompletedContestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private CompletedContestAdapter.ViewHolder target;

  public CompletedContestAdapter$ViewHolder_ViewBinding(CompletedContestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException naming the field in
    // the quoted description.
    target.totalWinning = Utils.findRequiredViewAsType(source, R.id.txt_total_winnings, "field 'totalWinning'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.txt_winners, "field 'winners'", TextView.class);
    target.entryFee = Utils.findRequiredViewAsType(source, R.id.txt_entry_fee, "field 'entryFee'", TextView.class);
    target.txtJoinedWith = Utils.findRequiredViewAsType(source, R.id.txt_joined_with, "field 'txtJoinedWith'", TextView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txtPoints'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.txtResultAction = Utils.findRequiredViewAsType(source, R.id.txt_result_action, "field 'txtResultAction'", TextView.class);
    target.txtWinningAmount = Utils.findRequiredViewAsType(source, R.id.txt_winning_amount, "field 'txtWinningAmount'", TextView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompletedContestAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalWinning = null;
    target.winners = null;
    target.entryFee = null;
    target.txtJoinedWith = null;
    target.txtPoints = null;
    target.txtRank = null;
    target.txtResultAction = null;
    target.txtWinningAmount = null;
    target.ivRank = null;
  }
}

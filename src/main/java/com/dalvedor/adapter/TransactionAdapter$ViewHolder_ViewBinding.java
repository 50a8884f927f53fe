/*
 * Connects each view field of TransactionAdapter.ViewHolder to its view in an inflated transaction
 * row, and releases them again. ButterKnife.bind in the holder's constructor reaches the
 * constructor here, which fills all thirteen fields from the row view. unbind clears those same
 * fields. The binder keeps the holder in target between the two calls, and unbind can succeed only
 * once.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class TransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder fills. It becomes null once unbind has run, and that null
   * is what marks the bindings as cleared.
   */
  private TransactionAdapter.ViewHolder target;

  public TransactionAdapter$ViewHolder_ViewBinding(TransactionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type. If the view is
    // missing or of another type, ButterKnife throws with the quoted field description in its
    // message. A layout lacking any of these ids therefore fails when the holder is created, not
    // later when a row is bound.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTransactionId = Utils.findRequiredViewAsType(source, R.id.txt_transaction_id, "field 'txtTransactionId'", TextView.class);
    target.txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.txt_transaction_date, "field 'txtTransactionDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.txtLeagueTitle = Utils.findRequiredViewAsType(source, R.id.txt_league_title, "field 'txtLeagueTitle'", TextView.class);
    target.txtMatchTitle = Utils.findRequiredViewAsType(source, R.id.txt_match_title, "field 'txtMatchTitle'", TextView.class);
    target.rlMatchTitle = Utils.findRequiredViewAsType(source, R.id.rl_match_title, "field 'rlMatchTitle'", RelativeLayout.class);
    target.rlLeagueTitle = Utils.findRequiredViewAsType(source, R.id.rl_league_title, "field 'rlLeagueTitle'", RelativeLayout.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionAdapter.ViewHolder target = this.target;
    // Reading and nulling target before touching the fields makes a second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable.
    target.txtDate = null;
    target.txtTransactionId = null;
    target.txtTransactionDate = null;
    target.txtAmount = null;
    target.txtTitle = null;
    target.txtInfo = null;
    target.llDetail = null;
    target.rlInfo = null;
    target.txtLeagueTitle = null;
    target.txtMatchTitle = null;
    target.rlMatchTitle = null;
    target.rlLeagueTitle = null;
    target.imgDown = null;
  }
}

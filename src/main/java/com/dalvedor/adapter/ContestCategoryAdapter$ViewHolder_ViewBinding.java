/*
 * Connects each view field of a contest-category row holder to its child view in the inflated row,
 * and detaches them again. The constructor looks up every id under the given source view with
 * Utils.findRequiredViewAsType, which requires a view with that id and type to exist. It also
 * stores the holder so that unbind can clear the same fields later. unbind may run once; a second
 * call finds the stored holder already null and throws.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class ContestCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ContestCategoryAdapter.ViewHolder target;

  @UiThread
  public ContestCategoryAdapter$ViewHolder_ViewBinding(
      ContestCategoryAdapter.ViewHolder target, View source) {
    // Stored before the lookups so that unbind later clears exactly this holder.
    this.target = target;

    target.txtContestTitle = Utils.findRequiredViewAsType(source, R.id.txt_contest_title, "field 'txtContestTitle'", TextView.class);
    target.llBonusPercent = Utils.findRequiredViewAsType(source, R.id.ll_bonus_percent, "field 'llBonusPercent'", LinearLayout.class);
    target.txtBonusPercent = Utils.findRequiredViewAsType(source, R.id.txt_bonus_percent, "field 'txtBonusPercent'", TextView.class);
    target.txtContestSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_contest_sub_title, "field 'txtContestSubTitle'", TextView.class);
    target.txtTotalContest = Utils.findRequiredViewAsType(source, R.id.txt_total_contest, "field 'txtTotalContest'", TextView.class);
    target.txtRemainingContest = Utils.findRequiredViewAsType(source, R.id.txt_remaining_contest, "field 'txtRemainingContest'", TextView.class);
    target.rlContestBottom = Utils.findRequiredViewAsType(source, R.id.rl_contest_bottom, "field 'rlContestBottom'", RelativeLayout.class);
    target.rlAllContest = Utils.findRequiredViewAsType(source, R.id.rl_all_contest, "field 'rlAllContest'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivContest = Utils.findRequiredViewAsType(source, R.id.iv_contest, "field 'ivContest'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContestCategoryAdapter.ViewHolder target = this.target;
    // The field is read and then nulled before any clearing, so a second unbind fails with
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference lets the holder drop its hold on the row's views once unbound.
    target.txtContestTitle = null;
    target.llBonusPercent = null;
    target.txtBonusPercent = null;
    target.txtContestSubTitle = null;
    target.txtTotalContest = null;
    target.txtRemainingContest = null;
    target.rlContestBottom = null;
    target.rlAllContest = null;
    target.recyclerView = null;
    target.ivContest = null;
  }
}

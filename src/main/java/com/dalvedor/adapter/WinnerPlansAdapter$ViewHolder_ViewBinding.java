/*
 * Connects the three view fields of WinnerPlansAdapter.ViewHolder to their views in an inflated
 * winning-breakup row, and clears them again on unbind. The constructor, reached through
 * ButterKnife.bind, looks up each id under source and throws if one is missing or of the wrong
 * type. unbind nulls target first, so a second call throws.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class WinnerPlansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WinnerPlansAdapter.ViewHolder target;

  public WinnerPlansAdapter$ViewHolder_ViewBinding(WinnerPlansAdapter.ViewHolder target, View source) {
    this.target = target;

    target.containerItemWinningBreakup = Utils.findRequiredViewAsType(source, R.id.containerItemWinningBreakup, "field 'containerItemWinningBreakup'", LinearLayout.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.txtWinners = Utils.findRequiredViewAsType(source, R.id.txtWinners, "field 'txtWinners'", TextView.class);
  }

  @Override
  public void unbind() {
    WinnerPlansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerItemWinningBreakup = null;
    target.llRank = null;
    target.txtWinners = null;
  }
}

/*
 * Connects a RecentWinningAdapter row holder to its share view, match title and winning amount
 * views. They are found by id when ButterKnife.bind runs in the holder constructor, and unbind
 * clears them.
 */
package com.dalvedor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dalvedor.R;

public class RecentWinningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentWinningAdapter.ViewHolder target;

  @UiThread
  public RecentWinningAdapter$ViewHolder_ViewBinding(RecentWinningAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, before the adapter ever binds the row.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvMatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_match_title, "field 'tvMatchTitle'", TextView.class);
    target.tvMatchWinningAmount = Utils.findRequiredViewAsType(source, R.id.tv_match_winning_amount, "field 'tvMatchWinningAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentWinningAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, because the first one already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.tvMatchTitle = null;
    target.tvMatchWinningAmount = null;
  }
}

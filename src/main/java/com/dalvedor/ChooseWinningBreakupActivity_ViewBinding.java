/*
 * Binds ChooseWinningBreakupActivity's view fields to views found under a given root and sends
 * clicks on the create-contest card to onCreateContest. unbind reverses this by nulling every
 * field and detaching the click listener, and may run only once per binding.
 */
package com.dalvedor;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

public class ChooseWinningBreakupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private ChooseWinningBreakupActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the matching field on
   * target is nulled.
   */
  private View cardCreateContestView;

  public ChooseWinningBreakupActivity_ViewBinding(final ChooseWinningBreakupActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field for that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvContestSize = Utils.findRequiredViewAsType(source, R.id.tv_contest_size, "field 'tvContestSize'", TextView.class);
    target.tvContestPrize = Utils.findRequiredViewAsType(source, R.id.tv_contest_prize, "field 'tvContestPrize'", TextView.class);
    target.tvEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_create_contest, "field 'cardCreateContest' and method 'onCreateContest'");
    target.cardCreateContest = Utils.castView(view, R.id.card_create_contest, "field 'cardCreateContest'", CardView.class);
    cardCreateContestView = view;
    // The debouncing listener drops extra clicks arriving in quick succession, so a double tap
    // does not call onCreateContest twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateContest();
      }
    });
    target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
    target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseWinningBreakupActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvContestSize = null;
    target.tvContestPrize = null;
    target.tvEntryFee = null;
    target.cardCreateContest = null;
    target.team1 = null;
    target.team2 = null;
    target.timer = null;
    target.txtStatus = null;
    target.imgTeam1 = null;
    target.imgTeam2 = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener stops the card view from calling back into the activity after
    // release.
    cardCreateContestView.setOnClickListener(null);
    cardCreateContestView = null;
  }
}

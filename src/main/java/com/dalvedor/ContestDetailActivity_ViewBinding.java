/*
 * Fills ContestDetailActivity's view fields from the layout and attaches four click handlers: the
 * join and invite cards, the winners row and the view-teams button. The constructor looks up each
 * view by ID and assigns it to the activity, and unbind later nulls those fields and clears the
 * listeners. The private view fields keep the four clickable views so unbind can still reach them
 * after the activity's fields are cleared. The activity's fields hold views only between binding
 * and unbinding, and unbinding twice throws.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. A null value marks the binding as already
   * cleared.
   */
  private ContestDetailActivity target;

  /**
   * Holds the same view as target.btnJoin. It is kept here because unbind nulls the activity field
   * before it removes the listener.
   */
  private View viewJoin;

  private View viewInvite;

  /**
   * The winners row has no activity field, so this is the only reference the binding keeps to it.
   */
  private View viewWinners;

  private View viewDownload;

  public ContestDetailActivity_ViewBinding(final ContestDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has another class, and it
    // names the field from the quoted text. A layout that drops one of these IDs therefore fails
    // at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llLeaderBoard = Utils.findRequiredViewAsType(source, R.id.ll_leaderboard, "field 'llLeaderBoard'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
    target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
    target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
    target.totalWinning = Utils.findRequiredViewAsType(source, R.id.txt_total_winnings, "field 'totalWinning'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.txt_winners, "field 'winners'", TextView.class);
    target.entryFee = Utils.findRequiredViewAsType(source, R.id.txt_entry_fee, "field 'entryFee'", TextView.class);
    target.llContestSure = Utils.findRequiredViewAsType(source, R.id.ll_contest_sure, "field 'llContestSure'", LinearLayout.class);
    target.llMultiTeam = Utils.findRequiredViewAsType(source, R.id.ll_multi_team, "field 'llMultiTeam'", LinearLayout.class);
    target.pbTeams = Utils.findRequiredViewAsType(source, R.id.pb_contest, "field 'pbTeams'", ProgressBar.class);
    target.spotsLeft = Utils.findRequiredViewAsType(source, R.id.txt_left_spot, "field 'spotsLeft'", TextView.class);
    target.spotTotal = Utils.findRequiredViewAsType(source, R.id.txt_total_spot, "field 'spotTotal'", TextView.class);
    target.totalTeams = Utils.findRequiredViewAsType(source, R.id.txt_total_teams, "field 'totalTeams'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtJoin = Utils.findRequiredViewAsType(source, R.id.txt_join, "field 'txtJoin'", TextView.class);
    target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    target.txtConfirmText = Utils.findRequiredViewAsType(source, R.id.txt_confirm_text, "field 'txtConfirmText'", TextView.class);
    target.txtMultiJoin = Utils.findRequiredViewAsType(source, R.id.txt_multi_join, "field 'txtMultiJoin'", TextView.class);
    target.txtMultiJoinText = Utils.findRequiredViewAsType(source, R.id.txt_multi_join_text, "field 'txtMultiJoinText'", TextView.class);
    // One lookup serves both the btnJoin field and its click handler: findRequiredView fetches the
    // view, and castView checks that it is a CardView.
    view = Utils.findRequiredView(source, R.id.card_join, "field 'btnJoin' and method 'onJoinClick'");
    target.btnJoin = Utils.castView(view, R.id.card_join, "field 'btnJoin'", CardView.class);
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on to onJoinClick, while the winners and download handlers
        // take no argument.
        target.onJoinClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_invite, "field 'btnInvite' and method 'onInviteClick'");
    target.btnInvite = Utils.castView(view, R.id.card_invite, "field 'btnInvite'", CardView.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    // These lookups do not depend on the click wiring above. The order only decides which missing
    // view is reported first.
    target.ivWinnersArrow = Utils.findRequiredViewAsType(source, R.id.iv_winners, "field 'ivWinnersArrow'", ImageView.class);
    target.tvNoTeam = Utils.findRequiredViewAsType(source, R.id.tv_no_team, "field 'tvNoTeam'", TextView.class);
    target.cardMultiJoin = Utils.findRequiredViewAsType(source, R.id.card_multi_join, "field 'cardMultiJoin'", CardView.class);
    target.cardConfirm = Utils.findRequiredViewAsType(source, R.id.card_confirm, "field 'cardConfirm'", CardView.class);
    // Looked up only for its click, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_winners, "method 'onWinnersClick'");
    viewWinners = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWinnersClick();
      }
    });
    // The btnViewTeams ID is wired to onDownloadClick.
    view = Utils.findRequiredView(source, R.id.btnViewTeams, "method 'onDownloadClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
  }

  /**
   * Nulls every view field first, then removes the four listeners through the private references.
   */
  @Override
  public void unbind() {
    ContestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.llLeaderBoard = null;
    target.mScrollView = null;
    target.toolbar = null;
    target.team1 = null;
    target.team2 = null;
    target.timer = null;
    target.imgTeam1 = null;
    target.imgTeam2 = null;
    target.totalWinning = null;
    target.winners = null;
    target.entryFee = null;
    target.llContestSure = null;
    target.llMultiTeam = null;
    target.pbTeams = null;
    target.spotsLeft = null;
    target.spotTotal = null;
    target.totalTeams = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.txtStatus = null;
    target.txtJoin = null;
    target.txtConfirm = null;
    target.txtConfirmText = null;
    target.txtMultiJoin = null;
    target.txtMultiJoinText = null;
    target.btnJoin = null;
    target.btnInvite = null;
    target.ivWinnersArrow = null;
    target.tvNoTeam = null;
    target.cardMultiJoin = null;
    target.cardConfirm = null;

    // Clearing the listeners drops the anonymous handlers, which hold the activity as target, so
    // these views no longer keep it reachable.
    viewJoin.setOnClickListener(null);
    viewJoin = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewWinners.setOnClickListener(null);
    viewWinners = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}

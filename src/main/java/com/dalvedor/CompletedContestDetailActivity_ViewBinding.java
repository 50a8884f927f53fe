/*
 * Wires a CompletedContestDetailActivity to its layout using ButterKnife's helpers. The
 * constructor looks up each required view under the given root, stores it in a field on the
 * activity, and attaches debounced click listeners that forward to three activity methods. The
 * binding keeps the activity and the three clickable views so that unbind can later null every
 * assigned field and detach those listeners. Construct it once the layout is in place, then call
 * unbind exactly once, since a second call throws.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implementing Unbinder lets a caller that holds only the interface release the activity's view
 * references.
 */
public class CompletedContestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null here is what marks the
   * binding as already released.
   */
  private CompletedContestDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored on the
   * activity as cardScoreboard.
   */
  private View cardScoreboardView;

  /**
   * The winners row has no field on the activity, so this reference is the only handle for
   * detaching its listener.
   */
  private View llWinnersView;

  /**
   * Same role as llWinnersView, for the button whose click calls onDownloadClick.
   */
  private View btnViewTeamsView;

  /**
   * source must be a root that contains every id used below. Each lookup is required, so a missing
   * id or a view of another class throws IllegalStateException at that line. The fields after it
   * stay unassigned, and listeners already attached stay in place. The quoted strings are used
   * only in that error message.
   */
  public CompletedContestDetailActivity_ViewBinding(CompletedContestDetailActivity target,
                                                    View source) {
    this.target = target;

    // Each lookup combines a find under source with a checked cast to the given class. For
    // example, if txt_timer were an ImageView, the failure would be an IllegalStateException
    // naming 'toolbar'-style field text here, rather than a ClassCastException later in the
    // activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txtTimer'", TextView.class);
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
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.txt_join, "field 'btnJoin'", TextView.class);
    target.totalTeams = Utils.findRequiredViewAsType(source, R.id.txt_total_teams, "field 'totalTeams'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivWinnersArrow = Utils.findRequiredViewAsType(source, R.id.iv_winners, "field 'ivWinnersArrow'", ImageView.class);
    target.tvMatchBoard = Utils.findRequiredViewAsType(source, R.id.tvMatchBoard, "field 'tvMatchBoard'", TextView.class);
    target.rlPlayerStatus = Utils.findRequiredViewAsType(source, R.id.rl_player_status, "field 'rlPlayerStatus'", LinearLayout.class);
    target.llTeamScores = Utils.findRequiredViewAsType(source, R.id.ll_team_scores, "field 'llTeamScores'", LinearLayout.class);
    target.txtEmergency = Utils.findRequiredViewAsType(source, R.id.txt_emergency, "field 'txtEmergency'", TextView.class);
    target.txtTeam1Name = Utils.findRequiredViewAsType(source, R.id.txt_team_1_name, "field 'txtTeam1Name'", TextView.class);
    target.txtTeam1Inning1Over = Utils.findRequiredViewAsType(source, R.id.txt_team_1_inning_1_over, "field 'txtTeam1Inning1Over'", TextView.class);
    target.txtTeam1Inning1Run = Utils.findRequiredViewAsType(source, R.id.txt_team_1_inning_1_run, "field 'txtTeam1Inning1Run'", TextView.class);
    target.txtTeam1Inning1Wicket = Utils.findRequiredViewAsType(source, R.id.txt_team_1_inning_1_wicket, "field 'txtTeam1Inning1Wicket'", TextView.class);
    target.txtTeam2Name = Utils.findRequiredViewAsType(source, R.id.txt_team_2_name, "field 'txtTeam2Name'", TextView.class);
    target.txtTeam2Inning1Over = Utils.findRequiredViewAsType(source, R.id.txt_team_2_inning_1_over, "field 'txtTeam2Inning1Over'", TextView.class);
    target.txtTeam2Inning1Run = Utils.findRequiredViewAsType(source, R.id.txt_team_2_inning_1_run, "field 'txtTeam2Inning1Run'", TextView.class);
    target.txtTeam2Inning1Wicket = Utils.findRequiredViewAsType(source, R.id.txt_team_2_inning_1_wicket, "field 'txtTeam2Inning1Wicket'", TextView.class);
    target.txtTeam1Inning2Over = Utils.findRequiredViewAsType(source, R.id.txt_team_1_inning_2_over, "field 'txtTeam1Inning2Over'", TextView.class);
    target.txtTeam1Inning2Run = Utils.findRequiredViewAsType(source, R.id.txt_team_1_inning_2_run, "field 'txtTeam1Inning2Run'", TextView.class);
    target.txtTeam1Inning2Wicket = Utils.findRequiredViewAsType(source, R.id.txt_team_1_inning_2_wicket, "field 'txtTeam1Inning2Wicket'", TextView.class);
    target.txtTeam2Inning2Over = Utils.findRequiredViewAsType(source, R.id.txt_team_2_inning_2_over, "field 'txtTeam2Inning2Over'", TextView.class);
    target.txtTeam2Inning2Run = Utils.findRequiredViewAsType(source, R.id.txt_team_2_inning_2_run, "field 'txtTeam2Inning2Run'", TextView.class);
    target.txtTeam2Inning2Wicket = Utils.findRequiredViewAsType(source, R.id.txt_team_2_inning_2_wicket, "field 'txtTeam2Inning2Wicket'", TextView.class);
    target.txtMatchStatus = Utils.findRequiredViewAsType(source, R.id.txt_match_status, "field 'txtMatchStatus'", TextView.class);
    target.txtTeam1InningAmp = Utils.findRequiredViewAsType(source, R.id.txt_team_1_inning_amp, "field 'txtTeam1InningAmp'", TextView.class);
    target.txtTeam2InningAmp = Utils.findRequiredViewAsType(source, R.id.txt_team_2_amp, "field 'txtTeam2InningAmp'", TextView.class);
    target.llTeam1Inning2 = Utils.findRequiredViewAsType(source, R.id.ll_team_1_inning_2, "field 'llTeam1Inning2'", LinearLayout.class);
    target.llTeam2Inning2 = Utils.findRequiredViewAsType(source, R.id.ll_team_2_inning_2, "field 'llTeam2Inning2'", LinearLayout.class);
    target.llRankPoints = Utils.findRequiredViewAsType(source, R.id.ll_rank_points, "field 'llRankPoints'", LinearLayout.class);
    // This view is needed both as a field and as a click source, so it is fetched once untyped and
    // then cast. Its description names both uses.
    View view = Utils.findRequiredView(source, R.id.card_scoreboard, "field 'cardScoreboard' and method 'onPlayerStatusClick'");
    target.cardScoreboard = Utils.castView(view, R.id.card_scoreboard, "field 'cardScoreboard'", CardView.class);
    this.cardScoreboardView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable has been posted
    // back to the main thread, so a fast double tap normally runs onPlayerStatusClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not the field, so it keeps
        // calling into the activity until unbind detaches it.
        target.onPlayerStatusClick();
      }
    });
    target.llScoreboard = Utils.findRequiredViewAsType(source, R.id.ll_scoreboard, "field 'llScoreboard'", LinearLayout.class);
    // This view is bound only for its click; nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.ll_winners, "method 'onWinnersClick'");
    this.llWinnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWinnersClick();
      }
    });
    // The listener calls onDownloadClick, a name unrelated to the view id, so renaming that method
    // means changing both the activity and this binding.
    view = Utils.findRequiredView(source, R.id.btnViewTeams, "method 'onDownloadClick'");
    this.btnViewTeamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClick();
      }
    });
  }

  /**
   * Releases the activity's views so they can be collected along with it.
   */
  @Override
  public void unbind() {
    CompletedContestDetailActivity target = this.target;
    // Example: the first unbind sets this.target to null on the next line, so a repeated call
    // reaches this check with null and throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the work uses the local copy, because the field is already null.
    this.target = null;

    // This nulls exactly the fields the constructor assigned. A field added to the constructor
    // needs a matching line here, or the activity keeps holding that view after unbind.
    target.toolbar = null;
    target.mScrollView = null;
    target.team1 = null;
    target.team2 = null;
    target.txtTimer = null;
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
    target.btnJoin = null;
    target.totalTeams = null;
    target.recyclerView = null;
    target.llJoin = null;
    target.txtStatus = null;
    target.swipeRefreshLayout = null;
    target.ivWinnersArrow = null;
    target.tvMatchBoard = null;
    target.rlPlayerStatus = null;
    target.llTeamScores = null;
    target.txtEmergency = null;
    target.txtTeam1Name = null;
    target.txtTeam1Inning1Over = null;
    target.txtTeam1Inning1Run = null;
    target.txtTeam1Inning1Wicket = null;
    target.txtTeam2Name = null;
    target.txtTeam2Inning1Over = null;
    target.txtTeam2Inning1Run = null;
    target.txtTeam2Inning1Wicket = null;
    target.txtTeam1Inning2Over = null;
    target.txtTeam1Inning2Run = null;
    target.txtTeam1Inning2Wicket = null;
    target.txtTeam2Inning2Over = null;
    target.txtTeam2Inning2Run = null;
    target.txtTeam2Inning2Wicket = null;
    target.txtMatchStatus = null;
    target.txtTeam1InningAmp = null;
    target.txtTeam2InningAmp = null;
    target.llTeam1Inning2 = null;
    target.llTeam2Inning2 = null;
    target.llRankPoints = null;
    target.cardScoreboard = null;
    target.llScoreboard = null;

    // Removing the listeners drops the anonymous classes that hold the activity. Each view
    // reference is then cleared, so the binding holds neither the activity nor its views.
    cardScoreboardView.setOnClickListener(null);
    cardScoreboardView = null;
    llWinnersView.setOnClickListener(null);
    llWinnersView = null;
    btnViewTeamsView.setOnClickListener(null);
    btnViewTeamsView = null;
  }
}

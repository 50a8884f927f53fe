/*
 * Binds one inflated layout to a CompletedContestsActivity. The constructor looks up each required
 * id under the given root view, stores the result in the activity, and hooks two clickable views
 * to activity callbacks. unbind() undoes all of that once. The two clickable views are also kept
 * in this object's own fields, so unbind() can detach their listeners after the activity's
 * references are nulled. The layout holding these ids must already be inflated before
 * construction, and unbind() may be called at most once per instance.
 */
package com.dalvedor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the views of the completed-contests layout into fields of the activity and attaches its
 * click handlers. unbind() reverses both steps. The fields are assigned directly, so the activity
 * must declare each of them with at least package access in com.dalvedor.
 */
public class CompletedContestsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind(), and that null is the only way a second
     * unbind() call is detected.
     */
    private CompletedContestsActivity target;
    /**
     * Kept so unbind() can remove the listener from the exact view it was set on, since the
     * matching activity field is nulled before the listeners are cleared.
     */
    private View btnGuruJiTeamView;
    private View cardScoreboardView;

    /**
     * Each lookup throws an IllegalStateException that quotes the description string if the id is
     * absent under view or the view is not of the requested class. A partial layout therefore
     * fails here, not later as a null field. Nothing is rolled back on failure, so earlier
     * assignments and listeners stay in place. target is final so the anonymous listeners below
     * can capture it.
     */
    public CompletedContestsActivity_ViewBinding(final CompletedContestsActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.team1 = Utils.findRequiredViewAsType(view, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(view, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.imgTeam1 = Utils.findRequiredViewAsType(view, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = Utils.findRequiredViewAsType(view, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txtNoContest = Utils.findRequiredViewAsType(view, R.id.txt_no_contest, "field 'txtNoContest'", TextView.class);
        target.txtSuggestion = Utils.findRequiredViewAsType(view, R.id.txt_suggestion, "field 'txtSuggestion'", TextView.class);
        target.txtTimer = Utils.findRequiredViewAsType(view, R.id.txt_timer, "field 'txtTimer'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(view, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.tvMatchBoard = Utils.findRequiredViewAsType(view, R.id.tvMatchBoard, "field 'tvMatchBoard'", TextView.class);
        target.txtEmergency = Utils.findRequiredViewAsType(view, R.id.txt_emergency, "field 'txtEmergency'", TextView.class);
        target.txtTeam1Name = Utils.findRequiredViewAsType(view, R.id.txt_team_1_name, "field 'txtTeam1Name'", TextView.class);
        target.txtTeam1Inning1Over = Utils.findRequiredViewAsType(view, R.id.txt_team_1_inning_1_over, "field 'txtTeam1Inning1Over'", TextView.class);
        target.txtTeam1Inning1Run = Utils.findRequiredViewAsType(view, R.id.txt_team_1_inning_1_run, "field 'txtTeam1Inning1Run'", TextView.class);
        target.txtTeam1Inning1Wicket = Utils.findRequiredViewAsType(view, R.id.txt_team_1_inning_1_wicket, "field 'txtTeam1Inning1Wicket'", TextView.class);
        target.txtTeam2Name = Utils.findRequiredViewAsType(view, R.id.txt_team_2_name, "field 'txtTeam2Name'", TextView.class);
        target.txtTeam2Inning1Over = Utils.findRequiredViewAsType(view, R.id.txt_team_2_inning_1_over, "field 'txtTeam2Inning1Over'", TextView.class);
        target.txtTeam2Inning1Run = Utils.findRequiredViewAsType(view, R.id.txt_team_2_inning_1_run, "field 'txtTeam2Inning1Run'", TextView.class);
        target.txtTeam2Inning1Wicket = Utils.findRequiredViewAsType(view, R.id.txt_team_2_inning_1_wicket, "field 'txtTeam2Inning1Wicket'", TextView.class);
        target.txtTeam1Inning2Over = Utils.findRequiredViewAsType(view, R.id.txt_team_1_inning_2_over, "field 'txtTeam1Inning2Over'", TextView.class);
        target.txtTeam1Inning2Run = Utils.findRequiredViewAsType(view, R.id.txt_team_1_inning_2_run, "field 'txtTeam1Inning2Run'", TextView.class);
        target.txtTeam1Inning2Wicket = Utils.findRequiredViewAsType(view, R.id.txt_team_1_inning_2_wicket, "field 'txtTeam1Inning2Wicket'", TextView.class);
        target.txtTeam2Inning2Over = Utils.findRequiredViewAsType(view, R.id.txt_team_2_inning_2_over, "field 'txtTeam2Inning2Over'", TextView.class);
        target.txtTeam2Inning2Run = Utils.findRequiredViewAsType(view, R.id.txt_team_2_inning_2_run, "field 'txtTeam2Inning2Run'", TextView.class);
        target.txtTeam2Inning2Wicket = Utils.findRequiredViewAsType(view, R.id.txt_team_2_inning_2_wicket, "field 'txtTeam2Inning2Wicket'", TextView.class);
        target.txtMatchStatus = Utils.findRequiredViewAsType(view, R.id.txt_match_status, "field 'txtMatchStatus'", TextView.class);
        target.txtTeam1InningAmp = Utils.findRequiredViewAsType(view, R.id.txt_team_1_inning_amp, "field 'txtTeam1InningAmp'", TextView.class);
        target.txtTeam2InningAmp = Utils.findRequiredViewAsType(view, R.id.txt_team_2_amp, "field 'txtTeam2InningAmp'", TextView.class);
        target.llTeam1Inning2 = Utils.findRequiredViewAsType(view, R.id.ll_team_1_inning_2, "field 'llTeam1Inning2'", LinearLayout.class);
        target.llTeam2Inning2 = Utils.findRequiredViewAsType(view, R.id.ll_team_2_inning_2, "field 'llTeam2Inning2'", LinearLayout.class);
        // This view is both a field and a click source. It is found once as a plain View, and the
        // description names both bindings so a lookup error mentions each. It is then cast for the
        // field, while the uncast reference is the one whose listener is later cleared.
        View guruJiTeam = Utils.findRequiredView(view, R.id.btn_guru_ji_team, "field 'btnGuruJiTeam' and method 'onBestTeamClick'");
        target.btnGuruJiTeam = Utils.castView(guruJiTeam, R.id.btn_guru_ji_team, "field 'btnGuruJiTeam'", Button.class);
        this.btnGuruJiTeamView = guruJiTeam;
        // DebouncingOnClickListener drops further clicks that arrive before the current click's
        // reset has run on the main thread, so a quick double tap calls onBestTeamClick() once.
        // The anonymous listener holds target, keeping the activity reachable from the button
        // until unbind() removes it.
        guruJiTeam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBestTeamClick();
            }
        });
        target.rlPlayerStatus = Utils.findRequiredViewAsType(view, R.id.rl_player_status, "field 'rlPlayerStatus'", LinearLayout.class);
        target.llTeamScores = Utils.findRequiredViewAsType(view, R.id.ll_team_scores, "field 'llTeamScores'", LinearLayout.class);
        target.llScoreboard = Utils.findRequiredViewAsType(view, R.id.ll_scoreboard, "field 'llScoreboard'", LinearLayout.class);
        // Same field-plus-handler pattern as the button above: a tap on the scoreboard card is
        // routed to onPlayerStatusClick(), with the same debounce and the same need to clear the
        // listener later.
        View scoreboard = Utils.findRequiredView(view, R.id.card_scoreboard, "field 'cardScoreboard' and method 'onPlayerStatusClick'");
        target.cardScoreboard = Utils.castView(scoreboard, R.id.card_scoreboard, "field 'cardScoreboard'", CardView.class);
        this.cardScoreboardView = scoreboard;
        scoreboard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayerStatusClick();
            }
        });
        target.cardJoinedContest = Utils.findRequiredViewAsType(view, R.id.card_joined_contest, "field 'cardJoinedContest'", CardView.class);
        target.tvJoinedContest = Utils.findRequiredViewAsType(view, R.id.tv_joined_contest, "field 'tvJoinedContest'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be nulled before the views are released. Any later
        // call then finds null and throws below.
        CompletedContestsActivity target = this.target;
        // A second unbind() fails with an exception rather than returning quietly, so callers must
        // unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to the layout's views. Any code in
        // the activity that reads these fields after unbind() gets null.
        target.toolbar = null;
        target.swipeRefreshLayout = null;
        target.team1 = null;
        target.team2 = null;
        target.imgTeam1 = null;
        target.imgTeam2 = null;
        target.recyclerView = null;
        target.txtNoContest = null;
        target.txtSuggestion = null;
        target.txtTimer = null;
        target.txtStatus = null;
        target.loadingLayout = null;
        target.tvMatchBoard = null;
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
        target.btnGuruJiTeam = null;
        target.rlPlayerStatus = null;
        target.llTeamScores = null;
        target.llScoreboard = null;
        target.cardScoreboard = null;
        target.cardJoinedContest = null;
        target.tvJoinedContest = null;
        // Listeners are removed through the stored views, because the activity fields were already
        // nulled above. This breaks the view-to-activity reference each anonymous listener holds
        // through target.
        this.btnGuruJiTeamView.setOnClickListener(null);
        this.btnGuruJiTeamView = null;
        this.cardScoreboardView.setOnClickListener(null);
        this.cardScoreboardView = null;
    }
}

/*
 * Connects ContestsActivity's view fields and click handlers to the inflated layout, then
 * disconnects them. The constructor looks up each required id under the given root view and casts
 * it into the matching activity field. For clickable ids it also installs a debouncing listener
 * that forwards to an activity method, and keeps that view in a private field of this object.
 * unbind may run at most once: it nulls every activity field it filled and removes every listener
 * through the kept views, so the layout no longer holds the activity.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ContestsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ContestsActivity target;

    /**
     * Views kept only so unbind can remove the click listeners set on them. Ids that have no click
     * handler are never stored in this object.
     */
    private View viewGuide;

    private View viewWallet;

    private View viewRefresh;

    private View viewClose;

    private View viewMyTeams;

    private View viewJoinedContest;

    private View viewSortWinnings;

    private View viewSortTeams;

    private View viewSortWinners;

    private View viewSortEntry;

    private View viewCreateTeam;

    private View viewAddShared;

    /**
     * The view is the root searched for each id. Each lookup passes a description string that
     * ButterKnife puts in the exception it throws when an id is absent or the view has another
     * type. A layout missing any of these ids therefore fails here, at bind time, rather than
     * later with a null field.
     */
    public ContestsActivity_ViewBinding(final ContestsActivity contestsActivity, View view) {
        this.target = contestsActivity;
        contestsActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        contestsActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // An id that is both a field and a click target is looked up once. The raw view is
        // fetched, then cast for the field, and the same view is reused for the listener and for
        // unbind.
        View required = Utils.findRequiredView(view, R.id.iv_guide, "field 'ivGuide' and method 'onGuideClick'");
        contestsActivity.ivGuide = Utils.castView(required, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        this.viewGuide = required;
        // The anonymous listener captures the activity through the final parameter, which is why
        // unbind has to remove it. The debouncing base class drops a click that comes before it
        // has re-enabled itself after the previous one, so a fast double tap runs the handler
        // once.
        required.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onGuideClick();
            }
        });
        View required2 = Utils.findRequiredView(view, R.id.iv_wallet, "field 'imgWallet' and method 'onWalletClick'");
        contestsActivity.imgWallet = Utils.castView(required2, R.id.iv_wallet, "field 'imgWallet'", ImageView.class);
        this.viewWallet = required2;
        required2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onWalletClick();
            }
        });
        View required3 = Utils.findRequiredView(view, R.id.iv_refresh, "field 'ivRefresh' and method 'onRefreshClick'");
        contestsActivity.ivRefresh = Utils.castView(required3, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        this.viewRefresh = required3;
        required3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onRefreshClick();
            }
        });
        // Fields without a handler are held only by the activity, so nothing is kept here for
        // them.
        contestsActivity.llGuest = Utils.findRequiredViewAsType(view, R.id.ll_guest, "field 'llGuest'", LinearLayout.class);
        contestsActivity.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
        contestsActivity.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        contestsActivity.tvSelectMatch = Utils.findRequiredViewAsType(view, R.id.tv_select_match, "field 'tvSelectMatch'", TextView.class);
        contestsActivity.tvCreateTeam = Utils.findRequiredViewAsType(view, R.id.tv_create_team, "field 'tvCreateTeam'", TextView.class);
        contestsActivity.tvJoinContest = Utils.findRequiredViewAsType(view, R.id.tv_join_contest, "field 'tvJoinContest'", TextView.class);
        // view1 and view2 are fetched without a type, so they stay plain Views and no cast check
        // is made.
        contestsActivity.view1 = Utils.findRequiredView(view, R.id.view1, "field 'view1'");
        contestsActivity.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
        contestsActivity.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        contestsActivity.view2 = Utils.findRequiredView(view, R.id.view2, "field 'view2'");
        contestsActivity.iv3 = Utils.findRequiredViewAsType(view, R.id.iv3, "field 'iv3'", ImageView.class);
        contestsActivity.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
        contestsActivity.myTeams = Utils.findRequiredViewAsType(view, R.id.txt_my_teams, "field 'myTeams'", TextView.class);
        contestsActivity.joinedContest = Utils.findRequiredViewAsType(view, R.id.txt_joined_contest, "field 'joinedContest'", TextView.class);
        contestsActivity.team1 = Utils.findRequiredViewAsType(view, R.id.txt_team_1, "field 'team1'", TextView.class);
        contestsActivity.team2 = Utils.findRequiredViewAsType(view, R.id.txt_team_2, "field 'team2'", TextView.class);
        contestsActivity.timer = Utils.findRequiredViewAsType(view, R.id.txt_timer, "field 'timer'", TextView.class);
        contestsActivity.txtStatus = Utils.findRequiredViewAsType(view, R.id.txt_status, "field 'txtStatus'", TextView.class);
        contestsActivity.imgTeam1 = Utils.findRequiredViewAsType(view, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        contestsActivity.imgTeam2 = Utils.findRequiredViewAsType(view, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
        contestsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        contestsActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.txt_empty_view, "field 'emptyView'", TextView.class);
        contestsActivity.imgWinnings = Utils.findRequiredViewAsType(view, R.id.img_winnings, "field 'imgWinnings'", ImageView.class);
        contestsActivity.txtWinnings = Utils.findRequiredViewAsType(view, R.id.txt_winnings, "field 'txtWinnings'", TextView.class);
        contestsActivity.imgTeams = Utils.findRequiredViewAsType(view, R.id.img_teams, "field 'imgTeams'", ImageView.class);
        contestsActivity.tvTeams = Utils.findRequiredViewAsType(view, R.id.txt_teams, "field 'tvTeams'", TextView.class);
        contestsActivity.imgWinners = Utils.findRequiredViewAsType(view, R.id.img_winners, "field 'imgWinners'", ImageView.class);
        contestsActivity.txtWinners = Utils.findRequiredViewAsType(view, R.id.txt_winners, "field 'txtWinners'", TextView.class);
        contestsActivity.imgEntry = Utils.findRequiredViewAsType(view, R.id.img_entry, "field 'imgEntry'", ImageView.class);
        contestsActivity.txtEntry = Utils.findRequiredViewAsType(view, R.id.txt_entry, "field 'txtEntry'", TextView.class);
        contestsActivity.llMain = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        contestsActivity.llTeamJoin = Utils.findRequiredViewAsType(view, R.id.ll_team_join, "field 'llTeamJoin'", LinearLayout.class);
        contestsActivity.llCreateTeamCode = Utils.findRequiredViewAsType(view, R.id.ll_create_team_code, "field 'llCreateTeamCode'", LinearLayout.class);
        contestsActivity.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        contestsActivity.tvBroadcast = Utils.findRequiredViewAsType(view, R.id.tv_broadcast, "field 'tvBroadcast'", TextView.class);
        contestsActivity.rlBroadcast = Utils.findRequiredViewAsType(view, R.id.rl_broadcast, "field 'rlBroadcast'", RelativeLayout.class);
        contestsActivity.shimmerLayout = Utils.findRequiredViewAsType(view, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
        // From here on the ids carry only a click handler. The activity has no field for them, so
        // this object holds the only reference to each view.
        View required4 = Utils.findRequiredView(view, R.id.iv_close, "method 'onCloseClick'");
        this.viewClose = required4;
        required4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onCloseClick();
            }
        });
        View required5 = Utils.findRequiredView(view, R.id.ll_my_teams, "method 'onMyTeamClick'");
        this.viewMyTeams = required5;
        required5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onMyTeamClick();
            }
        });
        View required6 = Utils.findRequiredView(view, R.id.ll_joined_contest, "method 'onJoinedContestClick'");
        this.viewJoinedContest = required6;
        required6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onJoinedContestClick();
            }
        });
        View required7 = Utils.findRequiredView(view, R.id.ll_sort_winnings, "method 'onWinningClick'");
        this.viewSortWinnings = required7;
        required7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onWinningClick();
            }
        });
        View required8 = Utils.findRequiredView(view, R.id.ll_sort_teams, "method 'onTeamsClick'");
        this.viewSortTeams = required8;
        required8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onTeamsClick();
            }
        });
        View required9 = Utils.findRequiredView(view, R.id.ll_sort_winners, "method 'onWinnersClick'");
        this.viewSortWinners = required9;
        required9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onWinnersClick();
            }
        });
        View required10 = Utils.findRequiredView(view, R.id.ll_sort_entry, "method 'onEntryClick'");
        this.viewSortEntry = required10;
        required10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onEntryClick();
            }
        });
        View required11 = Utils.findRequiredView(view, R.id.ll_create_team, "method 'onCreateTeam'");
        this.viewCreateTeam = required11;
        required11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onCreateTeam();
            }
        });
        View required12 = Utils.findRequiredView(view, R.id.ll_add_shared, "method 'onAddSharedClick'");
        this.viewAddShared = required12;
        required12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                contestsActivity.onAddSharedClick();
            }
        });
    }

    /**
     * Nulls the activity's view fields and detaches the listeners. A second call throws, because
     * target is already null.
     */
    @Override
    public void unbind() {
        ContestsActivity contestsActivity = this.target;
        if (contestsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later call fails the check above even though the views
        // below are still being released.
        this.target = null;
        // Nulling the fields lets the view tree be collected while the activity object lives on.
        // Activity code that touches these fields afterwards gets a NullPointerException.
        contestsActivity.toolbar = null;
        contestsActivity.swipeRefreshLayout = null;
        contestsActivity.ivGuide = null;
        contestsActivity.imgWallet = null;
        contestsActivity.ivRefresh = null;
        contestsActivity.llGuest = null;
        contestsActivity.iv1 = null;
        contestsActivity.tv1 = null;
        contestsActivity.tvSelectMatch = null;
        contestsActivity.tvCreateTeam = null;
        contestsActivity.tvJoinContest = null;
        contestsActivity.view1 = null;
        contestsActivity.iv2 = null;
        contestsActivity.tv2 = null;
        contestsActivity.view2 = null;
        contestsActivity.iv3 = null;
        contestsActivity.tv3 = null;
        contestsActivity.myTeams = null;
        contestsActivity.joinedContest = null;
        contestsActivity.team1 = null;
        contestsActivity.team2 = null;
        contestsActivity.timer = null;
        contestsActivity.txtStatus = null;
        contestsActivity.imgTeam1 = null;
        contestsActivity.imgTeam2 = null;
        contestsActivity.recyclerView = null;
        contestsActivity.emptyView = null;
        contestsActivity.imgWinnings = null;
        contestsActivity.txtWinnings = null;
        contestsActivity.imgTeams = null;
        contestsActivity.tvTeams = null;
        contestsActivity.imgWinners = null;
        contestsActivity.txtWinners = null;
        contestsActivity.imgEntry = null;
        contestsActivity.txtEntry = null;
        contestsActivity.llMain = null;
        contestsActivity.llTeamJoin = null;
        contestsActivity.llCreateTeamCode = null;
        contestsActivity.rlBottom = null;
        contestsActivity.tvBroadcast = null;
        contestsActivity.rlBroadcast = null;
        contestsActivity.shimmerLayout = null;
        // Each listener is removed before its view reference is dropped, because that reference is
        // the only way back to the view. Each listener holds the activity, so leaving it set would
        // keep the activity reachable from the views.
        this.viewGuide.setOnClickListener(null);
        this.viewGuide = null;
        this.viewWallet.setOnClickListener(null);
        this.viewWallet = null;
        this.viewRefresh.setOnClickListener(null);
        this.viewRefresh = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewMyTeams.setOnClickListener(null);
        this.viewMyTeams = null;
        this.viewJoinedContest.setOnClickListener(null);
        this.viewJoinedContest = null;
        this.viewSortWinnings.setOnClickListener(null);
        this.viewSortWinnings = null;
        this.viewSortTeams.setOnClickListener(null);
        this.viewSortTeams = null;
        this.viewSortWinners.setOnClickListener(null);
        this.viewSortWinners = null;
        this.viewSortEntry.setOnClickListener(null);
        this.viewSortEntry = null;
        this.viewCreateTeam.setOnClickListener(null);
        this.viewCreateTeam = null;
        this.viewAddShared.setOnClickListener(null);
        this.viewAddShared = null;
    }
}

/*
 * Connects a ContestCategoriesActivity to its inflated layout. Required views are looked up under
 * the root view and written into the activity's fields, and eleven clickable views get debounced
 * listeners that call the activity's handlers. Four of those clickable views are also stored in
 * activity fields; the other seven are reachable only through this object's references. unbind()
 * reverses everything exactly once, nulling the activity fields first and then detaching every
 * listener. The activity's fields and handler methods must be accessible from this package.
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

import io.supercharge.shimmerlayout.ShimmerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContestCategoriesActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(). Its null state is the only guard against a second unbind() call.
     */
    private ContestCategoriesActivity target;
    /**
     * One reference per clicked view, held so unbind() can clear its listener. For the views from
     * ivCloseView through llAddSharedView this is the only reference kept, because the activity
     * has no field for them.
     */
    private View ivGuideView;
    private View ivWalletView;
    private View ivRefreshView;
    private View rlAllContestsView;
    private View ivCloseView;
    private View llMyTeamsView;
    private View llJoinedContestView;
    private View cardCreateContestView;
    private View cardContestCodeView;
    private View llCreateTeamView;
    private View llAddSharedView;

    /**
     * Throws IllegalStateException at the first id that is missing or of the wrong class, quoting
     * the description string in the message. Views bound before the failure keep their assignments
     * and listeners. target is final so each anonymous listener below can call its handler.
     */
    public ContestCategoriesActivity_ViewBinding(final ContestCategoriesActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Found as a plain View first because it is used twice: cast and stored as ivGuide, and
        // kept uncast in ivGuideView for listener removal. The description names both the field
        // and onGuideClick, so a lookup error points to every binding that depends on this id.
        View guide = Utils.findRequiredView(view, R.id.iv_guide, "field 'ivGuide' and method 'onGuideClick'");
        target.ivGuide = Utils.castView(guide, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        this.ivGuideView = guide;
        // Debounced so several quick taps reach onGuideClick() only once. Every click binding in
        // this class uses the same listener type.
        guide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGuideClick();
            }
        });
        // The field is imgWallet while the id is iv_wallet. The description uses the field name,
        // and that name is what a lookup error reports.
        View wallet = Utils.findRequiredView(view, R.id.iv_wallet, "field 'imgWallet' and method 'onWalletClick'");
        target.imgWallet = Utils.castView(wallet, R.id.iv_wallet, "field 'imgWallet'", ImageView.class);
        this.ivWalletView = wallet;
        wallet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWalletClick();
            }
        });
        // A tap on this icon calls onRefreshClick(). No refresh listener is attached to
        // swipeRefreshLayout in this class.
        View refresh = Utils.findRequiredView(view, R.id.iv_refresh, "field 'ivRefresh' and method 'onRefreshClick'");
        target.ivRefresh = Utils.castView(refresh, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        this.ivRefreshView = refresh;
        refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRefreshClick();
            }
        });
        target.llGuest = Utils.findRequiredViewAsType(view, R.id.ll_guest, "field 'llGuest'", LinearLayout.class);
        // Same field-plus-handler pattern, here cast to RelativeLayout. castView fails if the
        // layout declares another view class under rl_all_contests.
        View allContests = Utils.findRequiredView(view, R.id.rl_all_contests, "field 'rlAllContests' and method 'onAllContestClick'");
        target.rlAllContests = Utils.castView(allContests, R.id.rl_all_contests, "field 'rlAllContests'", RelativeLayout.class);
        this.rlAllContestsView = allContests;
        allContests.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAllContestClick();
            }
        });
        target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvCreateTeam = Utils.findRequiredViewAsType(view, R.id.tv_create_team, "field 'tvCreateTeam'", TextView.class);
        target.tvJoinContest = Utils.findRequiredViewAsType(view, R.id.tv_join_contest, "field 'tvJoinContest'", TextView.class);
        // view1 and view2 are bound with no type check, so any View class under these ids is
        // accepted.
        target.view1 = Utils.findRequiredView(view, R.id.view1, "field 'view1'");
        target.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
        target.view2 = Utils.findRequiredView(view, R.id.view2, "field 'view2'");
        target.iv3 = Utils.findRequiredViewAsType(view, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
        target.llCreateContest = Utils.findRequiredViewAsType(view, R.id.ll_create_contest, "field 'llCreateContest'", LinearLayout.class);
        target.myTeams = Utils.findRequiredViewAsType(view, R.id.txt_my_teams, "field 'myTeams'", TextView.class);
        target.joinedContest = Utils.findRequiredViewAsType(view, R.id.txt_joined_contest, "field 'joinedContest'", TextView.class);
        target.team1 = Utils.findRequiredViewAsType(view, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(view, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(view, R.id.txt_timer, "field 'timer'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(view, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.imgTeam1 = Utils.findRequiredViewAsType(view, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = Utils.findRequiredViewAsType(view, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(view, R.id.txt_empty_view, "field 'emptyView'", TextView.class);
        target.ivNoLeague = Utils.findRequiredViewAsType(view, R.id.iv_no_league, "field 'ivNoLeague'", ImageView.class);
        target.llMain = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.llTeamJoin = Utils.findRequiredViewAsType(view, R.id.ll_team_join, "field 'llTeamJoin'", LinearLayout.class);
        target.llCreateTeamCode = Utils.findRequiredViewAsType(view, R.id.ll_create_team_code, "field 'llCreateTeamCode'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvBroadcast = Utils.findRequiredViewAsType(view, R.id.tv_broadcast, "field 'tvBroadcast'", TextView.class);
        target.rlBroadcast = Utils.findRequiredViewAsType(view, R.id.rl_broadcast, "field 'rlBroadcast'", RelativeLayout.class);
        target.tvTotalContest = Utils.findRequiredViewAsType(view, R.id.tvTotalContest, "field 'tvTotalContest'", TextView.class);
        // The layout must declare this ShimmerLayout class, or a subclass, under shimmer_layout,
        // or the typed lookup throws.
        target.shimmerLayout = Utils.findRequiredViewAsType(view, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
        // From here on, views are bound only for clicks. The description names just the method,
        // and the View is kept solely in this object, so clearing its listener in unbind() depends
        // on these fields.
        View close = Utils.findRequiredView(view, R.id.iv_close, "method 'onCloseClick'");
        this.ivCloseView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
        // The tap target ll_my_teams is a different view from the myTeams text field bound earlier
        // from txt_my_teams.
        View myTeams = Utils.findRequiredView(view, R.id.ll_my_teams, "method 'onMyTeamClick'");
        this.llMyTeamsView = myTeams;
        myTeams.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMyTeamClick();
            }
        });
        // Likewise, the tap target ll_joined_contest is a different view from the joinedContest
        // text field bound from txt_joined_contest.
        View joinedContest = Utils.findRequiredView(view, R.id.ll_joined_contest, "method 'onJoinedContestClick'");
        this.llJoinedContestView = joinedContest;
        joinedContest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onJoinedContestClick();
            }
        });
        // Each of the remaining four views maps to exactly one activity handler through its own
        // debounced listener.
        View createContest = Utils.findRequiredView(view, R.id.card_create_contest, "method 'onCreateContestClick'");
        this.cardCreateContestView = createContest;
        createContest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateContestClick();
            }
        });
        View contestCode = Utils.findRequiredView(view, R.id.card_contest_code, "method 'onContestCodeClick'");
        this.cardContestCodeView = contestCode;
        contestCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContestCodeClick();
            }
        });
        View createTeam = Utils.findRequiredView(view, R.id.ll_create_team, "method 'onCreateTeam'");
        this.llCreateTeamView = createTeam;
        createTeam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateTeam();
            }
        });
        View addShared = Utils.findRequiredView(view, R.id.ll_add_shared, "method 'onAddSharedClick'");
        this.llAddSharedView = addShared;
        addShared.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddSharedClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be nulled first. A repeat call then sees null and
        // throws, instead of nulling the same activity twice.
        ContestCategoriesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each nulled field releases the activity's hold on a view. Any later read of these fields
        // in the activity sees null.
        target.toolbar = null;
        target.swipeRefreshLayout = null;
        target.ivGuide = null;
        target.imgWallet = null;
        target.ivRefresh = null;
        target.llGuest = null;
        target.rlAllContests = null;
        target.iv1 = null;
        target.tv1 = null;
        target.tvCreateTeam = null;
        target.tvJoinContest = null;
        target.view1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.view2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.llCreateContest = null;
        target.myTeams = null;
        target.joinedContest = null;
        target.team1 = null;
        target.team2 = null;
        target.timer = null;
        target.txtStatus = null;
        target.imgTeam1 = null;
        target.imgTeam2 = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.ivNoLeague = null;
        target.llMain = null;
        target.llTeamJoin = null;
        target.llCreateTeamCode = null;
        target.rlBottom = null;
        target.tvBroadcast = null;
        target.rlBroadcast = null;
        target.tvTotalContest = null;
        target.shimmerLayout = null;
        // Every listener is detached through the stored View references, which are the only way to
        // reach the seven field-less click targets. Detaching drops each anonymous listener's
        // reference to the activity.
        this.ivGuideView.setOnClickListener(null);
        this.ivGuideView = null;
        this.ivWalletView.setOnClickListener(null);
        this.ivWalletView = null;
        this.ivRefreshView.setOnClickListener(null);
        this.ivRefreshView = null;
        this.rlAllContestsView.setOnClickListener(null);
        this.rlAllContestsView = null;
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
        this.llMyTeamsView.setOnClickListener(null);
        this.llMyTeamsView = null;
        this.llJoinedContestView.setOnClickListener(null);
        this.llJoinedContestView = null;
        this.cardCreateContestView.setOnClickListener(null);
        this.cardCreateContestView = null;
        this.cardContestCodeView.setOnClickListener(null);
        this.cardContestCodeView = null;
        this.llCreateTeamView.setOnClickListener(null);
        this.llCreateTeamView = null;
        this.llAddSharedView.setOnClickListener(null);
        this.llAddSharedView = null;
    }
}

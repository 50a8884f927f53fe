/*
 * Looks up the views of the team-list screen in a given root view and stores them in the fields of
 * a MyTeamsActivity, failing fast when a required id is missing or has the wrong type. Five of the
 * views also get click listeners that forward to the activity's handler methods. Each of those
 * views is also kept in a field of its own so that unbind can detach its listener later. The
 * constructor runs once, after the layout is in place, and unbind reverses it exactly once.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyTeamsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its already-cleared
     * marker.
     */
    private MyTeamsActivity target;

    /**
     * References to the five clickable views, kept only so unbind can remove their listeners; the
     * activity's own fields for the same views are cleared separately.
     */
    private View llCreateNewView;
    private View llAddSharedView;
    private View llCreateTeamView;
    private View txtJoinContestView;
    private View rlTransparentView;

    /**
     * Each lookup passes a description string that ButterKnife puts into its exception message, so
     * a layout without R.id.txt_timer fails with a message naming field 'timer' rather than with a
     * later NullPointerException.
     */
    public MyTeamsActivity_ViewBinding(MyTeamsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
        target.noTeamView = Utils.findRequiredViewAsType(source, R.id.ll_no_team, "field 'noTeamView'", LinearLayout.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast for the field, so the same instance gets the listener and is remembered for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_create_new, "field 'llCreateNew' and method 'onCreateTeam'");
        target.llCreateNew = Utils.castView(view, R.id.ll_create_new, "field 'llCreateNew'", LinearLayout.class);
        llCreateNewView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onCreateTeam once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener captures the constructor parameter, not the field, so clearing the
                // field in unbind does not release the activity; only removing the listener does.
                target.onCreateTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_shared, "field 'llAddShared' and method 'onSharedTeamClick'");
        target.llAddShared = Utils.castView(view, R.id.ll_add_shared, "field 'llAddShared'", LinearLayout.class);
        llAddSharedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSharedTeamClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // btnCreate is bound as a field only; the onFabClick handler is attached to ll_create_team
        // below, not to this button.
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.fab_create_team, "field 'btnCreate'", FloatingActionButton.class);
        view = Utils.findRequiredView(source, R.id.ll_create_team, "field 'llCreateTeam' and method 'onFabClick'");
        target.llCreateTeam = Utils.castView(view, R.id.ll_create_team, "field 'llCreateTeam'", LinearLayout.class);
        llCreateTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabClick();
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.cardJoinContest = Utils.findRequiredViewAsType(source, R.id.card_join_contest, "field 'cardJoinContest'", CardView.class);
        target.txtChooseTeam = Utils.findRequiredViewAsType(source, R.id.txt_choose_team, "field 'txtChooseTeam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_join_contest, "field 'txtJoinContest' and method 'onJoinContest'");
        target.txtJoinContest = Utils.castView(view, R.id.txt_join_contest, "field 'txtJoinContest'", TextView.class);
        txtJoinContestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onJoinContest();
            }
        });
        target.cardCreateTeam = Utils.findRequiredViewAsType(source, R.id.card_create_team, "field 'cardCreateTeam'", CardView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        // The id and handler spellings rl_trasprent and onTrasprentClick must match the layout and
        // the activity exactly as written.
        view = Utils.findRequiredView(source, R.id.rl_trasprent, "field 'rlTransparent' and method 'onTrasprentClick'");
        target.rlTransparent = Utils.castView(view, R.id.rl_trasprent, "field 'rlTransparent'", RelativeLayout.class);
        rlTransparentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTrasprentClick();
            }
        });
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the null check reject a second call with
        // IllegalStateException before anything is touched.
        MyTeamsActivity instance = target;
        if (instance == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Nulling every bound field drops the activity's references to views of a layout that is
        // being torn down.
        instance.toolbar = null;
        instance.team1 = null;
        instance.team2 = null;
        instance.timer = null;
        instance.txtStatus = null;
        instance.imgTeam1 = null;
        instance.imgTeam2 = null;
        instance.noTeamView = null;
        instance.llCreateNew = null;
        instance.llAddShared = null;
        instance.recyclerView = null;
        instance.btnCreate = null;
        instance.llCreateTeam = null;
        instance.swipeRefreshLayout = null;
        instance.cardJoinContest = null;
        instance.txtChooseTeam = null;
        instance.txtJoinContest = null;
        instance.cardCreateTeam = null;
        instance.loadingLayout = null;
        instance.rlTransparent = null;
        instance.rlMain = null;

        // Each anonymous listener holds the activity, so leaving it attached would keep the
        // activity reachable from any view that outlives it.
        llCreateNewView.setOnClickListener(null);
        llCreateNewView = null;
        llAddSharedView.setOnClickListener(null);
        llAddSharedView = null;
        llCreateTeamView.setOnClickListener(null);
        llCreateTeamView = null;
        txtJoinContestView.setOnClickListener(null);
        txtJoinContestView = null;
        rlTransparentView.setOnClickListener(null);
        rlTransparentView = null;
    }
}

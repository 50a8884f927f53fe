/*
 * Connects a CreateTeamActivity to the views of its layout and routes taps back to it. The
 * constructor looks up each id under source, checks its class and stores it in a field of the
 * target. For clickable views it also keeps the View in a private field and attaches a debouncing
 * listener that calls one target method. unbind undoes both halves: it clears each target field it
 * set, then detaches each listener it attached, and it may run only once. The constructor must run
 * after the layout exists, since a missing id or a mismatched class throws.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.dalvedor.utils.views.TextViewMarquee;

/**
 * Serves one activity instance from construction until unbind, holding the target so that a second
 * unbind can be detected and refused.
 */
public class CreateTeamActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null afterwards marks the bindings as cleared,
     * which is what the check in unbind reads.
     */
    private CreateTeamActivity target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners. The five category
     * cards and the cancel-preview image get no field on the target, so these private fields are
     * the only references this class has to them.
     */
    private View cardNextView;
    private View ivGuideView;
    private View ivAddShareView;
    private View llShortTeamView;
    private View llShortPlayerView;
    private View llShortPointsView;
    private View llShortCreditsView;
    private View llTeamPreviewView;
    private View cardCat1View;
    private View cardCat2View;
    private View cardCat3View;
    private View cardCat4View;
    private View cardCat5View;
    private View cancelPreviewView;

    /**
     * Binds eagerly: every lookup and every listener registration happens here, so once
     * construction returns, each target field it assigns is non-null. If an id is missing, binding
     * stops part way with an exception, leaving the fields before it set and the ones after it
     * untouched.
     */
    public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each view that is both a field and a click target, so that
        // one found view can be cast, remembered and given a listener in turn.
        View view;
        // findRequiredViewAsType throws an exception that quotes the given description when the id
        // is absent under source or the view is not of the given class; the quoted text only feeds
        // that message and has no effect on the lookup.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.team1 = Utils.findRequiredViewAsType(source, R.id.txt_team_1, "field 'team1'", TextView.class);
        target.team2 = Utils.findRequiredViewAsType(source, R.id.txt_team_2, "field 'team2'", TextView.class);
        target.timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'timer'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
        target.imgTeam1 = Utils.findRequiredViewAsType(source, R.id.img_team1, "field 'imgTeam1'", ImageView.class);
        target.imgTeam2 = Utils.findRequiredViewAsType(source, R.id.img_team2, "field 'imgTeam2'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The lookups are independent of each other, so the order cat1, cat3, cat2 here changes
        // nothing; each call only reads source and writes its own field.
        target.rlCircleCat1 = Utils.findRequiredViewAsType(source, R.id.rl_circle_cat_1, "field 'rlCircleCat1'", RelativeLayout.class);
        target.rlCircleCat3 = Utils.findRequiredViewAsType(source, R.id.rl_circle_cat_3, "field 'rlCircleCat3'", RelativeLayout.class);
        target.rlCircleCat2 = Utils.findRequiredViewAsType(source, R.id.rl_circle_cat_2, "field 'rlCircleCat2'", RelativeLayout.class);
        target.rlCircleCat4 = Utils.findRequiredViewAsType(source, R.id.rl_circle_cat_4, "field 'rlCircleCat4'", RelativeLayout.class);
        target.rlCircleCat5 = Utils.findRequiredViewAsType(source, R.id.rl_circle_cat_5, "field 'rlCircleCat5'", RelativeLayout.class);
        // The view is found once, under a description naming both its field and its click method,
        // so a missing id reports both uses in one message.
        view = Utils.findRequiredView(source, R.id.card_next, "field 'btnNext' and method 'onNextClick'");
        // castView checks the class separately because findRequiredView returns a plain View; a
        // card_next that is not a CardView fails here.
        target.btnNext = Utils.castView(view, R.id.card_next, "field 'btnNext'", CardView.class);
        // Kept after the cast so unbind can detach the listener without going through target,
        // which unbind clears first.
        cardNextView = view;
        // The debouncing listener ignores later taps on any debounced view until a runnable it
        // posts to the main thread re-enables them, so a quick double tap calls onNextClick once.
        // The anonymous class captures the final target parameter, not this.target, so it keeps
        // reaching the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
        target.txtCat1 = Utils.findRequiredViewAsType(source, R.id.txt_cat_1, "field 'txtCat1'", TextView.class);
        target.txtCat2 = Utils.findRequiredViewAsType(source, R.id.txt_cat_2, "field 'txtCat2'", TextView.class);
        target.txtCat3 = Utils.findRequiredViewAsType(source, R.id.txt_cat_3, "field 'txtCat3'", TextView.class);
        target.txtCat4 = Utils.findRequiredViewAsType(source, R.id.txt_cat_4, "field 'txtCat4'", TextView.class);
        target.txtCat5 = Utils.findRequiredViewAsType(source, R.id.txt_cat_5, "field 'txtCat5'", TextView.class);
        target.txtCountCat1 = Utils.findRequiredViewAsType(source, R.id.txt_count_cat_1, "field 'txtCountCat1'", TextView.class);
        target.txtCountCat2 = Utils.findRequiredViewAsType(source, R.id.txt_count_cat_2, "field 'txtCountCat2'", TextView.class);
        target.txtCountCat3 = Utils.findRequiredViewAsType(source, R.id.txt_count_cat_3, "field 'txtCountCat3'", TextView.class);
        target.txtCountCat4 = Utils.findRequiredViewAsType(source, R.id.txt_count_cat_4, "field 'txtCountCat4'", TextView.class);
        target.txtCountCat5 = Utils.findRequiredViewAsType(source, R.id.txt_count_cat_5, "field 'txtCountCat5'", TextView.class);
        target.imgCat1 = Utils.findRequiredViewAsType(source, R.id.iv_cat_1, "field 'imgCat1'", ImageView.class);
        target.imgCat2 = Utils.findRequiredViewAsType(source, R.id.iv_cat_2, "field 'imgCat2'", ImageView.class);
        target.imgCat3 = Utils.findRequiredViewAsType(source, R.id.iv_cat_3, "field 'imgCat3'", ImageView.class);
        target.imgCat4 = Utils.findRequiredViewAsType(source, R.id.iv_cat_4, "field 'imgCat4'", ImageView.class);
        target.imgCat5 = Utils.findRequiredViewAsType(source, R.id.iv_cat_5, "field 'imgCat5'", ImageView.class);
        target.txtPickPlayerInfo = Utils.findRequiredViewAsType(source, R.id.pick_player_info, "field 'txtPickPlayerInfo'", TextView.class);
        target.team1PlayerCount = Utils.findRequiredViewAsType(source, R.id.txt_team_1_player, "field 'team1PlayerCount'", TextView.class);
        target.team2PlayerCount = Utils.findRequiredViewAsType(source, R.id.txt_team_2_player, "field 'team2PlayerCount'", TextView.class);
        target.team1Name = Utils.findRequiredViewAsType(source, R.id.txt_team_1_name, "field 'team1Name'", TextView.class);
        target.team2Name = Utils.findRequiredViewAsType(source, R.id.txt_team_2_name, "field 'team2Name'", TextView.class);
        target.imgDotTeam1 = Utils.findRequiredViewAsType(source, R.id.img_dot_team1, "field 'imgDotTeam1'", ImageView.class);
        target.imgDotTeam2 = Utils.findRequiredViewAsType(source, R.id.img_dot_team2, "field 'imgDotTeam2'", ImageView.class);
        target.totalPlayerSelected = Utils.findRequiredViewAsType(source, R.id.txt_players_selected, "field 'totalPlayerSelected'", TextView.class);
        target.creditCount = Utils.findRequiredViewAsType(source, R.id.txt_credit, "field 'creditCount'", TextView.class);
        target.llGuest = Utils.findRequiredViewAsType(source, R.id.ll_guest, "field 'llGuest'", LinearLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        // ivGuide and ivAddShare follow the card_next pattern. The debounce state is shared by
        // every debounced listener, so a tap on one of them right after a tap on another view can
        // also be dropped.
        view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onGuideClick'");
        target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        ivGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGuideClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_share, "field 'ivAddShare' and method 'onSharedTeamClick'");
        target.ivAddShare = Utils.castView(view, R.id.iv_add_share, "field 'ivAddShare'", ImageView.class);
        ivAddShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSharedTeamClick();
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvCreateTeam = Utils.findRequiredViewAsType(source, R.id.tv_create_team, "field 'tvCreateTeam'", TextView.class);
        target.tvSelectMatch = Utils.findRequiredViewAsType(source, R.id.tv_select_match, "field 'tvSelectMatch'", TextView.class);
        // Bound as a plain View with no cast, so any view class at view1 is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        // Cast to the custom TextViewMarquee, so a plain TextView at tv_broadcast would make
        // binding throw.
        target.tvBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_broadcast, "field 'tvBroadcast'", TextViewMarquee.class);
        target.rlMarquee = Utils.findRequiredViewAsType(source, R.id.rl_marquee, "field 'rlMarquee'", RelativeLayout.class);
        // The ids say sort while the fields say Short; lookups go by id, so search the layout for
        // the id text, not the field name.
        target.imgShortTeam = Utils.findRequiredViewAsType(source, R.id.img_sort_team, "field 'imgShortTeam'", ImageView.class);
        // The four sort rows for team, player, points and credits repeat this shape: the icon and
        // the label are plain fields, and the row itself carries the click handler.
        view = Utils.findRequiredView(source, R.id.ll_sort_team, "field 'llShortTeam' and method 'onTeamClick'");
        target.llShortTeam = Utils.castView(view, R.id.ll_sort_team, "field 'llShortTeam'", LinearLayout.class);
        llShortTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTeamClick();
            }
        });
        target.txtShortTeam = Utils.findRequiredViewAsType(source, R.id.txt_sort_team, "field 'txtShortTeam'", TextView.class);
        target.imgShortPlayer = Utils.findRequiredViewAsType(source, R.id.img_sort_player, "field 'imgShortPlayer'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort_player, "field 'llShortPlayer' and method 'onPlayerClick'");
        target.llShortPlayer = Utils.castView(view, R.id.ll_sort_player, "field 'llShortPlayer'", LinearLayout.class);
        llShortPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayerClick();
            }
        });
        target.txtShortPlayer = Utils.findRequiredViewAsType(source, R.id.txt_sort_player, "field 'txtShortPlayer'", TextView.class);
        target.imgShortPoints = Utils.findRequiredViewAsType(source, R.id.img_sort_points, "field 'imgShortPoints'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort_points, "field 'llShortPoints' and method 'onPointsClick'");
        target.llShortPoints = Utils.castView(view, R.id.ll_sort_points, "field 'llShortPoints'", LinearLayout.class);
        llShortPointsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPointsClick();
            }
        });
        target.txtShortPoints = Utils.findRequiredViewAsType(source, R.id.txt_sort_points, "field 'txtShortPoints'", TextView.class);
        target.imgShortCredits = Utils.findRequiredViewAsType(source, R.id.img_sort_credits, "field 'imgShortCredits'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort_credits, "field 'llShortCredits' and method 'onCreditsClick'");
        target.llShortCredits = Utils.castView(view, R.id.ll_sort_credits, "field 'llShortCredits'", LinearLayout.class);
        llShortCreditsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreditsClick();
            }
        });
        target.txtShortCredits = Utils.findRequiredViewAsType(source, R.id.txt_sort_credits, "field 'txtShortCredits'", TextView.class);
        target.llSorting = Utils.findRequiredViewAsType(source, R.id.ll_sorting, "field 'llSorting'", LinearLayout.class);
        target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.llPreviewCat1 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat1, "field 'llPreviewCat1'", LinearLayout.class);
        target.llPreviewCat2 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat2, "field 'llPreviewCat2'", LinearLayout.class);
        target.llPreviewCat3 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat3, "field 'llPreviewCat3'", LinearLayout.class);
        target.llPreviewCat4 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat4, "field 'llPreviewCat4'", LinearLayout.class);
        target.llPreviewCat5 = Utils.findRequiredViewAsType(source, R.id.ll_preview_cat5, "field 'llPreviewCat5'", LinearLayout.class);
        // llTeamPreview is the only preview view with a click handler; the per-category preview
        // layouts and their labels are plain fields.
        view = Utils.findRequiredView(source, R.id.ll_team_preview, "field 'llTeamPreview' and method 'onPreviewClick'");
        target.llTeamPreview = Utils.castView(view, R.id.ll_team_preview, "field 'llTeamPreview'", LinearLayout.class);
        llTeamPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreviewClick();
            }
        });
        target.txtPreviewCat1 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat1, "field 'txtPreviewCat1'", TextView.class);
        target.txtPreviewCat2 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat2, "field 'txtPreviewCat2'", TextView.class);
        target.txtPreviewCat3 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat3, "field 'txtPreviewCat3'", TextView.class);
        target.txtPreviewCat4 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat4, "field 'txtPreviewCat4'", TextView.class);
        target.txtPreviewCat5 = Utils.findRequiredViewAsType(source, R.id.txt_preview_cat5, "field 'txtPreviewCat5'", TextView.class);
        target.rlCat1 = Utils.findRequiredViewAsType(source, R.id.rl_cat_1, "field 'rlCat1'", RelativeLayout.class);
        target.rlCat2 = Utils.findRequiredViewAsType(source, R.id.rl_cat_2, "field 'rlCat2'", RelativeLayout.class);
        target.rlCat3 = Utils.findRequiredViewAsType(source, R.id.rl_cat_3, "field 'rlCat3'", RelativeLayout.class);
        target.rlCat4 = Utils.findRequiredViewAsType(source, R.id.rl_cat_4, "field 'rlCat4'", RelativeLayout.class);
        target.rlCat5 = Utils.findRequiredViewAsType(source, R.id.rl_cat_5, "field 'rlCat5'", RelativeLayout.class);
        // Named with an ll prefix but cast to RelativeLayout; the cast type, not the prefix, must
        // match the class declared in the layout, or binding throws.
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", RelativeLayout.class);
        // The five category cards and the cancel image are found only for their clicks and assign
        // no target field. Their descriptions name just the method, so a missing id is reported
        // against the method name.
        view = Utils.findRequiredView(source, R.id.card_cat_1, "method 'onClickCat1'");
        cardCat1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCat1();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_cat_2, "method 'onClickCat2'");
        cardCat2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCat2();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_cat_3, "method 'onClickCat3'");
        cardCat3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCat3();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_cat_4, "method 'onClickCat4'");
        cardCat4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCat4();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_cat_5, "method 'onClickCat5'");
        cardCat5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCat5();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cancel_preview, "method 'onCancelClick'");
        cancelPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    /**
     * Single use: a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the rest of the method can still reach
        // the activity.
        CreateTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a second call is refused even if a later step here
        // throws.
        this.target = null;

        // Nulling every field drops the activity's references to views of this layout, so using
        // one after unbind raises a NullPointerException instead of touching a stale view.
        target.toolbar = null;
        target.team1 = null;
        target.team2 = null;
        target.timer = null;
        target.txtStatus = null;
        target.imgTeam1 = null;
        target.imgTeam2 = null;
        target.recyclerView = null;
        target.rlCircleCat1 = null;
        target.rlCircleCat3 = null;
        target.rlCircleCat2 = null;
        target.rlCircleCat4 = null;
        target.rlCircleCat5 = null;
        target.btnNext = null;
        target.txtCat1 = null;
        target.txtCat2 = null;
        target.txtCat3 = null;
        target.txtCat4 = null;
        target.txtCat5 = null;
        target.txtCountCat1 = null;
        target.txtCountCat2 = null;
        target.txtCountCat3 = null;
        target.txtCountCat4 = null;
        target.txtCountCat5 = null;
        target.imgCat1 = null;
        target.imgCat2 = null;
        target.imgCat3 = null;
        target.imgCat4 = null;
        target.imgCat5 = null;
        target.txtPickPlayerInfo = null;
        target.team1PlayerCount = null;
        target.team2PlayerCount = null;
        target.team1Name = null;
        target.team2Name = null;
        target.imgDotTeam1 = null;
        target.imgDotTeam2 = null;
        target.totalPlayerSelected = null;
        target.creditCount = null;
        target.llGuest = null;
        target.iv1 = null;
        target.ivGuide = null;
        target.ivAddShare = null;
        target.tv1 = null;
        target.tvCreateTeam = null;
        target.tvSelectMatch = null;
        target.view1 = null;
        target.iv2 = null;
        target.tv2 = null;
        target.iv3 = null;
        target.tv3 = null;
        target.tvBroadcast = null;
        target.rlMarquee = null;
        target.imgShortTeam = null;
        target.llShortTeam = null;
        target.txtShortTeam = null;
        target.imgShortPlayer = null;
        target.llShortPlayer = null;
        target.txtShortPlayer = null;
        target.imgShortPoints = null;
        target.llShortPoints = null;
        target.txtShortPoints = null;
        target.imgShortCredits = null;
        target.llShortCredits = null;
        target.txtShortCredits = null;
        target.llSorting = null;
        target.llPreview = null;
        target.llMain = null;
        target.llPreviewCat1 = null;
        target.llPreviewCat2 = null;
        target.llPreviewCat3 = null;
        target.llPreviewCat4 = null;
        target.llPreviewCat5 = null;
        target.llTeamPreview = null;
        target.txtPreviewCat1 = null;
        target.txtPreviewCat2 = null;
        target.txtPreviewCat3 = null;
        target.txtPreviewCat4 = null;
        target.txtPreviewCat5 = null;
        target.rlCat1 = null;
        target.rlCat2 = null;
        target.rlCat3 = null;
        target.rlCat4 = null;
        target.rlCat5 = null;
        target.llBg = null;

        // Listeners are removed because each anonymous listener holds the activity through its
        // captured target; while a view kept its listener, the activity stayed reachable from that
        // view. Each of these fields is non-null here, since the constructor either sets it or
        // throws.
        cardNextView.setOnClickListener(null);
        cardNextView = null;
        ivGuideView.setOnClickListener(null);
        ivGuideView = null;
        ivAddShareView.setOnClickListener(null);
        ivAddShareView = null;
        llShortTeamView.setOnClickListener(null);
        llShortTeamView = null;
        llShortPlayerView.setOnClickListener(null);
        llShortPlayerView = null;
        llShortPointsView.setOnClickListener(null);
        llShortPointsView = null;
        llShortCreditsView.setOnClickListener(null);
        llShortCreditsView = null;
        llTeamPreviewView.setOnClickListener(null);
        llTeamPreviewView = null;
        cardCat1View.setOnClickListener(null);
        cardCat1View = null;
        cardCat2View.setOnClickListener(null);
        cardCat2View = null;
        cardCat3View.setOnClickListener(null);
        cardCat3View = null;
        cardCat4View.setOnClickListener(null);
        cardCat4View = null;
        cardCat5View.setOnClickListener(null);
        cardCat5View = null;
        cancelPreviewView.setOnClickListener(null);
        cancelPreviewView = null;
    }
}

/*
 * Lets the user build a squad for one match from players split into up to five role categories,
 * checking each pick against squad size, a 100-credit budget, a per-side cap and per-category
 * minimums and maximums, then passes the picked players to ChooseCaptainActivity. onCreate reads
 * the match from the intent, gathers the five category lists and their views into index-aligned
 * arrays, and loads players from the server. Editing or cloning uses the edit list, which already
 * marks picked players; otherwise the plain list loads with nothing picked. trySelectPlayer in
 * mode 1, as onActivityResult uses it for request 106, changes selectedCounts, team1Count,
 * team2Count and usedCredits together. refreshSelectableFlags runs the same method in a silent
 * mode to mark which unpicked players could still be added. selectCategory puts a new
 * PlayerListAdapter over one list and re-applies the active sort, and the preview, countdown and
 * guided tour all read this same shared state.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import preview.PreviewCategories;

import com.dalvedor.adapter.PlayerListAdapter;
import com.dalvedor.dialog.DialogTeamSharedCode;
import com.dalvedor.model.MyTeamModel;
import com.dalvedor.model.PlayerListModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.model.vo.NumberOfPlayers;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.dalvedor.utils.views.TextViewMarquee;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.CustomTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.state.ShareText;

public class CreateTeamActivity extends BaseActivity {

    @BindView(R.id.iv_add_share) ImageView ivAddShare;
    @BindView(R.id.tv_create_team) TextView tvCreateTeam;
    @BindView(R.id.tv_select_match) TextView tvSelectMatch;
    @BindView(R.id.view1) View view1;
    @BindView(R.id.iv3) ImageView iv3;
    @BindView(R.id.tv3) TextView tv3;
    @BindView(R.id.iv2) ImageView iv2;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.iv1) ImageView iv1;
    @BindView(R.id.ll_guest) LinearLayout llGuest;
    @BindView(R.id.iv_guide) ImageView ivGuide;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.iv_cat_1) ImageView imgCat1;
    @BindView(R.id.iv_cat_2) ImageView imgCat2;
    @BindView(R.id.iv_cat_3) ImageView imgCat3;
    @BindView(R.id.iv_cat_4) ImageView imgCat4;
    @BindView(R.id.iv_cat_5) ImageView imgCat5;
    @BindView(R.id.txt_cat_2) TextView txtCat2;
    @BindView(R.id.txt_cat_3) TextView txtCat3;
    @BindView(R.id.txt_cat_4) TextView txtCat4;
    @BindView(R.id.txt_cat_5) TextView txtCat5;
    @BindView(R.id.txt_count_cat_2) TextView txtCountCat2;
    @BindView(R.id.txt_count_cat_3) TextView txtCountCat3;
    @BindView(R.id.txt_count_cat_4) TextView txtCountCat4;
    @BindView(R.id.txt_count_cat_5) TextView txtCountCat5;
    /**
     * Holds the broadcast text from either player list reply; the fetch callbacks show rlMarquee
     * only when that text is non-empty and hide it otherwise.
     */
    @BindView(R.id.tv_broadcast) TextViewMarquee tvBroadcast;
    @BindView(R.id.rl_marquee) RelativeLayout rlMarquee;
    @BindView(R.id.ll_sort_team) LinearLayout llShortTeam;
    @BindView(R.id.ll_sort_credits) LinearLayout llShortCredits;
    @BindView(R.id.ll_sort_player) LinearLayout llShortPlayer;
    @BindView(R.id.ll_sort_points) LinearLayout llShortPoints;
    @BindView(R.id.img_team1) ImageView imgTeam1;
    @BindView(R.id.img_team2) ImageView imgTeam2;
    @BindView(R.id.img_sort_credits) ImageView imgShortCredits;
    @BindView(R.id.img_sort_points) ImageView imgShortPoints;
    @BindView(R.id.img_sort_player) ImageView imgShortPlayer;
    @BindView(R.id.img_sort_team) ImageView imgShortTeam;
    @BindView(R.id.txt_sort_points) TextView txtShortPoints;
    @BindView(R.id.txt_sort_player) TextView txtShortPlayer;
    @BindView(R.id.txt_sort_credits) TextView txtShortCredits;
    @BindView(R.id.txt_sort_team) TextView txtShortTeam;
    /**
     * Show the two team names from the match, set once in onCreate.
     */
    @BindView(R.id.txt_team_1) TextView team1;
    @BindView(R.id.txt_team_2) TextView team2;


    /**
     * Per-side counters, fed from team1Count and team2Count by updateSummary.
     */
    @BindView(R.id.txt_team_1_player) TextView team1PlayerCount;

    @BindView(R.id.rl_cat_1) RelativeLayout rlCat1;
    @BindView(R.id.rl_cat_2) RelativeLayout rlCat2;
    @BindView(R.id.rl_cat_3) RelativeLayout rlCat3;
    @BindView(R.id.rl_cat_4) RelativeLayout rlCat4;
    @BindView(R.id.rl_cat_5) RelativeLayout rlCat5;
    @BindView(R.id.rl_circle_cat_1) RelativeLayout rlCircleCat1;
    @BindView(R.id.rl_circle_cat_2) RelativeLayout rlCircleCat2;
    @BindView(R.id.rl_circle_cat_3) RelativeLayout rlCircleCat3;
    @BindView(R.id.rl_circle_cat_4) RelativeLayout rlCircleCat4;
    @BindView(R.id.rl_circle_cat_5) RelativeLayout rlCircleCat5;
    @BindView(R.id.txt_cat_1) TextView txtCat1;
    @BindView(R.id.txt_count_cat_1) TextView txtCountCat1;
    /**
     * Shows picked/teamSize, and is also the fifth stop of the guided tour.
     */
    @BindView(R.id.txt_players_selected) TextView totalPlayerSelected;
    /**
     * Shows remaining credits out of 100, and is the last stop of the guided tour.
     */
    @BindView(R.id.txt_credit) TextView creditCount;
    @BindView(R.id.ll_bg) RelativeLayout llBg;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.txt_team_2_player) TextView team2PlayerCount;
    @BindView(R.id.txt_team_1_name) TextView team1Name;
    @BindView(R.id.txt_team_2_name) TextView team2Name;
    @BindView(R.id.ll_main) LinearLayout llMain;
    @BindView(R.id.ll_preview) LinearLayout llPreview;
    @BindView(R.id.ll_team_preview) LinearLayout llTeamPreview;
    @BindView(R.id.img_dot_team1) ImageView imgDotTeam1;
    @BindView(R.id.img_dot_team2) ImageView imgDotTeam2;
    @BindView(R.id.pick_player_info) TextView txtPickPlayerInfo;
    @BindView(R.id.txt_status) TextView txtStatus;
    @BindView(R.id.txt_timer) TextView timer;
    /**
     * Enabled and turned green only while the two sides together hold exactly getTeamSize()
     * players; otherwise disabled and grey.
     */
    @BindView(R.id.card_next) CardView btnNext;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ll_sorting) LinearLayout llSorting;

    /**
     * Raw array holding the very same list objects as cat1Players to cat5Players, so adding
     * through categoryLists[j] fills the named list; index j matches role id j and the j-th
     * category views.
     */
    private ArrayList[] categoryLists;
    /**
     * Picked players per category, index-aligned with categoryLists; starts as five zeros in
     * onCreate and changes only in fetchEditPlayerList and in trySelectPlayer mode 1.
     */
    private Integer[] selectedCounts;
    /**
     * Rule and label source read throughout: category count, team size, per-side cap, per-category
     * minimums, maximums and their messages, titles and icons; set in onCreate before either fetch
     * is started.
     */
    private PreviewCategories sportConfig;
    // Index-aligned views per category.
    private ImageView[] catIcons;
    private TextView[] catTitleViews;
    private TextView[] previewTitles;
    private RelativeLayout[] catLayouts;
    /**
     * Together with the arrays above, filled in onCreate in category order so setupCategoryViews
     * can walk them with one index.
     */
    private LinearLayout[] previewLayouts;

    // Selection applied when the player details screen returns OK (request 106).
    public int pendingCategory;

    /**
     * onActivityResult hands this and pendingCategory straight to trySelectPlayer, so both need to
     * hold the pick in question when a request-106 OK result arrives.
     */
    public Player pendingPlayer;

    /**
     * Shared by all four sort columns: tapping the active column flips it, tapping another resets
     * it to true. True orders credits and points highest first, and names and team names A to Z.
     */
    private boolean sortAscending = true;

    // Category lists
    private ArrayList<Player> cat1Players = new ArrayList<>();

    /**
     * Like cat1Players, each list is filled by role from the server reply and owns the Player
     * objects whose selected flag the rest of the screen reads.
     */
    private ArrayList<Player> cat2Players = new ArrayList<>();

    private ArrayList<Player> cat3Players = new ArrayList<>();

    private ArrayList<Player> cat4Players = new ArrayList<>();

    private ArrayList<Player> cat5Players = new ArrayList<>();


    /**
     * Index of the tab on show; getCurrentList maps it to its list, and the sort methods act only
     * on that list.
     */
    private int selectedCategory; // 0..4


    /**
     * Picked players per side, matched by short name in updateTeamCount; team1Count plus
     * team2Count is the squad size compared with getTeamSize().
     */
    private int team1Count = 0;

    private int team2Count = 0;

    /**
     * Sum of the credits of every picked player, parsed from their credit strings; remaining
     * budget is always shown and checked as 100 minus this.
     */
    private double usedCredits = 0;

    @BindView(R.id.txt_preview_cat1) TextView txtPreviewCat1;
    @BindView(R.id.txt_preview_cat2) TextView txtPreviewCat2;
    @BindView(R.id.txt_preview_cat3) TextView txtPreviewCat3;
    @BindView(R.id.txt_preview_cat4) TextView txtPreviewCat4;
    @BindView(R.id.txt_preview_cat5) TextView txtPreviewCat5;
    @BindView(R.id.ll_preview_cat1) LinearLayout llPreviewCat1;
    @BindView(R.id.ll_preview_cat2) LinearLayout llPreviewCat2;
    @BindView(R.id.ll_preview_cat3) LinearLayout llPreviewCat3;
    @BindView(R.id.ll_preview_cat4) LinearLayout llPreviewCat4;
    @BindView(R.id.ll_preview_cat5) LinearLayout llPreviewCat5;
    /**
     * Replaced by a fresh adapter on each selectCategory call and null until the first reply calls
     * selectCategory(0).
     */
    private PlayerListAdapter playerAdapter;

    /**
     * Read from the MATCH_MODEL extra in onCreate; updateSummary, updateTeamCount, the rule checks
     * and the preview all read it directly.
     */
    private Match match;

    private Unbinder unbinder;

    /**
     * Created by startCountdown after each successful fetch and cancelled in onDestroy, so its
     * callbacks stop once the screen is gone.
     */
    private CountDownTimer matchCountdown;

    /**
     * Sent to both player list endpoints and given to every PlayerListAdapter.
     */
    private String matchId;
    /**
     * Starts as the TEAM_ID extra sent to the edit list endpoint; a request-101 result overwrites
     * it before it is passed back to the caller.
     */
    private String teamId;

    /**
     * Game type seen in onCreate; onResume hands it to AppUtils.applyTheme together with the
     * current pref value.
     */
    private Integer gameTypeAtCreate;
    private String matchStartTime;
    /**
     * Either this or cloneTeam makes onCreate use fetchEditPlayerList and makes back show the
     * discard-changes wording.
     */
    private boolean editTeam;

    private boolean cloneTeam;

    /**
     * Assigned in onGuideClick before start(); the Skip handler and each target's delayed step
     * read this field.
     */
    Spotlight spotlightSequence;

    /**
     * Inflates one preview card for a picked player and appends it to a category row.
     */
    private void addPreviewPlayer(Player player, LinearLayout parent) {
        View playerView = getLayoutInflater().inflate(R.layout.layout_preview_player, null);
        // Each card gets weight 1, so all cards in a row share the parent's spare space equally.
        playerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        ((TextView) playerView.findViewById(R.id.txt_name)).setText(AppUtils.abbreviateName(player.getPlayerName()));

        // Credit text drops a trailing .00 or shortens .50 to .5: "9.00" shows "9 Cr", "8.50"
        // shows "8.5 Cr", and a value like "9.25" is shown unchanged.
        if (player.getPlayerCredits().contains(".00")) {
            ((TextView) playerView.findViewById(R.id.txt_points)).setText(player.getPlayerCredits().replace(".00","") + " Cr");
        }else {
            ((TextView) playerView.findViewById(R.id.txt_points)).setText(player.getPlayerCredits().replace(".50",".5") + " Cr");
        }

        // Captain wins over vice-captain if both flags were set; with neither, the badge is
        // removed from layout.
        if (player.isCaptain()) {
            playerView.findViewById(R.id.card_position).setVisibility(View.VISIBLE);
            ((TextView) playerView.findViewById(R.id.txt_position)).setText("C");
        } else if (player.isViceCaptain()) {
            playerView.findViewById(R.id.card_position).setVisibility(View.VISIBLE);
            ((TextView) playerView.findViewById(R.id.txt_position)).setText("VC");
        } else {
            playerView.findViewById(R.id.card_position).setVisibility(View.GONE);
        }

        // The playing-in-team marker follows the player's playing flag alone.
        if (player.isPlaying())
            playerView.findViewById(R.id.cardPlayingInTeam).setVisibility(View.VISIBLE);
        else
            playerView.findViewById(R.id.cardPlayingInTeam).setVisibility(View.GONE);

        // The photo loads only when a file name is present; the placeholder shows while it loads,
        // and with no name the layout's own image stays.
        if (player.getPlayerPic() != null && !player.getPlayerPic().isEmpty()) {
            Picasso
                    .with(this)
                    .load("https://fantasy.example/uploads/player/" + player.getPlayerPic())
                    .placeholder(R.drawable.default_img)
                    .into((ImageView) playerView.findViewById(R.id.img_player));
        }

        // Any short name not equal to team 1's name, ignoring case, gets team 2's colour,
        // including one that matches neither team.
        if (match.getTeam1Name().equalsIgnoreCase(player.getTeamShortName())) {
            ((CardView) playerView.findViewById(R.id.card_name)).setCardBackgroundColor(ShareText.team1Color);
        } else {
            ((CardView) playerView.findViewById(R.id.card_name)).setCardBackgroundColor(ShareText.team2Color);
        }

        // Appended after the cards already there, so cards appear in the list's current order.
        parent.addView(playerView);
    }

    /**
     * Resets all four sort columns to a hidden arrow and secondary text colour, then shows the
     * given arrow and tints its label. The arrow's visibility is what the sort handlers and
     * selectCategory read later to tell which sort is active.
     */
    private void highlightSortIcon(ImageView icon, TextView tv) {
        imgShortPlayer.setVisibility(View.INVISIBLE);
        imgShortPoints.setVisibility(View.INVISIBLE);
        imgShortCredits.setVisibility(View.INVISIBLE);
        imgShortTeam.setVisibility(View.INVISIBLE);

        txtShortPlayer.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        txtShortPoints.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        txtShortCredits.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        txtShortTeam.setTextColor(getResources().getColor(R.color.secondaryTextColor));

        icon.setVisibility(View.VISIBLE);
        // colorPrimary is a theme attribute, so it is resolved from the current theme; passing
        // true follows references to the final colour value.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        tv.setTextColor(typedValue.data);
    }

    /**
     * Loads the players of an existing team for edit or clone and rebuilds state from the server's
     * selected flags. It adds to the lists, counts and credits without resetting them first, so it
     * expects them to be empty.
     */
    private void fetchEditPlayerList() {

        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<PlayerListModel> call = apiInterface.getEditPlayerList(

                prefs.getApiVersion(),
                this.teamId,
                this.matchId,
                prefs.getSelectedGameType()
        );

        call.enqueue(new Callback<PlayerListModel>() {
            @Override
            public void onResponse(Call<PlayerListModel> call, Response<PlayerListModel> response) {
                // Any exception here, such as a null body on an error response or an unparseable
                // number, is only printed; the progress is dismissed first in every case.
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {

                        if (response.body().getBroadcast() != null && !response.body().getBroadcast().isEmpty()) {
                            // The appended spaces leave blank space after the message inside the
                            // scrolling text.
                            tvBroadcast.setText(response.body().getBroadcast() + "                        ");
                            rlMarquee.setVisibility(View.VISIBLE);
                        } else {
                            rlMarquee.setVisibility(View.GONE);
                            tvBroadcast.setText("");
                        }

                        // Server time is stored before startCountdown runs, because the countdown
                        // length is matchStartTime minus this value, in seconds since it is later
                        // multiplied by 1000.
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        startTimer();
                        startCountdown();

                        for (Player player : response.body().getPlayerData()) {
                            // distribute fetched players into the category lists by role.
                            for (int j = 0; j < sportConfig.getCategoryCount(); j++) {
                                // A player lands in category j when its role string equals role id
                                // j ignoring case; a role matching no id goes in no list, and a
                                // role equal to two ids would go in both.
                                if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[j]))) {
                                    categoryLists[j].add(player);

                                    if (player.isSelected())
                                        selectedCounts[j]++;
                                }
                            }

                            // Counted per player rather than per category: each selected player
                            // raises its side's count and usedCredits, and the summary is redrawn
                            // on every such player.
                            if (player.isSelected()) {
                                updateTeamCount(player.getTeamShortName(), true);
                                usedCredits += Double.parseDouble(player.getPlayerCredits());
                                updateSummary();
                            }
                        }

                        // sort each category by credits descending
                        for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
                            sortListByCredits(categoryLists[i]);
                        }

                        // Showing tab 0 also creates the first adapter over cat1Players.
                        selectCategory(0);


                        // With a team size of 11, for example, 6 + 5 picked enables Next and 6 + 4
                        // leaves it disabled.
                        if ((team1Count + team2Count) == sportConfig.getTeamSize()) {
                            btnNext.setEnabled(true);
                            btnNext.setCardBackgroundColor(getResources().getColor(R.color.green));
                        } else {
                            btnNext.setEnabled(false);
                            btnNext.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
                        }

                        // Runs after all counts and credits are final, since each flag is a silent
                        // trySelectPlayer check against them.
                        refreshSelectableFlags();
                    } else {
                        Toast.makeText(CreateTeamActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PlayerListModel> call, Throwable t) {
                // On network failure no message is shown; the call is cancelled and the progress
                // dismissed.
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Loads every player for a new team. Broadcast, server time and countdown are handled as in
     * the edit path, but no player is treated as picked, so counters stay at zero.
     */
    private void fetchPlayerList() {

        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<PlayerListModel> call = apiInterface.getPlayerList(

                prefs.getApiVersion(), this.matchId
        );

        call.enqueue(new Callback<PlayerListModel>() {
            @Override
            public void onResponse(Call<PlayerListModel> call, Response<PlayerListModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {

                        if (response.body().getBroadcast() != null && !response.body().getBroadcast().isEmpty()) {
                            tvBroadcast.setText(response.body().getBroadcast() + "                        ");
                            rlMarquee.setVisibility(View.VISIBLE);
                        } else {
                            rlMarquee.setVisibility(View.GONE);
                            tvBroadcast.setText("");
                        }

                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        startTimer();
                        startCountdown();

                        for (Player player : response.body().getPlayerData()) {
                            // distribute each fetched player into its category list by role.
                            for (int j = 0; j < createTypeHandler().getCategoryCount(); j++) {
                                // Same role matching as the edit path, except the count and role
                                // ids here both come from fresh createTypeHandler() calls rather
                                // than sportConfig.
                                if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[j]))) {
                                    categoryLists[j].add(player);
                                }
                            }
                        }

                        // sort each category list by credits descending
                        sortListByCredits(cat5Players);
                        // Each list gets the default highest-credits-first order that
                        // sortByCredits also gives while sortAscending is true.
                        sortListByCredits(cat4Players);
                        sortListByCredits(cat3Players);
                        sortListByCredits(cat2Players);
                        sortListByCredits(cat1Players);

                        // Builds the first adapter, which the guided tour needs since its later
                        // targets read the list's first row.
                        selectCategory(0);

                        // Guests see the guide icon, and performClick starts onGuideClick
                        // automatically; onGuideClick stores GUIDE_STEP_2_1, so later loads only
                        // show the icon.
                        if (!prefs.isLoggedIn()) {
                            ivGuide.setVisibility(View.VISIBLE);
                            if (!prefs.getAppFlag("GUIDE_STEP_2_1")) {
                                ivGuide.performClick();
                            }
                        }
                    } else {
                        Toast.makeText(CreateTeamActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PlayerListModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Adds up, over the active categories, how many more picks each needs to reach its minimum. A
     * category at or above its minimum adds nothing: with minimums 1, 3, 1, 3 and counts 1, 2, 0,
     * 5 the result is 0 + 1 + 1 + 0 = 2.
     */
    private int countUnfilledMinimums() {

        int count = 0;
        for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
            if (sportConfig.getMinCounts()[i] >= selectedCounts[i]) {
                count += sportConfig.getMinCounts()[i] - selectedCounts[i];
            }
        }
        return count;
    }

    /**
     * True when the credit fits in 100 minus usedCredits, an exact fit included: with 91.5 used,
     * an 8.5 player passes and a 9 player fails. Only mode 1 shows the snackbar with the remaining
     * amount, so silent checks stay silent.
     */
    private boolean canAffordCredits(double credit, int mode) {
        if (credit <= (100 - usedCredits))
            return true;
        if (mode == 1)
            AppUtils.showErrorSnackbar(this, getString(R.string.only) + " " + (100 - usedCredits) + " " + getString(R.string.available));

        return false;
    }

    /**
     * Same order as categoryLists; any selectedCategory outside 1 to 4 falls back to cat1Players.
     */
    private ArrayList<Player> getCurrentList() {
        if (selectedCategory == 2) return cat3Players;
        if (selectedCategory == 1) return cat2Players;
        if (selectedCategory == 3) return cat4Players;
        if (selectedCategory == 4) return cat5Players;
        return cat1Players;
    }

    /**
     * Creates a team for this user from an invite code in one server call. When the reply holds at
     * least one team, it returns RESULT_OK with result=true and closes, the same outcome as
     * request 102; otherwise the server's status message is shown.
     */
    public void joinByInviteCode(String strInviteCode) {

        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<MyTeamModel> call = apiInterface.createUserTeamByInviteCode(

                prefs.getApiVersion(),
                prefs.getUserId(),
                prefs.getSelectedGame(),
                strInviteCode,
                prefs.getSelectedGameType()
        );

        call.enqueue(new Callback<MyTeamModel>() {
            @Override
            public void onResponse(Call<MyTeamModel> call, Response<MyTeamModel> response) {

                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {

                        // A success status with an empty team list is still shown as a failure
                        // toast and keeps the screen open.
                        if (response.body().getTeamData().size() != 0) {
                            Intent intent = new Intent();
                            intent.putExtra("result", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else
                            Toast.makeText(CreateTeamActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateTeamActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MyTeamModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Returns the match read in onCreate, or null if the intent carried no MATCH_MODEL.
     */
    public Match getMatch() {

        return match;
    }

    /**
     * Returns team 1's logo when the short name equals team 1's name ignoring case, else team 2's,
     * so an unknown name gets team 2's logo.
     */
    public String getTeamLogo(String shortName) {
        String logoUrl;

        if (shortName.equalsIgnoreCase(match.getTeam1Name())) {
            logoUrl = match.getTeam1Logo();
        } else {
            logoUrl = match.getTeam2Logo();
        }

        return logoUrl;
    }

    /**
     * Walks every active category, not just the one shown, so flags in other tabs are current when
     * the user switches. Selected players keep whatever flag they already had.
     */
    public void refreshSelectableFlags() {
        // Mark every unselected player as selectable or not under the current rules.
        for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
            for (Object item : categoryLists[i]) {
                Player player = (Player) item;
                if (!player.isSelected()) {
                    // The silent check changes no state for an unselected player and returns true
                    // only when every add rule passes.
                    player.setSelectable(trySelectPlayer(player, i, 2));
                }
            }
        }

        if (playerAdapter != null)
            playerAdapter.notifyDataSetChanged();
    }

    /**
     * Checks or toggles a player's selection. Mode 1 applies the change and shows errors,
     * any other mode only checks whether the player could be selected.
     */
    public boolean trySelectPlayer(Player player, int pos, int mode) {

// ==========================================================
// RULE CHECKS FOR A NEW SELECTION
// ==========================================================

        if (!player.isSelected()) {

            // A full squad blocks every add before any other rule is checked; removing a player
            // skips this whole block.
            if ((team1Count + team2Count) == sportConfig.getTeamSize()) {
                if (mode == 1)
                    AppUtils.showErrorSnackbar(this, getString(R.string.max) + " " + sportConfig.getTeamSize() + " " + getString(R.string.allowed));
                return false;
            }

            // Budget comes before the per-side cap, so when both fail the user sees the credits
            // message.
            if (!canAffordCredits(Double.parseDouble(player.getPlayerCredits()), mode)) return false;

            // The cap is checked with ==, so adds stop once a side holds exactly getMaxPerTeam();
            // a short name matching neither team passes both cap checks.
            if (player.getTeamShortName().equalsIgnoreCase(match.getTeam1Name()) && team1Count == sportConfig.getMaxPerTeam()) {
                if (mode == 1)
                    AppUtils.showErrorSnackbar(this, getString(R.string.max) + " " + sportConfig.getMaxPerTeam() + " " + getString(R.string.players_from_one_team_are_allowed));
                return false;
            }

            if (player.getTeamShortName().equalsIgnoreCase(match.getTeam2Name()) && team2Count == sportConfig.getMaxPerTeam()) {
                if (mode == 1)
                    AppUtils.showErrorSnackbar(this, getString(R.string.max) + " " + sportConfig.getMaxPerTeam() + " " + getString(R.string.players_from_one_team_are_allowed));
                return false;
            }
        }

// ==========================================================
// APPLY CHANGE LOCALLY
// ==========================================================

        switch (pos) {
            // The case body uses the passed player only for the checks and its id; the change is
            // made on the entry in the category list with that id, and if no id matches, counters
            // stay as they were although mode 1 still returns true.
            case 0:

                    if (player.isSelected()) {

                        if (mode != 1) return true;

                        // Removal in mode 1 undoes all four pieces of state an add sets; no rule
                        // ever blocks removing a player.
                        for (Player liveObjectCat1Player : cat1Players) {
                            if (liveObjectCat1Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat1Player.setSelected(false);
                                selectedCounts[0]--;
                                updateTeamCount(liveObjectCat1Player.getTeamShortName(), false);
                                usedCredits -= Double.parseDouble(liveObjectCat1Player.getPlayerCredits());
                                break;
                            }
                        }

                    } else {

                        // Adds stop once this category's count equals its maximum from
                        // sportConfig, and that maximum's own message is shown.
                        if (selectedCounts[0] == sportConfig.getMaxCounts()[0]) {
                            if (mode == 1)
                                AppUtils.showErrorSnackbar(this, sportConfig.getMaxMessages()[0]);
                            return false;
                        }

                        // When the open slots equal the picks still owed to minimums, every open
                        // slot is spoken for. Example: team size 11 with 9 picked leaves 2 open;
                        // if two categories each still need one, a pick here is refused while this
                        // category already meets its minimum, and the snackbar names the first
                        // short category.
                        if (sportConfig.getTeamSize() - (team1Count + team2Count) == countUnfilledMinimums() &&
                                sportConfig.getMinCounts()[0] <= selectedCounts[0]) {
                            for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
                                if (sportConfig.getMinCounts()[i] > selectedCounts[i]) {
                                    if (mode == 1)
                                        AppUtils.showErrorSnackbar(this, sportConfig.getMinMessages()[i]);
                                    return false;
                                }
                            }
                        }

                        // Silent checks stop here and report the player as selectable, before any
                        // state changes.
                        if (mode != 1) return true;

                        // Flag, category count, side count and credits change together, so the
                        // summary, the Next button and later checks all agree.
                        for (Player liveObjectCat1Player : cat1Players) {
                            if (liveObjectCat1Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat1Player.setSelected(true);
                                selectedCounts[0]++;
                                updateTeamCount(liveObjectCat1Player.getTeamShortName(), true);
                                usedCredits += Double.parseDouble(liveObjectCat1Player.getPlayerCredits());
                                break;
                            }
                        }
                    }

                break;

            // Same flow as case 0, on cat2Players and selectedCounts[1].
            case 1:

                    if (player.isSelected()) {

                        if (mode != 1) return false;

                        for (Player liveObjectCat2Player : cat2Players) {
                            if (liveObjectCat2Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat2Player.setSelected(false);
                                selectedCounts[1]--;
                                updateTeamCount(liveObjectCat2Player.getTeamShortName(), false);
                                usedCredits -= Double.parseDouble(liveObjectCat2Player.getPlayerCredits());
                                break;
                            }
                        }

                    } else {

                        if (selectedCounts[1] == sportConfig.getMaxCounts()[1]) {
                            if (mode == 1)
                                AppUtils.showErrorSnackbar(this, sportConfig.getMaxMessages()[1]);
                            return false;
                        }

                        if (sportConfig.getTeamSize() - (team1Count + team2Count) == countUnfilledMinimums() &&
                                sportConfig.getMinCounts()[1] <= selectedCounts[1]) {
                            for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
                                if (sportConfig.getMinCounts()[i] > selectedCounts[i]) {
                                    if (mode == 1)
                                        AppUtils.showErrorSnackbar(this, sportConfig.getMinMessages()[i]);
                                    return false;
                                }
                            }
                        }

                        if (mode != 1) return true;

                        for (Player liveObjectCat2Player : cat2Players) {
                            if (liveObjectCat2Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat2Player.setSelected(true);
                                selectedCounts[1]++;
                                updateTeamCount(liveObjectCat2Player.getTeamShortName(), true);
                                usedCredits += Double.parseDouble(liveObjectCat2Player.getPlayerCredits());
                                break;
                            }
                        }
                    }
                break;

            // Same flow as case 0, on cat3Players and selectedCounts[2].
            case 2:

                    if (player.isSelected()) {

                        if (mode != 1) return false;

                        for (Player liveObjectCat3Player : cat3Players) {
                            if (liveObjectCat3Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat3Player.setSelected(false);
                                selectedCounts[2]--;
                                updateTeamCount(liveObjectCat3Player.getTeamShortName(), false);
                                usedCredits -= Double.parseDouble(liveObjectCat3Player.getPlayerCredits());
                                break;
                            }
                        }

                    } else {

                        if (selectedCounts[2] == sportConfig.getMaxCounts()[2]) {
                            if (mode == 1)
                                AppUtils.showErrorSnackbar(this, sportConfig.getMaxMessages()[2]);
                            return false;
                        }

                        if (sportConfig.getTeamSize() - (team1Count + team2Count) == countUnfilledMinimums() &&
                                sportConfig.getMinCounts()[2] <= selectedCounts[2]) {
                            for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
                                if (sportConfig.getMinCounts()[i] > selectedCounts[i]) {
                                    if (mode == 1)
                                        AppUtils.showErrorSnackbar(this, sportConfig.getMinMessages()[i]);
                                    return false;
                                }
                            }
                        }

                        if (mode != 1) return true;

                        for (Player liveObjectCat3Player : cat3Players) {
                            if (liveObjectCat3Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat3Player.setSelected(true);
                                selectedCounts[2]++;
                                updateTeamCount(liveObjectCat3Player.getTeamShortName(), true);
                                usedCredits += Double.parseDouble(liveObjectCat3Player.getPlayerCredits());
                                break;
                            }
                        }
                    }

                break;

            // Same flow as case 0, on cat4Players and selectedCounts[3].
            case 3:

                    if (player.isSelected()) {

                        if (mode != 1) return false;

                        for (Player liveObjectCat4Player : cat4Players) {
                            if (liveObjectCat4Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat4Player.setSelected(false);
                                selectedCounts[3]--;
                                updateTeamCount(liveObjectCat4Player.getTeamShortName(), false);
                                usedCredits -= Double.parseDouble(liveObjectCat4Player.getPlayerCredits());
                                break;
                            }
                        }

                    } else {

                        if (selectedCounts[3] == sportConfig.getMaxCounts()[3]) {
                            if (mode == 1)
                                AppUtils.showErrorSnackbar(this, sportConfig.getMaxMessages()[3]);
                            return false;
                        }

                        if (sportConfig.getTeamSize() - (team1Count + team2Count) == countUnfilledMinimums() &&
                                sportConfig.getMinCounts()[3] <= selectedCounts[3]) {
                            for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
                                if (sportConfig.getMinCounts()[i] > selectedCounts[i]) {
                                    if (mode == 1)
                                        AppUtils.showErrorSnackbar(this, sportConfig.getMinMessages()[i]);
                                    return false;
                                }
                            }
                        }

                        if (mode != 1) return true;

                        for (Player liveObjectCat4Player : cat4Players) {
                            if (liveObjectCat4Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat4Player.setSelected(true);
                                selectedCounts[3]++;
                                updateTeamCount(liveObjectCat4Player.getTeamShortName(), true);
                                usedCredits += Double.parseDouble(liveObjectCat4Player.getPlayerCredits());
                                break;
                            }
                        }
                    }
                break;

            // Same flow as case 0, on cat5Players and selectedCounts[4].
            case 4:

                    if (player.isSelected()) {

                        if (mode != 1) return false;

                        for (Player liveObjectCat5Player : cat5Players) {
                            if (liveObjectCat5Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat5Player.setSelected(false);
                                selectedCounts[4]--;
                                updateTeamCount(liveObjectCat5Player.getTeamShortName(), false);
                                usedCredits -= Double.parseDouble(liveObjectCat5Player.getPlayerCredits());
                                break;
                            }
                        }

                    } else {

                        if (selectedCounts[4] == sportConfig.getMaxCounts()[4]) {
                            if (mode == 1)
                                AppUtils.showErrorSnackbar(this, sportConfig.getMaxMessages()[4]);
                            return false;
                        }

                        if (sportConfig.getTeamSize() - (team1Count + team2Count) == countUnfilledMinimums() &&
                                sportConfig.getMinCounts()[4] <= selectedCounts[4]) {
                            for (int i = 0; i < sportConfig.getCategoryCount(); i++) {
                                if (sportConfig.getMinCounts()[i] > selectedCounts[i]) {
                                    if (mode == 1)
                                        AppUtils.showErrorSnackbar(this, sportConfig.getMinMessages()[i]);
                                    return false;
                                }
                            }
                        }

                        if (mode != 1) return true;

                        for (Player liveObjectCat5Player : cat5Players) {
                            if (liveObjectCat5Player.getPlayerId().equals(player.getPlayerId())) {
                                liveObjectCat5Player.setSelected(true);
                                selectedCounts[4]++;
                                updateTeamCount(liveObjectCat5Player.getTeamShortName(), true);
                                usedCredits += Double.parseDouble(liveObjectCat5Player.getPlayerCredits());
                                break;
                            }
                        }
                    }
                break;
        }

// ==========================================================
// UI UPDATE
// ==========================================================

        if (mode == 1) {

            // Only mode 1 redraws the counters and the Next state here; callers still redraw the
            // list and call refreshSelectableFlags, as onActivityResult does.
            updateSummary();

            if ((team1Count + team2Count) == sportConfig.getTeamSize()) {
                btnNext.setEnabled(true);
                btnNext.setCardBackgroundColor(getResources().getColor(R.color.green));
            } else {
                btnNext.setEnabled(false);
                btnNext.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
            }

            return true;
        }

        // Silent checks whose pos matches no case end here with false.
        return false;
    }

    /**
     * Handles results from the screens this activity starts. 101 and 102 come from
     * ChooseCaptainActivity, chosen in onNextClick by whether the action is JOIN_CONTEST: 101
     * passes the new TEAM_ID back to the caller and 102 reports result=true, and both then close
     * this screen. Request 106 applies the pending pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == RESULT_OK) {
            teamId = data.getExtras().getString("TEAM_ID");
            Intent intent = new Intent();
            intent.putExtra("TEAM_ID", teamId);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("result", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 106 && resultCode == RESULT_OK) {
            // Applied with mode 1, so a broken rule shows its snackbar and leaves state untouched;
            // the redraw and flag refresh run only when the method returns true.
            if (trySelectPlayer(pendingPlayer, pendingCategory, 1)) {
                playerAdapter.notifyDataSetChanged();
                refreshSelectableFlags();
            }
        }
    }

    // ========================= Actions =========================

    @Override
    public void onBackPressed() {
        // In the list view, back may ask for confirmation before leaving; in the preview it only
        // returns to the list.
        if (llPreview.getVisibility() == View.GONE) {

            String title, description, positive, negative;

            AppUtils.ConfirmListener confirmListener = new AppUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Goes to the superclass to close the screen; calling this class's
                    // onBackPressed again would just reopen the dialog.
                    CreateTeamActivity.super.onBackPressed();
                }
            };

            // Edit and clone always ask, even with nothing changed; a new team asks only when at
            // least one player in any of the five lists is picked.
            if (editTeam || cloneTeam) {
                title = getString(R.string.your_changes_will_be_lost);
                description = getString(R.string.are_you_sure_you_want_to_discard_your_changes);
                positive = getString(R.string.discard);
                negative = getString(R.string.no);
            } else {
                boolean isTeamStart = false;
                for (Player player : cat1Players) {
                    if (player.isSelected()) {
                        isTeamStart = true;
                        break;
                    }
                }

                if (!isTeamStart) {
                    for (Player player : cat2Players) {
                        if (player.isSelected()) {
                            isTeamStart = true;
                            break;
                        }
                    }
                }

                if (!isTeamStart) {
                    for (Player player : cat3Players) {
                        if (player.isSelected()) {
                            isTeamStart = true;
                            break;
                        }
                    }
                }

                if (!isTeamStart) {
                    for (Player player : cat4Players) {
                        if (player.isSelected()) {
                            isTeamStart = true;
                            break;
                        }
                    }
                }

                if (!isTeamStart) {
                    for (Player player : cat5Players) {
                        if (player.isSelected()) {
                            isTeamStart = true;
                            break;
                        }
                    }
                }

                if (!isTeamStart) {
                    // Nothing picked, so the screen closes at once with no dialog.
                    super.onBackPressed();
                    return;
                }

                title = getString(R.string.your_team_will_be_deleted);
                description = getString(R.string.are_you_sure_you_want_to_delete_your_team);
                positive = getString(R.string.delete);
                negative = getString(R.string.no);
            }
            // The listener closes the screen only on confirm; the negative choice leaves
            // everything as it was.
            AppUtils.showCustomDialog(this, title, description, positive, negative, confirmListener);
        } else {
            llPreview.setVisibility(View.GONE);
            llMain.setVisibility(View.VISIBLE);
            llTeamPreview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as pressing back in the preview: hides it and shows the list and the preview button
     * again.
     */
    @OnClick(R.id.img_cancel_preview)
    public void onCancelClick()
    {
        llPreview.setVisibility(View.GONE);
        llMain.setVisibility(View.VISIBLE);
        llTeamPreview.setVisibility(View.VISIBLE);
    }

    /**
     * The five tab cards map one-to-one to indexes 0 to 4 in selectCategory.
     */
    @OnClick(R.id.card_cat_1)
    public void onClickCat1() {

        selectCategory(0);
    }

    @OnClick(R.id.card_cat_2)
    public void onClickCat2() {

        selectCategory(1);
    }

    @OnClick(R.id.card_cat_3)
    public void onClickCat3() {

        selectCategory(2);
    }

    @OnClick(R.id.card_cat_4)
    public void onClickCat4() {

        selectCategory(3);
    }

    @OnClick(R.id.card_cat_5)
    public void onClickCat5() {

        selectCategory(4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Captured before any theming so onResume can pass it with the game type current at that
        // time.
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Runs before setContentView, so anything it changes about the theme is in place when the
        // layout is inflated.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");

        setContentView(R.layout.activity_create_team);

        // Binding has to come before every use of the bound fields below; onDestroy releases it
        // through unbinder.
        unbinder = ButterKnife.bind(this);

        setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.create_team)));

        // Views are grouped in category order so setupCategoryViews can index them alongside
        // sportConfig.
        catTitleViews = new TextView[]{txtCat1, txtCat2, txtCat3, txtCat4, txtCat5};
        previewTitles = new TextView[]{txtPreviewCat1, txtPreviewCat2, txtPreviewCat3, txtPreviewCat4, txtPreviewCat5};
        catIcons = new ImageView[]{imgCat1, imgCat2, imgCat3, imgCat4, imgCat5};
        catLayouts = new RelativeLayout[]{rlCat1, rlCat2, rlCat3, rlCat4, rlCat5};

        // Built from the same five list objects, so filling categoryLists fills cat1Players to
        // cat5Players; the raw array type is why refreshSelectableFlags casts each item to Player.
        categoryLists = new ArrayList[]{cat1Players, cat2Players, cat3Players, cat4Players, cat5Players};
        previewLayouts = new LinearLayout[]{llPreviewCat1,llPreviewCat2,llPreviewCat3,llPreviewCat4,llPreviewCat5};
        // Five zeros, one per possible category, whatever getCategoryCount returns.
        selectedCounts = new Integer[]{0, 0, 0, 0, 0};

        // Set before either fetch starts, since the reply handlers read it.
        this.sportConfig = createTypeHandler();

        // The background is chosen by the selected game id "1" to "4"; any other value keeps the
        // layout's own background.
        if(prefs.getSelectedGame().equalsIgnoreCase("1"))
            llBg.setBackground(getResources().getDrawable(R.drawable.cricket_bg));
        else if (prefs.getSelectedGame().equalsIgnoreCase("2"))
            llBg.setBackground(getResources().getDrawable(R.drawable.football_bg));
        else if (prefs.getSelectedGame().equalsIgnoreCase("3"))
            llBg.setBackground(getResources().getDrawable(R.drawable.kabaddi_bg));
        else if (prefs.getSelectedGame().equalsIgnoreCase("4"))
            llBg.setBackground(getResources().getDrawable(R.drawable.basketball_bg));



        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");

            txtStatus.setText(R.string.status_title);

            matchId = match.getMatchId();
            team1.setText(match.getTeam1Name());
            team2.setText(match.getTeam2Name());
            // startCountdown parses this later; if it is not a number, that method catches the
            // error and no countdown runs.
            matchStartTime = match.getMatchStartTime();

            Picasso
                    .with(this)
                    .load("https://fantasy.example/uploads/team/" + match.getTeam1Logo())
                    .into(imgTeam1);

            Picasso
                    .with(this)
                    .load("https://fantasy.example/uploads/team/" + match.getTeam2Logo())
                    .into(imgTeam2);

            // ShareText.team1Color and ShareText.team2Color hold the team 1 and team 2 colours
            // used for dots and preview cards. If a colour code fails to parse, the values already
            // held there stay.
            try {
                ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
                ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // && binds tighter than ||, so the share button hides when the action is JOIN_CONTEST or
        // when the user isn't logged in.
        if (getIntent().getAction() != null && getIntent().getAction().equals("JOIN_CONTEST") || !prefs.isLoggedIn()) {
            ivAddShare.setVisibility(View.GONE);
        } else {
            ivAddShare.setVisibility(View.VISIBLE);
        }

        timer.setTextColor(getResources().getColor(R.color.red));

        teamId = getIntent().getStringExtra("TEAM_ID");

        editTeam = getIntent().getBooleanExtra("EDIT", false);
        cloneTeam = getIntent().getBooleanExtra("CLONE", false);

        // The dots use the colours as they stand after the parse attempt above.
        imgDotTeam1.setBackgroundColor(ShareText.team1Color);
        imgDotTeam2.setBackgroundColor(ShareText.team2Color);

        // Next starts disabled; only a loaded edit list or a mode-1 pick that completes the squad
        // turns it on.
        btnNext.setEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Draws the empty state, zero per category and the full budget left, before any reply
        // arrives.
        updateSummary();

        // With no network nothing is fetched and every list stays empty.
        if (editTeam || cloneTeam) {
            if (isNetworkAvailable(true)) {
                fetchEditPlayerList();
            }
        } else {
            if (AppUtils.isNetworkAvailable(this, true)) {
                fetchPlayerList();
            }
        }

        // Runs right after the fetch is queued; the reply arrives later on the main thread, after
        // the tabs are labelled.
        setupCategoryViews();

    }

    /**
     * Tapping the active column flips the direction and turns the arrow to 180 degrees, and
     * tapping again returns it to 0. Tapping a new column makes it active in the default
     * direction. Only the list on show is re-sorted.
     */
    @OnClick(R.id.ll_sort_credits)
    public void onCreditsClick() {

        if (imgShortCredits.getVisibility() == View.VISIBLE) {
            imgShortCredits.setRotation(sortAscending ? 180 : 0);
            sortAscending = !sortAscending;
        } else {
            imgShortCredits.setRotation(0);
            sortAscending = true;
            highlightSortIcon(imgShortCredits, txtShortCredits);
        }

        sortByCredits();
        playerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before unbinding, so no tick or finish runs after the views
        // are released.
        super.onDestroy();

        if (matchCountdown != null) {
            matchCountdown.cancel();
        }
        unbinder.unbind();
    }

    /**
     * Runs a six-step spotlight tour: the first and third category tabs, the points and credit
     * views of the first list row, the players-picked counter and the credits counter. Each step
     * shows only its own llStep panel in one shared overlay, and Skip closes the tour and stores
     * the flags for later guide steps.
     */
    @OnClick(R.id.iv_guide)
    public void onGuideClick() {

        // Waits for the next layout pass of the first tab so the views the targets point at have
        // positions on screen.
        findViewById(R.id.card_cat_1).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Remove the listener before proceeding
                findViewById(R.id.card_cat_1).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Stored as soon as the tour begins, so fetchPlayerList won't start it by itself
                // again even if the user leaves partway.
                prefs.putAppFlag("GUIDE_STEP_2_1", true);
                // Brings the first player to the top so the first visible row, used by the third
                // and fourth targets, is that player.
                recyclerView.getLayoutManager().scrollToPosition(0);

                // One overlay view serves all six targets; each target's start handler switches
                // which step panel is visible.
                View step1 = getLayoutInflater().inflate(R.layout.layout_spotlight_step_2_1, null);
                step1.findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spotlightSequence.closeSpotlight();
                        prefs.putAppFlag("GUIDE_STEP_2_2", true);
                        prefs.putAppFlag("GUIDE_STEP_3", true);
                    }
                });

                CustomTarget target1 = new CustomTarget.Builder(CreateTeamActivity.this)
                        .setPoint(findViewById(R.id.card_cat_1))
                        .setOverlay(step1)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                step1.findViewById(R.id.llStep1).setVisibility(View.VISIBLE);
                                step1.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep6).setVisibility(View.INVISIBLE);

                                // Each step moves on by itself after 2000 ms through the shared
                                // spotlightSequence field, which is assigned before start() so it
                                // is set when these run.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlightSequence.next();
                                    }
                                }, 2000);
                            }
                        }).build();

                CustomTarget target2 = new CustomTarget.Builder(CreateTeamActivity.this)
                        .setPoint(findViewById(R.id.card_cat_3))
                        .setOverlay(step1)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                step1.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep2).setVisibility(View.VISIBLE);
                                step1.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep6).setVisibility(View.INVISIBLE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlightSequence.next();
                                    }
                                }, 2000);
                            }
                        }).build();

                // Needs at least one laid-out row in the list, since getChildAt(0) is dereferenced
                // to find the target.
                CustomTarget target3 = new CustomTarget.Builder(CreateTeamActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_points))
                        .setOverlay(step1)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                step1.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep3).setVisibility(View.VISIBLE);
                                step1.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep6).setVisibility(View.INVISIBLE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlightSequence.next();
                                    }
                                }, 2000);
                            }
                        }).build();

                CustomTarget target4 = new CustomTarget.Builder(CreateTeamActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_credit))
                        .setOverlay(step1)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                step1.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep4).setVisibility(View.VISIBLE);
                                step1.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep6).setVisibility(View.INVISIBLE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlightSequence.next();
                                    }
                                }, 2000);
                            }
                        }).build();

                CustomTarget target5 = new CustomTarget.Builder(CreateTeamActivity.this)
                        .setPoint(totalPlayerSelected)
                        .setOverlay(step1)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                step1.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep5).setVisibility(View.VISIBLE);
                                step1.findViewById(R.id.llStep6).setVisibility(View.INVISIBLE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlightSequence.next();
                                    }
                                }, 2000);
                            }
                        }).build();


                CustomTarget target6 = new CustomTarget.Builder(CreateTeamActivity.this)
                        .setPoint(creditCount)
                        .setOverlay(step1)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                step1.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                step1.findViewById(R.id.llStep6).setVisibility(View.VISIBLE);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlightSequence.next();
                                    }
                                }, 2000);
                            }
                        }).build();

                //Setup all targets
                spotlightSequence = Spotlight.with(CreateTeamActivity.this)
                        .setOverlayColor(R.color.background)
                        .setDuration(100L)
                        .setClosedOnTouchedOutside(false)
                        .setAnimation(new DecelerateInterpolator(2f))
                        .setTargets(new CustomTarget[]{target1, target2, target3, target4, target5, target6});

                // With closing on outside taps turned off, the Skip button and the timed steps are
                // the only ways through the tour.
                spotlightSequence.start();

            }
        });
    }

    /**
     * Collects picked players category by category into one list, with NumberOfPlayers holding
     * where each block starts. Example with 1, 4, 2, 4 and 0 picks: starts 0, 1, 5, 7 and 11.
     */
    @OnClick(R.id.card_next)
    public void onNextClick() {

        ArrayList<Player> selectedPlayers = new ArrayList<>();
        NumberOfPlayers numberOfPlayers = new NumberOfPlayers();

        // Each NumberOfCatN holds the list index where that category's players start.
        numberOfPlayers.NumberOfCat1 = 0;
        for (Player liveObjectCat1Player : cat1Players) {
            if (liveObjectCat1Player.isSelected()) {
                selectedPlayers.add(liveObjectCat1Player);
            }
        }
        numberOfPlayers.NumberOfCat2 = selectedPlayers.size();


        for (Player liveObjectCat2Player : cat2Players) {
            if (liveObjectCat2Player.isSelected()) {
                selectedPlayers.add(liveObjectCat2Player);
            }
        }
        numberOfPlayers.NumberOfCat3 = selectedPlayers.size();

        for (Player liveObjectCat3Player : cat3Players) {
            if (liveObjectCat3Player.isSelected()) {
                selectedPlayers.add(liveObjectCat3Player);
            }
        }
        numberOfPlayers.NumberOfCat4 = selectedPlayers.size();


        for (Player liveObjectCat4Player : cat4Players) {
            if (liveObjectCat4Player.isSelected()) {
                selectedPlayers.add(liveObjectCat4Player);
            }
        }
        numberOfPlayers.NumberOfCat5 = selectedPlayers.size();


        for (Player liveObjectCat5Player : cat5Players) {
            if (liveObjectCat5Player.isSelected()) {
                selectedPlayers.add(liveObjectCat5Player);
            }
        }


        // Starts from the launch extras, so whatever the caller passed, such as MATCH_MODEL or
        // EDIT, goes on to the next screen too.
        Bundle bundle = getIntent().getExtras();
        bundle.putParcelableArrayList("PLAYER_LIST", selectedPlayers);
        bundle.putParcelable("NUMBER_OF_PLAYERS", numberOfPlayers);
        // The request code records which kind of launch this was, so onActivityResult can choose
        // between passing back a TEAM_ID and reporting result=true.
        if (getIntent().getAction() != null && getIntent().getAction().equals("JOIN_CONTEST"))
            startActivityForResult(new Intent(this, ChooseCaptainActivity.class).putExtras(bundle), 101);
        else
            startActivityForResult(new Intent(this, ChooseCaptainActivity.class).putExtras(bundle), 102);
    }

    /**
     * Same toggle as the credits column, on names; String.compareTo is case-sensitive, so A to Z
     * puts all upper-case initials before lower-case ones.
     */
    @OnClick(R.id.ll_sort_player)
    public void onPlayerClick() {

        if (imgShortPlayer.getVisibility() == View.VISIBLE) {
            imgShortPlayer.setRotation(sortAscending ? 180 : 0);
            sortAscending = !sortAscending;
        } else {
            imgShortPlayer.setRotation(0);
            sortAscending = true;
            highlightSortIcon(imgShortPlayer, txtShortPlayer);
        }

        sortByName();
        playerAdapter.notifyDataSetChanged();
    }

    /**
     * Same toggle, on earned points, highest first by default.
     */
    @OnClick(R.id.ll_sort_points)
    public void onPointsClick() {

        if (imgShortPoints.getVisibility() == View.VISIBLE) {
            imgShortPoints.setRotation(sortAscending ? 180 : 0);
            sortAscending = !sortAscending;
        } else {
            imgShortPoints.setRotation(0);
            sortAscending = true;
            highlightSortIcon(imgShortPoints, txtShortPoints);
        }

        sortByPoints();
        playerAdapter.notifyDataSetChanged();
    }

    /**
     * Refuses with a toast when all five counts are zero; otherwise switches to the preview and
     * rebuilds each row.
     */
    @OnClick(R.id.ll_team_preview)
    public void onPreviewClick() {

        if (selectedCounts[0] <= 0 && selectedCounts[1] <= 0 && selectedCounts[2] <= 0&& selectedCounts[3] <= 0&& selectedCounts[4] <= 0) {
            Toast.makeText(this, R.string.please_select_your_team_players, Toast.LENGTH_SHORT).show();
            return;
        }

        llPreview.setVisibility(View.VISIBLE);
        llMain.setVisibility(View.GONE);
        llTeamPreview.setVisibility(View.GONE);

        // Rows are cleared first so opening the preview again doesn't stack duplicate cards.
        llPreviewCat1.removeAllViews();
        llPreviewCat2.removeAllViews();
        llPreviewCat3.removeAllViews();
        llPreviewCat4.removeAllViews();
        llPreviewCat5.removeAllViews();

        // add each selected player to its category's preview row.
        for (Player player : cat1Players) {
            if (player.isSelected())
                addPreviewPlayer(player, llPreviewCat1);
        }
        for (Player player : cat2Players) {
            if (player.isSelected())
                addPreviewPlayer(player, llPreviewCat2);
        }
        for (Player player : cat3Players) {
            if (player.isSelected())
                addPreviewPlayer(player, llPreviewCat3);
        }
        for (Player player : cat4Players) {
            if (player.isSelected())
                addPreviewPlayer(player, llPreviewCat4);
        }
        for (Player player : cat5Players) {
            if (player.isSelected())
                addPreviewPlayer(player, llPreviewCat5);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guests see the progress banner, coloured so the select-match label is green and the
        // create-team label gold; logged-in users have it hidden.
        if (!prefs.isLoggedIn()) {
            llGuest.setVisibility(View.VISIBLE);
            iv1.setColorFilter(getResources().getColor(R.color.green));

            tv1.setTextColor(getResources().getColor(R.color.white));
            view1.setBackgroundColor(getResources().getColor(R.color.gold));

            iv2.setColorFilter(getResources().getColor(R.color.gold));
            tv2.setTextColor(getResources().getColor(R.color.primaryTextColor));
            tvSelectMatch.setTextColor(getResources().getColor(R.color.green));
            tvCreateTeam.setTextColor(getResources().getColor(R.color.gold));

        } else {
            llGuest.setVisibility(View.GONE);
        }

        // Runs on every resume with both the game type from onCreate and the current one, so a
        // change made while away reaches applyTheme here.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * The button opening this dialog is shown only to logged-in users outside a JOIN_CONTEST
     * launch, as set in onCreate.
     */
    @OnClick(R.id.iv_add_share)
    public void onSharedTeamClick() {
        new DialogTeamSharedCode(this).show();
    }

    /**
     * Same toggle, on team name, A to Z by default.
     */
    @OnClick(R.id.ll_sort_team)
    public void onTeamClick() {

        if (imgShortTeam.getVisibility() == View.VISIBLE) {
            imgShortTeam.setRotation(sortAscending ? 180 : 0);
            sortAscending = !sortAscending;
        } else {
            imgShortTeam.setRotation(0);
            sortAscending = true;
            highlightSortIcon(imgShortTeam, txtShortTeam);
        }

        sortByTeamName();
        playerAdapter.notifyDataSetChanged();
    }

    /**
     * Makes one category the tab on show: every tab's highlight is cleared, then pos gets the
     * highlight, its pick hint and a new adapter over its list. A pos outside 0 to 4 clears every
     * highlight and keeps the old adapter.
     */
    private void selectCategory(int pos) {

        // Set first because the sort at the end goes through getCurrentList, which reads this.
        selectedCategory = pos;

        rlCircleCat1.setBackground(null);
        rlCircleCat2.setBackground(null);
        rlCircleCat3.setBackground(null);
        rlCircleCat4.setBackground(null);
        rlCircleCat5.setBackground(null);
        txtCat1.setBackground(null);
        txtCat2.setBackground(null);
        txtCat3.setBackground(null);
        txtCat4.setBackground(null);
        txtCat5.setBackground(null);

        txtCat1.setTextColor(getResources().getColor(R.color.primaryTextColor));
        txtCat2.setTextColor(getResources().getColor(R.color.primaryTextColor));
        txtCat3.setTextColor(getResources().getColor(R.color.primaryTextColor));
        txtCat4.setTextColor(getResources().getColor(R.color.primaryTextColor));
        txtCat5.setTextColor(getResources().getColor(R.color.primaryTextColor));

        txtCountCat1.setBackgroundResource(R.drawable.circle_filled_accent);
        txtCountCat2.setBackgroundResource(R.drawable.circle_filled_accent);
        txtCountCat3.setBackgroundResource(R.drawable.circle_filled_accent);
        txtCountCat4.setBackgroundResource(R.drawable.circle_filled_accent);
        txtCountCat5.setBackgroundResource(R.drawable.circle_filled_accent);

        switch (pos) {

            case 0:

                    rlCircleCat1.setBackgroundResource(R.drawable.circle);
                    txtCat1.setBackgroundResource(R.drawable.round_corner_rect_primary);
                    txtCat1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    txtCountCat1.setBackgroundResource(R.drawable.circle_filled_primary);

                    txtPickPlayerInfo.setText(sportConfig.getPickInfos()[0]);

                    playerAdapter = new PlayerListAdapter(CreateTeamActivity.this , cat1Players , 0 , matchId);
                    recyclerView.setAdapter(playerAdapter);

                break;

            case 1:
                    rlCircleCat2.setBackgroundResource(R.drawable.circle);
                    txtCat2.setBackgroundResource(R.drawable.round_corner_rect_primary);
                    txtCountCat2.setBackgroundResource(R.drawable.circle_filled_primary);
                    txtCat2.setTextColor(getResources().getColor(R.color.colorPrimary));

                    txtPickPlayerInfo.setText(sportConfig.getPickInfos()[1]);

                    playerAdapter = new PlayerListAdapter(CreateTeamActivity.this, cat2Players, 1, matchId);
                    recyclerView.setAdapter(playerAdapter);

                break;

            case 2:
                    rlCircleCat3.setBackgroundResource(R.drawable.circle);
                    txtCountCat3.setBackgroundResource(R.drawable.circle_filled_primary);
                    txtCat3.setBackgroundResource(R.drawable.round_corner_rect_primary);
                    txtCat3.setTextColor(getResources().getColor(R.color.colorPrimary));

                    txtPickPlayerInfo.setText(sportConfig.getPickInfos()[2]);

                    playerAdapter = new PlayerListAdapter(CreateTeamActivity.this, cat3Players, 2, matchId);
                    recyclerView.setAdapter(playerAdapter);

                break;

            case 3:

                    rlCircleCat4.setBackgroundResource(R.drawable.circle);
                    txtCat4.setBackgroundResource(R.drawable.round_corner_rect_primary);
                    txtCountCat4.setBackgroundResource(R.drawable.circle_filled_primary);
                    txtCat4.setTextColor(getResources().getColor(R.color.colorPrimary));

                    txtPickPlayerInfo.setText(sportConfig.getPickInfos()[3]);

                    playerAdapter = new PlayerListAdapter(CreateTeamActivity.this, cat4Players, 3, matchId);
                    recyclerView.setAdapter(playerAdapter);

                break;

            case 4:

                    rlCircleCat5.setBackgroundResource(R.drawable.circle);
                    txtCat5.setBackgroundResource(R.drawable.round_corner_rect_primary);
                    txtCountCat5.setBackgroundResource(R.drawable.circle_filled_primary);
                    txtCat5.setTextColor(getResources().getColor(R.color.colorPrimary));

                    txtPickPlayerInfo.setText(sportConfig.getPickInfos()[4]);

                    playerAdapter = new PlayerListAdapter(CreateTeamActivity.this, cat5Players, 4, matchId);
                    recyclerView.setAdapter(playerAdapter);

                break;
        }

        // Re-applies whichever sort has a visible arrow; with none visible, as at first load,
        // credits are used, highest first while sortAscending is true.
        if(imgShortPlayer.getVisibility() == View.VISIBLE)
            sortByName();
        else if(imgShortTeam.getVisibility() == View.VISIBLE)
            sortByTeamName();
        else if(imgShortPoints.getVisibility() == View.VISIBLE)
            sortByPoints();
        else
            sortByCredits();

        if(playerAdapter != null)
            playerAdapter.notifyDataSetChanged();
    }

    /**
     * The countdown runs for matchStartTime minus server time, in seconds, times 1000. Example: a
     * start of 1000360 and a server time of 1000000 give 360 s, so the first tick shows 00h 06m
     * 00s. A past start gives zero or less, and CountDownTimer then goes straight to onFinish.
     */
    private void startCountdown() {
        try {
            // Any earlier timer is cancelled so repeated fetches never leave two timers writing
            // the label.
            if (matchCountdown != null) {
                matchCountdown.cancel();
            }

            long startTime = Long.parseLong(matchStartTime);
            long endTime = (startTime - ShareText.lastTime) * 1000;
            matchCountdown = new CountDownTimer(endTime, 1000) {
                @Override
                public void onTick(long l) {
                    // Hours are total hours, not wrapped at 24, so a match three days away shows
                    // 72h; minutes and seconds are the remainders.
                    String time = String.format("%02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toHours(l),
                            TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                            TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));

                    // Unbinding in onDestroy nulls the bound views, hence the null checks in both
                    // callbacks.
                    if (timer != null)
                        timer.setText(time);
                }

                @Override
                public void onFinish() {
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        AppUtils.showConfirmDialog(CreateTeamActivity.this, "", getString(R.string.time_up_for_current_match), new AppUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(CreateTeamActivity.this, MainActivity.class));
                                // Closes this activity and the ones below it in the task, leaving
                                // the freshly started MainActivity.
                                finishAffinity();
                            }
                        });
                    }
                }
            }.start();
        } catch (Exception e) {
            // A missing or non-numeric matchStartTime ends up here and the countdown does not run.
            e.printStackTrace();
        }
    }

    /**
     * Matches the short name against team 1, then team 2, ignoring case; a name that matches
     * neither changes no count.
     */
    private void updateTeamCount(String teamShortName, boolean isAdded) {
        if (teamShortName.equalsIgnoreCase(match.getTeam1Name())) {
            if (isAdded)
                team1Count++;
            else
                team1Count--;
        } else if (teamShortName.equalsIgnoreCase(match.getTeam2Name())) {
            if (isAdded)
                team2Count++;
            else
                team2Count--;
        }
    }

    // ========================= UI regions =========================

    private void updateSummary() {
        // category counters, team counts, total and remaining credits.
        txtCountCat1.setText(String.valueOf(selectedCounts[0]));
        txtCountCat2.setText(String.valueOf(selectedCounts[1]));
        txtCountCat3.setText(String.valueOf(selectedCounts[2]));
        txtCountCat4.setText(String.valueOf(selectedCounts[3]));
        txtCountCat5.setText(String.valueOf(selectedCounts[4]));

        team1PlayerCount.setText(String.valueOf(team1Count));
        team2PlayerCount.setText(String.valueOf(team2Count));

        team1Name.setText(match.getTeam1Name());
        team2Name.setText(match.getTeam2Name());

        // Shown as picked/size, for example "7/11" with a team size of 11.
        totalPlayerSelected.setText((team1Count + team2Count) + "/" + sportConfig.getTeamSize());

        // Remaining credits out of the fixed 100 budget, the same total canAffordCredits checks
        // against.
        creditCount.setText(AppUtils.formatAmount(100 - usedCredits) + "/100");
    }

    // Shows the category tabs and preview rows the current sport uses.
    private void setupCategoryViews() {

        // Only the first getCategoryCount tabs and preview rows are made visible and labelled;
        // those beyond it are left as the layout defines them.
        for (int i = 0; i < sportConfig.getCategoryCount(); i++) {

            catLayouts[i].setVisibility(View.VISIBLE);
            catTitleViews[i].setText(sportConfig.getCategoryTitles()[i]);
            previewTitles[i].setText(sportConfig.getPreviewTitles()[i]);
            catIcons[i].setImageResource(sportConfig.getCategoryIcons()[i]);

            previewTitles[i].setVisibility(View.VISIBLE);
            previewLayouts[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts the list on show in place. While sortAscending is true the higher credit comes first,
     * so 9.5, 8 and 10 become 10, 9.5, 8; false reverses this. Equal credits compare as 0, and
     * Collections.sort is stable, so ties keep their earlier order.
     */
    private void sortByCredits() {
        Collections.sort(getCurrentList(), new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                if (sortAscending) {
                    if (Double.parseDouble(o1.getPlayerCredits()) > Double.parseDouble(o2.getPlayerCredits())) return -1;
                    if (Double.parseDouble(o1.getPlayerCredits()) < Double.parseDouble(o2.getPlayerCredits())) return 1;
                } else {
                    if (Double.parseDouble(o1.getPlayerCredits()) < Double.parseDouble(o2.getPlayerCredits())) return -1;
                    if (Double.parseDouble(o1.getPlayerCredits()) > Double.parseDouble(o2.getPlayerCredits())) return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Swapping the operands of compareTo turns A to Z into Z to A.
     */
    private void sortByName() {
        Collections.sort(getCurrentList(), new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                if (sortAscending) return o1.getPlayerName().compareTo(o2.getPlayerName());
                return o2.getPlayerName().compareTo(o1.getPlayerName());
            }
        });
    }

    /**
     * Earned points are parsed as doubles on each comparison, highest first while sortAscending is
     * true.
     */
    private void sortByPoints() {
        Collections.sort(getCurrentList(), new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                if (sortAscending) {
                    if (Double.parseDouble(o1.getEarnedPoints()) > Double.parseDouble(o2.getEarnedPoints())) return -1;
                    if (Double.parseDouble(o1.getEarnedPoints()) < Double.parseDouble(o2.getEarnedPoints())) return 1;
                } else {
                    if (Double.parseDouble(o1.getEarnedPoints()) < Double.parseDouble(o2.getEarnedPoints())) return -1;
                    if (Double.parseDouble(o1.getEarnedPoints()) > Double.parseDouble(o2.getEarnedPoints())) return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Orders by the team name, not the short name that team counting and card colours use.
     */
    private void sortByTeamName() {
        Collections.sort(getCurrentList(), new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                if (sortAscending) return o1.getTeamName().compareTo(o2.getTeamName());
                return o2.getTeamName().compareTo(o1.getTeamName());
            }
        });
    }

    /**
     * Always highest credit first, whatever sortAscending holds; the fetch handlers use it so each
     * category starts in that order.
     */
    private void sortListByCredits(ArrayList<Player> list) {
        Collections.sort(list, new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                if (Double.parseDouble(o1.getPlayerCredits()) > Double.parseDouble(o2.getPlayerCredits())) return -1;
                if (Double.parseDouble(o1.getPlayerCredits()) < Double.parseDouble(o2.getPlayerCredits())) return 1;
                return 0;
            }
        });
    }
}

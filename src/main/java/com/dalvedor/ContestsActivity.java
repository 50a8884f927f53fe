/*
 * Shows the contests for one match and carries a user from picking a contest to joining it. The
 * match comes from the intent or from loadMatchInfo, and bindMatch then starts a countdown against
 * server time and calls loadContests. loadContests refills the lists the adapter shares and
 * re-sorts them by whichever sort arrow is visible. A join starts in checkJoinEligibility, which
 * sends the user to the profile, login, create-team or team-picker screen, and onActivityResult
 * resumes with a team id. A paid entry then goes through fetchWalletDeduction, and a free one
 * zeroes walletDeduction and calls joinLeague directly; selectedContest, teamId, walletDeduction
 * and cashBackApplicable are fields shared across these asynchronous steps, so each must be set
 * before the step that reads it.
 */
package com.dalvedor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dalvedor.adapter.ContestAdapter;
import com.dalvedor.dialog.DialogJoinContest;
import com.dalvedor.dialog.DialogTeamSharedCode;
import com.dalvedor.model.ContestListModel;
import com.dalvedor.model.JoinLeagueModel;
import com.dalvedor.model.MatchInfoModel;
import com.dalvedor.model.MyTeamModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.WalletDeductionModel;
import com.dalvedor.model.WalletDetailModel;
import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;
import com.dalvedor.model.vo.Match;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;

import com.takusemba.spotlight.target.CustomTarget;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.state.ShareText;

/**
 * ButterKnife binds the views in onCreate and unbinds them in onDestroy, which sets the bound
 * fields back to null; that is why a few callbacks below check views such as timer or
 * swipeRefreshLayout for null.
 */
public class ContestsActivity extends BaseActivity {
    private Unbinder unbinder;
    private Integer gameTypeAtCreate;
    /**
     * Kept in a field so the Add Cash button inside the dialog can dismiss the dialog that holds
     * it; it is replaced each time showWalletDetails succeeds.
     */
    private AlertDialog walletDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_wallet)
    ImageView imgWallet;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_empty_view)
    TextView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Of the four sort arrows, the visible one marks the active sort key; highlightTab keeps one
     * visible, and applyContestList and the sort handlers read that visibility rather than a
     * separate field.
     */
    @BindView(R.id.img_winnings)
    ImageView imgWinnings;
    @BindView(R.id.img_teams)
    ImageView imgTeams;
    @BindView(R.id.img_winners)
    ImageView imgWinners;
    @BindView(R.id.img_entry)
    ImageView imgEntry;
    @BindView(R.id.txt_winnings)
    TextView txtWinnings;
    @BindView(R.id.txt_teams)
    TextView tvTeams;
    @BindView(R.id.txt_winners)
    TextView txtWinners;
    @BindView(R.id.txt_entry)
    TextView txtEntry;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.img_team1)
    ImageView imgTeam1;
    @BindView(R.id.img_team2)
    ImageView imgTeam2;
    @BindView(R.id.txt_team_1)
    TextView team1;
    @BindView(R.id.txt_team_2)
    TextView team2;
    @BindView(R.id.txt_timer)
    TextView timer;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.txt_my_teams)
    TextView myTeams;
    @BindView(R.id.txt_joined_contest)
    TextView joinedContest;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_guest)
    LinearLayout llGuest;
    @BindView(R.id.ll_create_team_code)
    LinearLayout llCreateTeamCode;
    @BindView(R.id.ll_team_join)
    LinearLayout llTeamJoin;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_broadcast)
    RelativeLayout rlBroadcast;
    @BindView(R.id.tv_broadcast)
    TextView tvBroadcast;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_create_team)
    TextView tvCreateTeam;
    @BindView(R.id.tv_select_match)
    TextView tvSelectMatch;
    @BindView(R.id.tv_join_contest)
    TextView tvJoinContest;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    /**
     * Held in a field so the Skip button and the timed steps built in onGuideClick can reach the
     * running tour.
     */
    Spotlight spotlight;
    ContestAdapter contestAdapter;
    /**
     * contests and freeEntries are the same list objects handed to ContestAdapter in onCreate;
     * they are refilled in place with clear and addAll and never reassigned, so the adapter keeps
     * seeing the current data.
     */
    ArrayList<Contest> contests;
    ArrayList<FreeEntryList> freeEntries;
    /**
     * One direction flag shared by all four sort keys; choosing a new key resets it to true. While
     * it is true the comparators put larger values first.
     */
    private boolean ascending = true;
    /**
     * matchStartTime is a whole-second timestamp string from which startCountdown subtracts server
     * time; matchId stays empty until bindMatch or the intent sets it; teamId comes from saveTeam
     * or a team screen's result and is what joinLeague sends.
     */
    private String matchStartTime, matchId = "", categoryId, teamId;
    private Match match;
    private CountDownTimer countDownTimer;
    /**
     * Filled only on the guest-login path, from the intent's PLAYER_LIST, and read by
     * buildTeamJson.
     */
    private ArrayList<Player> selectedPlayers = new ArrayList<>();
    /**
     * Set when a guest comes back from login on this screen; onBackPressed then goes to a fresh
     * MainActivity instead of the previous screen.
     */
    private boolean playersLoaded;
    /**
     * The contest the current join or invite flow is about. checkJoinEligibility and openInvite
     * set it, and every later asynchronous step reads its id and entry fee.
     */
    private Contest selectedContest;
    /**
     * Set from the wallet deduction response and sent with every joinLeague call.
     */
    private int cashBackApplicable = 0;
    /**
     * The three deduction amounts sent by joinLeague. Free contests set all three to 0 before
     * joining; paid ones take them from fetchWalletDeduction.
     */
    private WalletDeductionModel.Data walletDeduction = new WalletDeductionModel.Data();
    /**
     * Filled by buildTeamJson; saveTeam reads their pictures and names, so both must be non-null
     * before saveTeam runs.
     */
    private Player captainPlayer, viceCaptainPlayer;
    /**
     * Role counts sent by saveTeam, one per entry of createTypeHandler().getRoleIds(); they start
     * at 0 and buildTeamJson adds to them.
     */
    private int wicketKeeperCount, batterCount, allRounderCount, bowlerCount, otherRoleCount;
    /**
     * Kept in a field so the join card inside the sheet can dismiss it before joinLeague is called
     * again.
     */
    private BottomSheetDialog bottomSheet;

    /**
     * Turns selectedPlayers into the JSON team body and the role counts, then hands off to
     * saveTeam. Each player becomes one object holding captain and vice-captain as the strings "1"
     * or "0", its id and its team names; if several players carry the same flag, the last one wins
     * the captain field. A role is compared as a string, ignoring case, with the first five role
     * ids, and a role equal to none of them is not counted. A JSONException stops the work before
     * saveTeam, so nothing is sent.
     */
    private void buildTeamJson() {
        try {
            JSONArray teamJson = new JSONArray();
            for (Player player : selectedPlayers) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_captain", player.isCaptain() ? "1" : "0");
                jsonObject.put("is_vice_captain", player.isViceCaptain() ? "1" : "0");
                jsonObject.put("player_id", player.getPlayerId());
                jsonObject.put("team_short_name", player.getTeamShortName());
                jsonObject.put("team_name", player.getTeamName());
                teamJson.put(jsonObject);
                if (player.isCaptain()) captainPlayer = player;
                if (player.isViceCaptain()) viceCaptainPlayer = player;

                // Count players per role, in the order of the configured role codes
                if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[0])))
                    wicketKeeperCount++;
                else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[1])))
                    batterCount++;
                else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[2])))
                    allRounderCount++;
                else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[3])))
                    bowlerCount++;
                else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[4])))
                    otherRoleCount++;
            }

            // Called once, after the whole array is built, so the role counts and captain fields
            // that saveTeam reads are complete.
            saveTeam(teamJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes one sort tab active. It hides all four arrows and greys all four labels, then shows
     * the chosen arrow and paints its label in the theme's colorPrimary. That colour is resolved
     * at run time, so it follows whichever game-type theme applyTheme set.
     */
    private void highlightTab(ImageView imageView, TextView textView) {
        imgWinnings.setVisibility(View.INVISIBLE);
        imgTeams.setVisibility(View.INVISIBLE);
        imgWinners.setVisibility(View.INVISIBLE);
        imgEntry.setVisibility(View.INVISIBLE);
        txtWinnings.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        tvTeams.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        txtWinners.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        txtEntry.setTextColor(getResources().getColor(R.color.secondaryTextColor));
        imageView.setVisibility(View.VISIBLE);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int color = typedValue.data;
        textView.setTextColor(color);
    }

    /**
     * Fetches the contests for one match and category and drives most of the screen from the
     * answer. showLoader is true only for the refresh icon; the first load, swipe refresh and the
     * reload after a join pass false. A null body, as Retrofit gives for an HTTP error status,
     * throws inside the try and is only printed, after the progress has already been dismissed.
     */
    private void loadContests(String matchId, boolean showLoader) {
        if (showLoader) showProgress();
        Call<ContestListModel> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .getContestListByCategory(prefs.getApiVersion(),
                        matchId,
                        categoryId,
                        prefs.getUserId(),
                        prefs.getSelectedGameType());
        call.enqueue(new Callback<ContestListModel>() {
            @Override
            public void onResponse(Call<ContestListModel> call, Response<ContestListModel> response) {
                try {
                    dismissProgress();
                    // Null-checked because the callback can arrive after onDestroy has unbound the
                    // views.
                    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                    // Status 1 means success in each response handler here; other statuses carry a
                    // message in getStatusMsg.
                    if (response.body().getStatusId() == 1) {
                        try {
                            // The server's current time, in whole seconds, is stored so that
                            // startCountdown measures against server time rather than the device
                            // clock. If it fails to parse, the countdown is not restarted but the
                            // rest of the load goes on.
                            ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                            startCountdown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The banner is only ever shown here. Once shown, it stays until
                        // onCloseClick hides it, even when a later load carries no broadcast.
                        if (response.body().getBroadcast() != null && !response.body().getBroadcast().isEmpty()) {
                            tvBroadcast.setText(response.body().getBroadcast());
                            rlBroadcast.setVisibility(View.VISIBLE);
                        }

                        // Cached for other handlers. teamCount decides between create-team and
                        // my-teams in checkJoinEligibility, and joinedContestCount gates
                        // onJoinedContestClick.
                        ShareText.teamCount = response.body().getTeamCount();
                        ShareText.joinedContestCount = response.body().getJoinedLeagueCount();
                        // With no team, the create-team block is shown and llTeamJoin is left as
                        // it was. With teams, the block hides and both counts are shown, formatted
                        // by AppUtils.formatInteger.
                        if (response.body().getTeamCount() == 0) {
                            llCreateTeamCode.setVisibility(View.VISIBLE);
                        } else {
                            llCreateTeamCode.setVisibility(View.GONE);
                            llTeamJoin.setVisibility(View.VISIBLE);
                            myTeams.setText(AppUtils.formatInteger(response.body().getTeamCount()) + "");
                            joinedContest.setText(AppUtils.formatInteger(response.body().getJoinedLeagueCount()) + "");
                        }

                        applyContestList(response.body());
                    } else {
                        // On a failed status the shown list is emptied and the server message is
                        // toasted; the empty view is not switched on in this branch.
                        contests.clear();
                        contestAdapter.notifyDataSetChanged();
                        Toast.makeText(ContestsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ContestListModel> call, Throwable t) {
                // A failed call only stops both spinners; the list keeps its old contents.
                call.cancel();
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                dismissProgress();
            }
        });
    }

    /**
     * Used when the intent carries only MATCH_ID. It fetches the match and stores it together with
     * the server time; bindMatch then starts the countdown and the contest load. No progress is
     * shown, and a failure is silent.
     */
    private void loadMatchInfo() {
        Call<MatchInfoModel> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .getMatchInfo(prefs.getApiVersion(),
                        prefs.getSelectedGame(),
                        matchId,
                        prefs.getSelectedGameType());
        call.enqueue(new Callback<MatchInfoModel>() {
            @Override
            public void onResponse(Call<MatchInfoModel> call, Response<MatchInfoModel> response) {
                try {
                    if (response.body().getStatusId() == 1) {
                        match = response.body().getMatchData();
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        bindMatch();
                    } else {
                        Toast.makeText(ContestsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatchInfoModel> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Asks how the selected contest's entry fee splits across the wallet balances; selectedContest
     * must be set. On success the amounts and the cashback flag are kept for joinLeague, and the
     * join dialog is shown.
     */
    private void fetchWalletDeduction() {
        showProgress();
        Call<WalletDeductionModel> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .getWalletDeduction(prefs.getApiVersion(),
                        prefs.getUserId(),
                        selectedContest.getLeagueEntryFee(),
                        selectedContest.getLeagueId());
        call.enqueue(new Callback<WalletDeductionModel>() {
            @Override
            public void onResponse(Call<WalletDeductionModel> call, Response<WalletDeductionModel> response) {
                try {
                    dismissProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getStatusId() == 1) {
                        // walletDeduction is replaced here by the server's object. The
                        // free-contest paths instead zero the fields of whatever object it
                        // currently holds.
                        walletDeduction = response.body().getData();
                        cashBackApplicable = response.body().getData().getIsCashBackApplicable();
                        new DialogJoinContest(ContestsActivity.this, selectedContest.getLeagueId(), response.body()).show();
                    } else {
                        Toast.makeText(ContestsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WalletDeductionModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Loads the three wallet balances and shows them in a dialog with their total and an Add Cash
     * button. The amounts arrive as strings and are parsed with Double.parseDouble; a value that
     * does not parse throws inside the try, so no dialog appears. A status other than 1 also shows
     * nothing beyond dismissing the progress.
     */
    private void showWalletDetails() {
        showProgress();
        Call<WalletDetailModel> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .getWalletDetails(prefs.getApiVersion(),
                        prefs.getUserId());
        call.enqueue(new Callback<WalletDetailModel>() {
            @Override
            public void onResponse(Call<WalletDetailModel> call, Response<WalletDetailModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        WalletDetailModel.WalletData walletData = response.body().getWalletData();
                        // Example: winning "100.50", unutilized "20" and bonus "5.25" give 125.75,
                        // which the %.2f format turns into "125.75" before formatRupees.
                        double totalAmount = Double.parseDouble(walletData.getWinningAmount())
                                + Double.parseDouble(walletData.getUnutilizeAmount())
                                + Double.parseDouble(walletData.getBonusAmount());

                        LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView = li.inflate(R.layout.layout_wallet, null);

                        AlertDialog.Builder builder = new AlertDialog.Builder(ContestsActivity.this);
                        builder.setView(dialogView);
                        builder.setCancelable(true);
                        TextView tvUnutilized = dialogView.findViewById(R.id.tvUnUtilized);
                        TextView tvWinning = dialogView.findViewById(R.id.tvWinning);
                        TextView tvBonus = dialogView.findViewById(R.id.tvBonus);
                        TextView tvTotal = dialogView.findViewById(R.id.tvTotalBalance);
                        ImageView imgInfoUnutilized = dialogView.findViewById(R.id.img_info_unutilized);
                        ImageView imgInfoWithdraw = dialogView.findViewById(R.id.img_info_withdraw);
                        ImageView imgInfoBonus = dialogView.findViewById(R.id.img_info_bonus);
                        Button btnAddCash = dialogView.findViewById(R.id.btn_add_cash);
                        imgInfoUnutilized.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.showBottomTooltip(v, getResources().getString(R.string.unutilized_tooltip));
                            }
                        });
                        imgInfoWithdraw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.showBottomTooltip(v, getResources().getString(R.string.withdraw_tooltip));
                            }
                        });
                        imgInfoBonus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.showTooltip(v, getResources().getString(R.string.bonus_tooltip), Gravity.TOP);
                            }
                        });
                        btnAddCash.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // By the time this button can be tapped, walletDialog holds the
                                // dialog created below, because the button only exists inside that
                                // dialog once it is shown.
                                walletDialog.dismiss();
                                // AddCashActivity receives the total already formatted, the same
                                // text as the total row.
                                startActivity(new Intent(ContestsActivity.this, AddCashActivity.class)
                                        .putExtra("TOTAL", AppUtils.formatRupees(String.format("%.2f", totalAmount))));
                            }
                        });
                        tvTotal.setText(AppUtils.formatRupees(String.format("%.2f", totalAmount)));
                        tvUnutilized.setText(AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(walletData.getUnutilizeAmount()))));
                        tvWinning.setText(AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(walletData.getWinningAmount()))));
                        tvBonus.setText(AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(walletData.getBonusAmount()))));

                        walletDialog = builder.create();
                        // With a transparent window background, only the inflated layout's own
                        // background is drawn behind the content.
                        walletDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Requested before show because a window feature has to be set before the
                        // dialog's content is installed.
                        walletDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        walletDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WalletDetailModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Refills the adapter's lists from a successful contest response and updates the screen around
     * them.
     */
    private void applyContestList(ContestListModel model) {
        freeEntries.clear();
        freeEntries.addAll(model.getFreeEntryList());
        contests.clear();
        contests.addAll(model.getContestList());
        for (Contest contest : contests) {
            // Each contest takes the team count of the first entry in getTeamCountList whose
            // league id equals its own, ignoring case; a contest with no such entry keeps the
            // value it already had.
            for (ContestListModel.TeamCountList teamCount : model.getTeamCountList()) {
                if (teamCount.getLeagueId().equalsIgnoreCase(contest.getLeagueId())) {
                    contest.setJoinedTeamCount(teamCount.getTeamCount());
                    break;
                }
            }
        }
        // Swaps the shimmer placeholder for the real content. This runs on every successful load,
        // so later loads simply repeat it.
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
        llMain.setVisibility(View.VISIBLE);
        if (contests != null && contests.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The active sort is re-applied to the fresh data by checking which arrow is visible,
            // keeping the current direction; when no arrow is visible, winnings is used.
            if (imgEntry.getVisibility() == View.VISIBLE) sortContestsByEntryFee();
            else if (imgTeams.getVisibility() == View.VISIBLE) sortContestsByMembers();
            else if (imgWinners.getVisibility() == View.VISIBLE) sortContestsByWinners();
            else sortContestsByWinnings();
            contestAdapter.notifyDataSetChanged();
            // Guests see the guide button, and the tour opens by itself until onGuideClick has
            // stored GUIDE_STEP_3.
            if (!prefs.isLoggedIn()) {
                ivGuide.setVisibility(View.VISIBLE);
                if (!prefs.getAppFlag("GUIDE_STEP_3"))
                    ivGuide.performClick();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Saves a team built from a guest's player list, then continues to the join. The team name is
     * always "TEAM1", and the captain and vice-captain pictures and names come from the fields
     * buildTeamJson set. The entry fee then picks the next step: "25" parses to 25.0 and goes to
     * fetchWalletDeduction, while "0" or "0.00" zeroes the three deductions and calls joinLeague.
     */
    private void saveTeam(String teamInfo) {
        showProgress();
        Call<StatusModel> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .saveUserTeam(prefs.getApiVersion(),
                        prefs.getSelectedGame(),
                        matchId,
                        prefs.getUserId(),
                        "TEAM1",
                        String.valueOf(wicketKeeperCount),
                        String.valueOf(batterCount),
                        String.valueOf(allRounderCount),
                        String.valueOf(bowlerCount),
                        String.valueOf(otherRoleCount),
                        captainPlayer.getPlayerPic(),
                        viceCaptainPlayer.getPlayerPic(),
                        captainPlayer.getPlayerName(),
                        viceCaptainPlayer.getPlayerName(),
                        teamInfo,
                        prefs.getSelectedGameType());
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        teamId = response.body().getTeam_id();
                        if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0) {
                            fetchWalletDeduction();
                        } else {
                            walletDeduction.setUnutilizedDeduct(0d);
                            walletDeduction.setWinningDeduct(0d);
                            walletDeduction.setBonusDeduct(0d);
                            joinLeague(selectedContest.getLeagueId());
                        }
                    } else {
                        // A non-success status still continues when a team id came back, and is
                        // treated exactly like the success branch; only a missing or empty id
                        // stops here, with the server message.
                        if (response.body().getTeam_id() == null || response.body().getTeam_id().isEmpty()) {
                            AppUtils.showErrorSnackbar(ContestsActivity.this, response.body().getStatusMsg());
                            return;
                        }

                        teamId = response.body().getTeam_id();
                        if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0) {
                            fetchWalletDeduction();
                        } else {
                            walletDeduction.setUnutilizedDeduct(0d);
                            walletDeduction.setWinningDeduct(0d);
                            walletDeduction.setBonusDeduct(0d);
                            joinLeague(selectedContest.getLeagueId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Restarts the match countdown from server time, cancelling any running timer first so that
     * two timers never write to the same label. Example: a start time of 5000 and a lastTime of
     * 1400 differ by 3600 seconds, so the timer runs for 3,600,000 ms with a tick every 1000 ms. A
     * null or non-numeric start time throws, is printed and leaves no new timer.
     */
    private void startCountdown() {
        try {
            txtStatus.setText(getString(R.string.status_title));
            if (countDownTimer != null) countDownTimer.cancel();
            long newTime = Long.parseLong(matchStartTime) - ShareText.lastTime;
            long timeInMilliseconds = (newTime) * 1000L;
            // A zero or negative length, when server time is already at or past the start, makes
            // CountDownTimer call onFinish straight away without ticking.
            countDownTimer = new CountDownTimer(timeInMilliseconds, 1000) {
                @Override
                public void onTick(long mTicked) {
                    // Hours are uncapped, and minutes and seconds are remainders: 3,725,000 ms
                    // gives 1 h, 62 − 60 = 2 m and 3725 − 3720 = 5 s, shown as "01h 02m 05s".
                    String hms = String.format("%02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(mTicked)
                            , TimeUnit.MILLISECONDS.toMinutes(mTicked) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mTicked)),
                            TimeUnit.MILLISECONDS.toSeconds(mTicked) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mTicked)));
                    // timer is null once onDestroy has unbound the views.
                    if (timer != null)
                        timer.setText(hms);
                }

                @Override
                public void onFinish() {
                    // When time runs out, the label changes and a dialog is shown; confirming it
                    // opens MainActivity and finishAffinity finishes this activity and those below
                    // it in the task.
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        AppUtils.showAlertDialog(ContestsActivity.this,
                                "",
                                getString(R.string.time_up_for_current_match), false,
                                new AppUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(ContestsActivity.this, MainActivity.class));
                                        finishAffinity();
                                    }
                                });
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the match onto the screen: id, team names, start time and both team logos, which
     * Picasso loads from the server's team image folder. It then starts the countdown and, when
     * online with a known id, starts the contest load without the loader, so the shimmer covers
     * the wait.
     */
    private void bindMatch() {
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        Picasso.with(this).load("https://fantasyleague.example/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load("https://fantasyleague.example/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);
        startCountdown();
        if (isNetworkAvailable(true) && matchId != null) {
            loadContests(matchId, false);
        }
        // Team colours are parsed last and in their own try, so a malformed colour code only skips
        // them after everything above has already run.
        try {
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the shared list in place by entry fee parsed as a double. While ascending is true,
     * fees "50" and "10" come out as 50 then 10; when false, as 10 then 50. Equal fees return 0,
     * and Collections.sort is stable, so equal contests keep their server order.
     */
    private void sortContestsByEntryFee() {
        Collections.sort(contests, new Comparator<Contest>() {
            @Override
            public int compare(final Contest object1, final Contest object2) {
                if (ascending) {
                    if (Double.parseDouble(object1.getLeagueEntryFee()) > Double.parseDouble(object2.getLeagueEntryFee())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getLeagueEntryFee()) < Double.parseDouble(object2.getLeagueEntryFee())) {
                        return 1;
                    }
                    return 0;
                } else {
                    if (Double.parseDouble(object1.getLeagueEntryFee()) < Double.parseDouble(object2.getLeagueEntryFee())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getLeagueEntryFee()) > Double.parseDouble(object2.getLeagueEntryFee())) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
    }

    /**
     * Same scheme as sortContestsByEntryFee, keyed on total members required; for example, sizes
     * "100" and "2" come out as 100 then 2 while ascending is true.
     */
    private void sortContestsByMembers() {
        Collections.sort(contests, new Comparator<Contest>() {
            @Override
            public int compare(final Contest object1, final Contest object2) {
                if (ascending) {
                    if (Double.parseDouble(object1.getTotalMembersRequired()) > Double.parseDouble(object2.getTotalMembersRequired())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getTotalMembersRequired()) < Double.parseDouble(object2.getTotalMembersRequired())) {
                        return 1;
                    }
                    return 0;
                } else {
                    if (Double.parseDouble(object1.getTotalMembersRequired()) < Double.parseDouble(object2.getTotalMembersRequired())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getTotalMembersRequired()) > Double.parseDouble(object2.getTotalMembersRequired())) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
    }

    /**
     * Same scheme, keyed on the number of winners.
     */
    private void sortContestsByWinners() {
        Collections.sort(contests, new Comparator<Contest>() {
            @Override
            public int compare(final Contest object1, final Contest object2) {
                if (ascending) {
                    if (Double.parseDouble(object1.getLeagueNoOfWinners()) > Double.parseDouble(object2.getLeagueNoOfWinners())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getLeagueNoOfWinners()) < Double.parseDouble(object2.getLeagueNoOfWinners())) {
                        return 1;
                    }
                    return 0;
                } else {
                    if (Double.parseDouble(object1.getLeagueNoOfWinners()) < Double.parseDouble(object2.getLeagueNoOfWinners())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getLeagueNoOfWinners()) > Double.parseDouble(object2.getLeagueNoOfWinners())) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
    }

    /**
     * Same scheme, keyed on the winning amount; this is the key applyContestList uses when no
     * arrow is visible.
     */
    private void sortContestsByWinnings() {
        Collections.sort(contests, new Comparator<Contest>() {
            @Override
            public int compare(final Contest object1, final Contest object2) {
                if (ascending) {
                    if (Double.parseDouble(object1.getLeagueWinningAmount()) > Double.parseDouble(object2.getLeagueWinningAmount())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getLeagueWinningAmount()) < Double.parseDouble(object2.getLeagueWinningAmount())) {
                        return 1;
                    }
                    return 0;
                } else {
                    if (Double.parseDouble(object1.getLeagueWinningAmount()) < Double.parseDouble(object2.getLeagueWinningAmount())) {
                        return -1;
                    } else if (Double.parseDouble(object1.getLeagueWinningAmount()) > Double.parseDouble(object2.getLeagueWinningAmount())) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
    }

    /**
     * Asks the server to create a team for this user from an invite code. On success,
     * onRefreshClick reloads the contests with the loader so the new team and counts appear;
     * otherwise the server message is shown.
     */
    public void joinByInviteCode(String invite_code) {
        showProgress();
        Call<MyTeamModel> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .createUserTeamByInviteCode(prefs.getApiVersion(),
                        prefs.getUserId(),
                        prefs.getSelectedGame(),
                        invite_code,
                        prefs.getSelectedGameType());
        call.enqueue(new Callback<MyTeamModel>() {
            @Override
            public void onResponse(Call<MyTeamModel> call, Response<MyTeamModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        onRefreshClick();
                    } else {
                        Toast.makeText(ContestsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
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
     * Records the contest and opens InviteForContestActivity with this screen's extras plus the
     * contest's invite code; a null contest only clears selectedContest.
     */
    public void openInvite(Contest contest) {
        selectedContest = contest;
        if (contest != null) {
            startActivity(new Intent(this, InviteForContestActivity.class)
                    .putExtras(getIntent().getExtras())
                    .putExtra("INVITE_CODE", contest.getInviteCode()));
        }
    }

    /**
     * Joins a contest with the current teamId and the three amounts in walletDeduction, which must
     * already hold either the server's split or zeros. An empty league_id falls back to
     * selectedContest's id. Status 1 reports success and reloads the contests quietly, status 2
     * offers another league in a bottom sheet, and any other status shows the server message.
     * Exceptions in the handler are swallowed with no output.
     */
    public void joinLeague(String league_id) {
        showProgress();
        Call<JoinLeagueModel> call = ApiClient.getRetrofit().create(ApiInterface.class)
                .joinLeague(prefs.getApiVersion(),
                        prefs.getSelectedGame(),
                        teamId,
                        prefs.getUserId(),
                        matchId,
                        league_id.isEmpty() ? selectedContest.getLeagueId() : league_id,
                        walletDeduction.getUnutilizedDeduct(),
                        walletDeduction.getWinningDeduct(),
                        walletDeduction.getBonusDeduct(),
                        cashBackApplicable,
                        prefs.getSelectedGameType());
        call.enqueue(new Callback<JoinLeagueModel>() {
            @Override
            public void onResponse(Call<JoinLeagueModel> call, Response<JoinLeagueModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        AppUtils.showSuccessSnackbar(ContestsActivity.this, getString(R.string.contest_joined_successfully));
                        loadContests(matchId, false);
                    } else if (response.body().getStatusId() == 2) {
                        // Status 2 carries a league in getLeagueData. The sheet shows its
                        // winnings, winners, team count and fee, and its card joins that league by
                        // calling this method again with the same team and deductions.
                        bottomSheet = new BottomSheetDialog(ContestsActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.dialog_create_contest, null);
                        bottomSheet.setContentView(view);
                        JoinLeagueModel.LeagueData ld = response.body().getLeagueData();
                        TextView txtWinnings = view.findViewById(R.id.tvTotalWinnings);
                        txtWinnings.setText(AppUtils.formatRupees(ld.getWinningAmount()));
                        TextView tvWinners = view.findViewById(R.id.tvWinners);
                        tvWinners.setText(AppUtils.formatNumber(ld.getWinners()));
                        TextView tvBottomTeam = view.findViewById(R.id.tvBottomTeam);
                        tvBottomTeam.setText(AppUtils.formatNumber(ld.getTeams()));
                        TextView tvBottomEntryFee = view.findViewById(R.id.tvBottomEntryFee);
                        tvBottomEntryFee.setText(AppUtils.formatRupees(ld.getEntryFee()));
                        View cardCreateContest = view.findViewById(R.id.card_join_contest);
                        cardCreateContest.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheet.dismiss();
                                joinLeague(ld.getLeagueId());
                            }
                        });
                        bottomSheet.show();
                    } else {
                        AppUtils.showErrorSnackbar(ContestsActivity.this, response.body().getStatusMsg());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<JoinLeagueModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Decides where a join must go next and starts it for a result. A logged-in user whose birth
     * date is empty or "0000-00-00", or whose state is empty, goes to complete the profile (112).
     * Otherwise a user with no team creates one under action JOIN_CONTEST, and a user with teams
     * picks one in MyTeamsActivity (both 101). Guests go to login (108).
     */
    public void checkJoinEligibility(Contest contest) {
        // Stored before the null check, so a null contest clears selectedContest.
        selectedContest = contest;
        if (contest != null) {
            Intent intent;
            int requestCode;

            if (prefs.isLoggedIn()) {
                if (prefs.getUserDob().isEmpty() || prefs.getUserDob().equalsIgnoreCase("0000-00-00") || prefs.getUserState().isEmpty()) {
                    intent = new Intent(ContestsActivity.this, UpdateProfileActivity.class)
                            .putExtra("IS_DOB_EMPTY", true);
                    requestCode = 112;
                    startActivityForResult(intent, requestCode);
                    return;
                }

                // MULTI_JOIN is true only when the contest's multiple flag is exactly "1". The
                // create-team branch sends no league id, so the 101 result relies on
                // selectedContest for it.
                intent = (ShareText.teamCount == 0) ? new Intent(ContestsActivity.this, CreateTeamActivity.class)
                        .putExtras(getIntent().getExtras())
                        .putExtra("MATCH_MODEL", match)
                        .putExtra("TEAM_NAME", "Team1")
                        .setAction("JOIN_CONTEST") :
                        new Intent(ContestsActivity.this, MyTeamsActivity.class)
                                .putExtras(getIntent().getExtras())
                                .putExtra("MATCH_MODEL", match)
                                .putExtra("MULTI_JOIN", contest.getIsLeagueMultiple().equals("1"))
                                .putExtra("LEAGUE_ID", contest.getLeagueId())
                                .putExtra("CALL_TYPE", "JOIN");
                requestCode = 101;
            } else {
                intent = new Intent(ContestsActivity.this, LoginRegisterActivity.class)
                        .putExtra("IS_GUEST", true);
                requestCode = 108;
            }
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Request 101 comes from both the create-team and the team-picker branches of
            // checkJoinEligibility, and either must return TEAM_ID; the fee then picks paid or
            // free exactly as in saveTeam.
            teamId = data.getExtras().getString("TEAM_ID");
            if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0)
                fetchWalletDeduction();
            else {
                walletDeduction.setUnutilizedDeduct(0d);
                walletDeduction.setWinningDeduct(0d);
                walletDeduction.setBonusDeduct(0d);
                joinLeague(selectedContest.getLeagueId());
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            // Request 102 is the plain create-team from onCreateTeam: the create block hides at
            // once, and the list reloads to pick up the new counts.
            if (isNetworkAvailable(true)) {
                llCreateTeamCode.setVisibility(View.GONE);
                loadContests(matchId, false);
            }
        } else if (requestCode == 108 &&
                resultCode == RESULT_OK) {
            // Guest has logged in: save the team that came with this screen's intent
            if (isNetworkAvailable(true)) {
                // playersLoaded is set before the list is read, so the back-button redirect
                // applies even when PLAYER_LIST is absent.
                playersLoaded = true;
                selectedPlayers = getIntent().getParcelableArrayListExtra("PLAYER_LIST");
                // A present list runs buildTeamJson, then saveTeam, then payment or join, with
                // selectedContest still the contest picked before login.
                if (selectedPlayers != null) buildTeamJson();
            }
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            // Request 112 returns from the profile screen and re-runs the checks for the same
            // contest, which sends the user back there if the profile is still incomplete.
            if (isNetworkAvailable(true)) checkJoinEligibility(selectedContest);
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            // Request 113 reuses the teamId already held and skips the join when there is none.
            if (isNetworkAvailable(true) && teamId != null && !teamId.isEmpty()) {
                if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0) {
                    fetchWalletDeduction();
                } else {
                    walletDeduction.setUnutilizedDeduct(0d);
                    walletDeduction.setWinningDeduct(0d);
                    walletDeduction.setBonusDeduct(0d);
                    joinLeague(selectedContest.getLeagueId());
                }
            }
        }
    }

    @OnClick(R.id.ll_add_shared)
    public void onAddSharedClick() {
        new DialogTeamSharedCode(this).show();
    }

    @Override
    public void onBackPressed() {
        // A guest who logged in on this screen is sent to a fresh MainActivity, and finishAffinity
        // finishes this activity and those below it in the task.
        if (prefs.isLoggedIn() && playersLoaded) {
            startActivity(new Intent(ContestsActivity.this, MainActivity.class));
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        // Hidden until the next load that carries a broadcast.
        rlBroadcast.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gameTypeAtCreate keeps the theme id in use at creation, and onResume passes it along
        // with the current one.
        AppUtils.applyTheme(this, gameTypeAtCreate = prefs.getSelectedGameType(), prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_contests);
        unbinder = ButterKnife.bind(this);
        // Read before bindMatch can start a load, since loadContests sends categoryId with every
        // request.
        categoryId = getIntent().getStringExtra("CATEGORY_ID");
        setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.contests)));
        // A full match model is bound at once, and an id alone is fetched first. With neither, the
        // screen closes and returns before any list or adapter is built.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            // bindMatch may start loadContests before the lists below exist. Retrofit delivers the
            // response on the main thread after onCreate returns, and by then the lists and
            // adapter have been built.
            bindMatch();
        } else if (getIntent().getStringExtra("MATCH_ID") != null) {
            matchId = getIntent().getStringExtra("MATCH_ID");
            if (AppUtils.isNetworkAvailable(this, true))
                loadMatchInfo();
        } else {
            Toast.makeText(this, R.string.no_league_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        contests = new ArrayList<>();
        freeEntries = new ArrayList<>();
        new ArrayList<>();
        contestAdapter = new ContestAdapter(this, contests, freeEntries, "NEW", false);
        LinearLayoutManager lim = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lim);
        recyclerView.setAdapter(contestAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        contestAdapter.notifyDataSetChanged();
        // Stays blank until the first countdown tick.
        timer.setText("");
        shimmerLayout.startShimmerAnimation();
        // A pull reloads without the loader. When offline, the spinner is stopped straight away,
        // since no callback would stop it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true))
                    loadContests(matchId, false);
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The pull must travel 300 pixels before a refresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
    }

    /**
     * Create-team without a contest; the result is handled as request 102.
     */
    @OnClick(R.id.ll_create_team)
    public void onCreateTeam() {
        startActivityForResult(new Intent(this, CreateTeamActivity.class)
                .putExtras(getIntent().getExtras())
                .putExtra("MATCH_MODEL", match)
                .putExtra("TEAM_NAME", "Team1"), 102);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onFinish from showing its dialog on a destroyed screen, and
        // unbinding nulls the bound views that the remaining callbacks check.
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        unbinder.unbind();
    }

    /**
     * The first tap on a tab makes it active with ascending true and the arrow at 0°. Each further
     * tap flips the direction and turns the arrow: true becomes false with 180°, and false becomes
     * true with 0°. The list is then resorted and redrawn.
     */
    @OnClick(R.id.ll_sort_entry)
    public void onEntryClick() {
        if (imgEntry.getVisibility() == View.VISIBLE) {
            imgEntry.setRotation(ascending ? 180f : 0f);
            ascending = !ascending;
        } else {
            imgEntry.setRotation(0f);
            ascending = true;
            highlightTab(imgEntry, txtEntry);
        }
        sortContestsByEntryFee();
        contestAdapter.notifyDataSetChanged();
    }

    /**
     * Runs once, on the next layout of the list, and removes itself first. It targets fields of
     * the first visible row, and does nothing when the list has no row. GUIDE_STEP_3 is stored so
     * the guide does not open by itself again.
     */
    @OnClick(R.id.iv_guide)
    public void onGuideClick() {
        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (recyclerView.getChildCount() == 0) return;
                prefs.putAppFlag("GUIDE_STEP_3", true);
                // scrollToPosition(0) only requests a scroll; the targets below are taken from
                // child 0, which is the first row laid out at this moment.
                recyclerView.getLayoutManager().scrollToPosition(0);
                // One overlay serves all five targets; each target's start listener shows its own
                // step panel and hides the other four.
                View overlay = getLayoutInflater().inflate(R.layout.layout_spotlight_step_3, null);
                overlay.findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        spotlight.closeSpotlight();
                    }
                });
                CustomTarget t1 = new CustomTarget.Builder(ContestsActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_total_winnings))
                        .setOverlay(overlay)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                overlay.findViewById(R.id.llStep1).setVisibility(View.VISIBLE);
                                overlay.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                // Each step advances itself after 2000 ms, so the five steps take
                                // about ten seconds unless Skip closes the tour first.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlight.next();
                                    }
                                }, 2000);
                            }
                        }).build();
                CustomTarget t2 = new CustomTarget.Builder(ContestsActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_winners))
                        .setOverlay(overlay)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                overlay.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep2).setVisibility(View.VISIBLE);
                                overlay.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlight.next();
                                    }
                                }, 2000);
                            }
                        }).build();
                CustomTarget t3 = new CustomTarget.Builder(ContestsActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_entry_fee))
                        .setOverlay(overlay)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                overlay.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep3).setVisibility(View.VISIBLE);
                                overlay.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlight.next();
                                    }
                                }, 2000);
                            }
                        }).build();
                CustomTarget t4 = new CustomTarget.Builder(ContestsActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_left_spot))
                        .setOverlay(overlay)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                overlay.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep4).setVisibility(View.VISIBLE);
                                overlay.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlight.next();
                                    }
                                }, 2000);
                            }
                        }).build();
                CustomTarget t5 = new CustomTarget.Builder(ContestsActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_total_spot))
                        .setOverlay(overlay)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                overlay.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                                overlay.findViewById(R.id.llStep5).setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlight.next();
                                    }
                                }, 2000);
                            }
                        }).build();
                // Touches outside the targets do not close the tour; only Skip or the timed steps
                // move it along. The 100 ms duration and the decelerating interpolator set how
                // each highlight animates.
                spotlight = Spotlight.with(ContestsActivity.this)
                        .setOverlayColor(R.color.background)
                        .setDuration(100L)
                        .setClosedOnTouchedOutside(false)
                        .setAnimation(new DecelerateInterpolator(2f))
                        .setTargets(new CustomTarget[]{t1, t2, t3, t4, t5});
                spotlight.start();
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    @OnClick(R.id.ll_joined_contest)
    public void onJoinedContestClick() {
        // joinedContestCount is the joined league count from the last contest load.
        if (ShareText.joinedContestCount > 0) {
            startActivity(new Intent(this, JoinedContestActivity.class)
                    .putExtras(getIntent().getExtras())
                    .putExtra("MATCH_MODEL", match));
        } else
            AppUtils.showErrorSnackbar(ContestsActivity.this, getString(R.string.no_contest_yet));
    }

    @OnClick(R.id.ll_my_teams)
    public void onMyTeamClick() {
        // Unlike the join path in checkJoinEligibility, this sends CALL_TYPE CREATE and no league
        // id.
        startActivity(new Intent(this, MyTeamsActivity.class)
                .putExtras(getIntent().getExtras())
                .putExtra("MATCH_MODEL", match)
                .putExtra("CALL_TYPE", "CREATE"));
    }

    @OnClick(R.id.iv_refresh)
    public void onRefreshClick() {
        // The only contest load that shows the progress loader; joinByInviteCode also uses it
        // after a success.
        if (isNetworkAvailable(true))
            loadContests(matchId, true);
    }

    @Override
    protected void onResume() {
        // Rechecked on every resume, because login can happen on another screen. Guests get the
        // step guide and lose the wallet, refresh and bottom bar; logged-in users get the reverse,
        // with the guide icon hidden.
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
        if (!prefs.isLoggedIn()) {
            imgWallet.setVisibility(View.GONE);
            ivRefresh.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            llGuest.setVisibility(View.VISIBLE);
            // Guest steps: the first two icons and their labels use green and white, as does the
            // first connector, while the third icon, the second connector and the join label use
            // gold, so the third step stands apart.
            iv1.setColorFilter(getResources().getColor(R.color.green));
            tv1.setTextColor(getResources().getColor(R.color.white));
            view1.setBackgroundColor(getResources().getColor(R.color.green));
            iv2.setColorFilter(getResources().getColor(R.color.green));
            tv2.setTextColor(getResources().getColor(R.color.white));
            view2.setBackgroundColor(getResources().getColor(R.color.gold));
            iv3.setColorFilter(getResources().getColor(R.color.gold));
            tv3.setTextColor(getResources().getColor(R.color.primaryTextColor));
            tvSelectMatch.setTextColor(getResources().getColor(R.color.green));
            tvCreateTeam.setTextColor(getResources().getColor(R.color.green));
            tvJoinContest.setTextColor(getResources().getColor(R.color.gold));
        } else {
            llGuest.setVisibility(View.GONE);
            ivGuide.setVisibility(View.GONE);
            imgWallet.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same toggle as onEntryClick, for the total members required.
     */
    @OnClick(R.id.ll_sort_teams)
    public void onTeamsClick() {
        if (imgTeams.getVisibility() == View.VISIBLE) {
            imgTeams.setRotation(ascending ? 180f : 0f);
            ascending = !ascending;
        } else {
            imgTeams.setRotation(0f);
            ascending = true;
            highlightTab(imgTeams, tvTeams);
        }
        sortContestsByMembers();
        contestAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_wallet)
    public void onWalletClick() {
        if (isNetworkAvailable(true))
            showWalletDetails();
    }

    /**
     * Same toggle as onEntryClick, for the number of winners.
     */
    @OnClick(R.id.ll_sort_winners)
    public void onWinnersClick() {
        if (imgWinners.getVisibility() == View.VISIBLE) {
            imgWinners.setRotation(ascending ? 180f : 0f);
            ascending = !ascending;
        } else {
            imgWinners.setRotation(0f);
            ascending = true;
            highlightTab(imgWinners, txtWinners);
        }
        sortContestsByWinners();
        contestAdapter.notifyDataSetChanged();
    }

    /**
     * Same toggle as onEntryClick, for the winning amount.
     */
    @OnClick(R.id.ll_sort_winnings)
    public void onWinningClick() {
        if (imgWinnings.getVisibility() == View.VISIBLE) {
            imgWinnings.setRotation(ascending ? 180f : 0f);
            ascending = !ascending;
        } else {
            imgWinnings.setRotation(0f);
            ascending = true;
            highlightTab(imgWinnings, txtWinnings);
        }
        sortContestsByWinnings();
        contestAdapter.notifyDataSetChanged();
    }
}

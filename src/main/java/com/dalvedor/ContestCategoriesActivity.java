/*
 * Shows the contests for one match, counts down to its start, and carries the user from picking a
 * contest to joining it. onCreate takes the match from the intent, directly or via loadMatchInfo.
 * applyMatchDetails then starts the countdown and calls loadContests, which fills the shared
 * category and free-entry lists that the adapter draws. Joining passes through login, profile or
 * team screens and comes back in onActivityResult. A paid contest then goes to
 * checkWalletDeduction; a free contest sets a zero split and goes straight to joinLeague. The
 * fields selectedContest, teamId, walletDeduction and cashbackApplicable carry state between these
 * steps, so selectedContest must be set before any of them reads it.
 */
package com.dalvedor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.dalvedor.adapter.ContestCategoryAdapter;
import com.dalvedor.dialog.DialogJoinContest;
import com.dalvedor.dialog.DialogTeamSharedCode;
import com.dalvedor.model.ContestCategoryModel;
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

import app.state.ShareText;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;

import com.takusemba.spotlight.target.CustomTarget;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * prefs, showProgress, dismissProgress, setupToolbar and isNetworkAvailable are used here but not
 * declared in this class, so they come from BaseActivity or one of its ancestors.
 */
public class ContestCategoriesActivity extends BaseActivity {

    /**
     * ButterKnife fills the bound view fields when bind runs in onCreate, after setContentView,
     * and unbind in onDestroy clears them. Callbacks that can arrive late, such as the countdown
     * ticks and network responses, test timer or swipeRefreshLayout for null for this reason.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_create_team)
    TextView tvCreateTeam;
    @BindView(R.id.tv_join_contest)
    TextView tvJoinContest;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_team_1)
    TextView team1;
    @BindView(R.id.txt_team_2)
    TextView team2;
    @BindView(R.id.txt_timer)
    TextView timer;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_empty_view)
    TextView emptyView;
    @BindView(R.id.img_team1)
    ImageView imgTeam1;
    @BindView(R.id.img_team2)
    ImageView imgTeam2;
    @BindView(R.id.rl_all_contests)
    RelativeLayout rlAllContests;
    /**
     * Shows totalContestCount, which applyContestList sums over every category, and only while at
     * least one category is listed.
     */
    @BindView(R.id.tvTotalContest)
    TextView tvTotalContest;
    /**
     * Shown only while the contest-list response reports zero teams for this user; a result for
     * request 102 also hides it before reloading.
     */
    @BindView(R.id.ll_create_team_code)
    LinearLayout llCreateTeamCode;
    @BindView(R.id.tv_broadcast)
    TextView tvBroadcast;
    @BindView(R.id.ll_create_contest)
    LinearLayout llCreateContest;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_broadcast)
    RelativeLayout rlBroadcast;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    /**
     * Panel for guests, made visible in onResume when no user is logged in.
     */
    @BindView(R.id.ll_guest)
    LinearLayout llGuest;
    /**
     * iv1 to iv3, tv1 to tv3, view1 and view2 are only recoloured in onResume for guests: the
     * first two steps in green and white, the third in gold.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.iv_no_league)
    ImageView ivNoLeague;
    @BindView(R.id.iv_wallet)
    ImageView imgWallet;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    /**
     * Made visible, together with the two counters below, once the contest list reports at least
     * one team.
     */
    @BindView(R.id.ll_team_join)
    LinearLayout llTeamJoin;
    @BindView(R.id.txt_my_teams)
    TextView myTeams;
    @BindView(R.id.txt_joined_contest)
    TextView joinedContest;

    /**
     * Kept as a field so the add-cash button inside the dialog can dismiss it. It is assigned
     * before show, so it is set by the time that button can be tapped.
     */
    private AlertDialog walletDialog;
    private Unbinder unbinder;
    /**
     * matchId starts empty and is replaced by the MATCH_ID extra or by the loaded match.
     * matchStartTime and ShareText.lastTime are both parsed as whole seconds; startCountdown
     * multiplies their difference by 1000. teamId comes from saveUserTeam or from the TEAM_ID
     * result of request 101.
     */
    private String matchId = "", matchStartTime, teamId;
    private CountDownTimer countDownTimer;
    /**
     * The adapter holds these same two list objects, so they are cleared and refilled in place
     * rather than replaced; notifyDataSetChanged then redraws them.
     */
    ContestCategoryAdapter contestAdapter;
    ArrayList<ContestCategoryModel.ContestCategory> contestCategories;
    ArrayList<FreeEntryList> freeEntries;
    private Match match;
    /**
     * Replaced by the PLAYER_LIST extra when request 108 returns OK; buildTeamPayload walks it.
     */
    private ArrayList<Player> selectedPlayers = new ArrayList<>();
    /**
     * Set by joinContest and openInviteContest. Read later by saveUserTeam's callback,
     * checkWalletDeduction, joinLeague and onActivityResult for the entry fee and league id.
     */
    private Contest selectedContest;
    /**
     * These five counters are only incremented, in buildTeamPayload, and saveUserTeam sends them
     * as strings.
     */
    private int wicketKeeperCount;
    private int batterCount;
    private int allRounderCount;
    private int bowlerCount;
    private int otherRoleCount;
    /**
     * Taken from the selected players in buildTeamPayload; their pictures and names are read while
     * the saveUserTeam request is built.
     */
    private Player captain;
    private Player viceCaptain;
    /**
     * Zero until a wallet-deduction response sets it from getIsCashBackApplicable; joinLeague
     * sends whatever value it holds.
     */
    private int cashbackApplicable = 0;
    /**
     * Holds the three amounts joinLeague sends. They come from the server for paid contests and
     * are set to zero before a free join.
     */
    private WalletDeductionModel.Data walletDeduction = new WalletDeductionModel.Data();
    /**
     * Set only when the login result (request 108) returns OK with a network. onBackPressed then
     * goes to MainActivity instead of the previous screen.
     */
    private boolean playerListLoaded;
    private int totalContestCount = 0;
    /**
     * A field so the join card's click listener can dismiss the sheet it belongs to.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * A field because each target's delayed step and the skip button call next or closeSpotlight
     * on it after it is built.
     */
    Spotlight spotlight;
    /**
     * The game type read right after onNewIntent in onCreate. onResume passes it to applyTheme
     * next to the current type, so the two can be compared.
     */
    private Integer gameTypeAtCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything reads prefs, so an IS_SAFE_PLAY or GAME_ID extra is stored first.
        // When GAME_ID names a different game, onNewIntent restarts the intent and calls
        // finishAffinity, but this method still goes on afterwards.
        onNewIntent(getIntent());
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Runs before setContentView, so whatever it applies is in place when the layout is
        // inflated. Both game-type arguments are equal here.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_contest_categories);
        unbinder = ButterKnife.bind(this);

        String tLabel = getString(R.string.contests);
        setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, tLabel));


        // A parcelled match takes priority over a bare MATCH_ID. With only an id and no network,
        // nothing loads and match stays null. With neither, the screen closes, and the return
        // skips the list setup below.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            // applyMatchDetails already enqueues loadContests, but Retrofit delivers the response
            // later on the main thread, after the lists and adapter below exist.
            applyMatchDetails();
        } else if (getIntent().getStringExtra("MATCH_ID") != null) {
            matchId = getIntent().getStringExtra("MATCH_ID");
            if (AppUtils.isNetworkAvailable(this, true)) {
                loadMatchInfo();
            }
        } else {
            Toast.makeText(this, getString(R.string.no_league_found), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        contestCategories = new ArrayList<>();
        freeEntries = new ArrayList<>();
        ArrayList<String> contestJoinStatus = new ArrayList<>();
        // The adapter gets the very lists applyContestList refills, so updates reach it without
        // building a new adapter.
        contestAdapter = new ContestCategoryAdapter(this, contestCategories, freeEntries);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(contestAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        contestAdapter.notifyDataSetChanged();
        // Left blank until the first countdown tick writes the remaining time.
        timer.setText("");
        // The shimmer runs until updateContentVisibility hides it, which happens after the first
        // contest-list response.
        shimmerLayout.startShimmerAnimation();


        // A swipe reloads without the progress dialog, since the swipe spinner already shows.
        // Without a network the spinner is stopped here, because no response would stop it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true)) {
                    loadContests(matchId, false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


        // Requires a longer pull than the default before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light), getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
    }

    @OnClick(R.id.ll_create_team)
    public void onCreateTeam() {
        // The launching intent's extras are copied first, so the MATCH_MODEL put after them wins
        // over any copied value. A RESULT_OK for request 102 hides the code panel and reloads the
        // list.
        startActivityForResult(new Intent(this, CreateTeamActivity.class).putExtras(getIntent().getExtras()).putExtra("MATCH_MODEL", match).putExtra("TEAM_NAME", "Team1"), 102);
    }

    @OnClick(R.id.ll_my_teams)
    public void onMyTeamClick() {
        // Started without a result request, so returning from My Teams does not reload this list.
        startActivity(new Intent(this, MyTeamsActivity.class).putExtras(getIntent().getExtras()).putExtra("MATCH_MODEL", match).putExtra("CALL_TYPE", "CREATE"));
    }

    // Builds the team JSON, counts players per role and remembers captain and vice captain
    private void buildTeamPayload() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Player player : selectedPlayers) {
                JSONObject playerObj = new JSONObject();
                // Flags are sent as the strings "1" and "0", not as booleans.
                playerObj.put("is_captain", player.isCaptain() ? "1" : "0");
                playerObj.put("is_vice_captain", player.isViceCaptain() ? "1" : "0");
                playerObj.put("player_id", player.getPlayerId());
                playerObj.put("team_short_name", player.getTeamShortName());
                playerObj.put("team_name", player.getTeamName());
                jsonArray.put(playerObj);

                // If several players are flagged, the last one in the list is the one kept.
                if (player.isCaptain()) {
                    captain = player;
                }

                if (player.isViceCaptain()) {
                    viceCaptain = player;
                }

                // The role is compared, ignoring case, with entries 0 to 4 of getRoleIds, in
                // that order. Only the first matching index is counted, and a role matching none
                // of the five is not counted at all.
                if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[0]))) {
                    wicketKeeperCount = wicketKeeperCount + 1;
                } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[1]))) {
                    batterCount = batterCount + 1;
                } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[2]))) {
                    allRounderCount = allRounderCount + 1;
                } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[3]))) {
                    bowlerCount = bowlerCount + 1;
                } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(createTypeHandler().getRoleIds()[4]))) {
                    otherRoleCount = otherRoleCount + 1;
                }
            }
            // Runs only when the whole array was built without a JSONException; otherwise the
            // stack trace is printed and no request is sent.
            saveUserTeam(jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the team as "TEAM1" with the role counts and the captain's and vice captain's pictures
     * and names. captain and viceCaptain must already be set by buildTeamPayload, because they are
     * dereferenced while the call is built.
     */
    private void saveUserTeam(String players) {
        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.saveUserTeam(prefs.getApiVersion(), prefs.getSelectedGame(), matchId, prefs.getUserId(), "TEAM1", String.valueOf(wicketKeeperCount), String.valueOf(batterCount), String.valueOf(allRounderCount), String.valueOf(bowlerCount), String.valueOf(otherRoleCount), captain.getPlayerPic(), viceCaptain.getPlayerPic(), captain.getPlayerName(), viceCaptain.getPlayerName(), players, prefs.getSelectedGameType()).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    // The progress dialog is dismissed before the body is read, so a null body
                    // that throws into the catch below does not leave it showing.
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        // A paid contest first fetches the wallet split and goes through the join
                        // dialog. A free contest sets all three deductions to zero, so joinLeague
                        // does not send amounts left over from an earlier paid contest. The same
                        // rule is repeated at each join entry point.
                        teamId = response.body().getTeam_id();
                        if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0) {
                            checkWalletDeduction();
                        } else {
                            walletDeduction.setUnutilizedDeduct(0D);
                            walletDeduction.setWinningDeduct(0D);
                            walletDeduction.setBonusDeduct(0D);
                            joinLeague(selectedContest.getLeagueId());
                        }
                    } else {
                        // The team may already exist; then its id is still returned
                        if (response.body().getTeam_id() != null && !response.body().getTeam_id().isEmpty()) {
                            teamId = response.body().getTeam_id();
                            if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0) {
                                checkWalletDeduction();
                            } else {
                                walletDeduction.setUnutilizedDeduct(0D);
                                walletDeduction.setWinningDeduct(0D);
                                walletDeduction.setBonusDeduct(0D);
                                joinLeague(selectedContest.getLeagueId());
                            }
                        } else
                            AppUtils.showErrorSnackbar(ContestCategoriesActivity.this, response.body().getStatusMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // On a network failure only the progress dialog is closed; nothing is joined or
                // retried.
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * showProgress is true only from the refresh icon. Swipe refresh, first load and post-join
     * reloads pass false and rely on the spinner or shimmer instead.
     */
    private void loadContests(String matchId, boolean showProgress) {
        if (showProgress)
            showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getContestList(prefs.getApiVersion(), matchId, prefs.getUserId(), prefs.getSelectedGameType()).enqueue(new Callback<ContestCategoryModel>() {
            @Override
            public void onResponse(Call<ContestCategoryModel> call, Response<ContestCategoryModel> response) {
                try {
                    dismissProgress();
                    // Stops the swipe spinner whichever way the request was started.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);

                    if (response.body().getStatusId() == 1) {
                        // Restarts the countdown from the server's current time, so the device
                        // clock does not affect it. The inner try means a bad time string only
                        // skips the countdown; the rest of the response is still applied.
                        try {
                            ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                            startCountdown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Stored only when positive, so a zero or negative value keeps whatever
                        // ShareText already held.
                        if (response.body().getPlCommission() > 0) {
                            ShareText.scaleFactor = response.body().getPlCommission();
                        }


                        if (response.body().getBroadcast() != null && !response.body().getBroadcast().isEmpty()) {
                            tvBroadcast.setText(response.body().getBroadcast());
                            rlBroadcast.setVisibility(View.VISIBLE);
                        } else {
                            rlBroadcast.setVisibility(View.GONE);
                        }


                        // These shared counts are read later by joinContest, to choose between
                        // creating a team and picking one, and by onJoinedContestClick.
                        ShareText.teamCount = response.body().getTeamCount();
                        ShareText.joinedContestCount = response.body().getJoinedLeagueCount();

                        // Example: teamCount 0 shows the create-by-code panel and leaves
                        // llTeamJoin as it is; teamCount 3 hides the panel, shows llTeamJoin and
                        // writes the formatted 3.
                        if (response.body().getTeamCount() == 0) {
                            llCreateTeamCode.setVisibility(View.VISIBLE);
                        } else {
                            llCreateTeamCode.setVisibility(View.GONE);

                            llTeamJoin.setVisibility(View.VISIBLE);
                            myTeams.setText("" + AppUtils.formatInteger(response.body().getTeamCount()));
                            joinedContest.setText("" + AppUtils.formatInteger(response.body().getJoinedLeagueCount()));
                        }
                        applyContestList(response.body());
                    } else {
                        // A non-success status empties the list and switches to the empty view
                        // instead of keeping stale contests.
                        contestCategories.clear();
                        updateContentVisibility();
                        contestAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ContestCategoryModel> call, Throwable t) {
                // Stops the spinner and the dialog; the list keeps what it showed before.
                call.cancel();
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

                dismissProgress();
            }
        });
    }

    /**
     * Used only when onCreate got a MATCH_ID without a parcelled match. On success, the match and
     * the server time are stored before applyMatchDetails, which needs both for the countdown and
     * the contest request.
     */
    private void loadMatchInfo() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getMatchInfo(prefs.getApiVersion(), prefs.getSelectedGame(), matchId, prefs.getSelectedGameType()).enqueue(new Callback<MatchInfoModel>() {
            @Override
            public void onResponse(Call<MatchInfoModel> call, Response<MatchInfoModel> response) {
                try {
                    if (response.body().getStatusId() == 1) {
                        match = response.body().getMatchData();
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        applyMatchDetails();
                    } else {
                        // A non-success status only shows the message; match stays null and no
                        // contests are requested.
                        Toast.makeText(ContestCategoriesActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatchInfoModel> call, Throwable t) {
                // On failure the call is only cancelled; no message or retry follows.
                call.cancel();
            }
        });
    }

    /**
     * Needs selectedContest, whose entry fee and league id are sent. On success the returned split
     * and cashback flag are stored for joinLeague, and DialogJoinContest is shown with the league
     * id and the full response.
     */
    private void checkWalletDeduction() {
        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getWalletDeduction(prefs.getApiVersion(), prefs.getUserId(), selectedContest.getLeagueEntryFee(), selectedContest.getLeagueId()).enqueue(new Callback<WalletDeductionModel>() {
            @Override
            public void onResponse(Call<WalletDeductionModel> call, Response<WalletDeductionModel> response) {
                try {
                    dismissProgress();
                    swipeRefreshLayout.setRefreshing(false);

                    if (response.body().getStatusId() == 1) {
                        // Kept so the later joinLeague call sends exactly the split the server
                        // returned for this fee and league.
                        walletDeduction = response.body().getData();
                        cashbackApplicable = response.body().getData().getIsCashBackApplicable();
                        DialogJoinContest dialog = new DialogJoinContest(ContestCategoriesActivity.this, selectedContest.getLeagueId(), response.body());
                        dialog.show();
                    } else {
                        // On a non-success status the stored split is left unchanged and no dialog
                        // opens.
                        Toast.makeText(ContestCategoriesActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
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
     * Requests the user's wallet and shows its parts and their total in a dialog. Nothing is shown
     * when the status is not 1 or when an amount does not parse as a number, since the catch then
     * swallows the exception.
     */
    private void showWalletBalance() {
        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getWalletDetails(prefs.getApiVersion(), prefs.getUserId()).enqueue(new Callback<WalletDetailModel>() {
            @Override
            public void onResponse(Call<WalletDetailModel> call, Response<WalletDetailModel> response) {
                try {
                    dismissProgress();

                    if (response.body().getStatusId() == 1) {
                        WalletDetailModel.WalletData walletData = response.body().getWalletData();

                        // Example: winning "100.50", unutilized "20" and bonus "5" add up to
                        // 125.5, which "%.2f" below turns into "125.50" before formatRupees.
                        double totalBalance = Double.parseDouble(walletData.getWinningAmount()) + Double.parseDouble(walletData.getUnutilizeAmount()) + Double.parseDouble(walletData.getBonusAmount());

                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        // Inflated without a parent, because the view is handed to the dialog
                        // builder and not attached to this screen's layout.
                        View view = inflater.inflate(R.layout.layout_wallet, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ContestCategoriesActivity.this);
                        builder.setView(view);
                        builder.setCancelable(true);

                        TextView tvUnutilized = view.findViewById(R.id.tvUnUtilized);
                        TextView tvWinning = view.findViewById(R.id.tvWinning);
                        TextView tvBonus = view.findViewById(R.id.tvBonus);
                        TextView tvTotalBalance = view.findViewById(R.id.tvTotalBalance);
                        ImageView imgInfoUnUtilized = view.findViewById(R.id.img_info_unutilized);
                        ImageView imgInfoWithdraw = view.findViewById(R.id.img_info_withdraw);
                        ImageView imgInfoBonus = view.findViewById(R.id.img_info_bonus);
                        Button btnAddCash = view.findViewById(R.id.btn_add_cash);

                        imgInfoUnUtilized.setOnClickListener(new View.OnClickListener() {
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
                            public void onClick(View v) {
                                walletDialog.dismiss();
                                // Passes the same formatted total to the add-cash screen that the
                                // dialog shows.
                                startActivity(new Intent(ContestCategoriesActivity.this, AddCashActivity.class).putExtra("TOTAL", AppUtils.formatRupees(String.format("%.2f", (totalBalance)))));
                            }
                        });

                        tvTotalBalance.setText(AppUtils.formatRupees(String.format("%.2f", (totalBalance))));
                        tvUnutilized.setText(AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(walletData.getUnutilizeAmount()))));
                        tvWinning.setText(AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(walletData.getWinningAmount()))));
                        tvBonus.setText(AppUtils.formatRupees(String.format("%.2f", Double.parseDouble(walletData.getBonusAmount()))));

                        walletDialog = builder.create();
                        // Makes the window background transparent so only the inflated layout's
                        // own background shows.
                        walletDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Requested after create but before show, while the dialog is not yet
                        // shown.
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
     * Called after every contest-list response, successful or not, so the shimmer is stopped in
     * both cases. A null or empty list shows the empty view and image and hides the count and the
     * list; tvTotalContest is written only when there is content.
     */
    private void updateContentVisibility() {
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();

        llMain.setVisibility(View.VISIBLE);

        if (contestCategories != null && contestCategories.size() > 0) {
            emptyView.setVisibility(View.GONE);
            ivNoLeague.setVisibility(View.GONE);
            rlAllContests.setVisibility(View.VISIBLE);
            tvTotalContest.setText(String.valueOf(totalContestCount));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            ivNoLeague.setVisibility(View.VISIBLE);
            rlAllContests.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * match must be non-null. Sets matchId, team names, start time and logos, then starts the
     * countdown and loads contests. On the MATCH_MODEL path the countdown first uses whatever
     * ShareText.lastTime already holds, until the contest response restarts it with the server
     * time.
     */
    private void applyMatchDetails() {
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        // Each logo URL is a fixed upload path followed by the logo file name from the match.
        Picasso.with(this).load("https://app.example/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);

        Picasso.with(this).load("https://app.example/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);
        startCountdown();

        if (isNetworkAvailable(true) && matchId != null) {
            loadContests(matchId, false);
        }

        try {
            // Color.parseColor throws on a string it cannot read. The catch then leaves the
            // previous shared colours, and if team 1's colour fails, team 2's is not set either.
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a team for this user from a shared team code. On success onRefreshClick reloads the
     * list with the progress dialog; otherwise the server's message is shown.
     */
    public void createTeamByInviteCode(String teamCode) {
        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.createUserTeamByInviteCode(prefs.getApiVersion(), prefs.getUserId(), prefs.getSelectedGame(), teamCode, prefs.getSelectedGameType()).enqueue(new Callback<MyTeamModel>() {
            @Override
            public void onResponse(Call<MyTeamModel> call, Response<MyTeamModel> response) {
                try {
                    dismissProgress();

                    if (response.body().getStatusId() == 1) {
                        onRefreshClick();
                    } else {
                        Toast.makeText(ContestCategoriesActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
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
     * Refills the two shared lists from the response, counts contests and copies joined-team
     * counts onto each contest. Example: categories holding 2, 5 and 1 contests give
     * totalContestCount 8.
     */
    private void applyContestList(ContestCategoryModel contestCategoryModel) {
        freeEntries.clear();
        freeEntries.addAll(contestCategoryModel.getFreeEntryList());
        contestCategories.clear();
        contestCategories.addAll(contestCategoryModel.getContestCategories());
        totalContestCount = 0;
        for (ContestCategoryModel.ContestCategory category : contestCategories) {
            totalContestCount = totalContestCount + category.getContestList().size();
            for (Contest contest : category.getContestList()) {
                // Linear search over the team counts for each contest. The first league id equal
                // to the contest's, ignoring case, sets its joined count; a contest with no match
                // keeps the value it had.
                for (ContestListModel.TeamCountList countList : contestCategoryModel.getTeamCountList()) {
                    if (countList.getLeagueId().equalsIgnoreCase(contest.getLeagueId())) {
                        contest.setJoinedTeamCount(countList.getTeamCount());
                        break;
                    }
                }
            }
        }
        updateContentVisibility();
        contestAdapter.notifyDataSetChanged();
    }

    /**
     * Cancels any running timer first, so repeated calls from applyMatchDetails and each
     * contest-list response never leave two timers writing the label. A null or non-numeric
     * matchStartTime throws into the catch, leaving only the status title set.
     */
    private void startCountdown() {
        try {
            txtStatus.setText(getString(R.string.status_title));


            if (countDownTimer != null)
                countDownTimer.cancel();

            // Example: a start 3725 seconds after lastTime gives 3,725,000 ms. onTick then shows
            // "01h 02m 05s", because 3725 is 3600 + 120 + 5. Hours are not wrapped at 24, so 30
            // hours shows as "30h". A start already passed gives zero or less, and CountDownTimer
            // then calls onFinish immediately.
            long millisUntilFinished = (Long.parseLong(matchStartTime) - ShareText.lastTime) * 1000;
            countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                public void onTick(long millisUntilFinished) {
                    String hms = String.format("%02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    if (timer != null) {
                        timer.setText(hms);
                    }
                }

                public void onFinish() {
                    // The null check covers a finish after onDestroy has unbound the views. On
                    // confirm, MainActivity starts and finishAffinity closes this task's
                    // activities below it.
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        AppUtils.showAlertDialog(ContestCategoriesActivity.this, "", getString(R.string.time_up_for_current_match), false, new AppUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(ContestCategoriesActivity.this, MainActivity.class));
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
     * selectedContest is assigned even when contest is null; the invite screen opens only for a
     * non-null contest, with that contest's invite code.
     */
    public void openInviteContest(Contest contest) {
        selectedContest = contest;
        if (contest != null)
            startActivity(new Intent(this, InviteForContestActivity.class).putExtras(getIntent().getExtras()).putExtra("INVITE_CODE", contest.getInviteCode()));
    }

    /**
     * An empty leagueId falls back to selectedContest's league. teamId, the stored wallet split
     * and cashbackApplicable are sent as they stand, so they must be set for this contest before
     * the call.
     */
    public void joinLeague(String leagueId) {
        showProgress();

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.joinLeague(prefs.getApiVersion(), prefs.getSelectedGame(), teamId, prefs.getUserId(), matchId, leagueId.isEmpty() ? selectedContest.getLeagueId() : leagueId, walletDeduction.getUnutilizedDeduct(), walletDeduction.getWinningDeduct(), walletDeduction.getBonusDeduct(), cashbackApplicable, prefs.getSelectedGameType()).enqueue(new Callback<JoinLeagueModel>() {
            @Override
            public void onResponse(Call<JoinLeagueModel> call, Response<JoinLeagueModel> response) {
                try {
                    dismissProgress();

                    // Status 1 reloads the list so the joined counts update. Status 2 offers the
                    // league the server returned in leagueData instead, and any other status shows
                    // the server's message.
                    if (response.body().getStatusId() == 1) {
                        AppUtils.showSuccessSnackbar(ContestCategoriesActivity.this, getString(R.string.contest_joined_successfully));
                        loadContests(matchId, false);
                    } else if (response.body().getStatusId() == 2) {
                        // Offer to join the suggested league instead
                        bottomSheetDialog = new BottomSheetDialog(ContestCategoriesActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.dialog_create_contest, null);
                        bottomSheetDialog.setContentView(view);


                        JoinLeagueModel.LeagueData leagueData = response.body().getLeagueData();

                        TextView tvTotalWinnings = view.findViewById(R.id.tvTotalWinnings);
                        TextView tvWinners = view.findViewById(R.id.tvWinners);
                        TextView tvBottomTeams = view.findViewById(R.id.tvBottomTeam);
                        TextView tvBottomEntryFees = view.findViewById(R.id.tvBottomEntryFee);

                        tvTotalWinnings.setText(AppUtils.formatRupees(leagueData.getWinningAmount()));
                        tvWinners.setText(AppUtils.formatNumber(leagueData.getWinners()));
                        tvBottomTeams.setText(AppUtils.formatNumber(leagueData.getTeams()));
                        tvBottomEntryFees.setText(AppUtils.formatRupees(leagueData.getEntryFee()));


                        view.findViewById(R.id.card_join_contest).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                // Joins the suggested league by calling this method again with its
                                // id, reusing the same teamId, wallet split and cashback flag.
                                joinLeague(leagueData.getLeagueId());

                            }
                        });
                        bottomSheetDialog.show();
                    } else {
                        AppUtils.showErrorSnackbar(ContestCategoriesActivity.this, response.body().getStatusMsg());
                    }
                } catch (Exception e) {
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
     * Picks the next screen for joining. A guest goes to login (request 108). A logged-in user
     * with an empty date of birth, "0000-00-00" or an empty state goes to profile update (request
     * 112). Otherwise the user picks or creates a team. A null contest does nothing except clear
     * selectedContest.
     */
    public void joinContest(Contest contest) {
        selectedContest = contest;
        if (contest != null) {
            if (prefs.isLoggedIn()) {
                if (!prefs.getUserDob().isEmpty() && !prefs.getUserDob().equalsIgnoreCase("0000-00-00") && !prefs.getUserState().isEmpty()) {
                    // With no teams yet (teamCount 0), the user is sent to create one, with
                    // action JOIN_CONTEST. Otherwise My Teams opens for this league. MULTI_JOIN is
                    // true only when getIsLeagueMultiple is exactly "1". Either screen reports
                    // back under request 101.
                    startActivityForResult(ShareText.teamCount == 0 ? new Intent(this, CreateTeamActivity.class).putExtras(getIntent().getExtras()).putExtra("MATCH_MODEL", match).putExtra("TEAM_NAME", "Team1").setAction("JOIN_CONTEST") : new Intent(this, MyTeamsActivity.class).putExtras(getIntent().getExtras()).putExtra("MATCH_MODEL", match).putExtra("MULTI_JOIN", contest.getIsLeagueMultiple().equals("1")).putExtra("LEAGUE_ID", contest.getLeagueId()).putExtra("CALL_TYPE", "JOIN"), 101);
                } else {
                    // When request 112 returns OK, onActivityResult calls this method again with
                    // the same contest, so the profile check runs a second time.
                    startActivityForResult(new Intent(this, UpdateProfileActivity.class).putExtra("IS_DOB_EMPTY", true), 112);
                }
            } else {
                startActivityForResult(new Intent(this, LoginRegisterActivity.class).putExtra("IS_GUEST", true), 108);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // After a login result that loaded players, back goes to MainActivity and clears the task
        // instead of returning to the previous screen.
        if (prefs.isLoggedIn() && playerListLoaded) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume with the create-time game type next to the current one, since
        // prefs may have changed while another screen was open.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
        // Guests see the guest panel, with wallet, refresh, create-contest and bottom bar hidden.
        // A logged-in user sees the reverse and the guide icon hidden. The guide icon is not
        // touched for guests.
        if (!prefs.isLoggedIn()) {
            imgWallet.setVisibility(View.GONE);
            ivRefresh.setVisibility(View.GONE);
            llCreateContest.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            llGuest.setVisibility(View.VISIBLE);

            iv1.setColorFilter(getResources().getColor(R.color.green));
            tv1.setTextColor(getResources().getColor(R.color.white));
            view1.setBackgroundColor(getResources().getColor(R.color.white));

            iv2.setColorFilter(getResources().getColor(R.color.green));
            tv2.setTextColor(getResources().getColor(R.color.white));
            view2.setBackgroundColor(getResources().getColor(R.color.white));


            iv3.setColorFilter(getResources().getColor(R.color.gold));
            tv3.setTextColor(getResources().getColor(R.color.primaryTextColor));


            tvCreateTeam.setTextColor(getResources().getColor(R.color.white));
            tvJoinContest.setTextColor(getResources().getColor(R.color.white));
        } else {
            llGuest.setVisibility(View.GONE);
            ivGuide.setVisibility(View.GONE);
            imgWallet.setVisibility(View.VISIBLE);
            ivRefresh.setVisibility(View.VISIBLE);
            llCreateContest.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before unbind so no later tick or finish runs against this
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks a missing IS_SAFE_PLAY extra; any other value replaces the stored game type.
        int isSafePlay = intent.getIntExtra("IS_SAFE_PLAY", -1);
        if (isSafePlay != -1){
            prefs.setSelectedGameType(isSafePlay);
        }
        // Restart the task when the intent targets a different game
        if (intent.getStringExtra("GAME_ID") != null && !intent.getStringExtra("GAME_ID").isEmpty() && !intent.getStringExtra("GAME_ID").equalsIgnoreCase(prefs.getSelectedGame())) {
            prefs.setSelectedGame(intent.getStringExtra("GAME_ID"));
            startActivity(intent);
            finishAffinity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns the chosen team. A fee above zero asks for the wallet split; a free
        // contest zeroes the split and joins directly. A fee that does not parse as a number
        // throws here.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            teamId = data.getExtras().getString("TEAM_ID");
            if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0) {
                checkWalletDeduction();
            } else {
                walletDeduction.setUnutilizedDeduct(0D);
                walletDeduction.setWinningDeduct(0D);
                walletDeduction.setBonusDeduct(0D);
                joinLeague(selectedContest.getLeagueId());
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Request 102 means a team was created from the create-team button, so the
            // create-by-code panel is hidden and the list reloads to pick up the new count.
            if (isNetworkAvailable(true)) {
                llCreateTeamCode.setVisibility(View.GONE);
                loadContests(matchId, false);
            }
        } else if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            if (isNetworkAvailable(true)) {
                playerListLoaded = true;
                // Reads PLAYER_LIST from the intent that started this activity, not from the
                // result data. When it is present, buildTeamPayload saves the team and moves on to
                // joining selectedContest.
                selectedPlayers = getIntent().getParcelableArrayListExtra("PLAYER_LIST");
                if (selectedPlayers != null) {
                    buildTeamPayload();
                }
            }
        } else if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            // Request 112 means the profile was updated, so the join is restarted for the same
            // contest.
            if (isNetworkAvailable(true)) {
                joinContest(selectedContest);
            }
        } else if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            // Request 113 joins only when a team id is already known; it uses the same
            // paid-or-free split as request 101.
            if (isNetworkAvailable(true) && teamId != null && !teamId.isEmpty()) {
                if (Double.parseDouble(selectedContest.getLeagueEntryFee()) > 0) {
                    checkWalletDeduction();
                } else {
                    walletDeduction.setUnutilizedDeduct(0D);
                    walletDeduction.setWinningDeduct(0D);
                    walletDeduction.setBonusDeduct(0D);
                    joinLeague(selectedContest.getLeagueId());
                }
            }
        }
    }

    /**
     * The only caller of loadContests that passes true, so a tap shows the progress dialog;
     * createTeamByInviteCode also reloads through here.
     */
    @OnClick(R.id.iv_refresh)
    public void onRefreshClick() {
        if (isNetworkAvailable(true)) {
            loadContests(matchId, true);
        }
    }

    @OnClick(R.id.rl_all_contests)
    public void onAllContestClick() {
        // CATEGORY_ID "0" is put before the launching intent's extras are copied, so a CATEGORY_ID
        // among those extras would replace it, while the MATCH_MODEL put last replaces any copied
        // one.
        startActivity(new Intent(this, ContestsActivity.class).putExtra("CATEGORY_ID", "0").putExtras(getIntent().getExtras()).putExtra("MATCH_MODEL", match));
    }

    @OnClick(R.id.card_contest_code)
    public void onContestCodeClick() {
        startActivity(new Intent(this, ContestCodeActivity.class));
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        // Hides the banner only until the next contest-list response with a broadcast shows it
        // again.
        rlBroadcast.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_add_shared)
    public void onAddSharedClick() {
        new DialogTeamSharedCode(this).show();
    }


    @OnClick(R.id.iv_wallet)
    public void onWalletClick() {
        // Without a network no wallet request is made.
        if (isNetworkAvailable(true)) {
            showWalletBalance();
        }
    }

    @OnClick(R.id.card_create_contest)
    public void onCreateContestClick() {
        // Passes only the launching intent's extras, not the match object the other screens
        // receive.
        startActivity(new Intent(this, CreateContestActivity.class).putExtras(getIntent().getExtras()));
    }

    @OnClick(R.id.iv_guide)
    public void onGuideClick() {
        // Waits for the next layout pass so the list's first row has a size and position. The
        // listener removes itself first, so it runs once per tap.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With no attached row there is nothing to point at, so the guide stops without
                // recording GUIDE_STEP_3.
                if (recyclerView.getChildAt(0) == null) {
                    return;
                }
                prefs.putAppFlag("GUIDE_STEP_3", true);

                // getChildAt indexes attached child views, not adapter positions; the targets
                // below use child 0 as it stands when this runs.
                recyclerView.getLayoutManager().scrollToPosition(0);

                View view = getLayoutInflater().inflate(R.layout.layout_spotlight_step_3, null);
                view.findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spotlight.closeSpotlight();
                    }
                });


                // Each target shows its own step text and moves on after two seconds
                CustomTarget target1 = new CustomTarget.Builder(ContestCategoriesActivity.this).setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_total_winnings)).setOverlay(view).setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                    @Override
                    public void onStarted(CustomTarget target) {
                        view.findViewById(R.id.llStep1).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spotlight.next();
                            }
                        }, 2000);
                    }
                }).build();

                // Second step, on the winners field of the first row.
                CustomTarget target2 = new CustomTarget.Builder(ContestCategoriesActivity.this).setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_winners)).setOverlay(view).setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                    @Override
                    public void onStarted(CustomTarget target) {
                        view.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep2).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spotlight.next();
                            }
                        }, 2000);
                    }
                }).build();

                // Third step, on the entry-fee field of the first row.
                CustomTarget target3 = new CustomTarget.Builder(ContestCategoriesActivity.this).setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_entry_fee)).setOverlay(view).setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                    @Override
                    public void onStarted(CustomTarget target) {
                        view.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep3).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spotlight.next();
                            }
                        }, 2000);
                    }
                }).build();

                // Fourth step, on the spots-left field of the first row.
                CustomTarget target4 = new CustomTarget.Builder(ContestCategoriesActivity.this).setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_left_spot)).setOverlay(view).setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                    @Override
                    public void onStarted(CustomTarget target) {
                        view.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep4).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.llStep5).setVisibility(View.INVISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spotlight.next();
                            }
                        }, 2000);
                    }
                }).build();

                // Fifth and last step, on the total-spots field; its delayed next call comes after
                // the final target.
                CustomTarget target5 = new CustomTarget.Builder(ContestCategoriesActivity.this).setPoint(recyclerView.getChildAt(0).findViewById(R.id.txt_total_spot)).setOverlay(view).setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                    @Override
                    public void onStarted(CustomTarget target) {
                        view.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep3).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep4).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.llStep5).setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spotlight.next();
                            }
                        }, 2000);
                    }
                }).build();


                // Touches outside the targets do not close the guide; only the skip button or the
                // end of the steps does. The targets run in array order, one to five.
                spotlight = Spotlight.with(ContestCategoriesActivity.this).setOverlayColor(R.color.background).setDuration(100).setClosedOnTouchedOutside(false).setAnimation(new DecelerateInterpolator(2)).setTargets(new CustomTarget[]{target1, target2, target3, target4, target5});
                spotlight.start();
            }
        });
    }

    @OnClick(R.id.ll_joined_contest)
    public void onJoinedContestClick() {
        // joinedContestCount holds the joined-league count from the last contest-list response.
        if (ShareText.joinedContestCount > 0) {
            // Forwards the launching intent's extras with the match; with no joined contests, an
            // error snackbar is shown instead.
            startActivity(new Intent(this, JoinedContestActivity.class).putExtras(getIntent().getExtras()).putExtra("MATCH_MODEL", match));
        } else {
            AppUtils.showErrorSnackbar(this, getString(R.string.no_contest_yet));
        }
    }
}

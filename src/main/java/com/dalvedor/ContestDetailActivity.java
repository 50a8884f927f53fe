/*
 * Shows one contest of one match: its prize, fee, spots, join options, a countdown to the match
 * start and a paged leaderboard, and lets the user join it. Data arrives in order: a Contest and
 * Match from the launch intent or from loadMatchInfo, then populateMatchViews starts
 * loadLeagueDetail, whose reply refreshes the contest views, the free-entry list, the clock and
 * the leaderboard. Joining runs through onJoinClick, which opens login, profile, team creation or
 * team choice for a result. onActivityResult then picks a team and either fetches wallet
 * deductions or calls joinContest directly. Paging state (page, hasMoreRecords, isLoading) is
 * shared by the scroll listener, pull-to-refresh and the detail loader.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.adapter.LeaderboardAdapter;
import com.dalvedor.adapter.WinningBreakupAdapter;
import com.dalvedor.dialog.DialogJoinContest;
import com.dalvedor.model.ContestDetailModel;
import com.dalvedor.model.JoinLeagueModel;
import com.dalvedor.model.MatchInfoModel;
import com.dalvedor.model.WalletDeductionModel;
import com.dalvedor.model.WinningBreakupModel;
import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.state.ShareText;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContestDetailActivity extends BaseActivity {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bottom sheet listing the prize breakup; rebuilt on every successful loadWinningBreakup so
     * the close button dismisses the current instance.
     */
    private com.google.android.material.bottomsheet.BottomSheetDialog winningBreakupDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_timer)
    TextView timer;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.txt_total_winnings)
    TextView totalWinning;
    @BindView(R.id.txt_entry_fee)
    TextView entryFee;
    @BindView(R.id.txt_winners)
    TextView winners;
    @BindView(R.id.txt_total_teams)
    TextView totalTeams;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_join)
    TextView txtJoin;
    @BindView(R.id.pb_contest)
    ProgressBar pbTeams;
    @BindView(R.id.txt_left_spot)
    TextView spotsLeft;
    @BindView(R.id.txt_total_spot)
    TextView spotTotal;
    @BindView(R.id.card_multi_join)
    CardView cardMultiJoin;
    @BindView(R.id.card_confirm)
    CardView cardConfirm;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R.id.txt_multi_join)
    TextView txtMultiJoin;
    @BindView(R.id.txtConfirmText)TextView txtConfirmText;
    @BindView(R.id.txtMultiJoinText)TextView txtMultiJoinText;
    @BindView(R.id.img_team1)
    ImageView imgTeam1;
    @BindView(R.id.img_team2)
    ImageView imgTeam2;
    @BindView(R.id.txt_team_1)
    TextView team1;
    @BindView(R.id.txt_team_2)
    TextView team2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.card_join)
    CardView btnJoin;
    @BindView(R.id.iv_winners)
    ImageView ivWinnersArrow;
    @BindView(R.id.card_invite)
    CardView btnInvite;
    @BindView(R.id.ll_leaderboard)
    LinearLayout llLeaderBoard;
    @BindView(R.id.ll_contest_sure)
    LinearLayout llContestSure;
    @BindView(R.id.ll_multi_team)
    LinearLayout llMultiTeam;
    @BindView(R.id.tv_no_team)
    TextView tvNoTeam;
    /**
     * Team chosen for joining, taken from the TEAM_ID result extra; joinContest sends it, and a
     * later result with request code 113 reuses it.
     */
    private String teamId;
    private Unbinder unbinder;
    private com.google.android.material.bottomsheet.BottomSheetDialog createContestDialog;
    private LeaderboardAdapter leaderboardAdapter;
    private Contest contest;
    private Match match;
    private String matchId = "";
    /**
     * Id of the league whose detail is loaded; it starts from the LEAGUE_ID extra and is
     * overwritten by populateContestViews with the contest's own id.
     */
    public String leagueId ="";
    private ContestDetailModel contestDetail;
    private CountDownTimer countDownTimer;
    /**
     * One-based leaderboard page; reset to 1 on refresh or a new match, raised by the scroll
     * listener.
     */
    private int page = 1;
    /**
     * True only when the last reply had a record beyond the page size, so the scroll listener may
     * ask for the next page.
     */
    private boolean hasMoreRecords = false;
    /**
     * Guards loadLeagueDetail so only one detail request runs at a time; every response path and
     * onFailure resets it.
     */
    private boolean isLoading = false;
    /**
     * Match start as a numeric string in the same unit as ShareText.lastTime; startCountDown turns
     * their difference into seconds.
     */
    private String matchStartTime;
    /**
     * Leagues this user may enter without paying; filled from each detail reply and read by
     * isFreeEntry.
     */
    ArrayList<FreeEntryList> freeEntries;
    /**
     * Game type read just after onNewIntent may have changed it, so theme calls in onCreate and
     * onResume compare against this value.
     */
    private Integer gameTypeAtCreate;

    /**
     * Cash-back flag from the wallet deduction reply, passed unchanged to joinLeague.
     */
    private int cashBackApplicable = 0;
    /**
     * Amounts to take from each wallet balance on join; set to all zeros for free leagues or
     * replaced by the server's deduction reply.
     */
    private WalletDeductionModel.Data walletDeduction = new WalletDeductionModel.Data();
    private ArrayList<WinningBreakupModel.LeagueWinningBreakupData> winningBreakupData;
    private ArrayList<ContestDetailModel.LeaderboardData> leaderboardData;
    /**
     * Set when the contest shows a prize breakup arrow; onWinnersClick loads the breakup only when
     * it is true.
     */
    private boolean winnersExpandable = false;

    /**
     * Null check covers calls after ButterKnife unbinds the views in onDestroy.
     */
    private void showLoading(boolean show) {
        if (loadingLayout != null) loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the theme and layout so a game switch or new game type from the intent is
        // stored first; it may also relaunch and finish this screen.
        onNewIntent(getIntent());
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(ContestDetailActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_contest_detail);
        unbinder = ButterKnife.bind(this);

        // The title gets the safety label from AppUtils before the toolbar is set up.
        setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.contest_details)));
        leaderboardData = new ArrayList<>();
        freeEntries = new ArrayList<>();
        winningBreakupData = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // A contest passed in is shown at once, before any server data; fields needing
        // contestDetail are filled later.
        if (getIntent().getParcelableExtra("CONTEST_MODEL") != null) {
            contest = getIntent().getParcelableExtra("CONTEST_MODEL");
            populateContestViews();
        }
        // Without a Match object only the ids are known, so match info is fetched when the network
        // check passes or the user retries.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            populateMatchViews();
        } else {
            matchId = getIntent().getStringExtra("MATCH_ID");
            if (getIntent().getStringExtra("LEAGUE_ID") != null){
                leagueId  = getIntent().getStringExtra("LEAGUE_ID");
            }
            AppUtils.checkNetwork(this, true, new AppUtils.ConnectionListener() {
                @Override
                public void onConnected() {
                    loadMatchInfo();
                }

                @Override
                public void onRetry() {
                    loadMatchInfo();
                }
            });
        }

        // Load the next leaderboard page once the scroll view reaches its bottom
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The last child is the scroll content; diff is zero when its bottom meets the
                // visible bottom, e.g. bottom 2400, height 1600 and scrollY 800.
                View view = mScrollView.getChildAt(mScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (mScrollView.getHeight() + mScrollView.getScrollY()));
                if (diff == 0 && !isLoading && hasMoreRecords) {
                    page++;
                    // Cleared before loading so further scroll events while still at the bottom
                    // cannot request the same page again.
                    hasMoreRecords = false;
                    loadLeagueDetail(false);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging; with no match yet it reloads match info, which in
                // turn loads the first detail page with the overlay.
                if (isNetworkAvailable(true)) {
                    page = 1;
                    hasMoreRecords = false;
                    if (match == null) {
                        loadMatchInfo();
                    } else {
                        loadLeagueDetail(false);
                    }
                }
            }
        });

        // A 500 pixel pull is needed before the refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 is the result of the team screens opened by onJoinClick and carries the picked
        // team id.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (!isNetworkAvailable(true)) return;
            teamId = data.getExtras().getString("TEAM_ID");

            // A paid league that is not in the free-entry list needs the server's wallet split
            // first; that dialog takes over and the join is not sent here.
            if (Double.parseDouble(contest.getLeagueEntryFee()) > 0) {
                if (!isFreeEntry(contest.getLeagueId())) {
                    loadWalletDeduction();
                    return;
                }
            } else {
                // A zero fee league joins with zero deductions from every balance.
                walletDeduction.setUnutilizedDeduct(0.0);
                walletDeduction.setWinningDeduct(0.0);
                walletDeduction.setBonusDeduct(0.0);
            }
            joinContest(contest.getLeagueId());
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            // Code 112 returns from the profile update opened when birth date or state was
            // missing; clicking join again resumes the join flow.
            if (isNetworkAvailable(true)) btnJoin.performClick();
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            if (!isNetworkAvailable(true)) return;
            // This path reuses the team chosen earlier and does nothing if none has been picked
            // yet.
            if (teamId == null || teamId.isEmpty()) return;
            if (Double.parseDouble(contest.getLeagueEntryFee()) > 0) {
                if (!isFreeEntry(contest.getLeagueId())) {
                    loadWalletDeduction();
                    return;
                }
            } else {
                walletDeduction.setUnutilizedDeduct(0.0);
                walletDeduction.setWinningDeduct(0.0);
                walletDeduction.setBonusDeduct(0.0);
            }
            joinContest(contest.getLeagueId());
        } else if (requestCode == 115 && resultCode == RESULT_OK) {
            // Code 115 only reloads the current leaderboard page.
            if (isNetworkAvailable(true)) loadLeagueDetail(false);
        }
    }

    @Override
    protected void onNewIntent(Intent note) {
        super.onNewIntent(note);
        // An IS_SAFE_PLAY extra of -1 or absent leaves the stored game type unchanged.
        int flag = note.getIntExtra("IS_SAFE_PLAY", -1);
        if (flag != -1) prefs.setSelectedGameType(flag);
        // A non-empty GAME_ID unlike the stored one (ignoring case) switches the game, relaunches
        // this intent and closes the whole task stack so every screen restarts for that game.
        if (note.getStringExtra("GAME_ID") != null && !note.getStringExtra("GAME_ID").isEmpty() && !note.getStringExtra("GAME_ID").equalsIgnoreCase(prefs.getSelectedGame())) {
            prefs.setSelectedGame(note.getStringExtra("GAME_ID"));
            startActivity(note);
            finishAffinity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the type seen at creation and the current preference go to applyTheme.
        AppUtils.applyTheme(ContestDetailActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the clock so onFinish cannot show a dialog for a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        unbinder.unbind();
    }

    private void loadMatchInfo() {
        showLoading(true);
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Match info is requested for the selected game and game type using matchId from the
        // intent.
        Call<MatchInfoModel> call = apiInterface.getMatchInfo(prefs.getApiVersion(), prefs.getSelectedGame(), matchId, prefs.getSelectedGameType());
        call.enqueue(new retrofit2.Callback<MatchInfoModel>() {
            @Override
            public void onResponse(Call<MatchInfoModel> call, Response<MatchInfoModel> response) {
                try {
                    showLoading(false);
                    // Status 1 means success; the server's current time becomes the reference the
                    // countdown subtracts from.
                    if (response.body().getStatusId() == 1) {
                        match = response.body().getMatchData();
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        populateMatchViews();
                    } else
                        Toast.makeText(ContestDetailActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatchInfoModel> call, Throwable t) {
                call.cancel();
                showLoading(false);
            }
        });
    }

    /**
     * The loader flag chooses whether the full-screen overlay shows; paging and refresh pass false
     * so the list stays visible.
     */
    private void loadLeagueDetail(boolean loader) {
        if (isLoading) return;
        isLoading = true;
        showLoading(loader);
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ContestDetailModel> call = apiInterface.getLeagueDetail(prefs.getApiVersion(), prefs.getUserId(), leagueId, prefs.getSelectedGameType(), page);
        call.enqueue(new Callback<ContestDetailModel>() {
            @Override
            public void onResponse(Call<ContestDetailModel> call, Response<ContestDetailModel> response) {
                try {
                    showLoading(false);
                    // Page 1 replaces the list, later pages append; this happens before the status
                    // check, so a failed first page leaves the list empty.
                    if (page == 1) leaderboardData.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getStatusId() == 1) {
                        contestDetail = response.body();
                        // The free-entry list is replaced only when the reply has entries, so an
                        // empty or null list keeps the previous ones.
                        if (contestDetail.getFreeEntryList() != null && !contestDetail.getFreeEntryList().isEmpty()) {
                            freeEntries.clear();
                            freeEntries.addAll(contestDetail.getFreeEntryList());
                        }
                        ShareText.lastTime = Long.parseLong(contestDetail.getCurrentTime());
                        // The clock restarts from the fresh server time so it stays in step with
                        // the server.
                        startCountDown();
                        contest = contestDetail.getLeagueData();
                        populateContestViews();
                        // Stored team count tells onJoinClick whether to open team creation or
                        // team choice.
                        ShareText.teamCount = contestDetail.getTeamCount();
                        leaderboardData.addAll(contestDetail.getLeaderBoardData());
                        // A record beyond the page size means another page is available
                        if (contestDetail.getLeaderBoardData().size() > contestDetail.getRecords()) {
                            // Example: with records 20 and 21 items returned, the 21st is dropped
                            // from view and hasMoreRecords is set.
                            leaderboardData.remove(leaderboardData.size() - 1);
                            hasMoreRecords = true;
                        } else hasMoreRecords = false;
                        if (leaderboardAdapter != null) leaderboardAdapter.notifyDataSetChanged();
                        isLoading = false;
                    } else {
                        Toast.makeText(ContestDetailActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        isLoading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<ContestDetailModel> call, Throwable t) {
                call.cancel();
                showLoading(false);
                isLoading = false;
            }
        });
    }

    private void loadWalletDeduction() {
        // Uses the base activity's progress dialog rather than the loading overlay.
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // The server splits the entry fee of this league across the user's balances.
        Call<WalletDeductionModel> call = apiInterface.getWalletDeduction(prefs.getApiVersion(), prefs.getUserId(), contest.getLeagueEntryFee(),contest.getLeagueId());
        call.enqueue(new Callback<WalletDeductionModel>() {
            @Override
            public void onResponse(Call<WalletDeductionModel> call, Response<WalletDeductionModel> response) {
                try {
                    dismissProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getStatusId() == 1) {
                        // The split and cash-back flag are kept before the dialog opens so
                        // joinContest later sends these amounts.
                        walletDeduction = response.body().getData();
                        cashBackApplicable = response.body().getData().getIsCashBackApplicable();
                        DialogJoinContest dialogJoinContest = new DialogJoinContest(ContestDetailActivity.this, response.body());
                        dialogJoinContest.show();
                    } else
                        Toast.makeText(ContestDetailActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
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

    private void loadWinningBreakup() {
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<WinningBreakupModel> call = apiInterface.getContestWinningBreakup(prefs.getApiVersion(), contest.getLeagueId());
        call.enqueue(new Callback<WinningBreakupModel>() {
            @Override
            public void onResponse(Call<WinningBreakupModel> call, Response<WinningBreakupModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        // Appends to a list that onWinnersClick clears, so reopening the sheet
                        // does not repeat rows.
                        winningBreakupData.addAll(response.body().getLeagueWinningBreakupData());

                        winningBreakupDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ContestDetailActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.dialog_winning_breakup, null);
                        winningBreakupDialog.setContentView(view);

                        RecyclerView recycleWinningBreakup = view.findViewById(R.id.recycleWinningBreakup);
                        View close = view.findViewById(R.id.img_close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                winningBreakupDialog.dismiss();
                            }
                        });

                        // Category id "21" makes the adapter show amounts in PERCENT mode; any
                        // other id passes an empty mode.
                        if (contest.getCategoryId().equalsIgnoreCase("21")) {
                            WinningBreakupAdapter breakupAdapter = new WinningBreakupAdapter(ContestDetailActivity.this, winningBreakupData, "PERCENT");
                            recycleWinningBreakup.setAdapter(breakupAdapter);
                        } else {
                            WinningBreakupAdapter breakupAdapter = new WinningBreakupAdapter(ContestDetailActivity.this, winningBreakupData, "");
                            recycleWinningBreakup.setAdapter(breakupAdapter);
                        }

                        recycleWinningBreakup.setLayoutManager(new LinearLayoutManager(ContestDetailActivity.this));

                        winningBreakupDialog.show();
                    } else
                        Toast.makeText(ContestDetailActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WinningBreakupModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * The parameter hides the field of the same name; an empty value falls back to the contest's
     * id.
     */
    public void joinContest(String leagueId) {
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Sends team, match, league, the three wallet deductions, the cash-back flag and game type
        // in one join request.
        Call<JoinLeagueModel> call = apiInterface.joinLeague(prefs.getApiVersion(), prefs.getSelectedGame(), teamId, prefs.getUserId(), matchId, leagueId.isEmpty() ? contest.getLeagueId() : leagueId, walletDeduction.getUnutilizedDeduct(), walletDeduction.getWinningDeduct(), walletDeduction.getBonusDeduct(), cashBackApplicable, prefs.getSelectedGameType());

        call.enqueue(new Callback<JoinLeagueModel>() {
            @Override
            public void onResponse(Call<JoinLeagueModel> call, Response<JoinLeagueModel> response) {
                try {
                    dismissProgress();
                    // Status 1 is a successful join and reloads the current page to show the new
                    // entry.
                    if (response.body().getStatusId() == 1) {
                        AppUtils.showSuccessSnackbar(ContestDetailActivity.this, getString(R.string.contest_joined_successfully));
                        loadLeagueDetail(false);
                    } else if (response.body().getStatusId() == 2) {
                        createContestDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(ContestDetailActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.dialog_create_contest, null);
                        createContestDialog.setContentView(view);
                        JoinLeagueModel.LeagueData leagueData = response.body().getLeagueData();
                        ((TextView) view.findViewById(R.id.tvTotalWinnings)).setText(AppUtils.formatNumber(leagueData.getWinningAmount()));
                        ((TextView) view.findViewById(R.id.tvWinners)).setText(AppUtils.formatNumber(leagueData.getWinners()));
                        ((TextView) view.findViewById(R.id.tvBottomTeam)).setText(AppUtils.formatNumber(leagueData.getTeams()));
                        ((TextView) view.findViewById(R.id.tvBottomEntryFee)).setText(AppUtils.formatNumber(leagueData.getEntryFee()));
                        view.findViewById(R.id.card_join_contest).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                createContestDialog.dismiss();
                                if (isNetworkAvailable(true)) joinContest(leagueData.getLeagueId());
                            }
                        });
                        createContestDialog.show();
                    } else AppUtils.showErrorSnackbar(ContestDetailActivity.this, response.body().getStatusMsg());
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

    private void populateMatchViews() {
        txtStatus.setText(R.string.status_title);
        // matchId is taken from the match so later join and refresh calls use it even when the
        // intent gave only a Match object.
        matchId = match.getMatchId();
        // The adapter receives the match status, and uses the shared leaderboardData list that
        // loadLeagueDetail fills and notifies.
        leaderboardAdapter = new LeaderboardAdapter(this, leaderboardData,match.getStatus());
        recyclerView.setAdapter(leaderboardAdapter);
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        Picasso.with(this)
                .load("https://assets.example/uploads/team/" + match.getTeam1Logo())
                .into(imgTeam1);
        Picasso.with(this)
                .load("https://assets.example/uploads/team/" + match.getTeam2Logo())
                .into(imgTeam2);
        // The clock starts from the current ShareText.lastTime before the detail reply supplies a
        // newer server time.
        startCountDown();
        if (AppUtils.isNetworkAvailable(this, true)) {
            // A new match restarts paging and loads the first page with the overlay.
            page = 1;
            hasMoreRecords = false;
            loadLeagueDetail(true);
        }
        try{
            // Team colours are parsed into ShareText for other screens; a bad colour string is
            // logged and skips the rest of this block.
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        }
        catch (Exception e ){e.printStackTrace();}
    }

    private void startCountDown() {
        try {
            // Any running timer is cancelled first, since this runs on every detail reply.
            if (countDownTimer != null) countDownTimer.cancel();
            // Without a start time the difference becomes zero, so the timer finishes at once.
            if (matchStartTime == null) matchStartTime = String.valueOf(ShareText.lastTime);
            // Example: start 3700 and server time 0 give 3700 seconds, 3,700,000 ms, shown as 01h
            // 01m 40s on the first tick.
            long diff = Long.parseLong(matchStartTime) - ShareText.lastTime;
            diff *= 1000;
            countDownTimer = new CountDownTimer(diff, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Minutes and seconds are the remainders after whole hours and whole minutes
                    // are removed, so 3,700,000 ms gives 1, 61 minus 60, and 3700 minus 3660.
                    String hms = String.format("%02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    if (timer != null) timer.setText(hms);
                }

                public void onFinish() {
                    // The null check skips the dialog once views are unbound; confirming it
                    // returns to MainActivity and clears the task stack.
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        AppUtils.showAlertDialog(ContestDetailActivity.this, "", getString(R.string.time_up_for_current_match), false, new AppUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(ContestDetailActivity.this, MainActivity.class));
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
     * Matches league ids ignoring case; an empty free-entry list always gives false.
     */
    public boolean isFreeEntry(String leagueId) {
        for (FreeEntryList freeLeague : freeEntries) {
            if (freeLeague.getFkLeagueId().equalsIgnoreCase(leagueId))
                return true;
        }

        return false;
    }

    private void populateContestViews() {
        // Keeps leagueId in step with the displayed contest so later detail loads ask for this
        // league.
        leagueId = contest.getLeagueId();
        // Fee rules: a paid league shows its price, a paid free-entry league shows the price
        // struck through followed by the free label in green, and a zero fee shows free.
        if (Double.parseDouble(contest.getLeagueEntryFee()) > 0) {
            if (!isFreeEntry(contest.getLeagueId())) {
                entryFee.setText(AppUtils.formatRupees(contest.getLeagueEntryFee()));
                entryFee.setTextColor(Color.BLACK);
            } else {
                String strike = "<font color='black'><strike> " + AppUtils.formatRupees(contest.getLeagueEntryFee()) + " </strike></font>&#160;&#160;&#160;" + getString(R.string.free);
                entryFee.setText(Html.fromHtml(strike), TextView.BufferType.SPANNABLE);
                entryFee.setTextColor(getResources().getColor(R.color.green));
            }
        } else {
            entryFee.setText(getString(R.string.free));
            entryFee.setTextColor(getResources().getColor(R.color.green));
        }

        // Category id "12" shows winnings as twice the fee, winners as a percentage and an
        // open-ended team total; a fee of 25 shows 50.0 as rupees.
        if (contest.getCategoryId() != null && contest.getCategoryId().equalsIgnoreCase("12")) {
            totalWinning.setText(AppUtils.formatRupees(String.valueOf(Double.parseDouble(contest.getLeagueEntryFee()) * 2)));
            winners.setText(AppUtils.formatNumber(contest.getLeagueNoOfWinners())+"%");

            spotsLeft.setText(AppUtils.formatInteger(Integer.parseInt(contest.getJoinedMembers())) + " " + getString(R.string.joined));
            spotTotal.setText(getString(R.string.infinity) + " " + getString(R.string.teams));

            // Up to 100 joined teams the bar shows the count out of 100; above that it stays at 85
            // of 100.
            if(Integer.parseInt(contest.getJoinedMembers())<=100){
                pbTeams.setMax(100);
                pbTeams.setProgress(Integer.parseInt(contest.getJoinedMembers()));
            }else{
                pbTeams.setMax(100);
                pbTeams.setProgress(85);
            }

        } else if (contest.getCategoryId().equalsIgnoreCase("21")) {
            totalWinning.setText(AppUtils.formatNumber(contest.getLeagueWinningAmount())+"%");
            winners.setText("" + AppUtils.formatNumber(contest.getLeagueNoOfWinners()));
            // Spots left is required minus joined, e.g. 50 required and 48 joined gives 2 spot
            // left.
            spotsLeft.setText(AppUtils.formatInteger(Integer.parseInt(contest.getTotalMembersRequired()) - Integer.parseInt(contest.getJoinedMembers())) + " " + getString(R.string.spot_left));
            spotTotal.setText(AppUtils.formatNumber(contest.getTotalMembersRequired()) + " " + getString(R.string.teams));
            pbTeams.setMax(Integer.parseInt(contest.getTotalMembersRequired()));
            pbTeams.setProgress(Integer.parseInt(contest.getJoinedMembers()));

            ivWinnersArrow.setVisibility(View.VISIBLE);
            winnersExpandable = true;
        } else {
            totalWinning.setText(AppUtils.formatRupees(contest.getLeagueWinningAmount()));
            winners.setText("" + AppUtils.formatNumber(contest.getLeagueNoOfWinners()));
            spotTotal.setText(AppUtils.formatNumber(contest.getTotalMembersRequired()) + " " + getString(R.string.teams));
            pbTeams.setMax(Integer.parseInt(contest.getTotalMembersRequired()));
            // When no spots remain the join card is hidden.
            int spots = Integer.parseInt(contest.getTotalMembersRequired()) - Integer.parseInt(contest.getJoinedMembers());
            spotsLeft.setText(AppUtils.formatInteger(spots) + " " + getString(R.string.spot_left));
            if (spots == 0) btnJoin.setVisibility(View.GONE);
            pbTeams.setProgress(Integer.parseInt(contest.getJoinedMembers()));
            // Total teams is filled only once a detail reply exists, not from the intent contest.
            if (contestDetail != null)
                totalTeams.setText(AppUtils.formatNumber(contestDetail.getLeagueData().getJoinedMembers()) + " " + getString(R.string.teams));

            // The breakup arrow appears only when there is more than one winner.
            if (Integer.parseInt(contest.getLeagueNoOfWinners()) > 1) {
                ivWinnersArrow.setVisibility(View.VISIBLE);
                winnersExpandable = true;
            }
        }

        // Join buttons depend on how many of the user's teams already joined; a null count leaves
        // them as they are.
        if (contest.getJoinedTeamCount() != null) {
            // A single-entry league hides join once any team has joined and shows invite instead.
            if (contest.getIsLeagueMultiple().equalsIgnoreCase("0")) {
                if (!contest.getJoinedTeamCount().equalsIgnoreCase("0")) {
                    btnJoin.setVisibility(View.GONE);
                    btnInvite.setVisibility(View.VISIBLE);
                } else {
                    btnJoin.setVisibility(View.VISIBLE);
                    txtJoin.setText(getString(R.string.join_text));
                }
            } else {
                if (!contest.getJoinedTeamCount().equalsIgnoreCase("0")) {
                    // A multi-entry league keeps join, labelled with a plus, while the user has 1
                    // to 5 teams in it; with 6 or more only invite stays.
                    if (Integer.parseInt(contest.getJoinedTeamCount()) <= 5) {
                        btnJoin.setVisibility(View.VISIBLE);
                        btnInvite.setVisibility(View.VISIBLE);
                        txtJoin.setText(getString(R.string.join_text) + " +");
                    } else {
                        btnJoin.setVisibility(View.GONE);
                        btnInvite.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnJoin.setVisibility(View.VISIBLE);
                    txtJoin.setText(getString(R.string.join_text));
                }
            }
        }

        // The leaderboard section shows only when someone has joined.
        llLeaderBoard.setVisibility(!contest.getJoinedMembers().equals("0") ? View.VISIBLE : View.GONE);

        // Badge letters and colours: M or S for multi or single entry, and C or U for the
        // guaranteed flag "1" or any other value.
        if (contest.getIsLeagueMultiple().equalsIgnoreCase("1")) {
            cardMultiJoin.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            txtMultiJoin.setText("M");
            txtMultiJoinText.setText(getResources().getString(R.string.multi_join_text));
        } else {
            cardMultiJoin.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            txtMultiJoin.setText("S");
            txtMultiJoinText.setText(getResources().getString(R.string.single_join_text));
        }

        if (contest.getIsLeagueGuaranted().equalsIgnoreCase("1")) {
            cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            txtConfirm.setText("C");
            txtConfirmText.setText(getResources().getString(R.string.confirm_text));
        } else {
            cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            txtConfirm.setText("U");
            txtConfirmText.setText(getResources().getString(R.string.unconfirm_text));
        }

    }

    @OnClick(R.id.btnViewTeams)
    public void onDownloadClick() {
        AppUtils.showErrorSnackbar(this, getString(R.string.download_not_started));
    }

    @OnClick(R.id.ll_winners)
    public void onWinnersClick() {
        // Cleared before loading so the breakup list holds only the new reply.
        winningBreakupData.clear();
        if (winnersExpandable && isNetworkAvailable(true)) loadWinningBreakup();
    }

    @OnClick(R.id.card_join)
    public void onJoinClick(View view) {
        // Request codes: 101 for team pick or creation, 112 for profile update, 108 for guest
        // login.
        Intent i;
        int code = 101;
        if (prefs.isLoggedIn()) {
            // A missing birth date, the all-zero date "0000-00-00" or a missing state sends the
            // user to complete the profile first.
            if (prefs.getUserDob().isEmpty() ||  prefs.getUserDob().equalsIgnoreCase("0000-00-00") || prefs.getUserState().isEmpty()) {
                i = new Intent(this, UpdateProfileActivity.class).putExtra("IS_DOB_EMPTY", true);
                code = 112;
            } else {
                // With no teams for this match the user builds one; otherwise picks from existing
                // teams, with MULTI_JOIN allowing more than one when the league flag is "1".
                if (ShareText.teamCount == 0) {
                    i = new Intent(this, CreateTeamActivity.class)
                            .putExtras(getIntent().getExtras())
                            .putExtra("MATCH_MODEL", match)
                            .putExtra("TEAM_NAME", "Team1")
                            .setAction("JOIN_CONTEST");
                } else {
                    // Original launch extras are forwarded along with the match and league id so
                    // the team screen can return a TEAM_ID.
                    i = new Intent(this, MyTeamsActivity.class)
                            .putExtras(getIntent().getExtras())
                            .putExtra("MATCH_MODEL", match)
                            .putExtra("MULTI_JOIN", contest.getIsLeagueMultiple().equals("1"))
                            .putExtra("LEAGUE_ID", contest.getLeagueId())
                            .putExtra("CALL_TYPE", "JOIN");
                }
            }
        } else {
            i = new Intent(this, LoginRegisterActivity.class).putExtra("IS_GUEST", true);
            code = 108;
        }
        startActivityForResult(i, code);
    }

    @OnClick(R.id.card_invite)
    public void onInviteClick(View view) {
        // Forwards the launch extras plus the contest's invite code to the invite screen.
        startActivity(new Intent(this, InviteForContestActivity.class).putExtras(getIntent().getExtras()).putExtra("INVITE_CODE", contest.getInviteCode()));
    }
}

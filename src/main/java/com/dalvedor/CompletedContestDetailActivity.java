/*
 * Shows one contest of a match: a match header, a live scoreboard, a leaderboard loaded page by
 * page, and a bottom sheet with the winning breakup. onCreate reads the Match and Contest extras,
 * fills the contest figures and, when the network is available, loads the first leaderboard page
 * and the scoreboard. loadLeaderboard shares the page, hasMorePages and isLoading state with the
 * scroll listener, which requests the next page at the bottom, and with swipe refresh, which
 * resets to page 1 and reloads both lists. Each scoreboard response writes the fresh status into
 * the shared match, rebinds the header and refreshes the leaderboard rows. onResume reloads the
 * scoreboard unless the status is "3" or "4".
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.state.ShareText;

import com.dalvedor.adapter.LeaderboardAdapter;
import com.dalvedor.adapter.WinningBreakupAdapter;
import com.dalvedor.model.CompletedContestModel;
import com.dalvedor.model.ContestDetailModel;
import com.dalvedor.model.ScoreboardModel;
import com.dalvedor.model.WinningBreakupModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for a contest detail screen; ButterKnife fills the fields below in onCreate, so no view
 * may be touched before that bind.
 */
public class CompletedContestDetailActivity extends BaseActivity {

    @BindView(R.id.txt_join)
    TextView btnJoin;
    @BindView(R.id.card_scoreboard)
    CardView cardScoreboard;
    @BindView(R.id.txt_entry_fee)
    TextView entryFee;
    @BindView(R.id.img_team1)
    ImageView imgTeam1;
    @BindView(R.id.img_team2)
    ImageView imgTeam2;
    @BindView(R.id.iv_winners)
    ImageView ivWinnersArrow;
    @BindView(R.id.ll_contest_sure)
    LinearLayout llContestSure;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.ll_multi_team)
    LinearLayout llMultiTeam;
    @BindView(R.id.ll_rank_points)
    LinearLayout llRankPoints;
    @BindView(R.id.ll_scoreboard)
    LinearLayout llScoreboard;
    @BindView(R.id.ll_team_1_inning_2)
    LinearLayout llTeam1Inning2;
    @BindView(R.id.ll_team_2_inning_2)
    LinearLayout llTeam2Inning2;
    @BindView(R.id.ll_team_scores)
    LinearLayout llTeamScores;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.pb_contest)
    ProgressBar pbTeams;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_player_status)
    LinearLayout rlPlayerStatus;
    @BindView(R.id.txt_total_spot)
    TextView spotTotal;
    @BindView(R.id.txt_left_spot)
    TextView spotsLeft;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_team_1)
    TextView team1;
    @BindView(R.id.txt_team_2)
    TextView team2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_total_teams)
    TextView totalTeams;
    @BindView(R.id.txt_total_winnings)
    TextView totalWinning;
    @BindView(R.id.tvMatchBoard)
    TextView tvMatchBoard;
    @BindView(R.id.txt_emergency)
    TextView txtEmergency;
    @BindView(R.id.txt_match_status)
    TextView txtMatchStatus;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_team_1_inning_1_over)
    TextView txtTeam1Inning1Over;
    @BindView(R.id.txt_team_1_inning_1_run)
    TextView txtTeam1Inning1Run;
    @BindView(R.id.txt_team_1_inning_1_wicket)
    TextView txtTeam1Inning1Wicket;
    @BindView(R.id.txt_team_1_inning_2_over)
    TextView txtTeam1Inning2Over;
    @BindView(R.id.txt_team_1_inning_2_run)
    TextView txtTeam1Inning2Run;
    @BindView(R.id.txt_team_1_inning_2_wicket)
    TextView txtTeam1Inning2Wicket;
    @BindView(R.id.txt_team_1_inning_amp)
    TextView txtTeam1InningAmp;
    @BindView(R.id.txt_team_1_name)
    TextView txtTeam1Name;
    @BindView(R.id.txt_team_2_inning_1_over)
    TextView txtTeam2Inning1Over;
    @BindView(R.id.txt_team_2_inning_1_run)
    TextView txtTeam2Inning1Run;
    @BindView(R.id.txt_team_2_inning_1_wicket)
    TextView txtTeam2Inning1Wicket;
    @BindView(R.id.txt_team_2_inning_2_over)
    TextView txtTeam2Inning2Over;
    @BindView(R.id.txt_team_2_inning_2_run)
    TextView txtTeam2Inning2Run;
    @BindView(R.id.txt_team_2_inning_2_wicket)
    TextView txtTeam2Inning2Wicket;
    @BindView(R.id.txt_team_2_amp)
    TextView txtTeam2InningAmp;
    @BindView(R.id.txt_team_2_name)
    TextView txtTeam2Name;
    @BindView(R.id.txt_timer)
    TextView txtTimer;
    @BindView(R.id.txt_winners)
    TextView winners;
    /**
     * Set only by bindMatchHeader from the match, so it stays null when no MATCH_MODEL extra was
     * given; it is passed to loadScoreboard and to PlayerPointsActivity.
     */
    private String matchId;
    /**
     * Game type read in onCreate, before any other screen can change the preference; passed with
     * the current preference to applyTheme in both onCreate and onResume.
     */
    private Integer gameTypeAtCreate;
    private Match match;
    private Unbinder unbinder;
    /**
     * The same list instance is handed to the adapter, so loadLeaderboard mutates it in place and
     * then calls notifyDataSetChanged.
     */
    private ArrayList<ContestDetailModel.LeaderboardData> leaderboardData;
    private LeaderboardAdapter leaderboardAdapter;
    /**
     * onPause removes any posts of pendingTask from this handler.
     */
    Handler handler2 = new Handler();
    Runnable pendingTask;
    /**
     * Last successful leaderboard response; openDownloadUrl returns early while it is still null.
     */
    private ContestDetailModel contestDetail;
    /**
     * Set to true in onCreate when the contest has more than one winner; onWinnersClick loads the
     * breakup only when it is true.
     */
    private boolean hasMultipleWinners;
    /**
     * Filled by loadWinningBreakup and read by the dialog adapter; onWinnersClick clears it first,
     * because the load appends.
     */
    private ArrayList<WinningBreakupModel.LeagueWinningBreakupData> winningBreakupData;
    private BottomSheetDialog breakupDialog;
    private CompletedContestModel.Contest contest;


    /**
     * 1-based page index sent with each leaderboard request; onCreate and swipe refresh reset it
     * to 1, and the scroll listener increments it.
     */
    private int page = 1;
    /**
     * True only when the last response held more entries than its records count; the scroll
     * listener checks it before asking for another page.
     */
    private boolean hasMorePages = false;
    /**
     * Prevents overlapping leaderboard requests: it is set before the call is queued and cleared
     * in both callbacks, so a later scroll or refresh can run again.
     */
    private boolean isLoading = false;


    /**
     * Fetches leaderboard page `page` for the contest's league and merges it into leaderboardData;
     * isFirst only decides whether the progress dialog is shown, since refresh and paging have
     * their own indicators. Does nothing while a request is pending.
     */
    private void loadLeaderboard(final boolean isFirst) {
        if (!isLoading) {
            isLoading = true;
            if (isFirst) {
                showProgress();
            }
            // Request carries the API version, user id, league id, selected game type and the
            // current page number.
            ApiClient.getRetrofit().create(ApiInterface.class).getLeagueDetail(prefs.getApiVersion(), prefs.getUserId()
                    , contest.getLeagueId(), prefs.getSelectedGameType(), page).enqueue(new Callback<ContestDetailModel>() {
                @Override
                public void onFailure(Call<ContestDetailModel> call, Throwable e1) {
                    call.cancel();
                    dismissProgress();
                    isLoading = false;
                }

                @Override
                public void onResponse(Call<ContestDetailModel> call, Response<ContestDetailModel> response) {
                    isLoading = false;
                    try {
                        dismissProgress();
                        try {
                            // Parsed in its own try so an unparseable server time doesn't stop the
                            // rest of the response from being handled.
                            ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // Page 1 replaces the list, as on first load or refresh; later pages
                        // append to it.
                        if (page == 1)
                            leaderboardData.clear();

                        llRankPoints.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setRefreshing(false);
                        // Status id 1 is treated as success; any other id shows the server message
                        // as a toast and leaves the list as it is, which for page 1 is already
                        // cleared.
                        if (response.body().getStatusId() == 1) {
                            contestDetail = response.body();
                            leaderboardData.addAll(contestDetail.getLeaderBoardData());
                            // One entry beyond the page size means another page exists
                            if (contestDetail.getLeaderBoardData().size() > contestDetail.getRecords()) {
                                // The extra entry was just appended, so it is the last element of
                                // the combined list.
                                leaderboardData.remove(leaderboardData.size() - 1);
                                hasMorePages = true;
                            } else {
                                hasMorePages = false;
                            }
                            // The adapter gets the current match status so rows are drawn for that
                            // status.
                            leaderboardAdapter.setLeaderboardType(match.getStatus());
                            leaderboardAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CompletedContestDetailActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fetches the scoreboard for the given match, updates the match status and header, fills the
     * innings views and sets which score sections are visible. It shows no progress dialog, and a
     * failure only cancels the call.
     */
    private void loadScoreboard(String matchId) {
        ApiClient.getRetrofit().create(ApiInterface.class).getScoreboard(prefs.getApiVersion(), matchId).enqueue(new Callback<ScoreboardModel>() {
            @Override
            public void onFailure(Call<ScoreboardModel> call, Throwable e1) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<ScoreboardModel> call, Response<ScoreboardModel> response) {
                try {
                    // Swipe refresh starts both this call and the leaderboard call, so either
                    // response stops the indicator.
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getStatusId() == 1) {
                        txtEmergency.setText("");
                        txtEmergency.setVisibility(View.GONE);
                        ScoreboardModel.MatchData matchData = response.body().getMatchData();
                        // The status is written into the shared match object so that
                        // bindMatchHeader, the adapter and onResume's check all see the new value.
                        match.setStatus(matchData.getMatchStatus());
                        bindMatchHeader();
                        txtTeam1Name.setText(matchData.getTeamAShortName() + ":");
                        txtTeam2Name.setText(matchData.getTeamBShortName() + ":");
                        txtTeam1Inning1Run.setText(matchData.getTeamAScore());
                        txtTeam2Inning1Run.setText(matchData.getTeamBScore());
                        // Wickets and overs are filled only when the selected game is "1"; for any
                        // other game only the runs are set.
                        if (prefs.getSelectedGame().equalsIgnoreCase("1")) {
                            txtTeam1Inning1Wicket.setText("-" + matchData.getTeamAWicket());
                            txtTeam1Inning1Over.setText("(" + AppUtils.formatNumber(matchData.getTeamAPlayedOvers()) + ")");
                            txtTeam2Inning1Wicket.setText("-" + matchData.getTeamBWicket());
                            txtTeam2Inning1Over.setText("(" + AppUtils.formatNumber(matchData.getTeamBPlayedOvers()) + ")");
                        }
                        try {
                            // Any nonzero runs or overs for either team shows the score area. For
                            // example, runs "0" and "0" with overs "0.0" and "0.0" hide it, while
                            // runs "12" show it. A value that is not a number throws here and
                            // leaves visibility unchanged.
                            if (Double.parseDouble(matchData.getTeamAScore()) > 0 || Double.parseDouble(matchData.getTeamBScore()) > 0 || Double.parseDouble(matchData.getTeamAPlayedOvers()) > 0 || Double.parseDouble(matchData.getTeamBPlayedOvers()) > 0) {
                                rlPlayerStatus.setVisibility(View.VISIBLE);
                                llTeamScores.setVisibility(View.VISIBLE);
                                tvMatchBoard.setVisibility(View.VISIBLE);
                                cardScoreboard.setVisibility(View.VISIBLE);
                            } else {
                                rlPlayerStatus.setVisibility(View.GONE);
                                llTeamScores.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The second innings is shown when either team's second-innings score is
                        // any string other than exactly "0"; nothing in this method hides these
                        // views again.
                        if (!matchData.getTeamAScoreSecondInning().equals("0") || !matchData.getTeamBScoreSecondInning().equals("0")) {
                            cardScoreboard.setVisibility(View.VISIBLE);
                            llTeam1Inning2.setVisibility(View.VISIBLE);
                            llTeam2Inning2.setVisibility(View.VISIBLE);
                            txtTeam1InningAmp.setVisibility(View.VISIBLE);
                            txtTeam2InningAmp.setVisibility(View.VISIBLE);
                            txtTeam1Inning2Run.setText(matchData.getTeamAScoreSecondInning());
                            txtTeam1Inning2Wicket.setText("-" + matchData.getTeamAWicketSecondInning());
                            txtTeam1Inning2Over.setText("(" + AppUtils.formatNumber(matchData.getTeamAPlayedOversSecondInning()) + ")");
                            txtTeam2Inning2Run.setText(matchData.getTeamBScoreSecondInning());
                            txtTeam2Inning2Wicket.setText("-" + matchData.getTeamBWicketSecondInning());
                            txtTeam2Inning2Over.setText("(" + AppUtils.formatNumber(matchData.getTeamBPlayedOversSecondInning()) + ")");
                        }
                        // An empty current-status text hides the status line; otherwise the card
                        // and the board label are shown with it.
                        if (matchData.getMatchCurrentStatus().isEmpty()) {
                            txtMatchStatus.setVisibility(View.GONE);
                        } else {
                            cardScoreboard.setVisibility(View.VISIBLE);
                            tvMatchBoard.setVisibility(View.VISIBLE);
                            txtMatchStatus.setVisibility(View.VISIBLE);
                            txtMatchStatus.setText(matchData.getMatchCurrentStatus());
                        }
                        // Rows are refreshed so they reflect the status just received.
                        if (leaderboardAdapter != null) {
                            leaderboardAdapter.setLeaderboardType(match.getStatus());
                            leaderboardAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-success status the card stays visible, the score area is hidden
                        // and the server message is shown in its place; the success branch clears
                        // that message again.
                        try {
                            cardScoreboard.setVisibility(View.VISIBLE);
                            llScoreboard.setVisibility(View.GONE);
                            txtEmergency.setVisibility(View.VISIBLE);
                            txtEmergency.setText(response.body().getStatusMsg());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the league's winning breakup and shows it in a new bottom sheet. Since it appends to
     * winningBreakupData, the caller must clear the list first or entries repeat.
     */
    private void loadWinningBreakup() {
        showProgress();
        ApiClient.getRetrofit().create(ApiInterface.class).getContestWinningBreakup(prefs.getApiVersion(), contest.getLeagueId()).enqueue(new Callback<WinningBreakupModel>() {
            @Override
            public void onFailure(Call<WinningBreakupModel> call, Throwable e) {
                call.cancel();
                dismissProgress();
            }

            @Override
            public void onResponse(Call<WinningBreakupModel> call, Response<WinningBreakupModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        winningBreakupData.addAll(response.body().getLeagueWinningBreakupData());
                        // A new dialog is built on each success; the field holds only the latest
                        // one, which is the one the close button dismisses.
                        breakupDialog = new BottomSheetDialog(CompletedContestDetailActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.dialog_winning_breakup, null);
                        breakupDialog.setContentView(view);
                        final RecyclerView recycleWinningBreakup = view.findViewById(R.id.recycleWinningBreakup);
                        View btnClose = view.findViewById(R.id.img_close);

                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                breakupDialog.dismiss();
                            }
                        });
                        recycleWinningBreakup.setAdapter(new WinningBreakupAdapter(CompletedContestDetailActivity.this, winningBreakupData,""));
                        recycleWinningBreakup.setLayoutManager(new LinearLayoutManager(CompletedContestDetailActivity.this));
                        breakupDialog.show();
                    } else {
                        Toast.makeText(CompletedContestDetailActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the match into the header: team names, logos loaded by Picasso, a status label with
     * its colour, and team colours stored in ShareText. It also sets matchId. It is called from
     * onCreate and after every successful scoreboard response, so it must be safe to repeat.
     */
    private void bindMatchHeader() {
        txtStatus.setText(getString(R.string.status));
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        // Logo address is a fixed base path with the team's logo file name appended.
        Picasso.with(CompletedContestDetailActivity.this).load("https://contests.example/app/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(CompletedContestDetailActivity.this).load("https://contests.example/app/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);

        // Status "1" shows started, "5" starting soon, "3" completed, "4" canceled and "6" waiting
        // for review; any other code leaves the timer text as it was.
        if (match.getStatus().equals("1")) {
            txtTimer.setText(getString(R.string.started));
            txtTimer.setTextColor(getResources().getColor(R.color.green));
        } else if (match.getStatus().equals("5")) {
            txtTimer.setText(getString(R.string.starting_soon));
            txtTimer.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (match.getStatus().equals("3")) {
            txtTimer.setText(getString(R.string.completed));
            txtTimer.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (match.getStatus().equals("4")) {
            txtTimer.setText(getString(R.string.canceled));
            txtTimer.setTextColor(getResources().getColor(R.color.red));
        } else if (match.getStatus().equals("6")) {
            txtTimer.setText(getString(R.string.waiting_for_review));
            txtTimer.setTextColor(getResources().getColor(R.color.dark_gray));
        }

        // Color.parseColor throws on an unparseable code; if team 1 fails, team 2 is skipped too
        // and the earlier shared colours remain.
        try {
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Opens WebViewActivity on the download URL from the last leaderboard response; nothing
     * happens until one leaderboard load has succeeded.
     */
    protected void openDownloadUrl(){
            if (contestDetail == null) {
                return;
            }
            startActivity(new Intent(CompletedContestDetailActivity.this, WebViewActivity.class)
                    .putExtra("TITLE", "TEAM LIST")
                    .putExtra("URL", contestDetail.getLeagueData().getDownloadUrl()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before setContentView so it can take effect on the inflated layout,
        // and ButterKnife binds right after, before any view is used.
        super.onCreate(savedInstanceState);
        this.gameTypeAtCreate = prefs.getSelectedGameType();
        // The game type captured here is passed along with the current preference value. onResume
        // passes the same pair again.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_contest_detail);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.contest_details)));

        // The match extra is optional; without it match and matchId stay null.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            this.match = (Match) getIntent().getParcelableExtra("MATCH_MODEL");
            bindMatchHeader();
        }
        // The contest supplies the league id for every request and the summary figures set below.
        this.contest = getIntent().getParcelableExtra("CONTEST_MODEL");

        // Load the next leaderboard page once the bottom of the scroll view is reached
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // The last child of the scroll view is its content; diff is 0 when the
                        // content's bottom meets the visible bottom. For example, bottom 2400,
                        // height 1800 and scrollY 600 give 0.
                        View view = mScrollView.getChildAt(mScrollView.getChildCount() - 1);
                        int diff = (view.getBottom() - (mScrollView.getHeight() + mScrollView
                                .getScrollY()));
                        if (diff == 0 && !isLoading && hasMorePages) {
                            page = page + 1;
                            // Cleared before the request so more scroll events at the bottom don't
                            // ask for another page; loadLeaderboard sets it again from the
                            // response.
                            hasMorePages = false;
                            loadLeaderboard(false);
                        }
                    }
                });

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the indicator is stopped here because no callback would stop it.
                if (isNetworkAvailable(true)) {
                    // Starting again from page 1 makes the response clear the list instead of
                    // appending to it.
                    page = 1;
                    hasMorePages = false;
                    loadLeaderboard(false);
                    loadScoreboard(matchId);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        swipeRefreshLayout.setDistanceToTriggerSync(200);
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

        llJoin.setVisibility(View.GONE);
        // The summary figures come from the contest extra and are set only once, here.
        totalWinning.setText(AppUtils.formatRupees(contest.getLeagueWinningAmount()));
        winners.setText("" + AppUtils.formatNumber(contest.getLeagueNoOfWinners()));
        entryFee.setText(AppUtils.formatRupees(contest.getLeagueEntryFee()));
        totalTeams.setText(AppUtils.formatNumber(contest.getJoinedMembers()) + " " + getString(R.string.teams));

        // A winner count above 1 shows the arrow and enables the breakup sheet; a count of 1 or 0
        // leaves both off.
        if(Integer.parseInt(contest.getLeagueNoOfWinners()) > 1){
            ivWinnersArrow.setVisibility(View.VISIBLE);
            hasMultipleWinners = true;
        }

        leaderboardData = new ArrayList<>();
        winningBreakupData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the same list that loadLeaderboard fills, starting from the match
        // status known at creation.
        leaderboardAdapter = new LeaderboardAdapter(this, leaderboardData, match.getStatus());
        recyclerView.setAdapter(leaderboardAdapter);

        // Without a network, only the contest figures are shown until the user pulls to refresh.
        if (AppUtils.isNetworkAvailable(this, true)) {
                page = 1;
                hasMorePages = false;
                loadLeaderboard(true);
                loadScoreboard(matchId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    @OnClick(R.id.btnViewTeams)
    public void onDownloadClick() {
        // The team list opens only for a known match whose status is not "5", the starting-soon
        // code; otherwise an error snackbar is shown.
        if(match != null && !match.getStatus().equalsIgnoreCase("5")) {
            openDownloadUrl();
        }else{
            AppUtils.showErrorSnackbar(CompletedContestDetailActivity.this,getString(R.string.opps_match_not_started_yet));
        }
    }

    @Override
    protected void onPause() {
        // Pending posts are removed before the activity leaves the foreground.
        handler2.removeCallbacks(pendingTask);
        super.onPause();
    }

    @OnClick(R.id.card_scoreboard)
    public void onPlayerStatusClick() {
        // Player points open only when the score section is visible, which loadScoreboard allows
        // once some runs or overs are nonzero.
        if (rlPlayerStatus.getVisibility() == View.VISIBLE) {
            startActivity(new Intent(this, PlayerPointsActivity.class)
                    .putExtra("MATCH_ID", matchId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
        // The scoreboard is reloaded on every return to the screen unless the status is "3" or
        // "4", the completed and canceled codes.
        if (!match.getStatus().equals("3") && !match.getStatus().equals("4")) {
            loadScoreboard(matchId);
        }
    }

    @OnClick(R.id.ll_winners)
    public void onWinnersClick() {
        // Cleared before every load because loadWinningBreakup appends to this list.
        winningBreakupData.clear();
        // With a single winner, or when offline, the tap does nothing.
        if(hasMultipleWinners && isNetworkAvailable(true))
            loadWinningBreakup();
    }
}

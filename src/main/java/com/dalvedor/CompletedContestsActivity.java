/*
 * Shows one match's header, scoreboard and the user's joined contests for it, and when the user
 * has no contests the same list shows up to three other matches with status "2" instead. The match
 * arrives as a parcelable intent extra, and its id keys two asynchronous Retrofit requests, one
 * for the scoreboard and one for joined contests. Each scoreboard response writes the server's
 * match status back into `match`, which then drives the header label and the contest adapter. The
 * recycler view switches between the contest adapter and a match adapter depending on whether any
 * contests came back. A swipe refresh reloads both requests.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.adapter.CompletedContestAdapter;
import com.dalvedor.adapter.MatchListAdapter;
import com.dalvedor.model.CompletedContestModel;
import com.dalvedor.model.MatchListModel;
import com.dalvedor.model.ScoreboardModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.ShareText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the match adapter's timer listener, so a finished countdown in a suggested match
 * re-filters the cached match list without a new request.
 */
public class CompletedContestsActivity extends BaseActivity implements MatchListAdapter.OnTimerFinishedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_team_1)
    TextView team1;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_timer)
    TextView txtTimer;
    @BindView(R.id.txt_team_2)
    TextView team2;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txt_no_contest)
    TextView txtNoContest;
    @BindView(R.id.txt_suggestion)
    TextView txtSuggestion;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_guru_ji_team)
    Button btnGuruJiTeam;
    @BindView(R.id.card_joined_contest)
    CardView cardJoinedContest;
    @BindView(R.id.img_team1)
    ImageView imgTeam1;
    @BindView(R.id.img_team2)
    ImageView imgTeam2;
    @BindView(R.id.txt_match_status)
    TextView txtMatchStatus;
    @BindView(R.id.txt_team_1_inning_1_run)
    TextView txtTeam1Inning1Run;
    @BindView(R.id.txt_team_1_inning_1_wicket)
    TextView txtTeam1Inning1Wicket;
    @BindView(R.id.txt_team_1_inning_1_over)
    TextView txtTeam1Inning1Over;
    @BindView(R.id.txt_team_2_inning_1_run)
    TextView txtTeam2Inning1Run;
    @BindView(R.id.txt_team_2_inning_1_wicket)
    TextView txtTeam2Inning1Wicket;
    @BindView(R.id.txt_team_2_inning_1_over)
    TextView txtTeam2Inning1Over;
    @BindView(R.id.txt_team_1_inning_2_run)
    TextView txtTeam1Inning2Run;
    @BindView(R.id.txt_team_1_inning_2_wicket)
    TextView txtTeam1Inning2Wicket;
    @BindView(R.id.txt_team_1_inning_2_over)
    TextView txtTeam1Inning2Over;
    @BindView(R.id.txt_team_2_inning_2_run)
    TextView txtTeam2Inning2Run;
    @BindView(R.id.txt_team_2_inning_2_wicket)
    TextView txtTeam2Inning2Wicket;
    @BindView(R.id.txt_team_2_inning_2_over)
    TextView txtTeam2Inning2Over;
    @BindView(R.id.txt_team_1_inning_amp)
    TextView txtTeam1InningAmp;
    @BindView(R.id.txt_team_2_amp)
    TextView txtTeam2InningAmp;
    @BindView(R.id.ll_team_scores)
    LinearLayout llTeamScores;
    @BindView(R.id.ll_team_1_inning_2)
    LinearLayout llTeam1Inning2;
    @BindView(R.id.ll_team_2_inning_2)
    LinearLayout llTeam2Inning2;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.tv_joined_contest)
    TextView tvJoinedContest;
    @BindView(R.id.txt_team_1_name)
    TextView txtTeam1Name;
    @BindView(R.id.txt_team_2_name)
    TextView txtTeam2Name;
    @BindView(R.id.ll_scoreboard)
    LinearLayout llScoreboard;
    @BindView(R.id.txt_emergency)
    TextView txtEmergency;
    @BindView(R.id.rl_player_status)
    LinearLayout rlPlayerStatus;
    @BindView(R.id.card_scoreboard)
    CardView cardScoreboard;
    @BindView(R.id.tvMatchBoard)
    TextView tvMatchBoard;
    /**
     * Set only by bindMatchInfo from `match`, so it stays null until that runs; it is the match
     * key for both the scoreboard and contest requests.
     */
    private String matchId;
    /**
     * The list the contest adapter was built over; loadJoinedContests clears and refills it in
     * place, and its size decides between the contest card and the empty-state texts.
     */
    ArrayList<CompletedContestModel.Contest> contests;
    CompletedContestAdapter contestAdapter;
    private Unbinder unbinder;
    private CountDownTimer countDownTimer;
    private MatchListModel matchListModel;
    /**
     * Holds at most three matches with status "2" picked from the match list; loadScoreboard and
     * loadMatchList both clear it, and onResume loads contests only while it is empty.
     */
    ArrayList<Match> completedMatches;
    /**
     * Null until the first match list response; each such response builds a new one.
     */
    MatchListAdapter matchAdapter;
    /**
     * Read from the intent extra; its status is overwritten whenever a scoreboard response carries
     * a match status.
     */
    private Match match;
    /**
     * Game type captured once at creation, passed to every applyTheme call as the reference value.
     */
    private Integer gameTypeAtCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Here both ids are the value read on the line above. In onResume the first argument stays
        // the id captured at creation while the second is read from the preferences again.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_completed_contests);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.contests)));

        // bindMatchInfo runs only when the extra is present, and it is the only place `match` and
        // matchId are set; the adapter below reads match.getStatus(), so the activity needs this
        // extra.
        if(getIntent().getParcelableExtra("MATCH_MODEL")!=null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            bindMatchInfo();
        }

        // Each pull reloads contests and scoreboard together; both callbacks stop the spinner on a
        // response.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkAvailable(true)) {
                    loadJoinedContests(matchId);
                    loadScoreboard(matchId);
                } else {
                    // Offline there is no request whose callback would stop the spinner, so it is
                    // stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        swipeRefreshLayout.setDistanceToTriggerSync(300);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

        contests = new ArrayList<>();
        completedMatches = new ArrayList<>();
        // The adapter gets the status known at creation; loadScoreboard and loadJoinedContests
        // push newer values through setContestStatus.
        contestAdapter = new CompletedContestAdapter(this, contests, match.getStatus());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(contestAdapter);
        // Only the scoreboard is requested here; joined contests are requested from onResume,
        // which runs after onCreate.
        if (AppUtils.isNetworkAvailable(this, true))
            loadScoreboard(matchId);
    }

    private void loadScoreboard(String matchId) {
        // Clearing and notifying keeps a suggestion list, if shown, from displaying rows the
        // scoreboard request is about to make stale; it also makes the emptiness check in onResume
        // pass.
        completedMatches.clear();
        if (matchAdapter != null) matchAdapter.notifyDataSetChanged();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ScoreboardModel> call2 = apiInterface.getScoreboard(prefs.getApiVersion(), matchId);
        call2.enqueue(new Callback<ScoreboardModel>() {
            @Override
            public void onResponse(Call<ScoreboardModel> call, Response<ScoreboardModel> response) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    // Status id 1 is the only success path; any other id shows the server message
                    // instead. A null body throws here and is only printed by the outer catch.
                    if ((response.body().getStatusId() == 1)) {
                        txtEmergency.setText("");
                        txtEmergency.setVisibility(View.GONE);
                        // Stores the server time in shared static state; a non-numeric value
                        // throws to the outer catch, so none of the scoreboard below is updated.
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        ScoreboardModel.MatchData matchData = response.body().getMatchData();

                        if(matchData.getMatchStatus() != null) {
                            // The header is rebound so its status label follows the server rather
                            // than the intent value.
                            match.setStatus(matchData.getMatchStatus());
                            bindMatchInfo();
                        }
                        txtTeam1Name.setText(matchData.getTeamAShortName() + ":");
                        txtTeam2Name.setText(matchData.getTeamBShortName() + ":");
                        txtTeam1Inning1Run.setText(matchData.getTeamAScore());
                        txtTeam2Inning1Run.setText(matchData.getTeamBScore());
                        // Wickets and overs are filled only when the selected game is "1"; for
                        // other games those views keep whatever text they already had.
                        if (prefs.getSelectedGame().equalsIgnoreCase("1")) {
                            txtTeam1Inning1Wicket.setText("-" + matchData.getTeamAWicket());
                            txtTeam1Inning1Over.setText("(" + AppUtils.formatNumber(matchData.getTeamAPlayedOvers()) + ")");
                            txtTeam2Inning1Wicket.setText("-" + matchData.getTeamBWicket());
                            txtTeam2Inning1Over.setText("(" + AppUtils.formatNumber(matchData.getTeamBPlayedOvers()) + ")");
                        }
                        try {
                            // Scores "0" and "0", overs "0.0" and "0.0" and 0 minutes hide the
                            // score rows; a single over value of "3.2" shows them. A non-numeric
                            // value throws, is caught here, and leaves visibility as it was while
                            // the code below still runs.
                            if (Double.parseDouble(matchData.getTeamAScore()) > 0 ||
                                    Double.parseDouble(matchData.getTeamBScore()) > 0 ||
                                    Double.parseDouble(matchData.getTeamAPlayedOvers()) > 0 ||
                                    Double.parseDouble(matchData.getTeamBPlayedOvers()) > 0 ||
                                    matchData.getMatchMinutes() > 0) {
                                rlPlayerStatus.setVisibility(View.VISIBLE);
                                cardScoreboard.setVisibility(View.VISIBLE);
                                llTeamScores.setVisibility(View.VISIBLE);
                                tvMatchBoard.setVisibility(View.VISIBLE);
                            } else {
                                rlPlayerStatus.setVisibility(View.GONE);
                                llTeamScores.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The test is on the raw text, so only exactly "0" for both teams skips
                        // the second innings; "0.0" would show the rows.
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

                        // An empty status string hides the status line but leaves the card as it
                        // was.
                        if (matchData.getMatchCurrentStatus().isEmpty()) {
                            txtMatchStatus.setVisibility(View.GONE);
                        } else {
                            cardScoreboard.setVisibility(View.VISIBLE);
                            tvMatchBoard.setVisibility(View.VISIBLE);
                            txtMatchStatus.setVisibility(View.VISIBLE);
                            txtMatchStatus.setText(matchData.getMatchCurrentStatus());
                        }
                        // Re-sends the status to the contest adapter since the response may have
                        // changed it.
                        if (contestAdapter != null) {
                            contestAdapter.setContestStatus(match.getStatus());
                            contestAdapter.notifyDataSetChanged();
                        }
                    } else {
                        try {
                            // The card stays visible so the server message is shown in place of
                            // the score rows.
                            cardScoreboard.setVisibility(View.VISIBLE);
                            llScoreboard.setVisibility(View.GONE);
                            txtEmergency.setVisibility(View.VISIBLE);
                            txtEmergency.setText(response.body().getStatusMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ScoreboardModel> call, Throwable t) {
                // Network failures leave the screen unchanged; the refresh spinner is not stopped
                // here.
                call.cancel();
            }
        });
    }

    /**
     * Fills the header from `match` and sets matchId, so it must run before either load. Status
     * codes other than 1, 3, 4, 5 and 6 leave the timer label with its previous text.
     */
    private void bindMatchInfo() {
        txtStatus.setText(getString(R.string.status));
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        match.getMatchStartTime();
        // Logo file names from the model are appended to a fixed base path and loaded
        // asynchronously by Picasso.
        Picasso.with(this).load("https://cdn.example/uploads/team/"+match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load("https://cdn.example/uploads/team/"+match.getTeam2Logo()).into(imgTeam2);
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
        // Team colours go into shared static fields for other screens; if the second code fails to
        // parse after the first succeeded, only team1Color is updated.
        try {
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling before unbinding stops a running countdown from touching views after the
        // activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
        // Contests are requested only while no suggestion matches are held.
        if (isNetworkAvailable(true) && completedMatches.size() == 0)
            loadJoinedContests(matchId);
        // Matches with status "3" or "4" are not refetched on resume; any other status reloads the
        // scoreboard each time the screen returns.
        if (!match.getStatus().equals("3") && !match.getStatus().equals("4"))
            loadScoreboard(matchId);
    }

    @OnClick(R.id.btn_guru_ji_team)
    public void onBestTeamClick() {
        // All extras this activity received, including the match, are passed on, with TEAM_ID "0"
        // and a fixed title added.
        startActivity(new Intent(this, PreviewActivity.class).putExtras(getIntent().getExtras()).putExtra("TITLE", "Expert's 11").putExtra("TEAM_ID", "0"));
    }

    

    /**
     * The null check covers calls made before binding or after unbinding.
     */
    private void showLoading(boolean show) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Orders ascending by start time parsed as a long; a value that is not a whole number throws
     * out of the sort into the caller's catch.
     */
    private void sortMatchesByStartTime() {
        Collections.sort(completedMatches, new Comparator<Match>() {
            @Override
            public int compare(Match match1, Match match2) {
                // For start times "120" and "95", the second branch returns 1, so the match
                // starting at 95 sorts first.
                if (Long.parseLong(match1.getMatchStartTime()) < Long.parseLong(match2.getMatchStartTime())) {
                    return -1;
                } else if (Long.parseLong(match1.getMatchStartTime()) > Long.parseLong(match2.getMatchStartTime())) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    private void loadJoinedContests(String matchId) {

        // The full-screen loader appears only when nothing is on screen yet, so a swipe refresh
        // over existing rows shows just the spinner.
        if (completedMatches.size() == 0 && contests.size() == 0) {
            showLoading(true);
        }

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<CompletedContestModel> call = apiInterface.getJoinLeagueMatch(prefs.getApiVersion(), prefs.getUserId(), matchId, prefs.getSelectedGameType());
        call.enqueue(new Callback<CompletedContestModel>() {
            @Override
            public void onResponse(Call<CompletedContestModel> call, Response<CompletedContestModel> response) {
                try {
                    showLoading(false);
                    // Clearing before the status check means any non-success response ends with an
                    // empty list and takes the empty-state path below.
                    contests.clear();

                    swipeRefreshLayout.setRefreshing(false);
                    if ((response.body().getStatusId() == 1)) {
                        contests.addAll(response.body().getLeagueData());
                        contestAdapter.setContestStatus(match.getStatus());
                        contestAdapter.notifyDataSetChanged();
                        // Restores the contest adapter if an earlier empty response had replaced
                        // it with the match adapter.
                        if (recyclerView.getAdapter() != contestAdapter)
                            recyclerView.setAdapter(contestAdapter);
                        // For status "3" the Expert team button follows the approval flag; for
                        // other statuses its visibility is not changed here.
                        if (match.getStatus().equals("3")) {
                            if (match.getIsBestTeamApproved() != null && match.getIsBestTeamApproved().equalsIgnoreCase("1"))
                                btnGuruJiTeam.setVisibility(View.VISIBLE);
                            else btnGuruJiTeam.setVisibility(View.GONE);
                        }
                    }

                    if (contests.size() == 0) {
                        txtNoContest.setVisibility(View.VISIBLE);
                        txtSuggestion.setVisibility(View.VISIBLE);
                        cardJoinedContest.setVisibility(View.GONE);
                        // With no contests, the recycler view is handed to the match list as
                        // suggestions.
                        loadMatchList();
                    } else {
                        txtNoContest.setVisibility(View.GONE);
                        txtSuggestion.setVisibility(View.GONE);
                        cardJoinedContest.setVisibility(View.VISIBLE);
                        tvJoinedContest.setText(String.valueOf(contests.size()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompletedContestModel> call, Throwable t) {
                // Hides the loader so a failed first load does not leave it covering the screen.
                call.cancel();
                showLoading(false);
            }
        });
    }

    /**
     * Requests matches for the selected game and game type, keeps up to three, and swaps the
     * recycler view to a new match adapter.
     */
    private void loadMatchList() {
        completedMatches.clear();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<MatchListModel> call = apiInterface.getMatchList(prefs.getApiVersion(), prefs.getSelectedGame(), prefs.getSelectedGameType());
        call.enqueue(new Callback<MatchListModel>() {
            @Override
            public void onResponse(Call<MatchListModel> call, Response<MatchListModel> response) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    if ((response.body().getStatusId() == 1)) {
                        matchListModel = response.body();
                        // keep at most the first three matches with status "2"
                        int count = 0;
                        for (Match match : matchListModel.getMatchData()) {
                            if (match.getStatus().equalsIgnoreCase("2")) {
                                completedMatches.add(match);
                                count++;
                                if (count == 3) break;
                            }
                        }
                        // Sorting happens after the cap, so the three kept are the first three in
                        // server order, then arranged by start time.
                        sortMatchesByStartTime();
                        // The activity is passed twice: as the context and as the timer listener
                        // that calls onTimerFinished.
                        matchAdapter = new MatchListAdapter(CompletedContestsActivity.this, completedMatches, matchListModel.getDataType(), CompletedContestsActivity.this);
                        recyclerView.setAdapter(matchAdapter);
                    } else {
                        // Any non-success status id shows the server message in a toast and leaves
                        // the list empty.
                        Toast.makeText(CompletedContestsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<MatchListModel> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Rebuilds the suggestion list from the cached match list without a request; if no list has
     * been received yet, the null model throws and is only printed.
     */
    private void loadCompletedMatches() {
        try {
            completedMatches.clear();
            int count = 0;
            for (Match match : matchListModel.getMatchData()) {
                if (match.getStatus().equalsIgnoreCase("2")) {
                    completedMatches.add(match);
                    count++;
                    if (count == 3) break;
                }
            }
            // When nothing qualifies, the recycler view is hidden rather than shown empty;
            // otherwise the existing match adapter is notified, so this assumes loadMatchList has
            // already built it.
            if (completedMatches != null && completedMatches.size() > 0)
                matchAdapter.notifyDataSetChanged();
            else recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimerFinished() {
        loadCompletedMatches();
    }

    @OnClick(R.id.card_scoreboard)
    public void onPlayerStatusClick() {
        // The scoreboard card opens player points only while the player status row is visible,
        // which the scoreboard response sets when any score, overs or minutes value is above zero.
        if (rlPlayerStatus.getVisibility() == View.VISIBLE)
            startActivity(new Intent(this, PlayerPointsActivity.class).putExtra("MATCH_ID", matchId));
    }
}

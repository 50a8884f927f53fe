/*
 * Shows the user's teams for one match, either as a plain list, as a pick list for joining a
 * contest, or as a pick list for switching a team, with the mode taken from intent extras in
 * onCreate. Match details come from a MATCH_MODEL extra or from fetchMatchInfo. Teams come from
 * fetchJoinedTeams when a league id is present and from fetchTeamList when it is not. A deep-link
 * query skips both and starts the shared-code flow, whose result arrives through joinByInviteCode.
 * Each successful team response stores the server time in ShareText.lastTime and restarts a
 * countdown to matchStartTime; when it expires, the user is sent back to MainActivity. The adapter
 * reports selections through updateJoinButton, and onJoinContest then either returns the chosen
 * team id or calls switchTeamRequest.
 */
package com.dalvedor;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalvedor.adapter.TeamAdapter;
import com.dalvedor.dialog.DialogTeamSharedCode;
import com.dalvedor.model.MatchInfoModel;
import com.dalvedor.model.MyTeamModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.model.vo.Team;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.ShareText;

import java.util.concurrent.TimeUnit;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamsActivity extends BaseActivity {

    /**
     * Filled from the MATCH_MODEL extra or by fetchMatchInfo, then read by bindMatchData and
     * passed on to CreateTeamActivity.
     */
    public Match match;
    /**
     * Set from the SWITCH_TYPE extra. When true, the join card submits a switch request instead of
     * returning a team id.
     */
    public boolean switchMode = false;
    /**
     * Id of the team being replaced, from the TEAM_ID extra. The empty default makes setupAdapter
     * preselect nothing.
     */
    public String teamIdToSwitch = "";
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_trasprent)
    RelativeLayout rlTransparent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_timer)
    TextView timer;
    @BindView(R.id.txt_team_1)
    TextView team1;
    @BindView(R.id.txt_team_2)
    TextView team2;
    @BindView(R.id.img_team1)
    ImageView imgTeam1;
    @BindView(R.id.img_team2)
    ImageView imgTeam2;
    @BindView(R.id.txt_choose_team)
    TextView txtChooseTeam;
    @BindView(R.id.card_join_contest)
    CardView cardJoinContest;
    @BindView(R.id.txt_join_contest)
    TextView txtJoinContest;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_team)
    LinearLayout noTeamView;
    @BindView(R.id.fab_create_team)
    FloatingActionButton btnCreate;
    @BindView(R.id.ll_create_new)
    LinearLayout llCreateNew;
    @BindView(R.id.ll_add_shared)
    LinearLayout llAddShared;
    @BindView(R.id.card_create_team)
    CardView cardCreateTeam;
    @BindView(R.id.ll_create_team)
    LinearLayout llCreateTeam;
    /**
     * Toggled only by showCreateMenu and hideCreateMenu. The animation listener also reads it, so
     * the rows are hidden only when the menu is still closed.
     */
    public boolean createMenuOpen = false;
    /**
     * Taken from the MULTI_JOIN extra and defaults to false when that extra is absent.
     */
    public boolean multiJoin;
    /**
     * Match start as a numeric string in seconds, because startCountdown multiplies its difference
     * from ShareText.lastTime by 1000 to get milliseconds. Only bindMatchData sets it.
     */
    private String matchStartTime;
    private TeamAdapter teamAdapter;
    private String matchId;
    private MyTeamModel myTeamModel;
    private String leagueId;
    /**
     * Team most recently picked through updateJoinButton. A null value makes onJoinContest show a
     * snackbar instead of submitting.
     */
    private Team selectedTeam;
    private CountDownTimer countDownTimer;
    private Unbinder unbinder;
    /**
     * Static, so it keeps its value across instances; each team fetch overwrites it. It names the
     * next new team, so with 3 teams the default name is "Team4".
     */
    public static int teamCount;
    private Integer gameTypeAtCreate;
    /**
     * True only after a deep-link launch. It makes back leave to MainActivity and is passed to the
     * shared-code dialog.
     */
    boolean openedFromShare = false;
    /**
     * Text after the first "?" of the launch URI, or empty for a normal launch. The empty value is
     * what selects the ordinary fetch path in onCreate.
     */
    private String deepLinkQuery = "";
    /**
     * Used when a league id is present. A successful but empty list goes straight to
     * CreateTeamActivity under request code 102, so the list is fetched again through
     * onActivityResult once a team is saved. Any other successful list is shown through
     * setupAdapter, whose adapter supports selection.
     */
    private void fetchJoinedTeams(String matchId) {
        showLoading(true);
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<MyTeamModel> call = apiInterface.getJoinedTeams(prefs.getApiVersion(), matchId, prefs.getUserId(), leagueId,prefs.getSelectedGameType());
        call.enqueue(new Callback<MyTeamModel>() {
            @Override
            public void onResponse(Call<MyTeamModel> call, Response<MyTeamModel> response) {
                try {
                    showLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    // Any exception while handling the response, including a missing body, goes to
                    // the catch below. That catch only prints the trace, so the screen keeps its
                    // previous state.
                    if (response.body().getStatusId() == 1) {
                        if (response.body().getTeamData().size() == 0) {
                            Intent creatIntent = new Intent(MyTeamsActivity.this, CreateTeamActivity.class);
                            creatIntent.putExtra("MATCH_MODEL", match);
                            creatIntent.putExtra("TEAM_NAME", "Team" + (MyTeamsActivity.teamCount + 1));
                            startActivityForResult(creatIntent, 102);
                        } else {
                            myTeamModel = response.body();
                            // The server's current time must be stored before startCountdown,
                            // because the countdown reads ShareText.lastTime rather than the
                            // device clock.
                            ShareText.lastTime = Long.parseLong(myTeamModel.getCurrentTime());
                            startCountdown();
                            MyTeamsActivity.teamCount = myTeamModel.getTeamData().size();
                            if (MyTeamsActivity.teamCount == 0) {
                                noTeamView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                llCreateTeam.setVisibility(View.VISIBLE);
                            } else {
                                noTeamView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The create section disappears once the limit is reached. For
                                // example, with a limit of 6, 6 teams hide it and 5 teams show it.
                                if (MyTeamsActivity.teamCount >= prefs.getMaxTeam()) {
                                    llCreateTeam.setVisibility(View.GONE);
                                } else {
                                    llCreateTeam.setVisibility(View.VISIBLE);
                                }
                            }
                            setupAdapter(response.body());
                        }
                    } else {
                        Toast.makeText(MyTeamsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MyTeamModel> call, Throwable t) {
                // Only the loading overlay is cleared here; the pull-to-refresh spinner is left as
                // it was.
                call.cancel();
                showLoading(false);
            }
        });
    }

    /**
     * Called from onCreate when there is neither a match extra nor a deep link, and again from
     * joinByInviteCode. The countdown restart reads the time from myTeamModel, so it needs a team
     * response stored first; joinByInviteCode stores one before calling this.
     */
    private void fetchMatchInfo() {
        showLoading(true);
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<MatchInfoModel> call = apiInterface.getMatchInfo(prefs.getApiVersion(), prefs.getSelectedGame(), matchId,prefs.getSelectedGameType());
        call.enqueue(new Callback<MatchInfoModel>() {
            @Override
            public void onResponse(Call<MatchInfoModel> call, Response<MatchInfoModel> response) {
                try {
                    showLoading(false);
                    if (response.body().getStatusId() == 1) {
                        match = response.body().getMatchData();
                        // bindMatchData must run before startCountdown, since it sets the
                        // matchStartTime that the countdown parses.
                        bindMatchData();
                        ShareText.lastTime = Long.parseLong(myTeamModel.getCurrentTime());
                        startCountdown();
                    } else {
                        Toast.makeText(MyTeamsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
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
     * Used when there is no league id. Unlike fetchJoinedTeams, an empty list shows the
     * empty-state view instead of opening team creation. The adapter is built with the
     * two-argument constructor rather than the selection one from setupAdapter.
     */
    private void fetchTeamList(String matchId) {
        showLoading(true);
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<MyTeamModel> call = apiInterface.getTeamList(prefs.getApiVersion(), prefs.getUserId(), matchId,prefs.getSelectedGameType());
        call.enqueue(new Callback<MyTeamModel>() {
            @Override
            public void onResponse(Call<MyTeamModel> call, Response<MyTeamModel> response) {
                try {
                    showLoading(false);
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getStatusId() == 1) {
                        myTeamModel = response.body();
                        ShareText.lastTime = Long.parseLong(myTeamModel.getCurrentTime());
                        startCountdown();
                        MyTeamsActivity.teamCount = myTeamModel.getTeamData().size();
                        if (MyTeamsActivity.teamCount == 0) {

                            noTeamView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            llCreateTeam.setVisibility(View.VISIBLE);
                        } else {
                            noTeamView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (MyTeamsActivity.teamCount >= prefs.getMaxTeam()) {
                                llCreateTeam.setVisibility(View.GONE);
                            } else {
                                llCreateTeam.setVisibility(View.VISIBLE);
                            }
                        }
                        // A new adapter is built on every fetch, so selection flags from the
                        // previous model are not carried over.
                        teamAdapter = new TeamAdapter(MyTeamsActivity.this, myTeamModel);
                        recyclerView.setAdapter(teamAdapter);
                    } else {
                        Toast.makeText(MyTeamsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MyTeamModel> call, Throwable t) {
                call.cancel();
                showLoading(false);
            }
        });
    }

    /**
     * Counts the teams whose selection flag the adapter has set. It needs myTeamModel to be
     * non-null, so it only works after a team response has arrived.
     */
    private int countSelectedTeams() {
        int totalSelectedTeam = 0;
        for (Team model : myTeamModel.getTeamData()) {
            if (model.isTeamSelected()) {
                totalSelectedTeam++;
            }
        }
        return totalSelectedTeam;
    }

    /**
     * In switch mode, the team being replaced is marked selected before the adapter is built, so
     * it appears checked. Ids are compared ignoring case, and only the first match is marked. The
     * parameter hides the field of the same name; the caller passes the same stored response
     * anyway.
     */
    private void setupAdapter(MyTeamModel myTeamModel) {
        if (!teamIdToSwitch.isEmpty()) {
            for (Team team : myTeamModel.getTeamData()) {
                if (team.getTeamId().equalsIgnoreCase(teamIdToSwitch)) {
                    team.setTeamSelected(true);
                    break;
                }
            }
        }
        teamAdapter = new TeamAdapter(this, myTeamModel, true);
        recyclerView.setAdapter(teamAdapter);
    }

    private void startCountdown() {
        try {
            // Any earlier timer is cancelled so that only one timer updates the label after
            // repeated fetches.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // If matchStartTime is still null, the parse throws, the catch below swallows it, and
            // no timer starts.
            long timeDiff = (Long.parseLong(matchStartTime) - ShareText.lastTime) * 1000; // in milliseconds
            countDownTimer = new CountDownTimer(timeDiff, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Each field is what remains after removing the larger unit. For 3,723,000 ms:
                    // hours is 1, minutes is 62 minus 60 = 2, and seconds is 3723 minus 3720 = 3,
                    // giving "01h 02m 03s".
                    String timeCount = String.format("%02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    // The view fields become null once the binding is released in onDestroy, so
                    // ticks arriving after that point are ignored.
                    if (timer != null) {
                        timer.setText(timeCount);
                        txtStatus.setText(R.string.status_title);
                    }
                }

                public void onFinish() {
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        // When the user confirms, MainActivity is opened and finishAffinity closes
                        // this activity along with those below it in the task.
                        AppUtils.showAlertDialog(MyTeamsActivity.this,"",getString(R.string.time_up_for_current_match),false,()->{
                            startActivity(new Intent(MyTeamsActivity.this, MainActivity.class));
                            finishAffinity();

                        });

                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the match id and start time into fields that the fetches and startCountdown depend
     * on. Each logo is loaded by appending the logo file name to a fixed base address.
     */
    private void bindMatchData() {
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        Picasso.with(this).load("https://cdn.example/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load("https://cdn.example/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);
        // If a color code is missing or malformed, the exception is caught and the shared team
        // colors keep their previous values.
        try {
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 102 is used both by onCreateTeam and by the empty-list path in
        // fetchJoinedTeams. A saved team triggers a refetch that follows the same league rule as
        // pull-to-refresh.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (leagueId != null && !leagueId.isEmpty()) {
                fetchJoinedTeams(matchId);
            } else {
                fetchTeamList(matchId);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept from creation so onResume passes this value together with the current game type.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this,gameTypeAtCreate,prefs.getSelectedGameType(),"onCreate");
        setContentView(R.layout.activity_my_teams);
        unbinder = ButterKnife.bind(this);
        rlTransparent.setClickable(false);
        try {
            // If the intent has no data URI, the resulting exception is caught and deepLinkQuery
            // stays empty. If the URI has no "?", indexOf returns -1 and substring(0) keeps the
            // whole string.
            deepLinkQuery = getIntent().getData().toString();
            deepLinkQuery = deepLinkQuery.substring(deepLinkQuery.indexOf("?") + 1);
            if (deepLinkQuery != null && !deepLinkQuery.isEmpty()) {
                hasDeepLink = true;
            }
        } catch (Exception e) {
        }

        if (getIntent().getStringExtra("CALL_TYPE") != null) {
            // Join mode is selected only by the value "JOIN", compared ignoring case.
            callTypeJoin = getIntent().getStringExtra("CALL_TYPE").equalsIgnoreCase("JOIN");
        }
        if (getIntent().getStringExtra("SWITCH_TYPE") != null) {
            switchMode = getIntent().getStringExtra("SWITCH_TYPE").equalsIgnoreCase("SWITCH");
            teamIdToSwitch = getIntent().getStringExtra("TEAM_ID");
        }
        leagueId = getIntent().getStringExtra("LEAGUE_ID");
        multiJoin = getIntent().getBooleanExtra("MULTI_JOIN", false);
        // When both join and switch flags are set, the join branch is checked first and wins.
        if (getIntent().getExtras() != null && callTypeJoin) {
            setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.join_text)));
            txtChooseTeam.setVisibility(View.VISIBLE);
            cardJoinContest.setVisibility(View.VISIBLE);
        } else if (getIntent().getExtras() != null && switchMode) {
            setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.Switch_team)));
            txtChooseTeam.setVisibility(View.GONE);
            cardJoinContest.setVisibility(View.VISIBLE);
            txtJoinContest.setText(getString(R.string.Switch_team));
        } else {
            setupToolbar(toolbar, AppUtils.appendSafetyLabel(this, getString(R.string.my_teams)));
            txtChooseTeam.setVisibility(View.GONE);
            cardJoinContest.setVisibility(View.GONE);
        }
        // A match passed in the intent takes priority. Without one, the id comes from MATCH_ID and
        // details are fetched only if there is no deep link. In the deep-link case,
        // joinByInviteCode later supplies matchId instead.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            bindMatchData();
        } else {
            if (deepLinkQuery.isEmpty()) {
                matchId = getIntent().getStringExtra("MATCH_ID");
                if (AppUtils.isNetworkAvailable(this,true)) {
                    fetchMatchInfo();
                }

            }
        }


        timer.setText("");
        timer.setTextColor(getResources().getColor(R.color.red));

        /*Set swipe action on teams pull to refresh*/
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network, the spinner is stopped so it does not keep spinning with no
                // request in flight.
                if(isNetworkAvailable(true)) {
                    if (leagueId != null && !leagueId.isEmpty()) {
                        fetchJoinedTeams(matchId);
                    } else {
                        fetchTeamList(matchId);
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // Sets how far the list must be pulled before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(500);

        // Scheme colors for animation
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light)
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first team load is skipped for deep links, where the shared-code flow fills the list
        // instead.
        if (deepLinkQuery.isEmpty() && AppUtils.isNetworkAvailable(MyTeamsActivity.this,true)) {
            if (leagueId != null && !leagueId.isEmpty()) {
                fetchJoinedTeams(matchId);
            } else {
                fetchTeamList(matchId);
            }
        }
        if(!deepLinkQuery.isEmpty()){
            openedFromShare = true;
            // Simulates a tap on the shared-team row, so the shared-code flow starts without user
            // input.
            llAddShared.performClick();
        }
    }

    @OnClick
    public void onTrasprentClick() {
        hideCreateMenu();
    }

    @OnClick
    public void onFabClick() {
        // The floating button toggles the menu; a second tap closes it.
        if (!createMenuOpen) {
            showCreateMenu();
        } else {
            hideCreateMenu();
        }

    }

    /**
     * Closes the menu and opens team creation under request code 102, using the default name
     * derived from teamCount.
     */
    @OnClick
    public void onCreateTeam() {
        hideCreateMenu();
        Intent creatIntent = new Intent(MyTeamsActivity.this, CreateTeamActivity.class);
        creatIntent.putExtra("MATCH_MODEL", match);
        creatIntent.putExtra("TEAM_NAME", "Team" + (MyTeamsActivity.teamCount + 1));
        startActivityForResult(creatIntent, 102);
    }

    /**
     * Does nothing when the menu is already closed, so back presses and selection changes can call
     * it freely. The button rotates to 360 degrees and the rows slide back, and the rows are
     * hidden only when the slide finishes.
     */
    public void hideCreateMenu() {
        if (createMenuOpen) {
            rlTransparent.setClickable(false);
            rlTransparent.setBackgroundColor(Color.TRANSPARENT);
            createMenuOpen = false;
            btnCreate.animate().rotation(360f);
            llCreateNew.animate().translationY(0);
            llAddShared.animate().translationY(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!createMenuOpen) {
                        cardCreateTeam.setVisibility(View.VISIBLE);
                        llCreateNew.setVisibility(View.GONE);
                        llAddShared.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    /**
     * Makes the overlay catch taps with a mostly opaque white background. It then stacks the two
     * rows above the button by sliding them up 50 and 100 dimension units, and rotates the button
     * by 90 degrees.
     */
    private void showCreateMenu() {
        rlTransparent.setClickable(true);
        rlTransparent.setBackgroundColor(0xDDFFFFFF);
        createMenuOpen = true;
        llCreateNew.setVisibility(View.VISIBLE);
        llAddShared.setVisibility(View.VISIBLE);
        cardCreateTeam.setVisibility(View.GONE);
        btnCreate.animate().rotation(90f);
        llCreateNew.animate().translationY(-getResources().getDimension(R.dimen.margin_50));
        llAddShared.animate().translationY(-getResources().getDimension(R.dimen.margin_100));
    }

    @OnClick
    public void onJoinContest() {
        // In switch mode, the replaced team id and the chosen team are sent to the server, and the
        // activity closes only if the server accepts.
        if (switchMode) {
            if (selectedTeam != null) {
                switchTeamRequest(teamIdToSwitch, selectedTeam.getTeamId(), selectedTeam.getTeamName());
            } else {
                AppUtils.showErrorSnackbar(this, getString(R.string.please_select_team));
            }
        } else {

            if (selectedTeam != null) {
                // Outside switch mode, only the most recently selected team's id is returned to
                // the caller, even when the label counts several teams.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", true);
                returnIntent.putExtra("TEAM_ID", selectedTeam.getTeamId());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                AppUtils.showErrorSnackbar(this, getString(R.string.please_select_a_team_to_join_the_contest));

            }


        }
    }

    @OnClick
    public void onSharedTeamClick() {
        // The dialog receives the deep-link query and the share flag, so a shared launch can start
        // with the code already supplied.
        hideCreateMenu();
        DialogTeamSharedCode dialogTeamSharedCode = new DialogTeamSharedCode(this,openedFromShare,deepLinkQuery);
        dialogTeamSharedCode.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the theme again on each resume, so a game type changed elsewhere is reflected
        // when the user returns.
        AppUtils.applyTheme(this,gameTypeAtCreate,prefs.getSelectedGameType(),"onResume");
    }

    /**
     * Public entry point that takes an invite code and adds the shared team on the server. On
     * success, the returned list is shown and its first team supplies matchId, which must be set
     * before fetchMatchInfo builds its request.
     */
    public void joinByInviteCode(String id) {
        showLoading(true);
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<MyTeamModel> call = apiInterface.createUserTeamByInviteCode(prefs.getApiVersion(),prefs.getUserId(), prefs.getSelectedGame(), id,prefs.getSelectedGameType());
        call.enqueue(new Callback<MyTeamModel>() {
            @Override
            public void onResponse(Call<MyTeamModel> call, Response<MyTeamModel> response) {
                try {
                    showLoading(false);
                    if (response.body().getStatusId() == 1) {
                        myTeamModel = response.body();
                        MyTeamsActivity.teamCount = myTeamModel.getTeamData().size();
                        if (MyTeamsActivity.teamCount == 0) {
                            noTeamView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            llCreateTeam.setVisibility(View.VISIBLE);
                        } else {
                            matchId = myTeamModel.getTeamData().get(0).getMatchId();
                            noTeamView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (MyTeamsActivity.teamCount >= prefs.getMaxTeam()) {
                                llCreateTeam.setVisibility(View.GONE);
                            } else {
                                llCreateTeam.setVisibility(View.VISIBLE);
                            }
                        }
                        teamAdapter = new TeamAdapter(MyTeamsActivity.this, myTeamModel);
                        recyclerView.setAdapter(teamAdapter);
                        // Match details are fetched after myTeamModel is stored, because
                        // fetchMatchInfo reads the server time from it.
                        fetchMatchInfo();
                    } else {
                        // A failed invite from a deep link returns to MainActivity, since there is
                        // no match context to fall back on; the error toast is shown either way.
                        if(hasDeepLink){
                            startActivity(new Intent(MyTeamsActivity.this, MainActivity.class));
                            finishAffinity();
                        }
                        Toast.makeText(MyTeamsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MyTeamModel> call, Throwable t) {
                call.cancel();

                showLoading(false);
            }
        });
    }

    /**
     * Uses the progress dialog rather than the loading overlay. On success, the caller receives
     * RESULT_OK with an empty intent, so it has to reload the change itself.
     */
    private void switchTeamRequest(String oldTeamId, String newTeamId, String newTeamName) {
        showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<StatusModel> call = apiService.switchTeam(prefs.getApiVersion(), prefs.getUserId(), prefs.getSelectedGame(),prefs.getSelectedGameType(), matchId, leagueId, oldTeamId, newTeamId, newTeamName);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        Intent returnIntent = new Intent();
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Toast.makeText(MyTeamsActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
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

    @Override
    public void onBackPressed() {
        // The menu is closed first, but the back press is still handled in the same call.
        hideCreateMenu();
        // After a shared launch there may be nothing behind this activity, so the user is taken to
        // MainActivity with the stack cleared.
        if(openedFromShare){
            startActivity(new Intent(MyTeamsActivity.this, MainActivity.class));
            finishAffinity();
        }
        else
            super.onBackPressed();

    }

    /**
     * Called with a team and its new selection state. In join mode, the label counts the selected
     * teams: one gives "Join with 1 team" and two give "Join with 2 teams". In switch mode,
     * choosing the team being replaced does not count as a valid pick, so selectedTeam is cleared
     * and the button turns grey.
     */
    public void updateJoinButton(Team team, boolean selected) {
        hideCreateMenu();
        if (selected) {
            if (!switchMode) {
                selectedTeam = team;
                txtJoinContest.setText("Join with " + countSelectedTeams() + " team" + (countSelectedTeams() > 1 ? "s" : ""));
                cardJoinContest.setCardBackgroundColor(getResources().getColor(R.color.green));
            } else {
                if (!team.getTeamId().equalsIgnoreCase(teamIdToSwitch)) {
                    selectedTeam = team;
                    cardJoinContest.setCardBackgroundColor(getResources().getColor(R.color.green));
                } else {
                    selectedTeam = null;
                    cardJoinContest.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
                }
            }

        } else {
            // When a team is deselected, the label and color follow the remaining count. Only a
            // count of zero clears selectedTeam and restores the default text.
            if (countSelectedTeams() != 0) {
                txtJoinContest.setText("Join with " + countSelectedTeams() + " team" + (countSelectedTeams() > 1 ? "s" : ""));
                cardJoinContest.setCardBackgroundColor(getResources().getColor(R.color.green));
            } else {
                selectedTeam = null;
                txtJoinContest.setText("Join Contest");
                cardJoinContest.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
            }
        }
    }

    /**
     * The overlay may already be unbound when a late network callback arrives, hence the null
     * check.
     */
    private void showLoading(boolean loading) {
        if (loadingLayout != null)
            loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer prevents onFinish from showing the time-up dialog after the screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Unbinding releases the bound views, which is why the callbacks above check them for
        // null.
        unbinder.unbind();
    }

    /**
     * Set in onCreate when a deep-link query is present. joinByInviteCode reads it to decide
     * whether to leave on failure.
     */
    boolean hasDeepLink;
    /**
     * True only when CALL_TYPE is "JOIN". It selects the join layout and toolbar title in
     * onCreate.
     */
    private boolean callTypeJoin = false;
}

/*
 * Shows the contests a user has joined for one match, with the two teams, a countdown to match
 * start and a pull-to-refresh list. onCreate binds views, reads the match from the intent extra
 * and starts a countdown from the stored server time. It then builds the adapter over two lists
 * the activity owns and fetches the joined contests. Each successful fetch updates the shared
 * server time, restarts the countdown and refills those same lists in place. The async callbacks
 * null-check views because onDestroy unbinds them, and onDestroy also cancels the timer.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvedor.adapter.ContestAdapter;
import com.dalvedor.model.ContestListModel;
import com.dalvedor.model.vo.Contest;
import com.dalvedor.model.vo.FreeEntryList;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.ShareText;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinedContestActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.txt_team_1)
    TextView team1;

    @BindView(R.id.txt_team_2)
    TextView team2;

    @BindView(R.id.txt_timer)
    TextView timer;

    @BindView(R.id.txt_status)
    TextView txtStatus;

    @BindView(R.id.img_team1)
    ImageView imgTeam1;

    @BindView(R.id.img_team2)
    ImageView imgTeam2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;

    /**
     * Owned here but handed to ContestAdapter by reference, so it is refilled in place and never
     * reassigned after onCreate.
     */
    ArrayList<Contest> contests;

    ContestAdapter contestAdapter;
    private Unbinder unbinder;
    private Integer gameTypeAtCreate;
    /**
     * Also shared with the adapter, and replaced only when a response carries a non-empty free
     * entry list.
     */
    ArrayList<FreeEntryList> freeEntries;
    private Match match;
    private String matchId;


    /**
     * Fetches the joined contests for matchId using the stored API version, user id and selected
     * game type.
     */
    private void loadJoinedContests(String matchId) {
        // The full loading overlay appears only while the list is empty, so a pull-to-refresh over
        // existing rows shows just the swipe spinner.
        if (contests.size() == 0) {
            setLoadingVisible(true);
        }
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ContestListModel> call = apiInterface.getJoinedContest(prefs.getApiVersion(), prefs.getUserId(), matchId, prefs.getSelectedGameType());
        call.enqueue(new Callback<ContestListModel>() {
            @Override
            public void onResponse(Call<ContestListModel> call, Response<ContestListModel> response) {
                // A null body or missing field throws inside the try and is only logged, and both
                // spinners are cleared first so they do not stay up.
                try {
                    setLoadingVisible(false);
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getStatusId() == 1) {
                        // The server's current time, in seconds, becomes the reference for
                        // startCountdown, so the restart below counts from fresh server time
                        // rather than whatever was stored when the screen opened.
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        if (timer != null) {
                            startCountdown();
                        }
                        applyContestList(response.body());
                    } else {
                        Toast.makeText(JoinedContestActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ContestListModel> call, Throwable t) {
                call.cancel();
                setLoadingVisible(false);
                // Views are null once onDestroy unbinds them, and a failure can arrive after that.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Contests are always replaced, even by an empty list, while free entries keep their old
     * contents when the response has none. Both lists belong to the adapter, so they are cleared
     * and refilled, followed by one notify.
     */
    private void applyContestList(ContestListModel body) {
        if (body.getFreeEntryList() != null && !body.getFreeEntryList().isEmpty()) {
            freeEntries.clear();
            freeEntries.addAll(body.getFreeEntryList());
        }
        contests.clear();
        contests.addAll(body.getContestList());
        contestAdapter.notifyDataSetChanged();
    }

    /**
     * Cancels any running timer first so only one ticks at a time. Example: a start of 1000 and a
     * server time of 400 give 600 s, so 600000 ms, and the first tick shows 00h 10m 00s. A zero or
     * negative span makes CountDownTimer finish at once. A null start time makes parseLong throw,
     * and the catch leaves no timer running.
     */
    private void startCountdown() {
        try {
            if (countDownTimer != null)
                countDownTimer.cancel();

            // match start and server time are in seconds
            long tSec = (Long.parseLong(matchStartTime) - ShareText.lastTime) * 1000;
            countDownTimer = new CountDownTimer(tSec, 1000) {

                @Override
                public void onTick(long millis) {
                    // Minutes and seconds subtract the whole hours and whole minutes already
                    // counted, so 3725000 ms shows 01h 02m 05s.
                    String time = String.format("%02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toHours(millis),
                            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                    );

                    if (timer != null) {
                        timer.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    // Skipped after unbind. Otherwise the dialog's confirm opens MainActivity, and
                    // finishAffinity closes this activity and those below it with the same
                    // affinity.
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        AppUtils.showAlertDialog(JoinedContestActivity.this, "", getString(R.string.time_up_for_current_match), false,
                                new AppUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(new Intent(JoinedContestActivity.this, MainActivity.class));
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

    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        unbinder.unbind();
    }

    private String matchStartTime;

    /**
     * Fills the header from match and stores matchId and matchStartTime, which loadJoinedContests
     * and startCountdown read later.
     */
    private void bindMatchDetails() {
        txtStatus.setText(R.string.status_title);
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();

        Picasso.with(this).load("https://images.example/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load("https://images.example/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);

        try {
            // Parsing stops at the first bad code. If the team 1 code fails, neither field
            // changes. If only the team 2 code fails, team1Color is already updated.
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * Null-checked because network callbacks can arrive after unbind.
     */
    private void setLoadingVisible(boolean isVisible) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here. onResume passes it with the current game type so the two can be
        // compared.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_joined_contest);
        // Bound fields are set only here, after setContentView has inflated the layout, so both
        // must precede any view use below.
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.joined_contest));

        // The lists must exist before the adapter is built and before any load, since
        // loadJoinedContests reads contests.size().
        contests = new ArrayList<>();
        freeEntries = new ArrayList<>();

        // Without the extra, bindMatchDetails is skipped, and matchId and matchStartTime stay
        // null, so the load and refresh send a null match id.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            bindMatchDetails();
        }

        timer.setTextColor(getResources().getColor(R.color.red));
        // This uses whatever ShareText.lastTime already holds. The load below updates it and
        // restarts the countdown.
        startCountdown();

        contestAdapter = new ContestAdapter(this, contests, freeEntries, "JOINED", Boolean.FALSE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(contestAdapter);
        contestAdapter.notifyDataSetChanged();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped at once, since no callback will clear
                // it.
                if (isNetworkAvailable(true)) {
                    loadJoinedContests(matchId);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // The user must pull 500 px before a refresh fires.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

        // With no network at start, the list stays empty until a pull-to-refresh succeeds.
        if (AppUtils.isNetworkAvailable(this, true)) {
            loadJoinedContests(matchId);
        }
    }
}

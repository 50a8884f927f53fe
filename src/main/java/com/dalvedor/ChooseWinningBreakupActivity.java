/*
 * Lets the user pick how many winners a new contest will pay, showing the contest figures from the
 * launching Intent plus match details and a countdown to match start. Match details come either
 * from a parcelled Match in the Intent or from a match-info request, and both routes end in
 * applyMatchData, which fills the team views and starts the countdown. Winner plans are fetched on
 * create and on pull-to-refresh, filtered by contest size into the list shared with the adapter.
 * selectWinnerCount records the chosen count, and tapping the create card returns it to the caller
 * as a result.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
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

import com.dalvedor.adapter.WinnerPlansAdapter;
import com.dalvedor.model.MatchInfoModel;
import com.dalvedor.model.WinnerPlansModel;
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

public class ChooseWinningBreakupActivity extends BaseActivity {

    /**
     * Filled from Intent extras in onCreate; a missing extra gives defaultAmount, which is 0.
     */
    public double contestSize;
    public double contestPrize;
    public double entryFee;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    WinnerPlansAdapter winnerPlansAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_contest_size)
    TextView tvContestSize;
    @BindView(R.id.tv_contest_prize)
    TextView tvContestPrize;
    @BindView(R.id.tv_entry_fee)
    TextView tvEntryFee;
    @BindView(R.id.card_create_contest)
    CardView cardCreateContest;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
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
    private Unbinder unbinder;
    private ArrayList<WinnerPlansModel.Data> winnerPlans;
    /**
     * Null until a plan is selected; onCreateContest refuses to finish while it is null.
     */
    private String winnerCount;
    private String matchId = "";
    private Match match;
    private double defaultAmount = 0;
    private String matchStartTime;
    /**
     * Kept so a restarted countdown and onDestroy can cancel the running timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Game type read at creation; onResume passes it together with the current one to applyTheme.
     */
    private Integer gameTypeAtCreate;

    /**
     * Requests match info for matchId; on status 1 it stores the match and the server's current
     * time and applies them, otherwise it toasts the server message.
     */
    private void loadMatchInfo() {
        showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        apiService.getMatchInfo(prefs.getApiVersion(), prefs.getSelectedGame(), matchId, prefs.getSelectedGameType()).enqueue(new Callback<MatchInfoModel>() {
            @Override
            public void onResponse(Call<MatchInfoModel> call, Response<MatchInfoModel> response) {
                // A null body or a non-numeric time throws inside this block and is only printed;
                // the progress is dismissed first so it never stays up.
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        match = response.body().getMatchData();
                        // Must run before applyMatchData, because startCountdown measures the time
                        // left from ShareText.lastTime.
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        applyMatchData();
                    } else {
                        Toast.makeText(ChooseWinningBreakupActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatchInfoModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Fetches all winner plans and keeps those that fit contestSize; the progress dialog appears
     * only on the first load, since pull-to-refresh already shows its own spinner.
     */
    private void loadWinnerPlans(boolean isShowProgress) {
        if (isShowProgress)
            showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        apiService.getWinnerPlans(prefs.getApiVersion()).enqueue(new Callback<WinnerPlansModel>() {
            @Override
            public void onResponse(Call<WinnerPlansModel> call, Response<WinnerPlansModel> response) {
                try {
                    dismissProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.body().getStatusId() == 1) {
                        // Refills the same list the adapter holds, so notifyDataSetChanged shows
                        // the new contents. Example: with contestSize 10 and winner counts 1, 3,
                        // 5, 10, 15, 25, the loop keeps the first four and stops at 15. With size
                        // 0, any count of 1 or more ends the loop at once.
                        winnerPlans.clear();
                        // Plans come sorted by winner count; stop at the first that exceeds the contest size
                        for (WinnerPlansModel.Data winningPlan : response.body().getData()) {
                            if (contestSize >= Integer.parseInt(winningPlan.getWinnerCount()))
                                winnerPlans.add(winningPlan);
                            else
                                break;
                        }
                        winnerPlansAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ChooseWinningBreakupActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WinnerPlansModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
                // Unbind in onDestroy leaves this field null, so a late failure must check it.
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void startCountdown() {
        try {

            txtStatus.setText(getString(R.string.status_title));

            // Cancels any earlier timer so a second applyMatchData does not leave two timers
            // writing to the same view.
            if (countDownTimer != null)
                countDownTimer.cancel();

            // Start time and lastTime are treated as seconds and the difference is scaled to
            // milliseconds for CountDownTimer. Example: start 1000 and lastTime 400 give 600000
            // ms, about ten minutes.
            long sec = (Long.parseLong(matchStartTime) - ShareText.lastTime) * 1000;
            countDownTimer = new CountDownTimer(sec, 1000) {
                @Override
                public void onTick(long l) {
                    // Splits the remaining milliseconds into whole hours, leftover minutes and
                    // leftover seconds; 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 -
                    // 3720 = 5 seconds, shown as 01h 02m 05s.
                    String hms = String.format("%02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(l),
                            TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l)),
                            TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)));
                    // Unbind leaves this field null.
                    if (timer != null)
                        timer.setText(hms);
                }

                @Override
                public void onFinish() {
                    // The dialog is shown only while the views are still bound, so a timer ending
                    // after onDestroy does nothing.
                    if (timer != null) {
                        timer.setText(R.string.times_up);
                        AppUtils.showAlertDialog(ChooseWinningBreakupActivity.this, "", getString(R.string.time_up_for_current_match), false, new AppUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming opens MainActivity and finishes this activity along
                                // with those beneath it in the task.
                                startActivity(new Intent(ChooseWinningBreakupActivity.this, MainActivity.class));
                                finishAffinity();
                            }
                        });
                    }
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the match into fields and views; it needs the views bound, so it may only run after
     * ButterKnife.bind in onCreate.
     */
    private void applyMatchData() {
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        String url = "https://fantasy.example/app/uploads/team/";
        // Each logo URL is the base path followed by the team's logo name; loading happens
        // asynchronously into the image views.
        Picasso.with(this).load(url + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load(url + match.getTeam2Logo()).into(imgTeam2);
        startCountdown();
        // Kept last and guarded so an unparsable color code only leaves the shared team colors
        // unchanged, after the views and countdown are already set.
        try {
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before applyTheme, so both game-type arguments are equal here; onResume later
        // compares it with the current value.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(ChooseWinningBreakupActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        // Layout and binding must come before any code below that touches bound views, including
        // applyMatchData.
        setContentView(R.layout.activity_choose_winning_breakup);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.new_contest));

        getIntent().getStringExtra("CONTESTNAME");
        contestPrize = getIntent().getDoubleExtra("CONTESTPRIZE", defaultAmount);
        contestSize = getIntent().getDoubleExtra("CONTESTSIZE", defaultAmount);
        entryFee = getIntent().getDoubleExtra("ENTRY", defaultAmount);

        tvContestSize.setText(AppUtils.formatAmount(contestSize));
        tvContestPrize.setText(AppUtils.formatRupees(contestPrize));
        tvEntryFee.setText(AppUtils.formatRupees(roundToInt(entryFee)));

        // A parcelled match is applied at once; otherwise a match id triggers a fetch, and with
        // neither the match views stay empty and no countdown starts.
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = (Match) getIntent().getParcelableExtra("MATCH_MODEL");
            applyMatchData();
        } else if (getIntent().getStringExtra("MATCH_ID") != null) {
            matchId = getIntent().getStringExtra("MATCH_ID");
            loadMatchInfo();
        }

        // Created before loadWinnerPlans so its callback has a list and adapter to fill.
        winnerPlans = new ArrayList<>();
        winnerPlansAdapter = new WinnerPlansAdapter(ChooseWinningBreakupActivity.this, winnerPlans);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ChooseWinningBreakupActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(winnerPlansAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        if (AppUtils.isNetworkAvailable(ChooseWinningBreakupActivity.this, true))
            loadWinnerPlans(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without network the spinner is stopped here, since no request would end it.
                if (isNetworkAvailable(true))
                    loadWinnerPlans(false);
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });

        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
    }

    /**
     * Returns the chosen count to the caller as the WINNERCOUNT extra with RESULT_OK; without a
     * selection only an error snackbar appears and the screen stays open.
     */
    @OnClick(R.id.card_create_contest)
    public void onCreateContest() {
        if (winnerCount == null) {
            AppUtils.showErrorSnackbar(ChooseWinningBreakupActivity.this, getString(R.string.select_winning_breakup_to_create_contest));
        } else {
            Intent intent = new Intent();
            intent.putExtra("WINNERCOUNT", winnerCount);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks and the finish dialog before the views are released.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Nulls every bound view field. Callbacks arriving later see null views.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(ChooseWinningBreakupActivity.this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * Selection toggle: status true stores the count and colors the create card green; false
     * clears it and greys the card, so onCreateContest reports no selection.
     */
    public void selectWinnerCount(String winnerCount, boolean status) {
        if (status) {
            this.winnerCount = winnerCount;
            cardCreateContest.setCardBackgroundColor(getResources().getColor(R.color.green));
        } else {
            this.winnerCount = null;
            cardCreateContest.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
        }
    }
}

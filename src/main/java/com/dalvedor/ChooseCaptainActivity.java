/*
 * Lets the user pick a captain and a vice captain from a squad that arrives in the intent, then
 * saves the team to the server. onCreate reads the match, the player list and the edit flag from
 * the intent, starts a countdown to match start, restores any captain choices already marked on
 * the players, and hands the list to PlayersCaptainAdapter. setCaptain and setViceCaptain are
 * public and share one rule: the save card is enabled only when both picks are set and differ.
 * onSaveClick turns the players into a JSON array and sends either the edit request or the create
 * request, along with the role counts tallied once in onCreate. A user who is not logged in is
 * sent on to ContestsActivity instead.
 */
package com.dalvedor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.state.ShareText;

import com.dalvedor.adapter.PlayersCaptainAdapter;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.model.vo.NumberOfPlayers;
import com.dalvedor.model.vo.Player;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import com.takusemba.spotlight.OnTargetStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.target.CustomTarget;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseCaptainActivity extends BaseActivity {

    /**
     * Squad-size data from the intent, passed straight to the adapter.
     */
    private NumberOfPlayers numberOfPlayers;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_guest)
    LinearLayout llGuest;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_create_team)
    TextView tvCreateTeam;
    @BindView(R.id.tv_select_match)
    TextView tvSelectMatch;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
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
    @BindView(R.id.card_save_team)
    CardView btnSave;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    /**
     * Built in onGuideClick; the skip button and the delayed runnables read it later to close or
     * advance the guide.
     */
    Spotlight spotlight;
    private Unbinder unbinder;
    /**
     * Stays null when the intent has no MATCH_MODEL; matchId and matchStartTime then stay null
     * too.
     */
    private Match match;
    /**
     * Match start in seconds, as a numeric string; startCountdown subtracts ShareText.lastTime
     * from it and multiplies by 1000.
     */
    private String matchStartTime;
    private CountDownTimer countDownTimer;
    private String matchId;
    /**
     * Replaced in onCreate by the PLAYER_LIST extra; onSaveClick serialises this same list.
     */
    private ArrayList<Player> players = new ArrayList<>();
    private PlayersCaptainAdapter captainAdapter;
    /**
     * Together with viceCaptain, must be non-null and different before the save card is enabled,
     * so both submit methods can read them without null checks.
     */
    private Player captain;
    private Player viceCaptain;
    /**
     * Game type read once in onCreate; onResume passes it to applyTheme next to the current
     * preference.
     */
    private Integer gameTypeAtCreate;

    /**
     * Per-role tallies filled by countRoles and sent as strings in both the create and the edit
     * request.
     */
    private int role0Count;
    private int role1Count;
    private int role2Count;
    private int role3Count;
    private int role4Count;
    /**
     * Read from the EDIT extra; picks submitEditedTeam over submitUserTeam.
     */
    private boolean isEditMode;
    /**
     * Sent only by the edit request; the create request sends the selected game in its place.
     */
    private String teamId;

    // Tally the selected players per role code
    private void countRoles() {
        // Needs at least five role codes. Each player's role string is compared without case
        // against each code in decimal, and the first match wins, so a role that matches none is
        // counted nowhere. Example: codes {1,2,3,4,5} and roles "1", "1", "3" give role0Count 2
        // and role2Count 1.
        int[] codes = createTypeHandler().getRoleIds();
        // Adds to the current totals; onCreate calls this once, after players is set.
        for (Player player : players) {
            if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(codes[0]))) {
                role0Count++;
            } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(codes[1]))) {
                role1Count++;
            } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(codes[2]))) {
                role2Count++;
            } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(codes[3]))) {
                role3Count++;
            } else if (player.getPlayerRole().equalsIgnoreCase(String.valueOf(codes[4]))) {
                role4Count++;
            }
        }
    }

    private void submitEditedTeam(String playersJsonArray) {
        // Progress is dismissed in both callbacks, on success, on a server error and on a network
        // failure.
        showProgress();
        // Sends teamId, the TEAM_NAME extra, the five role counts, and the pictures and names of
        // the captain and vice captain. The save card guard means both picks are non-null here.
        ApiClient.getRetrofit().create(ApiInterface.class).saveEditTeam(
                prefs.getApiVersion(),
                teamId,
                matchId,
                prefs.getUserId(),
                getIntent().getStringExtra("TEAM_NAME"),
                String.valueOf(role0Count),
                String.valueOf(role1Count),
                String.valueOf(role2Count),
                String.valueOf(role3Count),
                String.valueOf(role4Count),
                captain.getPlayerPic(),
                viceCaptain.getPlayerPic(),
                captain.getPlayerName(),
                viceCaptain.getPlayerName(),
                playersJsonArray,
                prefs.getSelectedGameType()
        ).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    dismissProgress();
                    // Status id 1 means success. A null body throws inside the try and is only
                    // printed; progress was already dismissed on the line above.
                    if (response.body().getStatusId() == 1) {
                        // Tells the calling activity, through the "result" extra, that the team
                        // was saved, then closes this screen.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("result", true);
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        // Any other status shows the server's message and keeps the screen open,
                        // so the user can try again.
                        Toast.makeText(ChooseCaptainActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // On a network failure the only visible effect is the progress indicator closing.
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Creates a new team. It sends the selected game id where the edit request sends teamId.
     */
    private void submitUserTeam(String playersJsonArray) {
        showProgress();
        ApiClient.getRetrofit().create(ApiInterface.class).saveUserTeam(
                prefs.getApiVersion(),
                prefs.getSelectedGame(),
                matchId,
                prefs.getUserId(),
                getIntent().getStringExtra("TEAM_NAME"),
                String.valueOf(role0Count),
                String.valueOf(role1Count),
                String.valueOf(role2Count),
                String.valueOf(role3Count),
                String.valueOf(role4Count),
                captain.getPlayerPic(),
                viceCaptain.getPlayerPic(),
                captain.getPlayerName(),
                viceCaptain.getPlayerName(),
                playersJsonArray,
                prefs.getSelectedGameType()
        ).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("result", true);
                        // TEAM_ID is added only when the server returns a non-empty id, so the
                        // caller must handle its absence.
                        if (response.body().getTeam_id() != null && !response.body().getTeam_id().isEmpty()) {
                            resultIntent.putExtra("TEAM_ID", response.body().getTeam_id());
                        }
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else
                        Toast.makeText(ChooseCaptainActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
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

    // Counts down from the current server time to the match start
    private void startCountdown() {
        // Catches the NumberFormatException thrown when matchStartTime is null or not numeric, in
        // which case no timer runs.
        try {
            // Cancels any earlier timer so that only one updates the label.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Example: matchStartTime "1000" and lastTime 940 give (1000 - 940) * 1000 = 60000 ms.
            // A zero or negative result makes CountDownTimer go straight to onFinish.
            long differenceInMilliSeconds = (Long.parseLong(matchStartTime) - ShareText.lastTime) * 1000;
            countDownTimer = new CountDownTimer(differenceInMilliSeconds, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Example: 3723000 ms gives 1 hour, 62 - 60 = 2 minutes and 3723 - 3720 = 3
                    // seconds, shown as "01h 02m 03s". Hours are not wrapped at 24.
                    String hms = String.format("%02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                    // timer is null once onDestroy has unbound the views, so a late tick is
                    // skipped.
                    if (timer != null) {
                        timer.setText(hms);
                    }
                }

                @Override
                public void onFinish() {
                    if (timer != null) {
                        timer.setText(getString(R.string.times_up));
                        // Once the match starts, confirming restarts MainActivity and
                        // finishAffinity closes this task's activities, so no team can be saved.
                        AppUtils.showConfirmDialog(ChooseCaptainActivity.this, "", getString(R.string.time_up_for_current_match), new AppUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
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

    private void populateMatch() {
        txtStatus.setText(R.string.status_title);
        // matchId and matchStartTime must be set here before onCreate builds the adapter and
        // starts the countdown.
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        // Each logo is a file name from the match appended to a fixed upload path.
        Picasso.with(this).load("https://fantasy.example/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load("https://fantasy.example/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);

        // Color.parseColor throws on a bad string. If team1's color fails, team2's is never
        // parsed, and both static colors keep their earlier values.
        try {
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color = Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public accessor; returns null when the intent carried no match.
     */
    public Match getMatch() {
        return match;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the theme is applied, so onCreate passes the same type twice.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_choose_captain);
        // The bound view fields are null until this call, so it must follow setContentView and
        // come before any view is used.
        unbinder = ButterKnife.bind(this);

        // Starts disabled; only setCaptain or setViceCaptain can enable it.
        btnSave.setEnabled(false);

        setupToolbar(toolbar, getString(R.string.choose_leaders));

        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            populateMatch();
        }

        isEditMode = getIntent().getBooleanExtra("EDIT", false);
        teamId = getIntent().getStringExtra("TEAM_ID");

        timer.setTextColor(getResources().getColor(R.color.red));
        // The list must be present; the loop and the adapter below use it with no null check.
        players = getIntent().getParcelableArrayListExtra("PLAYER_LIST");
        numberOfPlayers = getIntent().getParcelableExtra("NUMBER_OF_PLAYERS");

        // Runs after populateMatch, so matchStartTime is already set when there is a match.
        startCountdown();

        // Restores picks already marked on the players. A player flagged as both counts only as
        // captain.
        for (Player player : players) {
            if (player.isCaptain()) {
                setCaptain(player);
            } else if (player.isViceCaptain()) {
                setViceCaptain(player);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        captainAdapter = new PlayersCaptainAdapter(this, players, numberOfPlayers, matchId);
        recyclerView.setAdapter(captainAdapter);

        // Counts roles only now, after players holds the intent list.
        countRoles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer before the bindings are cleared, so no more ticks or dialogs fire.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }

    // Spotlight guide highlighting the captain and vice captain choices once the list is laid out
    @OnClick(R.id.iv_guide)
    public void onGuideClick() {
        // Waits for the next layout pass so the list rows exist. The listener then removes itself,
        // so the guide is built once per click.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Records the step as seen, so onResume stops opening the guide by itself.
                prefs.putAppFlag("GUIDE_STEP_2_2", true);

                recyclerView.getLayoutManager().scrollToPosition(0);

                // One overlay is shared by both targets; each target's start listener swaps which
                // step layout is shown.
                final View v = getLayoutInflater().inflate(R.layout.layout_spotlight_step_2_2, null);
                v.findViewById(R.id.tvSkip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        spotlight.closeSpotlight();
                        // Skip also marks the next guide step as done.
                        prefs.putAppFlag("GUIDE_STEP_3", true);
                    }
                });
                // Needs at least three laid-out rows: target1 points at the captain radio in row 0
                // and target2 at the vice-captain radio in row 2, and getChildAt returns null for
                // a missing row.
                final CustomTarget target1 = new CustomTarget.Builder(ChooseCaptainActivity.this)
                        .setPoint(recyclerView.getChildAt(0).findViewById(R.id.radio_captain))
                        .setOverlay(v)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                v.findViewById(R.id.llStep1).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.llStep2).setVisibility(View.INVISIBLE);
                                // Moves on to the next target on its own after 2000 ms.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlight.next();
                                    }
                                }, 2000);
                            }
                        })
                        .build();
                final CustomTarget target2 = new CustomTarget.Builder(ChooseCaptainActivity.this)
                        .setPoint(recyclerView.getChildAt(2).findViewById(R.id.radio_vice_captain))
                        .setOverlay(v)
                        .setOnSpotlightStartedListener(new OnTargetStateChangedListener<CustomTarget>() {
                            @Override
                            public void onStarted(CustomTarget target) {
                                v.findViewById(R.id.llStep1).setVisibility(View.INVISIBLE);
                                v.findViewById(R.id.llStep2).setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        spotlight.next();
                                    }
                                }, 2000);
                            }
                        })
                        .build();

                // Outside touches do not close the guide, so only skip or the timed steps end it.
                spotlight = Spotlight.with(ChooseCaptainActivity.this)
                        .setOverlayColor(R.color.background)
                        .setDuration(100L)
                        .setClosedOnTouchedOutside(false)
                        .setAnimation(new DecelerateInterpolator(2f))
                        .setTargets(new CustomTarget[]{target1, target2});
                spotlight.start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guests see a step strip whose colors mark their progress through team creation.
        if (!prefs.isLoggedIn()) {
            llGuest.setVisibility(View.VISIBLE);
            llGuest.setVisibility(View.VISIBLE);
            iv1.setColorFilter(getResources().getColor(R.color.green));
            tv1.setTextColor(getResources().getColor(R.color.white));
            view1.setBackgroundColor(getResources().getColor(R.color.gold));
            iv2.setColorFilter(getResources().getColor(R.color.gold));
            tv2.setTextColor(getResources().getColor(R.color.primaryTextColor));
            tvSelectMatch.setTextColor(getResources().getColor(R.color.green));
            tvCreateTeam.setTextColor(getResources().getColor(R.color.gold));

            // Opens the guide automatically only until onGuideClick has set this flag.
            if (!prefs.getAppFlag("GUIDE_STEP_2_2")) {
                ivGuide.performClick();
            }
        } else {
            llGuest.setVisibility(View.GONE);
        }
        // Passes both the creation-time and the current game type to applyTheme.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    @OnClick(R.id.card_save_team)
    public void onSaveClick() {
        try {
            // Each player is sent as an object with the captain and vice-captain flags as "1" or
            // "0" strings, plus the id and the team names.
            JSONArray arrPlayers = new JSONArray();
            for (Player player : players) {
                JSONObject player_profile = new JSONObject();
                player_profile.put("is_captain", player.isCaptain() ? "1" : "0");
                player_profile.put("is_vice_captain", player.isViceCaptain() ? "1" : "0");
                player_profile.put("player_id", player.getPlayerId());
                player_profile.put("team_short_name", player.getTeamShortName());
                player_profile.put("team_name", player.getTeamName());
                arrPlayers.put(player_profile);
            }

            // Guests skip the enabled check and the server call, and go to contests with the match
            // and the unsaved players.
            if (!prefs.isLoggedIn()) {
                startActivity(new Intent(this, ContestsActivity.class)
                        .putExtra("MATCH_MODEL", match)
                        .putExtra("PLAYER_LIST", players)
                );
            } else if (btnSave.isEnabled()) {
                if (isEditMode) {
                    submitEditedTeam(arrPlayers.toString());
                } else {
                    submitUserTeam(arrPlayers.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTeamLogo(String teamName) {
        // Compares names without case; any other name, even an unknown one, gets team2's logo.
        // Example: "india" matches a team1 name of "India".
        if (teamName.equalsIgnoreCase(match.getTeam1Name())) {
            return match.getTeam1Logo();
        } else {
            return match.getTeam2Logo();
        }
    }

    public void setCaptain(Player captain) {
        // Disables and greys the card first, so a pick that breaks the rule always leaves saving
        // off.
        btnSave.setEnabled(false);
        btnSave.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
        this.captain = captain;
        // Re-enables only when both picks are set and not equal. Passing the same player for both
        // roles, or passing null, keeps the card disabled.
        if (this.captain != null && this.viceCaptain != null && !this.captain.equals(this.viceCaptain)) {
            btnSave.setEnabled(true);
            btnSave.setCardBackgroundColor(getResources().getColor(R.color.green));
        }
    }

    public void setViceCaptain(Player viceCaptain) {
        // Same rule as setCaptain, checked after replacing the vice captain.
        btnSave.setEnabled(false);
        btnSave.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
        this.viceCaptain = viceCaptain;
        if (this.captain != null && this.viceCaptain != null && !this.captain.equals(this.viceCaptain)) {
            btnSave.setEnabled(true);
            btnSave.setCardBackgroundColor(getResources().getColor(R.color.green));
        }
    }
}

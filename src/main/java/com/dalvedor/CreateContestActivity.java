/*
 * Lets a user set up a private contest for one match by entering a name, total prize, size and
 * multi-join choice, then join it with a team. The match comes either as a MATCH_MODEL extra or is
 * fetched by id, and populateMatch then fills the header and starts a countdown to the match
 * start. Two text watchers recompute the per-team entry fee from prize and size and enable the
 * create card only when the inputs pass their range checks. Tapping the card starts a chain of
 * activities that returns through onActivityResult, ending in a wallet deduction request whose
 * reply createContest needs before it can post the contest.
 */
package com.dalvedor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.dialog.DialogJoinContest;
import com.dalvedor.model.MatchInfoModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.WalletDeductionModel;
import com.dalvedor.model.vo.Match;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import java.util.concurrent.TimeUnit;

import app.state.ShareText;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateContestActivity extends BaseActivity {


    @BindView(R.id.edit_winning_amount)
    EditText editTotalWinningAmount;
    @BindView(R.id.edit_contest_size)
    EditText editContestSize;
    @BindView(R.id.edit_contest_name)
    EditText editContestName;
    @BindView(R.id.edit_winner)
    EditText editWinner;
    @BindView(R.id.tv_entry_fee)
    TextView txtEntryFee;
    @BindView(R.id.tv_create_contest)
    TextView txtCreateContest;
    @BindView(R.id.swt_multi_join)
    Switch swtMultiJoin;
    @BindView(R.id.card_create_contest)
    CardView cardCreateContest;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Unbinder unbinder;

    /**
     * Per-team fee set by the text watchers. Every non-empty edit resets it to 0, and it is sent
     * to both the wallet check and contest creation.
     */
    private double entryFee;
    /**
     * Game type read once in onCreate. onResume passes it to applyTheme together with the current
     * value.
     */
    private Integer gameTypeAtCreate;
    /**
     * Set only by a wallet reply with status 1. createContest reads three deduction amounts from
     * it, so it stays null until fetchWalletDeduction has succeeded.
     */
    private WalletDeductionModel.Data walletData;

    private String matchId = "";
    private String teamId;
    /**
     * Stays "1" for contests of size 2 or less, which skip the breakup screen. A breakup result
     * overwrites it.
     */
    private String winnerCount = "1";
    private String multiJoin;

    private Match match;
    /**
     * Start time as a count of seconds, in the same unit as ShareText.lastTime, because
     * startCountdown multiplies their difference by 1000 to get milliseconds.
     */
    private String matchStartTime;
    private CountDownTimer countDownTimer;
    /**
     * Cashback flag from the wallet reply, forwarded to createPrivateContest. It stays 0 until a
     * reply arrives.
     */
    private int cashBackFlag = 0;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The flow is breakup (107), then team picker, then a team created (102) or picked (101),
        // then the wallet check. 102 sets teamCount to 1 so the next picker opens the
        // existing-teams list.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // A team was chosen from the list. The wallet check that follows uses the entryFee
            // computed earlier by the watchers.
            teamId = intent.getExtras().getString("TEAM_ID");
            fetchWalletDeduction();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            if (!isNetworkAvailable(true))
                return;
            ShareText.teamCount = 1;
            openTeamPicker();
        } else if (requestCode == 107 && resultCode == RESULT_OK) {
            // The breakup screen returns the winner count as a string, which formatNumber
            // normalises before it is sent with the contest.
            winnerCount = AppUtils.formatNumber(intent.getStringExtra("WINNERCOUNT"));
            openTeamPicker();
        }
    }

    /**
     * Both intents forward this screen's own extras, so the picker gets the same match data.
     * Results come back to onActivityResult as 101 or 102.
     */
    private void openTeamPicker() {
        // teamCount 0 sends the user to create a first team named "Team1". Any other value lists
        // existing teams in JOIN mode with LEAGUE_ID "0".
        if (ShareText.teamCount != 0)
            startActivityForResult(new Intent(this, MyTeamsActivity.class).putExtras(getIntent().getExtras()).putExtra("LEAGUE_ID", "0").putExtra("CALL_TYPE", "JOIN"), 101);
        else
            startActivityForResult(new Intent(this, CreateTeamActivity.class).putExtras(getIntent().getExtras()).putExtra("TEAM_NAME", "Team1"), 102);
    }

    /**
     * Loads the match by matchId. On status 1 it stores the match, records the server's current
     * time in ShareText.lastTime and fills the header. A failed request only hides the progress
     * indicator, so the header stays empty.
     */
    private void fetchMatchInfo() {
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<MatchInfoModel> responseCall = apiInterface.getMatchInfo(prefs.getApiVersion(), prefs.getSelectedGame(), matchId, prefs.getSelectedGameType());

        responseCall.enqueue(new Callback<MatchInfoModel>() {
            @Override
            public void onFailure(Call<MatchInfoModel> call, Throwable t) {
                call.cancel();
                CreateContestActivity.this.dismissProgress();
            }

            @Override
            public void onResponse(Call<MatchInfoModel> call, Response<MatchInfoModel> response) {
                try {
                    CreateContestActivity.this.dismissProgress();
                    // A null body from an error response, or any other exception, is caught and
                    // printed, and the screen is left unchanged.
                    if (response.body().getStatusId() == 1) {
                        match = response.body().getMatchData();
                        // Has to run before populateMatch, because its countdown subtracts this
                        // value from the start time.
                        ShareText.lastTime = Long.parseLong(response.body().getCurrentTime());
                        populateMatch();
                    } else {
                        Toast.makeText(CreateContestActivity.this, response.body().getStatusMsg(),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server how entryFee would be drawn from the user's balances, passing "0" as the
     * last argument. On status 1 the reply is kept for createContest and shown in a join dialog;
     * otherwise its message is shown as a toast.
     */
    private void fetchWalletDeduction() {
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<WalletDeductionModel> responseCall = apiInterface.getWalletDeduction(prefs.getApiVersion(), prefs.getUserId(), String.valueOf(entryFee), "0");

        responseCall.enqueue(new Callback<WalletDeductionModel>() {
            @Override
            public void onFailure(Call<WalletDeductionModel> call, Throwable t) {
                call.cancel();
                CreateContestActivity.this.dismissProgress();
            }

            @Override
            public void onResponse(Call<WalletDeductionModel> call, Response<WalletDeductionModel> response) {
                try {
                    CreateContestActivity.this.dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        walletData = response.body().getData();
                        cashBackFlag = response.body().getData().getIsCashBackApplicable();
                        DialogJoinContest dialog = new DialogJoinContest(CreateContestActivity.this, response.body());
                        dialog.show();
                    } else {
                        Toast.makeText(CreateContestActivity.this, response.body().getStatusMsg(),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void startCountdown() {
        try {
            txtStatus.setText(getString(R.string.status_title));
            // Cancelling any running timer first stops repeated populateMatch calls from stacking
            // timers on the same view.
            if (null != countDownTimer)
                countDownTimer.cancel();
            // Example: start 1000 and lastTime 400 give 600 s, which is 600000 ms ticking once per
            // second. A start at or before lastTime gives a non-positive duration, so the timer
            // finishes at once. A null or non-numeric start time throws here and is caught below.
            countDownTimer = new CountDownTimer((Long.parseLong(matchStartTime) - ShareText.lastTime) * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into whole hours, minutes within the hour and
                    // seconds within the minute, so 3725000 ms shows "01h 02m 05s". Hours are not
                    // capped, so a match two days away shows 48h or more.
                    final String countTime = String.format("%02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    // timer is null once the views have been unbound, so a late tick does nothing.
                    if (timer != null)
                        timer.setText(countTime);
                }

                public void onFinish() {
                    if (timer != null) {
                        timer.setText(R.string.times_up);
                        // Confirming opens MainActivity and finishes this activity together with
                        // those below it in the task that share its affinity.
                        AppUtils.showAlertDialog(CreateContestActivity.this, "", getString(R.string.time_up_for_current_match), false, new AppUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(CreateContestActivity.this, MainActivity.class));
                                finishAffinity();
                            }
                        });
                    }
                }

            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies match data into the header. matchId is taken from the match so that a launch with
     * only MATCH_MODEL still has an id for createContest. Each team logo is loaded by appending
     * its file name to a fixed upload path.
     */
    private void populateMatch() {
        matchId = match.getMatchId();
        team1.setText(match.getTeam1Name());
        team2.setText(match.getTeam2Name());
        matchStartTime = match.getMatchStartTime();
        Picasso.with(this).load("https://app.example/uploads/team/" + match.getTeam1Logo()).into(imgTeam1);
        Picasso.with(this).load("https://app.example/uploads/team/" + match.getTeam2Logo()).into(imgTeam2);
        startCountdown();
        try {
            // A missing or malformed colour code makes parseColor throw. The exception is caught
            // here, after the names, logos and timer are already set.
            ShareText.team1Color = Color.parseColor(match.getTeam1ColorCode());
            ShareText.team2Color= Color.parseColor(match.getTeam2ColorCode());
        } catch (Exception mEx) {
            mEx.printStackTrace();
        }
    }


    /**
     * Contests larger than 2 go to the breakup screen with their name, prize, size and fee,
     * returning as 107. Sizes of 2 or less go straight to the team picker, and winnerCount keeps
     * its current value, which is "1" unless a breakup result changed it.
     */
    @OnClick(R.id.card_create_contest)
    public void onCreateContest() {
        hideKeyboard();
        if ((int) toDouble(editContestSize.getText().toString().trim()) > 2)
            startActivityForResult(new Intent(this, ChooseWinningBreakupActivity.class).putExtras(getIntent().getExtras()).putExtra("CONTESTNAME", editContestName.getText().toString().trim()).putExtra("CONTESTPRIZE", toDouble(editTotalWinningAmount.getText().toString().trim())).putExtra("CONTESTSIZE", toDouble(editContestSize.getText().toString().trim())).putExtra("ENTRY", entryFee), 107);
        else
            openTeamPicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Runs before setContentView, because a theme only affects views inflated after it is
        // applied.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_create_contest);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.create_own_contest));
        // The card starts disabled until the watchers accept both the prize and the size.
        setCreateButtonEnabled(false);

        // MATCH_MODEL takes precedence over MATCH_ID. With neither extra, the header stays empty
        // and matchId stays "".
        if (getIntent().getParcelableExtra("MATCH_MODEL") != null) {
            match = getIntent().getParcelableExtra("MATCH_MODEL");
            populateMatch();
        } else if (getIntent().getStringExtra("MATCH_ID") != null) {
            matchId = getIntent().getStringExtra("MATCH_ID");
            if (AppUtils.isNetworkAvailable(this, true))
                fetchMatchInfo();
        }

        editTotalWinningAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String val = s.toString().trim();

                // A lone leading zero is erased, so the field can never start with 0. The setText
                // call runs this watcher again with empty text.
                if (val.length() == 1 && val.equals("0")) {
                    editTotalWinningAmount.setText("");
                    editTotalWinningAmount.setSelection(editTotalWinningAmount.getText().length());
                } else if (val.length() == 0) {
                    setCreateButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the fee and disables the card, then enables it only if the prize is at
                // least 10, the size is between 2 and 100, and the rounded fee is at least 5. The
                // (int) casts truncate, so a prize of 9.9 counts as 9 and fails. Example with
                // scaleFactor 10: prize 100 and size 4 give (100 + 10) / 4 = 27.5 before
                // roundToInt.
                if (s.length() != 0) {
                    entryFee = 0;
                    setCreateButtonEnabled(false);
                    txtEntryFee.setText(getString(R.string.entry_fee_per_team));
                    if (!editTotalWinningAmount.getText().toString().trim().isEmpty() && !editContestSize.getText().toString().trim().isEmpty()) {
                        double prize = toDouble(editTotalWinningAmount.getText().toString().trim());
                        double contestSize = toDouble(editContestSize.getText().toString().trim());

                        if ((int) prize >= 10) {
                            if ((int) contestSize >= 2 && (int) contestSize <= 100) {
                                entryFee = roundToInt(computeEntryFee(prize, contestSize));
                                if (entryFee >= 5) {
                                    setCreateButtonEnabled(true);
                                    txtEntryFee.setText(getString(R.string.entry_fee_per_team) + AppUtils.formatRupees(Double.valueOf(entryFee)));
                                } else {
                                    // A fee below 5 clears the whole size field here, whereas the
                                    // size watcher removes only its last character.
                                    editContestSize.setText("");
                                    AppUtils.showErrorSnackbar(CreateContestActivity.this, getString(R.string.entry_fee_can_not_be_less_than));
                                }
                            } else if ((int) contestSize > 100) {
                                // A size over 100 loses its last typed character. The edit runs
                                // the size watcher again with the shorter value.
                                editContestSize.getText().delete(editContestSize.length() - 1, editContestSize.length());
                                AppUtils.showErrorSnackbar(CreateContestActivity.this, getString(R.string.contest_size_can_not_be_less_than));
                            }
                        }
                    }
                }
            }
        });

        editContestSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String val = s.toString().trim();

                if (val.length() == 1 && val.equals("0")) {
                    editContestSize.setText("");
                    editContestSize.setSelection(editContestSize.getText().length());
                } else if (val.length() == 0) {
                    setCreateButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    entryFee = 0;
                    setCreateButtonEnabled(false);
                    txtEntryFee.setText(getString(R.string.entry_fee_per_team));
                    if (!editTotalWinningAmount.getText().toString().trim().isEmpty() && !editContestSize.getText().toString().trim().isEmpty()) {
                        double prize = toDouble(editTotalWinningAmount.getText().toString().trim());
                        double contestSize = toDouble(editContestSize.getText().toString().trim());

                        // Applies the same limits as the prize watcher with the checks in the
                        // opposite order. Only this watcher reports a prize under 10, when the
                        // size is already valid.
                        if ((int) contestSize >= 2 && (int) contestSize <= 100) {
                            if ((int) prize >= 10) {
                                entryFee = roundToInt(computeEntryFee(prize, contestSize));
                                if (entryFee >= 5) {
                                    txtEntryFee.setText(getString(R.string.entry_fee_per_team) + AppUtils.formatRupees(Double.valueOf(entryFee)));
                                    setCreateButtonEnabled(true);
                                } else {
                                    // Deleting from the field's Editable runs this watcher again
                                    // with one character fewer. For example, "12" becomes "1",
                                    // which is below 2 and leaves the card disabled.
                                    editContestSize.getText().delete(s.length() - 1, s.length());
                                    AppUtils.showErrorSnackbar(CreateContestActivity.this, getString(R.string.entry_fee_can_not_be_less_than));
                                }
                            } else {
                                AppUtils.showErrorSnackbar(CreateContestActivity.this, getString(R.string.winning_amount_can_not_be_less_than));
                            }
                        } else if ((int) contestSize > 100) {
                            editContestSize.getText().delete(s.length() - 1, s.length());
                            AppUtils.showErrorSnackbar(CreateContestActivity.this, getString(R.string.contest_size_can_not_be_less_than));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled before unbind so that no later tick or finish reaches views that are being
        // cleared.
        if (null != countDownTimer)
            countDownTimer.cancel();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the game type captured in onCreate together with the current one.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }


    /**
     * Posts the private contest using the current field text, entryFee, winnerCount, the
     * multi-join switch and walletData's three deduction amounts. walletData must already be set,
     * or the call throws before any request is made. On status 1 it opens the invite screen with
     * the returned invite code and finishes this activity.
     */
    public void createContest() {
        multiJoin = swtMultiJoin.isChecked() ? "1" : "0";
        showProgress();
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<StatusModel> responseCall = apiInterface.createPrivateContest(prefs.getApiVersion(), prefs.getUserId(), prefs.getSelectedGame(), teamId, matchId, editContestName.getText().toString().trim(), editTotalWinningAmount.getText().toString().trim(), String.valueOf(entryFee), editContestSize.getText().toString().trim(), winnerCount, multiJoin, walletData.getUnutilizedDeduct(), walletData.getWinningDeduct(), walletData.getBonusDeduct(), prefs.getSelectedGameType(), cashBackFlag);

        responseCall.enqueue(new Callback<StatusModel>() {
            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
                CreateContestActivity.this.dismissProgress();
            }

            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    CreateContestActivity.this.dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        AppUtils.showSuccessSnackbar(CreateContestActivity.this, getString(R.string.contest_joined_successfully));
                        startActivity(new Intent(CreateContestActivity.this, InviteForContestActivity.class).putExtras(getIntent().getExtras()).putExtra("INVITE_CODE", response.body().getInvite_code()));
                        finish();
                    } else {
                        AppUtils.showErrorSnackbar(CreateContestActivity.this, response.body().getStatusMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * The label depends only on the current size and matches the branch onCreateContest takes: the
     * breakup text above 2, the create text otherwise. state chooses only the enabled flag and the
     * card colour.
     */
    public void setCreateButtonEnabled(boolean state) {
        int contestSize = (int) toDouble(editContestSize.getText().toString().trim());

        if (state) {
            if (contestSize > 2)
                txtCreateContest.setText(R.string.choose_winning_breakup);
            else
                txtCreateContest.setText(R.string.create_contest);
            cardCreateContest.setEnabled(true);
            cardCreateContest.setCardBackgroundColor(getResources().getColor(R.color.green));
        } else {
            if (contestSize > 2)
                txtCreateContest.setText(R.string.choose_winning_breakup);
            else
                txtCreateContest.setText(R.string.create_contest);
            cardCreateContest.setEnabled(false);
            cardCreateContest.setCardBackgroundColor(getResources().getColor(R.color.secondaryTextColor));
        }
    }

    /**
     * Prize raised by ShareText.scaleFactor percent, split across the contest size.
     */
    double computeEntryFee(double prize,double contestSize) {
        // Casting first avoids integer division, which would make scaleFactor / 100 zero below
        // 100. Example: scaleFactor 10, prize 200 and size 5 give an extra 20, 220 in total, so 44
        // per team.
        double gurujiAmount = ((double) ShareText.scaleFactor / 100) * prize;
        double calculatePrize = prize + gurujiAmount;
        return calculatePrize / contestSize;
    }
}

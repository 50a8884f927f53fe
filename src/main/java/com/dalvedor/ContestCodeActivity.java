/*
 * Reads an invite code, typed or taken from the launch intent's data after its "?", and sends it
 * through three chained server calls that end in a joined contest. Results arrive in Retrofit
 * callbacks that store the contest, the chosen team and the wallet split in fields, and later
 * steps read those fields, so the steps must run in order. The selected game type preference is
 * written from the looked-up contest and sent later with the join request. onCreate and onResume
 * pass it to AppUtils.applyTheme together with the value kept at creation. A user who is not
 * logged in goes to the login screen, and no lookup runs.
 */
package com.dalvedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.dialog.DialogJoinContest;
import com.dalvedor.model.ContestDetailModel;
import com.dalvedor.model.JoinLeagueModel;
import com.dalvedor.model.WalletDeductionModel;
import com.dalvedor.model.vo.Contest;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for joining a contest by invite code. A successful join runs lookupLeagueByCode, then
 * team selection in MyTeamsActivity, then fetchWalletDeduction, then joinLeague, and each step
 * relies on fields set by the one before.
 */
public class ContestCodeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_invite_code)
    EditText editInviteCode;

    /**
     * Set only by a successful code lookup. fetchWalletDeduction and joinLeague dereference it, so
     * neither can run before that lookup.
     */
    private Contest contest;
    /**
     * Null until MyTeamsActivity returns RESULT_OK for request 101 with a TEAM_ID extra.
     */
    private String teamId;
    /**
     * Stays 0 until a wallet deduction response overwrites it with the server's value.
     */
    private int cashBackApplicable = 0;
    private WalletDeductionModel.Data walletData;
    private Integer gameTypeAtCreate;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy. After unbind the bound
     * view fields are null.
     */
    private Unbinder unbinder;

    @OnClick(R.id.card_join_contest)
    public void JoinContest() {
        // Trimmed, so a code made only of spaces counts as empty and gets the error snackbar
        // instead of a server call.
        String inviteCode = editInviteCode.getText().toString().trim();
        if (inviteCode.isEmpty()) {
            AppUtils.showErrorSnackbar(this, getString(R.string.please_enter_invite_code));
            return;
        }
        if (isNetworkAvailable(true)) {
            if (prefs.isLoggedIn())
                lookupLeagueByCode(inviteCode);
            else {
                // A guest goes to the login screen under request code 108 with IS_GUEST set, and
                // the lookup does not run on this path.
                startActivityForResult(new Intent(this, LoginRegisterActivity.class)
                        .putExtra("IS_GUEST", true), 108);
            }
        }
    }

    /**
     * Asks the server about the code. On status 1 it stores the contest and, if the match has not
     * started, opens team selection. On any other status it shows the server's message.
     */
    private void lookupLeagueByCode(String inviteCode) {
        showProgress();

        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        apiService.getLeagueInfoByCode(prefs.getApiVersion(), inviteCode)
                .enqueue(new Callback<ContestDetailModel>() {
                    @Override
                    public void onResponse(Call<ContestDetailModel> call,
                                           Response<ContestDetailModel> response) {
                        // dismissProgress comes first in the try, so the spinner closes even when
                        // a null body or an unparsable start time throws below. Those exceptions
                        // are only printed.
                        try {
                            dismissProgress();
                            if (response.body().getStatusId() == 1) {
                                contest = response.body().getLeagueData();

                                // isSafePlay 0 maps to game type 0 and any other value maps to 1.
                                // joinLeague later sends this preference as its last argument.
                                prefs.setSelectedGameType(contest.getIsSafePlay() == 0 ? 0 : 1);

                                // Start time is in seconds
                                Long matchMilliSec = Long.parseLong(contest.getMatchStartTime());
                                // Both sides are in seconds. Example: a start of 5000 with now at
                                // 5000 counts as started because the test is >=, so only a start
                                // strictly in the future proceeds.
                                Long currentMilliSec = System.currentTimeMillis() / 1000;

                                if (currentMilliSec >= matchMilliSec) {
                                    AppUtils.showAlertDialog(ContestCodeActivity.this, "",
                                            getString(R.string.time_up_for_current_match), false,
                                            new AppUtils.ConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    startActivity(new Intent(ContestCodeActivity.this, MainActivity.class));
                                                    // finishAffinity closes this activity and the ones
                                                    // beneath it with the same affinity, so MainActivity
                                                    // is left as the screen shown.
                                                    finishAffinity();
                                                }
                                            });
                                } else {
                                    // Both branches start MyTeamsActivity the same way under
                                    // request code 101, so onActivityResult handles either one.
                                    if (contest.isUserCreated()) {
                                        Intent intent = new Intent(ContestCodeActivity.this, MyTeamsActivity.class);
                                        // The launch intent's extras are copied first and the
                                        // three puts follow, so LEAGUE_ID, MATCH_ID and CALL_TYPE
                                        // override any incoming values with the same names.
                                        if (getIntent().getExtras() != null)
                                            intent.putExtras(getIntent().getExtras());
                                        intent.putExtra("LEAGUE_ID", contest.getLeagueId())
                                                .putExtra("MATCH_ID", contest.getMatchId())
                                                .putExtra("CALL_TYPE", "JOIN");
                                        startActivityForResult(intent, 101);
                                    } else {
                                        Intent intent = new Intent(ContestCodeActivity.this, MyTeamsActivity.class);
                                        if (getIntent().getExtras() != null)
                                            intent.putExtras(getIntent().getExtras());
                                        intent.putExtra("LEAGUE_ID", contest.getLeagueId())
                                                .putExtra("MATCH_ID", contest.getMatchId())
                                                .putExtra("CALL_TYPE", "JOIN");
                                        startActivityForResult(intent, 101);
                                    }
                                }
                            } else {
                                Toast.makeText(ContestCodeActivity.this,
                                        response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ContestDetailModel> call, Throwable t) {
                        // On a network failure the progress is dismissed and no message is shown.
                        call.cancel();
                        dismissProgress();
                    }
                });
    }

    /**
     * Needs contest from lookupLeagueByCode and teamId from the team screen. It fills walletData
     * and cashBackApplicable, which joinLeague reads.
     */
    private void fetchWalletDeduction() {
        showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // The fee and league ID come from the stored contest, and the user ID comes from
        // preferences.
        apiService.getWalletDeduction(prefs.getApiVersion(), prefs.getUserId(),
                contest.getLeagueEntryFee(), contest.getLeagueId())
                .enqueue(new Callback<WalletDeductionModel>() {
                    @Override
                    public void onResponse(Call<WalletDeductionModel> call, Response<WalletDeductionModel> response) {
                        try {
                            dismissProgress();
                            if (response.body().getStatusId() == 1) {
                                // Both fields are set before the dialog is created, so joinLeague
                                // has its deduction amounts whenever it runs afterwards.
                                walletData = response.body().getData();
                                cashBackApplicable = response.body().getData().getIsCashBackApplicable();

                                DialogJoinContest dialogJoinContest = new DialogJoinContest(ContestCodeActivity.this, response.body());
                                dialogJoinContest.show();
                            } else {
                                // A status other than 1 shows the server message and leaves
                                // walletData and cashBackApplicable at their earlier values.
                                Toast.makeText(ContestCodeActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // The flow continues here only for request 101 with RESULT_OK.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (isNetworkAvailable(true)) {
                    // teamId is stored before fetchWalletDeduction starts, so it is in place when
                    // joinLeague reads it later.
                    teamId = returnIntent.getExtras().getString("TEAM_ID");
                    fetchWalletDeduction();
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the game type seen at creation. onResume passes it alongside the current value.
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Runs before setContentView and ButterKnife.bind. The view fields are null until bind
        // returns, so setupToolbar and setText must come after it.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_contest_code);
        unbinder = ButterKnife.bind(this);

        setupToolbar(toolbar, getString(R.string.invite_code));

        String inviteCode = "";

        // Invite code comes after "?" in the deep link
        try {
            // getData() is null when the activity is not opened with data, and the resulting
            // exception is caught, leaving the field empty. With no "?" in the data, indexOf gives
            // -1 and substring(0) keeps the whole string. For data ending in ?AB12 the field gets
            // AB12.
            inviteCode = getIntent().getData().toString();
            inviteCode = inviteCode.substring(inviteCode.indexOf("?") + 1);
        } catch (Exception ignored) {

        }

        editInviteCode.setText(inviteCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. A second unbind would throw IllegalStateException from the
        // binding class.
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the type kept from onCreate alongside the current preference, which
        // lookupLeagueByCode may have changed since creation.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * Sends teamId, the stored contest's match and league IDs, the unutilized, winning and bonus
     * deductions and cashback flag from the wallet step, and the current game type. It
     * dereferences contest and walletData, so it must run only after fetchWalletDeduction has
     * succeeded.
     */
    public void joinLeague() {
        showProgress();

        ApiInterface apiService =
                ApiClient.getRetrofit().create(ApiInterface.class);
        apiService.joinLeague(
                prefs.getApiVersion(),
                prefs.getSelectedGame(),
                /* Team Id             */ teamId,
                prefs.getUserId(),
                /* Match Id            */ contest.getMatchId(),
                contest.getLeagueId(),
                walletData.getUnutilizedDeduct(),
                walletData.getWinningDeduct(),
                walletData.getBonusDeduct(),
                /* Cashback Applicable */ cashBackApplicable,
                prefs.getSelectedGameType()
        ).enqueue(new Callback<JoinLeagueModel>() {
            @Override
            public void onResponse(Call<JoinLeagueModel> call, Response<JoinLeagueModel> response) {
                // Any exception here, such as one from a null body, ends the callback with no
                // message. By then the progress has already been dismissed.
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        AppUtils.showSuccessSnackbar(ContestCodeActivity.this,
                                getString(R.string.contest_joined_successfully));

                        // Closes this screen right after the success snackbar is posted.
                        finish();

                    } else {
                        AppUtils.showErrorSnackbar(ContestCodeActivity.this,
                                response.body().getStatusMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<JoinLeagueModel> call, Throwable t) {
                // A failed request only dismisses the progress. The stored contest, team and
                // wallet fields stay as they were.
                call.cancel();
                dismissProgress();
            }
        });
    }
}

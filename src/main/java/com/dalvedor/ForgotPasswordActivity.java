/*
 * Resets a forgotten password with an emailed OTP and logs the user in on success. onCreate reads
 * the email and guest flag from the intent, shows the address, clears field errors as the user
 * types, and starts a 30-second wait before a new OTP may be requested. onSubmitClick validates
 * the OTP and both password fields in order, then resetPassword calls the server. A success fills
 * the shared preferences with the returned user data and then either returns to the caller or
 * opens MainActivity. getResetPasswordOtp asks for a fresh OTP and restarts the wait.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvedor.model.LoginModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.UserData;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.EmptyTextWatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Taken from the EMAIL extra in onCreate and sent with both the reset and the resend requests.
     */
    String email = "";
    /**
     * Only one countdown runs at a time: startResendTimer cancels the old one, and onDestroy
     * cancels the current one.
     */
    private CountDownTimer resendTimer;
    /**
     * When true, a successful reset returns RESULT_OK to the caller instead of opening
     * MainActivity.
     */
    private boolean isGuest;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.edt_otp)
    EditText edtOtp;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.til_otp)
    TextInputLayout tilOtp;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_otp_to)
    TextView txtOtpSentTo;
    @BindView(R.id.txt_remaining)
    TextView txtRemaining;
    @BindView(R.id.txt_resend)
    TextView txtResendOtp;
    @BindView(R.id.txt_support)
    TextView txtSupport;
    private Unbinder unbinder;

    /**
     * Shows progress until either callback runs. onFailure only cancels the call and hides
     * progress, so a network failure leaves the form as it was for another try.
     */
    private void resetPassword(String password, String otp) {
        showProgress();
        Call<LoginModel> call = ApiClient.getRetrofit().create(ApiInterface.class).resetPassword(prefs.getApiVersion(), password, email, otp);
        call.enqueue(new Callback<LoginModel>() {
            public void onFailure(Call<LoginModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }

            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                try {
                    dismissProgress();
                    // Status id 1 means success; any other id falls through to a toast with the
                    // server's message.
                    if (response.body().getStatusId() == 1) {
                        AppUtils.showSuccessSnackbar(ForgotPasswordActivity.this, response.body().getStatusMsg());
                        UserData vo = response.body().getUserData();
                        prefs.setUserName(vo.getUserName());
                        prefs.setUserId(vo.getUserId());
                        prefs.setUserEmail(vo.getEmailId());
                        prefs.setTeamName(vo.getUserTeamName());
                        prefs.setReferCode(vo.getReferCode());
                        prefs.setUserState(vo.getState());
                        prefs.setUserDob(vo.getDateOfBirth());
                        // The account counts as verified only when both flags are exactly "1"; for
                        // example, "1" and "0" stores false.
                        if (vo.getIsAccountVerify().equals("1") && vo.getIsPanCardVerify().equals("1")) {
                            prefs.setAccountVerified(true);
                        } else {
                            prefs.setAccountVerified(false);
                        }
                        prefs.setTeamNameUpdated(vo.getTeamNameUpdated());
                        prefs.setUserPhone(vo.getPhoneNo());
                        // A value that already contains "http" is stored as is, and a bare file
                        // name gets the upload folder prefix.
                        prefs.setUserImageUrl(vo.getUserImageUrl().contains("http") ? vo.getUserImageUrl() : "https://sportsapp.example/api/uploads/user_images/profile_images/" + vo.getUserImageUrl());
                        prefs.setLoggedIn(true);
                        prefs.putUserString("LOGIN_TYPE", "0");
                        // Both branches return, so the toast below runs only for a status other
                        // than 1.
                        if (isGuest) {
                            setResult(RESULT_OK, new Intent());
                            finish();
                            return;
                        } else {
                            // Non-guests join the LoggedInUser topic and start MainActivity, and
                            // finishAffinity drops the login screens beneath this one from the
                            // back stack.
                            FirebaseMessaging.getInstance().subscribeToTopic("LoggedInUser");
                            startActivity(new Intent(ForgotPasswordActivity.this, MainActivity.class));
                            finishAffinity();
                            return;
                        }
                    }
                    Toast.makeText(ForgotPasswordActivity.this, response.body().getStatusMsg(), 0).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Restarting the timer makes a resend click reset the wait to the full 30 seconds instead of
     * running two countdowns side by side.
     */
    private void startResendTimer() {
        try {
            if (this.resendTimer != null) {
                this.resendTimer.cancel();
            }
            this.resendTimer = new CountDownTimer(30000, 1000) {

                public void onFinish() {
                    txtRemaining.setVisibility(View.GONE);
                    txtResendOtp.setVisibility(View.VISIBLE);
                }

                // Each tick hides the resend link and shows whole seconds left; with 12500 ms
                // remaining the text reads "Request for a new OTP in 12 Second". onFinish swaps
                // the two views back.
                public void onTick(long millisUntilFinished) {
                    txtResendOtp.setVisibility(View.GONE);
                    txtRemaining.setVisibility(View.VISIBLE);
                    txtRemaining.setText("Request for a new OTP in " + (millisUntilFinished / 1000) + " Second");
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reached through the resend link. No progress dialog is shown, and a failed request is only
     * cancelled.
     */
    @OnClick
    public void getResetPasswordOtp() {
        Call<StatusModel> call = ApiClient.getRetrofit().create(ApiInterface.class).resetPasswordOtp(prefs.getApiVersion(), email);
        call.enqueue(new Callback<StatusModel>() {
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
            }

            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    if (response.body().getStatusId() == 1) {
                        startResendTimer();
                        AppUtils.showSuccessSnackbar(ForgotPasswordActivity.this, "OTP sent successfully");
                    } else {
                        txtResendOtp.setVisibility(View.GONE);
                        txtRemaining.setVisibility(View.GONE);
                        txtSupport.setText("contact support center");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Integer gameTypeAtCreate;
    /**
     * The game type is read once here, so both theme arguments carry the same value on creation.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_forgot_password);
        this.unbinder = ButterKnife.bind(this);
        // Without the IS_GUEST extra the flag stays false and the normal logged-in path is used.
        this.isGuest = getIntent().getBooleanExtra("IS_GUEST", false);
        setupToolbar(this.toolbar, getString(R.string.app_name).toUpperCase());
        this.email = getIntent().getStringExtra("EMAIL");
        String text = "OTP sent to " + email;
        SpannableString spannableString = new SpannableString(text);
        // Highlight the address after the 12-character prefix
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 12, text.length(), 0);
        this.txtOtpSentTo.setText(spannableString);
        // Each watcher clears only its own field's error, so a message set by onSubmitClick
        // disappears as soon as that field is edited.
        this.edtOtp.addTextChangedListener(new EmptyTextWatcher() {

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                tilOtp.setError(null);
            }
        });
        this.edtPassword.addTextChangedListener(new EmptyTextWatcher() {

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                tilPassword.setError(null);
            }
        });
        this.edtConfirmPassword.addTextChangedListener(new EmptyTextWatcher() {

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                tilConfirmPassword.setError(null);
            }
        });
        // The countdown starts on opening, so the resend link stays hidden for the first 30
        // seconds.
        startResendTimer();
    }

    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before unbind because its ticks write to views that unbind sets
        // to null.
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.unbinder.unbind();
    }

    /**
     * Only closes this screen and returns to the one that opened it.
     */
    @OnClick
    public void onLoginWithPhone() {
        finish();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so one click shows at most one
     * error: OTP, then password, then confirmation.
     */
    @OnClick
    public void onSubmitClick() {
        hideKeyboard();
        String trim = this.edtOtp.getText().toString().trim();
        if (trim.isEmpty()) {
            this.tilOtp.setError(getString(R.string.enter_the_otp));
            return;
        }
        String trim2 = this.edtPassword.getText().toString().trim();
        if (trim2.isEmpty()) {
            this.tilPassword.setError(getString(R.string.please_enter_password));
        } else if (trim2.length() < 8) {
            this.tilPassword.setError(getString(R.string.password_should_contain_minimum_character));
        } else {
            String trim3 = this.edtConfirmPassword.getText().toString().trim();
            if (trim3.isEmpty()) {
                this.tilConfirmPassword.setError(getString(R.string.please_enter_confirm_password));
            } else if (trim2.equals(trim3)) {
                if (isNetworkAvailable(true)) {
                    resetPassword(trim2, trim);
                }
            } else {
                this.tilConfirmPassword.setError(getString(R.string.confirm_password_does_not_match_new_password));
            }

        }
    }
}

/*
 * Drives the six-box one-time-code screen used both for phone login and for confirming a
 * registration. onCreate reads the intent extras, starts a 30-second resend countdown and
 * registers with SMSBroadcastReceiver so a received code can be filled in through onValue.
 * OtpTextWatcher moves focus between the boxes as characters arrive or are deleted. onSubmitClick
 * joins the boxes into one code and calls loginWithPhone or verifyRegistrationOtp depending on
 * isRegistration. Both copy the returned user profile into prefs before leaving the screen. The
 * state they share is the bound views, the timer and the flags read once in onCreate.
 */
package com.dalvedor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.state.ShareText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvedor.model.LoginModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.UserData;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.dalvedor.utils.SMSBroadcastReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity implements AppUtils.ValueCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_otp_to)
    TextView txtOtpSentTo;
    @BindView(R.id.edt_otp_1)
    EditText edtOtp1;
    @BindView(R.id.edt_otp_2)
    EditText edtOtp2;
    @BindView(R.id.edt_otp_3)
    EditText edtOtp3;
    @BindView(R.id.edt_otp_4)
    EditText edtOtp4;
    @BindView(R.id.edt_otp_5)
    EditText edtOtp5;
    @BindView(R.id.edt_otp_6)
    EditText edtOtp6;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_resend)
    TextView txtResendOtp;
    @BindView(R.id.txt_remaining)
    TextView txtRemaining;
    @BindView(R.id.txt_login_email)
    TextView txtLoginWithEmail;
    @BindView(R.id.txt_support)
    TextView txtSupport;

    /**
     * The single running resend countdown, kept so that a restart or onDestroy can cancel it
     * before it writes to the views again.
     */
    private CountDownTimer countDownTimer;
    /**
     * Destination from the RECEIVER extra. It is shown in the header and, on the login path,
     * passed as the phone to requestPhoneLoginOtp and phoneLogin.
     */
    String receiver = "";
    /**
     * True only when OTP_FOR is REGISTRATION. It selects the registration endpoints for resend and
     * submit instead of the phone-login ones.
     */
    private boolean isRegistration;

    /**
     * Returned by ButterKnife.bind and released last in onDestroy, after which the view fields are
     * null.
     */
    private Unbinder unbinder;
    /**
     * Read from IS_GUEST. When set, a successful login returns RESULT_OK to the caller instead of
     * opening MainActivity and closing the task's screens.
     */
    private boolean isGuest;

    /**
     * Game type read once at creation and handed to applyTheme.
     */
    private Integer gameTypeAtCreate;

    /**
     * Request code 111 is the one verifyRegistrationOtp uses to start MobileVerifyActivity. When
     * that screen reports RESULT_OK, the success is passed up to whoever opened this screen and
     * this one closes. Any other code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it. At this point
        // both game-type arguments hold the same stored value.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_otp);
        unbinder = ButterKnife.bind(this);
        isGuest = getIntent().getBooleanExtra("IS_GUEST", false);
        setupToolbar(toolbar, getString(R.string.app_name).toUpperCase());
        receiver = getIntent().getStringExtra("RECEIVER");
        // OTP_FOR must be present: getStringExtra returns null for a missing extra, and equals
        // would then throw. Any value other than REGISTRATION keeps the login path.
        if (getIntent().getStringExtra("OTP_FOR").equals("REGISTRATION"))
            isRegistration = true;

        // In registration mode this link reads LOGIN. In both modes, tapping it only finishes this
        // screen.
        txtLoginWithEmail.setText(isRegistration ? "LOGIN" : "Login using email");
        // The prefix is exactly 12 characters, which is the hard-coded span start below; rewording
        // it means changing that offset too.
        String text = "OTP sent to " + receiver;
        SpannableString ss = new SpannableString(text);
        // highlight the receiver after the "OTP sent to " prefix
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 12, text.length(), 0);

        // set the string to textview
        txtOtpSentTo.setText(ss);

        // The resend link stays hidden until this first countdown ends.
        startResendTimer();
        // Lets the SMS receiver hand a code to onValue. It is registered through a static method,
        // so onDestroy clears it to stop callbacks into a destroyed screen.
        SMSBroadcastReceiver.setListener(this);
        // Each watcher is given its own box because afterTextChanged switches on that view's id.
        edtOtp1.addTextChangedListener(new OtpTextWatcher(edtOtp1));
        edtOtp2.addTextChangedListener(new OtpTextWatcher(edtOtp2));
        edtOtp3.addTextChangedListener(new OtpTextWatcher(edtOtp3));
        edtOtp4.addTextChangedListener(new OtpTextWatcher(edtOtp4));
        edtOtp5.addTextChangedListener(new OtpTextWatcher(edtOtp5));
        edtOtp6.addTextChangedListener(new OtpTextWatcher(edtOtp6));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SMS callbacks and timer ticks are stopped before unbind nulls the views they write
        // to.
        SMSBroadcastReceiver.clearListener();
        if (countDownTimer != null)
            countDownTimer.cancel();
        unbinder.unbind();
    }

    /**
     * Restarts a 30-second countdown in 1-second steps. While it runs, the remaining seconds are
     * shown and the resend link is hidden; when it ends, the link reappears. Seconds come from
     * integer division, so 29,400 ms left shows 29.
     */
    private void startResendTimer() {
        try {
            // Any earlier timer is cancelled first. Otherwise two timers would alternate on the
            // same views, and the older one's onFinish could reveal the link early.
            if (countDownTimer != null)
                countDownTimer.cancel();
            countDownTimer = new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                    txtResendOtp.setVisibility(View.GONE);
                    txtRemaining.setVisibility(View.VISIBLE);
                    txtRemaining.setText("Request for a new OTP in " + millisUntilFinished / 1000 + " Second");
                }

                public void onFinish() {
                    txtRemaining.setVisibility(View.GONE);
                    txtResendOtp.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.txt_login_email)
    public void onLoginWithEmail() {
        finish();
    }

    @OnClick(R.id.txt_resend)
    public void onResendOtp() {
        // Taps count only when the link is visible, which is after the countdown has ended, and
        // when isNetworkAvailable(true) returns true.
        if (txtResendOtp.getVisibility() == View.VISIBLE && isNetworkAvailable(true)) {
            showProgress();
            Call<StatusModel> call;
            // Login resends to receiver; registration resends using the TOKEN and MEDIUM extras of
            // the intent.
            if (!isRegistration)
                call = ApiClient.getRetrofit().create(ApiInterface.class).requestPhoneLoginOtp(prefs.getApiVersion(), receiver);
            else
                call = ApiClient.getRetrofit().create(ApiInterface.class).resendSignUpOtp(prefs.getApiVersion(), getIntent().getStringExtra("TOKEN"), getIntent().getStringExtra("MEDIUM"));

            // Both callbacks below behave the same, so change them together. Status 1 shows the
            // message and restarts the countdown. Any other status hides both the link and the
            // countdown, shows the support text and an alert, and leaves no way to resend from
            // this screen.
            call.enqueue(isRegistration ? new Callback<StatusModel>() {
                @Override
                public void onResponse(@NonNull Call<StatusModel> call, @NonNull Response<StatusModel> response) {
                    try {
                        // Progress is dismissed first so that it closes even if reading the body
                        // throws; such exceptions are only logged.
                        dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            Toast.makeText(OTPActivity.this, response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                            startResendTimer();
                        } else {
                            txtResendOtp.setVisibility(View.GONE);
                            txtRemaining.setVisibility(View.GONE);
                            txtSupport.setText(getString(R.string.contact_support_center));
                            AppUtils.showAlertDialog(OTPActivity.this, getString(R.string.alert), response.body().getStatusMsg(), false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StatusModel> call, @NonNull Throwable t) {
                    // On a network failure the dialog closes with no message, and the link stays
                    // visible for another try.
                    call.cancel();
                    dismissProgress();
                }
            } : new Callback<StatusModel>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(@NonNull Call<StatusModel> call, @NonNull Response<StatusModel> response) {
                    try {
                        dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            Toast.makeText(OTPActivity.this, response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                            startResendTimer();
                        } else {
                            txtResendOtp.setVisibility(View.GONE);
                            txtRemaining.setVisibility(View.GONE);
                            txtSupport.setText(getString(R.string.contact_support_center));
                            AppUtils.showAlertDialog(OTPActivity.this, getString(R.string.alert), response.body().getStatusMsg(), false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StatusModel> call, @NonNull Throwable t) {
                    call.cancel();
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Also called by onValue once a received code fills the boxes.
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        hideKeyboard();
        // After OtpTextWatcher runs, boxes 1 to 5 hold one character each, so a full code has six
        // characters. Trimming makes a box holding only spaces count as empty.
        String otp = edtOtp1.getText().toString().trim() + edtOtp2.getText().toString().trim() +
                edtOtp3.getText().toString().trim() + edtOtp4.getText().toString().trim() +
                edtOtp5.getText().toString().trim() + edtOtp6.getText().toString().trim();

        // Any empty box makes the code shorter than six characters (five filled boxes give length
        // 5), and then nothing is sent.
        if (otp.length() < 6) {
            Toast.makeText(this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isNetworkAvailable(true)) {
            // ANDROID_ID is sent with the code as the device identifier on both paths.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!isRegistration)
                loginWithPhone(receiver, otp, deviceId);
            else
                verifyRegistrationOtp(getIntent().getStringExtra("TOKEN"), otp, deviceId);
        }
    }

    /**
     * Sends the phone number, the code, the Firebase id and device details to phoneLogin. On
     * status 1 it copies the returned profile into prefs.
     */
    private void loginWithPhone(String phone, String otp, String deviceId) {
        showProgress();
        ApiClient.getRetrofit().create(ApiInterface.class)
                .phoneLogin(prefs.getApiVersion(), phone, otp, prefs.getFirebaseId(), "1",
                        ShareText.deviceName, ShareText.sdkVersion, deviceId, "3.3.2").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        UserData data = response.body().getUserData();
                        prefs.setUserName(data.getUserName());
                        prefs.setUserId(data.getUserId());
                        prefs.setUserEmail(data.getEmailId());
                        prefs.setTeamName(data.getUserTeamName());
                        prefs.setReferCode(data.getReferCode());
                        prefs.setUserState(data.getState());
                        prefs.setUserDob(data.getDateOfBirth());
                        // The account counts as verified only when both the account flag and the
                        // PAN-card flag are "1". Any other value, such as "0", clears the verified
                        // setting.
                        if (data.getIsAccountVerify().equals("1") && data.getIsPanCardVerify().equals("1"))
                            prefs.setAccountVerified(true);
                        else
                            prefs.setAccountVerified(false);

                        // The email flag is checked for null first, so a missing value just means
                        // not verified.
                        if (data.getIsEmailVerify() != null && data.getIsEmailVerify().equals("1"))
                            prefs.setEmailVerified(true);
                        else
                            prefs.setEmailVerified(false);

                        prefs.setTeamNameUpdated(data.getTeamNameUpdated());
                        prefs.setUserPhone(data.getPhoneNo());
                        // Image values that do not contain http are treated as file names and
                        // given the upload-folder prefix.
                        prefs.setUserImageUrl(
                                data.getUserImageUrl().contains("http") ?
                                        data.getUserImageUrl() :
                                        "https://api.example/api/uploads/user_images/profile_images/" + data.getUserImageUrl());
                        // This path always records login type 3.
                        prefs.putUserString("LOGIN_TYPE", "3");

                        // Only a phone-verified account finishes login here. Otherwise the profile
                        // is stored, but the screen stays open with no message.
                        if (data.getIsPhoneVerify().equals("1") && data.getIsPhoneVerify() != null) {
                            prefs.setPhoneVerified(true);
                            prefs.setLoggedIn(true);
                            prefs.setLoggedOut(false);
                            // A guest caller gets RESULT_OK back. For other callers, the device
                            // subscribes to the LoggedInUser topic, MainActivity opens and
                            // finishAffinity closes this task's earlier screens.
                            if (isGuest) {
                                setResult(RESULT_OK, new Intent());
                                finish();
                            } else {
                                FirebaseMessaging.getInstance().subscribeToTopic("LoggedInUser");
                                startActivity(new Intent(OTPActivity.this, MainActivity.class));
                                finishAffinity();
                            }
                        }

                    } else
                        Toast.makeText(OTPActivity.this, response.body().getStatusMsg(),
                                Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure only closes the progress dialog, and the entered code stays in the
            // boxes.
            @Override
            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Confirms a registration by sending the TOKEN extra and the code to registerWithOtp. On
     * status 1 it stores the profile the same way as loginWithPhone.
     */
    private void verifyRegistrationOtp(String token, String otp, String deviceId) {
        showProgress();
        ApiClient.getRetrofit().create(ApiInterface.class)
                .registerWithOtp(prefs.getApiVersion(), token, otp, "1", ShareText.deviceName,
                        ShareText.sdkVersion, deviceId, "3.3.2").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        UserData data = response.body().getUserData();
                        prefs.setUserName(data.getUserName());
                        prefs.setUserId(data.getUserId());
                        prefs.setUserEmail(data.getEmailId());
                        prefs.setTeamName(data.getUserTeamName());
                        prefs.setReferCode(data.getReferCode());
                        prefs.setUserState(data.getState());
                        prefs.setUserDob(data.getDateOfBirth());
                        if (data.getIsAccountVerify().equals("1") && data.getIsPanCardVerify().equals("1"))
                            prefs.setAccountVerified(true);
                        else
                            prefs.setAccountVerified(false);

                        if (data.getIsEmailVerify() != null && data.getIsEmailVerify().equals("1"))
                            prefs.setEmailVerified(true);
                        else
                            prefs.setEmailVerified(false);

                        prefs.setUserImageUrl(
                                data.getUserImageUrl().contains("http") ?
                                        data.getUserImageUrl() :
                                        "https://api.example/api/uploads/user_images/profile_images/" + data.getUserImageUrl());

                        prefs.setUserPhone(data.getPhoneNo());
                        // Login type follows the MEDIUM extra: "1" records 3 and any other value
                        // records 0. MEDIUM must be present, or equals throws and the exception is
                        // only logged.
                        prefs.putUserString("LOGIN_TYPE", getIntent().getStringExtra("MEDIUM").equals("1") ? "3" : "0");
                        prefs.setUserPhone(data.getPhoneNo());

                        if (data.getIsPhoneVerify().equals("1") && data.getIsPhoneVerify() != null) {
                            prefs.setPhoneVerified(true);
                            prefs.setLoggedIn(true);
                            prefs.setLoggedOut(false);
                            if (isGuest) {
                                setResult(RESULT_OK, new Intent());
                                finish();
                            } else {
                                FirebaseMessaging.getInstance().subscribeToTopic("LoggedInUser");
                                startActivity(new Intent(OTPActivity.this, MainActivity.class));
                                finishAffinity();
                            }
                        } else {
                            // An unverified phone is sent to MobileVerifyActivity with request
                            // code 111. A guest stays here so onActivityResult can pass that
                            // screen's RESULT_OK on. For other users, finishAffinity closes this
                            // task's screens, so no result comes back.
                            prefs.setPhoneVerified(false);
                            startActivityForResult(new Intent(
                                    OTPActivity.this, MobileVerifyActivity.class)
                                    .putExtra("IS_GUEST", isGuest), 111);
                            if (!isGuest)
                                finishAffinity();
                        }

                    } else
                        Toast.makeText(OTPActivity.this, response.body().getStatusMsg(),
                                Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Fills the six boxes from the first six characters of mess and submits at once. It is the
     * ValueCallback given to SMSBroadcastReceiver, and the first box's watcher also calls it on a
     * six-character paste. Input shorter than six characters throws
     * StringIndexOutOfBoundsException.
     */
    @Override
    public void onValue(String mess) {
        edtOtp1.setText(String.valueOf(mess.charAt(0)));
        edtOtp2.setText(String.valueOf(mess.charAt(1)));
        edtOtp3.setText(String.valueOf(mess.charAt(2)));
        edtOtp4.setText(String.valueOf(mess.charAt(3)));
        edtOtp5.setText(String.valueOf(mess.charAt(4)));
        edtOtp6.setText(String.valueOf(mess.charAt(5)));
        // Filling box 6 moves focus to the submit button through its watcher, so focus is put back
        // on box 6 with the cursor at the end.
        edtOtp6.requestFocus();
        edtOtp6.setSelection(edtOtp6.getText().length());
        onSubmitClick();
    }

    // Moves focus between the OTP boxes as digits are typed, pasted or deleted.
    public class OtpTextWatcher implements TextWatcher {

        /**
         * The box this watcher is attached to; its id picks the case below.
         */
        private View view;

        private OtpTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Handles a box left with more than one character, from a typed second digit or a paste,
         * and a box that was emptied. Two characters are split between boxes: with "4" in box 2,
         * typing 7 gives "47", so box 2 becomes "4" and box 3 gets "7" and focus. Setting the
         * current box again re-enters this method with one character, which matches no branch, so
         * it does not loop.
         */
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            switch (view.getId()) {
                case R.id.edt_otp_1:
                    if (text.length() > 1) {
                        // A six-character paste into the first box fills every box and submits
                        // through onValue. Two to five characters keep only the first two: "123"
                        // puts 1 and 2 in boxes 1 and 2 and drops 3. Box 1 has no empty case
                        // because there is no box before it.
                        if (text.length() == 6)
                            onValue(text);
                        else {
                            edtOtp1.setText(String.valueOf(text.charAt(0)));
                            edtOtp2.setText(String.valueOf(text.charAt(1)));
                            edtOtp2.requestFocus();
                            edtOtp2.setSelection(edtOtp2.getText().length());
                        }
                    }
                    break;
                case R.id.edt_otp_2:
                    if (text.length() > 1) {
                        edtOtp2.setText(String.valueOf(text.charAt(0)));
                        edtOtp3.setText(String.valueOf(text.charAt(1)));
                        edtOtp3.requestFocus();
                        edtOtp3.setSelection(edtOtp3.getText().length());
                    }
                    // An emptied box sends focus back to the previous one with the cursor at its
                    // end, so repeated backspaces walk left.
                    if (text.length() == 0) {
                        edtOtp1.requestFocus();
                        edtOtp1.setSelection(edtOtp1.getText().length());
                    }
                    break;
                case R.id.edt_otp_3:
                    if (text.length() > 1) {
                        edtOtp3.setText(String.valueOf(text.charAt(0)));
                        edtOtp4.setText(String.valueOf(text.charAt(1)));
                        edtOtp4.requestFocus();
                        edtOtp4.setSelection(edtOtp4.getText().length());
                    }
                    if (text.length() == 0) {
                        edtOtp2.requestFocus();
                        edtOtp2.setSelection(edtOtp2.getText().length());
                    }
                    break;
                case R.id.edt_otp_4:
                    if (text.length() > 1) {
                        edtOtp4.setText(String.valueOf(text.charAt(0)));
                        edtOtp5.setText(String.valueOf(text.charAt(1)));
                        edtOtp5.requestFocus();
                        edtOtp5.setSelection(edtOtp5.getText().length());
                    }
                    if (text.length() == 0) {
                        edtOtp3.requestFocus();
                        edtOtp3.setSelection(edtOtp3.getText().length());
                    }
                    break;
                case R.id.edt_otp_5:
                    if (text.length() > 1) {
                        edtOtp5.setText(String.valueOf(text.charAt(0)));
                        edtOtp6.setText(String.valueOf(text.charAt(1)));
                        edtOtp6.requestFocus();
                        edtOtp6.setSelection(edtOtp6.getText().length());
                    }
                    if (text.length() == 0) {
                        edtOtp4.requestFocus();
                        edtOtp4.setSelection(edtOtp4.getText().length());
                    }
                    break;
                // The last box has no box to spill into. Any text moves focus to the submit
                // button, and emptying it goes back to box 5.
                case R.id.edt_otp_6:
                    if (text.length() == 0) {
                        edtOtp5.requestFocus();
                        edtOtp5.setSelection(edtOtp5.getText().length());
                    } else
                        btnSubmit.requestFocus();
                    break;
            }
        }
    }
}

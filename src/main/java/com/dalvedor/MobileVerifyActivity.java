/*
 * Verifies a user's phone number with a six-digit one-time code. onSendOtpClick validates the
 * number and asks for SMS permissions if needed, then requestOtp calls the server and, on success,
 * starts a 30-second timer that blocks repeat sends through canResend. The code is typed into six
 * single-character boxes kept in step by OtpTextWatcher, or delivered whole to onValue, which
 * fills the boxes and submits. onVerifyClick joins the boxes and posts them with the number; on
 * success the login flags are saved, and the activity either returns RESULT_OK to its caller for a
 * guest or opens MainActivity and finishes the activities beneath it.
 */
package com.dalvedor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.dalvedor.utils.SMSBroadcastReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileVerifyActivity extends BaseActivity implements AppUtils.ValueCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_mobile)
    EditText txtMobile;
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
    @BindView(R.id.btn_send_otp)
    Button btnSendOtp;
    @BindView(R.id.btn_verify)
    Button btnVerify;

    /**
     * Null until the first successful OTP request; on each later success the old timer is
     * cancelled and replaced.
     */
    private CountDownTimer resendTimer;
    /**
     * True when no countdown is running; set false on every tick and back to true when the 30
     * seconds end.
     */
    private boolean canResend = true;
    private Integer gameTypeAtCreate;
    private Unbinder unbinder;
    /**
     * Read from the IS_GUEST intent extra, false when absent; decides where a successful
     * verification leads.
     */
    private boolean isGuest;
    /**
     * Must match the case in onRequestPermissionsResult, which only handles code 1.
     */
    int permissionRequestCode = 1;
    String[] smsPermissions = {
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_SMS
    };

    /**
     * Sends the current text of txtMobile, untrimmed, together with the stored user id; the
     * countdown starts only when the reply has status 1, so a rejected request leaves sending
     * open.
     */
    private void requestOtp() {
        showProgress();
        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<StatusModel> call = apiService.requestPhoneVerifyOtp(prefs.getApiVersion(), prefs.getUserId(), txtMobile.getText().toString());
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        Toast.makeText(MobileVerifyActivity.this, response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                        startResendTimer();
                    } else {
                        Toast.makeText(MobileVerifyActivity.this, response.body().getStatusMsg(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // A network failure only dismisses the progress; no message is shown and canResend is
            // left as it was.
            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                call.cancel();
                dismissProgress();
            }
        });
    }

    /**
     * Cancelling the previous timer first keeps two countdowns from writing the button label at
     * the same time.
     */
    private void startResendTimer() {
        try {
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            resendTimer = new CountDownTimer(30 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    canResend = false;
                    // Integer division truncates, so 29,400 ms left shows as Resend in 29 S.
                    btnSendOtp.setText("Resend in " + (millisUntilFinished / 1000) + " S");
                }

                @Override
                public void onFinish() {
                    canResend = true;
                    btnSendOtp.setText(getString(R.string.resend_otp));
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        // The theme is applied before setContentView so the layout inflated next picks it up.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_mobile_verify);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.app_name).toUpperCase());
        isGuest = getIntent().getBooleanExtra("IS_GUEST", false);
        // Prefills the number stored in prefs; the user can edit it before sending.
        txtMobile.setText(prefs.getUserPhone());

        // Registers this activity as the receiver's ValueCallback, whose onValue fills the six
        // boxes and submits them.
        SMSBroadcastReceiver.setListener(this);

        // Each box gets its own watcher holding that box, so afterTextChanged can tell by its id
        // which box changed.
        edtOtp1.addTextChangedListener(new OtpTextWatcher(edtOtp1));
        edtOtp2.addTextChangedListener(new OtpTextWatcher(edtOtp2));
        edtOtp3.addTextChangedListener(new OtpTextWatcher(edtOtp3));
        edtOtp4.addTextChangedListener(new OtpTextWatcher(edtOtp4));
        edtOtp5.addTextChangedListener(new OtpTextWatcher(edtOtp5));
        edtOtp6.addTextChangedListener(new OtpTextWatcher(edtOtp6));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled before unbinding so a later tick cannot set text on btnSendOtp after its field
        // is cleared.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        unbinder.unbind();
    }

    /**
     * Only request code 1, the one onSendOtpClick uses, is handled; an empty results array means
     * the dialog was cancelled and nothing is sent. With any results present, requestOtp runs
     * directly, without the canResend check that onSendOtpClick applies.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // When request is cancelled, the results array are empty
                if (grantResults.length > 0) {
                    AppUtils.allPermissionsGranted(grantResults);
                    requestOtp();
                }
                break;
        }
    }

    /**
     * Checks run in order and the first one that fails wins: an empty number, fewer than 10
     * characters after trimming (9 digits is rejected, 10 or more pass), then missing SMS
     * permissions, which starts the system request instead of sending. While the countdown runs
     * canResend is false and the click does nothing.
     */
    @OnClick
    public void onSendOtpClick() {
        String mobile = txtMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            Toast.makeText(MobileVerifyActivity.this, R.string.please_enter_mobile_number, Toast.LENGTH_SHORT).show();
        } else if (mobile.length() < 10) {
            Toast.makeText(MobileVerifyActivity.this, R.string.please_enter_valid_mobile_number, Toast.LENGTH_SHORT).show();
        } else if (!AppUtils.hasPermissions(this, smsPermissions)) {
            ActivityCompat.requestPermissions(this, smsPermissions, permissionRequestCode);
        } else if (canResend) {
            requestOtp();
        }
    }

    /**
     * A box left empty makes the joined code shorter than six; for example 1, 2, empty, 4, 5, 6
     * joins to 12456, length 5, and shows the enter_otp toast. Otherwise the request sends the
     * untrimmed number and the joined code, but only when isNetworkAvailable(true) reports a
     * connection.
     */
    @OnClick
    public void onVerifyClick() {
        hideKeyboard();
        String otp1, otp2, otp3, otp4, otp5, otp6, otp;
        otp1 = edtOtp1.getText().toString().trim();
        otp2 = edtOtp2.getText().toString().trim();
        otp3 = edtOtp3.getText().toString().trim();
        otp4 = edtOtp4.getText().toString().trim();
        otp5 = edtOtp5.getText().toString().trim();
        otp6 = edtOtp6.getText().toString().trim();

        otp = otp1 + otp2 + otp3 + otp4 + otp5 + otp6;

        if (otp.length() < 6) {
            Toast.makeText(MobileVerifyActivity.this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
        } else if (isNetworkAvailable(true)) {
            showProgress();
            ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
            Call<StatusModel> call = apiService.verifyPhone(prefs.getApiVersion(), txtMobile.getText().toString(), otp);
            call.enqueue(new Callback<StatusModel>() {
                @Override
                public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                    try {
                        dismissProgress();
                        if (response.body().getStatusId() == 1) {
                            // Both flags are saved before either branch, so the guest and regular
                            // paths leave the same stored state.
                            prefs.setLoggedIn(true);
                            prefs.setPhoneVerified(true);
                            if (isGuest) {
                                // A guest returns to the activity that started this one, with
                                // RESULT_OK and an empty intent.
                                setResult(RESULT_OK, new Intent());
                                finish();
                            } else {
                                // Non-guests subscribe to the LoggedInUser messaging topic and
                                // open MainActivity; finishAffinity then finishes this activity
                                // with the ones below it in the task, so back does not return
                                // here.
                                FirebaseMessaging.getInstance().subscribeToTopic("LoggedInUser");
                                startActivity(new Intent(MobileVerifyActivity.this, MainActivity.class));
                                finishAffinity();
                            }
                        } else {
                            Toast.makeText(MobileVerifyActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<StatusModel> call, Throwable t) {
                    call.cancel();
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Requires otp to have at least six characters, since charAt(0) through charAt(5) are read;
     * extra characters are ignored. Each setText fires that box's watcher with one character,
     * which does nothing except in box 6, where it moves focus to btnVerify; focus then returns to
     * box 6 with the cursor at its end before the code is submitted.
     */
    @Override
    public void onValue(String otp) {
        edtOtp1.setText(String.valueOf(otp.charAt(0)));
        edtOtp2.setText(String.valueOf(otp.charAt(1)));
        edtOtp3.setText(String.valueOf(otp.charAt(2)));
        edtOtp4.setText(String.valueOf(otp.charAt(3)));
        edtOtp5.setText(String.valueOf(otp.charAt(4)));
        edtOtp6.setText(String.valueOf(otp.charAt(5)));
        edtOtp6.requestFocus();
        edtOtp6.setSelection(edtOtp6.getText().length());
        onVerifyClick();
    }

    /**
     * Keeps each box to one character: two characters in a box are split between that box and the
     * next, with focus moved forward, and an emptied box moves focus back one box. The setText
     * calls here re-enter this watcher with one character, which no branch acts on except the one
     * for box 6.
     */
    public class OtpTextWatcher implements TextWatcher {

        private View view;

        private OtpTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.edt_otp_1:
                    // Box 1 also takes a whole pasted code: exactly six characters go to onValue,
                    // which fills and submits; any other length over one keeps only the first two,
                    // so pasting 123 puts 1 and 2 in boxes 1 and 2 and drops 3.
                    if (text.length() > 1) {
                        if (text.length() == 6) {
                            onValue(text);
                        } else {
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
                    // Emptying any of boxes 2 to 6 moves focus back one box; box 1 has no earlier
                    // box, so emptying it does nothing.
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

                case R.id.edt_otp_6:
                    // Box 6 has no split branch; any non-empty text there sends focus on to
                    // btnVerify.
                    if (text.length() == 0) {
                        edtOtp5.requestFocus();
                        edtOtp5.setSelection(edtOtp5.getText().length());
                    } else {
                        btnVerify.requestFocus();
                    }
                    break;
            }
        }
    }
}

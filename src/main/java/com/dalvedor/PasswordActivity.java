/*
 * Signs a user in with an email and password, or asks the server to send a password-reset code to
 * that email. The email and a guest flag arrive as intent extras. Both paths are asynchronous
 * Retrofit calls, wrapped in showProgress and dismissProgress from the base activity. A successful
 * login copies the returned UserData into prefs and then branches: a verified phone ends the flow
 * here, while an unverified phone opens MobileVerifyActivity with request code 111. The reset path
 * opens ForgotPasswordActivity with code 109, and onActivityResult closes this screen with
 * RESULT_OK only for a guest when either child succeeds.
 */
package com.dalvedor;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvedor.model.LoginModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.UserData;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.EmptyTextWatcher;
import app.state.ShareText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields below are filled by PasswordActivity_ViewBinding when ButterKnife.bind runs in
 * onCreate, so they are null before that call.
 */
public class PasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.txt_forgot)
    TextView txtForgotPassword;
    @BindView(R.id.txt_login_phone)
    TextView txtLoginWithPhone;

    private Integer gameTypeAtCreate;
    /**
     * The "" default is replaced in onCreate by the EMAIL extra, which is null when that extra is
     * absent. Login and reset both send this field, not the current text of edtEmail.
     */
    String email = "";
    /**
     * Decides whether success returns RESULT_OK to the caller or opens MainActivity. It is also
     * forwarded to the child screens as IS_GUEST.
     */
    private boolean isGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gameTypeAtCreate keeps the theme id in force at creation, and it is passed to applyTheme
        // next to the current theme id.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(),"onCreate");
        setContentView(R.layout.activity_password);
        // Must follow setContentView, because the binding looks views up in the inflated layout
        // and throws if a required id is missing.
        ButterKnife.bind(this);

        setupToolbar(toolbar, getString(R.string.app_name).toUpperCase());

        email = getIntent().getStringExtra("EMAIL");
        isGuest = getIntent().getBooleanExtra("IS_GUEST", false);
        edtEmail.setText(email);

        // Clears the field error on the first keystroke, so the message that onSubmitClick sets
        // for an empty password goes away once the user types.
        edtPassword.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilPassword.setError(null);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a guest is closed here. A non-guest stays on this screen after a successful reset
        // or verification.
        super.onActivityResult(requestCode, resultCode, data);
        // 109: password reset, 111: mobile verification
        if((requestCode == 109 || requestCode == 111) && resultCode == RESULT_OK){
            if(isGuest) {
                // The empty Intent carries only the OK code back to the activity that started this
                // screen for a result.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Status 1 opens ForgotPasswordActivity for result 109 with the same email and guest flag. Any
     * other status shows the server message as a toast.
     */
    private void sendPasswordResetOtp(final String emailid) {
        showProgress();
        ApiInterface service = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<StatusModel> call = service.resetPasswordOtp(prefs.getApiVersion(), emailid);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                  // The spinner is dismissed before the body is read, so it clears even when
                  // reading the body throws; such exceptions are only printed.
                  dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        startActivityForResult(new Intent(PasswordActivity.this, ForgotPasswordActivity.class).putExtra("EMAIL", emailid).putExtra("IS_GUEST", isGuest), 109);
                    } else {
                        Toast.makeText(PasswordActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // On a transport failure the spinner is cleared and nothing is shown to the user.
                dismissProgress();
                call.cancel();
            }
        });

    }

    @OnClick
    public void onForgotPassword() {
        // isNetworkAvailable(true) gates the request; with no network, no call is made.
        if (isNetworkAvailable(true)) {
            sendPasswordResetOtp(email);
        }

    }

    @OnClick
    public void onLoginWithPhone() {
        // Finishing without setting a result goes back to the previous screen.
        finish();
    }

    @OnClick
    public void onSubmitClick() {
        hideKeyboard();

        // The trim means input of only spaces counts as empty, so it shows the field error and no
        // server call is made.
        String password = edtPassword.getText().toString().trim();
        if (password.isEmpty()) {
            tilPassword.setError(getString(R.string.please_enter_password));
        } else {
            if (isNetworkAvailable(true)) {
                // The ANDROID_ID from Settings.Secure is passed to the login call as the androidId
                // argument.
                String androidId = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                loginWithEmail(email, password, androidId);
            }
        }

    }

    /**
     * Arguments follow the order of emailLogin's parameters: API version, credentials, stored
     * Firebase id, then the ShareText device fields, androidId and fixed literals.
     */
    private void loginWithEmail(String emailId, String password, String androidId) {
        showProgress();
        ApiInterface service = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<LoginModel> call = service.emailLogin(prefs.getApiVersion(),
                emailId,
                password,
                prefs.getFirebaseId(),
                "1",
                ShareText.deviceName,
                ShareText.sdkVersion,
                androidId,
                "3.3.2"
        );
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                try {
                    // As in the reset call, the spinner is dismissed first so that any exception
                    // later in this block still leaves it hidden.
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        UserData userData = response.body().getUserData();
                        prefs.setUserName(userData.getUserName());
                        prefs.setUserId(userData.getUserId());
                        prefs.setUserEmail(userData.getEmailId());
                        prefs.setTeamName(userData.getUserTeamName());
                        prefs.setReferCode(userData.getReferCode());
                        prefs.setUserState(userData.getState());
                        prefs.setUserDob(userData.getDateOfBirth());

                        // The account counts as verified only when both IsAccountVerify and
                        // IsPanCardVerify equal "1". For example, "1" with "0" stores false.
                        if (userData.getIsAccountVerify().equals("1") && userData.getIsPanCardVerify().equals("1")) {
                            prefs.setAccountVerified(true);
                        } else {
                            prefs.setAccountVerified(false);
                        }

                        // Null, or any value other than "1", stores false.
                        if (userData.getIsEmailVerify() != null && userData.getIsEmailVerify().equals("1")) {
                            prefs.setEmailVerified(true);
                        } else {
                            prefs.setEmailVerified(false);
                        }

                        prefs.setTeamNameUpdated(userData.getTeamNameUpdated());
                        prefs.setUserPhone(userData.getPhoneNo());
                        // A value containing "http" is stored as it is. Any other value is treated
                        // as a file name and prefixed with the uploads base path.
                        prefs.setUserImageUrl(userData.getUserImageUrl().contains("http") ? userData.getUserImageUrl() : "https://app.example/api/uploads/user_images/profile_images/" + userData.getUserImageUrl());
                        prefs.putUserString("LOGIN_TYPE", "0");
                        prefs.setUserPhone(userData.getPhoneNo());
                        // Only a verified phone sets logged-in to true. Otherwise setLoggedIn is
                        // not called, and MobileVerifyActivity reports back with request 111.
                        if (userData.getIsPhoneVerify() != null && userData.getIsPhoneVerify().equals("1")) {
                            prefs.setPhoneVerified(true);
                            prefs.setLoggedIn(true);
                            if (isGuest) {
                                setResult(RESULT_OK, new Intent());
                                finish();
                            } else {
                                // A non-guest is subscribed to the LoggedInUser topic and
                                // MainActivity is started. finishAffinity then finishes this
                                // activity and those below it in the task, so pressing back does
                                // not return to the login screens.
                                FirebaseMessaging.getInstance().subscribeToTopic("LoggedInUser");
                                startActivity(new Intent(PasswordActivity.this, MainActivity.class));
                                finishAffinity();
                            }
                        } else {
                            prefs.setPhoneVerified(false);
                            startActivityForResult(new Intent(PasswordActivity.this, MobileVerifyActivity.class).putExtra("IS_GUEST", isGuest), 111);
                        }
                    } else {
                        // Any status other than 1 only shows the server message; prefs are left
                        // untouched.
                        Toast.makeText(PasswordActivity.this, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // A transport failure only clears the spinner.
                call.cancel();
                dismissProgress();
            }
        });
    }
}

package com.dalvedor;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;
import androidx.fragment.app.s_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.i_2;
import com.facebook.k_2;
import com.facebook.login.m_2;
import com.facebook.login.widget.LoginButton;
import com.facebook.o_2;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.d_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.g_2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dalvedor.fragment.LoginFragment;
import com.dalvedor.fragment.RegisterFragment;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.UserData;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.ShareText;
import analytics.Analytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import x3.l_2;

/**
 * Hosts the login and register tabs and runs the phone-hint, Google and Facebook sign-in flows.
 * Every successful path ends in onLoginSuccess, which saves the user into prefs and picks the next
 * screen. The static fields are shared with the static signOut and keep their values after this
 * activity is gone.
 */
public class LoginRegisterActivity extends BaseActivity implements d_2.c_2 {

    @BindView(R.id.tab_view)
    TabLayout tabView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Theme mode as read in onCreate. onResume passes it together with the current mode, so
     * applyTheme gets both the value at creation and the value now.
     */
    private Integer sessionStamp;
    /**
     * Must stay equal to the literal case 1 in onRequestPermissionsResult.
     */
    int permissionRequestCode = 1;
    String[] smsPermissions = new String[]{Manifest.permission.READ_SMS,Manifest.permission.RECEIVE_SMS};

    public static d_2 googleApiClient;
    public static FirebaseAuth firebaseAuth;

    private com.facebook.f_2 callbackManager;
    public static LoginButton loginButton;
    /**
     * These start empty, and each sign-in callback overwrites them. Being static, they keep the
     * last values until the next sign-in.
     */
    public static String facebookAccessToken = "";
    public static String googleIdToken = "";
    public static String email = "";
    public static String userName = "";
    public static String photoUrl = "";
    public static String phoneNumber = "";
    private boolean isGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so it is in place when the layout inflates.
        sessionStamp = prefs.getThemeMode();
        AppUtils.applyTheme(this, sessionStamp, prefs.getThemeMode(), "onCreate");
        o_2.v(getApplicationContext());
        setContentView(R.layout.activity_login_register);
        // Binding must follow setContentView. Until it runs, tabView, viewPager and toolbar are
        // null.
        ButterKnife.bind(this);

        setupToolbar(toolbar, getString(R.string.app_name).toUpperCase());

        // When true, a finished login returns RESULT_OK to the caller instead of opening
        // MainActivity.
        isGuest = getIntent().getBooleanExtra("IS_GUEST", false);

        if (getIntent().getBooleanExtra("TOKEN_EXPIRED", false)) {
            Toast.makeText(this, R.string.your_session_has_expired_Please_log_in_again_to_continue, Toast.LENGTH_LONG).show();
            Analytics.getInstance().removeTag("LoggedInUser");
        }

        // The adapter is set before setupWithViewPager, which takes the tab titles from it.
        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(this, E());
        viewPager.setAdapter(pagerAdapter);
        tabView.setupWithViewPager(viewPager);

        if (prefs.isLoggedIn()) {
            signOut();
        }

        // Saved before any login request, since login calls send prefs.getFirebaseId().
        String firebaseId = FirebaseInstanceId.b().c();
        prefs.putString("FIREBASE_ID", firebaseId);

        GoogleSignInOptions gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.p)
                .d(getString(R.string.default_web_client_id))
                .b()
                .a();

        googleApiClient = new d_2.a_2(this)
                .h(this, this)
                .b(u1.a_2.f, gso)
                .a(u1.a_2.e)
                .e();
        googleApiClient.f();

        // The phone-number picker opens as soon as the screen is created. If it cannot start, the
        // error is only logged and Google and Facebook login still work.
        try {
            requestPhoneHint();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        firebaseAuth = FirebaseAuth.getInstance();

        // Created before loginButton registers with it. It also receives every activity result not
        // matched by 114, 9001 or 111.
        callbackManager = com.facebook.f_2.a_2.a();

        loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setReadPermissions("email", "public_profile");
        // Only the success callback acts. Cancel and error do nothing, and the progress indicator
        // was never shown for them.
        loginButton.B(callbackManager, new i_2<o1.a_2>() {
            @Override
            public void a() {
            }

            @Override
            public void c(k_2 error) {
            }

            @Override
            public void b(o1.a_2 result) {
                showProgress();
                // Kept because the server call later sends this token, not the Firebase
                // credential.
                facebookAccessToken = result.a().y();
                handleFacebookAccessToken(result.a());
            }
        });

        // Runs again now that googleApiClient exists. On a first launch the earlier call can find
        // it null, and signOut then stops at that step.
        try {
            signOut();
        } catch (Exception e) {
        }
    }

    /**
     * 0 is the login tab and 1 the register tab, following LoginPagerAdapter.
     */
    public void selectTab(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, sessionStamp, prefs.getThemeMode(), "onResume");
    }

    /**
     * Sends the social profile to the server. Callers pass loginType "1" for Facebook and "2" for
     * Google. ANDROID_ID goes as the device id. LoginResponseCallback carries loginType on to
     * onLoginSuccess.
     */
    private void socialLogin2(String userName, String emailId, String userImage, String loginType, String social_token) {
        showProgress();
        String SUdid = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ApiClient.getRetrofit().create(ApiInterface.class).socialLogin(prefs.getAuthToken(), userName, emailId, userImage,
                loginType, social_token, "1", prefs.getFirebaseId(), "1", ShareText.deviceName, ShareText.sdkVersion,
                SUdid, "3.3.2").enqueue(new LoginResponseCallback(this, loginType));
    }

    public void startGoogleSignIn() {
        Intent signInIntent = u1.a_2.h.a(googleApiClient);
        // 9001 must match the branch in onActivityResult.
        startActivityForResult(signInIntent, 9001);
    }

    @Override
    public void j(a2.b_2 connectionResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 114: phone number hint, 9001: Google sign-in, 111: OTP screen
        if (requestCode == 114) {
            if (resultCode == RESULT_OK) {
                // The credential is read only on RESULT_OK. A dismissed picker leaves phoneNumber
                // unchanged.
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                phoneNumber = credential.A();
                phoneNumber = AppUtils.normalizePhone(phoneNumber);
                // If normalizePhone gives null, the picked number is dropped without any message.
                if (phoneNumber != null) {
                    // When permission is missing, the OTP request is sent later from
                    // onRequestPermissionsResult instead.
                    if (!AppUtils.hasPermissions(this, smsPermissions))
                        androidx.core.app.a_2.n(this, smsPermissions, permissionRequestCode);
                    else
                        requestLoginOtp();
                }
            }
        } else if (requestCode == 9001) {
            x1.b_2 result = u1.a_2.h.b(data);
            // A failed or cancelled Google sign-in ends here with no message.
            if (result.b()) {
                showProgress();
                GoogleSignInAccount acct = result.a();
                googleIdToken = acct.D();
                firebaseAuthWithGoogle(acct);
            }
        } else if (requestCode == 111) {
            // The OTP screen's result only matters for a guest. For other users it is ignored
            // here.
            if (resultCode == RESULT_OK && isGuest) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else
            callbackManager.a(requestCode, resultCode, data);
    }

    /**
     * Swaps the Google ID token for a Firebase sign-in, then sends the Firebase user's profile and
     * the Google token as type "2". Progress is dismissed on both outcomes, and socialLogin2 shows
     * it again.
     */
    private void firebaseAuthWithGoogle(final GoogleSignInAccount acct) {
        AppUtils.logVerbose("firebaseAuthWithGoogle:" + acct.C());
        com.google.firebase.auth.a_2 credential = g_2.a(acct.D(), null);
        firebaseAuth.c(credential).b(this, new y2.c_2<x3.b_2>() {
            @Override
            public void a(y2.g_2<x3.b_2> task) {
                dismissProgress();
                if (task.p()) {
                    AppUtils.logVerbose("signInWithCredential:success");
                    l_2 user = firebaseAuth.b();
                    userName = user.x();
                    email = user.y();
                    photoUrl = user.C().toString();
                    socialLogin2(userName, email, photoUrl, "2", googleIdToken);
                } else {
                    AppUtils.logVerbose(task.k().getMessage());
                    Toast.makeText(LoginRegisterActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Same exchange for Facebook, but an email is required. Without one, only Facebook is signed
     * out and the server is never called. A Firebase failure signs out every provider.
     */
    private void handleFacebookAccessToken(com.facebook.a_2 token) {
        AppUtils.logVerbose("handleFacebookAccessToken:" + token);

        com.google.firebase.auth.a_2 credential = com.google.firebase.auth.d_2.a(token.x());
        firebaseAuth.c(credential).b(this, new y2.c_2<x3.b_2>() {
            @Override
            public void a(y2.g_2<x3.b_2> task) {
                dismissProgress();
                if (task.p()) {
                    AppUtils.logVerbose("signInWithCredential:success");
                    l_2 user = task.l().n();
                    AppUtils.logVerbose("FB USER: " + user.x() + " , " + user.y() + "  ,  " + user.F());
                    userName = user.x();
                    photoUrl = user.C().toString();
                    email = user.y();
                    if (email != null && !email.isEmpty())
                        socialLogin2(userName, email, photoUrl, "1", facebookAccessToken);
                    else {
                        facebookSignOut();
                        AppUtils.showErrorSnackbar(LoginRegisterActivity.this, getString(R.string.no_email_facebook_error));
                    }
                } else {
                    signOut();
                    AppUtils.logVerbose(task.k().getMessage());
                    Toast.makeText(LoginRegisterActivity.this, R.string.authentication_failed_please_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * All steps share one try, so an exception skips the remaining steps silently. The analytics
     * tags come first so they change even if a provider sign-out fails.
     */
    public static void signOut() {

        try {
            Analytics.getInstance().removeTag("LoggedInUser");
            Analytics.getInstance().addTag("LoggedOutUser");
            facebookSignOut();
            if (googleApiClient.o())
                u1.a_2.h.d(googleApiClient);
            FirebaseAuth auth = FirebaseAuth.getInstance();
            l_2 currentUser = auth.b();
            if (currentUser != null)
                currentUser.w();
        } catch (Exception e) {
        }
    }

    public static void facebookSignOut() {
        m_2.e().q();
    }

    /**
     * Position 0 gives the login page, and any other position gives register. The count of 2 means
     * only 0 and 1 are used.
     */
    class LoginPagerAdapter extends s_2 {

        public LoginPagerAdapter(Context context, n_2 fm) {
            super(fm);
        }

        @Override
        public Fragment q(int i) {
            switch (i) {
                case 0:
                    return new LoginFragment();
                default:
                    return new RegisterFragment();
            }
        }

        @Override
        public int c() {
            return 2;
        }

        @Override
        public CharSequence e(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.login);
                case 1:
                    return getString(R.string.register);
                default:
                    return "";
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result means the prompt was interrupted, and no OTP is sent. Otherwise
                // the OTP is requested whatever was granted.
                if (grantResults.length > 0) {
                    AppUtils.allPermissionsGranted(grantResults);
                    requestLoginOtp();
                }
                break;
        }
    }

    /**
     * Copies the server's user data into prefs and then routes. A null body field that is
     * dereferenced throws into the caller's catch, and the screen stays open.
     */
    final void onLoginSuccess(UserData userData, String loginType) {
        prefs.setUserName(userData.getUserName());
        prefs.setUserId(userData.getUserId());
        prefs.setEmailId(userData.getEmailId());
        prefs.setUserTeamName(userData.getUserTeamName());
        prefs.setReferCode(userData.getReferCode());
        prefs.setState(userData.getState());
        prefs.setDateOfBirth(userData.getDateOfBirth());

        // Counts as verified only when both the account flag and the PAN flag are "1".
        if (userData.getIsAccountVerify().equals("1") && userData.getIsPanCardVerify().equals("1"))
            prefs.setAccountVerified(true);
        else
            prefs.setAccountVerified(false);

        if ((userData.getIsEmailVerify() != null) && userData.getIsEmailVerify().equals("1"))
            prefs.setEmailVerified(true);
        else
            prefs.setEmailVerified(false);

        prefs.setTeamNameUpdated(userData.getTeamNameUpdated());
        prefs.setPhoneNo(userData.getPhoneNo());

        // A value containing "http" is stored as it is. Anything else is treated as a file name
        // under the upload path, so "a.jpg" becomes ".../profile_images/a.jpg".
        prefs.setUserImageUrl(userData.getUserImageUrl().contains("http") ? userData.getUserImageUrl() : "https://app.example/api/uploads/user_images/profile_images/" + userData.getUserImageUrl());
        prefs.putString("LOGIN_TYPE", loginType);
        prefs.setPhoneNo(userData.getPhoneNo());

        // Only a verified phone marks the user as logged in. A non-guest goes to MainActivity with
        // finishAffinity clearing the task and skips finish(). A guest returns RESULT_OK. An
        // unverified phone goes to MobileVerifyActivity with the guest flag.
        if ((userData.getIsPhoneVerify() != null) && userData.getIsPhoneVerify().equals("1")) {
            prefs.setPhoneVerified(true);
            prefs.setLoggedIn(true);
            prefs.setGuestUser(false);

            if (!isGuest) {
                Analytics.getInstance().addTag("LoggedInUser");
                startActivity(new Intent(LoginRegisterActivity.this, MainActivity.class));
                finishAffinity();
                return;
            }else
                setResult(RESULT_OK, new Intent());
        } else {
            prefs.setPhoneVerified(false);
            startActivity(new Intent(LoginRegisterActivity.this, MobileVerifyActivity.class).
                    putExtra("IS_GUEST", isGuest));
        }
        finish();
    }

    // Shows the picker that offers the device's phone numbers.
    private void requestPhoneHint() throws IntentSender.SendIntentException {
        HintRequest hintRequest = new HintRequest.a_2()
                .b(true)
                .a();
        PendingIntent intent = u1.a_2.g.a(googleApiClient, hintRequest);
        // 114 must match the phone-hint branch in onActivityResult.
        startIntentSenderForResult(
                intent.getIntentSender(), 114,
                null, 0, 0, 0);
    }

    /**
     * Status 1 opens the OTP screen under code 111. Status 2 switches to the register tab. Any
     * other status shows the server message. A null body throws and is only logged.
     */
    private void requestLoginOtp() {
        showProgress();
        ApiClient.getRetrofit().create(ApiInterface.class).requestPhoneLoginOtp(
                prefs.getAuthToken(), phoneNumber).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    dismissProgress();
                    if (response.body().getStatusId() == 1) {
                        startActivityForResult(new Intent(LoginRegisterActivity.this, OTPActivity.class)
                                .putExtra("RECEIVER", phoneNumber).putExtra("IS_GUEST", isGuest).
                                        putExtra("OTP_FOR", "LOGIN"), 111);
                    } else if (response.body().getStatusId() == 2) {
                        selectTab(1);
                    } else {
                        AppUtils.showAlertDialog(LoginRegisterActivity.this, "Alert!",
                                response.body().getStatusMsg(), true, null);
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
}

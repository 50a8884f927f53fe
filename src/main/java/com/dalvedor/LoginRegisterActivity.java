/*
 * Hosts the login and register screens in a two-tab pager and runs three sign-in paths: a
 * phone-number hint that leads to an OTP request, Google sign-in, and the Facebook login button.
 * Google and Facebook tokens are first exchanged for a Firebase sign-in. socialLogin then posts
 * the Firebase user's profile together with the provider token, and LoginResponseCallback handles
 * the server reply, ending in onLoginSuccess. onLoginSuccess copies the user into prefs and opens
 * the main screen, opens the mobile verification screen, or returns to a guest caller. The Google
 * client, tokens and profile values are static fields, so the static signOut can reach the client
 * without an instance.
 */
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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalvedor.fragment.LoginFragment;
import com.dalvedor.fragment.RegisterFragment;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.vo.UserData;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;

import app.state.ShareText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRegisterActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.tab_view)
    TabLayout tabView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Game type read once at creation; onResume passes this saved value together with the current
     * one, so applyTheme is given both.
     */
    private Integer gameTypeAtCreate;
    /**
     * Request code for the SMS permission prompt; onRequestPermissionsResult matches it with the
     * literal 1, so the two must stay equal.
     */
    int permissionRequestCode = 1;
    String[] smsPermissions = new String[]{Manifest.permission.READ_SMS,Manifest.permission.RECEIVE_SMS};

    /**
     * Static so the static signOut can check its connection; it is rebuilt on every onCreate.
     */
    public static GoogleApiClient googleApiClient;
    public static FirebaseAuth firebaseAuth;

    /**
     * Receives Facebook results that onActivityResult forwards, and passes them on to the callback
     * registered on loginButton.
     */
    private CallbackManager callbackManager;
    public static LoginButton loginButton;
    /**
     * Values from the latest social sign-in; they start empty, are overwritten on each attempt,
     * and are read when socialLogin is called.
     */
    public static String facebookAccessToken = "";
    public static String googleIdToken = "";
    public static String email = "";
    public static String userName = "";
    public static String photoUrl = "";
    public static String phoneNumber = "";
    /**
     * Taken from the IS_GUEST extra. When true, a successful login returns RESULT_OK to the caller
     * instead of opening MainActivity, and the flag is passed on to the OTP and mobile
     * verification screens.
     */
    private boolean isGuest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        // Runs before setContentView, so the SDK is set up before the layout's Facebook
        // LoginButton is created.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login_register);
        // Binds the @BindView fields through LoginRegisterActivity_ViewBinding; this must come
        // before setupToolbar uses toolbar.
        ButterKnife.bind(this);

        setupToolbar(toolbar, getString(R.string.app_name).toUpperCase());

        isGuest = getIntent().getBooleanExtra("IS_GUEST", false);

        // An expired session shows a notice and drops the LoggedInUser topic subscription before
        // the user logs in again.
        if (getIntent().getBooleanExtra("TOKEN_EXPIRED", false)) {
            Toast.makeText(this, R.string.your_session_has_expired_Please_log_in_again_to_continue, Toast.LENGTH_LONG).show();
            FirebaseMessaging.getInstance().unsubscribeFromTopic("LoggedInUser");
        }

        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabView.setupWithViewPager(viewPager);

        // Any stored session is signed out before a new sign-in starts.
        if (prefs.isLoggedIn()) {
            signOut();
        }

        String firebaseId = FirebaseInstanceId.getInstance().getToken();
        prefs.putUserString("FIREBASE_ID", firebaseId);

        // Requests an ID token for the web client id, which firebaseAuthWithGoogle turns into a
        // Firebase credential, and requests the email as well.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties the client to this activity and sends failures to
        // onConnectionFailed. CREDENTIALS_API is what requestPhoneHint needs, so the client must
        // be built before that call.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        googleApiClient.connect();

        try {
            // The phone-number picker opens as soon as the screen is created.
            requestPhoneHint();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        firebaseAuth = FirebaseAuth.getInstance();

        callbackManager = CallbackManager.Factory.create();

        loginButton = findViewById(R.id.login_button);
        loginButton.setReadPermissions("email", "public_profile");
        // onCancel and onError do nothing, so the user stays on this screen with no message.
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }

            @Override
            public void onSuccess(LoginResult result) {
                showProgress();
                // Keeps the raw token string for the later socialLogin call; the progress shown
                // here is dismissed when Firebase answers.
                facebookAccessToken = result.getAccessToken().getToken();
                handleFacebookAccessToken(result.getAccessToken());
            }
        });

        try {
            signOut();
        } catch (Exception e) {
        }
    }

    /**
     * Page 0 is login and page 1 is register, as set in LoginPagerAdapter; requestLoginOtp selects
     * 1 when the server returns status 2.
     */
    public void selectTab(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    /**
     * Posts the profile, the provider token and device details: ANDROID_ID, device name, SDK
     * version and the Firebase id from prefs. LoginResponseCallback keeps loginType so
     * onLoginSuccess can store it.
     */
    private void socialLogin(String userName, String emailId, String userImage, String loginType, String social_token) {
        showProgress();
        String SUdid = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        ApiClient.getRetrofit().create(ApiInterface.class).socialLogin(prefs.getApiVersion(), userName, emailId, userImage,
                loginType, social_token, "1", prefs.getFirebaseId(), "1", ShareText.deviceName, ShareText.sdkVersion,
                SUdid, "3.3.2").enqueue(new LoginResponseCallback(this, loginType));
    }

    /**
     * The chosen Google account comes back to onActivityResult.
     */
    public void startGoogleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 9001);
    }

    /**
     * Left empty; it exists because this activity is passed as the failure listener to
     * enableAutoManage.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Any request code not matched below goes to the Facebook CallbackManager, which is how the
     * LoginButton result reaches its registered callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 114: phone number hint, 9001: Google sign-in, 111: OTP screen
        if (requestCode == 114) {
            // The credential id holds the chosen number. If normalizePhone returns null, the flow
            // stops silently.
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                phoneNumber = credential.getId();
                phoneNumber = AppUtils.normalizePhone(phoneNumber);
                if (phoneNumber != null) {
                    // Without both SMS permissions, the OTP request waits for
                    // onRequestPermissionsResult; with them, it is sent at once.
                    if (!AppUtils.hasPermissions(this, smsPermissions))
                        ActivityCompat.requestPermissions(this, smsPermissions, permissionRequestCode);
                    else
                        requestLoginOtp();
                }
            }
        } else if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A failed or cancelled Google sign-in is dropped with no message.
            if (result.isSuccess()) {
                showProgress();
                GoogleSignInAccount acct = result.getSignInAccount();
                googleIdToken = acct.getIdToken();
                firebaseAuthWithGoogle(acct);
            }
        } else if (requestCode == 111) {
            // Only a guest flow reports back here; for a regular user, the OTP screen's result
            // leaves this activity as it is.
            if (resultCode == RESULT_OK && isGuest) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Swaps the Google ID token for a Firebase sign-in, then sends the Firebase user's profile and
     * the Google token as type "2". Progress is dismissed on both outcomes, and socialLogin shows
     * it again.
     */
    private void firebaseAuthWithGoogle(final GoogleSignInAccount acct) {
        AppUtils.logVerbose("firebaseAuthWithGoogle:" + acct.getId());
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                dismissProgress();
                if (task.isSuccessful()) {
                    AppUtils.logVerbose("signInWithCredential:success");
                    // The profile comes from Firebase's current user, not from the Google account,
                    // and is kept in the static fields before socialLogin runs.
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    userName = user.getDisplayName();
                    email = user.getEmail();
                    photoUrl = user.getPhotoUrl().toString();
                    socialLogin(userName, email, photoUrl, "2", googleIdToken);
                } else {
                    AppUtils.logVerbose(task.getException().getMessage());
                    Toast.makeText(LoginRegisterActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Exchanges the Facebook token for a Firebase sign-in. The server call needs an email, so an
     * account without one is logged out of Facebook and shown an error instead. A failed Firebase
     * sign-in runs the full signOut.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        AppUtils.logVerbose("handleFacebookAccessToken:" + token);

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                // Dismissed before branching, because socialLogin shows progress again on the
                // success path.
                dismissProgress();
                if (task.isSuccessful()) {
                    AppUtils.logVerbose("signInWithCredential:success");
                    FirebaseUser user = task.getResult().getUser();
                    AppUtils.logVerbose("FB USER: " + user.getDisplayName() + " , " + user.getEmail() + "  ,  " + user.getPhoneNumber());
                    userName = user.getDisplayName();
                    photoUrl = user.getPhotoUrl().toString();
                    email = user.getEmail();
                    if (email != null && !email.isEmpty())
                        socialLogin(userName, email, photoUrl, "1", facebookAccessToken);
                    else {
                        facebookSignOut();
                        AppUtils.showErrorSnackbar(LoginRegisterActivity.this, getString(R.string.no_email_facebook_error));
                    }
                } else {
                    signOut();
                    AppUtils.logVerbose(task.getException().getMessage());
                    Toast.makeText(LoginRegisterActivity.this, R.string.authentication_failed_please_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Moves the push subscription from LoggedInUser to LoggedOutUser, then signs out of Facebook,
     * of Google (only when the client is connected) and of Firebase (only when a user is present).
     * An exception at any step skips the remaining steps without notice.
     */
    public static void signOut() {

        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("LoggedInUser");
            FirebaseMessaging.getInstance().subscribeToTopic("LoggedOutUser");
            facebookSignOut();
            if (googleApiClient.isConnected())
                Auth.GoogleSignInApi.signOut(googleApiClient);
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = auth.getCurrentUser();
            if (currentUser != null)
                auth.signOut();
        } catch (Exception e) {
        }
    }

    public static void facebookSignOut() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Inner class so getPageTitle can use the activity's getString; index 0 gives LoginFragment
     * and every other index gives RegisterFragment.
     */
    class LoginPagerAdapter extends FragmentPagerAdapter {

        public LoginPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return new LoginFragment();
                default:
                    return new RegisterFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.login);
                case 1:
                    return getString(R.string.register);
                default:
                    // Positions outside 0 and 1 get an empty title.
                    return "";
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 1, the SMS prompt, is handled; any non-empty result for it leads to
        // requestLoginOtp.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    AppUtils.allPermissionsGranted(grantResults);
                    requestLoginOtp();
                }
                break;
        }
    }

    /**
     * Called by LoginResponseCallback, ReferCodeSkipListener and UpdateReferCodeCallback with the
     * server's user data. It copies that data into prefs and then routes by phone verification.
     */
    final void onLoginSuccess(UserData userData, String loginType) {
        prefs.setUserName(userData.getUserName());
        prefs.setUserId(userData.getUserId());
        prefs.setUserEmail(userData.getEmailId());
        prefs.setTeamName(userData.getUserTeamName());
        prefs.setReferCode(userData.getReferCode());
        prefs.setUserState(userData.getState());
        prefs.setUserDob(userData.getDateOfBirth());

        // Account verification needs both flags: account "1" with PAN "0" stores false.
        if (userData.getIsAccountVerify().equals("1") && userData.getIsPanCardVerify().equals("1"))
            prefs.setAccountVerified(true);
        else
            prefs.setAccountVerified(false);

        // A null email flag counts as not verified.
        if ((userData.getIsEmailVerify() != null) && userData.getIsEmailVerify().equals("1"))
            prefs.setEmailVerified(true);
        else
            prefs.setEmailVerified(false);

        prefs.setTeamNameUpdated(userData.getTeamNameUpdated());
        prefs.setUserPhone(userData.getPhoneNo());

        // A bare file name gets a fixed base URL in front of it. For example, "a.jpg" becomes that
        // base plus "a.jpg", while any value containing "http" is stored unchanged.
        prefs.setUserImageUrl(userData.getUserImageUrl().contains("http") ? userData.getUserImageUrl() : "https://app.example/api/uploads/user_images/profile_images/" + userData.getUserImageUrl());
        prefs.putUserString("LOGIN_TYPE", loginType);
        prefs.setUserPhone(userData.getPhoneNo());

        // The logged-in flag is set only when the phone is verified. An unverified user is sent to
        // MobileVerifyActivity and the flag is left unset.
        if ((userData.getIsPhoneVerify() != null) && userData.getIsPhoneVerify().equals("1")) {
            prefs.setPhoneVerified(true);
            prefs.setLoggedIn(true);

            if (!isGuest) {
                FirebaseMessaging.getInstance().subscribeToTopic("LoggedInUser");
                startActivity(new Intent(LoginRegisterActivity.this, MainActivity.class));
                // finishAffinity closes every activity in the task below this one too, so Back
                // does not return to login; the return skips the finish below.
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
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        // The picker's result comes back to onActivityResult.
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
        startIntentSenderForResult(
                intent.getIntentSender(), 114,
                null, 0, 0, 0);
    }

    /**
     * Asks the server to send a login OTP to phoneNumber. Status 1 opens OTPActivity for a result,
     * status 2 switches to the register tab, and any other status shows the server's message.
     * Exceptions from reading the body, such as a null body, are caught and printed after progress
     * is dismissed.
     */
    private void requestLoginOtp() {
        showProgress();
        ApiClient.getRetrofit().create(ApiInterface.class).requestPhoneLoginOtp(
                prefs.getApiVersion(), phoneNumber).enqueue(new Callback<StatusModel>() {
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

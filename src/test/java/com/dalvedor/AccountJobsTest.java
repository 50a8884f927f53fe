/*
 * Drives the real activities under Robolectric through each account flow. The test types into
 * views, taps them and opens each next screen from the intent the previous one started. The
 * inherited server and prefs fields let it check what the backend recorded and what the app
 * stored. Shared helpers (tab, type, typeOtp, error, receiveSms) are static so other screen tests
 * can reuse them. Network replies arrive asynchronously, so steps wait with Backend.idleUntil or
 * by idling the main looper before asserting.
 */
package com.dalvedor;

import static com.dalvedor.Backend.assertScreen;
import static com.dalvedor.Backend.next;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.snackbar;
import static com.dalvedor.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalvedor.fragment.LoginFragment;
import com.dalvedor.fragment.RegisterFragment;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The account jobs through their screens against the stand-in: log in by e-mail or phone OTP,
 * register, reset the password, verify the phone, Google and Facebook login, guest, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends Backend.Running {
    /**
     * The Robolectric application, used to build intents, read string resources and grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each login screen starts with an api version already stored.
     */
    @Before
    public void apiVersionAsTheStartStoresIt() {
        // The start stores the api version before the login screen opens.
        prefs.setApiVersion("v1");
    }

    /** The login screen, as the start opens it. */
    static LoginRegisterActivity loginScreen() {
        return open(LoginRegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class));
    }

    /** The view of a screen's page (the login screen's LoginFragment or RegisterFragment, a KYC tab). */
    static View tab(FragmentActivity screen, Class<? extends Fragment> page) {
        // Idling the main looper first lets pending fragment transactions commit. Without it
        // getFragments() can still be empty just after the screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        // The test fails rather than returning null when the page is not attached, so a broken
        // layout shows up at the lookup.
        throw new AssertionError("No " + page.getSimpleName());
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /** Types the code into the six OTP boxes, one digit each. */
    static void typeOtp(Activity screen, String otp) {
        // The box ids are listed in screen order. A code longer than six digits would throw
        // ArrayIndexOutOfBoundsException, and a shorter one fills only the first boxes.
        int[] boxes = {R.id.edt_otp_1, R.id.edt_otp_2, R.id.edt_otp_3, R.id.edt_otp_4, R.id.edt_otp_5, R.id.edt_otp_6};
        for (int i = 0; i < otp.length(); i++) {
            type(screen, boxes[i], otp.substring(i, i + 1));
        }
    }

    /** The error the TextInputLayout shows, or null. */
    static String error(View root, int id) {
        // Returns null when no error is set, so a test can assert that a field passed validation
        // as well as read the message.
        CharSequence error = ((TextInputLayout) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * What the host does when an SMS arrives: the SMS_RECEIVED broadcast with its PDU, delivered
     * to each receiver the manifest declares for it.
     */
    static void receiveSms(String sender, String body) throws Exception {
        // The PDU goes in the pdus extra as a one-element array, and the format extra names the
        // 3GPP encoding the PDU uses.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu(sender, body)}).putExtra("format", "3gpp");
        Application app = RuntimeEnvironment.getApplication();
        // Asking the package manager finds the receivers the manifest declares for this action.
        // The test requires exactly one, so a missing or duplicated declaration fails here.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(sms, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
                .onReceive(app, sms);
        // The receiver's work that is posted to the main thread, such as filling the OTP boxes,
        // only runs once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender, in the 7-bit default alphabet. */
    private static byte[] smsPdu(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER
        // The length counts 7-bit characters as half-bytes, rounded up. For a 9-character sender
        // that is 9 * 7 = 63 bits, and (63 + 3) / 4 = 16 semi-octets.
        pdu.write((sender.length() * 7 + 3) / 4); // sender length in semi-octets
        pdu.write(0xD0); // alphanumeric sender
        pdu.writeBytes(pack7(sender));
        pdu.write(0x00); // protocol id
        pdu.write(0x00); // 7-bit default alphabet
        pdu.writeBytes(new byte[]{0x52, 0x10, 0x12, 0x21, 0x43, 0x65, 0x00}); // time stamp
        // The user-data length counts characters (septets), not the packed bytes written after it.
        pdu.write(body.length());
        pdu.writeBytes(pack7(body));
        return pdu.toByteArray();
    }

    private static byte[] pack7(String text) {
        // This is the number of bytes needed for n seven-bit characters, rounded up. For example,
        // 9 characters take 63 bits, and (63 + 7) / 8 = 8 bytes.
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            // Only the low 7 bits of each char are kept. These match the GSM default alphabet for
            // the letters and digits the tests send.
            int septet = text.charAt(i) & 0x7f;
            // The septet's low bits go into the byte at its bit offset, and the cast to byte drops
            // whatever overflows past bit 7.
            out[bit / 8] |= (byte) (septet << (bit % 8));
            // A septet starting at offset o fills bits o to o + 6, so it spills into the next byte
            // only when o is above 1. For example, i = 1 starts at bit 7: one bit lands in byte 0
            // and the other six land in byte 1 through a right shift by 1.
            if (bit % 8 > 1) {
                out[bit / 8 + 1] |= (byte) (septet >> (8 - bit % 8));
            }
        }
        return out;
    }

    /** Login by e-mail up to the password screen. */
    private PasswordActivity passwordScreen(String email) throws InterruptedException {
        // This is the e-mail path: an address typed on the login tab leads to the password screen,
        // checked by its component before it is opened.
        LoginRegisterActivity login = loginScreen();
        View page = tab(login, LoginFragment.class);
        type(page, R.id.edt_email_phone, email);
        tap(page.findViewById(R.id.btn_next));
        Intent intent = next(login);
        assertScreen(PasswordActivity.class, intent);
        return open(PasswordActivity.class, intent);
    }

    @Test
    public void logInWithEmailAndPasswordStoresTheUserAndTheNextStartGoesToMain() throws Exception {
        PasswordActivity password = passwordScreen("ravi@example.com");
        type(password, R.id.edt_password, "secret123");
        tap(password.findViewById(R.id.btn_submit));

        // A correct password goes straight to the main screen and stores the user's id, name and
        // phone from the server's answer.
        assertScreen(MainActivity.class, next(password));
        assertTrue(prefs.isLoggedIn());
        assertEquals("1", prefs.getUserId());
        assertEquals("Ravi Kumar", prefs.getUserName());
        assertEquals("9876543210", prefs.getUserPhone());
        // The server maps each issued token to a user id, so this proves the stored token is the
        // one the server gave for user 1.
        assertEquals("1", server.tokens.get(prefs.getToken()));
        // A new start after login skips the login screen, because the stored session is read at
        // start.
        SplashActivity start = open(SplashActivity.class, new Intent(app, SplashActivity.class));
        assertScreen(MainActivity.class, next(start));
    }

    @Test
    public void logInWithPhoneAndOtpFilledFromTheSmsAfterAResend() throws Exception {
        LoginRegisterActivity login = loginScreen();
        View page = tab(login, LoginFragment.class);
        // The number is typed with its country code, and the RECEIVER extra carries the ten digits
        // without it.
        type(page, R.id.edt_email_phone, "+919876543210");
        tap(page.findViewById(R.id.btn_next));
        Intent intent = next(login);
        assertScreen(OTPActivity.class, intent);
        assertEquals("9876543210", intent.getStringExtra("RECEIVER"));
        OTPActivity otp = open(OTPActivity.class, intent);

        View resend = otp.findViewById(R.id.txt_resend);
        // Resend stays hidden until 30 seconds of main-looper time have passed, then it appears.
        assertEquals(View.GONE, resend.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, resend.getVisibility());
        tap(resend);
        // Resend hides again once its request is answered, so the toast is read only after that.
        Backend.idleUntil(() -> resend.getVisibility() == View.GONE);
        assertEquals("OTP sent to 9876543210", ShadowToast.getTextOfLatestToast());

        // The code is taken from what the server issued and arrives by SMS alone, with nothing
        // typed. The screen reads it and submits by itself.
        receiveSms("AD-GURUJI", server.otps.get("9876543210") + " is your OTP");
        assertScreen(MainActivity.class, next(otp));
        assertTrue(prefs.isLoggedIn());
        assertEquals("1", prefs.getUserId());
        assertNull("the OTP is used up", server.otps.get("9876543210"));
    }

    /** Fills the register tab as a new user and taps Register; returns the dialog that asks where the OTP goes. */
    private static Dialog register(LoginRegisterActivity login) {
        // A fresh page lookup finds the register tab, and every field is filled so validation
        // passes and the verify dialog opens.
        View page = tab(login, RegisterFragment.class);
        type(page, R.id.edt_name, "Neha Shah");
        type(page, R.id.edt_phone, "9123456780");
        type(page, R.id.edt_email, "neha@example.com");
        type(page, R.id.edt_password, "neha2024");
        tap(page.findViewById(R.id.btn_register));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void registerWithOtpToThePhoneAfterAResendLogsTheNewUserIn() throws Exception {
        LoginRegisterActivity login = loginScreen();
        Dialog verify = register(login);
        ((RadioButton) verify.findViewById(R.id.radioPhone)).setChecked(true);
        tap(verify.findViewById(R.id.btnOtp));

        Intent intent = next(login);
        assertScreen(OTPActivity.class, intent);
        assertEquals("REGISTRATION", intent.getStringExtra("OTP_FOR"));
        assertEquals("9123456780", intent.getStringExtra("RECEIVER"));
        OTPActivity otp = open(OTPActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        tap(otp.findViewById(R.id.txt_resend));
        Backend.idleUntil(() -> otp.findViewById(R.id.txt_resend).getVisibility() == View.GONE);
        assertEquals("OTP sent again to 9123456780", ShadowToast.getTextOfLatestToast());
        // A whole code pasted into the first box is submitted at once.
        type(otp, R.id.edt_otp_1, server.otps.get("9123456780"));

        assertScreen(MainActivity.class, next(otp));
        // The new user's stored record is looked up by the id the app saved, which links the app
        // session to the server's account.
        JsonObject user = server.users.get(prefs.getUserId());
        assertEquals("neha@example.com", user.get("email_id").getAsString());
        assertEquals("neha2024", user.get("password").getAsString());
        assertTrue(prefs.isLoggedIn());
        assertEquals("Neha Shah", prefs.getUserName());
    }

    @Test
    public void registerCanSwitchTheOtpFromThePhoneToTheEmail() throws Exception {
        LoginRegisterActivity login = loginScreen();
        Dialog verify = register(login);
        // The user picks the phone first, then changes to the e-mail.
        tap(verify.findViewById(R.id.radioPhone));
        tap(verify.findViewById(R.id.radioEmail));
        tap(verify.findViewById(R.id.btnOtp));

        Intent intent = next(login);
        assertScreen(OTPActivity.class, intent);
        // Choosing e-mail sets MEDIUM to "2" and makes the e-mail address the receiver.
        assertEquals("2", intent.getStringExtra("MEDIUM"));
        assertEquals("neha@example.com", intent.getStringExtra("RECEIVER"));
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordAndLogsIn() throws Exception {
        PasswordActivity password = passwordScreen("ravi@example.com");
        tap(password.findViewById(R.id.txt_forgot));
        Intent intent = next(password);
        assertScreen(ForgotPasswordActivity.class, intent);
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, intent);

        // Opening the forgot screen has already made the server issue a code for the e-mail
        // address, so it can be read from server.otps.
        type(forgot, R.id.edt_otp, server.otps.get("ravi@example.com"));
        type(forgot, R.id.edt_password, "newsecret9");
        type(forgot, R.id.edt_confirm_password, "newsecret9");
        tap(forgot.findViewById(R.id.btn_submit));

        assertScreen(MainActivity.class, next(forgot));
        // The server record holds the new password, and the reset also logs the user in.
        assertEquals("newsecret9", server.users.get("1").get("password").getAsString());
        assertTrue(prefs.isLoggedIn());
        assertEquals("1", prefs.getUserId());
    }

    @Test
    public void verifyMobileAfterALoginWithAnUnverifiedPhone() throws Exception {
        // The account is marked unverified before logging in, so the login branches to phone
        // verification.
        server.users.get("1").addProperty("is_phone_verify", "0");
        // Both SMS permissions are granted before the screen opens, so the flow runs with the
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        PasswordActivity password = passwordScreen("ravi@example.com");
        type(password, R.id.edt_password, "secret123");
        tap(password.findViewById(R.id.btn_submit));
        Intent intent = next(password);
        assertScreen(MobileVerifyActivity.class, intent);
        // The session is not stored until the phone is verified.
        assertFalse(prefs.isLoggedIn());

        MobileVerifyActivity verify = open(MobileVerifyActivity.class, intent);
        assertEquals("9876543210", ((TextView) verify.findViewById(R.id.txt_mobile)).getText().toString());
        tap(verify.findViewById(R.id.btn_send_otp));
        // The test waits for both the issued code and the toast, because the send request and its
        // toast finish asynchronously.
        Backend.idleUntil(() -> server.otps.containsKey("9876543210") && ShadowToast.getLatestToast() != null);
        assertEquals("OTP sent to 9876543210", ShadowToast.getTextOfLatestToast());
        typeOtp(verify, server.otps.get("9876543210"));
        tap(verify.findViewById(R.id.btn_verify));

        assertScreen(MainActivity.class, next(verify));
        assertEquals("1", server.users.get("1").get("is_phone_verify").getAsString());
        assertTrue(prefs.isLoggedIn());
    }

    @Test
    public void googleLoginOfANewUserAppliesTheReferCode() throws Exception {
        // The next sign-in answers with this name, e-mail and photo, and they become the new
        // user's details.
        FirebaseAuth.answerSignedInWith("Asha Rao", "asha@example.com", "https://images.example/asha.png");
        LoginRegisterActivity login = loginScreen();
        tap(tab(login, LoginFragment.class).findViewById(R.id.crd_google));
        ShadowActivity.IntentForResult signIn;
        // Other activities may be started for result first, so the loop skips to the one with the
        // Google sign-in action.
        do {
            signIn = shadowOf(login).getNextStartedActivityForResult();
        } while (!GoogleSignInApi.ACTION_SIGN_IN.equals(signIn.intent.getAction()));
        assertEquals(9001, signIn.requestCode);
        // The Google sign-in screen (the host's) answers with the account.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInApi.EXTRA_SIGN_IN_ACCOUNT, new GoogleSignInAccount("g-asha", "google-id-token")));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog referCode = ShadowDialog.getLatestDialog();
        // Tapping OK with an empty code shows the required-code error and keeps the dialog open.
        tap(referCode.findViewById(R.id.card_ok));
        assertEquals(app.getString(R.string.please_enter_refer_code), error(referCode.getWindow().getDecorView(), R.id.til_refer_code));
        type(referCode.getWindow().getDecorView(), R.id.edit_refer_code, "RAVI100");
        tap(referCode.findViewById(R.id.card_ok));

        // The new social user has no verified phone yet.
        assertScreen(MobileVerifyActivity.class, next(login));
        // The server record shows that the photo URL and the refer code were sent with the new
        // account.
        JsonObject user = server.users.get(prefs.getUserId());
        assertEquals("asha@example.com", user.get("email_id").getAsString());
        assertEquals("https://images.example/asha.png", user.get("user_image_url").getAsString());
        assertEquals("RAVI100", user.get("referred_by").getAsString());
        assertFalse(referCode.isShowing());
    }

    @Test
    public void facebookLoginOfANewUserCanSkipTheReferCodeAndNeedsAnEmail() throws Exception {
        LoginRegisterActivity login = loginScreen();
        View page = tab(login, LoginFragment.class);
        // A sign-in answer without an e-mail is refused before any account is made, which the
        // unchanged user count confirms.
        FirebaseAuth.answerSignedInWith("No Mail", null, "https://images.example/nomail.png");
        LoginButton.answerLoggedInWith("fb-token-1");
        int users = server.users.size();
        tap(page.findViewById(R.id.crd_facebook));
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The refusal shows as a snackbar, not in the toast the wait above used.
        assertEquals(app.getString(R.string.no_email_facebook_error), snackbar());
        assertEquals(users, server.users.size());

        FirebaseAuth.answerSignedInWith("Kiran Das", "kiran@example.com", "https://images.example/kiran.png");
        LoginButton.answerLoggedInWith("fb-token-2");
        tap(page.findViewById(R.id.crd_facebook));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Closing the dialog skips the refer code, so the account is created without referred_by.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_close));

        assertScreen(MobileVerifyActivity.class, next(login));
        assertEquals("Kiran Das", prefs.getUserName());
        assertEquals("kiran@example.com", server.users.get(prefs.getUserId()).get("email_id").getAsString());
        assertFalse(server.users.get(prefs.getUserId()).has("referred_by"));
    }

    @Test
    public void playAsGuestHidesTheAccountPartsAndAJoinAsksForLoginAndComesBack() throws Exception {
        LoginRegisterActivity login = loginScreen();
        // Playing as guest opens the main screen with the wallet, notifications and navigation
        // hidden, and the guest bar shown.
        tap(tab(login, LoginFragment.class).findViewById(R.id.crd_play_as_guest));
        Intent intent = next(login);
        assertScreen(MainActivity.class, intent);
        MainActivity home = open(MainActivity.class, intent);
        assertEquals(View.GONE, home.findViewById(R.id.iv_wallet).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_notification).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.navigation).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_guest).getVisibility());

        // Joining a contest (here by its invite code) asks a guest to log in (request 108).
        ContestCodeActivity join = open(ContestCodeActivity.class, new Intent(app, ContestCodeActivity.class));
        type(join, R.id.edt_invite_code, "ABC123");
        tap(join.findViewById(R.id.card_join_contest));
        ShadowActivity.IntentForResult askLogin;
        // Started intents without a component, which are implicit ones, are skipped to reach the
        // login screen started for result.
        do {
            askLogin = shadowOf(join).getNextStartedActivityForResult();
        } while (askLogin.intent.getComponent() == null);
        assertScreen(LoginRegisterActivity.class, askLogin.intent);
        assertEquals(108, askLogin.requestCode);
        LoginRegisterActivity guestLogin = open(LoginRegisterActivity.class, askLogin.intent);
        View page = tab(guestLogin, LoginFragment.class);
        // The login screen opened for a result hides the guest option.
        assertEquals(View.GONE, page.findViewById(R.id.crd_play_as_guest).getVisibility());
        type(page, R.id.edt_email_phone, "ravi@example.com");
        tap(page.findViewById(R.id.btn_next));
        Intent toPassword = next(guestLogin);
        PasswordActivity password = open(PasswordActivity.class, toPassword);
        type(password, R.id.edt_password, "secret123");
        tap(password.findViewById(R.id.btn_submit));
        // On success the password screen finishes with RESULT_OK and opens no main screen, which
        // the loop over started activities confirms.
        Backend.idleUntil(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        for (Intent i; (i = shadowOf(password).getNextStartedActivity()) != null; ) {
            assertFalse("Main does not open instead", String.valueOf(i.getComponent()).contains("MainActivity"));
        }

        // The password result is fed to the login screen, which finishes in turn with RESULT_OK,
        // so the OK chains back to the join screen.
        shadowOf(guestLogin).receiveResult(toPassword, Activity.RESULT_OK, new Intent());
        assertTrue(guestLogin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guestLogin).getResultCode());
        assertTrue(prefs.isLoggedIn());
        shadowOf(join).receiveResult(askLogin.intent, Activity.RESULT_OK, new Intent());
        assertFalse("the join screen is back in front", join.isFinishing());
    }

    @Test
    public void logOutFromTheProfileEndsTheSessionAndOpensLogin() throws Exception {
        // Backend.signIn stores a session for user 1 and returns the preferences that hold it.
        prefs = Backend.signIn(server);
        // The user logs out once the profile has loaded: an answer still on its way would find the
        // session ended, and its 401 would clear what the logout stored.
        MyProfileActivity profile = ProfileJobsTest.openProfile();
        tap(profile.findViewById(R.id.iv_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertScreen(LoginRegisterActivity.class, next(profile));
        // The token is revoked on the server, and locally the session values are cleared while the
        // logged-out flag is set.
        assertFalse(server.tokens.containsKey("token-of-user-1"));
        assertFalse(prefs.isLoggedIn());
        assertTrue(prefs.isLoggedOut());
        assertEquals("", prefs.getToken());
        assertEquals("", prefs.getUserName());
    }
}

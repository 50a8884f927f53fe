/*
 * Drives the login, password, OTP, register, forgot-password, mobile-verify and Facebook screens
 * under Robolectric, feeding each one bad input step by step and reading back field errors, toasts
 * or alert dialogs. Typing, tapping, tab picking and SMS delivery come from AccountJobsTest and
 * Backend helpers, and the inherited Backend.Running base supplies the prefs and the server whose
 * maps (tokens, otps, users) the tests inspect. Field checks answer at once after a tap, but
 * server answers arrive later, so every server step is followed by Backend.idleUntil on a
 * condition before asserting. The closing assertions of each test confirm that a refusal left no
 * session, token or OTP behind.
 */
package com.dalvedor;

import static com.dalvedor.AccountJobsTest.error;
import static com.dalvedor.AccountJobsTest.loginScreen;
import static com.dalvedor.AccountJobsTest.receiveSms;
import static com.dalvedor.AccountJobsTest.tab;
import static com.dalvedor.AccountJobsTest.type;
import static com.dalvedor.AccountJobsTest.typeOtp;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvedor.fragment.LoginFragment;
import com.dalvedor.fragment.RegisterFragment;
import com.facebook.login.widget.LoginButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The input checks of the account screens, and their error paths against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginChecksTest extends Backend.Running {
    /**
     * Used only to resolve string resources, so expected messages follow the app's resources
     * rather than copied text.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each screen opened below finds an API version already stored in
     * prefs.
     */
    @Before
    public void apiVersionAsTheStartStoresIt() {
        prefs.setApiVersion("v1");
    }

    private String string(int id) {
        return app.getString(id);
    }

    /** The message of the alert dialog shown last. */
    private static String alert() {
        // ShadowDialog.getLatestDialog returns null when no dialog has been shown, so callers
        // first wait for an AlertDialog with idleUntil; otherwise this throws a
        // NullPointerException.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void loginScreenChecksEmailOrPhoneAndAnUnknownPhoneGetsTheStandInsAnswer() throws Exception {
        LoginRegisterActivity login = loginScreen();
        View page = tab(login, LoginFragment.class);
        // An empty field fails before any request is made, so the error can be read straight after
        // the tap.
        tap(page.findViewById(R.id.btn_next));
        assertEquals(string(R.string.please_enter_email_or_phone_number), error(page, R.id.til_email_phone));
        type(page, R.id.edt_email_phone, "1");
        // Any edit clears the error, so each pass of the loop below starts with no error left over
        // from the last one.
        assertNull("an edit clears the error", error(page, R.id.til_email_phone));
        // The wrong inputs are an email with no dot in its domain, a number that is too short, a
        // ten-digit number that starts with zero, and a prefixed number one digit short; each one
        // must get the same combined error.
        for (String wrong : new String[]{"ravi@example", "12345", "0987654321", "+91987654321"}) {
            type(page, R.id.edt_email_phone, wrong);
            tap(page.findViewById(R.id.btn_next));
            assertEquals(wrong, "Please enter valid email or phone number", error(page, R.id.til_email_phone));
        }

        // A well-formed number passes the local check and reaches the server, which does not know
        // it.
        type(page, R.id.edt_email_phone, "9000000001");
        tap(page.findViewById(R.id.btn_next));
        // The server answers later, so the test waits until the latest dialog is the AlertDialog
        // that carries its message.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("This number is not registered. Please register", alert());
        // Drains every intent the screen started and requires each one to be implicit, so no
        // explicit screen, such as OTP entry, was opened for the unknown number.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertNull("no OTP screen", i.getComponent());
        }
    }

    @Test
    public void passwordScreenChecksEmptyAndWrongPasswords() throws Exception {
        PasswordActivity password = open(PasswordActivity.class, new Intent(app, PasswordActivity.class)
                .putExtra("EMAIL", "ravi@example.com"));
        View screen = password.getWindow().getDecorView();
        // Spaces alone count as an empty password, so the value must be trimmed before it is
        // checked.
        type(password, R.id.edt_password, "   ");
        tap(password.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.please_enter_password), error(screen, R.id.til_password));

        // A wrong password for a known email: the server refuses it, and the screen shows the
        // server's message as a toast.
        type(password, R.id.edt_password, "secret124");
        tap(password.findViewById(R.id.btn_submit));
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());
        // No token was issued and the screen stays open, so the user can retry.
        assertTrue(server.tokens.isEmpty());
        assertFalse(password.isFinishing());
    }

    @Test
    public void otpScreenChecksShortAndWrongCodesAndSmsFromOtherSenders() throws Exception {
        // Issues a real code first, so the wrong codes typed below are refused by comparison and
        // not because none exists.
        String code = server.issueOtp("9876543210");
        OTPActivity otp = open(OTPActivity.class, new Intent(app, OTPActivity.class)
                .putExtra("RECEIVER", "9876543210").putExtra("OTP_FOR", "LOGIN"));
        // Five digits is one short of the six boxes, and the screen refuses this locally with a
        // toast.
        typeOtp(otp, code.substring(0, 5));
        tap(otp.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.enter_otp), ShadowToast.getTextOfLatestToast());

        // An SMS from another sender must not fill the boxes, even though its body holds the valid
        // code.
        receiveSms("AD-OTHERS", code + " is your OTP");
        assertEquals("", ((EditText) otp.findViewById(R.id.edt_otp_6)).getText().toString());

        // Picks whichever of two codes differs from the issued one, so the server always sees a
        // wrong code.
        typeOtp(otp, code.equals("111111") ? "222222" : "111111");
        tap(otp.findViewById(R.id.btn_submit));
        Backend.idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isLoggedIn());
        assertFalse(otp.isFinishing());
    }

    @Test
    public void registerScreenChecksEachFieldInTurnAndATakenEmail() throws Exception {
        LoginRegisterActivity login = loginScreen();
        View page = tab(login, RegisterFragment.class);
        View register = page.findViewById(R.id.btn_register);
        // Each tap stops at the first field that fails, so filling fields one at a time walks
        // through the checks in screen order: name, phone, email, password.
        tap(register);
        assertEquals(string(R.string.please_enter_your_name), error(page, R.id.til_name));
        type(page, R.id.edt_name, "Neha Shah");
        tap(register);
        assertEquals(string(R.string.please_enter_mobile_number), error(page, R.id.til_phone));
        // Nine digits fail, while the prefixed number typed next passes.
        type(page, R.id.edt_phone, "912345678");
        tap(register);
        assertEquals(string(R.string.please_enter_valid_mobile_number), error(page, R.id.til_phone));
        type(page, R.id.edt_phone, "+919123456780");
        tap(register);
        assertEquals(string(R.string.please_enter_email_address), error(page, R.id.til_email));
        type(page, R.id.edt_email, "neha@");
        tap(register);
        assertEquals(string(R.string.please_enter_valid_email_address), error(page, R.id.til_email));
        type(page, R.id.edt_email, "ravi@example.com");
        tap(register);
        assertEquals(string(R.string.please_enter_password), error(page, R.id.til_password));
        // Padded with spaces to nine characters but only seven after trimming, this fails the
        // length check; the eight-character password at 148 passes, so the minimum here lies at
        // eight.
        type(page, R.id.edt_password, " neha123 ");
        tap(register);
        assertEquals(string(R.string.password_should_contain_minimum_character), error(page, R.id.til_password));
        // The verify dialog opens only after every field passes.
        assertNull(ShadowDialog.getLatestDialog());

        type(page, R.id.edt_password, "neha1234");
        tap(register);
        Dialog verify = ShadowDialog.getLatestDialog();
        // With no medium picked, tapping the OTP button just closes the dialog and nothing is
        // requested from the server.
        tap(verify.findViewById(R.id.btnOtp));
        assertFalse("no medium chosen: the dialog closes", verify.isShowing());
        assertTrue(server.otps.isEmpty());

        // Register again reopens the dialog; choosing email sends a request that the server
        // refuses because the email is taken, so no OTP is stored.
        tap(register);
        ShadowDialog.getLatestDialog().findViewById(R.id.radioEmail).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOtp));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("This email is already registered", alert());
        assertTrue(server.otps.isEmpty());
    }

    @Test
    public void forgotPasswordChecksOtpPasswordAndConfirmation() throws Exception {
        server.issueOtp("ravi@example.com");
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, new Intent(app, ForgotPasswordActivity.class)
                .putExtra("EMAIL", "ravi@example.com"));
        View screen = forgot.getWindow().getDecorView();
        View submit = forgot.findViewById(R.id.btn_submit);
        // The same one-error-per-tap order: OTP, password, length, confirmation, match.
        tap(submit);
        assertEquals(string(R.string.enter_the_otp), error(screen, R.id.til_otp));
        type(forgot, R.id.edt_otp, "000000");
        tap(submit);
        assertEquals(string(R.string.please_enter_password), error(screen, R.id.til_password));
        // Seven characters are refused and the ten typed next are accepted, which agrees with an
        // eight-character minimum.
        type(forgot, R.id.edt_password, "short12");
        tap(submit);
        assertEquals(string(R.string.password_should_contain_minimum_character), error(screen, R.id.til_password));
        type(forgot, R.id.edt_password, "newsecret9");
        tap(submit);
        assertEquals(string(R.string.please_enter_confirm_password), error(screen, R.id.til_confirm_password));
        type(forgot, R.id.edt_confirm_password, "newsecret8");
        tap(submit);
        assertEquals(string(R.string.confirm_password_does_not_match_new_password), error(screen, R.id.til_confirm_password));

        // Every local check passes, so the request goes out, and the server refuses the made-up
        // code.
        type(forgot, R.id.edt_confirm_password, "newsecret9");
        tap(submit);
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // User "1" still holds the password from the server's seed data, so a refused OTP changes
        // nothing.
        assertEquals("secret123", server.users.get("1").get("password").getAsString());
        assertFalse(prefs.isLoggedIn());
    }

    @Test
    public void mobileVerifyChecksTheNumberAndCodeAndSendsEvenIfSmsPermissionIsRefused() throws Exception {
        // Uses what Backend.signIn returns, with the logged-in flag then cleared, so the screen is
        // opened while prefs report a signed-out user.
        Backend.signIn(server).setLoggedIn(false);
        MobileVerifyActivity verify = open(MobileVerifyActivity.class, new Intent(app, MobileVerifyActivity.class));
        type(verify, R.id.txt_mobile, "");
        tap(verify.findViewById(R.id.btn_send_otp));
        assertEquals(string(R.string.please_enter_mobile_number), ShadowToast.getTextOfLatestToast());
        type(verify, R.id.txt_mobile, "987654321");
        tap(verify.findViewById(R.id.btn_send_otp));
        assertEquals(string(R.string.please_enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());

        type(verify, R.id.txt_mobile, "9876543210");
        tap(verify.findViewById(R.id.btn_send_otp));
        String[] sms = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
        // A valid number first asks for both SMS permissions; the OTP is requested only once the
        // permission result comes back.
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(verify).getLastRequestedPermission().requestedPermissions[1]);
        // The user refuses: the OTP is sent all the same.
        verify.onRequestPermissionsResult(1, sms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Waits until the server holds an OTP for the number, which shows that sending does not
        // depend on the grant.
        Backend.idleUntil(() -> server.otps.containsKey("9876543210"));
        assertTrue(server.otps.containsKey("9876543210"));

        // Five digits again fail locally before any verify call.
        typeOtp(verify, "12345");
        tap(verify.findViewById(R.id.btn_verify));
        assertEquals(string(R.string.enter_otp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookLoginThatFirebaseRefusesShowsAuthenticationFailed() throws Exception {
        LoginRegisterActivity login = loginScreen();
        // The LoginButton used in tests answers any login with this token, so the tap goes
        // straight to the later sign-in step, which fails.
        LoginButton.answerLoggedInWith("fb-token");
        tap(tab(login, LoginFragment.class).findViewById(R.id.crd_facebook));
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(string(R.string.authentication_failed_please_try_again), ShadowToast.getTextOfLatestToast());
        // The failure leaves no server token and no logged-in flag.
        assertTrue(server.tokens.isEmpty());
        assertFalse(prefs.isLoggedIn());
    }
}

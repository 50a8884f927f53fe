/*
 * Drives the KYC screen under Robolectric against the Backend test server that the SignedIn base
 * class supplies, whose user, prefs and server fields the tests both seed and inspect. Each test
 * edits user before openKyc so the screen loads that state, then reaches one of the three tab
 * fragments through tab, taps and types with the shared helpers, and waits with Backend.idleUntil
 * for the server round trip. Results are checked twice: on the views, and in the server's JSON
 * (user flags, profile_kyc and profile_uploads). pickImage is static so other tests can play the
 * same image flow on any screen.
 */
package com.dalvedor;

import static com.dalvedor.AccountJobsTest.tab;
import static com.dalvedor.AccountJobsTest.type;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static com.dalvedor.WithdrawRulesTest.withdrawLeadsTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.fragment.BankVerificationFragment;
import com.dalvedor.fragment.MobileEmailFragment;
import com.dalvedor.fragment.PanVerificationFragment;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.Calendar;

/** The KYC jobs: verification status, mobile and e-mail OTPs, PAN card and bank account. */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest extends Backend.SignedIn {

    /** Opens the KYC screen and waits for its three tabs. */
    private KYCActivity openKyc() throws InterruptedException {
        // setup() takes the activity through create, start and resume, but the pager adapter and
        // the three fragments arrive only after the screen's status request returns, hence the
        // wait below.
        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class).setup().get();
        ViewPager pager = kyc.findViewById(R.id.tab_view_pagers);
        // Asserting the wait makes a timeout fail here, instead of later as a missing tab view;
        // three fragments are the mobile/e-mail, PAN and bank tabs.
        assertTrue(Backend.idleUntil(() -> pager.getAdapter() != null && kyc.getSupportFragmentManager().getFragments().size() == 3));
        return kyc;
    }

    /**
     * With the storage and camera permissions granted, taps the screen's button that asks for an
     * image and plays the user's part in the cropper stand-in it starts: it asks for an image
     * (ACTION_GET_CONTENT), gets a picture file, and its result goes back to the screen.
     */
    static void pickImage(Activity screen, View button) throws Exception {
        // Permissions are granted on the application shadow before the tap, so the tap goes
        // straight to starting the cropper that the next assertion expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(button);
        // This pops the started intent together with its request code; the same crop object is
        // handed back in the last line, so the screen's result handler sees the request code it
        // used.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is built from the exact intent the screen sent, so it reads the screen's
        // options and then starts its own content request.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 300×200 bitmap written losslessly as PNG into the screen's cache gives the cropper a
        // real, decodable file, and the later uploads a non-empty body.
        File picture = new File(screen.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the cropper's ACTION_GET_CONTENT request with a file URI, as a gallery app
        // would.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Finishing shows the cropper has already set its result, so the code and intent read on
        // the next line are the cropper's and not the defaults.
        assertTrue(cropper.isFinishing());
        // Forwards the cropper's result to the screen, closing the loop the system would close on
        // a device.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** A finger's touch on the view: down, then up. */
    private static void touch(View view) {
        // Both events use the same down and event time and the point (1,1) inside the view; the
        // date field is driven by touch rather than by tap, which is why this helper exists.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void kycStatusShowsEachTabAndDecidesTheWithdrawGate() throws Exception {
        // The default seeded user has phone and e-mail verified but neither PAN nor bank account,
        // so the mobile tab shows the verified block with the seeded number and address.
        KYCActivity kyc = openKyc();
        View mobile = tab(kyc, MobileEmailFragment.class);
        assertEquals(View.VISIBLE, mobile.findViewById(R.id.ll_mobile_verify).getVisibility());
        assertEquals("9876543210", text(mobile, R.id.txt_verified_mobile));
        assertEquals("ravi@example.com", text(mobile, R.id.txt_verified_email));
        assertEquals(View.VISIBLE, tab(kyc, PanVerificationFragment.class).findViewById(R.id.card_pan).getVisibility());
        // The bank form waits for the PAN card.
        assertEquals(View.VISIBLE, tab(kyc, BankVerificationFragment.class).findViewById(R.id.ll_after_pan_verify).getVisibility());
        // With the account not verified, the withdraw action sends the user to the KYC screen
        // instead of the withdraw screen.
        assertFalse(prefs.isAccountVerified());
        assertEquals(KYCActivity.class.getName(), withdrawLeadsTo());

        // Both flags are set on the server copy, and the screen is reopened only for its side
        // effect: loading the status again refreshes prefs, which now reports the account
        // verified.
        user.addProperty("is_pan_card_verify", "1");
        user.addProperty("is_account_verify", "1");
        openKyc();
        assertTrue(prefs.isAccountVerified());
        assertEquals(WithdrawActivity.class.getName(), withdrawLeadsTo());
    }

    @Test
    public void kycMobileAndEmailAreVerifiedByOtp() throws Exception {
        // Unverified flags make the tab show the entry forms instead of the verified blocks.
        user.addProperty("is_phone_verify", "0");
        user.addProperty("is_email_verify", "0");
        KYCActivity kyc = openKyc();
        View tab = tab(kyc, MobileEmailFragment.class);
        assertEquals("9876543210", text(tab, R.id.txt_mobile));

        // The same card both sends and verifies: after a successful send its label turns to the
        // verify string, which is what the wait looks for.
        tap(tab.findViewById(R.id.card_mobile_send_otp));
        assertTrue(Backend.idleUntil(() -> kyc.getString(R.string.verify).equals(text(tab, R.id.txt_mobile_button))));
        // server.otps maps each phone number or e-mail address to the code the server issued, so
        // the test types the real code.
        type(tab, R.id.edit_mobile_otp, server.otps.get("9876543210"));
        tap(tab.findViewById(R.id.card_mobile_send_otp));
        assertTrue(Backend.idleUntil(() -> tab.findViewById(R.id.ll_mobile_verify).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, tab.findViewById(R.id.card_mobile_verify).getVisibility());
        // The server-side user record is updated by the verify call, not only the view.
        assertEquals("1", user.get("is_phone_verify").getAsString());

        // A different address is typed before sending, and the later checks show the server stored
        // this new address as email_id and the view shows it as verified.
        type(tab, R.id.txt_email, "ravi.kumar@example.com");
        tap(tab.findViewById(R.id.card_email_send_otp));
        assertTrue(Backend.idleUntil(() -> kyc.getString(R.string.verify).equals(text(tab, R.id.txt_email_button))));
        type(tab, R.id.edit_email_otp, server.otps.get("ravi.kumar@example.com"));
        tap(tab.findViewById(R.id.card_email_send_otp));
        assertTrue(Backend.idleUntil(() -> tab.findViewById(R.id.ll_email_verify).getVisibility() == View.VISIBLE));
        assertEquals("1", user.get("is_email_verify").getAsString());
        assertEquals("ravi.kumar@example.com", user.get("email_id").getAsString());
        assertEquals("ravi.kumar@example.com", text(tab, R.id.txt_verified_email));
        assertTrue(prefs.isEmailVerified());
    }

    @Test
    public void kycOtpChecksAndResendAfterThirtySeconds() throws Exception {
        user.addProperty("is_phone_verify", "0");
        user.addProperty("is_email_verify", "0");
        // Empty phone and e-mail leave the mobile field editable, so the test can type invalid
        // numbers.
        user.addProperty("phone_no", "");
        user.addProperty("email_id", "");
        KYCActivity kyc = openKyc();
        View tab = tab(kyc, MobileEmailFragment.class);
        assertTrue(tab.findViewById(R.id.txt_mobile).isEnabled());
        // Five digits fail the number check; these validation toasts appear at once, with no
        // request and no wait.
        type(tab, R.id.txt_mobile, "98765");
        tap(tab.findViewById(R.id.card_mobile_send_otp));
        assertEquals(kyc.getString(R.string.please_enter_valid_mobile_number), ShadowToast.getTextOfLatestToast());
        type(tab, R.id.txt_mobile, "");
        tap(tab.findViewById(R.id.card_mobile_send_otp));
        assertEquals(kyc.getString(R.string.please_enter_mobile_number), ShadowToast.getTextOfLatestToast());
        // An address without a domain suffix is rejected as not valid.
        type(tab, R.id.txt_email, "ravi@example");
        tap(tab.findViewById(R.id.card_email_send_otp));
        assertEquals(kyc.getString(R.string.please_enter_valid_email_address), ShadowToast.getTextOfLatestToast());

        type(tab, R.id.txt_mobile, "9876543210");
        tap(tab.findViewById(R.id.card_mobile_send_otp));
        assertTrue(Backend.idleUntil(() -> kyc.getString(R.string.verify).equals(text(tab, R.id.txt_mobile_button))));
        // Tapping verify with an empty OTP field only raises the enter-OTP toast and sends
        // nothing.
        tap(tab.findViewById(R.id.card_mobile_send_otp));
        assertEquals(kyc.getString(R.string.enter_otp), ShadowToast.getTextOfLatestToast());
        // A wrong code does reach the server, so its "Invalid OTP" message arrives asynchronously
        // and is waited for.
        type(tab, R.id.edit_mobile_otp, "000000");
        tap(tab.findViewById(R.id.card_mobile_send_otp));
        assertTrue(Backend.idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));

        // No new OTP while the countdown runs; one after it ends.
        server.otps.remove("9876543210");
        // Tapped while the countdown runs; the one-second real sleep gives any background request
        // time to reach the server, and the empty map proves none was sent.
        tap(tab.findViewById(R.id.txt_resend_mobile_otp));
        Thread.sleep(1000);
        assertTrue(server.otps.isEmpty());
        // Idling the main looper for 30 seconds of virtual time lets the countdown finish, after
        // which the label offers a resend and the next tap issues a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(text(tab, R.id.txt_resend_mobile_otp).contains("Resend"));
        tap(tab.findViewById(R.id.txt_resend_mobile_otp));
        assertTrue(Backend.idleUntil(() -> server.otps.containsKey("9876543210")));
    }

    @Test
    public void kycBankAccountChecksThenUploadGoesUnderReview() throws Exception {
        // A verified PAN card is needed before the bank form is shown.
        user.addProperty("is_pan_card_verify", "1");
        KYCActivity kyc = openKyc();
        View bank = tab(kyc, BankVerificationFragment.class);
        assertEquals(View.VISIBLE, bank.findViewById(R.id.card_bank).getVisibility());

        // The first submit, with no image chosen, stops at the image check.
        tap(bank.findViewById(R.id.btn_bank_verification));
        assertEquals(kyc.getString(R.string.upload_bank_image), ShadowToast.getTextOfLatestToast());
        pickImage(kyc, bank.findViewById(R.id.card_bank_upload_image));
        assertEquals(View.VISIBLE, bank.findViewById(R.id.card_bank_image).getVisibility());
        type(bank, R.id.edt_account_number, "001234567890");
        // The retyped number swaps the last two digits, so it differs and the match check fails.
        type(bank, R.id.edt_retype_account_number, "001234567809");
        tap(bank.findViewById(R.id.btn_bank_verification));
        assertEquals(kyc.getString(R.string.enter_same_account_number), ShadowToast.getTextOfLatestToast());
        type(bank, R.id.edt_retype_account_number, "001234567890");
        tap(bank.findViewById(R.id.btn_bank_verification));
        // With the numbers equal, the next missing field is the IFSC code.
        assertEquals(kyc.getString(R.string.enter_ifsc_code), ShadowToast.getTextOfLatestToast());
        type(bank, R.id.edt_ifsc_code, "SBIN0000456");
        type(bank, R.id.edt_bank_name, "State Bank");
        type(bank, R.id.edt_account_holder, "Ravi Kumar");

        tap(bank.findViewById(R.id.btn_bank_verification));
        // A full submit leaves the status under review, locks the inputs and sets the user's flag
        // to "2".
        assertTrue(Backend.idleUntil(() -> kyc.getString(R.string.bank_under_review).equals(text(bank, R.id.txt_bank_status))));
        assertFalse(bank.findViewById(R.id.edt_account_number).isEnabled());
        assertEquals("2", user.get("is_account_verify").getAsString());
        // profile_kyc is keyed by user id, here "1", and holds the submitted bank fields.
        JsonObject account = server.data.getAsJsonObject("profile_kyc").getAsJsonObject("1").getAsJsonObject("bank_account");
        assertEquals("001234567890", account.get("account_number").getAsString());
        assertEquals("SBIN0000456", account.get("ifsc").getAsString());
        assertEquals("Ravi Kumar", account.get("account_holder_name").getAsString());
        // The uploaded image is stored under the user id and the upload name, and its recorded
        // size must be positive.
        assertTrue(server.data.getAsJsonObject("profile_uploads").getAsJsonObject("1/verify_bank_account").get("size").getAsInt() > 0);

        // A later visit shows the account under review, filled in and locked.
        View again = tab(openKyc(), BankVerificationFragment.class);
        // A new screen loads the stored account from the server, fills the form and disables the
        // submit button.
        assertEquals("State Bank", text(again, R.id.edt_bank_name));
        assertFalse(again.findViewById(R.id.btn_bank_verification).isEnabled());
    }

    @Test
    public void kycPanWithImageGoesUnderReview() throws Exception {
        KYCActivity kyc = openKyc();
        View pan = tab(kyc, PanVerificationFragment.class);

        // Submitting before an image is chosen only raises the upload toast.
        tap(pan.findViewById(R.id.card_pan_upload));
        assertEquals(kyc.getString(R.string.please_upload_pan_card_image), ShadowToast.getTextOfLatestToast());

        pickImage(kyc, pan.findViewById(R.id.card_pan_image));
        ((EditText) pan.findViewById(R.id.edit_name)).setText("Ravi Kumar");
        ((EditText) pan.findViewById(R.id.edit_pan_number)).setText("ABCDE1234F");
        touch(pan.findViewById(R.id.edit_dob));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar latest = Calendar.getInstance();
        latest.setTimeInMillis(picker.getDatePicker().getMaxDate());
        // The picker's latest allowed date is 18 years back, so its year is the current year minus
        // 18.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, latest.get(Calendar.YEAR));
        // DatePicker months count from zero, so month 4 is May and the field reads "1990-05-14".
        picker.updateDate(1990, 4, 14);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-05-14", ((EditText) pan.findViewById(R.id.edit_dob)).getText().toString());
        tap(pan.findViewById(R.id.edit_state));
        RecyclerView states = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The state list loads asynchronously into the dialog; once six rows exist, the fourth
        // (index 3) is Maharashtra.
        assertTrue(Backend.idleUntil(() -> states.getChildCount() == 6));
        tap(states.getChildAt(3));
        assertEquals("Maharashtra", ((EditText) pan.findViewById(R.id.edit_state)).getText().toString());

        TextView status = pan.findViewById(R.id.txt_pan_status);
        tap(pan.findViewById(R.id.card_pan_upload));
        // The status changes only after the upload returns, so the wait is on its text.
        assertTrue(Backend.idleUntil(() -> kyc.getString(R.string.pan_under_review).equals(status.getText().toString())));
        assertFalse(pan.findViewById(R.id.edit_pan_number).isEnabled());
        assertEquals("2", user.get("is_pan_card_verify").getAsString());
        JsonObject card = server.data.getAsJsonObject("profile_kyc").getAsJsonObject("1").getAsJsonObject("pan_card");
        assertEquals("ABCDE1234F", card.get("pan_no").getAsString());
        assertEquals("1990-05-14", card.get("date_of_birth").getAsString());
        assertEquals("Maharashtra", card.get("state").getAsString());
        // The photo arrives whole: a JPEG, as the app compresses it.
        byte[] photo = Base64.getDecoder().decode(server.data.getAsJsonObject("profile_uploads")
                .getAsJsonObject("1/verify_pan_no").get("content").getAsString());
        assertEquals((byte) 0xFF, photo[0]);
        assertEquals((byte) 0xD8, photo[1]);
    }
}

/*
 * Drives the profile screens under Robolectric against the signed-in backend and checks three
 * things: what each screen shows, what reached the server's user record, and what the preferences
 * hold. Each test builds or opens an activity and waits with Backend.idleUntil for loads or
 * replies to arrive. It then compares view texts, TextInputLayout errors, toasts or started
 * intents. openProfile and openDetails wrap the waiting, so a test starts only once data is on
 * screen. The validation tests resolve string and id resources by name at run time, so each
 * expected message is the same resource the screen itself uses.
 */
package com.dalvedor;

import static com.dalvedor.AccountJobsTest.error;
import static com.dalvedor.AccountJobsTest.type;
import static com.dalvedor.Backend.assertScreen;
import static com.dalvedor.Backend.next;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.row;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile jobs: profile, photo, team name, personal details and change password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends Backend.SignedIn {

    /** The profile, once its friends, play history and recent winnings have loaded. */
    static MyProfileActivity openProfile() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its loads have been
        // requested but may not have answered yet.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // All three conditions are needed because friends, play history and recent winnings arrive
        // as separate results. Waiting on only one would let a test read empty fields. assertTrue
        // fails the test when idleUntil returns false.
        assertTrue(Backend.idleUntil(() -> profile.findViewById(R.id.card_friends).getVisibility() == View.VISIBLE
                && !text(profile, R.id.tvMatches).isEmpty()
                && ((RecyclerView) profile.findViewById(R.id.rv_recent_winning)).getAdapter().getItemCount() > 0));
        return profile;
    }

    /**
     * Opens the details screen with the given intent, either an empty one or the one the join gate
     * started. It returns once the name field is filled, which is taken as the sign that the
     * loaded profile has been bound.
     */
    private UpdateProfileActivity openDetails(Intent intent) throws InterruptedException {
        UpdateProfileActivity details = open(UpdateProfileActivity.class, intent);
        assertTrue(Backend.idleUntil(() -> text(details, R.id.edit_name).length() > 0));
        return details;
    }

    @Test
    public void profileShowsDetailsHistoryWinningsAndFriends() throws Exception {
        MyProfileActivity profile = openProfile();

        // The screen is given no input here, so every value checked is one it loaded from the
        // backend.
        assertEquals("Ravi Kumar", text(profile, R.id.txt_name));
        assertEquals("ravi@example.com", text(profile, R.id.txt_email));
        assertEquals("9876543210", text(profile, R.id.txt_phone));
        assertEquals("RaviXI", text(profile, R.id.tv_team_name));
        assertEquals("2", text(profile, R.id.tvMatches));
        assertEquals("5", text(profile, R.id.tvContests));
        assertEquals("1", text(profile, R.id.tvWins));
        RecyclerView winnings = profile.findViewById(R.id.rv_recent_winning);
        assertEquals(1, winnings.getAdapter().getItemCount());
        // Reads the first bound row view, so this relies on the list having been laid out, not
        // only filled by its adapter.
        assertEquals("HYD vs BLR", text(winnings.getChildAt(0), R.id.tv_match_title));
        RecyclerView friends = profile.findViewById(R.id.recycler_view);
        assertEquals(2, friends.getAdapter().getItemCount());

        // Taps are checked one at a time, because started intents are read back in the order they
        // were started.
        tap(profile.findViewById(R.id.rl_friends));
        assertScreen(InvitedFriendListActivity.class, next(profile));
        tap(profile.findViewById(R.id.tv_personal_detail));
        assertScreen(UpdateProfileActivity.class, next(profile));
        tap(profile.findViewById(R.id.card_invited_friends));
        // The invited-friends card passes the joined count in the JOINED extra. The default of 0
        // makes a missing extra fail against the expected 2, which is the same count the friends
        // list showed.
        assertEquals(2, shadowOf(profile).getNextStartedActivity().getIntExtra("JOINED", 0));
    }

    @Test
    public void profilePhotoFromTheCropperIsUploaded() throws Exception {
        MyProfileActivity profile = openProfile();

        // KycJobsTest.pickImage plays the picker and cropper for the camera icon. The upload then
        // runs in the background, which is why the test waits for the toast.
        KycJobsTest.pickImage(profile, profile.findViewById(R.id.img_cam));

        assertTrue(Backend.idleUntil(() -> "Profile photo updated".equals(ShadowToast.getTextOfLatestToast())));
        // The server keeps the photo under a generated name starting with 1_upload_, and the
        // stored URL must end with that same name, so server and preferences agree.
        String stored = user.get("user_image_url").getAsString();
        assertTrue(stored.startsWith("1_upload_"));
        assertTrue(prefs.getUserImageUrl().endsWith("/" + stored));
        // profile_uploads records each upload under its request key. A size above zero shows that
        // image bytes reached the server, not just a file name.
        assertTrue(server.data.getAsJsonObject("profile_uploads").getAsJsonObject("1/update_profile_image").get("size").getAsInt() > 0);
    }

    @Test
    public void profileTeamNameIsSetOnceWithItsRules() throws Exception {
        // The once-only flag is reset on both the server record and the preferences, so the edit
        // icon shows and the dialog opens.
        user.addProperty("team_name_updated", "0");
        prefs.setTeamNameUpdated("0");
        MyProfileActivity profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_edit_team).getVisibility());

        tap(profile.findViewById(R.id.ll_team_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_team_name);
        TextInputLayout layout = dialog.findViewById(R.id.til_teamName);
        // Each pair is an input and the name of the error string it must raise: blank, too short,
        // too long, and containing an underscore. "Ravi1" has 5 characters and "RaviKumarXI12" has
        // 13, while the accepted "RaviStars11" has 11. So 5 and 13 fail and 11 passes.
        String[][] rules = {{"  ", "please_enter_team_name"}, {"Ravi1", "min_character_allowed"},
                {"RaviKumarXI12", "max_character_allowed"}, {"Ravi_XI1", "special_characters_not_allowed"}};
        for (String[] rule : rules) {
            name.setText(rule[0]);
            tap(dialog.findViewById(R.id.card_save_team_name));
            // getIdentifier returns 0 for a misspelt name, and getString(0) then throws, which
            // fails the test instead of comparing against nothing.
            int id = profile.getResources().getIdentifier(rule[1], "string", profile.getPackageName());
            // The input is used as the assertion message, so a failure names the rule that broke.
            assertEquals(rule[0], profile.getString(id), String.valueOf(layout.getError()));
        }
        // No rejected name may close the dialog; it must stay open for the next attempt.
        assertTrue(dialog.isShowing());

        name.setText("RaviStars11");
        tap(dialog.findViewById(R.id.card_save_team_name));
        // A valid name closes the dialog at once, before the server answers. The team name text
        // changes only after the reply, hence the wait that follows.
        assertFalse(dialog.isShowing());
        assertTrue(Backend.idleUntil(() -> "RaviStars11".equals(text(profile, R.id.tv_team_name))));
        assertEquals("RaviStars11", user.get("user_team_name").getAsString());
        assertEquals("RaviStars11", prefs.getTeamName());
        assertTrue(prefs.isTeamNameUpdated());
        assertEquals(View.GONE, profile.findViewById(R.id.img_edit_team).getVisibility());

        // Once set, the name can't be opened for editing again, here or on a later visit.
        ShadowDialog.reset();
        // openProfile builds a fresh activity, so the lock must come from the stored flag and not
        // from the earlier screen. The reset above makes the null check see only dialogs opened by
        // this tap.
        tap(openProfile().findViewById(R.id.ll_team_name));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void personalDetailsLoadAndSave() throws Exception {
        // An empty intent opens the screen as it is reached from the profile, not from the join
        // gate.
        UpdateProfileActivity details = openDetails(new Intent());
        assertEquals("1990-05-14", text(details, R.id.edit_dob));
        assertEquals("Maharashtra", text(details, R.id.edit_state));
        assertEquals("Pune", text(details, R.id.edit_city));
        assertTrue(((RadioButton) details.findViewById(R.id.radioMale)).isChecked());
        // A verified e-mail and phone can't be changed here.
        assertFalse(details.findViewById(R.id.edit_email).isEnabled());
        assertFalse(details.findViewById(R.id.edit_phone).isEnabled());

        type(details, R.id.edit_name, "Ravi K Sharma");
        type(details, R.id.edit_city, "Kochi");
        tap(details.findViewById(R.id.radioFemale));
        tap(details.findViewById(R.id.edit_state));
        // The state picker is an alert dialog whose whole view is a RecyclerView. Its rows are
        // filled in the background and must reach exactly six.
        RecyclerView states = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(Backend.idleUntil(() -> states.getChildCount() == 6));
        // Picking row 2 fills the state field at once, with no server round trip, before the save
        // is tapped.
        tap(states.getChildAt(2));
        assertEquals("Kerala", text(details, R.id.edit_state));
        tap(details.findViewById(R.id.card_update_profile));

        assertTrue(Backend.idleUntil(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Ravi K Sharma", user.get("user_name").getAsString());
        assertEquals("Kochi", user.get("city").getAsString());
        assertEquals("Kerala", user.get("state").getAsString());
        assertEquals("Female", user.get("gender").getAsString());
        assertEquals("Ravi K Sharma", prefs.getUserName());
        assertEquals("Kerala", prefs.getUserState());
        // Unlike a save from the join gate, a save from the profile leaves the screen open.
        assertFalse(details.isFinishing());
    }

    @Test
    public void personalDetailsChecksEachField() throws Exception {
        // With the e-mail unverified, the e-mail field stays editable, which the e-mail steps
        // below need.
        user.addProperty("is_email_verify", "0");
        UpdateProfileActivity details = openDetails(new Intent());
        View screen = details.getWindow().getDecorView();
        // Each step repairs the field the previous step broke before breaking the next one. Only
        // one field is invalid at each save, so its own layout's error is the one checked.
        type(details, R.id.edit_name, " ");
        tap(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_name), error(screen, R.id.tl_name));
        type(details, R.id.edit_name, "Ravi Kumar");
        type(details, R.id.edit_email, "");
        tap(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_email), error(screen, R.id.tl_email));
        type(details, R.id.edit_email, "ravi@example");
        tap(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_valid_email), error(screen, R.id.tl_email));
        type(details, R.id.edit_email, "ravi@example.com");
        // "0000-00-00" counts as no date of birth. It is the same value the join-gate test uses to
        // mark a missing one.
        type(details, R.id.edit_dob, "0000-00-00");
        tap(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_dob), error(screen, R.id.tl_dob));
        type(details, R.id.edit_dob, "1990-05-14");
        // "State" is treated as no state chosen.
        type(details, R.id.edit_state, "State");
        tap(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_state), error(screen, R.id.tl_state));

        // An e-mail address of another account is refused by the server.
        type(details, R.id.edit_state, "Kerala");
        // Kerala is restored first so every field passes the screen's own checks, and the request
        // reaches the server.
        type(details, R.id.edit_email, "anil@example.com");
        tap(details.findViewById(R.id.card_update_profile));
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("This e-mail address belongs to another account", ShadowToast.getTextOfLatestToast());
        // The refused save changes nothing on the server, not even the state typed before it.
        assertEquals("Maharashtra", user.get("state").getAsString());
    }

    @Test
    public void personalDetailsFromTheJoinGateReturnOkAndTheJoinGoesOn() throws Exception {
        // A date of birth of 0000-00-00 on both the server and the preferences is what sends the
        // join through the details gate.
        user.addProperty("date_of_birth", "0000-00-00");
        prefs.setUserDob("0000-00-00");
        ContestsActivity contests = ContestJobsTest.contests(server, "101");
        tap(row(contests.findViewById(R.id.recycler_view), 0).findViewById(R.id.txt_join));
        // The gate is started for a result, so the contests screen can carry on with the join when
        // it returns.
        ShadowActivity.IntentForResult gate = shadowOf(contests).getNextStartedActivityForResult();
        assertEquals(UpdateProfileActivity.class.getName(), gate.intent.getComponent().getClassName());

        UpdateProfileActivity details = openDetails(gate.intent);
        // card_dob_empty is visible because the profile has no date of birth yet.
        assertEquals(View.VISIBLE, details.findViewById(R.id.card_dob_empty).getVisibility());
        type(details, R.id.edit_dob, "1990-05-14");
        tap(details.findViewById(R.id.card_update_profile));
        // With a date filled in, a save from the gate finishes the screen with RESULT_OK instead
        // of staying open as it does from the profile.
        assertTrue(Backend.idleUntil(details::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("1990-05-14", user.get("date_of_birth").getAsString());

        // Robolectric does not pass results between activities by itself. The gate's result code
        // and intent are handed back by hand, matched to the gate's own intent.
        shadowOf(contests).receiveResult(gate.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        ShadowActivity.IntentForResult join = shadowOf(contests).getNextStartedActivityForResult();
        // Once the gate returns OK, the join goes on to team creation, started for a result with
        // request code 101.
        assertEquals(101, join.requestCode);
        assertEquals(CreateTeamActivity.class.getName(), join.intent.getComponent().getClassName());
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() throws Exception {
        // secret123 is the signed-in user's current password, and the new and confirm fields
        // match.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.edit_old_password, "secret123");
        type(change, R.id.edit_new_password, "newSecret9");
        type(change, R.id.edit_confirm_password, "newSecret9");
        tap(change.findViewById(R.id.card_change_password));
        assertTrue(Backend.idleUntil(change::isFinishing));
        // The server record holds the new password exactly as typed.
        assertEquals("newSecret9", user.get("password").getAsString());

        // A fresh login screen with the e-mail in the EMAIL extra asks only for the password.
        PasswordActivity login = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("EMAIL", "ravi@example.com")).setup().get();
        // The old password must now be refused with the server's message and must start no screen.
        type(login, R.id.edt_password, "secret123");
        tap(login.findViewById(R.id.btn_submit));
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.edt_password, "newSecret9");
        tap(login.findViewById(R.id.btn_submit));
        // peek leaves the started intent queued, so next(login) can still read it.
        assertTrue(Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertScreen(MainActivity.class, next(login));
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() throws Exception {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View screen = change.getWindow().getDecorView();
        // Each step holds the old, new and confirm values, the id of the layout that must show the
        // error, and the name of the message. The 7-character "short12" is refused, while the
        // 10-character "newSecret9" passes the length check.
        String[][] steps = {
                {"", "", "", "til_old_password", "please_enter_old_password"},
                {"secret123", "", "", "til_new_password", "please_enter_new_password"},
                {"secret123", "short12", "", "til_new_password", "password_should_contain_minimum_character"},
                {"secret123", "newSecret9", "", "til_confirm_password", "please_enter_confirm_password"},
                {"secret123", "newSecret9", "newSecret8", "til_confirm_password", "confirm_password_does_not_match_new_password"}};
        for (String[] step : steps) {
            type(change, R.id.edit_old_password, step[0]);
            type(change, R.id.edit_new_password, step[1]);
            type(change, R.id.edit_confirm_password, step[2]);
            tap(change.findViewById(R.id.card_change_password));
            // Both names are resolved at run time. A misspelt one yields 0, and the lookup with it
            // then fails the test.
            int layout = change.getResources().getIdentifier(step[3], "id", change.getPackageName());
            int message = change.getResources().getIdentifier(step[4], "string", change.getPackageName());
            assertEquals(change.getString(message), error(screen, layout));
        }

        // The new password field still holds newSecret9 from the last step. Only the old password
        // is made wrong, and confirm is set to match, so the request reaches the server.
        type(change, R.id.edit_old_password, "wrongpass");
        type(change, R.id.edit_confirm_password, "newSecret9");
        tap(change.findViewById(R.id.card_change_password));
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Your old password is not correct", ShadowToast.getTextOfLatestToast());
        // A wrong old password keeps the screen open and leaves the stored password unchanged.
        assertFalse(change.isFinishing());
        assertEquals("secret123", user.get("password").getAsString());
    }
}

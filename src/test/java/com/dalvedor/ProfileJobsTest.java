package com.dalvedor;

import static com.dalvedor.KycJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalvedor.model.vo.Match;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.state.AppPreferences;
import standin.StandInServer;

/** The profile jobs: profile, photo, team name, personal details and change password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private StandInServer server;
    private AppPreferences prefs;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        prefs = Backend.signIn(server);
        user = server.users.get("1");
    }

    @After
    public void tearDown() {
        StandInServer.stopRunning();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getError();
    }

    private static String next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    private MyProfileActivity openProfile() throws InterruptedException {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertTrue(Backend.idleUntil(() -> profile.findViewById(R.id.card_friends).getVisibility() == View.VISIBLE));
        return profile;
    }

    private UpdateProfileActivity openDetails(Intent intent) throws InterruptedException {
        UpdateProfileActivity details = Robolectric.buildActivity(UpdateProfileActivity.class, intent).setup().get();
        assertTrue(Backend.idleUntil(() -> text(details, R.id.edit_name).length() > 0));
        return details;
    }

    private void addJoin(String matchId, String leagueId) {
        JsonObject join = new JsonObject();
        join.addProperty("user_id", "1");
        join.addProperty("match_id", matchId);
        join.addProperty("league_id", leagueId);
        join.addProperty("team_id", "77");
        server.joins.add(join);
    }

    @Test
    public void profileShowsDetailsHistoryWinningsAndFriends() throws Exception {
        addJoin("104", "1");
        addJoin("104", "2");
        addJoin("103", "3");
        MyProfileActivity profile = openProfile();

        assertEquals("Ravi Kumar", text(profile, R.id.txt_name));
        assertEquals("ravi@example.com", text(profile, R.id.txt_email));
        assertEquals("9876543210", text(profile, R.id.txt_phone));
        assertEquals("RaviXI", text(profile, R.id.tv_team_name));
        assertEquals("2", text(profile, R.id.tvMatches));
        assertEquals("3", text(profile, R.id.tvContests));
        assertEquals("1", text(profile, R.id.tvWins));
        RecyclerView winnings = profile.findViewById(R.id.rv_recent_winning);
        assertEquals(1, winnings.getAdapter().getItemCount());
        assertEquals("HYD vs BLR", text(winnings.getChildAt(0), R.id.tv_match_title));
        RecyclerView friends = profile.findViewById(R.id.recycler_view);
        assertEquals(2, friends.getAdapter().getItemCount());

        click(profile.findViewById(R.id.rl_friends));
        assertEquals(InvitedFriendListActivity.class.getName(), next(profile));
        click(profile.findViewById(R.id.tv_personal_detail));
        assertEquals(UpdateProfileActivity.class.getName(), next(profile));
        click(profile.findViewById(R.id.card_invited_friends));
        assertEquals(2, shadowOf(profile).getNextStartedActivity().getIntExtra("JOINED", 0));
    }

    @Test
    public void profilePhotoFromTheCropperIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyProfileActivity profile = openProfile();

        click(profile.findViewById(R.id.img_cam));
        KycJobsTest.pickImage(profile);

        assertTrue(Backend.idleUntil(() -> "Profile photo updated".equals(ShadowToast.getTextOfLatestToast())));
        String stored = user.get("user_image_url").getAsString();
        assertTrue(stored.startsWith("1_upload_"));
        assertTrue(prefs.getUserImageUrl().endsWith("/" + stored));
        assertTrue(server.data.getAsJsonObject("profile_uploads").getAsJsonObject("1/update_profile_image").get("size").getAsInt() > 0);
    }

    @Test
    public void profileTeamNameIsSetOnceWithItsRules() throws Exception {
        user.addProperty("team_name_updated", "0");
        prefs.setTeamNameUpdated("0");
        MyProfileActivity profile = openProfile();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.img_edit_team).getVisibility());

        click(profile.findViewById(R.id.ll_team_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_team_name);
        TextInputLayout layout = dialog.findViewById(R.id.til_teamName);
        String[][] rules = {{"  ", "please_enter_team_name"}, {"Ravi1", "min_character_allowed"},
                {"RaviKumarXI12", "max_character_allowed"}, {"Ravi_XI1", "special_characters_not_allowed"}};
        for (String[] rule : rules) {
            name.setText(rule[0]);
            click(dialog.findViewById(R.id.card_save_team_name));
            int id = profile.getResources().getIdentifier(rule[1], "string", profile.getPackageName());
            assertEquals(rule[0], profile.getString(id), String.valueOf(layout.getError()));
        }
        assertTrue(dialog.isShowing());

        name.setText("RaviStars11");
        click(dialog.findViewById(R.id.card_save_team_name));
        assertFalse(dialog.isShowing());
        assertTrue(Backend.idleUntil(() -> "RaviStars11".equals(text(profile, R.id.tv_team_name))));
        assertEquals("RaviStars11", user.get("user_team_name").getAsString());
        assertEquals("RaviStars11", prefs.getTeamName());
        assertTrue(prefs.isTeamNameUpdated());
        assertEquals(View.GONE, profile.findViewById(R.id.img_edit_team).getVisibility());

        // Once set, the name can't be opened for editing again, here or on a later visit.
        ShadowDialog.reset();
        click(openProfile().findViewById(R.id.ll_team_name));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void personalDetailsLoadAndSave() throws Exception {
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
        click(details.findViewById(R.id.radioFemale));
        click(details.findViewById(R.id.edit_state));
        RecyclerView states = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertTrue(Backend.idleUntil(() -> states.getChildCount() == 6));
        click(states.getChildAt(2));
        assertEquals("Kerala", text(details, R.id.edit_state));
        click(details.findViewById(R.id.card_update_profile));

        assertTrue(Backend.idleUntil(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Ravi K Sharma", user.get("user_name").getAsString());
        assertEquals("Kochi", user.get("city").getAsString());
        assertEquals("Kerala", user.get("state").getAsString());
        assertEquals("Female", user.get("gender").getAsString());
        assertEquals("Ravi K Sharma", prefs.getUserName());
        assertEquals("Kerala", prefs.getUserState());
        assertFalse(details.isFinishing());
    }

    @Test
    public void personalDetailsChecksEachField() throws Exception {
        user.addProperty("is_email_verify", "0");
        UpdateProfileActivity details = openDetails(new Intent());
        type(details, R.id.edit_name, " ");
        click(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_name), String.valueOf(error(details, R.id.tl_name)));
        type(details, R.id.edit_name, "Ravi Kumar");
        type(details, R.id.edit_email, "");
        click(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_email), String.valueOf(error(details, R.id.tl_email)));
        type(details, R.id.edit_email, "ravi@example");
        click(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_valid_email), String.valueOf(error(details, R.id.tl_email)));
        type(details, R.id.edit_email, "ravi@example.com");
        type(details, R.id.edit_dob, "0000-00-00");
        click(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_dob), String.valueOf(error(details, R.id.tl_dob)));
        type(details, R.id.edit_dob, "1990-05-14");
        type(details, R.id.edit_state, "State");
        click(details.findViewById(R.id.card_update_profile));
        assertEquals(details.getString(R.string.enter_state), String.valueOf(error(details, R.id.tl_state)));

        // An e-mail address of another account is refused by the server.
        type(details, R.id.edit_state, "Kerala");
        type(details, R.id.edit_email, "anil@example.com");
        click(details.findViewById(R.id.card_update_profile));
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("This e-mail address belongs to another account", ShadowToast.getTextOfLatestToast());
        assertEquals("Maharashtra", user.get("state").getAsString());
    }

    @Test
    public void personalDetailsFromTheJoinGateReturnOkAndTheJoinGoesOn() throws Exception {
        user.addProperty("date_of_birth", "0000-00-00");
        prefs.setUserDob("0000-00-00");
        Match match = null;
        for (JsonElement m : server.data.getAsJsonArray("matches")) {
            if (m.getAsJsonObject().get("match_id").getAsString().equals("101")) {
                match = new Gson().fromJson(m, Match.class);
            }
        }
        ContestsActivity contests = Robolectric.buildActivity(ContestsActivity.class,
                new Intent().putExtra("CATEGORY_ID", "0").putExtra("MATCH_MODEL", match)).setup().get();
        RecyclerView cards = contests.findViewById(R.id.recycler_view);
        assertTrue(Backend.idleUntil(() -> cards.getChildCount() > 0));
        click(cards.getChildAt(0).findViewById(R.id.txt_join));
        ShadowActivity.IntentForResult gate = shadowOf(contests).getNextStartedActivityForResult();
        assertEquals(UpdateProfileActivity.class.getName(), gate.intent.getComponent().getClassName());

        UpdateProfileActivity details = openDetails(gate.intent);
        assertEquals(View.VISIBLE, details.findViewById(R.id.card_dob_empty).getVisibility());
        type(details, R.id.edit_dob, "1990-05-14");
        click(details.findViewById(R.id.card_update_profile));
        assertTrue(Backend.idleUntil(details::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("1990-05-14", user.get("date_of_birth").getAsString());

        shadowOf(contests).receiveResult(gate.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        ShadowActivity.IntentForResult join = shadowOf(contests).getNextStartedActivityForResult();
        assertEquals(101, join.requestCode);
        assertEquals(CreateTeamActivity.class.getName(), join.intent.getComponent().getClassName());
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() throws Exception {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.edit_old_password, "secret123");
        type(change, R.id.edit_new_password, "newSecret9");
        type(change, R.id.edit_confirm_password, "newSecret9");
        click(change.findViewById(R.id.card_change_password));
        assertTrue(Backend.idleUntil(change::isFinishing));
        assertEquals("newSecret9", user.get("password").getAsString());

        PasswordActivity login = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("EMAIL", "ravi@example.com")).setup().get();
        type(login, R.id.edt_password, "secret123");
        click(login.findViewById(R.id.btn_submit));
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.edt_password, "newSecret9");
        click(login.findViewById(R.id.btn_submit));
        assertTrue(Backend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() throws Exception {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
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
            click(change.findViewById(R.id.card_change_password));
            int layout = change.getResources().getIdentifier(step[3], "id", change.getPackageName());
            int message = change.getResources().getIdentifier(step[4], "string", change.getPackageName());
            assertEquals(change.getString(message), String.valueOf(error(change, layout)));
        }

        type(change, R.id.edit_old_password, "wrongpass");
        type(change, R.id.edit_confirm_password, "newSecret9");
        click(change.findViewById(R.id.card_change_password));
        assertTrue(Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Your old password is not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertEquals("secret123", user.get("password").getAsString());
    }
}

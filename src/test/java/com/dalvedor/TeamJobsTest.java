/*
 * Drives the team jobs end to end through the real activities under Robolectric: picking eleven
 * players on CreateTeamActivity, naming a captain and vice-captain on ChooseCaptainActivity and
 * saving, then editing, cloning, previewing, sharing and importing teams from MyTeamsActivity.
 * Each test builds its state on the screens with TeamKit. It follows the Intent each tap starts by
 * opening it with Backend.open. It checks both the views and the JSON that StandInServer recorded
 * in server.teams. Robolectric does not carry an activity's result back by itself, so results
 * between screens are handed back with receiveResult. The server and prefs fields come from
 * Backend.SignedIn.
 */
package com.dalvedor;

import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.model.vo.Player;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest extends Backend.SignedIn {

    @Test
    public void createTeam_playersByRoleNextOnlyWhenFull() throws Exception {
        // Match 101 lists 6 players on the first tab (WK) and 12 on the second (BAT), so the
        // list's item count follows the tapped role tab.
        CreateTeamActivity screen = TeamKit.createTeam(server, "101");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("WK", text(screen, R.id.txt_cat_1));
        assertEquals(6, list.getAdapter().getItemCount());
        tap(screen.findViewById(R.id.card_cat_2));
        assertEquals("BAT", text(screen, R.id.txt_cat_2));
        assertEquals(12, list.getAdapter().getItemCount());

        // Next stays disabled until eleven are picked. pickFullTeam takes 7 from CHE, which
        // txt_team_2_player counts.
        assertFalse(screen.findViewById(R.id.card_next).isEnabled());
        TeamKit.pickFullTeam(screen);
        assertEquals("11/11", text(screen, R.id.txt_players_selected));
        assertEquals("7", text(screen, R.id.txt_team_2_player));
        assertTrue(screen.findViewById(R.id.card_next).isEnabled());

        tap(screen.findViewById(R.id.card_next));
        // The picker hands the eleven on as the PLAYER_LIST parcelable list. Its first entry is
        // MUM Player 1.1, which is also pickFullTeam's first pick.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseCaptainActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<Player> players = next.getParcelableArrayListExtra("PLAYER_LIST");
        assertEquals(11, players.size());
        assertEquals("MUM Player 1.1", players.get(0).getPlayerName());
    }

    @Test
    public void chooseCaptain_oneOfEachThenSaveShowsInMyTeams() throws Exception {
        CreateTeamActivity picker = TeamKit.createTeam(server, "101");
        TeamKit.pickFullTeam(picker);
        ChooseCaptainActivity screen = TeamKit.next(picker);
        View save = screen.findViewById(R.id.card_save_team);
        // Captain and vice-captain must be two different players. Giving MUM Player 4.1 both roles
        // leaves Save disabled, and moving vice-captain to CHE Player 3.1 enables it.
        TeamKit.choose(screen, R.id.radio_captain, "MUM Player 4.1");
        assertFalse(save.isEnabled());
        TeamKit.choose(screen, R.id.radio_vice_captain, "MUM Player 4.1");
        assertFalse(save.isEnabled());
        TeamKit.choose(screen, R.id.radio_vice_captain, "CHE Player 3.1");
        assertTrue(save.isEnabled());

        tap(save);
        // Saving posts the team and finishes the screen. The wait ends once isFinishing is true,
        // and by then server.teams holds the posted JSON.
        Backend.idleUntil(screen::isFinishing);
        assertEquals(1, server.teams.size());
        JsonObject team = server.teams.get(0);
        // The joined fields read game 1, match 101, user 1, the name Team1 that TeamKit.createTeam
        // passes in, and an is_safe_play equal to the selected game type in prefs.
        assertEquals("1|101|1|Team1|" + prefs.getSelectedGameType(), String.join("|", team.get("game_id").getAsString(),
                team.get("match_id").getAsString(), team.get("user_id").getAsString(),
                team.get("team_name").getAsString(), team.get("is_safe_play").getAsString()));
        // Per-role counts of pickFullTeam's team are 1 in role 1, 4 in role 2 (CHE 2.1 to 2.3 and
        // MUM 2.1), 1 in role 3, 5 in role 4 and none in role 5.
        assertEquals("1 4 1 5 0", team.get("no_role1").getAsString() + " " + team.get("no_role2").getAsString() + " "
                + team.get("no_role3").getAsString() + " " + team.get("no_role4").getAsString() + " "
                + team.get("no_role5").getAsString());
        assertEquals("MUM Player 4.1", team.get("captain_name").getAsString());
        assertEquals("CHE Player 3.1", team.get("vice_captain_name").getAsString());
        assertEquals(11, team.getAsJsonArray("players").size());
        // Player ids read match-side-role-number: 101-1-4-1 is MUM Player 4.1 and 101-2-3-1 is CHE
        // Player 3.1. So exactly one player carries each flag as "1" and all others carry "0".
        for (JsonElement p : team.getAsJsonArray("players")) {
            String id = p.getAsJsonObject().get("player_id").getAsString();
            assertEquals(id.equals("101-1-4-1") ? "1" : "0", p.getAsJsonObject().get("is_captain").getAsString());
            assertEquals(id.equals("101-2-3-1") ? "1" : "0", p.getAsJsonObject().get("is_vice_captain").getAsString());
        }
        // The captain screen returns RESULT_OK with the saved team's team_id as the TEAM_ID extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(team.get("team_id").getAsString(), shadowOf(screen).getResultIntent().getStringExtra("TEAM_ID"));

        // A freshly opened MyTeamsActivity must list Team1, with its captain on the row.
        // TeamKit.row throws AssertionError if the row is missing.
        MyTeamsActivity myTeams = TeamKit.myTeams(server, "101");
        View row = TeamKit.row(myTeams, R.id.recycler_view, R.id.txtTeamName, "Team1");
        assertEquals("MUM Player 4.1", text(row, R.id.txtCaptain));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void chooseCaptain_firstTimeGuestGetsTheGuide() throws Exception {
        // Logging out makes the user a guest for the first-time guide. The lookup goes through the
        // window's decor view because the guide is not part of the activity's content layout.
        prefs.setLoggedIn(false);
        CreateTeamActivity picker = TeamKit.createTeam(server, "101");
        TeamKit.pickFullTeam(picker);
        ChooseCaptainActivity screen = TeamKit.next(picker);
        // The guide lays its overlay over the screen, its first step on a captain choice.
        View step = screen.getWindow().getDecorView().findViewById(R.id.llStep1);
        assertTrue("the guide shows", step != null && step.isShown());
        // Showing the guide sets the GUIDE_STEP_2_2 flag in prefs.
        assertTrue(prefs.getAppFlag("GUIDE_STEP_2_2"));
    }

    @Test
    public void editAndCloneTeam_fromMyTeams() throws Exception {
        // saveTeam leaves one saved team, Team1, with MUM Player 4.1 as captain, and its team_id
        // is kept to prove the edit updates rather than adds.
        TeamKit.saveTeam(server);
        String teamId = server.teams.get(0).get("team_id").getAsString();
        MyTeamsActivity myTeams = TeamKit.myTeams(server, "101");
        tap(TeamKit.row(myTeams, R.id.recycler_view, R.id.txtTeamName, "Team1").findViewById(R.id.ll_edit));
        Intent edit = shadowOf(myTeams).getNextStartedActivity();
        // The edit Intent reopens the picker with all eleven already chosen.
        CreateTeamActivity picker = open(CreateTeamActivity.class, edit, R.id.recycler_view);
        assertEquals("11/11", text(picker, R.id.txt_players_selected));
        // On the role 4 tab, CHE Player 4.3 is already picked, so tapping it removes it, and
        // tapping CHE Player 4.4 adds it. The team stays at 11 and CHE stays at 7.
        TeamKit.pick(picker, "CHE", 4, 3, 4);
        ChooseCaptainActivity captains = TeamKit.next(picker);
        // No captain is chosen again, so the save must keep MUM Player 4.1 and replace the same
        // team_id, leaving one team on the server.
        tap(captains.findViewById(R.id.card_save_team));
        Backend.idleUntil(captains::isFinishing);
        assertEquals(1, server.teams.size());
        assertEquals(teamId, server.teams.get(0).get("team_id").getAsString());
        assertTrue(server.teams.get(0).getAsJsonArray("players").toString().contains("101-2-4-4"));
        assertFalse(server.teams.get(0).getAsJsonArray("players").toString().contains("101-2-4-3"));
        assertEquals("MUM Player 4.1", server.teams.get(0).get("captain_name").getAsString());

        // The edit result is handed back so MyTeamsActivity refreshes before the clone tap. The
        // clone Intent carries CLONE true, and saving it adds a second team named Team2.
        shadowOf(myTeams).receiveResult(edit, Activity.RESULT_OK, shadowOf(captains).getResultIntent());
        tap(TeamKit.row(myTeams, R.id.recycler_view, R.id.txtTeamName, "Team1").findViewById(R.id.rl_team_clone));
        Intent clone = shadowOf(myTeams).getNextStartedActivity();
        assertTrue(clone.getBooleanExtra("CLONE", false));
        CreateTeamActivity clonePicker = open(CreateTeamActivity.class, clone, R.id.recycler_view);
        ChooseCaptainActivity cloneCaptains = TeamKit.next(clonePicker);
        tap(cloneCaptains.findViewById(R.id.card_save_team));
        Backend.idleUntil(cloneCaptains::isFinishing);
        assertEquals(2, server.teams.size());
        assertEquals("Team2", server.teams.get(1).get("team_name").getAsString());
        // Sets compare the two player arrays regardless of order. Each element is a whole JSON
        // object, so the clone must match the edited team's players including the captain flags.
        Set<JsonElement> edited = new HashSet<>();
        Set<JsonElement> cloned = new HashSet<>();
        server.teams.get(0).getAsJsonArray("players").forEach(edited::add);
        server.teams.get(1).getAsJsonArray("players").forEach(cloned::add);
        assertEquals(edited, cloned);
    }

    @Test
    public void myTeams_createHiddenAtMaxAndTeamOpensPreview() throws Exception {
        TeamKit.saveTeam(server);
        MyTeamsActivity myTeams = TeamKit.myTeams(server, "101");
        // With one team saved, create shows under the default cap. After setMaxTeam(1), a newly
        // opened screen hides both create and the row's clone button.
        assertEquals(View.VISIBLE, myTeams.findViewById(R.id.ll_create_team).getVisibility());
        prefs.setMaxTeam(1);
        myTeams = TeamKit.myTeams(server, "101");
        assertEquals(View.GONE, myTeams.findViewById(R.id.ll_create_team).getVisibility());

        View row = TeamKit.row(myTeams, R.id.recycler_view, R.id.txtTeamName, "Team1");
        assertEquals(View.GONE, row.findViewById(R.id.rl_team_clone).getVisibility());
        tap(row.findViewById(R.id.rl_preview));
        Intent preview = shadowOf(myTeams).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        PreviewActivity screen = open(PreviewActivity.class, preview);
        // The preview fills its role sections after loading, so the test waits for children. Role
        // 4 holds MUM 4.1, 4.2 and CHE 4.1 to 4.3, five in all, and the first is marked C for
        // captain MUM Player 4.1.
        LinearLayout bowlers = screen.findViewById(R.id.ll_preview_cat4);
        Backend.idleUntil(() -> bowlers.getChildCount() > 0);
        assertEquals(5, bowlers.getChildCount());
        assertEquals("BOWLERS", text(screen, R.id.txt_preview_cat4));
        assertEquals("C", text(bowlers.getChildAt(0), R.id.txt_position));
        // 88.5 is the credit total of pickFullTeam's team.
        assertEquals("Total points : 88.5 Cr", text(screen, R.id.txt_total_points));
    }

    @Test
    public void shareTeam_linkAndCodeThenImportByCode() throws Exception {
        TeamKit.saveTeam(server);
        // The invite code is read from the saved team's JSON on the server.
        String code = server.teams.get(0).get("team_invite_code").getAsString();
        MyTeamsActivity myTeams = TeamKit.myTeams(server, "101");
        View share = TeamKit.row(myTeams, R.id.recycler_view, R.id.txtTeamName, "Team1").findViewById(R.id.ll_share);
        tap(share);
        // The share dialog's copy action puts only the code on the clipboard.
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) myTeams.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Each tap on share opens a new dialog, so the latest dialog is fetched again for the
        // share action. That action starts a chooser whose wrapped ACTION_SEND text ends with the
        // share link plus the code.
        tap(share);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_share));
        Intent chooser = shadowOf(myTeams).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://share.example/team?" + code));

        // Adding with an empty code is refused with the enter_share_code toast. With the code
        // filled in, the list grows to two rows and the import is named Team2.
        tap(myTeams.findViewById(R.id.ll_add_shared));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.card_add_team));
        assertEquals(myTeams.getString(R.string.enter_share_code), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_share_code)).setText(code);
        tap(dialog.findViewById(R.id.card_add_team));
        RecyclerView list = myTeams.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, server.teams.size());
        TeamKit.row(myTeams, R.id.recycler_view, R.id.txtTeamName, "Team2");
    }

    @Test
    public void shareLink_opensMyTeamsWithTheCode() throws Exception {
        TeamKit.saveTeam(server);
        String code = server.teams.get(0).get("team_invite_code").getAsString();
        // A browsable VIEW Intent for the share link must resolve through the manifest to
        // MyTeamsActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/team?" + code))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MyTeamsActivity.class.getName(), target.activityInfo.name);

        // Opening MyTeamsActivity with the link shows the import dialog with the code from the
        // link's query already filled in.
        open(MyTeamsActivity.class, link);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(code, ((EditText) dialog.findViewById(R.id.edt_share_code)).getText().toString());
        tap(dialog.findViewById(R.id.card_add_team));
        // Adding imports the shared team as the second one, named Team2.
        Backend.idleUntil(() -> server.teams.size() == 2);
        assertEquals("Team2", server.teams.get(1).get("team_name").getAsString());
    }

    @Test
    public void playerInfo_showsDetailsAndAddsThenRemoves() throws Exception {
        // saveTeam runs first, so the only saved team includes MUM Player 1.1, and the wait on a
        // 100% selected-by figure relies on that.
        TeamKit.saveTeam(server);
        CreateTeamActivity picker = TeamKit.createTeam(server, "101");
        // The loop makes two passes over the same row. The first offers Add and the second, after
        // the player is picked, offers Remove. Each result fed back to the picker moves the count
        // from 0/11 to 1/11 and back.
        for (String label : new String[]{"Add to my team", "Remove from my team"}) {
            tap(TeamKit.row(picker, R.id.recycler_view, R.id.txt_name, "MUM Player 1.1").findViewById(R.id.img_player));
            Intent toInfo = shadowOf(picker).getNextStartedActivity();
            PlayerInfoActivity info = open(PlayerInfoActivity.class, toInfo);
            Backend.idleUntil(() -> text(info, R.id.txtSelectedBy).equals("100%"));
            assertEquals("9.0", text(info, R.id.txt_credit));
            assertEquals("WK", text(info, R.id.tv_player_type));
            assertEquals("Right-hand bat", text(info, R.id.txt_player_bat_type));
            assertEquals(label, text(info, R.id.tv_add_remove));
            // The add/remove button finishes the info screen with a result, and that result is
            // delivered to the picker by hand.
            tap(info.findViewById(R.id.card_add_remove));
            assertTrue(info.isFinishing());
            shadowOf(picker).receiveResult(toInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
            assertEquals(label.startsWith("Add") ? "1/11" : "0/11", text(picker, R.id.txt_players_selected));
        }
    }
}

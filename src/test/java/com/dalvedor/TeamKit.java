/*
 * Walks the team screens the way a user does: opens the picker or My Teams for a match, finds a
 * list row by its text, taps role tabs and players, moves on to the captain screen and saves.
 * pickFullTeam and saveTeam are built from pick, row and next, so tests can start from a saved
 * Team1 with a known captain and vice-captain. Each screen is opened with Backend.open, from an
 * Intent built here or from the one the previous screen started.
 */
package com.dalvedor;

import static com.dalvedor.Backend.match;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import standin.StandInServer;

/** Test helpers for the team screens: the team picker, its rows and the captain screen. */
final class TeamKit {
    private TeamKit() {
    }

    /** The team picker for a match, its players loaded. */
    static CreateTeamActivity createTeam(StandInServer server, String matchId) throws Exception {
        // The match model comes from Backend.match for the server's match, and the name is fixed
        // at Team1, which later assertions expect.
        return open(CreateTeamActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, matchId))
                .putExtra("TEAM_NAME", "Team1"), R.id.recycler_view);
    }

    /** My teams for a match, its list loaded. */
    static MyTeamsActivity myTeams(StandInServer server, String matchId) throws Exception {
        return open(MyTeamsActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, matchId)),
                R.id.recycler_view);
    }

    /** The row of the list that shows this text in its view textId (the list laid out tall enough for all). */
    static View row(BaseActivity activity, int listId, int textId, String text) {
        RecyclerView list = activity.findViewById(listId);
        // Idling the main looper first runs pending adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
        list.requestLayout();
        // A RecyclerView only binds views for rows inside its height. Measuring and laying it out
        // at exactly 720 by 40000 pixels gives every item a child view to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        // Children are scanned in order and the first whose textId view matches wins. If none
        // match, the test fails with AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, textId).equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Taps, on the team picker, the role tab (1..5) and then the players named side + " Player "
     * + role + "." + n for each n; the seed names players so.
     */
    static void pick(CreateTeamActivity activity, String side, int role, int... numbers) {
        // Roles 1 to 5 index card_cat_1 to card_cat_5, so a role outside that range throws
        // ArrayIndexOutOfBoundsException. Tapping an already picked player removes it, so pick
        // also unpicks.
        tap(activity.findViewById(new int[]{R.id.card_cat_1, R.id.card_cat_2, R.id.card_cat_3, R.id.card_cat_4,
                R.id.card_cat_5}[role - 1]));
        for (int n : numbers) {
            tap(row(activity, R.id.recycler_view, R.id.txt_name, side + " Player " + role + "." + n));
        }
    }

    /** A full cricket team for match 101 (MUM 4, CHE 7; 88.5 credits), picked on the screen. */
    static void pickFullTeam(CreateTeamActivity activity) {
        // The picks add up to 1 + 3 + 1 + 1 + 3 + 2 = 11, with role counts 1, 4, 1, 5 and 0.
        pick(activity, "MUM", 1, 1);
        pick(activity, "CHE", 2, 1, 2, 3);
        pick(activity, "MUM", 2, 1);
        pick(activity, "CHE", 3, 1);
        pick(activity, "CHE", 4, 1, 2, 3);
        pick(activity, "MUM", 4, 1, 2);
    }

    /** The captain screen the team picker's Next starts, with what the picker handed on. */
    static ChooseCaptainActivity next(CreateTeamActivity picker) throws Exception {
        tap(picker.findViewById(R.id.card_next));
        // The started Intent carries the picker's PLAYER_LIST to the captain screen.
        return open(ChooseCaptainActivity.class, shadowOf(picker).getNextStartedActivity(), R.id.recycler_view);
    }

    /** Taps, on the captain screen, the radio button (captain or vice-captain) of the named player. */
    static void choose(ChooseCaptainActivity screen, int radioId, String name) {
        tap(row(screen, R.id.recycler_view, R.id.txt_name, name).findViewById(radioId));
    }

    /**
     * Makes user 1's first team for match 101 on the screens: the full team, MUM Player 4.1
     * captain and CHE Player 3.1 vice-captain, saved.
     */
    static void saveTeam(StandInServer server) throws Exception {
        CreateTeamActivity picker = createTeam(server, "101");
        pickFullTeam(picker);
        ChooseCaptainActivity captains = next(picker);
        choose(captains, R.id.radio_captain, "MUM Player 4.1");
        choose(captains, R.id.radio_vice_captain, "CHE Player 3.1");
        // The team count is taken before the tap. The wait then needs both a new team on the
        // server and the captain screen finishing.
        int before = server.teams.size();
        tap(captains.findViewById(R.id.card_save_team));
        Backend.idleUntil(() -> server.teams.size() > before && captains.isFinishing());
    }
}

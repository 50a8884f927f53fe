/*
 * Checks the team picker's refusals and their snackbar texts for cricket match 101: the per-role
 * maximum and minimums, the seven-per-side cap, the 100-credit budget and the eleven-player limit.
 * It also checks that removing always works. A table-driven test switches the sport in prefs and
 * checks each game's first tab label, number of visible role tabs and team size, plus kabaddi's
 * five-per-side cap.
 */
package com.dalvedor;

import static com.dalvedor.Backend.snackbar;
import static com.dalvedor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team picker's rules (cricket, match 101: MUM and CHE) and each sport's team shape. */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest extends Backend.SignedIn {

    @Test
    public void createTeam_roleMaxMinimumsSideCapAndRemoving() throws Exception {
        CreateTeamActivity screen = TeamKit.createTeam(server, "101");
        // Four keepers go in (CHE 1.1 to 1.3 and MUM 1.1), and MUM 1.2, the fifth, is refused.
        TeamKit.pick(screen, "CHE", 1, 1, 2, 3);
        TeamKit.pick(screen, "MUM", 1, 1, 2);
        assertEquals("Max 4 Wicket-Keepers allowed", snackbar());
        // 5 picked: the 6 open places are all needed for 3 batsmen and 3 bowlers.
        TeamKit.pick(screen, "CHE", 3, 1, 2);
        assertEquals("Pick at least 3 Batsmen", snackbar());
        assertEquals("5/11", text(screen, R.id.txt_players_selected));
        // CHE then has 7: 3 keepers, an all-rounder and 3 batsmen.
        TeamKit.pick(screen, "CHE", 2, 1, 2, 3);
        TeamKit.pick(screen, "CHE", 4, 1);
        // The CHE 4.1 pick is refused, so CHE stays at 7.
        assertEquals("Max 7 Players from one team are allowed", snackbar());
        assertEquals("7", text(screen, R.id.txt_team_2_player));
        // Removing is always allowed, and frees the side's place.
        TeamKit.pick(screen, "CHE", 1, 1);
        TeamKit.pick(screen, "CHE", 4, 1);
        // 8 comes from 5 picks, plus 3 batsmen, minus CHE 1.1, plus CHE 4.1.
        assertEquals("8/11", text(screen, R.id.txt_players_selected));
        assertEquals("7", text(screen, R.id.txt_team_2_player));
    }

    @Test
    public void createTeam_creditsLeftAndFullTeam() throws Exception {
        CreateTeamActivity screen = TeamKit.createTeam(server, "101");
        // These picks make ten players: 5 MUM bowlers, 2 CHE keepers, 1 CHE role-3 player and 2
        // CHE batsmen.
        TeamKit.pick(screen, "MUM", 4, 1, 2, 3, 4, 5);
        TeamKit.pick(screen, "CHE", 1, 1, 2);
        TeamKit.pick(screen, "CHE", 3, 1);
        TeamKit.pick(screen, "CHE", 2, 1, 2);
        // 93 of the 100 credits used: a 7.5 batsman is refused, a 7.0 one just fits.
        TeamKit.pick(screen, "CHE", 2, 3);
        assertEquals("Only 7.0 Available", snackbar());
        assertFalse(screen.findViewById(R.id.card_next).isEnabled());
        // MUM Player 2.1 fits the remaining 7.0 credits and makes eleven, using exactly 100.
        TeamKit.pick(screen, "MUM", 2, 1);
        assertEquals("11/11", text(screen, R.id.txt_players_selected));
        assertTrue(screen.findViewById(R.id.card_next).isEnabled());
        // A twelfth pick is refused on count. Removing MUM Player 2.1 then drops to ten and
        // disables Next again.
        TeamKit.pick(screen, "MUM", 3, 1);
        assertEquals("Max 11 Allowed", snackbar());
        TeamKit.pick(screen, "MUM", 2, 1);
        assertFalse(screen.findViewById(R.id.card_next).isEnabled());
    }

    @Test
    public void sportRules_rolesTeamSizeAndSideCapPerGame() throws Exception {
        // Each row holds the game id, match id, first tab label, number of visible tabs and team
        // size. Game 2 shows 4 tabs and 11 players, game 3 shows 3 and 7, and game 4 shows all 5
        // and 8.
        String[][] games = {{"2", "201", "GK", "4", "11"}, {"3", "301", "DEF", "3", "7"}, {"4", "401", "PG", "5", "8"}};
        int[] tabs = {R.id.rl_cat_1, R.id.rl_cat_2, R.id.rl_cat_3, R.id.rl_cat_4, R.id.rl_cat_5};
        for (String[] game : games) {
            // The sport is chosen in prefs before the screen opens, so the picker reads it at
            // creation.
            prefs.setSelectedGame(game[0]);
            CreateTeamActivity screen = TeamKit.createTeam(server, game[1]);
            assertEquals(game[2], text(screen, R.id.txt_cat_1));
            for (int i = 0; i < 5; i++) {
                assertEquals(game[0] + " tab " + i, i < Integer.parseInt(game[3]),
                        screen.findViewById(tabs[i]).getVisibility() == View.VISIBLE);
            }
            assertEquals("0/" + game[4], text(screen, R.id.txt_players_selected));
        }
        // Kabaddi takes at most 5 from one side: 4 defenders and a raider of PAT, then no more.
        prefs.setSelectedGame("3");
        CreateTeamActivity kabaddi = TeamKit.createTeam(server, "301");
        TeamKit.pick(kabaddi, "PAT", 1, 1, 2, 3, 4);
        TeamKit.pick(kabaddi, "PAT", 3, 1, 2);
        assertEquals("Max 5 Players from one team are allowed", snackbar());
        // Only four defenders and one raider got in, so the count stops at 5 of 7.
        assertEquals("5/7", text(kabaddi, R.id.txt_players_selected));
    }
}

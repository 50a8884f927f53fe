/*
 * Covers the screens for matches past their deadline: CompletedContestsActivity with score and
 * joined contests, the contest leaderboard, player points and the team preview. Matches come from
 * Backend.match(server, id), and seedMatch gives the server's mutable JSON for a match so a test
 * can change what the next load sees. Navigation is followed without a device: a tap records an
 * intent on the screen's shadow, and the test hands that intent to open to build the next screen.
 * Match 104 is completed, 103 live and 101 upcoming in the seeded data.
 */
package com.dalvedor;

import static com.dalvedor.Backend.match;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.row;
import static com.dalvedor.Backend.seedMatch;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.adapter.MatchListAdapter;
import com.dalvedor.model.CompletedContestModel;
import com.dalvedor.model.vo.Match;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Live and completed matches: my contests, scoreboard, leaderboard, player points, team preview. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest extends Backend.SignedIn {

    @Before
    public void playRegular() {
        // Joined contests exist for game type 0; the no-contest test switches to 1 to get the
        // empty case.
        prefs.setSelectedGameType(0);
    }

    private CompletedContestsActivity openMatch(Match match) throws InterruptedException {
        // The match travels as the MATCH_MODEL extra, the same way the app opens this screen.
        CompletedContestsActivity screen = open(CompletedContestsActivity.class, new Intent().putExtra("MATCH_MODEL", match));
        // Waits for both the score and the contest list; the result is not asserted, so a timeout
        // shows up as a failed assertion after it.
        Backend.idleUntil(() -> !text(screen, R.id.txt_team_1_inning_1_run).isEmpty()
                && ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Opens the team preview the intent names and idles until its total shows. */
    private PreviewActivity preview(Intent intent) throws InterruptedException {
        PreviewActivity screen = open(PreviewActivity.class, intent);
        // Either a total or a toast ends the wait, because a preview that cannot load shows only a
        // toast.
        Backend.idleUntil(() -> !text(screen, R.id.txt_total_points).isEmpty() || ShadowToast.getLatestToast() != null);
        return screen;
    }

    @Test
    public void completedMatchShowsMyContestsScoreboardAndOpensAContest() throws Exception {
        CompletedContestsActivity screen = openMatch(match(server, "104"));

        assertEquals(screen.getString(R.string.completed), text(screen, R.id.txt_timer));
        assertEquals("181", text(screen, R.id.txt_team_1_inning_1_run));
        // The wicket count is shown with a leading dash, so the score reads "181-6".
        assertEquals("-6", text(screen, R.id.txt_team_1_inning_1_wicket));
        assertEquals("(20)", text(screen, R.id.txt_team_1_inning_1_over));
        assertEquals("HYD won by 12 runs", text(screen, R.id.txt_match_status));
        assertEquals("1", text(screen, R.id.tv_joined_contest));
        View contest = row(screen.findViewById(R.id.recycler_view), 0);
        assertEquals("#1", text(contest, R.id.txt_rank));
        assertEquals("472.5", text(contest, R.id.txt_points));
        assertEquals("2 Teams", text(contest, R.id.txt_joined_with));
        // The winning line joins the localized label, " : " and the rupee sign with the amount.
        assertEquals(screen.getString(R.string.you_won) + " : \u20b9800", text(contest, R.id.txt_winning_amount));

        tap(contest);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompletedContestDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's contest goes as a parcelable, and its league id identifies which
        // contest the detail screen loads.
        assertEquals("1041", next.<CompletedContestModel.Contest>getParcelableExtra("CONTEST_MODEL").getLeagueId());
    }

    @Test
    public void contestLeaderboardPagesShowsTheWinnersBreakupAndOpensATeam() throws Exception {
        CompletedContestsActivity match = openMatch(match(server, "104"));
        tap(row(match.findViewById(R.id.recycler_view), 0));
        CompletedContestDetailActivity screen = open(CompletedContestDetailActivity.class,
                shadowOf(match).getNextStartedActivity(), R.id.recycler_view);
        RecyclerView board = screen.findViewById(R.id.recycler_view);
        // The first page of the leaderboard holds three entries.
        assertEquals(3, board.getAdapter().getItemCount());
        assertEquals("RaviXI(T1)", text(row(board, 0), R.id.txt_name));
        assertEquals("\u20b9500", text(row(board, 0), R.id.tv_winning_amount));
        assertEquals(View.VISIBLE, row(board, 0).findViewById(R.id.iv_cup).getVisibility());
        assertEquals("MeeraXI(T1)", text(row(board, 2), R.id.txt_name));
        assertEquals("#3", text(row(board, 2), R.id.txt_rank));

        NestedScrollView scroll = screen.findViewById(R.id.scrollView);
        // Robolectric does no real layout, so the scroll view is measured and laid out by hand at
        // 1080×400 before scrolling to the bottom of its content.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 400);
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - 400);
        // What the window does on its next draw after a scroll (Robolectric draws no frames).
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // Reaching the bottom loads the next page, growing the list to five entries.
        Backend.idleUntil(() -> board.getAdapter().getItemCount() == 5);
        assertEquals("Kabir(T1)", text(row(board, 4), R.id.txt_name));
        assertEquals("#5", text(row(board, 4), R.id.txt_rank));

        // The winners link opens a bottom sheet with the prize breakup, one row per rank, each
        // labelled with the rank string and number.
        tap(screen.findViewById(R.id.ll_winners));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        RecyclerView breakup = ShadowDialog.getLatestDialog().findViewById(R.id.recycleWinningBreakup);
        assertEquals(3, breakup.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.rank) + " 2", text(row(breakup, 1), R.id.txt_range));

        // Tapping a leaderboard row opens that entry's team in the preview, with its team id and
        // its displayed name as title.
        tap(row(board, 2));
        Intent team = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("5044", team.getStringExtra("TEAM_ID"));
        assertEquals("MeeraXI(T1)", team.getStringExtra("TITLE"));
    }

    @Test
    public void playerPointsSortBySelectedByNameAndPointsAndShowABreakup() throws Exception {
        // Match 103 is live; its scoreboard card opens the player points list.
        CompletedContestsActivity match = openMatch(match(server, "103"));
        tap(match.findViewById(R.id.card_scoreboard));
        PlayerPointsActivity screen = open(PlayerPointsActivity.class, shadowOf(match).getNextStartedActivity(), R.id.recycler_view);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // First shown by points, the most first.
        assertEquals("PUN Player 3.1", text(row(list, 0), R.id.txt_name));
        assertEquals("74", text(row(list, 0), R.id.txt_points));
        assertEquals("66%", text(row(list, 0), R.id.txt_selected_by));
        // The list has 38 players, so row 37 is the last one.
        assertEquals("4", text(row(list, 37), R.id.txt_points));

        // Each sort header flips its own order on repeated taps: selected-by starts with the most,
        // name starts at A, and points starts with the most.
        tap(screen.findViewById(R.id.ll_sort_selected_by));
        assertEquals("66%", text(row(list, 0), R.id.txt_selected_by));
        assertEquals("0%", text(row(list, 37), R.id.txt_selected_by));
        tap(screen.findViewById(R.id.ll_sort_selected_by));
        assertEquals("0%", text(row(list, 0), R.id.txt_selected_by));
        tap(screen.findViewById(R.id.ll_sort_by_name));
        assertEquals("PUN Player 1.1", text(row(list, 0), R.id.txt_name));
        tap(screen.findViewById(R.id.ll_sort_by_name));
        assertEquals("RAJ Player 4.6", text(row(list, 0), R.id.txt_name));
        tap(screen.findViewById(R.id.ll_sort_points));
        assertEquals("74", text(row(list, 0), R.id.txt_points));
        tap(screen.findViewById(R.id.ll_sort_points));
        assertEquals("4", text(row(list, 0), R.id.txt_points));
        // Restores the most-points order so the tapped first row is the 74-point player.
        tap(screen.findViewById(R.id.ll_sort_points)); // the most points first again

        tap(row(list, 0));
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("PUN Player 3.1", text(sheet, R.id.txtPlayerName));
        RecyclerView events = sheet.findViewById(R.id.recycler_view_bottom_sheet);
        // The breakup has one row per scoring event plus a final Total row whose value equals the
        // player's points.
        assertEquals(4, events.getAdapter().getItemCount());
        assertEquals("Total", text(row(events, 3), R.id.txt_event));
        assertEquals("74", text(row(events, 3), R.id.txt_points));
        // The sheet shows only two of its three team cards for this player.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.cardT1).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.cardT2).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.cardT3).getVisibility());
    }

    @Test
    public void teamPreviewOfUpcomingLiveAndCompletedTeamsAndTheExpertsEleven() throws Exception {
        // Gson's fromJson reads leniently, so unquoted keys and single quotes parse; the team has
        // three players for upcoming match 101, with a captain and a vice-captain.
        JsonObject team = new Gson().fromJson("{team_id: '1', user_id: '1', match_id: '101', team_name: 'Team1', is_safe_play: '0',"
                + " team_invite_code: 'AB12CD34', players: [{player_id: '101-1-1-1', is_captain: '1', is_vice_captain: '0'},"
                + " {player_id: '101-2-2-1', is_captain: '0', is_vice_captain: '1'}, {player_id: '101-1-4-1', is_captain: '0', is_vice_captain: '0'}]}", JsonObject.class);
        server.teams.add(team);
        PreviewActivity upcoming = preview(new Intent().putExtra("MATCH_MODEL", match(server, "101")).putExtra("TEAM_ID", "1"));
        // Before the match starts the preview totals player credits ("Cr") rather than points.
        assertEquals(upcoming.getString(R.string.total_points) + " : 26.5 Cr", text(upcoming, R.id.txt_total_points));

        PreviewActivity live = preview(new Intent().putExtra("MATCH_MODEL", match(server, "103")).putExtra("TEAM_ID", "5031").putExtra("TITLE", "RaviXI(T1)"));
        // For a live match it totals points, and each category row marks the captain with "C" and
        // shows the player's points.
        assertEquals(live.getString(R.string.total_points) + " : 344.0", text(live, R.id.txt_total_points));
        LinearLayout batsmen = live.findViewById(R.id.ll_preview_cat2);
        assertEquals(4, batsmen.getChildCount());
        assertEquals("C", text(batsmen.getChildAt(0), R.id.txt_position));
        assertEquals("114 Pt", text(batsmen.getChildAt(0), R.id.txt_points));

        PreviewActivity completed = preview(new Intent().putExtra("MATCH_MODEL", match(server, "104")).putExtra("TEAM_ID", "5042"));
        assertEquals(completed.getString(R.string.total_points) + " : 412.0", text(completed, R.id.txt_total_points));

        CompletedContestsActivity match = openMatch(match(server, "104"));
        tap(match.findViewById(R.id.btn_guru_ji_team));
        Intent best = shadowOf(match).getNextStartedActivity();
        // The expert team is requested with team id "0" rather than a real team.
        assertEquals("0", best.getStringExtra("TEAM_ID"));
        PreviewActivity expert = preview(best);
        assertEquals("Expert's 11", text(expert, R.id.tvTitle));
        assertEquals(expert.getString(R.string.total_points) + " : 497.5", text(expert, R.id.txt_total_points));
    }

    @Test
    public void matchStatusLabelFollowsTheScoreboard() throws Exception {
        Match live = match(server, "103");
        // Each pair is a server status code and the label the timer shows for it; the screen reads
        // the status on load, so it is reopened for every code while the same Match object is
        // reused.
        String[][] labels = {{"1", "Started"}, {"5", "Starting soon"}, {"3", "Completed"}, {"4", "Canceled"}, {"6", "Waiting for review"}};
        for (String[] label : labels) {
            seedMatch(server, "103").addProperty("status", label[0]);
            CompletedContestsActivity screen = openMatch(live);
            assertEquals(label[1], text(screen, R.id.txt_timer));
        }
    }

    @Test
    public void expertsElevenOnlyForACompletedMatchWithTheBestTeamApproved() throws Exception {
        // The expert button shows only for the completed match with its best team approved.
        assertEquals(View.VISIBLE, openMatch(match(server, "104")).findViewById(R.id.btn_guru_ji_team).getVisibility());
        assertEquals(View.GONE, openMatch(match(server, "103")).findViewById(R.id.btn_guru_ji_team).getVisibility());

        // Withdrawing the approval hides the button, and asking the preview for team "0" directly
        // yields only the not-out-yet toast.
        seedMatch(server, "104").addProperty("is_best_team_approved", "0");
        assertEquals(View.GONE, openMatch(match(server, "104")).findViewById(R.id.btn_guru_ji_team).getVisibility());
        preview(new Intent().putExtra("MATCH_MODEL", match(server, "104")).putExtra("TEAM_ID", "0"));
        assertEquals("The Expert's 11 is not out yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoContestJoinedTheScreenSuggestsUpcomingMatches() throws Exception {
        // With no joined contest under this game type, the list switches to a MatchListAdapter of
        // upcoming matches, of which two are seeded.
        prefs.setSelectedGameType(1);
        CompletedContestsActivity screen = open(CompletedContestsActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, "103")));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> list.getAdapter() instanceof MatchListAdapter && list.getAdapter().getItemCount() > 0);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_no_contest).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.card_joined_contest).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutScoresTheScoreboardShowsTheServerMessageAndOpensNoPlayerPoints() throws Exception {
        // Without live scores for match 103 the screen shows the server's message, hides the
        // scoreboard, and its scoreboard card starts no activity.
        server.data.getAsJsonObject("live_scores").remove("103");
        CompletedContestsActivity screen = open(CompletedContestsActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, "103")));
        Backend.idleUntil(() -> !text(screen, R.id.txt_emergency).isEmpty());

        assertEquals("The scoreboard shows once the match starts", text(screen, R.id.txt_emergency));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_scoreboard).getVisibility());
        tap(screen.findViewById(R.id.card_scoreboard));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

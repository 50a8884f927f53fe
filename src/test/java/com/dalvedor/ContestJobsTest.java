/*
 * Runs the contest screens in Robolectric against the StandInServer with user 1 signed in and
 * regular game type selected. Each test seeds teams and joins straight into the server's lists
 * with addTeam and addJoin. It then opens a screen with the seed match, follows the screens it
 * starts, and checks both what is shown and what the server recorded. pickTeam and joinDialog
 * cover the shared join steps: a MyTeamsActivity result is handed back to the host, then the
 * wallet-deduction dialog is confirmed. Wallet numbers start from the seed's 100 unutilized and 50
 * bonus.
 */
package com.dalvedor;

import static com.dalvedor.Backend.match;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.row;
import static com.dalvedor.Backend.snackbar;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

/** The contest jobs through their screens against the stand-in backend (JOBS.md 11, 15-18, 20). */
@RunWith(RobolectricTestRunner.class)
public class ContestJobsTest extends Backend.SignedIn {

    /**
     * This runs after the SignedIn befores have made prefs user 1's, and selects game type 0 for
     * every test here.
     */
    @Before
    public void playRegular() {
        prefs.setSelectedGameType(0);
    }

    /** A saved team of user 1, as the team jobs leave it. */
    static void addTeam(StandInServer server, String teamId, String matchId, String name) {
        // Written straight into server.teams, so the team exists without going through any team
        // screen.
        JsonObject team = new JsonObject();
        team.addProperty("team_id", teamId);
        team.addProperty("user_id", "1");
        team.addProperty("match_id", matchId);
        team.addProperty("team_name", name);
        team.addProperty("captain_name", "MUM Player 2.1");
        team.addProperty("vice_captain_name", "CHE Player 3.1");
        // Roles 1 to 4 get "3" and role 5 gets "0".
        for (int role = 1; role <= 5; role++) {
            team.addProperty("no_role" + role, role == 5 ? "0" : "3");
        }
        server.teams.add(team);
    }

    /** A join as join_league records it. */
    static void addJoin(StandInServer server, String userId, String matchId, String leagueId, String teamId) {
        // This adds to server.joins directly, so the contest's spots and the user's joined count
        // are as the server would have them after a real join.
        JsonObject join = new JsonObject();
        join.addProperty("user_id", userId);
        join.addProperty("match_id", matchId);
        join.addProperty("league_id", leagueId);
        join.addProperty("team_id", teamId);
        server.joins.add(join);
    }

    /** The joins of the seed's upcoming match 101 (the seed's started matches have joins too). */
    static List<JsonObject> joins(StandInServer server) {
        // Filtering to match 101 keeps the index-based checks (get(0), get(1)) to this test's
        // joins only.
        return server.joins.stream().filter(j -> j.get("match_id").getAsString().equals("101")).collect(Collectors.toList());
    }

    /** The text of view id in each row of the list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads every row through row(), so each one is laid out and bound even if it would be off
        // screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The match's contest list (all categories), loaded. */
    static ContestsActivity contests(StandInServer server, String matchId) throws InterruptedException {
        // Waits for at least one card. Tests that need a full count wait again for it.
        return open(ContestsActivity.class, new Intent()
                .putExtra("MATCH_MODEL", match(server, matchId)).putExtra("CATEGORY_ID", "0"), R.id.recycler_view);
    }

    /** Picks a team on the team screen the host started and hands its answer back to the host. */
    static void pickTeam(Activity host, int row) throws InterruptedException {
        // This takes the pending for-result start and removes it from the queue, so callers that
        // need the intent left in place use peek first.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MyTeamsActivity.class.getName(), pick.intent.getComponent().getClassName());
        MyTeamsActivity myTeams = open(MyTeamsActivity.class, pick.intent);
        RecyclerView teams = myTeams.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> teams.getAdapter() != null);
        // Selecting the row and then tapping join is what makes MyTeamsActivity finish with the
        // chosen team in its result.
        row(teams, row).performClick();
        myTeams.findViewById(R.id.txt_join_contest).performClick();
        Backend.idleUntil(myTeams::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(myTeams).getResultCode());
        // Robolectric does not route results between activities, so MyTeams' result is handed to
        // the host by hand.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(myTeams).getResultIntent());
    }

    /** Waits for the wallet-deduction dialog and returns it. */
    static Dialog joinDialog() throws InterruptedException {
        // Other dialogs, such as the breakup sheet or the wallet peek, may be the latest. Only the
        // one carrying txt_join_contest is taken.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_join_contest) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void browseContestsOfAMatchWithBreakupAndWalletPeek() throws Exception {
        ContestCategoriesActivity categories = open(ContestCategoriesActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, "101")), R.id.recycler_view);
        RecyclerView list = categories.findViewById(R.id.recycler_view);
        // Seven contests exist for match 101 across all categories. The first category, Mega,
        // shows one more beyond the card it lists.
        assertEquals("7", text(categories, R.id.tvTotalContest));
        assertEquals("Mega Contests", text(row(list, 0), R.id.txt_contest_title));
        assertEquals("1 " + categories.getString(R.string.more_contests), text(row(list, 0), R.id.txt_remaining_contest));

        categories.findViewById(R.id.rl_all_contests).performClick();
        Intent all = shadowOf(categories).getNextStartedActivity();
        // The all-contests entry passes category "0", the same value contests() uses.
        assertEquals("0", all.getStringExtra("CATEGORY_ID"));
        ContestsActivity contests = open(ContestsActivity.class, all);
        RecyclerView cards = contests.findViewById(R.id.recycler_view);
        // The wait is for the full count of 7, not just the first row.
        Backend.idleUntil(() -> cards.getAdapter().getItemCount() == 7);
        assertEquals("Mega Contest", text(row(cards, 0), R.id.txt_title));
        assertEquals("₹10,000", text(row(cards, 0), R.id.txt_total_winnings));
        // With no joins seeded, the first contest shows 380 spots left.
        assertEquals("380 Spot left", text(row(cards, 0), R.id.txt_left_spot));

        row(cards, 0).findViewById(R.id.ll_winners).performClick();
        // The winners tap opens a bottom sheet after the breakup is loaded, so the test waits for
        // that dialog type.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        RecyclerView breakup = ShadowDialog.getLatestDialog().findViewById(R.id.recycleWinningBreakup);
        assertEquals(3, breakup.getAdapter().getItemCount());
        assertEquals("₹2,500", text(row(breakup, 0), R.id.txt_price));
        // Rank 1 has its own row at ₹2,500, and the second row groups ranks 2 to 10.
        assertEquals("Rank 2 To 10", text(row(breakup, 1), R.id.txt_range));

        contests.findViewById(R.id.iv_wallet).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTotalBalance) != null);
        Dialog wallet = ShadowDialog.getLatestDialog();
        // ₹400 in total, with ₹250 of it winnings. The rest is the seed's 100 unutilized and 50
        // bonus.
        assertEquals("₹400", text(wallet, R.id.tvTotalBalance));
        assertEquals("₹250", text(wallet, R.id.tvWinning));
        wallet.findViewById(R.id.btn_add_cash).performClick();
        // The peek's add-cash button leads to AddCashActivity from the contest list.
        assertEquals(AddCashActivity.class.getName(), shadowOf(contests).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joinAContestFromTheWallet() throws Exception {
        addTeam(server, "501", "101", "Team1");
        ContestsActivity contests = contests(server, "101");
        RecyclerView cards = contests.findViewById(R.id.recycler_view);
        // The user has a team but no join yet, so the card offers a plain JOIN.
        assertEquals("JOIN", text(row(cards, 0), R.id.txt_join));

        row(cards, 0).findViewById(R.id.txt_join).performClick();
        pickTeam(contests, 0);
        Dialog dialog = joinDialog();
        // Of the ₹49 fee, 10% (4.90) is taken from bonus and the remaining 44.10 from unutilized,
        // with nothing from winnings.
        assertEquals("₹49", text(dialog, R.id.txt_joining_amount));
        assertEquals("-4.90", text(dialog, R.id.txt_bonus_deduction));
        assertEquals("-44.10", text(dialog, R.id.txt_unutilized_deduction));
        assertEquals("-0", text(dialog, R.id.txt_winning_deduction));
        dialog.findViewById(R.id.card_join_contest).performClick();

        // After the join, the card's button turns to JOIN +, offering another entry.
        Backend.idleUntil(() -> text(row(cards, 0), R.id.txt_join).equals("JOIN +"));
        assertEquals("JOIN +", text(row(cards, 0), R.id.txt_join));
        assertEquals(contests.getString(R.string.contest_joined_successfully), snackbar());
        assertEquals("501", joins(server).get(0).get("team_id").getAsString());
        // 50 − 4.90 = 45.1 bonus and 100 − 44.10 = 55.9 unutilized, as the dialog showed.
        assertEquals(45.1, server.wallet("1").get("bonus_amount").getAsDouble(), 0.001);
        assertEquals(55.9, server.wallet("1").get("unutilize_amount").getAsDouble(), 0.001);
        // One transaction is recorded, for the whole fee and not the separate parts.
        assertEquals(49.0, server.transactions.get(0).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void contestDetailShowsTheContestAndPagesTheLeaderboard() throws Exception {
        addTeam(server, "501", "101", "Team1");
        // This seeds the user's join in contest 1011 so that the detail screen opens already
        // joined.
        addJoin(server, "1", "101", "1011", "501");
        ContestsActivity contests = contests(server, "101");
        row(contests.findViewById(R.id.recycler_view), 0).performClick();
        ContestDetailActivity detail = open(ContestDetailActivity.class, shadowOf(contests).getNextStartedActivity());
        RecyclerView board = detail.findViewById(R.id.recycler_view);
        // The leaderboard's first page holds 10 entries.
        Backend.idleUntil(() -> board.getAdapter() != null && board.getAdapter().getItemCount() == 10);
        assertEquals("₹10,000", text(detail, R.id.txt_total_winnings));
        // The seeded join leaves one spot fewer than the 380 on the list, and the button offers
        // another entry.
        assertEquals("379 Spot left", text(detail, R.id.txt_left_spot));
        assertEquals("JOIN +", text(detail, R.id.txt_join));
        assertEquals("RaviXI(T1)", text(row(board, 0), R.id.txt_name));

        NestedScrollView scroll = detail.findViewById(R.id.scrollView);
        // Scrolling to the very bottom is what asks for the next leaderboard page.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // The framework tells scroll listeners on its draw pass, which has no surface here.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        // The second page adds 10 more, and Rival19 ends the combined 20.
        Backend.idleUntil(() -> board.getAdapter().getItemCount() == 20);
        assertEquals(20, board.getAdapter().getItemCount());
        assertEquals("Rival19(T1)", text(row(board, 19), R.id.txt_name));
    }

    @Test
    public void joinSwitchAndViewTeamsFromContestDetail() throws Exception {
        addTeam(server, "501", "101", "Team1");
        addTeam(server, "502", "101", "Team2");
        addTeam(server, "503", "101", "Team3");
        addJoin(server, "1", "101", "1011", "501");
        ContestsActivity contests = contests(server, "101");
        row(contests.findViewById(R.id.recycler_view), 0).performClick();
        ContestDetailActivity detail = open(ContestDetailActivity.class, shadowOf(contests).getNextStartedActivity());
        RecyclerView board = detail.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> board.getAdapter() != null && board.getAdapter().getItemCount() > 0);

        tap(detail.findViewById(R.id.card_join));
        // Row 1 on the team screen is Team2, so the new join is for team 502.
        pickTeam(detail, 1);
        joinDialog().findViewById(R.id.card_join_contest).performClick();
        // Waits until the server holds both joins before reading them by index.
        Backend.idleUntil(() -> joins(server).size() == 2);
        assertEquals("502", joins(server).get(1).get("team_id").getAsString());

        // Tapping the user's own entry before the match starts opens that team's preview.
        row(board, 0).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("501", preview.getStringExtra("TEAM_ID"));
        // The board reloads after the new join. The test waits until it shows the second entry as
        // T2 before tapping row 5.
        Backend.idleUntil(() -> board.getAdapter().getItemCount() == 10 && text(row(board, 1), R.id.txt_name).equals("RaviXI(T2)"));
        // Row 5 is another user's team, which is hidden until the match starts, so only a snackbar
        // appears.
        row(board, 5).performClick();
        assertEquals(detail.getString(R.string.please_wait_match_has_not_started_yet), snackbar());

        row(board, 0).findViewById(R.id.iv_switch_team).performClick();
        // Row 2 is Team3, and the switch moves the first join from 501 to 503.
        pickTeam(detail, 2);
        Backend.idleUntil(() -> joins(server).get(0).get("team_id").getAsString().equals("503"));
        assertEquals("503", joins(server).get(0).get("team_id").getAsString());

        // A switch the server refuses, here because the match has started meanwhile, is no success.
        Backend.seedMatch(server, "101").addProperty("match_start_time", StandInServer.now() - 60);
        // Waits for the board to show the switched team, so the next switch is made from the
        // refreshed row.
        Backend.idleUntil(() -> text(row(board, 0), R.id.txt_name).equals("RaviXI(T3)"));
        row(board, 0).findViewById(R.id.iv_switch_team).performClick();
        // The pick is done by hand rather than with pickTeam, because the screen must not finish
        // with a result here.
        MyTeamsActivity myTeams = open(MyTeamsActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        RecyclerView teams = myTeams.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> teams.getAdapter() != null);
        row(teams, 0).performClick();
        myTeams.findViewById(R.id.txt_join_contest).performClick();
        Backend.idleUntil(() -> "The match has already started".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The match has already started", ShadowToast.getTextOfLatestToast());
        // A refused switch leaves the team screen open, and the join keeps team 503.
        assertFalse(myTeams.isFinishing());
        assertEquals("503", joins(server).get(0).get("team_id").getAsString());
    }

    @Test
    public void joinAContestByInviteCode() throws Exception {
        addTeam(server, "501", "101", "Team1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example/contest?WTA1012"));
        // The manifest routes this link to ContestCodeActivity, which is checked before opening
        // it.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ContestCodeActivity.class.getName(), handler.activityInfo.name);
        ContestCodeActivity code = open(ContestCodeActivity.class, link);
        // The code is taken from the link's query and filled into the field.
        assertEquals("WTA1012", ((EditText) code.findViewById(R.id.edt_invite_code)).getText().toString());
        code.findViewById(R.id.card_join_contest).performClick();
        // peek leaves the start in the queue, so pickTeam can still take it with
        // getNextStartedActivityForResult.
        Backend.idleUntil(() -> shadowOf(code).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(code).peekNextStartedActivityForResult().intent;
        // The server's answer for the code names league 1012 of match 101, and these go to the
        // team picker.
        assertEquals("1012", pick.getStringExtra("LEAGUE_ID"));
        assertEquals("101", pick.getStringExtra("MATCH_ID"));

        pickTeam(code, 0);
        Dialog dialog = joinDialog();
        assertEquals("₹25", text(dialog, R.id.txt_joining_amount));
        dialog.findViewById(R.id.card_join_contest).performClick();
        // The code screen closes once the join succeeds.
        Backend.idleUntil(code::isFinishing);
        assertTrue(code.isFinishing());
        assertEquals("1012", joins(server).get(0).get("league_id").getAsString());
    }

    @Test
    public void createAPrivateContestAndShareItsCode() throws Exception {
        addTeam(server, "501", "101", "Team1");
        ContestCategoriesActivity categories = open(ContestCategoriesActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, "101")), R.id.recycler_view);
        categories.findViewById(R.id.card_create_contest).performClick();
        CreateContestActivity create = open(CreateContestActivity.class, shadowOf(categories).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.edit_contest_name)).setText("Friends");
        ((EditText) create.findViewById(R.id.edit_winning_amount)).setText("100");
        ((EditText) create.findViewById(R.id.edit_contest_size)).setText("5");
        // A winning amount of 100 across 5 spots makes the per-team fee ₹23. Until a breakup is
        // chosen, the button asks for one.
        assertEquals(create.getString(R.string.entry_fee_per_team) + "₹23", text(create, R.id.tv_entry_fee));
        assertEquals(create.getString(R.string.choose_winning_breakup), text(create, R.id.tv_create_contest));

        create.findViewById(R.id.card_create_contest).performClick();
        // The breakup screen is a for-result start. Its answer is handed back below, after the
        // plan is picked.
        ShadowActivity.IntentForResult choose = shadowOf(create).getNextStartedActivityForResult();
        ChooseWinningBreakupActivity plans = open(ChooseWinningBreakupActivity.class, choose.intent);
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(4, list.getAdapter().getItemCount());
        // The third plan has 3 winners, which the created league records.
        row(list, 2).performClick();
        plans.findViewById(R.id.card_create_contest).performClick();
        shadowOf(create).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(plans).getResultIntent());

        // A team is picked only after the breakup, and the join dialog then charges the ₹23 fee.
        pickTeam(create, 0);
        Dialog dialog = joinDialog();
        assertEquals("₹23", text(dialog, R.id.txt_joining_amount));
        dialog.findViewById(R.id.card_join_contest).performClick();
        Backend.idleUntil(create::isFinishing);
        // The created contest is the last entry the server appended to contest_leagues.
        JsonObject created = server.data.getAsJsonArray("contest_leagues").get(server.data.getAsJsonArray("contest_leagues").size() - 1).getAsJsonObject();
        assertEquals("3", created.get("league_no_of_winners").getAsString());
        assertEquals("Friends", created.get("league_title").getAsString());
        assertEquals(created.get("league_id").getAsString(), joins(server).get(0).get("league_id").getAsString());
        // 100 − 23 = 77: the whole fee comes from unutilized.
        assertEquals(77.0, server.wallet("1").get("unutilize_amount").getAsDouble(), 0.001);

        // After the contest is created and joined, the next started screen is the invite screen,
        // with the new code.
        InviteForContestActivity invite = open(InviteForContestActivity.class, shadowOf(create).getNextStartedActivity());
        String code = created.get("invite_code").getAsString();
        assertEquals(code, text(invite, R.id.txt_invitation_code));
        invite.findViewById(R.id.card_invite).performClick();
        // The share tap starts a chooser, and the text to share sits in the wrapped EXTRA_INTENT.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        // A long press copies the invite link, built from the same code, to the clipboard.
        invite.findViewById(R.id.txt_invite_url).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://invite.example/contest?" + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinedContestsOfAMatch() throws Exception {
        addTeam(server, "501", "101", "Team1");
        addJoin(server, "1", "101", "1011", "501");
        addJoin(server, "1", "101", "1015", "501");
        ContestCategoriesActivity categories = open(ContestCategoriesActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, "101")), R.id.recycler_view);
        // Both seeded joins count, though they use the same team.
        assertEquals("2", text(categories, R.id.txt_joined_contest));
        categories.findViewById(R.id.ll_joined_contest).performClick();

        JoinedContestActivity joined = open(JoinedContestActivity.class, shadowOf(categories).getNextStartedActivity());
        RecyclerView list = joined.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Contests come in the order of the joins seeded above.
        assertEquals(List.of("Mega Contest", "Head to Head"), column(list, R.id.txt_title));
        // The joined list shows no join button on its rows.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.txt_join).getVisibility());
    }
}

/*
 * Drives the contest screens against the test server as signed-in user "1" and checks the rules
 * behind them: the labels each card shows, the sort headers, the checks that run before a join,
 * paying from the wallet, free contests and free entries, invite codes, and creating a private
 * contest. Each test seeds the server with `addTeam` and `addJoin`, opens a screen through the
 * shared `Backend` helpers, and then taps views or feeds back activity results. Seeding that a
 * screen must see is done before the screen opens. Seeding done afterwards only reaches the
 * server, as in the full-contest test. A test that waits on a server answer loops in
 * `Backend.idleUntil` before it asserts.
 */
package com.dalvedor;

import static com.dalvedor.Backend.match;
import static com.dalvedor.Backend.open;
import static com.dalvedor.Backend.row;
import static com.dalvedor.Backend.seedMatch;
import static com.dalvedor.Backend.snackbar;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static com.dalvedor.ContestJobsTest.addJoin;
import static com.dalvedor.ContestJobsTest.addTeam;
import static com.dalvedor.ContestJobsTest.column;
import static com.dalvedor.ContestJobsTest.contests;
import static com.dalvedor.ContestJobsTest.joinDialog;
import static com.dalvedor.ContestJobsTest.joins;
import static com.dalvedor.ContestJobsTest.pickTeam;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/** The rules the contest jobs rest on: card labels, sorting, the join gate, wallet, invite codes, private contests. */
@RunWith(RobolectricTestRunner.class)
public class ContestRulesTest extends Backend.SignedIn {

    /**
     * Runs before every test so that each one starts in game type 0, the value the regular/safe
     * switch test in the home tests stores when regular is tapped.
     */
    @Before
    public void playRegular() {
        prefs.setSelectedGameType(0);
    }

    /**
     * Contest order, as asserted below: rows 0 to 6 are Mega, High Roller, Winner Takes All, Mini,
     * two Head to Heads and Practice. The invite code "WTA1012" ties row 2 to league 1012.
     */
    @Test
    public void contestCardLabelsFollowFeeFreeEntrySpotsAndTheUsersEntries() throws Exception {
        // Creates teams 501 to 506 for match 101 and joins all six into league 1014 as user 1.
        // This gives that contest a card on which the user's own entries count.
        for (int t = 1; t <= 6; t++) {
            addTeam(server, "50" + t, "101", "Team" + t);
            addJoin(server, "1", "101", "1014", "50" + t);
        }
        // Joins team 501 into two more leagues, 1011 and 1012. Other users 7 and 8 then take
        // places in 1016. Every seed runs before `contests` opens, so the first load sees it.
        addJoin(server, "1", "101", "1011", "501");
        addJoin(server, "1", "101", "1012", "501");
        addJoin(server, "7", "101", "1016", "701");
        addJoin(server, "8", "101", "1016", "801");
        ContestsActivity contests = contests(server, "101");
        RecyclerView cards = contests.findViewById(R.id.recycler_view);

        assertEquals(List.of("Mega Contest", "High Roller", "Winner Takes All", "Mini Contest", "Head to Head", "Head to Head", "Practice"),
                column(cards, R.id.txt_title));
        // Only the first five labels are compared, because row 5 is full and its join view is
        // hidden (checked below). Row 0 reads "JOIN +" where the user has one entry and may add
        // more. Rows 1 and 2 offer INVITE instead of a join.
        assertEquals(List.of("JOIN +", "INVITE", "INVITE", "JOIN", "JOIN"), column(cards, R.id.txt_join).subList(0, 5));
        assertEquals(List.of("379 Spot left", "49 Spot left", "39 Spot left", "20 Spot left", "1 Spot left", "0 Spot left", "600 Spot left"),
                column(cards, R.id.txt_left_spot));
        assertEquals(View.GONE, row(cards, 5).findViewById(R.id.txt_join).getVisibility());
        assertEquals("Free", text(row(cards, 6), R.id.txt_entry_fee));
        // Row 3 holds a free entry. The fee text keeps the struck-out ₹12 and ends in "Free", so
        // the card shows both the price and the fact that it is waived.
        CharSequence freeEntry = ((TextView) row(cards, 3).findViewById(R.id.txt_entry_fee)).getText();
        assertTrue(freeEntry.toString().contains("₹12") && freeEntry.toString().endsWith("Free"));
        // Exactly one strikethrough span must cover the text, so the price is struck through but
        // the word Free is not.
        assertEquals(1, ((Spanned) freeEntry).getSpans(0, freeEntry.length(), StrikethroughSpan.class).length);
        assertEquals("₹49", text(row(cards, 0), R.id.txt_entry_fee));
        // "M" and "S" mark the multi-join and single-entry contests. "C" and "U" mark confirmed
        // and unconfirmed ones, as rows 0 to 2 show.
        assertEquals(List.of("M", "M", "S"), column(cards, R.id.txt_multi_join).subList(0, 3));
        assertEquals(List.of("C", "U", "U"), column(cards, R.id.txt_confirm).subList(0, 3));

        // Tapping INVITE on row 2 does not join. It starts the invite screen with that contest's
        // code, "WTA1012".
        row(cards, 2).findViewById(R.id.txt_join).performClick();
        Intent invite = shadowOf(contests).getNextStartedActivity();
        assertEquals(InviteForContestActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("WTA1012", invite.getStringExtra("INVITE_CODE"));
    }

    /** A card recycled from a contest with a breakup to one with a single winner keeps no breakup tap. */
    @Test
    @SuppressWarnings("unchecked")
    public void recycledOneWinnerCardOpensNoBreakup() throws Exception {
        ContestsActivity contests = contests(server, "101");
        RecyclerView cards = contests.findViewById(R.id.recycler_view);
        // Binds one holder first to row 0 and then to row 2, the way a recycled view is reused.
        // This checks that the second bind removes the click listener left by the first.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = cards.getAdapter();
        RecyclerView.ViewHolder card = adapter.createViewHolder(cards, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 2);

        assertEquals("Winner Takes All", text(card.itemView, R.id.txt_title));
        // `performClick` returns false only when no listener is attached, so a false result shows
        // that no breakup tap survived the rebind.
        assertFalse(card.itemView.findViewById(R.id.ll_winners).performClick());
    }

    /**
     * Each sort header reverses its order on a second tap. Switching to another header starts that
     * column high-first.
     */
    @Test
    public void sortingFirstTapPutsHighFirstAndTheSecondTapReverses() throws Exception {
        ContestsActivity contests = contests(server, "101");
        RecyclerView cards = contests.findViewById(R.id.recycler_view);
        // The list opens sorted by winnings, highest first. The first tap on winnings below
        // therefore gives the low-first order.
        assertEquals(List.of("₹10,000", "₹5,000", "₹1,000", "₹500", "₹90", "₹90", "₹0"), column(cards, R.id.txt_total_winnings));

        tap(contests.findViewById(R.id.ll_sort_winnings));
        assertEquals(List.of("₹0", "₹90", "₹90", "₹500", "₹1,000", "₹5,000", "₹10,000"), column(cards, R.id.txt_total_winnings));

        tap(contests.findViewById(R.id.ll_sort_entry));
        assertEquals(List.of("High Roller", "Head to Head", "Head to Head", "Mega Contest", "Winner Takes All", "Mini Contest", "Practice"),
                column(cards, R.id.txt_title));
        tap(contests.findViewById(R.id.ll_sort_entry));
        assertEquals(List.of("Practice", "Mini Contest", "Winner Takes All", "Mega Contest", "Head to Head", "Head to Head", "High Roller"),
                column(cards, R.id.txt_title));

        // Teams is tapped only once, so it shows its high-first order. The two "2 Teams" rows are
        // the Head to Head contests.
        tap(contests.findViewById(R.id.ll_sort_teams));
        assertEquals(List.of("1,000 Teams", "500 Teams", "60 Teams", "50 Teams", "50 Teams", "2 Teams", "2 Teams"), column(cards, R.id.txt_total_spot));

        tap(contests.findViewById(R.id.ll_sort_winners));
        assertEquals(List.of("100", "20", "10", "1", "1", "1", "0"), column(cards, R.id.txt_winners));
        tap(contests.findViewById(R.id.ll_sort_winners));
        assertEquals(List.of("0", "1", "1", "1", "10", "20", "100"), column(cards, R.id.txt_winners));
        // Only the active column shows its arrow. After the winners taps, the teams arrow is
        // hidden with INVISIBLE rather than GONE, so the header keeps its width.
        assertEquals(View.VISIBLE, contests.findViewById(R.id.img_winners).getVisibility());
        assertEquals(View.INVISIBLE, contests.findViewById(R.id.img_teams).getVisibility());
    }

    /**
     * The gate runs in a fixed order: first the login check, then the profile check, then whether
     * the user has any team, and only then the team picker. Each step starts its screen for a
     * result with its own request code.
     */
    @Test
    public void joinGateAsksGuestsToLogInIncompleteProfilesToUpdateAndTeamlessUsersToCreateATeam() throws Exception {
        ContestsActivity contests = contests(server, "101");
        RecyclerView cards = contests.findViewById(R.id.recycler_view);

        // A guest tap opens login with `IS_GUEST` and request code 108. Nothing else is checked
        // before this step.
        prefs.setLoggedIn(false);
        row(cards, 4).findViewById(R.id.txt_join).performClick();
        ShadowActivity.IntentForResult next = shadowOf(contests).getNextStartedActivityForResult();
        assertEquals(LoginRegisterActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("IS_GUEST", false));
        assertEquals(108, next.requestCode);

        prefs.setLoggedIn(true);
        // Each of these three profiles is treated as incomplete: an empty birth date, the all-zero
        // birth date, and an empty state. Each one sends the user to the profile screen with
        // `IS_DOB_EMPTY` set and request code 112.
        for (String[] profile : new String[][]{{"", "Maharashtra"}, {"0000-00-00", "Maharashtra"}, {"1990-05-14", ""}}) {
            prefs.setUserDob(profile[0]);
            prefs.setUserState(profile[1]);
            row(cards, 4).findViewById(R.id.txt_join).performClick();
            next = shadowOf(contests).getNextStartedActivityForResult();
            assertEquals(UpdateProfileActivity.class.getName(), next.intent.getComponent().getClassName());
            assertTrue(next.intent.getBooleanExtra("IS_DOB_EMPTY", false));
            assertEquals(112, next.requestCode);
        }

        // The loop left a birth date in place but an empty state, so setting the state completes
        // the profile. The RESULT_OK returned for the last request 112 then resumes the pending
        // join with no second tap.
        prefs.setUserState("Maharashtra");
        shadowOf(contests).receiveResult(next.intent, Activity.RESULT_OK, new Intent());
        next = shadowOf(contests).getNextStartedActivityForResult();
        // The user still has no team, so the resumed join asks for one first. It opens team
        // creation with action "JOIN_CONTEST" and request code 101.
        assertEquals(CreateTeamActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("JOIN_CONTEST", next.intent.getAction());
        assertEquals(101, next.requestCode);

        addTeam(server, "501", "101", "Team1");
        // The refresh reloads the user's team count. The wait ensures the card tap below sees one
        // team and moves on to the team picker.
        contests.findViewById(R.id.iv_refresh).performClick();
        Backend.idleUntil(() -> text(contests, R.id.txt_my_teams).equals("1"));
        row(cards, 4).findViewById(R.id.txt_join).performClick();
        next = shadowOf(contests).getNextStartedActivityForResult();
        assertEquals(MyTeamsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("1015", next.intent.getStringExtra("LEAGUE_ID"));
        // League 1015 is a Head to Head, so the picker is opened without multi-join.
        assertFalse(next.intent.getBooleanExtra("MULTI_JOIN", true));
    }

    /**
     * Entry fee ₹49 against a deposit of ₹10.40, with no winnings or bonus. The shortfall is
     * ₹38.60. The cash screen is asked for 39, which is the shortfall rounded up to a whole rupee.
     */
    @Test
    public void aShortWalletOffersToAddTheShortfallRoundedUpAndJoinsOnReturn() throws Exception {
        addTeam(server, "501", "101", "Team1");
        JsonObject wallet = server.wallet("1");
        wallet.addProperty("winning_amount", 0);
        wallet.addProperty("unutilize_amount", 10.4);
        wallet.addProperty("bonus_amount", 0);
        ContestsActivity contests = contests(server, "101");
        row(contests.findViewById(R.id.recycler_view), 0).findViewById(R.id.txt_join).performClick();
        pickTeam(contests, 0);

        // The join dialog offers to add the missing amount instead of joining. Tapping it opens
        // the cash screen with request code 113 and places no entry, as the empty join list
        // proves.
        Dialog dialog = joinDialog();
        assertEquals("Add ₹38.60 to join", text(dialog, R.id.txt_join_contest));
        dialog.findViewById(R.id.card_join_contest).performClick();
        ShadowActivity.IntentForResult addCash = shadowOf(contests).getNextStartedActivityForResult();
        assertEquals(AddCashActivity.class.getName(), addCash.intent.getComponent().getClassName());
        assertEquals("39", addCash.intent.getStringExtra("ADD"));
        assertEquals(113, addCash.requestCode);
        assertTrue(joins(server).isEmpty());

        // The deposit is raised to ₹49.40 before the RESULT_OK comes back. The join then reopens
        // its dialog, deducts 49 from the deposit and leaves 0.40.
        wallet.addProperty("unutilize_amount", 49.4);
        // Clears the recorded dialogs so that `joinDialog` finds the dialog reopened after the
        // result and not the earlier one.
        ShadowDialog.reset();
        shadowOf(contests).receiveResult(addCash.intent, Activity.RESULT_OK, new Intent());
        dialog = joinDialog();
        assertEquals("-49", text(dialog, R.id.txt_unutilized_deduction));
        dialog.findViewById(R.id.card_join_contest).performClick();
        Backend.idleUntil(() -> !joins(server).isEmpty());
        assertEquals("1011", joins(server).get(0).get("league_id").getAsString());
        assertEquals(0.4, wallet.get("unutilize_amount").getAsDouble(), 0.001);
    }

    @Test
    public void aFullContestOffersTheSuggestedOne() throws Exception {
        addTeam(server, "501", "101", "Team1");
        ContestsActivity contests = contests(server, "101");
        // Another user takes the one place left in 1015 after the card list has loaded. The card
        // still offers a join, and the server refuses it.
        addJoin(server, "7", "101", "1015", "701");
        row(contests.findViewById(R.id.recycler_view), 4).findViewById(R.id.txt_join).performClick();
        pickTeam(contests, 0);
        joinDialog().findViewById(R.id.card_join_contest).performClick();

        // When the contest is full, a bottom sheet offers the suggested contest, 1016 with ₹90
        // winnings, a ₹50 fee and 2 teams. Joining from the sheet adds a second entry. The deposit
        // of 100 drops by the 50 fee to 50.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("₹90", text(offer, R.id.tvTotalWinnings));
        assertEquals("₹50", text(offer, R.id.tvBottomEntryFee));
        assertEquals("2", text(offer, R.id.tvBottomTeam));
        offer.findViewById(R.id.card_join_contest).performClick();
        Backend.idleUntil(() -> joins(server).size() == 2);
        assertEquals("1016", joins(server).get(1).get("league_id").getAsString());
        assertEquals(50.0, server.wallet("1").get("unutilize_amount").getAsDouble(), 0.001);
    }

    @Test
    public void freeContestsAndFreeEntriesJoinWithoutPaying() throws Exception {
        addTeam(server, "501", "101", "Team1");
        ContestCategoriesActivity categories = open(ContestCategoriesActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, "101")), R.id.recycler_view);
        RecyclerView list = categories.findViewById(R.id.recycler_view);

        // Category row 2 holds the Practice contest, 1017. It is free, so picking a team joins at
        // once with no payment dialog.
        RecyclerView practice = row(list, 2).findViewById(R.id.recycler_view);
        row(practice, 0).findViewById(R.id.txt_join).performClick();
        pickTeam(categories, 0);
        Backend.idleUntil(() -> joins(server).size() == 1);
        assertEquals("1017", joins(server).get(0).get("league_id").getAsString());

        // Row 1 inside the Mega category is league 1013, the one with a free entry. The dialog
        // still lists ₹12 as the joining amount but deducts 0.
        RecyclerView mega = row(list, 0).findViewById(R.id.recycler_view);
        assertTrue(text(row(mega, 1), R.id.txt_entry_fee).contains("₹12"));
        row(mega, 1).findViewById(R.id.txt_join).performClick();
        pickTeam(categories, 0);
        Dialog dialog = joinDialog();
        assertEquals("₹12", text(dialog, R.id.txt_joining_amount));
        assertEquals("-0", text(dialog, R.id.txt_unutilized_deduction));
        dialog.findViewById(R.id.card_join_contest).performClick();
        Backend.idleUntil(() -> joins(server).size() == 2);
        assertEquals("1013", joins(server).get(1).get("league_id").getAsString());
        // The deposit stays at 100, no transaction is recorded, and the one free entry is used up,
        // so neither join charged the wallet.
        assertEquals(100.0, server.wallet("1").get("unutilize_amount").getAsDouble(), 0.001);
        assertTrue(server.transactions.isEmpty());
        assertEquals(0, server.data.getAsJsonArray("contest_free_entries").size());
    }

    @Test
    public void inviteCodeNeedsACodeThatExistsAndAMatchNotStarted() throws Exception {
        ContestCodeActivity code = open(ContestCodeActivity.class, new Intent());
        EditText field = code.findViewById(R.id.edt_invite_code);
        // Whitespace alone is rejected on the device with a snackbar. The server is never asked.
        field.setText("  ");
        tap(code.findViewById(R.id.card_join_contest));
        assertEquals(code.getString(R.string.please_enter_invite_code), snackbar());

        field.setText("NOSUCH");
        tap(code.findViewById(R.id.card_join_contest));
        // An unknown code reaches the server and comes back as a toast. The wait is needed because
        // the answer arrives asynchronously.
        Backend.idleUntil(() -> "Invalid invite code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid invite code", ShadowToast.getTextOfLatestToast());

        // Moves match 102's start 60 s before the server clock. The code "EVEN1021", which exists,
        // then belongs to a match that has already started.
        seedMatch(server, "102").addProperty("match_start_time", String.valueOf(StandInServer.now() - 60));
        field.setText("EVEN1021");
        code.findViewById(R.id.card_join_contest).performClick();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog timeUp = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(code.getString(R.string.time_up_for_current_match), text(timeUp, android.R.id.message));
        // Confirming the time-up dialog sends the user back to Main and finishes the code screen.
        tap(timeUp.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertTrue(code.isFinishing());
    }

    /**
     * The fields are re-checked on each change of text. A bad value either clears a field or cuts
     * its last digit, and it shows a snackbar and disables the create button.
     */
    @Test
    public void privateContestNeedsPrizeSizeAndEntryFeeWithinLimits() throws Exception {
        ContestCategoriesActivity categories = open(ContestCategoriesActivity.class, new Intent().putExtra("MATCH_MODEL", match(server, "101")), R.id.recycler_view);
        categories.findViewById(R.id.card_create_contest).performClick();
        CreateContestActivity create = open(CreateContestActivity.class, shadowOf(categories).getNextStartedActivity());
        EditText prize = create.findViewById(R.id.edit_winning_amount);
        EditText size = create.findViewById(R.id.edit_contest_size);
        View button = create.findViewById(R.id.card_create_contest);
        String fee = create.getString(R.string.entry_fee_per_team);

        // A prize of 0 is cleared at once, so zero cannot be entered.
        prize.setText("0");
        assertEquals("", prize.getText().toString());
        prize.setText("9");
        size.setText("5");
        assertEquals(create.getString(R.string.winning_amount_can_not_be_less_than), snackbar());
        assertFalse(button.isEnabled());

        // The fee per team follows prize over size. A prize of 100 over 10 teams gives ₹11 and
        // over 2 teams gives ₹57, in both cases above the plain share of 10 and 50.
        prize.setText("100");
        size.setText("10");
        assertEquals(fee + "₹11", text(create, R.id.tv_entry_fee));
        assertTrue(button.isEnabled());
        size.setText("2");
        assertEquals(fee + "₹57", text(create, R.id.tv_entry_fee));
        assertEquals(create.getString(R.string.create_contest), text(create, R.id.tv_create_contest));
        // A size of 101 is over the limit, so its last digit is cut, leaving 10.
        size.setText("101");
        assertEquals("10", size.getText().toString());
        assertEquals(create.getString(R.string.contest_size_can_not_be_less_than), snackbar());

        // With a prize of 10 and a size of 10, the fee would be too low. The size is cleared
        // instead of the prize.
        prize.setText("10");
        assertEquals("", size.getText().toString());
        assertEquals(create.getString(R.string.entry_fee_can_not_be_less_than), snackbar());
        assertFalse(button.isEnabled());

        // A size over 100 typed before the prize loses its own last digit once the prize is typed.
        prize.setText("");
        // With no prize set, 150 stays as typed. Typing a prize re-checks the size, which then
        // loses a digit and becomes 15.
        size.setText("150");
        prize.setText("1000");
        assertEquals("15", size.getText().toString());
    }

    @Test
    public void winnerPlansFitTheContestSizeAndOneMustBeChosen() throws Exception {
        // A prize of 100 with 3 places gives plans for 1, 2 and 3 winners. In the 2-winner plan,
        // the second rank gets ₹40.00.
        ChooseWinningBreakupActivity plans = open(ChooseWinningBreakupActivity.class, new Intent()
                .putExtra("MATCH_MODEL", match(server, "101")).putExtra("CONTESTPRIZE", 100.0).putExtra("CONTESTSIZE", 3.0).putExtra("ENTRY", 38.0));
        RecyclerView list = plans.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(List.of("1 Winner", "2 Winners", "3 Winners"), column(list, R.id.txtWinners));
        TextView second = (TextView) ((android.view.ViewGroup) row(list, 1).findViewById(R.id.ll_rank)).getChildAt(1).findViewById(R.id.tv_amount);
        assertEquals("₹40.00", second.getText().toString());

        tap(plans.findViewById(R.id.card_create_contest));
        assertEquals(plans.getString(R.string.select_winning_breakup_to_create_contest), snackbar());
        // Two taps on the same plan select it and then deselect it, so creating the contest
        // afterwards neither proceeds nor finishes the screen.
        row(list, 1).performClick();
        row(list, 1).performClick();
        tap(plans.findViewById(R.id.card_create_contest));
        assertFalse(plans.isFinishing());
        row(list, 1).performClick();
        tap(plans.findViewById(R.id.card_create_contest));
        // Finishing returns the chosen plan's winner count as the string "2".
        assertTrue(plans.isFinishing());
        assertEquals("2", shadowOf(plans).getResultIntent().getStringExtra("WINNERCOUNT"));
    }

    @Test
    public void contestDetailOpenedByIdsLoadsItsMatchAndResumesTheJoinOnceTheProfileIsComplete() throws Exception {
        addTeam(server, "501", "101", "Team1");
        prefs.setUserDob("");
        // Opened with only ids, the detail screen loads the match and the league itself. The wait
        // ends once league 1012's winnings have arrived.
        ContestDetailActivity detail = open(ContestDetailActivity.class, new Intent().putExtra("MATCH_ID", "101").putExtra("LEAGUE_ID", "1012"));
        Backend.idleUntil(() -> text(detail, R.id.txt_total_winnings).equals("₹1,000"));
        assertEquals("MUM", text(detail, R.id.txt_team_1));
        assertEquals("40 Spot left", text(detail, R.id.txt_left_spot));

        // The empty birth date sends the tap to the profile screen. When the profile returns with
        // RESULT_OK and a birth date set, the join goes on to the team picker for 1012 without
        // another tap.
        tap(detail.findViewById(R.id.card_join));
        ShadowActivity.IntentForResult profile = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(UpdateProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
        prefs.setUserDob("1990-05-14");
        shadowOf(detail).receiveResult(profile.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MyTeamsActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("1012", pick.intent.getStringExtra("LEAGUE_ID"));
    }
}

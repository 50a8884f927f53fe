/*
 * Tests the withdraw flow against the fake server and the signed-in user JSON inherited from
 * Backend.SignedIn. The first test changes that data step by step and taps the wallet's withdraw
 * button after each change, to see which screen opens. An unverified user goes to KYC, and a
 * verified user with 199.5 in winnings is stopped with a snackbar. Adding a pending withdrawal row
 * then opens WithdrawActivity. The second test drives WithdrawActivity itself through its amount
 * checks, and ends on a server refusal that leaves the wallet and the withdrawals list unchanged.
 */
package com.dalvedor;

import static com.dalvedor.Backend.snackbar;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.WalletJobsTest.openWallet;
import static com.dalvedor.WalletJobsTest.walletOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Withdraw: the wallet's gate (KYC, ₹200 of winnings or a pending request) and the amount checks. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRulesTest extends Backend.SignedIn {

    /**
     * Sets both verification flags to "1" on the signed-in user. Only the first test calls this,
     * to get past the KYC step. The second test leaves the user unverified, so the server turns
     * the request down.
     */
    private void verify() {
        user.addProperty("is_account_verify", "1");
        user.addProperty("is_pan_card_verify", "1");
    }

    /** Where the wallet's withdraw button leads: the next screen's class name, or null. */
    static String withdrawLeadsTo() throws InterruptedException {
        AccountActivity account = openWallet().get();
        tap(account, R.id.btn_withdraw);
        // getNextStartedActivity removes and returns the next started Intent. A null result
        // therefore means this tap started no screen, which is the snackbar path.
        Intent next = shadowOf(account).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withdrawNeedsKycThenWinningsOf200OrAPendingRequest() throws Exception {
        assertEquals(KYCActivity.class.getName(), withdrawLeadsTo());

        verify();
        // 199.5 is just under the 200 limit, so a verified user with no pending request is still
        // held at the wallet.
        server.wallet("1").addProperty("winning_amount", 199.5);
        assertNull(withdrawLeadsTo());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.withdraw_limit), snackbar());

        // This row for user 1 with status "1" is what the gate takes as a pending request. With
        // it, the gate opens even though winnings are still below 200.
        JsonObject pending = new JsonObject();
        pending.addProperty("user_id", "1");
        pending.addProperty("status", "1");
        server.data.getAsJsonArray("wallet_withdrawals").add(pending);
        assertEquals(WithdrawActivity.class.getName(), withdrawLeadsTo());
    }

    @Test
    public void withdrawAmountMustBePositiveWithinTheWinningsAndTheUserVerified() throws Exception {
        // AMOUNT "250" is the winnings limit the screen checks the typed amount against. The bank
        // extras are empty because no bank detail is checked here.
        Intent intent = new Intent().putExtra("AMOUNT", "250").putExtra("BANK_NAME", "").putExtra("ACCOUNT_NUMBER", "");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        EditText amount = withdraw.findViewById(R.id.edt_amount);

        // The amount field starts empty, so the first tap stops at please_enter_amount.
        tap(withdraw, R.id.btn_withdraw);
        assertEquals(withdraw.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        // 250.5 is more than the 250 passed in AMOUNT, which gives amount_more_than_winnings.
        amount.setText("250.5");
        tap(withdraw, R.id.btn_withdraw);
        assertEquals(withdraw.getString(R.string.amount_more_than_winnings), ShadowToast.getTextOfLatestToast());
        // 250 equals the limit and passes the local checks. The request then reaches the server,
        // which refuses because this user was never verified, and the toast starts with "Please
        // verify".
        amount.setText("250");
        tap(withdraw, R.id.btn_withdraw);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Please verify"));
        // The refusal changes nothing: winnings stay at 250 (compared with a delta of 0), and no
        // withdrawal row is added.
        assertEquals(250, walletOf(server, "winning_amount"), 0);
        assertEquals(0, server.data.getAsJsonArray("wallet_withdrawals").size());
    }
}

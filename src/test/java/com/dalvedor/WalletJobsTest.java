/*
 * Runs the wallet jobs through their real screens under Robolectric against StandInServer for user
 * 1. The jobs are showing balances, quick-add amounts, applying and clearing offer coupons, adding
 * cash through either gateway, withdrawing, listing transactions, scratching reward cards and
 * redeeming promo codes. Screens are built with Robolectric.buildActivity, and the Intent each tap
 * starts is followed by hand. Results go back to the wallet with receiveResult, followed by
 * lifecycle steps on its controller so it reloads. Balances are checked both on screen and in the
 * server's wallet through walletOf.
 */
package com.dalvedor;

import static com.dalvedor.Backend.row;
import static com.dalvedor.Backend.snackbar;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The wallet jobs through their real screens against the stand-in backend (seed user 1). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends Backend.SignedIn {

    /** Opens the wallet (bottom navigation's wallet screen) and waits until its balances and then its offers are there. */
    static ActivityController<AccountActivity> openWallet() throws InterruptedException {
        // setup runs the activity through create, start and resume. The wait needs an adapter and
        // an attached child for every page, which offerPage relies on. assertTrue fails the test
        // if idleUntil reports false.
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.coupon_view_pager);
        assertTrue(Backend.idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() == pager.getAdapter().getCount()));
        return controller;
    }

    /** The offer pager's page showing the coupon code. */
    static View offerPage(Activity activity, String code) {
        ViewGroup pager = activity.findViewById(R.id.coupon_view_pager);
        // Only attached pager children are searched, and a missing code fails the test with
        // AssertionError.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.tv_coupon_code).equals(code)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no offer page " + code);
    }

    static double walletOf(StandInServer server, String key) {
        // Reads user 1's wallet field from the server as a double. Gson's get returns null for an
        // absent key, so an unknown key throws NullPointerException.
        return server.wallet("1").get(key).getAsDouble();
    }

    @Test
    public void walletShowsBalancesQuickAddsAndAppliesAndClearsAnOffer() throws Exception {
        AccountActivity account = openWallet().get();
        EditText amount = account.findViewById(R.id.edt_add_amount);

        // The total of 400 is winning 250 plus unutilised 100 plus bonus 50.
        assertEquals("\u20b9400", text(account, R.id.tvTotalBalance));
        assertEquals("\u20b9250", text(account, R.id.tvWinning));
        assertEquals("\u20b9100", text(account, R.id.tvUnUtilized));
        assertEquals("\u20b950", text(account, R.id.tvBonus));
        // The three quick-add cards add their amounts into the field, here reaching 800.
        tap(account, R.id.card_one);
        tap(account, R.id.card_five);
        tap(account, R.id.card_two);
        assertEquals("800", amount.getText().toString());

        // Applying FLAT50 resets the amount to 500, the amount it requires, and shows its 50
        // bonus. appliedCouponCode is read straight from the activity.
        tap(offerPage(account, "FLAT50").findViewById(R.id.txt_apply));
        Backend.idleUntil(() -> "FLAT50".equals(account.appliedCouponCode));
        assertEquals("500", amount.getText().toString());
        assertEquals("Bonus \u20b950", text(account, R.id.tv_bonus_amount));
        View applied = offerPage(account, "FLAT50").findViewById(R.id.rl_applied);
        assertEquals(View.VISIBLE, applied.getVisibility());

        // Tapping the applied badge clears the code to empty and blanks the bonus line.
        tap(applied);
        assertEquals("", account.appliedCouponCode);
        assertEquals("", text(account, R.id.tv_bonus_amount));
    }

    @Test
    public void walletCouponScreenChecksTheCodeAndTheWalletKeepsOrClearsIt() throws Exception {
        ActivityController<AccountActivity> controller = openWallet();
        AccountActivity account = controller.get();
        ((EditText) account.findViewById(R.id.edt_add_amount)).setText("300");
        tap(account, R.id.txt_apply_coupon);
        // The wallet is paused and stopped as it would be when covered. That way the later restart
        // and resume run the path that reads the returned coupon.
        controller.pause().stop();
        Intent toCoupon = shadowOf(account).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), toCoupon.getComponent().getClassName());
        CouponActivity coupon = Robolectric.buildActivity(CouponActivity.class, toCoupon).setup().get();
        EditText code = coupon.findViewById(R.id.edt_coupon);

        // An empty code is refused with a toast before any request.
        tap(coupon, R.id.txt_apply);
        assertEquals(coupon.getString(R.string.please_enter_coupon_code), ShadowToast.getTextOfLatestToast());
        code.setText("FLAT50");
        tap(coupon, R.id.txt_apply);
        // The server's refusal arrives later, so the test waits for a toast with a view before
        // reading it with Backend.snackbar. FLAT50 is refused because the amount is 300, not 500.
        Backend.idleUntil(() -> ShadowToast.getLatestToast().getView() != null);
        assertEquals("This coupon is for exactly \u20b9500", snackbar());
        // EXTRA10 is accepted for 300, and the coupon screen finishes with it as its result.
        code.setText("EXTRA10");
        tap(coupon, R.id.txt_apply);
        Backend.idleUntil(coupon::isFinishing);

        // The result is handed back, and the wallet then shows the code, passes it to Add cash as
        // COUPON, and clears it on iv_close, showing the apply link again.
        shadowOf(account).receiveResult(toCoupon, Activity.RESULT_OK, shadowOf(coupon).getResultIntent());
        controller.restart().resume();
        assertEquals("EXTRA10", text(account, R.id.txt_coupon_code));
        tap(account, R.id.cardAddCash);
        assertEquals("EXTRA10", shadowOf(account).getNextStartedActivity().getStringExtra("COUPON"));
        tap(account, R.id.iv_close);
        assertEquals("", account.appliedCouponCode);
        assertEquals(View.VISIBLE, account.findViewById(R.id.txt_apply_coupon).getVisibility());
    }

    @Test
    public void addCashIsUnpaidUntilTheGatewaySaysPaidThenTheWalletGrows() throws Exception {
        AccountActivity account = openWallet().get();
        ((EditText) account.findViewById(R.id.edt_add_amount)).setText("500");
        // With no gateway touched, Add cash starts the status screen with gateway "2" and AMOUNT
        // 500.
        tap(account, R.id.cardAddCash);
        Intent byPaytm = shadowOf(account).getNextStartedActivity();
        assertEquals("2", byPaytm.getStringExtra("PAYMENTGATWAY"));
        assertEquals("500", byPaytm.getStringExtra("AMOUNT"));

        // Without a paid answer, the status screen reports cancelled, returns RESULT_CANCELED and
        // leaves unutilize_amount at 100.
        PaymentStatusActivity unpaid = Robolectric.buildActivity(PaymentStatusActivity.class, byPaytm).setup().get();
        Backend.idleUntil(() -> !text(unpaid, R.id.tv_response).isEmpty());
        assertEquals(unpaid.getString(R.string.transaction_cancelled), text(unpaid, R.id.tv_response));
        assertEquals(unpaid.getString(R.string.back_to_wallet), text(unpaid, R.id.btn_go_wallet));
        tap(unpaid, R.id.btn_go_wallet);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).getResultCode());
        assertEquals(100, walletOf(server, "unutilize_amount"), 0);

        ((RadioButton) account.findViewById(R.id.radio_razor)).setChecked(true);
        tap(account, R.id.cardAddCash);
        Intent byRazorpay = shadowOf(account).getNextStartedActivity();
        assertEquals("1", byRazorpay.getStringExtra("PAYMENTGATWAY"));
        // The paid answer is set on Checkout before the status screen starts, so gateway "1"
        // completes. unutilize_amount then becomes 100 + 500 = 600.
        Checkout.answerPaidWith("pay_test_1");
        ActivityController<PaymentStatusActivity> paying = Robolectric.buildActivity(PaymentStatusActivity.class, byRazorpay).setup();
        PaymentStatusActivity paid = paying.get();
        Backend.idleUntil(() -> !text(paid, R.id.tv_response).isEmpty());
        assertEquals(paid.getString(R.string.amount_added_to_your_wallet_successfully), text(paid, R.id.tv_response));
        assertEquals(600, walletOf(server, "unutilize_amount"), 0);

        // Turning the screen keeps the payment made.
        PaymentStatusActivity turned = paying.recreate().get();
        tap(turned, R.id.btn_go_wallet);
        assertEquals(Activity.RESULT_OK, shadowOf(turned).getResultCode());
        // The RESULT_OK result is handed back, and the wallet reloads to unutilised 600 and a
        // total of 250 + 600 + 50 = 900.
        shadowOf(account).receiveResult(byRazorpay, shadowOf(turned).getResultCode(), shadowOf(turned).getResultIntent());
        Backend.idleUntil(() -> text(account, R.id.tvUnUtilized).equals("\u20b9600"));
        assertEquals("\u20b9900", text(account, R.id.tvTotalBalance));
    }

    @Test
    public void theGatewayPickedLastIsTheOneCheckedAndThePaymentGoesThroughIt() throws Exception {
        // AddCashActivity gets the total as a display string in TOTAL, and both it and the wallet
        // must behave the same way.
        AddCashActivity addCash = Robolectric.buildActivity(AddCashActivity.class, new Intent().putExtra("TOTAL", "\u20b9400")).setup().get();
        for (Activity screen : new Activity[]{openWallet().get(), addCash}) {
            RadioButton razorpay = screen.findViewById(R.id.radio_razor);
            RadioButton paytm = screen.findViewById(R.id.radio_paytm);
            ((EditText) screen.findViewById(R.id.edt_add_amount)).setText("100");

            // Checking one gateway unchecks the other. Add cash then sends "1" after radio_razor
            // and "2" after radio_paytm.
            tap(razorpay);
            assertFalse(paytm.isChecked());
            tap(screen, R.id.cardAddCash);
            assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("PAYMENTGATWAY"));
            tap(paytm);
            assertFalse(razorpay.isChecked());
            tap(screen, R.id.cardAddCash);
            assertEquals("2", shadowOf(screen).getNextStartedActivity().getStringExtra("PAYMENTGATWAY"));
        }
    }

    @Test
    public void withdrawSendsTheRequestShowsTheHistoryAndTheWalletCountsItPending() throws Exception {
        // The user's verified flags and bank details are set before openWallet, so the screens
        // opened afterwards allow a withdrawal.
        for (String flag : new String[]{"is_account_verify", "is_pan_card_verify"}) {
            user.addProperty(flag, "1");
        }
        user.addProperty("bank_name", "State Bank");
        user.addProperty("account_no", "001122334455");
        ActivityController<AccountActivity> controller = openWallet();
        AccountActivity account = controller.get();
        tap(account, R.id.btn_withdraw);
        Intent toWithdraw = shadowOf(account).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), toWithdraw.getComponent().getClassName());
        // The withdraw screen receives the winning balance, 250, as AMOUNT.
        assertEquals("250", toWithdraw.getStringExtra("AMOUNT"));

        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, toWithdraw).setup().get();
        assertEquals("State Bank", text(withdraw, R.id.txt_bank_name));
        ((EditText) withdraw.findViewById(R.id.edt_amount)).setText("200");
        tap(withdraw, R.id.btn_withdraw);
        RecyclerView history = withdraw.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("Withdrawal request received", ShadowToast.getTextOfLatestToast());
        assertEquals(50, walletOf(server, "winning_amount"), 0);
        assertEquals("\u20b950", text(withdraw, R.id.txt_winning_amount));
        assertEquals("200", text(row(history, 0), R.id.tvAmount));

        // Pausing and resuming makes the wallet reload and show one withdrawal in progress, with
        // winning at 50.
        controller.pause().resume();
        Backend.idleUntil(() -> account.findViewById(R.id.tvWithdrawalProcess).getVisibility() == View.VISIBLE);
        assertEquals("1 " + account.getString(R.string.withdrawal_in_progress), text(account, R.id.tvWithdrawalProcess));
        assertEquals("\u20b950", text(account, R.id.tvWinning));
    }

    @Test
    public void transactionsListTheUsersJoinsAndBonusesNewestFirst() throws Exception {
        // A 30 debit for user 1 goes straight into server.transactions, and redeeming WELCOME25
        // below adds a 25 credit.
        JsonObject join = new JsonObject();
        join.addProperty("user_id", "1");
        join.addProperty("type", "debit");
        join.addProperty("amount", 30);
        join.addProperty("date", "2024-06-01 12:00:00");
        join.addProperty("description", "Joined Mega Contest (MUM vs CHE)");
        server.transactions.add(join);
        PromoCouponsActivity promo = Robolectric.buildActivity(PromoCouponsActivity.class).setup().get();
        ((EditText) promo.findViewById(R.id.edt_coupon)).setText("WELCOME25");
        tap(promo, R.id.txt_apply);
        Backend.idleUntil(promo::isFinishing);

        TransactionActivity transactions = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView list = transactions.findViewById(R.id.recycler_view);
        // Rows are newest first: the promo credit is row 0, shown with a plus sign, and the join
        // debit is row 1, shown with a minus sign.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Promo code WELCOME25", text(row(list, 0), R.id.txt_title));
        assertEquals("+ \u20b9 25", text(row(list, 0), R.id.txt_amount));
        assertEquals("- \u20b9 30", text(row(list, 1), R.id.txt_amount));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rewardsListTheCardsAndScratchingOneRevealsItAndAddsTheBonus() throws Exception {
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class).setup().get();
        RecyclerView cards = rewards.findViewById(R.id.recycler_view);
        Backend.idleUntil(() -> cards.getAdapter().getItemCount() == 2);
        // Two reward cards load, with a reward total of 5 shown.
        assertEquals("\u20b95", text(rewards, R.id.tv_total_reward));
        tap(row(cards, 0));
        Intent toScratch = shadowOf(rewards).getNextStartedActivity();
        assertEquals(ScratchActivity.class.getName(), toScratch.getComponent().getClassName());

        ScratchActivity scratch = Robolectric.buildActivity(ScratchActivity.class, toScratch).setup().get();
        View card = scratch.findViewById(R.id.scratchCard);
        // The stroke needs the laid-out width. It drags from (10, 10) to half the width at y 80.
        Backend.idleUntil(() -> card.getWidth() > 0);
        ScratchCardTest.stroke(card, 10, 10, card.getWidth() / 2f, 80);

        // Scratching adds 20 to the bonus, taking it from 50 to 70. The card then hides and the
        // detail shows that 20.
        Backend.idleUntil(() -> walletOf(server, "bonus_amount") == 70);
        Backend.idleUntil(() -> scratch.findViewById(R.id.ll_detail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.getVisibility());
        assertEquals("\u20b920", text(scratch, R.id.tv_cashBack_amount));
        assertEquals(70, walletOf(server, "bonus_amount"), 0);
    }

    @Test
    public void promoCodeNeedsACodeAndAddsItsBonusOnce() throws Exception {
        PromoCouponsActivity promo = Robolectric.buildActivity(PromoCouponsActivity.class).setup().get();
        tap(promo, R.id.txt_apply);
        // An empty code only sets an error on the input layout, and no toast appears.
        assertEquals(promo.getString(R.string.please_enter_coupon_code),
                ((TextInputLayout) promo.findViewById(R.id.til_coupon)).getError().toString());
        assertNull(ShadowToast.getLatestToast());

        ((EditText) promo.findViewById(R.id.edt_coupon)).setText("welcome25");
        tap(promo, R.id.txt_apply);
        Backend.idleUntil(promo::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(promo).getResultCode());
        assertEquals(75, walletOf(server, "bonus_amount"), 0);

        PromoCouponsActivity again = Robolectric.buildActivity(PromoCouponsActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edt_coupon)).setText("WELCOME25");
        tap(again, R.id.txt_apply);
        // A second redemption is refused with a snackbar containing "already". The screen stays
        // open and the bonus stays at 75.
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && snackbar().contains("already"));
        assertTrue(!again.isFinishing());
        assertEquals(75, walletOf(server, "bonus_amount"), 0);
    }
}

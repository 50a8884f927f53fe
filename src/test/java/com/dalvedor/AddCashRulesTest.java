/*
 * Drives the add-cash flow in Robolectric against the StandInServer with user 1 signed in,
 * checking the amount limits, how a coupon's bonus follows the amount, which gateway is sent and
 * what each payment answer does to the server's wallet. Each test taps AccountActivity or
 * AddCashActivity through the Backend helpers and takes the intent the screen starts. It then
 * primes Checkout or PaytmPGService with the answer they will give and builds
 * PaymentStatusActivity from that intent. Wallet figures are read back from the server, which
 * starts at 100 unutilized and 50 bonus.
 */
package com.dalvedor;

import static com.dalvedor.Backend.snackbar;
import static com.dalvedor.Backend.tap;
import static com.dalvedor.Backend.text;
import static com.dalvedor.WalletJobsTest.offerPage;
import static com.dalvedor.WalletJobsTest.openWallet;
import static com.dalvedor.WalletJobsTest.walletOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Add cash: the amount checks, the offer bonus, the gateway choice and the payment's failures. */
@RunWith(RobolectricTestRunner.class)
public class AddCashRulesTest extends Backend.SignedIn {

    @Test
    public void addCashAmountMustBeAboveZeroAndWithinTheLimit() throws Exception {
        // SignedIn's befores have already started the server and signed user 1 in, so the wallet
        // opens with that user's data.
        AccountActivity account = openWallet().get();
        EditText amount = account.findViewById(R.id.edt_add_amount);

        // With the field empty, both add cash and apply coupon are refused with the same snackbar,
        // before any request is made.
        tap(account, R.id.cardAddCash);
        assertEquals(account.getString(R.string.please_enter_amount_to_add), snackbar());
        tap(account, R.id.txt_apply_coupon);
        assertEquals(account.getString(R.string.please_enter_amount_to_add), snackbar());
        // The field drops a leading zero as it is typed, so "0" leaves it empty and "05" becomes
        // "5".
        amount.setText("0");
        assertEquals("", amount.getText().toString());
        amount.setText("05");
        assertEquals("5", amount.getText().toString());
        // 100001 is one over the 100000 limit that the message quotes.
        amount.setText("100001");
        tap(account, R.id.cardAddCash);
        assertEquals(account.getString(R.string.you_can_add_max) + "100000", snackbar());
        // The card_one tap adds its amount to 99950, which would pass 100000, so the tap is
        // refused and the typed amount is kept.
        amount.setText("99950");
        tap(account, R.id.card_one);
        assertEquals(account.getString(R.string.you_can_topup_max) + "100000", snackbar());
        assertEquals("99950", amount.getText().toString());
        // No check above passed, so no payment screen was ever started.
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void addCashOfferBonusFollowsTheAmountAndThePaidDepositGetsIt() throws Exception {
        // The seed wallet is opened again, so the coupon and bonus steps below start with no
        // coupon applied.
        AccountActivity account = openWallet().get();
        EditText amount = account.findViewById(R.id.edt_add_amount);
        amount.setText("300");

        tap(offerPage(account, "EXTRA10").findViewById(R.id.txt_apply));
        // The coupon is applied only after the server answers on another thread, so the test idles
        // until appliedCouponCode holds it.
        Backend.idleUntil(() -> "EXTRA10".equals(account.appliedCouponCode));
        // EXTRA10 gives 10% of 300, which is ₹30.
        assertEquals("Bonus \u20b930", text(account, R.id.tv_bonus_amount));
        amount.setText("2000");
        // 10% of 2000 would be 200, but ₹100 is shown, so the bonus is held at 100 for large
        // amounts.
        assertEquals("Bonus \u20b9100", text(account, R.id.tv_bonus_amount));
        // At 50 the coupon is dropped altogether, with both its code and the bonus line cleared,
        // rather than showing a zero bonus.
        amount.setText("50");
        assertEquals("", account.appliedCouponCode);
        assertEquals("", text(account, R.id.tv_bonus_amount));

        tap(offerPage(account, "FLAT50").findViewById(R.id.txt_apply));
        Backend.idleUntil(() -> "FLAT50".equals(account.appliedCouponCode));
        // At 600, FLAT50 no longer applies and its code is cleared.
        amount.setText("600");
        assertEquals("", account.appliedCouponCode);

        amount.setText("800");
        tap(offerPage(account, "EXTRA10").findViewById(R.id.txt_apply));
        Backend.idleUntil(() -> "EXTRA10".equals(account.appliedCouponCode));
        assertEquals("Bonus \u20b980", text(account, R.id.tv_bonus_amount));
        ((RadioButton) account.findViewById(R.id.radio_razor)).setChecked(true);
        // Razorpay is the chosen gateway here, so the paid answer below is primed on Checkout.
        tap(account, R.id.cardAddCash);
        Intent pay = shadowOf(account).getNextStartedActivity();
        assertEquals("EXTRA10", pay.getStringExtra("COUPON"));
        Checkout.answerPaidWith("pay_test_2");
        // Building the payment screen from the started intent stands in for the system starting
        // it, and sends the primed answer to the server.
        PaymentStatusActivity paid = Robolectric.buildActivity(PaymentStatusActivity.class, pay).setup().get();
        Backend.idleUntil(() -> !text(paid, R.id.tv_response).isEmpty());
        // The whole 800 is credited to unutilized (100 + 800 = 900), and the coupon's 80 goes to
        // bonus (50 + 80 = 130).
        assertEquals(900, walletOf(server, "unutilize_amount"), 0);
        assertEquals(130, walletOf(server, "bonus_amount"), 0);
    }

    @Test
    public void addCashScreenTakesTheAmountAskedForAndClosesOncePaid() throws Exception {
        // ADD prefills the amount field, and TOTAL is the balance text handed in.
        ActivityController<AddCashActivity> controller = Robolectric.buildActivity(AddCashActivity.class,
                new Intent().putExtra("TOTAL", "\u20b9400").putExtra("ADD", "150")).setup();
        AddCashActivity addCash = controller.get();
        // The test waits until both offers have loaded into the pager, so the coupon steps act on
        // a settled screen.
        Backend.idleUntil(() -> ((ViewGroup) addCash.findViewById(R.id.coupon_view_pager)).getChildCount() == 2);
        assertEquals("150", text(addCash, R.id.edt_add_amount));
        // card_two adds 200 to the prefilled 150, which gives the 350 sent to the coupon screen.
        tap(addCash, R.id.card_two);
        tap(addCash, R.id.txt_apply_coupon);
        Intent toCoupon = shadowOf(addCash).getNextStartedActivity();
        assertEquals("350", toCoupon.getStringExtra("AMOUNT_FOR_COUPON"));
        // The pause, stop and then restart, resume around receiveResult follow the lifecycle of
        // returning from the coupon screen.
        controller.pause().stop();
        shadowOf(addCash).receiveResult(toCoupon, Activity.RESULT_OK, new Intent().putExtra("COUPON", "EXTRA10"));
        controller.restart().resume();

        tap(addCash, R.id.cardAddCash);
        Intent pay = shadowOf(addCash).getNextStartedActivity();
        assertEquals("350", pay.getStringExtra("AMOUNT"));
        assertEquals("EXTRA10", pay.getStringExtra("COUPON"));
        // Gateway "2" is the path whose answer is primed on PaytmPGService below.
        assertEquals("2", pay.getStringExtra("PAYMENTGATWAY"));
        Bundle paid = new Bundle();
        paid.putString("STATUS", "TXN_SUCCESS");
        paid.putString("TXNID", "T1");
        paid.putString("ORDERID", "ORDER1");
        paid.putString("TXNAMOUNT", "350");
        PaytmPGService.answerPaidWith(paid);
        PaymentStatusActivity payment = Robolectric.buildActivity(PaymentStatusActivity.class, pay).setup().get();
        Backend.idleUntil(() -> !text(payment, R.id.tv_response).isEmpty());
        tap(payment, R.id.btn_go_wallet);
        // The payment screen's result is handed back by hand, and that closes the add-cash screen.
        shadowOf(addCash).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertTrue(addCash.isFinishing());
        // 100 + 350 = 450 unutilized, and EXTRA10's 10% of 350 gives 50 + 35 = 85 bonus.
        assertEquals(450, walletOf(server, "unutilize_amount"), 0);
        assertEquals(85, walletOf(server, "bonus_amount"), 0);
    }

    @Test
    public void addCashPicksTheOnlyActiveGatewayAndTheServerRefusesAnInactiveOne() throws Exception {
        // The second gateway is switched off in the seed data before the wallet loads, so the app
        // only ever sees one active gateway.
        server.data.getAsJsonArray("wallet_gateways").get(1).getAsJsonObject().addProperty("is_active", "0");
        AccountActivity account = openWallet().get();
        RadioButton razorpay = account.findViewById(R.id.radio_razor);
        // The only active gateway is selected once the gateway list arrives, which is why this
        // waits instead of asserting at once.
        Backend.idleUntil(razorpay::isChecked);
        // With a single active gateway there is nothing to choose, so the picker row is hidden.
        assertEquals(View.GONE, account.findViewById(R.id.ll_gateway).getVisibility());

        ((EditText) account.findViewById(R.id.edt_add_amount)).setText("200");
        tap(account, R.id.cardAddCash);
        Intent pay = shadowOf(account).getNextStartedActivity();
        assertEquals("1", pay.getStringExtra("PAYMENTGATWAY"));

        // The same payment is sent again with gateway "2" put back in. The server refuses it by
        // that gateway's inactive flag and not by the app's choice.
        Robolectric.buildActivity(PaymentStatusActivity.class, pay.putExtra("PAYMENTGATWAY", "2")).setup();
        Backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This payment method is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedOrForgedPaymentLeavesTheWalletAlone() throws Exception {
        // The intent is built by hand for a 300 payment with no coupon over gateway "2", without
        // going through the wallet screen.
        Intent pay = new Intent().putExtra("AMOUNT", "300").putExtra("COUPON", "").putExtra("PAYMENTGATWAY", "2");
        Bundle failed = new Bundle();
        failed.putString("STATUS", "TXN_FAILURE");
        failed.putString("RESPMSG", "Your bank declined the payment");
        PaytmPGService.answerPaidWith(failed);
        PaymentStatusActivity declined = Robolectric.buildActivity(PaymentStatusActivity.class, pay).setup().get();
        Backend.idleUntil(() -> !text(declined, R.id.tv_response).isEmpty());
        // A failure status shows the gateway's RESPMSG text as it was given.
        assertEquals("Your bank declined the payment", text(declined, R.id.tv_response));

        // The status says success, but TXNAMOUNT is 1 against the 300 asked for.
        Bundle forged = new Bundle();
        forged.putString("STATUS", "TXN_SUCCESS");
        forged.putString("TXNID", "T100");
        forged.putString("ORDERID", "ORDER2");
        forged.putString("TXNAMOUNT", "1");
        PaytmPGService.answerPaidWith(forged);
        PaymentStatusActivity underpaid = Robolectric.buildActivity(PaymentStatusActivity.class, pay).setup().get();
        Backend.idleUntil(() -> !text(underpaid, R.id.tv_response).isEmpty());
        assertEquals("The payment was not completed", text(underpaid, R.id.tv_response));
        tap(underpaid, R.id.btn_go_wallet);
        // Go-to-wallet after an unpaid outcome returns RESULT_CANCELED, so a caller such as
        // AddCashActivity is not told the payment went through.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(underpaid).getResultCode());
        // Neither answer credited anything, so unutilized stays at the seed's 100.
        assertEquals(100, walletOf(server, "unutilize_amount"), 0);
    }
}

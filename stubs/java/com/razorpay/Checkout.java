// Stand-in for Razorpay's Checkout (com.razorpay:checkout). No payment service is here, so a
// checkout always ends unpaid: open() answers the opening activity's onPaymentError with
// PAYMENT_CANCELED, posted on the main looper. Only a test, through answerPaidWith, can make the
// next open() answer onPaymentSuccess instead.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    private static String nextPaidPaymentId;

    private int imageRes;
    private boolean fullScreenDisabled;

    /** The real SDK fetches its checkout page ahead of time; there is nothing to fetch here. */
    public static void preload(Context context) {
    }

    public void setImage(int drawableRes) {
        // Kept but never drawn, as no checkout page is shown.
        this.imageRes = drawableRes;
    }

    public void setFullScreenDisable(boolean disable) {
        this.fullScreenDisabled = disable;
    }

    /**
     * Opens the checkout for the order in options. The activity must implement
     * PaymentResultListener; it hears the outcome on the next turn of the main looper.
     */
    public void open(Activity activity, JSONObject options) {
        // The options are never read, so no key, order id or amount is checked or shown, unlike
        // Razorpay's checkout.
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String paidId;
        synchronized (Checkout.class) {
            paidId = nextPaidPaymentId;
            nextPaidPaymentId = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paidId != null) {
                    listener.onPaymentSuccess(paidId);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED,
                            "{\"error\":{\"code\":\"PAYMENT_CANCELED\",\"description\":\"No payment service is available here\"}}");
                }
            }
        });
    }

    /** Test hook: the NEXT open() answers onPaymentSuccess(paymentId), once. Not for the app. */
    public static synchronized void answerPaidWith(String paymentId) {
        nextPaidPaymentId = paymentId;
    }
}

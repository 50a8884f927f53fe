// Stand-in for Paytm's PaytmPGService (Paytm PG SDK). No payment service is here, so a transaction
// always ends unpaid: startPaymentTransaction answers onBackPressedCancelTransaction (the payer
// left the payment page), posted on the main looper. Only a test, through answerPaidWith, can make
// the next transaction answer onTransactionResponse with its own response instead.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private static Bundle nextPaidResponse;

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    private PaytmPGService() {
    }

    public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
        // The certificate is ignored and the order is never read again, so no payment page ever
        // opens.
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, final PaytmPaymentTransactionCallback callback) {
        final Bundle paidResponse;
        synchronized (PaytmPGService.class) {
            paidResponse = nextPaidResponse;
            nextPaidResponse = null;
        }
        // Only these two callbacks are ever reached; networkNotAvailable and the error callbacks
        // never fire here, unlike Paytm's SDK.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paidResponse != null) {
                    callback.onTransactionResponse(paidResponse);
                } else {
                    callback.onBackPressedCancelTransaction();
                }
            }
        });
    }

    /** Test hook: the NEXT transaction answers onTransactionResponse(response), once. Not for the app. */
    public static synchronized void answerPaidWith(Bundle response) {
        nextPaidResponse = response;
    }
}

/*
 * Listens for incoming SMS broadcasts and forwards a seven-character prefix of a matching sender's
 * message to whichever callback was last registered through the static setter, until it is
 * cleared.
 */
package com.dalvedor.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so one callback is shared by every receiver instance, and the latest setListener
     * call wins.
     */
    static AppUtils.ValueCallback listener;

    public static void setListener(AppUtils.ValueCallback registerForOtp) {
        listener = registerForOtp;
    }

    public static void clearListener() {
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("SMSBroadcastReceiver", "Intent recieved: " + intent.getAction());
        try {
            Bundle bundle = intent.getExtras();
            // Starts as an empty array so that a missing extras bundle falls through to the length
            // check.
            Object[] objArray = new Object[0];
            if (bundle != null) {
                objArray = (Object[]) bundle.get("pdus");
            }

            if (objArray != null && objArray.length > 0) {
                SmsMessage smsMessages = null;

                // Only the first PDU is decoded, so a message split over several parts yields just
                // its first segment.
                smsMessages = SmsMessage.createFromPdu((byte[]) objArray[0]);

                String originatingAddress = smsMessages.getOriginatingAddress();
                String messageBody = smsMessages.getMessageBody();

                // A null sender address raises an exception here, which the catch below only
                // prints.
                if (originatingAddress.contains("GURUJI")) {
                    if (messageBody != null && !messageBody.isEmpty() && messageBody.length() > 6) {
                        // The OTP is taken from the first seven characters of the message
                        messageBody = messageBody.substring(0, 7);

                        if (listener != null && messageBody != null && !messageBody.isEmpty()) {
                            listener.onValue(messageBody);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

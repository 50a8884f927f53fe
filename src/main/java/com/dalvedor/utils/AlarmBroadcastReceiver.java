/*
 * Posts notifications scheduled earlier when their broadcast arrives, but only if the app has no
 * foreground process at that moment. The intent carries the prebuilt Notification under
 * NOTIFICATION_KEY and its id under NOTIFICATION_ID_KEY. The foreground check runs in an
 * AsyncTask, and onReceive waits for its result before deciding.
 */
package com.dalvedor.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import java.util.List;
import java.util.Random;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    public static String NOTIFICATION_ID_KEY = "notification-id";
    public static String NOTIFICATION_KEY = "notification";
    /** The app's notification channel, the one push notifications use too. */
    public static final String CHANNEL_ID = "DalveDor";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // get() blocks onReceive until the background check returns. An interruption or task
            // failure throws into the empty catch, so no notification is posted.
            boolean isAppInForeground = new AppForegroundTask().execute(context).get();

            // Only post the scheduled notification while the app is not in the foreground
            if (!isAppInForeground) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Random random = new Random();
                Notification notification = intent.getParcelableExtra(NOTIFICATION_KEY);
                // From API 26 a notification shows only on an existing channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH));
                }
                // A missing id extra defaults to 0, so all such alarms share one id and replace
                // each other's notification.
                notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID_KEY, 0), notification);
            }
        } catch (Exception ignored) { }
    }

    class AppForegroundTask extends AsyncTask<Context, Void, Boolean> {
        private boolean isAppInForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            // A null process list is treated as background, so the notification is still posted.
            if (processInfoList == null) {
                return false;
            }

            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                // Only a process named exactly like the package counts; other processes of the
                // app, whose names differ, are not matched.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected Boolean doInBackground(Context... contexts) {
            return isAppInForeground(contexts[0].getApplicationContext());
        }
    }
}

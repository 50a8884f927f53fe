/*
 * Turns incoming data messages into system notifications. onMessageReceived copies the message's
 * data map into a Bundle and, when the map is non-empty, passes its title, body, image_url,
 * big_icon and action_data values to showNotification. That method makes sure the channel exists,
 * builds a tap intent from action_data, picks a big-picture or big-text style, and posts the
 * notification. Any exception, including a failed image download, is caught and printed, so a bad
 * message yields no notification rather than a crash.
 */
package com.dalvedor.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dalvedor.R;
import com.google.firebase.messaging.RemoteMessage;

import notifications.NotificationIdHelper;

import app.state.NotificationIntents;

import java.io.IOException;
import java.util.Map;
import java.util.Random;

import com.squareup.picasso.Picasso;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Bundle bundle = new Bundle();

            // Keys missing from the data map come back as null from getString, so any field passed
            // on below may be null.
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }

            // Messages that carry only a notification payload have an empty data map and are not
            // shown by this path.
            if (remoteMessage.getData().size() > 0) {
                showNotification(bundle.getString("title"), bundle.getString("body"), bundle.getString("image_url"), bundle.getString("big_icon"), bundle.getString("action_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNotification(String title, String notification, String imageUrl, String bigIcon, String actionData) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26. The id must stay "DalveDor" to match the builders
            // below, or the notification is not shown on those versions. Creating a channel that
            // already exists does not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "DalveDor";
                String CHANNEL_NAME = "DalveDor";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                notificationChannel.setDescription("DalveDor Notifications");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableVibration(true);
                notificationChannel.canShowBadge();
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            // NotificationIntents builds the target and extras from the raw action_data string.
            // CLEAR_TOP then brings an existing instance of the target activity forward by closing
            // the activities above it.
            Intent intent = NotificationIntents.buildNotificationIntent(this, actionData);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // A random request code gives each notification its own PendingIntent, so a later one
            // does not overwrite the extras of one still shown. FLAG_ONE_SHOT lets it fire only
            // once.
            // From API 31 a PendingIntent must say whether it is mutable, or getActivity throws.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // From API 26 the channel's own sound settings govern playback, so this sound applies
            // as set only on older versions.
            Uri notificationSoundURI = RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder;

            // With an image URL the notification shows a big picture, otherwise the expanded body text
            if (imageUrl != null && !imageUrl.equals("")) {
                NotificationCompat.BigPictureStyle style = buildBigPictureStyle(title, notification, imageUrl, bigIcon);
                // setAutoCancel removes the notification once it is tapped. The channel id passed
                // to the builder is ignored below API 26.
                mBuilder =
                        new NotificationCompat.Builder(getApplicationContext(), "DalveDor")
                                .setLargeIcon(
                                        BitmapFactory.decodeResource(this.getResources(),
                                                R.mipmap.ic_launcher))
                                .setColor(getResources().getColor(R.color.colorPrimary))
                                .setSmallIcon(R.drawable.ic_logo_white)
                                .setContentTitle(title)
                                .setContentText(notification)
                                .setAutoCancel(true)
                                .setSound(notificationSoundURI)
                                .setStyle(style);
            } else {
                mBuilder =
                        new NotificationCompat.Builder(getApplicationContext(), "DalveDor")
                                .setLargeIcon(
                                        BitmapFactory.decodeResource(this.getResources(),
                                                R.mipmap.ic_launcher))
                                .setColor(getResources().getColor(R.color.colorPrimary))
                                .setSmallIcon(R.drawable.ic_logo_white)
                                .setContentTitle(title)
                                .setContentText(notification)
                                .setAutoCancel(true)
                                .setSound(notificationSoundURI)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification));
            }

            // The intent is attached after the style branch, so both builders open the same
            // intent.
            mBuilder.setContentIntent(pendingIntent);
            if (notificationManager != null) {
                // Posting with an id that is already shown replaces that notification instead of
                // adding a new one. The ids that NotificationIdHelper.getId returns therefore
                // decide whether notifications stack or replace each other.
                notificationManager.notify(NotificationIdHelper.getId(), mBuilder.build());
            }

            // This log runs only after a successful post, because any exception above jumps to the
            // catch.
            Log.e("GROX", actionData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picasso's get() downloads each image synchronously and blocks the calling thread;
     * FirebaseMessagingService calls onMessageReceived on a worker thread, not the main thread. A
     * non-empty bigIcon replaces the large icon in the expanded view, and imageUrl becomes the big
     * picture. A failed download throws IOException up to showNotification, which then posts
     * nothing.
     */
    private NotificationCompat.BigPictureStyle buildBigPictureStyle(String title, String notification, String imageUrl, String bigIcon) throws IOException {
        NotificationCompat.BigPictureStyle style;

        if (bigIcon != null && !bigIcon.equals("")) {
            style = new NotificationCompat.BigPictureStyle()
                    .bigLargeIcon(Picasso.with(getApplicationContext())
                            .load(bigIcon).get());
        } else {
            style = new NotificationCompat.BigPictureStyle();
        }

        // In the expanded view the body becomes the summary text under the picture, since the
        // picture takes the space the body text would use.
        return style.bigPicture(Picasso.with(getApplicationContext())
                .load(imageUrl).get())
                .setBigContentTitle(title)
                .setSummaryText(notification);
    }
}

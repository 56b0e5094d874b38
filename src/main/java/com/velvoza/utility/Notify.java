/*
 * Builds and posts one notification. On Android 8.0 and later it first registers a channel whose
 * id is the package name, because notifications there need a channel, and the channel takes title
 * as its visible name. Reusing id replaces an earlier notification, and because the same id is the
 * pending intent's request code, FLAG_UPDATE_CURRENT updates that intent's extras instead of
 * adding a second one.
 */
package com.velvoza.utility;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

/**
 * Posts notification id; touching it starts intent.
 */
public class Notify {

    public static void notify(Context context, int id, int smallIcon, int largeIcon, String ticker,
                              String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name; the importance set
            // the first time is kept.
            manager.createNotificationChannel(new NotificationChannel(context.getPackageName(), title, NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(context.getPackageName());
        }
        builder.setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // Posting under an id already shown replaces that notification; autoCancel removes it when
        // the user touches it.
        manager.notify(id, builder.build());
    }
}

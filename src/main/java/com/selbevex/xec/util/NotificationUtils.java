/*
 * Builds and posts system notifications whose tap can open a given activity with extras. The three
 * show helpers each pack one extra into a Bundle and pass it to showNotification, which builds the
 * notification and posts it. showNotification also stores the builder and manager in static
 * fields. The download methods reuse those fields to update a second notification, so
 * showNotification must have run at least once before them; until then the fields are null and the
 * download calls throw NullPointerException. From Android O a channel is registered on every call;
 * below O, sound, lights, vibration and auto-cancel are set on the builder itself.
 */
package com.selbevex.xec.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.selbevex.xec.App;
import com.selbevex.xec.R;
import com.selbevex.xec.data.model.Item;

public class NotificationUtils {

    /**
     * Used both as the id of the channel created on Android O and later and as the channel tag on
     * the builder, so the two must stay equal.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "4565";

    /**
     * Holds the builder from the latest showNotification call; the download methods change it in
     * place, so download updates keep that call's icon, title and tap action.
     */
    private static NotificationCompat.Builder mNotificationBuilder;
    private static NotificationManager mNotificationManager;

    /**
     * The title is always the app name, and the order id travels under the key "order_id".
     */
    public static void showOrderNotification(int orderId, String msg, Class<?> activityClass) {
        Bundle bundle = new Bundle(1);
        bundle.putInt("order_id", orderId);

        showNotification(App.getContext().getString(R.string.app_name), msg, activityClass, bundle);
    }

    /**
     * putSerializable accepts only a Serializable, so Item must implement it to compile here; it
     * is read back under "item_data".
     */
    public static void showItemNotification(Item item, String title, String text, Class<?> activityClass) {
        Bundle bundle = new Bundle(1);
        bundle.putSerializable("item_data", item);

        showNotification(title, text, activityClass, bundle);
    }

    /**
     * The link is stored under the key "link"; the title and text are shown as given.
     */
    public static void showLinkNotification(String link, String title, String text, Class<?> activityClass) {
        Bundle bundle = new Bundle(1);
        bundle.putString("link", link);

        showNotification(title, text, activityClass, bundle);
    }

    /**
     * A null activityClass gives a notification with no tap action, and a null bundle gives an
     * intent without extras.
     */
    public static void showNotification(String title, String msg, Class<?> activityClass, Bundle bundle) {
        PendingIntent pendingIntent = null;
        if(activityClass != null) {
            Intent intent = new Intent(App.getContext(), activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // CLEAR_TOP finishes any activities above an existing instance of the target in the
            // task, so that instance receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent fire only once; FLAG_UPDATE_CURRENT gives a
            // pending intent still waiting for the same screen this notification's extras.
            pendingIntent = PendingIntent.getActivity(App.getContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Used only below Android O: a delay, then alternating vibrate and pause periods of 1000
        // ms each.
        long[] v = {1000, 1000, 1000, 1000, 1000};
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // No channel id is set here; on Android O and later it is added below, where the channel
        // is created first.
        mNotificationBuilder = new NotificationCompat.Builder(App.getContext())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg);

        mNotificationManager = (NotificationManager) App.getContext().
                getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O, where sound, lights and vibration come from the
        // channel. Auto-cancel is set only in the else branch, so from O on, tapping does not
        // remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "MMMM", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(notificationChannel);
            mNotificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        } else {
            mNotificationBuilder
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setLights(Color.BLUE, 500, 500)
                    .setVibrate(v);
        }

        if (pendingIntent != null) {
            mNotificationBuilder.setContentIntent(pendingIntent);
        }

        // A fixed id of 1 means each new notification replaces the one shown before it.
        mNotificationManager.notify(1,mNotificationBuilder.build());
    }

    /*-----------------------------------------------------------------------------------
     * Download File Notification
     *-----------------------------------------------------------------------------------*/
    public static void updateDownloadNotification(int progress, int currentSize, int maxSize) {
        // Update the notification
        mNotificationBuilder.setProgress(100, progress, false);
        // Progress is a percentage out of 100, and the sizes are shown as given; for example 3 and
        // 10 give "Downloading file 3/10 MB". It posts under id 1002, apart from id 1.
        mNotificationBuilder.setContentText("Downloading file " + currentSize + "/" + maxSize + " MB");
        mNotificationManager.notify(1002, mNotificationBuilder.build());
    }

    /**
     * Cancels and then reposts under id 1002; setProgress(0, 0, false) removes the bar, so only
     * the finished text is left.
     */
    public static void finishDownloadNotification() {
        mNotificationManager.cancel(1002);
        mNotificationBuilder.setProgress(0, 0, false);
        mNotificationBuilder.setContentText("File Downloaded");
        mNotificationManager.notify(1002, mNotificationBuilder.build());
    }

    /**
     * Removes only the download notification; the notification with id 1 stays.
     */
    public static void cancelDownloadNotification() {
        mNotificationManager.cancel(1002);
    }
}

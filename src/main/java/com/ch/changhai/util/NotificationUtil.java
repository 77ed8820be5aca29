package com.ch.changhai.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Notification channels of the app. */
public class NotificationUtil {

    static final String HIGH_CHANNEL_ID = "changhai_high";

    private NotificationUtil() {
    }

    /**
     * The id of the channel for messages that must be seen at once (calls, alarms), made on first
     * use on Android 8 and later.
     */
    public static String createHighChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(HIGH_CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(HIGH_CHANNEL_ID, "重要通知",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                nm.createNotificationChannel(channel);
            }
        }
        return HIGH_CHANNEL_ID;
    }
}

/*
 * Wraps a context to create the app's notification channel and to build notifications for that
 * channel. Creating an instance registers the channel on Android O and later, so an instance must
 * exist before a notification is posted there. getManager looks up the system NotificationManager
 * and caches it.
 */
package com.lorrovia.job.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.lorrovia.job.R;

/**
 * The app's notification channel (Android O and later) and the builders posted on it.
 */
public class NotificationUtils extends ContextWrapper {

    public static final String ANDROID_CHANNEL_ID = "com.lorrovia.job.JOBS";

    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        // Channels exist only from API 26; on older versions the constructor does nothing beyond
        // wrapping the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ANDROID_CHANNEL_ID,
                    getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * Only for API 26 and later, since this Builder constructor takes a channel id.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, String body) {
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body);
    }

    public NotificationManager getManager() {
        // The system service is looked up once, on first use, and reused after that.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }
}

/*
 * Turns incoming Firebase data messages into system notifications that open
 * NotificationJobDetailActivity with the message's title, content and two links as extras.
 * TaskStackBuilder puts HomeActivity under that activity, so Back from the detail screen leads to
 * the home screen. From Android O onwards the builder comes from NotificationUtils, which supplies
 * the channel; below O a plain Notification.Builder with no sound is used. When Firebase issues a
 * new token, the device subscribes to the "all" topic.
 */
package com.lorrovia.job.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.TaskStackBuilder;

import com.lorrovia.job.R;
import com.lorrovia.job.activity.HomeActivity;
import com.lorrovia.job.activity.NotificationJobDetailActivity;
import com.lorrovia.job.utils.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public static int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Reads five keys from the data payload; a missing key yields null, which is passed on as
        // is. The "notification_title" value becomes the notification title, while the "title"
        // value becomes the body text.
        sendNotification(remoteMessage.getData().get("notification_title"), remoteMessage.getData().get("title"), remoteMessage.getData().get("content"), remoteMessage.getData().get("application_link"), remoteMessage.getData().get("advertisement_link"));
    }


    private void sendNotification(String notificationTitle, String messageBody, String content, String applyLink, String advertisementLink) {

        Intent intent = new Intent(this, NotificationJobDetailActivity.class);
        intent.putExtra(getString(R.string.title), messageBody);
        intent.putExtra(getString(R.string.content), content);
        intent.putExtra(getString(R.string.application_link), applyLink);
        intent.putExtra(getString(R.string.advertisement_link), advertisementLink);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.addNextIntentWithParentStack(intent);
        // The fixed request code 5 with FLAG_UPDATE_CURRENT means the same PendingIntent is reused
        // and its extras are replaced by those of the newest message.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(5,PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels are required from Android O onwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(this);
            Notification.Builder nb = notificationUtils.getAndroidChannelNotification(notificationTitle, messageBody);
            nb.setSmallIcon(R.drawable.ic_notification);
            nb.setContentTitle(notificationTitle);
            nb.setContentText(messageBody);
            nb.setAutoCancel(true);
            nb.setContentIntent(pendingIntent);
            // The fixed id 0 makes each new notification replace the one still shown, instead of
            // stacking up.
            notificationUtils.getManager().notify(0, nb.build());
        } else {


            // Older versions have no channels, so the notification is built directly and the sound
            // is cleared here.
            Notification notification = new Notification.Builder(this)
                    .setContentTitle(notificationTitle)
                    .setContentText(messageBody)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(null)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(0, notification);
        }


    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Subscribing on each new token makes sure the device is in the "all" topic again after
        // its token changes.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }
}

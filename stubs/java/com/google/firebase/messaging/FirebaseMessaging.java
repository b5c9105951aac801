/*
 * Stand-in for Firebase Cloud Messaging, which cannot be had here: only the members the app calls, and no network call.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging sInstance;

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    /**
     * There is no messaging server here: the subscription is logged.
     */
    public void subscribeToTopic(String topic) {
        Log.i(TAG, "subscribed to topic " + topic);
    }
}

/*
 * Stand-in for Firebase Cloud Messaging, which cannot be had here: only the members the app calls, and no network call.
 */
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A data message.
 */
public class RemoteMessage {

    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = data;
    }

    public Map<String, String> getData() {
        return mData;
    }
}

/*
 * Stand-in for Facebook Audience Network, which cannot be had here: only the members the app calls, and no network call.
 */
package com.facebook.ads;

public class AdSettings {

    /**
     * Test devices only matter to the real ad server.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}

/*
 * Stand-in for Facebook Audience Network, which cannot be had here: only the members the app calls, and no network call.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    private final int mHeight;

    AdSize(int height) {
        mHeight = height;
    }

    /**
     * Height in dp.
     */
    public int getHeight() {
        return mHeight;
    }
}

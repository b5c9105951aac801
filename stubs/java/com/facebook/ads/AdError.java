/*
 * Stand-in for Facebook Audience Network, which cannot be had here: only the members the app calls, and no network call.
 */
package com.facebook.ads;

public class AdError {

    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}

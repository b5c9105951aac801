/*
 * Stand-in for Facebook Audience Network, which cannot be had here: only the members the app calls, and no network call.
 */
package com.facebook.ads;

/**
 * An ad that a listener is told about.
 */
public interface Ad {
}

/*
 * Stand-in for Facebook Audience Network, which cannot be had here: only the members the app calls, and no network call.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * A native banner ad. Loading answers with one plain ad, on the main thread, as a loaded ad does.
 */
public class NativeBannerAd implements Ad {

    private NativeAdListener mAdListener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    public void unregisterView() {
    }

    /**
     * Releases the ad: a load still pending reports to no one.
     */
    public void destroy() {
        mAdListener = null;
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}

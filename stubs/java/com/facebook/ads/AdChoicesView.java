/*
 * Stand-in for Facebook Audience Network, which cannot be had here: only the members the app calls, and no network call.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The ad-choices icon of a native ad: a plain view of an icon's size.
 */
public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
        int size = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}

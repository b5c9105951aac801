/*
 * Stand-in for Facebook Audience Network, which cannot be had here: only the members the app calls, and no network call.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A native ad's icon: a plain view, named in layouts.
 */
public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

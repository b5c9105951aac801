/*
 * Opens the app's private shared-preferences file, named after the package, for later reads and
 * writes.
 */
package com.lorrovia.job.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class PreferencesManager {

    private SharedPreferences mSharedPreferences;

    public PreferencesManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}

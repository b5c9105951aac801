/*
 * Reports whether the device is online, based on the ConnectivityManager's active network.
 */
package com.lorrovia.job.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {

    /**
     * True only while the device has a connected network.
     */
    public boolean ConnectivityCheck(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, so airplane mode or no signal returns
        // false instead of throwing.
        return networkInfo != null && networkInfo.isConnected();
    }
}

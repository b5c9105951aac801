/*
 * Shows short toasts in the activity it was built with, from either a string resource id or plain
 * text.
 */
package com.lorrovia.job.utils;

import android.app.Activity;
import android.widget.Toast;

public class Utils {

    private Activity mActivity;

    public Utils(Activity activity) {
        mActivity = activity;
    }

    /**
     * The int overload treats its argument as a string resource id, not as a number to print.
     */
    public void showToast(int messageId) {
        Toast.makeText(mActivity, messageId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }
}

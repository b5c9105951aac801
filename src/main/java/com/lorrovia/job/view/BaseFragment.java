/*
 * Shared base for the app's fragments. onAttach builds a non-cancelable progress dialog, a
 * preferences manager and a utils helper from the host, and requires the host to implement
 * FragmentInteraction, which subclasses then use as mListener. The progress helpers all work on
 * that one dialog, so they belong between attach and detach. Runtime permissions go through
 * checkRuntimePermission, which requests any missing ones and returns false; checkPermissionResult
 * can then test the grant array passed to onRequestPermissionsResult.
 */
package com.lorrovia.job.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.utils.PreferencesManager;
import com.lorrovia.job.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {

    //Base context
    public Context mContext;

    //fragment interaction listener
    public FragmentInteraction mListener;

    //internet loading progress
    public ProgressDialog mLoadingProgress;

    /**
     * Built in onAttach from the attached context; null before attach.
     */
    public PreferencesManager mPreferencesManager;

    /**
     * Built in onAttach from getActivity(), not from the context argument.
     */
    public Utils mUtils;




    /*****************************************************************
     * Method to show network loading process
     * @param message - message
     *****************************************************************/
    public void showProgress(String message) {
        // Relies on onAttach having created the dialog; a call before attach throws
        // NullPointerException.
        mLoadingProgress.setMessage(message);
        mLoadingProgress.show();
    }




    /*****************************************************************
     * Method to change message in loading message
     * @param message - message
     *****************************************************************/
    public void changeProgressMessage(String message) {
        // Only swaps the text while the dialog is visible; otherwise it falls through to
        // showProgress, so this call can also open the dialog.
        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.setMessage(message);
        } else {
            showProgress(message);
        }
    }




    /*****************************************************************
     * Method to dismiss the progress dialog
     *****************************************************************/
    public void dismissProgress() {
        // Does nothing when the dialog was never created or is already hidden, so repeated calls
        // are harmless.
        if (mLoadingProgress != null && mLoadingProgress.isShowing()) {
            mLoadingProgress.dismiss();
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Rebuilt on every attach and not cancelable by back press or outside touch, so only
        // dismissProgress closes it.
        mLoadingProgress = new ProgressDialog(mContext);
        mLoadingProgress.setCancelable(false);
        mPreferencesManager = new PreferencesManager(mContext);
        mUtils = new Utils(getActivity());
        // A host that does not implement FragmentInteraction fails at attach time with a
        // RuntimeException.
        if (context instanceof FragmentInteraction) {
            mListener = (FragmentInteraction) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }




    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference to the host; code that runs after detach sees null here.
        mListener = null;
    }




    /*****************************************************************
     * Method to check required permission are available
     * If all are already available, it will return true, else will request the same
     *****************************************************************/
    protected boolean checkRuntimePermission(List<String> permissions, int requestCode) {
        List<String> notGranted = new ArrayList<>();
        List<String> denied = new ArrayList<>();

        // addPermission collects each permission that is not yet granted into notGranted.
        for (String perm : permissions) {
            if (!addPermission(notGranted, perm)) {
                denied.add(perm);
            }
        }
        // If even one is missing, all missing ones are requested in a single call with requestCode
        // and false is returned; true means every permission was already granted, and an empty
        // list also gives true.
        if (notGranted.size() > 0) {
            requestPermissions(notGranted.toArray(new String[notGranted.size()]), requestCode);
            return false;
        }
        return true;
    }




    /*****************************************************************
     * Method to add permission
     *****************************************************************/
    private boolean addPermission(List<String> notGranted, String permission) {
        // Returns false only for a missing permission whose rationale should not be shown; an
        // already granted one, or a missing one with a rationale, returns true.
        if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            notGranted.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }




    /*****************************************************************
     * Method to check permission result
     *****************************************************************/
    protected boolean checkPermissionResult(@NonNull int[] grantResults) {
        // True only if every entry is PERMISSION_GRANTED, with the first other entry ending the
        // loop: [GRANTED, DENIED] gives false, [GRANTED, GRANTED] gives true. Starting at false
        // means an empty array gives false.
        boolean granted = false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
                break;
            }
        }
        return granted;
    }




    /**
     * Only forwards to Fragment; subclasses that request permissions can override it and read the
     * result with checkPermissionResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * on Picture taken
     */
    public void onProfilePhotoCaptureFinished() {
    }

}

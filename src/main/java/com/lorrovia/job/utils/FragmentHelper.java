package com.lorrovia.job.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment transactions of a host activity.
 */
public class FragmentHelper {

    private FragmentManager mFragmentManager;

    public FragmentHelper(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Shows the fragment in place of the container's current one; with addToBackStack, Back
     * brings the previous one again.
     */
    public void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /**
     * Shows the fragment on top of the container's current one, on the back stack.
     */
    public void addFragmentWithBackstack(int containerId, Fragment fragment) {
        mFragmentManager.beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    public void removeFromBackStack() {
        mFragmentManager.popBackStack();
    }
}

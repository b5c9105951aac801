package com.lorrovia.job.utils;

import android.os.Bundle;

/**
 * Implemented by the host activities: a fragment asks for the next screen with a bundle whose
 * page_flag names the fragment that sent it.
 */
public interface FragmentInteraction {

    void changeFragment(Bundle bundle);
}

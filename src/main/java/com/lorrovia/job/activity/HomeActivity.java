/*
 * Hosts every screen of the job app in one fragment container and moves between them on request. A
 * fragment calls changeFragment with a bundle whose page_flag string names the sender. The switch
 * picks the next fragment from that flag and from the other keys the sender wrote, and
 * FragmentHelper commits the transaction. Screens read and set the public mTitleTxt and
 * mSelectDateMenu views, so onCreate must bind those fields before any fragment resumes. Most
 * steps replace the container's fragment on the back stack; the link page is instead added on top
 * and later popped by its own close request.
 */
package com.lorrovia.job.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.job.R;
import com.lorrovia.job.utils.FragmentHelper;
import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.view.CurrentAffairsListFragment;
import com.lorrovia.job.view.DisclaimerFragment;
import com.lorrovia.job.view.HomeFragment;
import com.lorrovia.job.view.JobDetailsFragment;
import com.lorrovia.job.view.JobDetailsLinkFragment;
import com.lorrovia.job.view.JobListFragment;
import com.lorrovia.job.view.JobRootCategoriesFragment;
import com.lorrovia.job.view.JobSubRootCategoriesFragment;

/**
 * Launcher activity: its own toolbar above the fragment container, which opens with HomeFragment.
 * Every screen asks it for the next one through changeFragment.
 */
public class HomeActivity extends AppCompatActivity implements FragmentInteraction {

    /**
     * Title in the layout's own toolbar; screens such as JobDetailsFragment set it from onResume,
     * so it shows the title of the screen resumed last.
     */
    public TextView mTitleTxt;
    /**
     * Toolbar date control; screens without a date filter hide it, as JobDetailsFragment does.
     */
    public TextView mSelectDateMenu;

    private FragmentHelper mFragmentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The layout's own views act as the toolbar, so the theme's action bar is hidden.
        getSupportActionBar().hide();
        mTitleTxt = findViewById(R.id.txt_title);
        mSelectDateMenu = findViewById(R.id.txt_select_date);
        // Bound to the support fragment manager, which holds the fragments and the back stack.
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager());

        // On recreation the fragment manager restores the existing fragments itself; adding
        // HomeFragment again would put a second copy over them.
        if (savedInstanceState == null) {
            // Kept off the back stack, so Back from the home screen finishes the activity instead
            // of leaving an empty container.
            mFragmentHelper.replaceFragment(R.id.fragment_container, new HomeFragment(), false);
        }
    }

    /**
     * Routes by the sender's page flag, reading the keys that sender wrote. Each step goes on the
     * back stack, so Back returns to the screen before.
     */
    @Override
    public void changeFragment(Bundle bundle) {

        // A flag that matches no case does nothing; a bundle without page_flag gives a null
        // string, and switching on null throws NullPointerException.
        switch (bundle.getString(getString(R.string.page_flag))) {

            case "HomeFragment":
                // Passes on which home menu button was pressed; the root screen sends it back, and
                // the JobRootCategoriesFragment case branches on it.
                mFragmentHelper.replaceFragment(R.id.fragment_container, JobRootCategoriesFragment.newInstance(
                        bundle.getString(getString(R.string.button_pressed))), true);
                break;

            case "JobRootCategoriesFragment":
                String name = bundle.getString(getString(R.string.category_name));
                String id = bundle.getString(getString(R.string.category_id));
                // A job_notifications match, ignoring case, leads to the sub-categories; any other
                // value, null included, leads to the current-affairs list, because
                // equalsIgnoreCase(null) is false.
                if (getString(R.string.job_notifications).equalsIgnoreCase(bundle.getString(getString(R.string.button_pressed)))) {
                    mFragmentHelper.replaceFragment(R.id.fragment_container, JobSubRootCategoriesFragment.newInstance(name, id), true);
                } else {
                    mFragmentHelper.replaceFragment(R.id.fragment_container, CurrentAffairsListFragment.newInstance(name, id), true);
                }
                break;

            case "JobSubRootCategoriesFragment":
                // The sub-category screen sends the sub-category's name under sub_category_name
                // but its id under category_id.
                mFragmentHelper.replaceFragment(R.id.fragment_container, JobListFragment.newInstance(
                        bundle.getString(getString(R.string.sub_category_name)),
                        bundle.getString(getString(R.string.category_id))), true);
                break;

            case "JobListFragment":
                // Job path: the job list goes in, the current-affairs list is null, and id marks
                // the page to open first.
                mFragmentHelper.replaceFragment(R.id.fragment_container, JobDetailsFragment.newInstance(
                        bundle.getString(getString(R.string.category_name)),
                        bundle.getParcelableArrayList(getString(R.string.category_list)), null,
                        bundle.getString(getString(R.string.id))), true);
                break;

            case "CurrentAffairsListFragment":
                // Current-affairs path: the same argument order, with the job list null this time.
                mFragmentHelper.replaceFragment(R.id.fragment_container, JobDetailsFragment.newInstance(
                        bundle.getString(getString(R.string.category_name)), null,
                        bundle.getParcelableArrayList(getString(R.string.current_affair_list)),
                        bundle.getString(getString(R.string.id))), true);
                break;

            case "JobDetailsFragment":
                // Added, not replaced, so the details view stays underneath and shows again once
                // the link page is popped.
                mFragmentHelper.addFragmentWithBackstack(
                        R.id.fragment_container, JobDetailsLinkFragment.newInstance(
                                bundle.getString(getString(R.string.link))));
                break;

            case "JobDetailsLinkFragment":
                // Pops the newest back stack entry, which is the link page added above;
                // popBackStack is asynchronous, so the pop happens on a later main-looper pass.
                mFragmentHelper.removeFromBackStack();
                break;
        }
    }

    /**
     * The toolbar's disclaimer control.
     */
    public void onDisclaimerClick(View view) {
        // Goes on the back stack like the other steps, so Back returns to whatever screen was
        // showing.
        mFragmentHelper.replaceFragment(R.id.fragment_container, new DisclaimerFragment(), true);
    }
}

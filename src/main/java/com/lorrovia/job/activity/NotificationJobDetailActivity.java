/*
 * Shows one job post built from the launching intent's extras, and swaps between a details
 * fragment and a link fragment when those fragments ask. onCreate copies the title, content,
 * application link and advertisement link extras into a Jobpost, wraps it in a one-item list, and
 * puts the details fragment in the container. Fragments later call changeFragment with a bundle
 * whose page flag names the sender. The details fragment's flag adds a link fragment for the
 * bundled link on the back stack, and the link fragment's flag removes it again.
 */
package com.lorrovia.job.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.job.R;
import com.lorrovia.job.model.Jobpost;
import com.lorrovia.job.utils.FragmentHelper;
import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.view.JobDetailsFragment;
import com.lorrovia.job.view.JobDetailsLinkFragment;

import java.util.ArrayList;

public class NotificationJobDetailActivity extends AppCompatActivity implements FragmentInteraction{

    public TextView mTitleTxt;
    public TextView mSelectDateMenu;

    private FragmentHelper mFragmentHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_job_detail);
        getSupportActionBar().hide();
        mTitleTxt = findViewById(R.id.txt_title);
        mSelectDateMenu = findViewById(R.id.txt_select_date);
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager());

        // The post gets an empty id because it is built from extras, not from a loaded list; the
        // intent must carry extras, since every line below calls getExtras() and then reads from
        // the result.
        Jobpost jobpost =new Jobpost();
        jobpost.setId("");
        jobpost.setPostTitle(getIntent().getExtras().getString(getString(R.string.title)));
        jobpost.setPostContent(getIntent().getExtras().getString(getString(R.string.content)));
        jobpost.setApplicationLink(getIntent().getExtras().getString(getString(R.string.application_link)));
        jobpost.setAdvertisementLink(getIntent().getExtras().getString(getString(R.string.advertisement_link)));

        ArrayList<Jobpost> jobpostArrayList = new ArrayList<>();
        jobpostArrayList.add(jobpost);

        mFragmentHelper.replaceFragment(R.id.fragment_container, JobDetailsFragment.newInstance(
                getString(R.string.job_notifications), jobpostArrayList, null, ""), false);

    }

    @Override
    public void changeFragment(Bundle bundle) {

        // A page flag that matches neither case is ignored, while a bundle with no page flag makes
        // the switch on a null String throw.
        switch (bundle.getString(getString(R.string.page_flag))){

            case "JobDetailsFragment":
                mFragmentHelper.addFragmentWithBackstack(
                        R.id.fragment_container, JobDetailsLinkFragment.newInstance(
                                bundle.getString(getString(R.string.link))));
                break;

            case "JobDetailsLinkFragment":
                mFragmentHelper.removeFromBackStack();
                break;
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }
}

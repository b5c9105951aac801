/*
 * Shows the details of job posts or current-affairs items as pages the user swipes through,
 * starting at the item that was picked. newInstance packs the title, both lists and the selected
 * id into arguments. onCreate unpacks them, onCreateView builds the pager and chooses the start
 * page, and the adapter inflates a job page or a current-affairs page for each position. The link
 * buttons on job pages send a bundle with this fragment's page flag to the host listener, which
 * then shows the link page. Whichever list is non-null decides the page type throughout, and the
 * job list wins if both are set.
 */
package com.lorrovia.job.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrovia.job.R;
import com.lorrovia.job.activity.HomeActivity;
import com.lorrovia.job.activity.NotificationJobDetailActivity;
import com.lorrovia.job.model.Currentaffair;
import com.lorrovia.job.model.Jobpost;

import java.util.ArrayList;

/**
 * Detail pages of either a job list or a current-affairs list (the other is null), one page an
 * item, swiped through and opened at the selected item.
 */
public class JobDetailsFragment extends BaseFragment {

    /**
     * Argument keys used only inside this fragment; HomeActivity passes its values through
     * newInstance, not through these keys.
     */
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_JOBS = "ARG_JOBS";
    private static final String ARG_CURRENT_AFFAIRS = "ARG_CURRENT_AFFAIRS";
    private static final String ARG_SELECTED_ID = "ARG_SELECTED_ID";

    /**
     * The title for the host toolbar, and the id whose page opens first.
     */
    private String mTitle, mSelectedId;
    private ArrayList<Jobpost> mJobs;
    private ArrayList<Currentaffair> mCurrentAffairs;

    public JobDetailsFragment() {
    }

    public static JobDetailsFragment newInstance(String title, ArrayList<Jobpost> jobs,
                                                 ArrayList<Currentaffair> currentAffairs, String selectedId) {
        JobDetailsFragment fragment = new JobDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putParcelableArrayList(ARG_JOBS, jobs);
        args.putParcelableArrayList(ARG_CURRENT_AFFAIRS, currentAffairs);
        args.putString(ARG_SELECTED_ID, selectedId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their null defaults, and every size lookup below then
        // falls through to mCurrentAffairs.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mJobs = getArguments().getParcelableArrayList(ARG_JOBS);
            mCurrentAffairs = getArguments().getParcelableArrayList(ARG_CURRENT_AFFAIRS);
            mSelectedId = getArguments().getString(ARG_SELECTED_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_details, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // The adapter must be set before setCurrentItem, or the pager has no items to move to.
        viewPager.setAdapter(new DetailsPagerAdapter());
        // For example, selected id "12" in jobs with ids 10, 11 and 12 opens position 2.
        viewPager.setCurrentItem(getStartPosition());
        return view;
    }

    /**
     * Position of the item whose id is the selected one; the first when none matches.
     */
    private int getStartPosition() {
        // The job list takes precedence; the current-affairs list is used only when the job list
        // is null.
        int size = mJobs != null ? mJobs.size() : mCurrentAffairs.size();
        for (int position = 0; position < size; position++) {
            String id = mJobs != null ? mJobs.get(position).getId() : mCurrentAffairs.get(position).getId();
            // Testing id for null first allows items with no id; equals with a null mSelectedId
            // never matches, so the start is then 0.
            if (id != null && id.equals(mSelectedId)) {
                return position;
            }
        }
        // Also returned for an empty list.
        return 0;
    }

    /**
     * Both hosts have their own toolbar; this page has no date menu.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any host that is not HomeActivity is cast to NotificationJobDetailActivity; both are
        // used through public mTitleTxt and mSelectDateMenu fields.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).mTitleTxt.setText(mTitle);
            ((HomeActivity) getActivity()).mSelectDateMenu.setVisibility(View.GONE);
        } else {
            ((NotificationJobDetailActivity) getActivity()).mTitleTxt.setText(mTitle);
            ((NotificationJobDetailActivity) getActivity()).mSelectDateMenu.setVisibility(View.GONE);
        }
    }

    private View jobPage(ViewGroup container, Jobpost jobpost) {
        // Inflated without attaching; instantiateItem adds it to the pager itself.
        View page = LayoutInflater.from(mContext).inflate(R.layout.page_job_details, container, false);
        ((TextView) page.findViewById(R.id.txt_job_title)).setText(jobpost.getPostTitle());
        ((TextView) page.findViewById(R.id.txt_content)).setText(jobpost.getPostContent());
        // Each button gets its own link, and its visibility and click handler are set per page.
        linkButton(page.findViewById(R.id.btn_application_link), jobpost.getApplicationLink());
        linkButton(page.findViewById(R.id.btn_advertisement_link), jobpost.getAdvertisementLink());
        return page;
    }

    private View currentAffairPage(ViewGroup container, Currentaffair currentaffair) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.page_current_affair_details, container, false);
        ((TextView) page.findViewById(R.id.txt_current_affair)).setText(currentaffair.getTitle());
        ((TextView) page.findViewById(R.id.txt_date)).setText(currentaffair.getPublishedDate());
        ((TextView) page.findViewById(R.id.txt_content)).setText(currentaffair.getContent());
        return page;
    }

    /**
     * The button asks the host for the link page; a post without that link shows no button.
     */
    private void linkButton(Button button, final String link) {
        // isEmpty treats null and "" alike, so a missing link hides the button; the click listener
        // is still set, but a gone view cannot be clicked.
        button.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The page flag is this class's simple name, which HomeActivity's switch matches
                // to add JobDetailsLinkFragment.
                bundle.putString(mContext.getString(R.string.page_flag), JobDetailsFragment.class.getSimpleName());
                bundle.putString(mContext.getString(R.string.link), link);
                // mListener and mContext are inherited from BaseFragment.
                mListener.changeFragment(bundle);
            }
        });
    }

    private class DetailsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero when the chosen list is empty, so the pager then shows no pages.
            return mJobs != null ? mJobs.size() : mCurrentAffairs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own View, so the test is identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mJobs != null ? jobPage(container, mJobs.get(position))
                    : currentAffairPage(container, mCurrentAffairs.get(position));
            // The adapter adds the page itself and returns it as the key that destroyItem receives
            // later.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages outside the pager's offscreen range are removed, and they are rebuilt when the
            // user swipes back to them.
            container.removeView((View) object);
        }
    }
}

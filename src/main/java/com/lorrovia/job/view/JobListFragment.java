/*
 * Shows one category's job posts as a paged list fetched with Retrofit, with a banner ad and a
 * shimmer while the first page loads. newInstance puts the title and category id into the
 * arguments, onCreate reads them back, and onCreateView binds the views, starts the banner and
 * asks for page 1. A scroll listener asks for the next page once the last row is on screen, and
 * adds a null progress row that the request callbacks later remove. mPageIndex, mJobList,
 * mJobAdapter and the two paging flags are shared between that listener and the callbacks of
 * getJobList.
 */
package com.lorrovia.job.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovia.job.R;
import com.lorrovia.job.activity.HomeActivity;
import com.lorrovia.job.adapter.JobListAdapter;
import com.lorrovia.job.model.JobList;
import com.lorrovia.job.model.Jobpost;
import com.lorrovia.job.network.APIService;
import com.lorrovia.job.network.API_Client_Base;
import com.lorrovia.job.utils.NetworkCheck;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobListFragment extends BaseFragment {

    /**
     * newInstance writes these keys and onCreate reads them, so both sides must use the same
     * constants.
     */
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_SELECTED_CATEGORY_ID = "ID";

    @BindView(R.id.jobs_recyclerview)
    RecyclerView mJobsRecyclerView;

    @BindView(R.id.banner_layout)
    RelativeLayout mAdContainer;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerLayout;

    /**
     * mTitle is shown as the activity title and passed to the adapter; mID is sent as the category
     * with every page request.
     */
    private String mTitle, mID;
    /**
     * Holds only the latest request, so getJobList can cancel the one before and onDestroy can
     * cancel the pending one.
     */
    private Call<JobList> mJobListCall;

    private LinearLayoutManager mLayoutManager;
    private AdView mFBAdview;
    /**
     * Replaced by each page 1 response and grown by later pages; it can hold a null progress row
     * at its end and posts with id "-1".
     */
    private ArrayList<Jobpost> mJobList;
    private JobListAdapter mJobAdapter;
    /**
     * mIsLoadingMore blocks a second page request while one is pending; mShouldEndPagination stops
     * all further requests once a later page comes back empty.
     */
    private boolean mIsLoadingMore, mShouldEndPagination;
    /**
     * Page last requested, starting at 1; the scroll listener moves it ahead before a request and
     * resetPagination moves it back.
     */
    private int mPageIndex = 1;

    private int mVisibleItemCount, mTotalItemCount, mPastVisibleItems;

    public JobListFragment() {
    }

    /**
     * Passes the values through arguments rather than the constructor, so a fragment the system
     * recreates still has them.
     */
    public static JobListFragment newInstance(String title, String id) {
        JobListFragment fragment = new JobListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SELECTED_CATEGORY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mTitle and mID stay null and the request is sent with a null
        // category.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mID = getArguments().getString(ARG_SELECTED_CATEGORY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_list, container, false);
        ButterKnife.bind(this,rootView);
        ((HomeActivity) getActivity()).mTitleTxt.setText(mTitle);

        // Kept in a field because the scroll listener reads child counts and positions from it.
        mLayoutManager = new LinearLayoutManager(mContext);
        mJobsRecyclerView.setLayoutManager(mLayoutManager);

        // A recreated view releases the banner of the view before.
        if (mFBAdview != null) {
            mFBAdview.destroy();
        }
        // Each view gets a new banner, added to this view's container and loaded at once.
        mFBAdview = new AdView(mContext, getString(R.string.facebook_banner_id),AdSize.BANNER_HEIGHT_50);

        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
        mAdContainer.addView(mFBAdview);
        mFBAdview.loadAd();

        // A recreated view starts again from page 1, so the list and adapter are rebuilt, and
        // paging that had ended or was pending starts over.
        mPageIndex = 1;
        mIsLoadingMore = false;
        mShouldEndPagination = false;
        getJobList(mPageIndex);

        mJobsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only scrolling down can start a load; upward and zero movements are ignored.
                if (dy > 0) {
                    mVisibleItemCount = mLayoutManager.getChildCount();
                    mTotalItemCount = mLayoutManager.getItemCount();
                    mPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    Log.i("check",mTotalItemCount+" "+(mVisibleItemCount+mPastVisibleItems));
                    if (!mIsLoadingMore && !mShouldEndPagination) {
                        // With 10 items, 5 children on screen and first visible position 5, 5 + 5
                        // >= 10, so the last row is showing and the next page is asked for.
                        if ((mVisibleItemCount + mPastVisibleItems) >= mTotalItemCount) {
                            Log.v("...", "Last Item Wow !");
                            if (new NetworkCheck().ConnectivityCheck(mContext)) {
                                mIsLoadingMore = true;
                                // null entry stands for the pagination progress row
                                mJobList.add(null);
                                // Position of the null just added; with 11 entries it is 10.
                                int totalSize = mJobList.size() - 1;
                                Log.i("total size", totalSize + "");
                                mJobAdapter.notifyItemInserted(totalSize);
                                // The page index advances before the request is made.
                                // resetPagination steps it back if that page turns out to be
                                // empty or fails.
                                mPageIndex = mPageIndex + 1;
                                getJobList(mPageIndex);
                            } else {
                                // mIsLoadingMore stays false here, so a later scroll tries again.
                                mUtils.showToast(R.string.no_network);
                            }
                        }
                    }
                }
            }
        });

        ((HomeActivity) getActivity()).mSelectDateMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the current date.
                Calendar mCalendar = Calendar.getInstance();

                DatePickerDialog mDateDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));

                mDateDialog.show();
            }
        });

        return rootView;
    }

    /**
     * The callback reads pageIndex, the page this request was made for, and not mPageIndex, which
     * resetPagination steps back.
     */
    public void getJobList(final int pageIndex){

        // Without a network no request is made; the else branch hides the shimmer and clears the
        // loading guard.
        if (new NetworkCheck().ConnectivityCheck(mContext)) {

            mShimmerLayout.startShimmerAnimation();

            APIService mService = API_Client_Base.getClient(mContext).create(APIService.class);
            // A request still pending when the view is recreated is cancelled, so that its
            // result does not reach the new list.
            if (mJobListCall != null) {
                mJobListCall.cancel();
            }
            mJobListCall = mService.getJobListByCategory(mID,pageIndex);
            // Runs asynchronously; the callbacks below update the list only while the fragment is
            // still attached.
            mJobListCall.enqueue(new Callback<JobList>() {
                @Override
                public void onResponse(Call<JobList> call, Response<JobList> response) {

                    try {
                        // Once the fragment is no longer added to its activity, the response is
                        // dropped without touching views or state.
                        if (isAdded() && !isDetached()){

                            hideShimmerLayout();

                            if(response.isSuccessful()){
                                // A null body, a null list and an empty list all count as no
                                // posts.
                                if(response.body()!=null && response.body().getJobposts()!=null && response.body().getJobposts().size() > 0) {

                                    // Page 1 replaces the list and adapter; any later page appends
                                    // to the existing list.
                                    if (pageIndex == 1){
                                        mJobList = (ArrayList<Jobpost>) response.body().getJobposts();

                                        // placeholder entry with id "-1" at position 1
                                        if(mJobList.size()>=1){
                                            // Posts A, B, C become A, placeholder, B, C; the size
                                            // check always passes here, as the outer test needs at
                                            // least one post.
                                            Jobpost jobpost=new Jobpost();
                                            jobpost.setId("-1");
                                            mJobList.add(1,jobpost);
                                        }

                                        // The adapter keeps this same list object, so later pages
                                        // that append to mJobList show up through
                                        // notifyDataSetChanged.
                                        mJobAdapter=new JobListAdapter(mContext,mTitle,mJobList,mListener);
                                        mJobsRecyclerView.setAdapter(mJobAdapter);
                                    }else{
                                        // The null progress row is the last entry, so it comes off
                                        // before the new posts are appended behind it.
                                        removePaginationProgress();
                                        ArrayList<Jobpost> tempList = (ArrayList<Jobpost>) response.body().getJobposts();


                                        // Each later page gets its own placeholder at its second
                                        // position, e.g. D, E becomes D, placeholder, E.
                                        if(tempList.size()>=1){
                                            Jobpost jobpost=new Jobpost();
                                            jobpost.setId("-1");
                                            tempList.add(1,jobpost);
                                        }
                                        mJobList.addAll(tempList);
                                        mJobAdapter.notifyDataSetChanged();
                                        // mPageIndex stays on this page, so the next scroll asks
                                        // for the one after it.
                                        mIsLoadingMore = false;
                                    }

                                }else {
                                    // An empty first page only shows a toast and leaves the paging
                                    // flags as they were.
                                    if (pageIndex == 1) {
                                        mUtils.showToast(R.string.jobs_not_found);
                                    } else {
                                        // An empty later page ends paging for this view; if page 4
                                        // was empty, mPageIndex goes back to 3.
                                        mShouldEndPagination = true;
                                        removePaginationProgress();
                                        resetPagination();
                                    }
                                }
                            }else{
                                try {
                                    // The error body is read as JSON and its "error" field shown,
                                    // or "API Error" when absent; if parsing fails, the exception
                                    // message is shown.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    mUtils.showToast(jObjError.optString("error", "API Error"));
                                } catch (Exception e) {
                                    mUtils.showToast(e.getMessage());
                                }
                                // Lets a later scroll request again. A failed later page drops its
                                // progress row and steps mPageIndex back, so that page is asked
                                // for again.
                                if (pageIndex > 1) {
                                    removePaginationProgress();
                                    resetPagination();
                                }
                                mIsLoadingMore = false;
                            }
                        }
                    }catch (Exception e){
                        // Any exception while handling the response is printed and not rethrown.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<JobList> call, Throwable t) {
                    // A cancelled call, or one that ends after the fragment has left its activity,
                    // is dropped like a late response.
                    if (call.isCanceled() || !isAdded() || isDetached()) {
                        return;
                    }
                    // A transport failure on page 1 leaves the list as it is and only shows the
                    // toast.
                    hideShimmerLayout();
                    mUtils.showToast(R.string.server_failure_response);
                    // Clears the guard so scrolling can request again after a transport failure,
                    // and a failed later page is dropped and asked for again as above.
                    if (pageIndex > 1) {
                        removePaginationProgress();
                        resetPagination();
                    }
                    mIsLoadingMore = false;
                }
            });
        }else {
            mIsLoadingMore = false;
            hideShimmerLayout();
            mUtils.showToast(R.string.no_network);
        }
    }

    private void hideShimmerLayout(){
        // Stops the animation and takes the shimmer out of layout with GONE; nothing in this class
        // makes it visible again.
        mShimmerLayout.stopShimmerAnimation();
        mShimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the last entry, which the scroll listener made the null progress row, and reports
     * that old position, now equal to the size: 11 entries become 10 and position 10 is reported.
     * Does nothing before page 1 has set the list.
     */
    private void removePaginationProgress() {
        if (mJobList != null) {
            mJobList.remove(mJobList.size() - 1);

            int totalSize = mJobList.size();
            Log.i("total size", totalSize + "");
            mJobAdapter.notifyItemRemoved(totalSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).mTitleTxt.setText(mTitle);
    }

    /**
     * Undoes the step the scroll listener made: mPageIndex 4 after a failed page 4 goes back to 3,
     * so the next scroll asks for page 4 again.
     */
    private void resetPagination() {
        mIsLoadingMore = false;
        mPageIndex = mPageIndex - 1;
    }

    @Override
    public void onDestroy() {
        // The banner is released before the fragment goes away.
        if (mFBAdview != null) {
            mFBAdview.destroy();
        }
        super.onDestroy();

        if (mJobListCall != null && !mJobListCall.isCanceled()) {
            // A cancelled call ends in onFailure, where the isCanceled check drops it.
            mJobListCall.cancel();
        }
    }
}

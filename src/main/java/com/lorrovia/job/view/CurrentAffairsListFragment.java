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
import com.lorrovia.job.adapter.CurrentAffairsJobListAdapter;
import com.lorrovia.job.model.CurrentAffairsJobList;
import com.lorrovia.job.model.Currentaffair;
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

/**
 * Lists current affairs for one category id, page by page, filtered by the date picked from the
 * host's date menu.
 */
public class CurrentAffairsListFragment extends BaseFragment {

    // the fragment initialization parameters
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_SELECTED_CATEGORY_ID = "ID";

    private Call<CurrentAffairsJobList> mCurrentAffairsCall;
    private AdView mFBAdview;
    /**
     * mSelectedDate stays empty, and is sent as is, until a date is picked.
     */
    private String mTitle, mID, mSelectedDate = "";
    private boolean mIsLoadingMore, mShouldEndPagination;
    private ArrayList<Currentaffair> mCurrentAffairsList;
    private CurrentAffairsJobListAdapter mJobAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page 1 replaces the list and adapter; higher pages are appended to it.
     */
    private int mVisibleItemCount, mTotalItemCount, mPastVisibleItems, mPageIndex = 1;

    @BindView(R.id.jobs_recyclerview)
    RecyclerView mJobsRecyclerView;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerLayout;

    @BindView(R.id.banner_layout)
    RelativeLayout mAdContainer;

    public CurrentAffairsListFragment() {
        // Required empty public constructor
    }


    /**
     * title is shown in the host toolbar; id is the category id sent with every request.
     */
    public static CurrentAffairsListFragment newInstance(String title, String id) {
        CurrentAffairsListFragment fragment = new CurrentAffairsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SELECTED_CATEGORY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mID = getArguments().getString(ARG_SELECTED_CATEGORY_ID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_current_affairs_list, container, false);
        ButterKnife.bind(this, view);
        //set activity title
        ((HomeActivity) getActivity()).mTitleTxt.setText(mTitle);

        mLayoutManager = new LinearLayoutManager(mContext);
        mJobsRecyclerView.setLayoutManager(mLayoutManager);

        // A recreated view releases the banner of the view before.
        if (mFBAdview != null) {
            mFBAdview.destroy();
        }
        mFBAdview = new AdView(mContext, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        mAdContainer.addView(mFBAdview);
        mFBAdview.loadAd();

        // The view can be created again on the same fragment instance, so paging restarts here
        // from page 1, also when it had ended or a page was pending.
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
                // Only downward scrolls are checked for reaching the end.
                if (dy > 0) {
                    mVisibleItemCount = mLayoutManager.getChildCount();
                    mTotalItemCount = mLayoutManager.getItemCount();
                    mPastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();

                    Log.i("check", mTotalItemCount + " " + (mVisibleItemCount + mPastVisibleItems));
                    // At most one page request is in flight, and none are sent after an empty page
                    // has ended paging.
                    if (!mIsLoadingMore && !mShouldEndPagination) {
                        // The end counts as reached when first visible position plus visible
                        // children reaches the total. Example: 3 + 7 >= 10 loads the next page.
                        if ((mVisibleItemCount + mPastVisibleItems) >= mTotalItemCount) {
                            // End has been reached
                            Log.v("...", "Last Item Wow !");
                            // Do pagination.. i.e. fetch new data
                            if (new NetworkCheck().ConnectivityCheck(mContext)) {
                                mIsLoadingMore = true;
                                //add null , so the mAdapter will check view_type and show progress bar at bottom
                                mCurrentAffairsList.add(null);
                                int totalJobs = mCurrentAffairsList.size() - 1;
                                Log.i("total size", "" + totalJobs);
                                mJobAdapter.notifyItemInserted(totalJobs);

                                // The page is advanced before the request. If that page comes back
                                // empty or fails, resetPagination steps it back.
                                mPageIndex++;
                                getJobList(mPageIndex);
                            } else {
                                mUtils.showToast(R.string.no_network);
                            }
                        }
                    }

                }
            }
        });

        ((HomeActivity) getActivity()).mSelectDateMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int month,
                                                  int dayOfMonth) {

                                // Picking a date restarts from page 1 with an empty list and
                                // cleared scroll counters.
                                mIsLoadingMore = false;
                                mShouldEndPagination = false;
                                mVisibleItemCount = 0;
                                mTotalItemCount = 0;
                                mPastVisibleItems = 0;
                                mPageIndex = 1;

                                if (mCurrentAffairsList!= null){
                                    mCurrentAffairsList.clear();
                                }

                                if (mJobAdapter != null){
                                    mJobAdapter.notifyDataSetChanged();
                                }


                                // The picker's month is zero-based, hence +1. No zero padding is
                                // added, so single-digit months and days stay one digit.
                                mSelectedDate = year + "-"
                                        + (month + 1) + "-" + dayOfMonth;
                                showShimmerLayout();
                                getJobList(mPageIndex);
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        return view;
    }



    /*****************************************************************
     * Method to get current affairs job list by category id
     *****************************************************************/
    public void getJobList(final int pageIndex) {

        Log.i("selected date", mSelectedDate);

        if (new NetworkCheck().ConnectivityCheck(mContext)) {

            mShimmerLayout.startShimmerAnimation();
            APIService mAPIService = API_Client_Base.getClient(mContext).create(APIService.class);
            // A request still pending, as when a date is picked or the view is recreated during a
            // later page, is cancelled so that its result does not reach the new list.
            if (mCurrentAffairsCall != null) {
                mCurrentAffairsCall.cancel();
            }
            mCurrentAffairsCall = mAPIService.getCurrentAffairsJobListByCategory(mID, pageIndex, mSelectedDate);
            mCurrentAffairsCall.enqueue(new Callback<CurrentAffairsJobList>() {
                @Override
                public void onResponse(Call<CurrentAffairsJobList> call, Response<CurrentAffairsJobList> response) {
                    try {
                        // A response can arrive after the fragment has left its activity. It is
                        // dropped then, because the views and context are no longer usable.
                        if (!isAdded() || isDetached()) {
                            return;
                        }

                        hideShimmerLayout();

                        if (response.isSuccessful()) {

                            if (response.body() != null && response.body().getCurrentaffairs() != null && response.body().getCurrentaffairs().size() > 0) {

                                if (pageIndex == 1) {
                                    // The cast needs the parsed list to be an ArrayList. Any other
                                    // List type raises a ClassCastException, which ends in the
                                    // outer catch.
                                    mCurrentAffairsList = (ArrayList<Currentaffair>) response.body().getCurrentaffairs();

                                    //ad
                                    if (mCurrentAffairsList.size() >= 1) {
                                        // A marker row with id "-1" is inserted as the second
                                        // entry of every non-empty page, on first and later pages
                                        // alike.
                                        Currentaffair currentaffair = new Currentaffair();
                                        currentaffair.setId("-1");
                                        mCurrentAffairsList.add(1, currentaffair);
                                    }

                                    mJobAdapter = new CurrentAffairsJobListAdapter(mContext, mTitle, mCurrentAffairsList, mListener);
                                    mJobsRecyclerView.setAdapter(mJobAdapter);

                                } else {
                                    //remove null which was added for displaying progress bar
                                    removePaginationProgress();

                                    //add list to old list which is already fetched
                                    ArrayList<Currentaffair> currentaffairArrayList = (ArrayList<Currentaffair>) response.body().getCurrentaffairs();

                                    //ad
                                    if (currentaffairArrayList.size() >= 1) {
                                        Currentaffair currentaffair = new Currentaffair();
                                        currentaffair.setId("-1");
                                        currentaffairArrayList.add(1, currentaffair);
                                    }

                                    // Earlier pages are kept and the whole list is redrawn.
                                    mCurrentAffairsList.addAll(currentaffairArrayList);
                                    mJobAdapter.notifyDataSetChanged();
                                    mIsLoadingMore = false;
                                }
                            } else {

                                //End of the result.
                                if (pageIndex == 1) {
                                    //when empty response is getting in first page,
                                    //display jobs not found message
                                    mUtils.showToast(R.string.jobs_not_found);
                                } else {
                                    // An empty later page means there is no more data, and the
                                    // scroll listener stops asking for pages.
                                    mShouldEndPagination = true;

                                    //remove null which was added for displaying progress bar
                                    removePaginationProgress();

                                    //when empty response is getting in other than first page,
                                    //set current mPageIndex to last known mPageIndex
                                    resetPagination();
                                }
                            }
                        } else {

                            try {
                                // The error body is read as JSON with an "error" key. Any read or
                                // parse failure shows the exception message instead.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                mUtils.showToast(jObjError.optString("error", "API Error"));
                            } catch (Exception e) {
                                mUtils.showToast(e.getMessage());
                            }
                            // A failed later page drops its progress row and steps the page back,
                            // so a later scroll asks for it again.
                            if (pageIndex > 1) {
                                removePaginationProgress();
                                resetPagination();
                            }
                            mIsLoadingMore = false;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CurrentAffairsJobList> call, Throwable throwable) {
                    // A cancelled call, or one that ends after the fragment has left its activity,
                    // is dropped like a late response.
                    if (call.isCanceled() || !isAdded() || isDetached()) {
                        return;
                    }
                    hideShimmerLayout();
                    mUtils.showToast(R.string.server_failure_response);
                    // Cleared so that a later scroll can try again, and a failed later page is
                    // dropped and stepped back as above.
                    if (pageIndex > 1) {
                        removePaginationProgress();
                        resetPagination();
                    }
                    mIsLoadingMore = false;
                }
            });
        } else {
            mIsLoadingMore = false;
            hideShimmerLayout();
            mUtils.showToast(R.string.no_network);
        }
    }



    private void hideShimmerLayout() {
        mShimmerLayout.stopShimmerAnimation();
        mShimmerLayout.setVisibility(View.GONE);
    }

    private void showShimmerLayout() {
        mShimmerLayout.startShimmerAnimation();
        mShimmerLayout.setVisibility(View.VISIBLE);
    }


    //remove null which was added for displaying progress bar
    private void removePaginationProgress() {
        if (mCurrentAffairsList != null) {
            // Precondition: the last element is the null placeholder. An empty list throws
            // IndexOutOfBoundsException.
            mCurrentAffairsList.remove(mCurrentAffairsList.size() - 1);
            int totalJobs = mCurrentAffairsList.size();
            Log.i("total size", "" + totalJobs);
            mJobAdapter.notifyItemRemoved(totalJobs);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).mTitleTxt.setText(mTitle);
        ((HomeActivity) getActivity()).mSelectDateMenu.setVisibility(View.VISIBLE);
    }



    /*****************************************************************
     * Method to set current mPageIndex to last known mPageIndex
     *****************************************************************/
    private void resetPagination() {
        mIsLoadingMore = false;
        // Undoes the increment made in the scroll listener, so the next request asks for the same
        // page number.
        mPageIndex--;
    }



    @Override
    public void onDestroy() {
        if (mFBAdview != null) {
            mFBAdview.destroy();
        }
        super.onDestroy();
        // Cancelling stops a pending request once the fragment is destroyed.
        if (mCurrentAffairsCall != null && !mCurrentAffairsCall.isCanceled()) {
            mCurrentAffairsCall.cancel();
        }
    }
}

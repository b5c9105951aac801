/*
 * Shows the sub-categories of one job category as a list fetched from the server, with a banner ad
 * above it and a shimmer placeholder while loading. newInstance stores the title and category id
 * in the arguments, and onCreate reads them back. onCreateView then binds the views, sets the
 * host's title, starts the banner and calls getSubCategories, whose callback hides the shimmer and
 * either fills the list with a new adapter or shows a toast. The banner and the pending request
 * are kept in fields so onDestroy can release both.
 */
package com.lorrovia.job.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovia.job.R;
import com.lorrovia.job.activity.HomeActivity;
import com.lorrovia.job.adapter.SubCategoriesAdapter;
import com.lorrovia.job.model.Jobcategory;
import com.lorrovia.job.model.SubCategory;
import com.lorrovia.job.network.APIService;
import com.lorrovia.job.network.API_Client_Base;
import com.lorrovia.job.utils.NetworkCheck;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobSubRootCategoriesFragment extends BaseFragment {
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_SELECTED_CATEGORY_ID = "ID";
    private String mTitle;
    private String mID;
    private AdView mFBAdview;
    /**
     * Holds only the latest request, so that onDestroy can cancel it if it is still in flight.
     */
    private Call<SubCategory> mSubCategoriesCall;
    @BindView(R.id.categories_recyclerview)
    RecyclerView mSubCategoriesRecyclerView;
    @BindView(R.id.banner_layout)
    RelativeLayout mAdContainer;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerLayout;
    public JobSubRootCategoriesFragment() {
    }
    /**
     * title is shown in the toolbar and passed to the adapter; id is the category id sent to the
     * server.
     */
    public static JobSubRootCategoriesFragment newInstance(String title, String id) {
        JobSubRootCategoriesFragment fragment = new JobSubRootCategoriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SELECTED_CATEGORY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the request is sent with that null id.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mID = getArguments().getString(ARG_SELECTED_CATEGORY_ID);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_root_categories, container, false);
        ButterKnife.bind(this, rootView);
        ((HomeActivity) getActivity()).mTitleTxt.setText(mTitle);
        mSubCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A recreated view releases the banner of the view before.
        if (mFBAdview != null) mFBAdview.destroy();
        // A 50-high banner is created for each new view and loads at once, independent of the list
        // request.
        mFBAdview = new AdView(mContext, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        mAdContainer.addView(mFBAdview);
        mFBAdview.loadAd();
        getSubCategories();
        return rootView;
    }
    public void getSubCategories() {
        // When offline no request is sent; the shimmer is hidden and a no-network toast is shown.
        if (new NetworkCheck().ConnectivityCheck(mContext)) {
            mShimmerLayout.startShimmerAnimation();
            APIService mApiService = API_Client_Base.getClient(mContext).create(APIService.class);
            mSubCategoriesCall = mApiService.getJobSubCategories(mID);
            mSubCategoriesCall.enqueue(new Callback<SubCategory>() {
                @Override
                public void onResponse(Call<SubCategory> call, Response<SubCategory> response) {
                    try {
                        // The callback can arrive after the fragment has left its activity; in
                        // that case neither views nor context are touched.
                        if (isAdded() && !isDetached()) {
                            hideShimmerLayout();
                            if (response.isSuccessful()) {
                                // A null body, a null list and an empty list all lead to the same
                                // not-found toast.
                                if (response.body() != null && response.body().getJobcategories() != null && response.body().getJobcategories().size() > 0) {
                                    // If the model list is not an ArrayList, this cast throws; the
                                    // outer catch only prints it, and the shimmer is already
                                    // hidden.
                                    ArrayList<Jobcategory> mSubCategoriesList = (ArrayList<Jobcategory>) response.body().getJobcategories();
                                    mSubCategoriesRecyclerView.setAdapter(new SubCategoriesAdapter(mContext, mTitle, mSubCategoriesList, mListener));
                                } else {
                                    mUtils.showToast(R.string.categories_not_found);
                                }
                            } else {
                                try {
                                    // The error body is read as JSON and its "error" field is
                                    // shown, or "API Error" when that field is absent; if the body
                                    // cannot be read or parsed, the exception message is shown
                                    // instead.
                                    JSONObject mErrorObject = new JSONObject(response.errorBody().string());
                                    mUtils.showToast(mErrorObject.optString("error", "API Error"));
                                } catch (Exception e) {
                                    mUtils.showToast(e.getMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<SubCategory> call, Throwable t) {
                    // A failure after detaching, as for a call cancelled in onDestroy, is dropped.
                    if (!isAdded() || isDetached()) return;
                    hideShimmerLayout();
                    mUtils.showToast(R.string.server_failure_response);
                }
            });
        } else {
            hideShimmerLayout();
            mUtils.showToast(R.string.no_network);
        }
    }
    /**
     * Called on each way a load ends while the fragment is attached: success, server error,
     * failure or no network.
     */
    private void hideShimmerLayout() {
        mShimmerLayout.stopShimmerAnimation();
        mShimmerLayout.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        // The title is set again here because onCreateView does not run when the fragment only
        // resumes.
        super.onResume();
        ((HomeActivity) getActivity()).mTitleTxt.setText(mTitle);
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed first; the request is cancelled after super, and its onFailure
        // then returns early once the fragment is detached.
        if (mFBAdview != null) mFBAdview.destroy();
        super.onDestroy();
        if (mSubCategoriesCall != null && !mSubCategoriesCall.isCanceled())
            mSubCategoriesCall.cancel();
    }
}

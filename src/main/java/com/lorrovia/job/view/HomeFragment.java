/*
 * Home screen that fetches the latest job posts once per created view, shows a banner ad, and
 * hands menu taps to the host. onCreateView binds views, replaces any earlier banner and calls
 * getLatestJobList. That method shows a shimmer placeholder while a single request runs, then
 * swaps it for the list, a not-found toast or an error message. Only one request is kept in
 * mJobListCall: a new load cancels the old one, and onDestroy cancels it together with the banner.
 * Menu taps go to mListener.changeFragment with a bundle naming this fragment and the pressed
 * button.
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
import butterknife.OnClick;

import com.lorrovia.job.R;
import com.lorrovia.job.activity.HomeActivity;
import com.lorrovia.job.adapter.JobListAdapter;
import com.lorrovia.job.model.LatestJobList;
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

public class HomeFragment extends BaseFragment {

    /**
     * The one pending latest-jobs request, kept so it can be cancelled on reload and in onDestroy.
     */
    private Call<LatestJobList> mJobListCall;
    private AdView mFBAdview;

    @BindView(R.id.latest_jobs_recyclerview)
    RecyclerView mLatestJobRecyclerView;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerLayout;

    @BindView(R.id.banner_layout)
    RelativeLayout mAdContainer;

    /**
     * Required default constructor
     */
    public HomeFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // Points mContext at the host activity, overwriting the value set in onAttach.
        mContext = getActivity();
        ((HomeActivity) getActivity()).mTitleTxt.setText(getString(R.string.app_name));

        // A recreated view releases the banner of the view before.
        if (mFBAdview != null) {
            mFBAdview.destroy();
        }
        // A fresh banner for each created view; the previous one was destroyed above, so only one
        // remains.
        mFBAdview = new AdView(mContext, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        mAdContainer.addView(mFBAdview);
        mFBAdview.loadAd();

        mLatestJobRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));



        // Runs on every view creation, because the new RecyclerView starts without an adapter.
        getLatestJobList();



        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).mTitleTxt.setText(getString(R.string.app_name));
    }


    @OnClick({R.id.job_notifications, R.id.current_affairs})
    public void onClickMenu(View view) {

        Bundle bundle = new Bundle();
        // Both branches send this same page_flag value and differ only in button_pressed, so the
        // receiver tells the two menu entries apart by that key.
        bundle.putString(mContext.getString(R.string.page_flag), HomeFragment.class.getSimpleName());

        switch (view.getId()) {
            case R.id.job_notifications:
                bundle.putString(mContext.getString(R.string.button_pressed), mContext.getString(R.string.job_notifications));
                mListener.changeFragment(bundle);
                break;
            case R.id.current_affairs:
                bundle.putString(mContext.getString(R.string.button_pressed), mContext.getString(R.string.current_affairs));
                mListener.changeFragment(bundle);
                break;
        }

    }

    @Override
    public void onDestroy() {
        if (mFBAdview != null) {
            mFBAdview.destroy();
        }
        // Cancelling prevents a late update; onFailure then sees isCanceled and returns without
        // touching the views.
        if (mJobListCall != null && !mJobListCall.isCanceled()) {
            mJobListCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Method to get latest job list
     */
    public void getLatestJobList() {

        // Without connectivity no request is made: the shimmer is hidden at once and a no-network
        // toast is shown.
        if (new NetworkCheck().ConnectivityCheck(mContext)) {

            mShimmerLayout.startShimmerAnimation();
            APIService mAPIService = API_Client_Base.getClient(mContext).create(APIService.class);
            // A request still pending when the view is recreated is cancelled and replaced.
            if (mJobListCall != null) {
                mJobListCall.cancel();
            }
            mJobListCall = mAPIService.getLatestJobs();
            mJobListCall.enqueue(new Callback<LatestJobList>() {
                @Override
                public void onResponse(Call<LatestJobList> call, Response<LatestJobList> response) {
                    try {
                        // A response that arrives after the fragment has left its activity is
                        // ignored, because getString and the views need an attached fragment.
                        if (!isAdded() || isDetached()) {
                            return;
                        }

                        hideShimmerLayout();
                        if (response.isSuccessful()) {

                            // Only a non-empty jobposts list gets an adapter. A null body, a null
                            // list or zero items all end in the jobs-not-found toast and leave the
                            // list empty.
                            if (response.body() != null && response.body().getJobposts() != null && response.body().getJobposts().size() > 0) {
                                mLatestJobRecyclerView.setAdapter(new JobListAdapter(mContext, getString(R.string.app_name), (ArrayList) response.body().getJobposts(), mListener));
                            } else {
                                mUtils.showToast(R.string.jobs_not_found);
                            }
                        } else {

                            try {
                                // The error body is parsed as JSON and its "error" field is shown.
                                // If that field is absent the toast reads "API Error"; if the body
                                // cannot be read or parsed, the exception message is shown
                                // instead.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                mUtils.showToast(jObjError.optString("error", "API Error"));
                            } catch (Exception e) {
                                mUtils.showToast(e.getMessage());
                            }

                        }
                    } catch (Exception e) {
                        // Any exception while handling the response is printed and stops there, so
                        // it does not propagate out of the callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LatestJobList> call, Throwable throwable) {
                    // A cancelled call, or one that ends after the fragment has left its activity,
                    // is dropped like a late response.
                    if (call.isCanceled() || !isAdded() || isDetached()) {
                        return;
                    }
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
     * Stops the animation and removes the placeholder from layout, so it no longer covers the list
     * after a load ends.
     */
    private void hideShimmerLayout() {
        mShimmerLayout.stopShimmerAnimation();
        mShimmerLayout.setVisibility(View.GONE);
    }

}

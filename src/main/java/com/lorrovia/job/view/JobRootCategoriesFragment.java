/*
 * Shows either job root categories or current affairs categories, chosen by a flag, with a banner
 * ad and a shimmer while loading. newInstance stores the flag, onCreate reads it, and onCreateView
 * binds the views, starts the banner and calls one of the two request methods. Each request's
 * callback sets its own kind of adapter on the same RecyclerView, passing the flag along. The flag
 * is also the activity title, and both calls are kept in fields so onDestroy can cancel whichever
 * one is pending.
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
import com.lorrovia.job.adapter.CategoriesAdapter;
import com.lorrovia.job.adapter.CurrentAffairsCategoriesAdapter;
import com.lorrovia.job.model.CurrentAffairCategories;
import com.lorrovia.job.model.Currentcategory;
import com.lorrovia.job.model.Jobrootcategory;
import com.lorrovia.job.model.RootCategory;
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

public class JobRootCategoriesFragment extends BaseFragment {

    private static final String ARG_FLAG = "ARG_FLAG";
    /**
     * Serves as both the activity title and the selector compared with the job notifications
     * string, and is passed to both adapters.
     */
    private String mFlag;

    @BindView(R.id.categories_recyclerview)
    RecyclerView mCategoriesRecyclerView;

    @BindView(R.id.banner_layout)
    RelativeLayout mAdContainer;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerLayout;

    private AdView mFBAdview;
    /**
     * Each field holds the last call of its kind; a view makes only one of the two requests.
     */
    private Call<RootCategory> mCategoriesCall;
    private Call<CurrentAffairCategories> mCurrentAffairCategoriesCall;

    public JobRootCategoriesFragment() {
    }

    /**
     * The flag travels in the arguments, so a fragment the system recreates keeps it.
     */
    public static JobRootCategoriesFragment newInstance(String flag) {
        JobRootCategoriesFragment fragment = new JobRootCategoriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FLAG, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments mFlag stays null, and onCreateView calls equalsIgnoreCase on it,
            // so newInstance is the way to create this fragment.
            mFlag = getArguments().getString(ARG_FLAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_root_categories, container, false);
        ButterKnife.bind(this,rootView);
        // Sets mContext to the host activity before the layout manager, banner and request use it.
        mContext = getActivity();

        ((HomeActivity) getActivity()).mTitleTxt.setText(mFlag);

        mCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        // A recreated view releases the banner of the view before.
        if (mFBAdview != null) {
            mFBAdview.destroy();
        }
        // Each view gets a new banner, added to this view's container and loaded at once.
        mFBAdview = new AdView(mContext, getString(R.string.facebook_banner_id),AdSize.BANNER_HEIGHT_50);

        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
        mAdContainer.addView(mFBAdview);
        mFBAdview.loadAd();

        // the flag decides between job categories and current affairs categories
        if (mFlag.equalsIgnoreCase(mContext.getString(R.string.job_notifications))){
            // The comparison ignores case; any other flag loads the current affairs categories.
            getCategories();
        }else{
            getCurrentAffairCategories();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (mFBAdview != null) {
            // The banner is released before the fragment goes away.
            mFBAdview.destroy();
        }
        super.onDestroy();
        // Cancelling both calls covers either branch; a cancelled call reaches onFailure after
        // detaching and is dropped there.
        if (mCategoriesCall != null && !mCategoriesCall.isCanceled()) {
            mCategoriesCall.cancel();
        }
        if (mCurrentAffairCategoriesCall != null && !mCurrentAffairCategoriesCall.isCanceled()) {
            mCurrentAffairCategoriesCall.cancel();
        }
    }

    /**
     * Asks once for the job root categories and shows them; there is no paging, so an empty or
     * failed response leaves the list empty with a toast.
     */
    public void getCategories(){
        if (new NetworkCheck().ConnectivityCheck(mContext)) {

            mShimmerLayout.startShimmerAnimation();


            APIService mService = API_Client_Base.getClient(mContext).create(APIService.class);
            mCategoriesCall = mService.getJobRootCategories();
            mCategoriesCall.enqueue(new Callback<RootCategory>() {
                @Override
                public void onResponse(Call<RootCategory> call, Response<RootCategory> response) {

                    try {
                        // Once the fragment is no longer added to its activity, the response is
                        // dropped without touching views.
                        if (isAdded() && !isDetached()){

                            hideShimmerLayout();

                            if(response.isSuccessful()){
                                // A null body, a null list and an empty list all count as no
                                // categories.
                                if(response.body()!=null && response.body().getJobrootcategories()!=null && response.body().getJobrootcategories().size()>0){

                                    ArrayList<Jobrootcategory> categoryList = (ArrayList<Jobrootcategory>) response.body().getJobrootcategories();

                                    // A new adapter replaces any earlier one on the shared
                                    // RecyclerView.
                                    CategoriesAdapter mCategoriesAdapter = new CategoriesAdapter(mContext,mFlag,categoryList,mListener);
                                    mCategoriesRecyclerView.setAdapter(mCategoriesAdapter);

                                }else {
                                    mUtils.showToast(R.string.categories_not_found);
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
                            }
                        }
                    }catch (Exception e){
                        // Any exception while handling the response is printed and not rethrown.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<RootCategory> call, Throwable t) {
                    // A failure after detaching, as for a call cancelled in onDestroy, is dropped.
                    if (!isAdded() || isDetached()) {
                        return;
                    }
                    hideShimmerLayout();
                    mUtils.showToast(R.string.server_failure_response);

                }
            });
        }else {
            hideShimmerLayout();
            mUtils.showToast(R.string.no_network);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).mTitleTxt.setText(mFlag);
        ((HomeActivity) getActivity()).mSelectDateMenu.setVisibility(View.GONE);
    }

    /**
     * Follows the same steps as getCategories, but with the current affairs endpoint and adapter
     * and its own call field.
     */
    public void getCurrentAffairCategories(){
        if (new NetworkCheck().ConnectivityCheck(mContext)) {

            mShimmerLayout.startShimmerAnimation();

            APIService mService = API_Client_Base.getClient(mContext).create(APIService.class);
            mCurrentAffairCategoriesCall = mService.getCurrentAffairsCategories();
            mCurrentAffairCategoriesCall.enqueue(new Callback<CurrentAffairCategories>() {
                @Override
                public void onResponse(Call<CurrentAffairCategories> call, Response<CurrentAffairCategories> response) {
                    try {
                        // Once the fragment is no longer added to its activity, the response is
                        // dropped without touching views.
                        if (isAdded() && !isDetached()){

                            hideShimmerLayout();

                            if(response.isSuccessful()){
                                // A null body, a null list and an empty list all count as no
                                // categories.
                                if(response.body()!=null && response.body().getCurrentcategories()!=null && response.body().getCurrentcategories().size()>0){

                                    ArrayList<Currentcategory> currentCategoryList = (ArrayList<Currentcategory>) response.body().getCurrentcategories();

                                    CurrentAffairsCategoriesAdapter mCurrentCategoryAdapter = new CurrentAffairsCategoriesAdapter(mContext, mFlag, currentCategoryList,mListener);
                                    mCategoriesRecyclerView.setAdapter(mCurrentCategoryAdapter);

                                }else {
                                    mUtils.showToast(R.string.categories_not_found);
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
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<CurrentAffairCategories> call, Throwable t) {
                    // A call cancelled in onDestroy ends here after detaching and is dropped.
                    if (!isAdded() || isDetached()) {
                        return;
                    }
                    hideShimmerLayout();
                    mUtils.showToast(R.string.server_failure_response);
                }
            });
        }else {
            hideShimmerLayout();
            mUtils.showToast(R.string.no_network);
        }
    }

    private void hideShimmerLayout() {
        // Stops the animation and takes the shimmer out of layout with GONE.
        mShimmerLayout.stopShimmerAnimation();
        mShimmerLayout.setVisibility(View.GONE);
    }
}

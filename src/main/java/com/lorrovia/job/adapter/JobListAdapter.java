/*
 * Shows a list of job posts in which a null entry becomes a pagination progress footer, an entry
 * with id "-1" becomes a native banner ad row, and every other entry becomes a job row.
 * getItemViewType picks the row kind from the entry, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills job rows or starts an ad request for ad rows. Tapping a job
 * row packs the post id, the category and the list of real posts into a Bundle and hands it to the
 * FragmentInteraction listener.
 */
package com.lorrovia.job.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrovia.job.R;
import com.lorrovia.job.model.Jobpost;
import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.view.JobListFragment;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in is kept as the same object, so entries the caller adds or removes later,
     * such as the null footer, change what getItemCount and getItemViewType report.
     */
    private List<Jobpost> mJobsList;
    private Context context;
    private FragmentInteraction mListener;
    private String mCategory;
    /**
     * These values are returned by getItemViewType and branched on in onCreateViewHolder.
     */
    private static final int TYPE_NATIVE_AD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_PAGINATION_PROGRESS = 2;


    public JobListAdapter(Context context, String category, ArrayList<Jobpost> mJobsList, FragmentInteraction activity) {
        this.context = context;
        this.mJobsList = mJobsList;
        this.mCategory = category;
        mListener = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_ITEM or TYPE_NATIVE_AD falls through to the footer layout.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_row_latest_jobs, parent, false);
            return new JobViewHolder(itemView);
        } else if (viewType == TYPE_NATIVE_AD) {

            View adContainer = LayoutInflater.from(context).inflate(R.layout.list_row_native_ad, parent, false);
            return new AdHolder(adContainer);
        } else {
            View paginationLoader = LayoutInflater.from(context).inflate(R.layout.footer_pagination_progress, parent, false);
            return new FooterViewHolder(paginationLoader);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof JobViewHolder) {

            // The position indexes mJobsList directly, because ad and footer rows take their own
            // slots in the same list.
            final Jobpost jobDetail = mJobsList.get(position);
            final JobViewHolder jobHolder = (JobViewHolder) holder;
            jobHolder.titleTxt.setText(jobDetail.getPostTitle());
            jobHolder.descriptionTxt.setText(jobDetail.getPostDescription());
            // The date is shown after the localized last-date label and a single space.
            jobHolder.dateTxt.setText(context.getString(R.string.last_date) + " "+jobDetail.getPostLastDate());
            jobHolder.eligibilityTxt.setText(jobDetail.getPostEligibility());
            // The listener is set again on every bind and captures the final jobDetail, so a
            // recycled row reports the post it currently shows.
            jobHolder.parentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle b = new Bundle();
                    // The page flag tells the receiving side that the request came from the job
                    // list screen.
                    b.putString(context.getString(R.string.page_flag), JobListFragment.class.getSimpleName());
                    b.putString(context.getString(R.string.id), jobDetail.getId());
                    b.putString(context.getString(R.string.category_name), mCategory);
                    // The receiver gets a new list with the ad markers and footer nulls removed,
                    // so only real posts are passed on.
                    b.putParcelableArrayList(context.getString(R.string.category_list), removeAdFromList());
                    mListener.changeFragment(b);
                }
            });


        } else if (holder instanceof AdHolder) {

            final AdHolder adHolder = (AdHolder) holder;

            // A new ad is created and requested on every bind of an ad row. The row keeps its own
            // latest ad and releases the one it held before.
            if (adHolder.mNativeBannerAd != null) {
                adHolder.mNativeBannerAd.destroy();
            }
            // The ad placement id is read from a string resource.
            final NativeBannerAd mNativeBannerAd = new NativeBannerAd(context, context.getString(R.string.native_banner_id));
            adHolder.mNativeBannerAd = mNativeBannerAd;

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            mNativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Log.i("fb_ad", "media downloaded");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.i("fb_ad", "on Error " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.i("fb_ad", "on loaded");
                    // A later bind of this row may have replaced its ad. A callback from an older
                    // request then no longer matches and is ignored.
                    if (adHolder.mNativeBannerAd != ad) {
                        return;
                    }

                    // Unregister last ad
                    mNativeBannerAd.unregisterView();

                    // Add the AdChoices icon, in place of the one a rebound row already shows
                    adHolder.adChoicesContainer.removeAllViews();
                    AdChoicesView adChoicesView = new AdChoicesView(context, mNativeBannerAd, true);
                    adHolder.adChoicesContainer.addView(adChoicesView, 0);


                    // Set bind ui elements to the layout
                    adHolder.btnAdCallToAction.setText(mNativeBannerAd.getAdCallToAction());
                    adHolder.btnAdCallToAction.setVisibility(mNativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    adHolder.tvAdTitle.setText(mNativeBannerAd.getAdvertiserName());
                    adHolder.tvAdSocialContext.setText(mNativeBannerAd.getAdSocialContext());
                    adHolder.tvAdSponsoredLabel.setText(mNativeBannerAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adHolder.tvAdTitle);
                    clickableViews.add(adHolder.btnAdCallToAction);
                    // The whole container is registered with the icon view, but only the title and
                    // the call-to-action button are passed as clickable.
                    mNativeBannerAd.registerViewForInteraction(adHolder.adContainer ,adHolder.ivAdIcon,  clickableViews);


                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Request an ad
            mNativeBannerAd.loadAd();

        }

    }

    /**
     * Builds a new list and leaves mJobsList unchanged; it skips null entries (the footer) and
     * entries whose id is "-1" in any case (ads). For example, [post A, ad, post B, null] gives
     * [post A, post B].
     */
    private ArrayList<Jobpost> removeAdFromList() {
        ArrayList<Jobpost> jobPostList = new ArrayList<>();
        for (Jobpost jobpost : mJobsList) {
            if (jobpost != null && !jobpost.getId().equalsIgnoreCase("-1")) {
                jobPostList.add(jobpost);
            }
        }
        return jobPostList;
    }


    @Override
    public int getItemViewType(int position) {
        // Null is checked first because a footer entry has no id to compare. For example, an entry
        // with id "-1" gives TYPE_NATIVE_AD (0), an entry with id "42" gives TYPE_ITEM (1), and
        // null gives TYPE_PAGINATION_PROGRESS (2).
        return mJobsList.get(position) == null ? TYPE_PAGINATION_PROGRESS : mJobsList.get(position).getId().equalsIgnoreCase("-1") ? TYPE_NATIVE_AD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count includes ad markers and the footer entry, since each of them takes a row.
        return mJobsList.size();
    }


    private static class AdHolder extends RecyclerView.ViewHolder {

        Button btnAdCallToAction;
        TextView tvAdTitle;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        AdIconView ivAdIcon;
        RelativeLayout adChoicesContainer;
        LinearLayout adContainer;
        /**
         * The ad this row currently owns. onBindViewHolder destroys the previous one before
         * replacing it, and onAdLoaded compares against it to drop callbacks from older requests.
         */
        NativeBannerAd mNativeBannerAd;

        AdHolder(View itemView) {
            super(itemView);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = itemView.findViewById(R.id.native_icon_view);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            adContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }

    class JobViewHolder extends RecyclerView.ViewHolder {

        TextView titleTxt;
        TextView descriptionTxt;
        TextView dateTxt;
        TextView eligibilityTxt;
        CardView parentContainer;

        JobViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.txt_job_title);
            dateTxt = itemView.findViewById(R.id.txt_last_date);
            descriptionTxt = itemView.findViewById(R.id.txt_job_description);
            eligibilityTxt = itemView.findViewById(R.id.txt_eligibility);
            parentContainer = itemView.findViewById(R.id.parent);

        }

    }

    /**
     * Holds only the progress bar shown while the next page loads; onBindViewHolder does nothing
     * for this row.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {


        ProgressBar paginationProgress;


        public FooterViewHolder(View view) {

            super(view);
            paginationProgress = itemView.findViewById(R.id.pagination_progress_bar);
        }
    }

}

/*
 * Renders posts, native banner ad rows and a pagination footer from a single list of Currentaffair
 * entries. getItemViewType picks the row kind for each entry: null gives the progress footer, an
 * id of "-1" gives an ad row, and anything else gives a post row. Post rows load their image with
 * Glide, and a tap sends the listener a bundle with the post id, the category and a copy of the
 * list without ad or footer entries. Ad rows create and load a NativeBannerAd on every bind and
 * fill the row's views in the load callback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrovia.job.R;
import com.lorrovia.job.model.Currentaffair;
import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.view.CurrentAffairsListFragment;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsJobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, which may add a null footer entry or entries with id "-1" for ads;
     * every non-null entry needs a non-null id, because getItemViewType and removeAdFromList call
     * equalsIgnoreCase on it.
     */
    private List<Currentaffair> mJobsList;
    private Context context;
    private String mCategory;

    private FragmentInteraction mListener;


    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_NATIVE_AD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_PAGINATION_PROGRESS = 2;

    public CurrentAffairsJobListAdapter(Context context, String category, ArrayList<Currentaffair> currentAffairsList, FragmentInteraction listener) {

        this.context = context;
        this.mJobsList = currentAffairsList;
        this.mCategory = category;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than item or ad, which here can only be the pagination type, gets the
        // footer layout.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_row_current_affairs, parent, false);
            return new JobViewHolder(itemView);
        } else if(viewType == TYPE_NATIVE_AD){
            View itemView = LayoutInflater.from(context).inflate(R.layout.list_row_native_ad, parent, false);
            return new AdHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.footer_pagination_progress, parent, false);
            return new CurrentAffairsJobListAdapter.FooterViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Dispatches on the holder's class rather than the view type; footer holders match neither
        // branch and get no binding.
        if(viewHolder instanceof JobViewHolder){
            // Declared final so the click listener captures this row's post; a new listener is set
            // on every bind, so a recycled row reports the item it now shows.
            final Currentaffair currentaffair = mJobsList.get(position);
            JobViewHolder holder = (JobViewHolder) viewHolder;
            holder.titleTxt.setText(currentaffair.getTitle());
            holder.dateTxt.setText(currentaffair.getPublishedDate());
            Glide.with(context).load(currentaffair.getImage()).into(holder.postImg);

            holder.parentContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString(context.getString(R.string.page_flag), CurrentAffairsListFragment.class.getSimpleName());
                    bundle.putString(context.getString(R.string.id), currentaffair.getId());
                    bundle.putString(context.getString(R.string.category_name), mCategory);
                    // The detail screen gets a list with no ads or footer, so its positions count
                    // only posts; for example [post A, ad, post B, null] becomes [A, B].
                    bundle.putParcelableArrayList(context.getString(R.string.current_affair_list), removeAdFromList());
                    mListener.changeFragment(bundle);
                }
            });

        } else if(viewHolder instanceof AdHolder){
            final AdHolder adHolder = (AdHolder) viewHolder;

            // A new ad is created and loaded on every bind of an ad row, including a recycled one.
            // The row keeps only its latest ad, so an earlier ad's load callback fails the check in
            // onAdLoaded and is ignored, and the earlier ad is released here.
            if (adHolder.mNativeBannerAd != null) {
                adHolder.mNativeBannerAd.destroy();
            }
            final NativeBannerAd mNativeBannerAd = new NativeBannerAd(context, context.getString(R.string.native_banner_id));
            adHolder.mNativeBannerAd = mNativeBannerAd;

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            // The listener captures adHolder and this bind's ad, so it can fill the row's views
            // when a callback arrives after onBindViewHolder has returned.
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.i("fb_ad", "media downloaded");

                }

                // A failure is only logged, and the row's views are left as they were.
                @Override
                public void onError(Ad ad, AdError adError) {

                    // Native ad failed to load
                    Log.i("fb_ad", "on Error "+adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.i("fb_ad", "on loaded");

                    // Ignore any ad other than this row's current one
                    if (adHolder.mNativeBannerAd != ad) {
                        return;
                    }
                    // Unregister last ad
                    mNativeBannerAd.unregisterView();

                    // Add the Ad Choices icon
                    AdChoicesView adChoicesView = new AdChoicesView(context, mNativeBannerAd, true);
                    // A rebound row already shows an icon, which the new one replaces.
                    adHolder.adChoicesContainer.removeAllViews();
                    adHolder.adChoicesContainer.addView(adChoicesView, 0);

                    // Set the Text.
                    adHolder.btnAdCallToAction.setText(mNativeBannerAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space, so the row's layout
                    // stays the same when an ad has no call to action.
                    adHolder.btnAdCallToAction.setVisibility(
                            mNativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    adHolder.tvAdTitle.setText(mNativeBannerAd.getAdvertiserName());
                    adHolder.tvAdSocialContext.setText(mNativeBannerAd.getAdSocialContext());
                    adHolder.tvAdSponsoredLabel.setText(mNativeBannerAd.getSponsoredTranslation());

                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adHolder.tvAdTitle);
                    clickableViews.add(adHolder.btnAdCallToAction);

                    // Register the Title and CTA button to listen for clicks.
                    mNativeBannerAd.registerViewForInteraction(adHolder.adContainer, adHolder.ivAdIcon, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // The listener is set before loadAd is called, so it is in place for every callback of
            // this request.
            mNativeBannerAd.setAdListener(nativeAdListener);

            // Request an ad

            mNativeBannerAd.loadAd();

        }

    }

    /**
     * Builds a new list and leaves mJobsList unchanged, dropping the null footer entry and every
     * entry whose id equals "-1"; an empty source gives an empty list.
     */
    private ArrayList<Currentaffair> removeAdFromList(){

        ArrayList<Currentaffair> currentaffairArrayList = new ArrayList<>();

        for(Currentaffair mCurrentaffair: mJobsList){

            if(mCurrentaffair!=null && !mCurrentaffair.getId().equalsIgnoreCase("-1")){
                currentaffairArrayList.add(mCurrentaffair);
            }

        }

        return currentaffairArrayList;
    }
    @Override
    public int getItemViewType(int position) {

        // Each entry is checked for null first, so the footer entry never reaches getId.
        if(mJobsList.get(position)==null)
            return TYPE_PAGINATION_PROGRESS;
        else if(mJobsList.get(position).getId().equalsIgnoreCase("-1"))
            return TYPE_NATIVE_AD;
        else
            return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mJobsList.size();
    }

    /**
     * Looks up the image, title, date and card views once per inflated post row.
     */
    class JobViewHolder extends RecyclerView.ViewHolder {

        TextView titleTxt;
        TextView dateTxt;
        CardView parentContainer;
        ImageView postImg;

        JobViewHolder(View view) {
            super(view);
            postImg = view.findViewById(R.id.img_current_affair);
            titleTxt = view.findViewById(R.id.txt_current_affair);
            dateTxt = view.findViewById(R.id.txt_date);
            parentContainer = view.findViewById(R.id.parent);
        }

    }

    /**
     * Static, so it holds no reference to the adapter; mNativeBannerAd is the ad most recently
     * requested for this row, which the bind code destroys before replacing it and onAdLoaded
     * compares against the loaded ad.
     */
    private static class AdHolder extends RecyclerView.ViewHolder{

        TextView tvAdTitle;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        Button btnAdCallToAction;
        AdIconView ivAdIcon;
        RelativeLayout adChoicesContainer;
        LinearLayout adContainer;
        NativeBannerAd mNativeBannerAd;

        AdHolder(View view){
            super(view);
            tvAdTitle = view.findViewById(R.id.native_ad_title);
            tvAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = view.findViewById(R.id.native_icon_view);
            adChoicesContainer = view.findViewById(R.id.ad_choices_container);
            adContainer = view.findViewById(R.id.native_ad_container);
        }
    }

    /**
     * Holds only the progress bar; the adapter never binds it, so the footer shows whatever its
     * layout defines.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar paginationProgress;

        public FooterViewHolder(View itemView) {

            super(itemView);
            paginationProgress = itemView.findViewById(R.id.pagination_progress_bar);
        }
    }

}

/*
 * Binds current-affairs categories to the same card layout used for job root categories, showing
 * each category name and a Glide-loaded image. A tap builds a bundle with the
 * JobRootCategoriesFragment page flag, the stored button flag, and the category id and name, and
 * hands it to the FragmentInteraction listener. The listener therefore gets the same page flag
 * from this adapter and from the job category adapter, and the button_pressed value and the ids
 * are what differ between them.
 */
package com.lorrovia.job.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovia.job.R;
import com.lorrovia.job.model.Currentcategory;
import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.view.JobRootCategoriesFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsCategoriesAdapter extends RecyclerView.Adapter<CurrentAffairsCategoriesAdapter.CategoryViewHolder> {

    private List<Currentcategory> mCategoriesList;
    private Context context;
    private String mFlag;
    private FragmentInteraction mListener;

    public CurrentAffairsCategoriesAdapter(Context context, String mFlag, ArrayList<Currentcategory> categoriesList, FragmentInteraction listener) {

        this.context = context;
        this.mFlag = mFlag;
        this.mCategoriesList = categoriesList;
        this.mListener = listener;
    }

    @Override
    public CurrentAffairsCategoriesAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_row_categories, parent, false);
        return new CurrentAffairsCategoriesAdapter.CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // getCategoryName feeds both the visible label and the category_name extra, so the next
        // screen receives the same text the row shows.
        final Currentcategory category = mCategoriesList.get(position);
        holder.nameTxt.setText(category.getCategoryName());
        Glide.with(context).load(category.getImage()).into(holder.categoriesImg);

        holder.parentContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // This is the job root categories page flag, not a current-affairs class name, so
                // the listener's JobRootCategoriesFragment case handles these taps too.
                bundle.putString(context.getString(R.string.page_flag), JobRootCategoriesFragment.class.getSimpleName());
                bundle.putString(context.getString(R.string.button_pressed), mFlag);
                bundle.putString(context.getString(R.string.category_id), category.getId());
                bundle.putString(context.getString(R.string.category_name), category.getCategoryName());
                mListener.changeFragment(bundle);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list passed to the constructor must not be null.
        return mCategoriesList.size();
    }


    /**
     * Looks up the name, card and image views once per inflated row so that binding only sets
     * their content.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameTxt;
        CardView parentContainer;
        ImageView categoriesImg;

        CategoryViewHolder(View view) {
            super(view);
            nameTxt = view.findViewById(R.id.txt_title);
            parentContainer = view.findViewById(R.id.parent);
            categoriesImg = view.findViewById(R.id.img_categories);
        }
    }
}

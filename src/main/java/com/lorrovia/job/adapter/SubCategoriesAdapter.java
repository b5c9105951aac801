/*
 * Shows a grid or list of subcategories, each with its name and an image loaded by Glide from the
 * subcategory's image value. Tapping a row builds a Bundle with a page flag, the subcategory id,
 * the parent category name and the subcategory name, and passes it to the FragmentInteraction
 * listener, which decides what to show next.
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
import com.lorrovia.job.model.Jobcategory;
import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.view.JobSubRootCategoriesFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.CategoryViewHolder> {

    private Context context;

    private List<Jobcategory> mSubCategoriesList;

    private FragmentInteraction mListener;

    private String mCategoryName;


    /**
     * The passed list is kept as the same object, so later changes by the caller show up after the
     * adapter is notified.
     */
    public SubCategoriesAdapter(Context context, String category, ArrayList<Jobcategory> mSubCategoriesList, FragmentInteraction activity) {
        this.context =  context;
        this.mSubCategoriesList = mSubCategoriesList;
        this.mListener = activity;
        this.mCategoryName = category;
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_row_categories, parent, false);

        return new CategoryViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {


        // Every position maps one to one to an entry; there are no footer or ad rows in this
        // adapter.
        final Jobcategory subCategory = mSubCategoriesList.get(position);
        holder.nameTxt.setText(subCategory.getName());
        // Glide loads into the recycled ImageView, replacing whatever image the row showed for its
        // previous position.
        Glide.with(context).load(subCategory.getImage()).into(holder.categoriesImg);

        // The listener is reattached on each bind and captures the final subCategory, so the click
        // reports the entry the row currently shows.
        holder.parentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString(context.getString(R.string.page_flag), JobSubRootCategoriesFragment.class.getSimpleName());
                b.putString(context.getString(R.string.category_id), subCategory.getId());
                // The parent category name given to the constructor is sent along with the tapped
                // subcategory's own name.
                b.putString(context.getString(R.string.category_name), mCategoryName);
                b.putString(context.getString(R.string.sub_category_name), subCategory.getName());
                mListener.changeFragment(b);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSubCategoriesList.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameTxt;
        CardView parentContainer;
        ImageView categoriesImg;

        CategoryViewHolder(View itemView) {

            super(itemView);
            nameTxt = itemView.findViewById(R.id.txt_title);
            parentContainer = itemView.findViewById(R.id.parent);
            categoriesImg = itemView.findViewById(R.id.img_categories);

        }
    }

}

/*
 * Binds a list of job root categories to card rows that show each name and a Glide-loaded image,
 * and turns a tap on a card into a navigation request. Each tap builds a bundle with the
 * JobRootCategoriesFragment page flag, the stored button flag, and the category id and name, then
 * passes it to the FragmentInteraction listener, which decides what to show next. The constructor
 * stores the given list itself, so the caller's later changes appear once the adapter is notified.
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
import com.lorrovia.job.model.Jobrootcategory;
import com.lorrovia.job.utils.FragmentInteraction;
import com.lorrovia.job.view.JobRootCategoriesFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {

    private List<Jobrootcategory> mCategoriesList;
    private Context context;
    /**
     * Copied unchanged into every click bundle under the button_pressed key.
     */
    private String mFlag;
    private FragmentInteraction mListener;

    public CategoriesAdapter(Context context, String mFlag, ArrayList<Jobrootcategory> categoriesList, FragmentInteraction listener) {

        this.context = context;
        this.mFlag = mFlag;
        this.mCategoriesList = categoriesList;
        this.mListener = listener;
    }

    @Override
    public CategoriesAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_row_categories, parent, false);
        return new CategoriesAdapter.CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // Declared final so the click listener below captures this row's category; a new listener
        // is set on every bind, so a recycled card reports the item it now shows.
        final Jobrootcategory jobrootcategory = mCategoriesList.get(position);
        holder.nameTxt.setText(jobrootcategory.getName());
        Glide.with(context).load(jobrootcategory.getImage()).into(holder.categoriesImg);

        holder.parentContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The page flag is the simple class name of JobRootCategoriesFragment, so the
                // listener must match that exact string to react to the tap.
                bundle.putString(context.getString(R.string.page_flag), JobRootCategoriesFragment.class.getSimpleName());
                bundle.putString(context.getString(R.string.button_pressed), mFlag);
                bundle.putString(context.getString(R.string.category_id), jobrootcategory.getId());
                bundle.putString(context.getString(R.string.category_name), jobrootcategory.getName());
                mListener.changeFragment(bundle);

            }
        });
    }

    @Override
    public int getItemCount() {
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

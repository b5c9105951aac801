/*
 * Puts JobRootCategoriesFragment's ad container, shimmer and categories RecyclerView from an
 * inflated view into its fields, and clears them on unbind. Each lookup checks that the id exists
 * with the expected type and fails otherwise. unbind nulls its own target before the fields, so a
 * second call finds null and throws IllegalStateException.
 */
package com.lorrovia.job.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrovia.job.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class JobRootCategoriesFragment_ViewBinding implements Unbinder {
  private JobRootCategoriesFragment target;

  @UiThread
  public JobRootCategoriesFragment_ViewBinding(JobRootCategoriesFragment target, View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mAdContainer'", RelativeLayout.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recyclerview, "field 'mCategoriesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRootCategoriesFragment target = this.target;
    // A second unbind fails here, as the reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mShimmerLayout = null;
    target.mCategoriesRecyclerView = null;
  }
}

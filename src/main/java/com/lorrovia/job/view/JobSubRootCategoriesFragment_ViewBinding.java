/*
 * Binds the three views of JobSubRootCategoriesFragment from an inflated layout and clears them
 * again. The constructor looks up each id under the given root and casts it to the field's type.
 * Unbind nulls the same fields and may run only once.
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

public class JobSubRootCategoriesFragment_ViewBinding implements Unbinder {
  private JobSubRootCategoriesFragment target;

  @UiThread
  public JobSubRootCategoriesFragment_ViewBinding(JobSubRootCategoriesFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has a different type, so
    // the layout must contain all three.
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mAdContainer'", RelativeLayout.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    target.mSubCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recyclerview, "field 'mSubCategoriesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSubRootCategoriesFragment target = this.target;
    // The first unbind drops the target, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mShimmerLayout = null;
    target.mSubCategoriesRecyclerView = null;
  }
}

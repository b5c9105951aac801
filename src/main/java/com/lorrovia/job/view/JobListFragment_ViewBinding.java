/*
 * Puts the views of an inflated layout into JobListFragment's three bound fields, and clears them
 * again. The constructor looks up each id in source and checks its type, failing if any view is
 * absent. unbind nulls the fragment reference before the fields, so a second call throws
 * IllegalStateException.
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

public class JobListFragment_ViewBinding implements Unbinder {
  private JobListFragment target;

  @UiThread
  public JobListFragment_ViewBinding(JobListFragment target, View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mAdContainer'", RelativeLayout.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    target.mJobsRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobs_recyclerview, "field 'mJobsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListFragment target = this.target;
    // The cleared reference is what makes a second unbind fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;
    target.mShimmerLayout = null;
    target.mJobsRecyclerView = null;
  }
}

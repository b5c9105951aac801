/*
 * Wires HomeFragment's views into its fields and both menu buttons to its onClickMenu handler, and
 * undoes all of it in unbind. The constructor must run after the fragment's view is inflated,
 * because every lookup is required and fails if an id is missing from source. unbind must run once
 * when the view goes away; a second call throws.
 */
package com.lorrovia.job.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrovia.job.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the three views by id and sends both menu buttons' clicks to onClickMenu.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewJobNotifications;

  private View viewCurrentAffairs;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mLatestJobRecyclerView = Utils.findRequiredViewAsType(source, R.id.latest_jobs_recyclerview, "field 'mLatestJobRecyclerView'", RecyclerView.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mAdContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.job_notifications, "method 'onClickMenu'");
    viewJobNotifications = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClickMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.current_affairs, "method 'onClickMenu'");
    viewCurrentAffairs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above.
    this.target = null;

    target.mLatestJobRecyclerView = null;
    target.mShimmerLayout = null;
    target.mAdContainer = null;

    // The listeners are removed so the views no longer reach the fragment.
    viewJobNotifications.setOnClickListener(null);
    viewJobNotifications = null;
    viewCurrentAffairs.setOnClickListener(null);
    viewCurrentAffairs = null;
  }
}

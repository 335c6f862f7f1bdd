/*
 * Connects JobsListFragment's annotated fields to views in the inflated layout and sends clicks on
 * the search, publish, refresh and delete views to its onViewClicked. Each lookup goes through the
 * ButterKnife utilities and names the field in its message if a required view is missing or has
 * the wrong type. The four clickable views are kept in their own fields so unbind can detach their
 * listeners later. unbind clears every bound field on the fragment and may be called only once per
 * binding.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;

public class JobsListFragment_ViewBinding implements Unbinder {
  private JobsListFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set on these views.
   */
  private View tvSearchClick;
  private View tvPublishClick;
  private View tvRefreshClick;
  private View tvDeleteClick;

  @UiThread
  public JobsListFragment_ViewBinding(final JobsListFragment target, View source) {
    this.target = target;

    View view;
    target.statuBarView = Utils.findRequiredView(source, R.id.statu_bar_view, "field 'statuBarView'");
    target.baseToolbarRl = Utils.findRequiredViewAsType(source, R.id.base_toolbar_rl, "field 'baseToolbarRl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    // The debouncing listener forwards a click only after a short interval since the last one, so
    // a double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    tvPublishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    tvRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsListFragment target = this.target;
    // A second unbind fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statuBarView = null;
    target.baseToolbarRl = null;
    target.recyclerView = null;
    target.tvSearch = null;
    target.tvPublish = null;
    target.tvRefresh = null;
    target.tvDelete = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it alive.
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    tvPublishClick.setOnClickListener(null);
    tvPublishClick = null;
    tvRefreshClick.setOnClickListener(null);
    tvRefreshClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
  }
}

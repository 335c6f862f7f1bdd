/*
 * Connects MallFragment to its layout: the constructor looks up each required view by id, stores
 * it in the fragment's fields, and makes the more button and the panel background forward clicks
 * to onViewClicked. unbind reverses this by clearing the fields and detaching both listeners, and
 * may run only once.
 */
package com.meldanex.jobs.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldanex.jobs.R;

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MallFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View ivMoreView;

  private View bgView;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.mallTabLayout = Utils.findRequiredViewAsType(source, R.id.mallTabLayout, "field 'mallTabLayout'", SlidingTabLayout.class);
    target.mallViewPager = Utils.findRequiredViewAsType(source, R.id.mallViewPager, "field 'mallViewPager'", ViewPager.class);
    target.recyclerClassifyTwo = Utils.findRequiredViewAsType(source, R.id.recycler_classify_two, "field 'recyclerClassifyTwo'", RecyclerView.class);
    target.recyclerClassifyThree = Utils.findRequiredViewAsType(source, R.id.recycler_classify_three, "field 'recyclerClassifyThree'", RecyclerView.class);
    target.mMallClassifyCvLl = Utils.findRequiredViewAsType(source, R.id.mall_classify_cv_ll, "field 'mMallClassifyCvLl'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener; the description names both uses for
    // the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.ivMore, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_classify_bg_view, "field 'mMallClassifyBgView' and method 'onViewClicked'");
    target.mMallClassifyBgView = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallTabLayout = null;
    target.mallViewPager = null;
    target.recyclerClassifyTwo = null;
    target.recyclerClassifyThree = null;
    target.mMallClassifyCvLl = null;
    target.mIvMore = null;
    target.mMallClassifyBgView = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold
    // it.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}

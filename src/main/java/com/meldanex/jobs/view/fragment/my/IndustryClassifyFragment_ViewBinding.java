/*
 * Connects the six bound fields of IndustryClassifyFragment to their views and releases them
 * again. The constructor looks up each required view by id in the root and casts it to the field's
 * type. unbind sets every field and the stored target to null.
 */
package com.meldanex.jobs.view.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldanex.jobs.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class IndustryClassifyFragment_ViewBinding implements Unbinder {
  private IndustryClassifyFragment target;

  @UiThread
  public IndustryClassifyFragment_ViewBinding(IndustryClassifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, naming the field in the message, so
    // the layout must contain all six views.
    target.cvLabel = Utils.findRequiredViewAsType(source, R.id.cvLabel, "field 'cvLabel'", LinearLayout.class);
    target.rvAge = Utils.findRequiredViewAsType(source, R.id.rvAge, "field 'rvAge'", RecyclerView.class);
    target.rvNature = Utils.findRequiredViewAsType(source, R.id.rvNature, "field 'rvNature'", RecyclerView.class);
    target.titleTabLayout = Utils.findRequiredViewAsType(source, R.id.titleTabLayout, "field 'titleTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryClassifyFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvLabel = null;
    target.rvAge = null;
    target.rvNature = null;
    target.titleTabLayout = null;
    target.viewPager = null;
    target.flowLayout = null;
  }
}

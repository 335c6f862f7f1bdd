/*
 * Assigns LocalFragment's tab layout and pager fields from the root view passed to the
 * constructor, and unbind sets both to null. A second unbind throws IllegalStateException because
 * the first call clears the target reference.
 */
package com.meldanex.jobs.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  @UiThread
  public LocalFragment_ViewBinding(LocalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, so a
    // layout change that breaks these fields fails at bind time.
    target.localTabLayout = Utils.findRequiredViewAsType(source, R.id.localTabLayout, "field 'localTabLayout'", TabLayout.class);
    target.localViewPager = Utils.findRequiredViewAsType(source, R.id.localViewPager, "field 'localViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localTabLayout = null;
    target.localViewPager = null;
  }
}

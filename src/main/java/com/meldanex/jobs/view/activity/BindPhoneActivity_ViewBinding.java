/*
 * Binds BindPhoneActivity's tab layout, pager and container views onto its fields by ID after the
 * toolbar base bindings are set up, and on unbind clears them before the base bindings are
 * released.
 */
package com.meldanex.jobs.view.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // type, so the layout must contain all three views.
    target.mCommTablelayout = Utils.findRequiredViewAsType(source, R.id.comm_tablelayout, "field 'mCommTablelayout'", TabLayout.class);
    target.mCommViewpage = Utils.findRequiredViewAsType(source, R.id.comm_viewpage, "field 'mCommViewpage'", ViewPager.class);
    target.mCommCvLl = Utils.findRequiredViewAsType(source, R.id.comm_cv_ll, "field 'mCommCvLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommTablelayout = null;
    target.mCommViewpage = null;
    target.mCommCvLl = null;

    super.unbind();
  }
}

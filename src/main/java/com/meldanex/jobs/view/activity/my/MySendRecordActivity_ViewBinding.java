/*
 * Binds MySendRecordActivity's tab bar, pager and extra toolbar row after the superclass binding,
 * searching the window's decor view when only the activity is given. unbind nulls these fields and
 * then lets ToolbarBaseActivity_ViewBinding release its own. Any missing id or wrong view class
 * makes construction throw.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class MySendRecordActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private MySendRecordActivity target;

  @UiThread
  public MySendRecordActivity_ViewBinding(MySendRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendRecordActivity_ViewBinding(MySendRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCollectTableLayout = Utils.findRequiredViewAsType(source, R.id.comm_tablelayout, "field 'mCollectTableLayout'", TabLayout.class);
    target.mCollectViewPage = Utils.findRequiredViewAsType(source, R.id.comm_viewpage, "field 'mCollectViewPage'", ViewPager.class);
    target.mCollectToolbarRl = Utils.findRequiredViewAsType(source, R.id.collect_toolbar_rl, "field 'mCollectToolbarRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySendRecordActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectTableLayout = null;
    target.mCollectViewPage = null;
    target.mCollectToolbarRl = null;

    super.unbind();
  }
}

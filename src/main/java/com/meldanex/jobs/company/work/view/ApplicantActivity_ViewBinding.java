/*
 * Binds ApplicantActivity's tab layout and view pager to their layout views and clears them again
 * on unbind, on top of the bindings its toolbar base class handles.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class ApplicantActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private ApplicantActivity target;

  @UiThread
  public ApplicantActivity_ViewBinding(ApplicantActivity target) {
    // The one-argument form searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicantActivity_ViewBinding(ApplicantActivity target, View source) {
    super(target, source);

    this.target = target;

    target.commTablelayout = Utils.findRequiredViewAsType(source, R.id.comm_tablelayout, "field 'commTablelayout'", TabLayout.class);
    target.commViewpage = Utils.findRequiredViewAsType(source, R.id.comm_viewpage, "field 'commViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApplicantActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commTablelayout = null;
    target.commViewpage = null;

    super.unbind();
  }
}

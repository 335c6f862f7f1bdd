/*
 * Copies views from a WorkDetailFragment's inflated layout into the fragment's fields, and later
 * clears them. The constructor looks up each view by id and checks its type. unbind() then sets
 * the same fields back to null. The constructor must run first, and unbind() may succeed only once
 * per instance.
 */
package com.meldanex.jobs.view.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.youth.banner.Banner;

public class WorkDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() clears it. A null value therefore means the bindings
   * are already released.
   */
  private WorkDetailFragment target;

  @UiThread
  public WorkDetailFragment_ViewBinding(WorkDetailFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has another
    // type. The quoted string names the field in that error. Any layout change to these ids must
    // keep the view types listed here.
    target.mInfoLabelLl = Utils.findRequiredViewAsType(source, R.id.info_label_ll, "field 'mInfoLabelLl'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.info_pic_banner, "field 'mBanner'", Banner.class);
    target.mInfoContentTv = Utils.findRequiredViewAsType(source, R.id.info_content_tv, "field 'mInfoContentTv'", TextView.class);
    target.mMyAboutCv = Utils.findRequiredViewAsType(source, R.id.my_about_cv, "field 'mMyAboutCv'", NestedScrollView.class);
    target.mCompanyJobListRv = Utils.findRequiredViewAsType(source, R.id.company_job_list_rv, "field 'mCompanyJobListRv'", RecyclerView.class);
    target.mCompanyJobListCv = Utils.findRequiredViewAsType(source, R.id.company_job_list_cv, "field 'mCompanyJobListCv'", LinearLayout.class);
    target.cvLabel=Utils.findRequiredViewAsType(source, R.id.cvLabel, "field 'cvLabel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field. A second unbind() then finds null
    // and throws instead of quietly doing nothing.
    WorkDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoLabelLl = null;
    target.mBanner = null;
    target.mInfoContentTv = null;
    target.mMyAboutCv = null;
    target.mCompanyJobListRv = null;
    target.mCompanyJobListCv = null;
    target.cvLabel=null;
  }
}

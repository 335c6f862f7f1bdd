package com.meldanex.jobs.company.msg.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldanex.jobs.R;

public class IMFragment_ViewBinding implements Unbinder {
  private IMFragment target;

  @UiThread
  public IMFragment_ViewBinding(IMFragment target, View source) {
    this.target = target;

    target.mImTablelayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mImTablelayout'", SlidingTabLayout.class);
    target.commViewpage = Utils.findRequiredViewAsType(source, R.id.comm_viewpage, "field 'commViewpage'", ViewPager.class);
    target.ivUnRead = Utils.findRequiredViewAsType(source, R.id.ivUnRead, "field 'ivUnRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImTablelayout = null;
    target.commViewpage = null;
    target.ivUnRead = null;
  }
}

/*
 * Binds and unbinds the flowLayout field of IndustryChildFragment. The constructor looks up the
 * required TagFlowLayout in the given root view, and unbind clears the field and the stored
 * target, throwing if it is called a second time.
 */
package com.meldanex.jobs.view.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class IndustryChildFragment_ViewBinding implements Unbinder {
  private IndustryChildFragment target;

  @UiThread
  public IndustryChildFragment_ViewBinding(IndustryChildFragment target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}

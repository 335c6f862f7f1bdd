/*
 * Looks up the fragment's four views by id when constructed and stores them in its fields; unbind
 * clears them.
 */
package com.meldanex.jobs.view.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;

public class IndustrySearchClassifyFragment_ViewBinding implements Unbinder {
  private IndustrySearchClassifyFragment target;

  /**
   * Butter Knife's findRequiredViewAsType throws if a view is missing or has the wrong type, and
   * the quoted field name goes into that message.
   */
  @UiThread
  public IndustrySearchClassifyFragment_ViewBinding(IndustrySearchClassifyFragment target,
      View source) {
    this.target = target;

    target.vocationRv = Utils.findRequiredViewAsType(source, R.id.vocation_rv, "field 'vocationRv'", RecyclerView.class);
    target.cvLabel = Utils.findRequiredViewAsType(source, R.id.cvLabel, "field 'cvLabel'", LinearLayout.class);
    target.rvAge = Utils.findRequiredViewAsType(source, R.id.rvAge, "field 'rvAge'", RecyclerView.class);
    target.rvNature = Utils.findRequiredViewAsType(source, R.id.rvNature, "field 'rvNature'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustrySearchClassifyFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vocationRv = null;
    target.cvLabel = null;
    target.rvAge = null;
    target.rvNature = null;
  }
}

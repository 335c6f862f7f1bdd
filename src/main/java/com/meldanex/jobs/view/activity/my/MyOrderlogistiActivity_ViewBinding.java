/*
 * Binds the single logistics RecyclerView to MyOrderlogistiActivity on top of the toolbar-base
 * bindings and clears it in unbind. The one-argument constructor searches the activity's whole
 * window. No click listeners are attached, so unbind only nulls the field before calling the
 * superclass.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MyOrderlogistiActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private MyOrderlogistiActivity target;

  @UiThread
  public MyOrderlogistiActivity_ViewBinding(MyOrderlogistiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderlogistiActivity_ViewBinding(MyOrderlogistiActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming mOrderLogistiRv if order_logisti_rv is missing or is not a
    // RecyclerView.
    target.mOrderLogistiRv = Utils.findRequiredViewAsType(source, R.id.order_logisti_rv, "field 'mOrderLogistiRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderlogistiActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderLogistiRv = null;

    super.unbind();
  }
}

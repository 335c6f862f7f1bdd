/*
 * Binds the RecyclerView of a SeeAcceptActivity from a source view and clears it in unbind, after
 * the base binding has handled the shared toolbar views.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class SeeAcceptActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private SeeAcceptActivity target;

  @UiThread
  public SeeAcceptActivity_ViewBinding(SeeAcceptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeAcceptActivity_ViewBinding(SeeAcceptActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the recyclerView id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeeAcceptActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

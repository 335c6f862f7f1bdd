/*
 * Binds AcceptDetailActivity's RecyclerView field to accept_img_rv in its layout; unbind clears
 * that field and throws if called a second time.
 */
package com.meldanex.jobs.view.activity.work;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class AcceptDetailActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private AcceptDetailActivity target;

  @UiThread
  public AcceptDetailActivity_ViewBinding(AcceptDetailActivity target) {
    // The activity's decor view is the root for the id lookup, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptDetailActivity_ViewBinding(AcceptDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAcceptImgRv = Utils.findRequiredViewAsType(source, R.id.accept_img_rv, "field 'mAcceptImgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AcceptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcceptImgRv = null;

    super.unbind();
  }
}

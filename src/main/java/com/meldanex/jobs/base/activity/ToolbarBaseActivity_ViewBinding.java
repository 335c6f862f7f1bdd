/*
 * Fills ToolbarBaseActivity's frame fields from a root view and clears them on unbind. Every
 * lookup is required, so a layout missing any listed id makes construction fail with an exception
 * naming the field. unbind nulls every field and throws if the bindings were already cleared.
 * Subclass bindings must call this unbind, as the CallSuper annotation demands.
 */
package com.meldanex.jobs.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

public class ToolbarBaseActivity_ViewBinding implements Unbinder {
  private ToolbarBaseActivity target;

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target) {
    // Searches from the decor view, which contains the frame once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarBaseActivity_ViewBinding(ToolbarBaseActivity target, View source) {
    this.target = target;

    target.mStatuBarView = Utils.findRequiredView(source, R.id.statu_bar_view, "field 'mStatuBarView'");
    target.mBaseToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title_tv, "field 'mBaseToolbarTitleTv'", TextView.class);
    target.mBaseToolbarLeftTitleTv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_left_tv, "field 'mBaseToolbarLeftTitleTv'", TextView.class);
    target.mBaseToolbarBack = Utils.findRequiredViewAsType(source, R.id.base_toolbar_back, "field 'mBaseToolbarBack'", ImageView.class);
    target.mBaseToolbarRl = Utils.findRequiredViewAsType(source, R.id.base_toolbar_rl, "field 'mBaseToolbarRl'", RelativeLayout.class);
    // addViewToContainer also assigns mLoadLayout through findViewById, which finds this same
    // view.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.base_content_layout, "field 'mLoadLayout'", LoadLayout.class);
    target.mBaseCoordinator = Utils.findRequiredViewAsType(source, R.id.base_coordinator, "field 'mBaseCoordinator'", LinearLayout.class);
    target.mBaseToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_right_iv, "field 'mBaseToolbarRightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the check above.
    this.target = null;

    target.mStatuBarView = null;
    target.mBaseToolbarTitleTv = null;
    target.mBaseToolbarLeftTitleTv = null;
    target.mBaseToolbarBack = null;
    target.mBaseToolbarRl = null;
    target.mLoadLayout = null;
    target.mBaseCoordinator = null;
    target.mBaseToolbarRightIv = null;
  }
}

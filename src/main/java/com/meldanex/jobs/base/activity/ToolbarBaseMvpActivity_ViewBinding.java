/*
 * Points the toolbar activity's view fields at views found by id and clears them again on unbind.
 * Each required lookup fails with an exception naming the field when the id is missing or the view
 * has the wrong type, so the layout in use must contain every listed id. unbind drops the held
 * target first, so a second unbind throws instead of clearing twice.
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
import com.meldanex.jobs.view.widget.UnReadTextView;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

public class ToolbarBaseMvpActivity_ViewBinding implements Unbinder {
  private ToolbarBaseMvpActivity target;

  @UiThread
  public ToolbarBaseMvpActivity_ViewBinding(ToolbarBaseMvpActivity target) {
    // Without an explicit source, views are searched from the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarBaseMvpActivity_ViewBinding(ToolbarBaseMvpActivity target, View source) {
    this.target = target;

    // mStatuBarView only needs to be a View, so it gets no type check; the other fields are
    // checked against their declared types.
    target.mStatuBarView = Utils.findRequiredView(source, R.id.statu_bar_view, "field 'mStatuBarView'");
    target.mBaseToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title_tv, "field 'mBaseToolbarTitleTv'", TextView.class);
    target.mBaseToolbarLeftTitleTv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_left_tv, "field 'mBaseToolbarLeftTitleTv'", TextView.class);
    target.mBaseToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_right_tv, "field 'mBaseToolbarRightTv'", TextView.class);
    target.mBaseToolbarRightTwoTv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_right_two_tv, "field 'mBaseToolbarRightTwoTv'", TextView.class);
    target.mBaseToolbarBack = Utils.findRequiredViewAsType(source, R.id.base_toolbar_back, "field 'mBaseToolbarBack'", ImageView.class);
    target.mBaseToolbarRl = Utils.findRequiredViewAsType(source, R.id.base_toolbar_rl, "field 'mBaseToolbarRl'", RelativeLayout.class);
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.base_content_layout, "field 'mLoadLayout'", LoadLayout.class);
    target.mBaseCoordinator = Utils.findRequiredViewAsType(source, R.id.base_coordinator, "field 'mBaseCoordinator'", LinearLayout.class);
    target.mBaseToolbarRightIv = Utils.findRequiredViewAsType(source, R.id.base_toolbar_right_iv, "field 'mBaseToolbarRightIv'", ImageView.class);
    target.base_un_read = Utils.findRequiredViewAsType(source, R.id.base_un_read, "field 'base_un_read'", UnReadTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarBaseMvpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references, and any later use of these
    // fields throws NullPointerException.
    target.mStatuBarView = null;
    target.mBaseToolbarTitleTv = null;
    target.mBaseToolbarLeftTitleTv = null;
    target.mBaseToolbarRightTv = null;
    target.mBaseToolbarRightTwoTv = null;
    target.mBaseToolbarBack = null;
    target.mBaseToolbarRl = null;
    target.mLoadLayout = null;
    target.mBaseCoordinator = null;
    target.mBaseToolbarRightIv = null;
    target.base_un_read = null;
  }
}

/*
 * Butter Knife binding for the activity: after the base class binds its views, it finds
 * resume_frame_layout in the decor view or in a given root and assigns it to mResumeFrameLayout,
 * and unbind clears that field.
 */
package com.meldanex.jobs.view.activity.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class WorkResumeActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private WorkResumeActivity target;

  @UiThread
  public WorkResumeActivity_ViewBinding(WorkResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkResumeActivity_ViewBinding(WorkResumeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a FrameLayout; the description string names the
    // field in that error.
    target.mResumeFrameLayout = Utils.findRequiredViewAsType(source, R.id.resume_frame_layout, "field 'mResumeFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WorkResumeActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResumeFrameLayout = null;

    super.unbind();
  }
}

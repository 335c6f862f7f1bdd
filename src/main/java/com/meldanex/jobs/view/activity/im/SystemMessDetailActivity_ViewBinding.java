/*
 * Binds the detail screen's content and time text views to the activity's fields and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so it only works after
 * the layout is set. Each lookup fails if its id is absent from the layout, and a second unbind
 * throws IllegalStateException.
 */
package com.meldanex.jobs.view.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class SystemMessDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private SystemMessDetailActivity target;

  @UiThread
  public SystemMessDetailActivity_ViewBinding(SystemMessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessDetailActivity_ViewBinding(SystemMessDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;

    super.unbind();
  }
}

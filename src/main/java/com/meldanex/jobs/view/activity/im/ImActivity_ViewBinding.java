/*
 * Binds the message center's tab layout, pager and unread marker to the activity's annotated
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so it only works after setContentView. unbind can run once; a second call throws
 * IllegalStateException because target was already cleared.
 */
package com.meldanex.jobs.view.activity.im;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class ImActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private ImActivity target;

  @UiThread
  public ImActivity_ViewBinding(ImActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImActivity_ViewBinding(ImActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has a
    // different type, so the layout and the field types must stay in step.
    target.mImTablelayout = Utils.findRequiredViewAsType(source, R.id.tableLayout, "field 'mImTablelayout'", SlidingTabLayout.class);
    target.mImViewpage = Utils.findRequiredViewAsType(source, R.id.im_viewpage, "field 'mImViewpage'", ViewPager.class);
    target.ivUnRead = Utils.findRequiredViewAsType(source, R.id.ivUnRead, "field 'ivUnRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImTablelayout = null;
    target.mImViewpage = null;
    target.ivUnRead = null;

    super.unbind();
  }
}

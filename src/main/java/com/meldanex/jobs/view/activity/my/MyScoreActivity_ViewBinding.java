/*
 * Binds the single points TextView of MyScoreActivity after the superclass binds its own views,
 * and releases it on unbind. The id must exist under the source view, or construction throws. A
 * second unbind throws because target is already null.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MyScoreActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private MyScoreActivity target;

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMyScoreNumTv = Utils.findRequiredViewAsType(source, R.id.my_score_num_tv, "field 'mMyScoreNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyScoreNumTv = null;

    super.unbind();
  }
}

/*
 * Binds the evaluation screen's list and issue button to MyOrderEvaluateActivity and sends clicks
 * on that button to its no-argument onViewClicked. unbind reverses the binding, once.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MyOrderEvaluateActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private MyOrderEvaluateActivity target;

  private View orderEvaluateIssueBtnClickView;

  @UiThread
  public MyOrderEvaluateActivity_ViewBinding(MyOrderEvaluateActivity target) {
    // Lookups start from the window decor view, so the content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderEvaluateActivity_ViewBinding(final MyOrderEvaluateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a RecyclerView.
    target.mOrderEvaluateRv = Utils.findRequiredViewAsType(source, R.id.order_evaluate_rv, "field 'mOrderEvaluateRv'", RecyclerView.class);
    View view;
    // The button is found untyped first so the same view can be cast, kept for unbind, and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.order_evaluate_issue_btn, "field 'mOrderEvaluateIssueBtn' and method 'onViewClicked'");
    target.mOrderEvaluateIssueBtn = Utils.castView(view, R.id.order_evaluate_issue_btn, "field 'mOrderEvaluateIssueBtn'", Button.class);
    orderEvaluateIssueBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target handler takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderEvaluateActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderEvaluateRv = null;
    target.mOrderEvaluateIssueBtn = null;

    // The listener is removed through the reference kept only for this purpose, after the target's
    // fields are cleared.
    orderEvaluateIssueBtnClickView.setOnClickListener(null);
    orderEvaluateIssueBtnClickView = null;

    super.unbind();
  }
}

/*
 * Connects CommentActivity's annotated view fields and its submit click handler to the views of
 * its layout, and clears them again on unbind. The one-argument constructor searches from the
 * activity window's decor view. The two-argument constructor does its lookups after the base class
 * has bound its own fields. The tvSubmit view is kept so that unbind can remove its click
 * listener.
 */
package com.meldanex.jobs.view.activity.local;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

/**
 * 评论
 */
public class CommentActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private CommentActivity target;

  private View tvSubmitView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup by id throws an exception naming the field if the layout lacks that view or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so one
    // quick double tap posts one comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNoComment = Utils.findRequiredViewAsType(source, R.id.llNoComment, "field 'llNoComment'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target
            .mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edContent = null;
    target.tvSubmit = null;
    target.llNoComment = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listener is removed so the view no longer refers to the activity; super.unbind runs last
    // to clear the base class bindings.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}

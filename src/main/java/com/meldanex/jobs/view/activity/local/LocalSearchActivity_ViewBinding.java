/*
 * Binds LocalSearchActivity's annotated views and clicks. The constructor looks up each required
 * view under the source root, casts it into the activity's field, and routes the city, search and
 * close views to onViewClicked through debouncing click listeners. It keeps those three clickable
 * views so that unbind can detach their listeners, null the activity's fields and then release the
 * base class bindings.
 */
package com.meldanex.jobs.view.activity.local;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class LocalSearchActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private LocalSearchActivity target;

  private View tvCityView;
  private View ivSearchView;
  private View finishIvView;

  @UiThread
  public LocalSearchActivity_ViewBinding(LocalSearchActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalSearchActivity_ViewBinding(final LocalSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tvCity, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'mEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onViewClicked'");
    target.finishIv = Utils.castView(view, R.id.finish_iv, "field 'finishIv'", ImageView.class);
    finishIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rlTopLayout, "field 'mRlTopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocalSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mEdContent = null;
    target.mIvSearch = null;
    target.finishIv = null;
    target.mRlTopLayout = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    finishIvView.setOnClickListener(null);
    finishIvView = null;

    // The base bindings are released after this class's own fields and listeners.
    super.unbind();
  }
}

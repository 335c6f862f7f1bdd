/*
 * Connects ServiceSearchActivity's annotated fields to views in its layout and sends taps on the
 * city label, search icon and close icon to onViewClicked. The constructor looks up each required
 * view and keeps the three clickable ones. unbind later detaches their listeners, nulls the
 * activity's fields and the kept views, and may run only once.
 */
package com.meldanex.jobs.view.activity.service;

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

public class ServiceSearchActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private ServiceSearchActivity target;

  private View tvCityView;

  private View ivSearchView;

  private View finishIvView;

  /**
   * Uses the window's decor view as the root for lookups, so it must run after the content view is
   * set.
   */
  @UiThread
  public ServiceSearchActivity_ViewBinding(ServiceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from the layout and uses the description string
   * in the message.
   */
  @UiThread
  public ServiceSearchActivity_ViewBinding(final ServiceSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tvCity, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'mEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.ivSearch, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rlTopLayout, "field 'mRlTopLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onViewClicked'");
    target.finishIv = Utils.castView(view, R.id.finish_iv, "field 'finishIv'", ImageView.class);
    finishIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSearchActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mEdContent = null;
    target.mIvSearch = null;
    target.mRlTopLayout = null;
    target.finishIv = null;

    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    finishIvView.setOnClickListener(null);
    finishIvView = null;

    super.unbind();
  }
}

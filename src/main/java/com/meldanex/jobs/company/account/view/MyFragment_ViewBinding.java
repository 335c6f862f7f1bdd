/*
 * Butter Knife binder for MyFragment. The constructor looks up every bound view in source, stores
 * it in the fragment's field and wires the seven clickable views to onViewClicked through
 * debouncing listeners. It keeps those seven views so unbind can detach their listeners. unbind
 * then nulls the fragment fields and listeners, and it may run only once.
 */
package com.meldanex.jobs.company.account.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared.
   */
  private MyFragment target;

  /**
   * This field and the six like it each hold one clickable view, kept only so unbind can remove
   * its listener after the fragment fields are nulled.
   */
  private View view7f0902d4;

  private View view7f0902c3;

  private View view7f0902be;

  private View view7f0901a5;

  private View view7f0902c6;

  private View view7f0902ad;

  private View view7f0902a0;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.my_name_tv, "field 'myNameTv' and method 'onViewClicked'");
    target.myNameTv = Utils.castView(view, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
    view7f0902d4 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled. It then forwards to the fragment's single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and type
    // check in one step.
    target.myNoRealTv = Utils.findRequiredViewAsType(source, R.id.my_no_real_tv, "field 'myNoRealTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_confirm_name_tv, "field 'myConfirmNameTv' and method 'onViewClicked'");
    target.myConfirmNameTv = Utils.castView(view, R.id.my_confirm_name_tv, "field 'myConfirmNameTv'", TextView.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_add_confirm_name_tv, "field 'myAddConfirmNameTv' and method 'onViewClicked'");
    target.myAddConfirmNameTv = Utils.castView(view, R.id.my_add_confirm_name_tv, "field 'myAddConfirmNameTv'", TextView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIconIv = Utils.findRequiredViewAsType(source, R.id.my_icon_iv, "field 'myIconIv'", ImageView.class);
    target.myMealIv = Utils.findRequiredViewAsType(source, R.id.my_meal_iv, "field 'myMealIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_meal, "field 'myMeal' and method 'onViewClicked'");
    target.myMeal = Utils.castView(view, R.id.my_meal, "field 'myMeal'", RelativeLayout.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrderIv = Utils.findRequiredViewAsType(source, R.id.my_order_iv, "field 'myOrderIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_order_cv, "field 'myOrderCv' and method 'onViewClicked'");
    target.myOrderCv = Utils.castView(view, R.id.my_order_cv, "field 'myOrderCv'", RelativeLayout.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySetIv = Utils.findRequiredViewAsType(source, R.id.my_set_iv, "field 'mySetIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_set_cv, "field 'mySetCv' and method 'onViewClicked'");
    target.mySetCv = Utils.castView(view, R.id.my_set_cv, "field 'mySetCv'", RelativeLayout.class);
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myAboutIv = Utils.findRequiredViewAsType(source, R.id.my_about_iv, "field 'myAboutIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_about_cv, "field 'myAboutCv' and method 'onViewClicked'");
    target.myAboutCv = Utils.castView(view, R.id.my_about_cv, "field 'myAboutCv'", RelativeLayout.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before nulling the fields, so the guard above trips on any later call.
    this.target = null;

    target.myNameTv = null;
    target.myNoRealTv = null;
    target.myConfirmNameTv = null;
    target.myAddConfirmNameTv = null;
    target.myIconIv = null;
    target.myMealIv = null;
    target.myMeal = null;
    target.myOrderIv = null;
    target.myOrderCv = null;
    target.mySetIv = null;
    target.mySetCv = null;
    target.myAboutIv = null;
    target.myAboutCv = null;
    target.recyclerView = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so the
    // retained views no longer keep it alive.
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
  }
}

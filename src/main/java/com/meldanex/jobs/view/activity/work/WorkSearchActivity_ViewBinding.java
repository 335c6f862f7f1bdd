/*
 * Connects WorkSearchActivity's annotated fields to views found by id in a source view. The seven
 * clickable views get debounced listeners that forward the tapped view to the activity's
 * onViewClicked. Those views are also kept in fields so unbind can detach their listeners and drop
 * every reference it set.
 */
package com.meldanex.jobs.view.activity.work;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class WorkSearchActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the bindings as already
   * released.
   */
  private WorkSearchActivity target;

  /**
   * Each clickable view is held separately from the activity field so unbind can clear its
   * listener even after the activity field is nulled.
   */
  private View workSearchVocationTvView;

  private View workSearchTypeRvView;

  private View tvCityView;

  private View tvcancelView;

  private View clearIndustryView;

  private View saveIndustryView;

  private View finishIvView;

  @UiThread
  public WorkSearchActivity_ViewBinding(WorkSearchActivity target) {
    // With no source view given, lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSearchActivity_ViewBinding(final WorkSearchActivity target, View source) {
    // The base class binds its own toolbar views first, using the same source.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string is
    // used in that error message. castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.work_search_vocation_tv, "field 'mWorkSearchVocationTv' and method 'onViewClicked'");
    target.mWorkSearchVocationTv = Utils.castView(view, R.id.work_search_vocation_tv, "field 'mWorkSearchVocationTv'", TextView.class);
    workSearchVocationTvView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // been handled and re-enabled on the main thread, so double taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they only need a typed lookup and no kept reference.
    target.mWorkSearchTv = Utils.findRequiredViewAsType(source, R.id.work_search_tv, "field 'mWorkSearchTv'", TextView.class);
    target.mWorkSearchTypeTv = Utils.findRequiredViewAsType(source, R.id.work_search_type_tv, "field 'mWorkSearchTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_search_type_rv, "field 'mWorkSearchTypeRv' and method 'onViewClicked'");
    target.mWorkSearchTypeRv = Utils.castView(view, R.id.work_search_type_rv, "field 'mWorkSearchTypeRv'", LinearLayout.class);
    workSearchTypeRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkSearchTb = Utils.findRequiredViewAsType(source, R.id.work_search_tb, "field 'mWorkSearchTb'", TabLayout.class);
    target.mWorkSearchVp = Utils.findRequiredViewAsType(source, R.id.work_search_vp, "field 'mWorkSearchVp'", ViewPager.class);
    target.workSearchIndustryTb = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_tb, "field 'workSearchIndustryTb'", TabLayout.class);
    target.workSearchIndustryVp = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_vp, "field 'workSearchIndustryVp'", ViewPager.class);
    target.workSearchIndustryCv = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_cv, "field 'workSearchIndustryCv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvcancel, "field 'tvcancel' and method 'onViewClicked'");
    target.tvcancel = Utils.castView(view, R.id.tvcancel, "field 'tvcancel'", TextView.class);
    tvcancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_industry, "field 'clearIndustry' and method 'onViewClicked'");
    target.clearIndustry = Utils.castView(view, R.id.clear_industry, "field 'clearIndustry'", TextView.class);
    clearIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button is bound like the others and forwards its clicks to onViewClicked with its
    // own id.
    view = Utils.findRequiredView(source, R.id.save_industry, "field 'saveIndustry' and method 'onViewClicked'");
    target.saveIndustry = Utils.castView(view, R.id.save_industry, "field 'saveIndustry'", TextView.class);
    saveIndustryView = view;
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
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cvContent, "field 'cvContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkSearchActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views, so the activity holds no layout references
    // after unbinding.
    target.mWorkSearchVocationTv = null;
    target.mWorkSearchTv = null;
    target.mWorkSearchTypeTv = null;
    target.mWorkSearchTypeRv = null;
    target.mWorkSearchTb = null;
    target.mWorkSearchVp = null;
    target.workSearchIndustryTb = null;
    target.workSearchIndustryVp = null;
    target.workSearchIndustryCv = null;
    target.tvCity = null;
    target.tvcancel = null;
    target.edContent = null;
    target.clearIndustry = null;
    target.saveIndustry = null;
    target.finishIv = null;
    target.cvContent = null;

    // Each listener is removed before the reference is dropped. Otherwise the view would keep the
    // listener, and through it the activity.
    workSearchVocationTvView.setOnClickListener(null);
    workSearchVocationTvView = null;
    workSearchTypeRvView.setOnClickListener(null);
    workSearchTypeRvView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvcancelView.setOnClickListener(null);
    tvcancelView = null;
    clearIndustryView.setOnClickListener(null);
    clearIndustryView = null;
    saveIndustryView.setOnClickListener(null);
    saveIndustryView = null;
    finishIvView.setOnClickListener(null);
    finishIvView = null;

    // Base-class bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}

/*
 * Binds CityActivity's lists, search field, labels and empty-state views to its fields by ID. It
 * also wires three clickable views (the current-location text, the locate icon and the all-cities
 * view) to onViewClicked, which tells them apart by ID. The clickable views are kept in fields so
 * unbind can detach their listeners. unbind then clears the activity's fields and finally releases
 * the toolbar base bindings.
 */
package com.meldanex.jobs.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.custom.DEditText;

public class CityActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private CityActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View cityCurrTvView;

  private View cityLocatIvView;

  private View tvAllCityView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCpCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'mCpCityRecyclerview'", RecyclerView.class);
    target.mCitySearchEt = Utils.findRequiredViewAsType(source, R.id.city_search_et, "field 'mCitySearchEt'", DEditText.class);
    View view;
    // The view is found once and used both for the field, after a type check, and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.city_curr_tv, "field 'mCityCurrTv' and method 'onViewClicked'");
    target.mCityCurrTv = Utils.castView(view, R.id.city_curr_tv, "field 'mCityCurrTv'", TextView.class);
    cityCurrTvView = view;
    // The debouncing listener lets one click through and drops clicks that follow it too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_locat_iv, "field 'mCityLocatIv' and method 'onViewClicked'");
    target.mCityLocatIv = Utils.castView(view, R.id.city_locat_iv, "field 'mCityLocatIv'", ImageView.class);
    cityLocatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCitySearchRv = Utils.findRequiredViewAsType(source, R.id.city_search_rv, "field 'mCitySearchRv'", RecyclerView.class);
    target.mCitySearchEmpty = Utils.findRequiredViewAsType(source, R.id.cp_empty_view, "field 'mCitySearchEmpty'", LinearLayout.class);
    target.mCpNoResultIcon = Utils.findRequiredViewAsType(source, R.id.cp_no_result_icon, "field 'mCpNoResultIcon'", ImageView.class);
    target.mCpNoResultText = Utils.findRequiredViewAsType(source, R.id.cp_no_result_text, "field 'mCpNoResultText'", TextView.class);
    // This view only carries the click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tvAllCity, "method 'onViewClicked'");
    tvAllCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCpCityRecyclerview = null;
    target.mCitySearchEt = null;
    target.mCityCurrTv = null;
    target.mCityLocatIv = null;
    target.mCitySearchRv = null;
    target.mCitySearchEmpty = null;
    target.mCpNoResultIcon = null;
    target.mCpNoResultText = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    cityCurrTvView.setOnClickListener(null);
    cityCurrTvView = null;
    cityLocatIvView.setOnClickListener(null);
    cityLocatIvView = null;
    tvAllCityView.setOnClickListener(null);
    tvAllCityView = null;

    super.unbind();
  }
}

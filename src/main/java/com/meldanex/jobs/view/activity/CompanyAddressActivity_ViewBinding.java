/*
 * Butter Knife binding that finds the required MapView for CompanyAddressActivity.mMapView and
 * sets it back to null on unbind. The toolbar base binding handles its own fields both times.
 */
package com.meldanex.jobs.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class CompanyAddressActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  private CompanyAddressActivity target;

  @UiThread
  public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target) {
    // Searches the window's whole decor view for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CompanyAddressActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}

/*
 * Copies the address screen's views out of a root view into the activity's fields, and later
 * clears those fields again. The two-argument constructor lets the base binding run first, then
 * looks up each view by id. Each lookup must find a view of the stated class. The unbind method
 * nulls this class's fields before handing over to the base class.
 */
package com.meldanex.jobs.company.account.view;

import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class CompanyAddressActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Held so that unbind can reach the activity; null after unbind, which marks the bindings as
   * cleared.
   */
  private CompanyAddressActivity target;

  @UiThread
  public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target, View source) {
    // The base binding runs first and binds the views that the parent class declares.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class; the
    // quoted text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mBtSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'mBtSend'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mGuideline5 = Utils.findRequiredViewAsType(source, R.id.guideline5, "field 'mGuideline5'", Guideline.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mIvCenterLocation = Utils.findRequiredViewAsType(source, R.id.iv_center_location, "field 'mIvCenterLocation'", ImageView.class);
    target.mGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mGuideline'", Guideline.class);
    target.mGuideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'mGuideline2'", Guideline.class);
  }

  @Override
  public void unbind() {
    CompanyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the null check above and throws.
    this.target = null;

    target.mIvBack = null;
    target.mIvSearch = null;
    target.mBtSend = null;
    target.mLinearLayout = null;
    target.mMapView = null;
    target.mGuideline5 = null;
    target.mRecyclerView = null;
    target.mIvLocation = null;
    target.mIvCenterLocation = null;
    target.mGuideline = null;
    target.mGuideline2 = null;

    // Base fields are cleared last, the reverse of the order in which they were bound.
    super.unbind();
  }
}

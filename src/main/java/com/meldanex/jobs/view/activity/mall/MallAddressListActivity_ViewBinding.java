/*
 * Attaches the address list screen's views to the activity's fields, sends clicks on the
 * empty-state add button to onViewClicked, and reverses all of it in unbind. Each required lookup
 * throws if its id is missing from the view tree, so binding must happen after the content view is
 * inflated, and unbind may be called only once.
 */
package com.meldanex.jobs.view.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

/**
 * 商城地址管理
 */

public class MallAddressListActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private MallAddressListActivity target;

  private View noAddressAddCvView;

  @UiThread
  public MallAddressListActivity_ViewBinding(MallAddressListActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallAddressListActivity_ViewBinding(final MallAddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.no_address_add_cv, "field 'mNoAddressAddCv' and method 'onViewClicked'");
    target.mNoAddressAddCv = Utils.castView(view, R.id.no_address_add_cv, "field 'mNoAddressAddCv'", LinearLayout.class);
    // Kept so unbind can remove the listener set on it.
    noAddressAddCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNoAddressCv = Utils.findRequiredViewAsType(source, R.id.no_address_cv, "field 'mNoAddressCv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MallAddressListActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mNoAddressAddCv = null;
    target.mNoAddressCv = null;

    noAddressAddCvView.setOnClickListener(null);
    noAddressAddCvView = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}

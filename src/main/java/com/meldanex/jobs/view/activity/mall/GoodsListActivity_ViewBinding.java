/*
 * Binds the goods-list activity's two filter views and its default-sort label, routing debounced
 * clicks on the label to the activity's no-argument onViewClicked(). unbind() undoes all of it and
 * may run only once.
 */
package com.meldanex.jobs.view.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.widget.FilterView;

public class GoodsListActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private GoodsListActivity target;

  /**
   * Kept so unbind() can detach the click listener from the default-sort label.
   */
  private View mFilterDefaultView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.filterPrice = Utils.findRequiredViewAsType(source, R.id.filterPrice, "field 'filterPrice'", FilterView.class);
    target.filterSold = Utils.findRequiredViewAsType(source, R.id.filterSold, "field 'filterSold'", FilterView.class);
    view = Utils.findRequiredView(source, R.id.filterDefault, "field 'mFilterDefault' and method 'onViewClicked'");
    target.mFilterDefault = Utils.castView(view, R.id.filterDefault, "field 'mFilterDefault'", TextView.class);
    mFilterDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind() throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterPrice = null;
    target.filterSold = null;
    target.mFilterDefault = null;

    mFilterDefaultView.setOnClickListener(null);
    mFilterDefaultView = null;

    super.unbind();
  }
}

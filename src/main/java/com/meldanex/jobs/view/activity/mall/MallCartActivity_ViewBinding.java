/*
 * Attaches the cart screen's seven views to the activity's fields and sends clicks on the
 * select-all row, the confirm button and the delete button to onViewClicked, which tells them
 * apart by view id. A lookup throws if its id is missing from the view tree. unbind clears every
 * field and listener and may run only once, since a second call throws.
 */
package com.meldanex.jobs.view.activity.mall;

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

/**
 * 购物车
 */

public class MallCartActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private MallCartActivity target;

  private View llChooseAllView;

  private View tvConfirmView;

  private View tvDeleteView;

  @UiThread
  public MallCartActivity_ViewBinding(MallCartActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallCartActivity_ViewBinding(final MallCartActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.ivChooseAll, "field 'ivChooseAll'", ImageView.class);
    // One local variable is reused for each clickable view, and each view is also saved in its own
    // field for unbind.
    View view = Utils.findRequiredView(source, R.id.llChooseAll, "field 'llChooseAll' and method 'onViewClicked'");
    target.llChooseAll = Utils.castView(view, R.id.llChooseAll, "field 'llChooseAll'", LinearLayout.class);
    llChooseAllView = view;
    // The debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single handler switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConfirmPanel = Utils.findRequiredViewAsType(source, R.id.llConfirmPanel, "field 'llConfirmPanel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.ivChooseAll = null;
    target.llChooseAll = null;
    target.tvAllPrice = null;
    target.tvConfirm = null;
    target.llConfirmPanel = null;
    target.tvDelete = null;

    // The listeners are removed so the views no longer refer to the activity.
    llChooseAllView.setOnClickListener(null);
    llChooseAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;

    // The base binding's fields are released last.
    super.unbind();
  }
}

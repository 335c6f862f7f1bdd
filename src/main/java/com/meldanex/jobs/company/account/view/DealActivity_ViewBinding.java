/*
 * Looks up DealActivity's views under a root view and stores them in its fields, checking each
 * one's type. Clicks on tvBuyOther, tvBuy and tvAllMealConfirm all go to onViewClicked. unbind
 * clears the fields and removes those three listeners, and a second unbind call throws.
 */
package com.meldanex.jobs.company.account.view;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class DealActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private DealActivity target;

  /**
   * Kept separately so unbind can still remove the listeners after it has set the activity's
   * matching fields to null.
   */
  private View tvBuyOtherView;

  private View tvBuyView;

  private View tvAllMealConfirmView;

  @UiThread
  public DealActivity_ViewBinding(DealActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealActivity_ViewBinding(final DealActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvBuyOther, "field 'tvBuyOther' and method 'onViewClicked'");
    target.tvBuyOther = Utils.castView(view, R.id.tvBuyOther, "field 'tvBuyOther'", TextView.class);
    tvBuyOtherView = view;
    // Debounced, so a fast double tap on a buy button opens the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmptyGroup = Utils.findRequiredViewAsType(source, R.id.llEmptyGroup, "field 'llEmptyGroup'", LinearLayout.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.allRecyclerView, "field 'allRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAllMealConfirm, "field 'tvAllMealConfirm' and method 'onViewClicked'");
    target.tvAllMealConfirm = Utils.castView(view, R.id.tvAllMealConfirm, "field 'tvAllMealConfirm'", TextView.class);
    tvAllMealConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allScrollView = Utils.findRequiredViewAsType(source, R.id.allScrollView, "field 'allScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    DealActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvBuyOther = null;
    target.scrollView = null;
    target.tvBuy = null;
    target.llEmptyGroup = null;
    target.allRecyclerView = null;
    target.tvAllMealConfirm = null;
    target.allScrollView = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    tvBuyOtherView.setOnClickListener(null);
    tvBuyOtherView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvAllMealConfirmView.setOnClickListener(null);
    tvAllMealConfirmView = null;

    super.unbind();
  }
}

/*
 * Wires the goods-detail screen's views into its activity with ButterKnife and releases them
 * again. The constructor looks up each required view by id under a root view and stores it in the
 * activity's field. It also attaches debounced click listeners to five text views, all forwarding
 * to the activity's single onViewClicked(View), which tells them apart by the view passed in. The
 * five clickable views are also kept here so unbind() can detach their listeners; unbind() may run
 * only once, after binding, and calls the base class last.
 */
package com.meldanex.jobs.view.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Activity being bound; unbind() sets it to null, and that is how a second unbind() is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners; their typed counterparts
   * live on the activity.
   */
  private View mCollectionView;

  private View mShareView;

  private View mContactView;

  private View mAddView;

  private View mBuyView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than as a later null field.
    target.bannerGoodsCover = Utils.findRequiredViewAsType(source, R.id.bannerGoodsCover, "field 'bannerGoodsCover'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tvGoodsIntegral, "field 'tvGoodsIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSoldCount = Utils.findRequiredViewAsType(source, R.id.tvSoldCount, "field 'tvSoldCount'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llDetailGroup = Utils.findRequiredViewAsType(source, R.id.llDetailGroup, "field 'llDetailGroup'", LinearLayout.class);
    // Clickable views are looked up untyped first so the same View can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    mCollectionView = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks is dropped, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    mContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    mAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    mBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Guards against unbinding twice; target is cleared before anything else, so any repeated call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.bannerGoodsCover = null;
    target.recyclerView = null;
    target.tvGoodsName = null;
    target.tvGoodsIntegral = null;
    target.tvPrice = null;
    target.tvSoldCount = null;
    target.webView = null;
    target.llDetailGroup = null;
    target.tvCollection = null;
    target.tvShare = null;
    target.tvContact = null;
    target.tvAdd = null;
    target.tvBuy = null;

    // Detaching the listeners breaks the view-to-listener-to-activity chain held by the anonymous
    // classes.
    mCollectionView.setOnClickListener(null);
    mCollectionView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mContactView.setOnClickListener(null);
    mContactView = null;
    mAddView.setOnClickListener(null);
    mAddView = null;
    mBuyView.setOnClickListener(null);
    mBuyView = null;

    // The base class releases its own bindings last, after this class's fields.
    super.unbind();
  }
}

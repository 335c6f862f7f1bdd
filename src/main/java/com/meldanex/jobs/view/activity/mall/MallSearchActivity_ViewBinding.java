/*
 * Binds a MallSearchActivity's views by id into its fields and sends clicks on six of them
 * (ivBack, ivSearch, tvCancel, filterDefault, filterPrice, filterSold) to the single onViewClicked
 * method, which tells them apart by the clicked view. edContent and llTopLayout are bound without
 * a click listener. The parent binding is set up first and torn down last, and unbind may run only
 * once. Each clickable view is also kept in a field of its own so unbind can detach its listener.
 */
package com.meldanex.jobs.view.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;
import com.meldanex.jobs.view.widget.FilterView;

public class MallSearchActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MallSearchActivity target;

  private View view2131296767;

  private View view2131296789;

  private View view2131297599;

  private View view2131296622;

  private View view2131296623;

  private View view2131296624;

  @UiThread
  public MallSearchActivity_ViewBinding(MallSearchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSearchActivity_ViewBinding(final MallSearchActivity target, View source) {
    // The parent binds its own views first, so this class adds only the search screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, and castView throws when the view is not of the given type, so a layout change fails
    // here rather than later as a null.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296767 = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Does the lookup and the type check in one call, for a view that needs no listener.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterDefault, "field 'filterDefault' and method 'onViewClicked'");
    target.filterDefault = Utils.castView(view, R.id.filterDefault, "field 'filterDefault'", TextView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.llTopLayout, "field 'llTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filterPrice, "field 'filterPrice' and method 'onViewClicked'");
    target.filterPrice = Utils.castView(view, R.id.filterPrice, "field 'filterPrice'", FilterView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSold, "field 'filterSold' and method 'onViewClicked'");
    target.filterSold = Utils.castView(view, R.id.filterSold, "field 'filterSold'", FilterView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after the shared reference
    // is dropped.
    MallSearchActivity target = this.target;
    // A second call finds target null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopLayout = null;
    target.ivBack = null;
    target.edContent = null;
    target.ivSearch = null;
    target.tvCancel = null;
    target.filterDefault = null;
    target.filterPrice = null;
    target.filterSold = null;

    // Detaching the listeners frees the anonymous classes, which hold the activity, from the
    // views.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;

    // The parent's views are cleared last, which reverses the constructor's order.
    super.unbind();
  }
}

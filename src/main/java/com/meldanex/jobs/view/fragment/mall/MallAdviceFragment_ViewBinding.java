/*
 * Binds MallAdviceFragment's views by id and connects the three "more" text views to
 * onViewClicked. unbind undoes all of this. References to the three clickable views are kept in
 * this class so that unbind can remove their listeners after the fragment's own fields have been
 * cleared.
 */
package com.meldanex.jobs.view.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.youth.banner.Banner;

public class MallAdviceFragment_ViewBinding implements Unbinder {
  private MallAdviceFragment target;

  /**
   * Kept only so that unbind can remove the listener even though the fragment's own field is
   * already null by then.
   */
  private View tvMoreAdviceView;
  private View tvMoreHotView;
  private View tvMoreNewView;

  @UiThread
  public MallAdviceFragment_ViewBinding(final MallAdviceFragment target, View source) {
    this.target = target;

    View view;
    // The Utils.findRequired* calls fail with an exception naming the field when the id is missing
    // from source. A layout that lacks any of these ids cannot be bound.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewAdvice = Utils.findRequiredViewAsType(source, R.id.recyclerViewAdvice, "field 'recyclerViewAdvice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreAdvice, "field 'tvMoreAdvice' and method 'onViewClicked'");
    target.tvMoreAdvice = Utils.castView(view, R.id.tvMoreAdvice, "field 'tvMoreAdvice'", TextView.class);
    tvMoreAdviceView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, then passes the view to the fragment's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdvice = Utils.findRequiredViewAsType(source, R.id.llAdvice, "field 'llAdvice'", LinearLayout.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerViewHot, "field 'recyclerViewHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreHot, "field 'tvMoreHot' and method 'onViewClicked'");
    target.tvMoreHot = Utils.castView(view, R.id.tvMoreHot, "field 'tvMoreHot'", TextView.class);
    tvMoreHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
    target.recyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recyclerViewNew, "field 'recyclerViewNew'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvMoreNew, "field 'tvMoreNew' and method 'onViewClicked'");
    target.tvMoreNew = Utils.castView(view, R.id.tvMoreNew, "field 'tvMoreNew'", TextView.class);
    tvMoreNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNew = Utils.findRequiredViewAsType(source, R.id.llNew, "field 'llNew'", LinearLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAdviceFragment target = this.target;
    // target is cleared before the fields below, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerViewAdvice = null;
    target.tvMoreAdvice = null;
    target.llAdvice = null;
    target.recyclerViewHot = null;
    target.tvMoreHot = null;
    target.llHot = null;
    target.recyclerViewNew = null;
    target.tvMoreNew = null;
    target.llNew = null;
    target.mSwipeRefresh = null;

    // Removing the listeners drops their references to the fragment held through target.
    tvMoreAdviceView.setOnClickListener(null);
    tvMoreAdviceView = null;
    tvMoreHotView.setOnClickListener(null);
    tvMoreHotView = null;
    tvMoreNewView.setOnClickListener(null);
    tvMoreNewView = null;
  }
}

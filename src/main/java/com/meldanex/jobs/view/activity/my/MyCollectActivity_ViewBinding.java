/*
 * Binds the favourites screen's views to fields on a MyCollectActivity and forwards clicks on the
 * back and search icons to its onViewClicked. The constructor resolves each view by id from the
 * source view and keeps the two clickable views. unbind clears the activity's fields, then
 * detaches those views' listeners, and finally lets the superclass release its own bindings.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class MyCollectActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private MyCollectActivity target;

  private View view2131296456;

  private View view2131296460;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Searches the whole decor view, so the ids may live anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks the id or the
    // view has another type.
    target.mCollectTableLayout = Utils.findRequiredViewAsType(source, R.id.comm_tablelayout, "field 'mCollectTableLayout'", TabLayout.class);
    target.mCollectViewPage = Utils.findRequiredViewAsType(source, R.id.comm_viewpage, "field 'mCollectViewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.collect_back_iv, "field 'mCollectBackIv' and method 'onViewClicked'");
    target.mCollectBackIv = Utils.castView(view, R.id.collect_back_iv, "field 'mCollectBackIv'", ImageView.class);
    view2131296456 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCollectTitleTv = Utils.findRequiredViewAsType(source, R.id.collect_title_tv, "field 'mCollectTitleTv'", TextView.class);
    target.mCollectSearchEt = Utils.findRequiredViewAsType(source, R.id.collect_search_et, "field 'mCollectSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.collect_search_iv, "field 'mCollectSearchIv' and method 'onViewClicked'");
    target.mCollectSearchIv = Utils.castView(view, R.id.collect_search_iv, "field 'mCollectSearchIv'", ImageView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCollectToolbarRl = Utils.findRequiredViewAsType(source, R.id.collect_toolbar_rl, "field 'mCollectToolbarRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectTableLayout = null;
    target.mCollectViewPage = null;
    target.mCollectBackIv = null;
    target.mCollectTitleTv = null;
    target.mCollectSearchEt = null;
    target.mCollectSearchIv = null;
    target.mCollectToolbarRl = null;

    // Each listener captures the activity as target, so it is detached from its view and the
    // reference is nulled.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;

    super.unbind();
  }
}

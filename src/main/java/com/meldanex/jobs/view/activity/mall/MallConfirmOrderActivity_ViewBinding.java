/*
 * Binds the confirm-order screen's views onto the activity's fields and sends clicks on three of
 * them to its onViewClicked method. unbind undoes all of it. The one-argument constructor searches
 * the whole window. The two-argument constructor first lets the superclass bind its own views,
 * then looks up each required view by id and casts it to the field's type. The three clickable
 * views are also kept in private fields so unbind can later detach their listeners. unbind may run
 * only once per binding; a second call throws.
 */
package com.meldanex.jobs.view.activity.mall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MallConfirmOrderActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Activity whose fields are filled. Setting it back to null marks the bindings as cleared, which
   * unbind checks.
   */
  private MallConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from rlAddress.
   */
  private View view2131297388;

  private View view2131297617;

  private View view2131297083;

  @UiThread
  public MallConfirmOrderActivity_ViewBinding(MallConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallConfirmOrderActivity_ViewBinding(final MallConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with this description if the id is missing from the layout, so
    // the screen fails fast instead of carrying null fields.
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Clickable views are found once as a plain View. The same instance is cast for the field,
    // stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    view2131297388 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views forward to the same method, which must tell them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvAllCountPre = Utils.findRequiredViewAsType(source, R.id.tvAllCountPre, "field 'tvAllCountPre'", TextView.class);
    target.tvAllPricePre = Utils.findRequiredViewAsType(source, R.id.tvAllPricePre, "field 'tvAllPricePre'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tvAllMoney, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoneyPre = Utils.findRequiredViewAsType(source, R.id.tvAllMoneyPre, "field 'tvAllMoneyPre'", TextView.class);
    target.llConfirmPanel = Utils.findRequiredViewAsType(source, R.id.llConfirmPanel, "field 'llConfirmPanel'", LinearLayout.class);
    target.seleAdressTv = Utils.findRequiredViewAsType(source, R.id.seleAdressTv, "field 'seleAdressTv'", RelativeLayout.class);
    target.mPostModeNameTv = Utils.findRequiredViewAsType(source, R.id.post_mode_name_tv, "field 'mPostModeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_mode_cv_ll, "field 'mPostModeCvLl' and method 'onViewClicked'");
    target.mPostModeCvLl = Utils.castView(view, R.id.post_mode_cv_ll, "field 'mPostModeCvLl'", LinearLayout.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so any later unbind call hits the
    // exception above.
    this.target = null;

    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.recyclerView = null;
    target.tvAllCount = null;
    target.tvFreight = null;
    target.tvAllCountPre = null;
    target.tvAllPricePre = null;
    target.tvAllPrice = null;
    target.tvAllMoney = null;
    target.tvConfirm = null;
    target.tvAllMoneyPre = null;
    target.llConfirmPanel = null;
    target.seleAdressTv = null;
    target.mPostModeNameTv = null;
    target.mPostModeCvLl = null;

    // The anonymous listeners capture the activity, so removing them keeps these views from
    // holding on to it.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}

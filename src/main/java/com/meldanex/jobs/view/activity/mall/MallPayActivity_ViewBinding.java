/*
 * Binds the pay screen's views onto the activity's fields and sends clicks on the WeChat, Alipay
 * and card rows and on the confirm button to onViewClicked. unbind clears every field and
 * listener. The one-argument constructor searches the whole window. The two-argument constructor
 * lets the superclass bind first, then looks up each view by id, throwing if one is missing. The
 * four clickable views are kept in private fields only so their listeners can be detached. A
 * binding can be unbound only once.
 */
package com.meldanex.jobs.view.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MallPayActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Activity being bound. Null after unbind, which guards against a second unbind.
   */
  private MallPayActivity target;

  /**
   * Each of these four fields holds one clickable view so unbind can clear its listener.
   */
  private View view2131296844;

  private View view2131296873;

  private View view2131296846;

  private View view2131297617;

  @UiThread
  public MallPayActivity_ViewBinding(MallPayActivity target) {
    // Uses the decor view so every view in the activity's window is in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallPayActivity_ViewBinding(final MallPayActivity target, View source) {
    // The superclass binds its part before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.llPaySucceed = Utils.findRequiredViewAsType(source, R.id.llPaySucceed, "field 'llPaySucceed'", LinearLayout.class);
    target.llPayFailed = Utils.findRequiredViewAsType(source, R.id.llPayFailed, "field 'llPayFailed'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.ivSelectAli = Utils.findRequiredViewAsType(source, R.id.ivSelectAli, "field 'ivSelectAli'", ImageView.class);
    // The view is found once, cast for the field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.llAliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
    view2131296844 = view;
    // Debouncing drops a second click that arrives before the first is handled. This helps keep
    // confirm from submitting the payment twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectWx = Utils.findRequiredViewAsType(source, R.id.ivSelectWx, "field 'ivSelectWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llWxPay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.llWxPay, "field 'llWxPay'", LinearLayout.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectCard = Utils.findRequiredViewAsType(source, R.id.ivSelectCard, "field 'ivSelectCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCardPay, "field 'llCardPay' and method 'onViewClicked'");
    target.llCardPay = Utils.castView(view, R.id.llCardPay, "field 'llCardPay'", LinearLayout.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvPay = Utils.findRequiredViewAsType(source, R.id.cvPay, "field 'cvPay'", LinearLayout.class);
    // Confirm shares onViewClicked with the payment rows; the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallPayActivity target = this.target;
    // Throws if unbind already ran, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPaySucceed = null;
    target.llPayFailed = null;
    target.tvAllPrice = null;
    target.ivSelectAli = null;
    target.llAliPay = null;
    target.ivSelectWx = null;
    target.llWxPay = null;
    target.ivSelectCard = null;
    target.llCardPay = null;
    target.cvPay = null;
    target.tvConfirm = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;

    // The superclass is unbound after this class's fields and listeners.
    super.unbind();
  }
}

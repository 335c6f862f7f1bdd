/*
 * Binds the views of the order detail screen to fields of MyOrderDetailActivity and connects four
 * of them to its onViewClicked(View) handler, then undoes all of it in unbind. The two-argument
 * constructor finds every view under a source root, casts it to the field's type and stores it on
 * the target. The one-argument constructor uses the activity's window decor view as that root. The
 * four click views are also kept in this binding so unbind can detach their listeners after the
 * target's fields are cleared. The superclass binding runs first when binding and last when
 * unbinding, and unbind can run only once per binding.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MyOrderDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Click views are held only so unbind can remove the listeners set in the constructor. The
   * matching fields on the target are already null by the time these are used.
   */
  private View orderTwoBtnClickView;
  private View orderOneBtnClickView;
  private View orderThreeBtnClickView;
  private View btnSubmitClickView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Searches from the whole window, so the activity's content view must already be set when this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    // The superclass binds the toolbar-base fields first, using the same root view.
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view is not of the given class, so the layout must contain every one of these ids.
    target.mOrderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'mOrderDetailName'", TextView.class);
    target.mOrderUsernameTv = Utils.findRequiredViewAsType(source, R.id.order_username_tv, "field 'mOrderUsernameTv'", TextView.class);
    target.mOrderPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.order_phone_num_tv, "field 'mOrderPhoneNumTv'", TextView.class);
    target.mOrderAdressTv = Utils.findRequiredViewAsType(source, R.id.order_adress_tv, "field 'mOrderAdressTv'", TextView.class);
    target.mOrderSendMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_send_money_tv, "field 'mOrderSendMoneyTv'", TextView.class);
    target.mOrderTotalGradeTv = Utils.findRequiredViewAsType(source, R.id.order_total_grade_tv, "field 'mOrderTotalGradeTv'", TextView.class);
    target.orderTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_total_money_tv, "field 'orderTotalMoneyTv'", TextView.class);
    View view;
    // Click-bound views are found untyped first so the same View object can be cast for the field,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.order_two_btn, "field 'mOrderTwoBtn' and method 'onViewClicked'");
    target.mOrderTwoBtn = Utils.castView(view, R.id.order_two_btn, "field 'mOrderTwoBtn'", Button.class);
    orderTwoBtnClickView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once. All four buttons share this
    // handler, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_one_btn, "field 'mOrderOneBtn' and method 'onViewClicked'");
    target.mOrderOneBtn = Utils.castView(view, R.id.order_one_btn, "field 'mOrderOneBtn'", Button.class);
    orderOneBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderControlCvLl = Utils.findRequiredViewAsType(source, R.id.order_control_cv_ll, "field 'mOrderControlCvLl'", RelativeLayout.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'mOrderTimeTv'", TextView.class);
    target.mOrderPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_time_tv, "field 'mOrderPayTimeTv'", TextView.class);
    target.mOrderSendTimeTv = Utils.findRequiredViewAsType(source, R.id.order_send_time_tv, "field 'mOrderSendTimeTv'", TextView.class);
    target.tvApplicationRefundTime = Utils.findRequiredViewAsType(source, R.id.tvApplicationRefundTime, "field 'tvApplicationRefundTime'", TextView.class);
    target.tvRecoveryTime = Utils.findRequiredViewAsType(source, R.id.tvRecoveryTime, "field 'tvRecoveryTime'", TextView.class);
    target.mOrderInGoodsTimeTv = Utils.findRequiredViewAsType(source, R.id.order_in_goods_time_tv, "field 'mOrderInGoodsTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_three_btn, "field 'orderThreeBtn' and method 'onViewClicked'");
    // This view is cast to TextView rather than Button, so any TextView subclass, including a
    // Button, satisfies the lookup for order_three_btn.
    target.orderThreeBtn = Utils.castView(view, R.id.order_three_btn, "field 'orderThreeBtn'", TextView.class);
    orderThreeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderAfterCvLl = Utils.findRequiredViewAsType(source, R.id.order_after_cv_ll, "field 'mOrderAfterCvLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // lineView keeps the plain View type, so no cast check is made.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.cvQuit = Utils.findRequiredViewAsType(source, R.id.cvQuit, "field 'cvQuit'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTitleRefundIs = Utils.findRequiredViewAsType(source, R.id.tvTitleRefundIs, "field 'tvTitleRefundIs'", TextView.class);
    target.tvReasonRefusal = Utils.findRequiredViewAsType(source, R.id.tvReasonRefusal, "field 'tvReasonRefusal'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.cvService = Utils.findRequiredViewAsType(source, R.id.cvService, "field 'cvService'", LinearLayout.class);
    target.cvLogistics = Utils.findRequiredViewAsType(source, R.id.cvLogistics, "field 'cvLogistics'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvEtLogistics = Utils.findRequiredViewAsType(source, R.id.cvEtLogistics, "field 'cvEtLogistics'", LinearLayout.class);
    target.etAddressNum = Utils.findRequiredViewAsType(source, R.id.etAddressNum, "field 'etAddressNum'", EditText.class);
    target.tvSendOrderNum = Utils.findRequiredViewAsType(source, R.id.tvSendOrderNum, "field 'tvSendOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before the field is nulled, so the clearing below still
    // has it.
    MyOrderDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its references to the view tree.
    target.mOrderDetailName = null;
    target.mOrderUsernameTv = null;
    target.mOrderPhoneNumTv = null;
    target.mOrderAdressTv = null;
    target.mOrderSendMoneyTv = null;
    target.mOrderTotalGradeTv = null;
    target.orderTotalMoneyTv = null;
    target.mOrderTwoBtn = null;
    target.mOrderOneBtn = null;
    target.mOrderControlCvLl = null;
    target.mOrderNumTv = null;
    target.mOrderTimeTv = null;
    target.mOrderPayTimeTv = null;
    target.mOrderSendTimeTv = null;
    target.tvApplicationRefundTime = null;
    target.tvRecoveryTime = null;
    target.mOrderInGoodsTimeTv = null;
    target.orderThreeBtn = null;
    target.mOrderAfterCvLl = null;
    target.recyclerView = null;
    target.lineView = null;
    target.cvQuit = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTitleRefundIs = null;
    target.tvReasonRefusal = null;
    target.tvPhone = null;
    target.cvService = null;
    target.cvLogistics = null;
    target.btnSubmit = null;
    target.cvEtLogistics = null;
    target.etAddressNum = null;
    target.tvSendOrderNum = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // target activity.
    orderTwoBtnClickView.setOnClickListener(null);
    orderTwoBtnClickView = null;
    orderOneBtnClickView.setOnClickListener(null);
    orderOneBtnClickView = null;
    orderThreeBtnClickView.setOnClickListener(null);
    orderThreeBtnClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;

    // The superclass clears its own bindings last, the reverse of the constructor order.
    super.unbind();
  }
}

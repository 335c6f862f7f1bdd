/*
 * Binds BuyMealActivity's views to its fields by ID and routes taps on seven of them to its
 * onViewClicked, then undoes all of it in unbind. Plain fields are fetched with
 * findRequiredViewAsType; clickable ones are fetched as a View, cast into the field, kept in a
 * private reference and given a debouncing click listener. unbind clears the activity's fields,
 * then detaches each listener through the kept references, and finally lets the parent binding
 * clean up. Any missing or mistyped view fails during construction, with the field named in the
 * message.
 */
package com.meldanex.jobs.company.account.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class BuyMealActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Set in the constructor and nulled on the first unbind; a second unbind finds null and throws.
   */
  private BuyMealActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View edProvinceView;
  private View tvSaveView;
  private View tvInvoiceView;
  private View llAliPayView;
  private View llWxPayView;
  private View llCardPayView;
  private View tvConfirmView;

  @UiThread
  public BuyMealActivity_ViewBinding(BuyMealActivity target) {
    // The decor view is the root of the whole window, so any view in the activity's layout is in
    // reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMealActivity_ViewBinding(final BuyMealActivity target, View source) {
    // The parent binding resolves its own views before this class binds anything.
    super(target, source);

    this.target = target;

    // Holds each clickable view between lookup and cast, so the same instance goes into the field,
    // the private reference and the listener.
    View view;
    // The message string only names the field for the error raised when the view is missing or of
    // another type.
    target.llPaySucceed = Utils.findRequiredViewAsType(source, R.id.llPaySucceed, "field 'llPaySucceed'", LinearLayout.class);
    target.llPayFailed = Utils.findRequiredViewAsType(source, R.id.llPayFailed, "field 'llPayFailed'", LinearLayout.class);
    target.edComName = Utils.findRequiredViewAsType(source, R.id.edComName, "field 'edComName'", EditText.class);
    target.edComCode = Utils.findRequiredViewAsType(source, R.id.edComCode, "field 'edComCode'", EditText.class);
    target.edReceiver = Utils.findRequiredViewAsType(source, R.id.edReceiver, "field 'edReceiver'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    // Looked up as a plain View first, because the same object also needs a click listener; the
    // cast follows on the next line.
    view = Utils.findRequiredView(source, R.id.edProvince, "field 'edProvince' and method 'onViewClicked'");
    target.edProvince = Utils.castView(view, R.id.edProvince, "field 'edProvince'", TextView.class);
    edProvinceView = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not the field, and passes the tapped
        // view, whose ID picks the case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.edAddress, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tvMealName, "field 'tvMealName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.llBuyMeal = Utils.findRequiredViewAsType(source, R.id.llBuyMeal, "field 'llBuyMeal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvInvoice, "field 'tvInvoice' and method 'onViewClicked'");
    target.tvInvoice = Utils.castView(view, R.id.tvInvoice, "field 'tvInvoice'", TextView.class);
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivSelectAli = Utils.findRequiredViewAsType(source, R.id.ivSelectAli, "field 'ivSelectAli'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectWx = Utils.findRequiredViewAsType(source, R.id.ivSelectWx, "field 'ivSelectWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llWxPay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.llWxPay, "field 'llWxPay'", LinearLayout.class);
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectCard = Utils.findRequiredViewAsType(source, R.id.ivSelectCard, "field 'ivSelectCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llCardPay, "field 'llCardPay' and method 'onViewClicked'");
    target.llCardPay = Utils.castView(view, R.id.llCardPay, "field 'llCardPay'", LinearLayout.class);
    llCardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views need only the typed lookup, with no reference or listener kept.
    target.llInvoiceGroup = Utils.findRequiredViewAsType(source, R.id.llInvoiceGroup, "field 'llInvoiceGroup'", LinearLayout.class);
    target.cvInvoice = Utils.findRequiredViewAsType(source, R.id.cvInvoice, "field 'cvInvoice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyMealActivity target = this.target;
    // Same double-unbind guard: the target is read, checked and cleared before anything else
    // changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these first does not affect the listener removal below, which goes through the
    // private references.
    target.llPaySucceed = null;
    target.llPayFailed = null;
    target.edComName = null;
    target.edComCode = null;
    target.edReceiver = null;
    target.edPhone = null;
    target.edProvince = null;
    target.edAddress = null;
    target.tvSave = null;
    target.tvMealName = null;
    target.tvCount = null;
    target.llBuyMeal = null;
    target.tvInvoice = null;
    target.tvMoney = null;
    target.ivSelectAli = null;
    target.llAliPay = null;
    target.ivSelectWx = null;
    target.llWxPay = null;
    target.ivSelectCard = null;
    target.llCardPay = null;
    target.tvConfirm = null;
    target.llInvoiceGroup = null;
    target.cvInvoice = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    edProvinceView.setOnClickListener(null);
    edProvinceView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llCardPayView.setOnClickListener(null);
    llCardPayView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The parent unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}

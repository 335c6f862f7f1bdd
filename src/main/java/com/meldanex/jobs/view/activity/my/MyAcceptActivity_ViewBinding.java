/*
 * Binds the accept screen's views to fields on a MyAcceptActivity and sends clicks on six of them
 * to its single onViewClicked handler. The constructor looks up each view by id in the source view
 * and stores it on the target. It also keeps the six clickable views in fields of this binding, so
 * that unbind can detach their listeners later. unbind clears the target's view fields, removes
 * those listeners and then lets the superclass release what it bound. It may run only once per
 * binding.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.custom.DEditText;

public class MyAcceptActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Held until unbind. A null value marks the binding as already released, and unbind checks for
   * that before doing anything else.
   */
  private MyAcceptActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. unbind nulls the
   * target's own fields first, so those fields can no longer reach the views.
   */
  private View view2131296300;

  private View view2131296299;

  private View view2131296291;

  private View view2131296298;

  private View view2131296864;

  private View view2131296872;

  @UiThread
  public MyAcceptActivity_ViewBinding(MyAcceptActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAcceptActivity_ViewBinding(final MyAcceptActivity target, View source) {
    // The superclass binds its own views first, before this class fills in the accept screen
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // of another class. A layout change that drops or retypes a view therefore shows up at bind
    // time instead of as a later null field.
    target.mAcceptRealNameEt = Utils.findRequiredViewAsType(source, R.id.accept_real_name_et, "field 'mAcceptRealNameEt'", DEditText.class);
    target.mAcceptPassportNumEt = Utils.findRequiredViewAsType(source, R.id.accept_passport_num_et, "field 'mAcceptPassportNumEt'", DEditText.class);
    view = Utils.findRequiredView(source, R.id.accept_passport_mess_icon_sdv, "field 'mAcceptPassportMessIconSdv' and method 'onViewClicked'");
    target.mAcceptPassportMessIconSdv = Utils.castView(view, R.id.accept_passport_mess_icon_sdv, "field 'mAcceptPassportMessIconSdv'", ImageView.class);
    view2131296300 = view;
    // Every listener here forwards to the same onViewClicked, which has to tell the sources apart
    // by the clicked view. The debouncing base drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_passport_icon_sdv, "field 'mAcceptPassportIconSdv' and method 'onViewClicked'");
    target.mAcceptPassportIconSdv = Utils.castView(view, R.id.accept_passport_icon_sdv, "field 'mAcceptPassportIconSdv'", ImageView.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_confirm_btn, "field 'mAcceptConfirmBtn' and method 'onViewClicked'");
    target.mAcceptConfirmBtn = Utils.castView(view, R.id.accept_confirm_btn, "field 'mAcceptConfirmBtn'", Button.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAcceptRealCvRl = Utils.findRequiredViewAsType(source, R.id.accept_real_cv_rl, "field 'mAcceptRealCvRl'", RelativeLayout.class);
    // These fields point at the ViewStub itself. Inflating a stub replaces it in the tree, so the
    // field still refers to the stub and not to the inflated layout.
    target.mLayoutAcceptPassVs = Utils.findRequiredViewAsType(source, R.id.layout_accept_pass_vs, "field 'mLayoutAcceptPassVs'", ViewStub.class);
    target.acceptRealPhoneEt = Utils.findRequiredViewAsType(source, R.id.accept_real_phone_et, "field 'acceptRealPhoneEt'", DEditText.class);
    target.acceptRealEmailEt = Utils.findRequiredViewAsType(source, R.id.accept_real_email_et, "field 'acceptRealEmailEt'", DEditText.class);
    // The birthday field is bound as a plain TextView with a click handler, unlike the editable
    // DEditText fields above.
    view = Utils.findRequiredView(source, R.id.accept_passport_birthday_et, "field 'acceptPassportBirthdayEt' and method 'onViewClicked'");
    target.acceptPassportBirthdayEt = Utils.castView(view, R.id.accept_passport_birthday_et, "field 'acceptPassportBirthdayEt'", TextView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.ivMan, "field 'ivMan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llMan, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.llMan, "field 'llMan'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.ivWoman, "field 'ivWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llWoman, "field 'llWoman' and method 'onViewClicked'");
    target.llWoman = Utils.castView(view, R.id.llWoman, "field 'llWoman'", LinearLayout.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutAcceptNoPassVs = Utils.findRequiredViewAsType(source, R.id.layout_accept_no_pass_vs, "field 'mLayoutAcceptNoPassVs'", ViewStub.class);
    target.mLayoutAcceptIngVs = Utils.findRequiredViewAsType(source, R.id.layout_accept_ing_vs, "field 'mLayoutAcceptIngVs'", ViewStub.class);
    target.mLayoutYingtuAcceptVs = Utils.findRequiredViewAsType(source, R.id.layout_yingtu_accept_vs, "field 'mLayoutYingtuAcceptVs'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MyAcceptActivity target = this.target;
    // A second unbind call fails here instead of clearing an already released binding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference drops this binding's hold on the activity.
    this.target = null;

    target.mAcceptRealNameEt = null;
    target.mAcceptPassportNumEt = null;
    target.mAcceptPassportMessIconSdv = null;
    target.mAcceptPassportIconSdv = null;
    target.mAcceptConfirmBtn = null;
    target.mAcceptRealCvRl = null;
    target.mLayoutAcceptPassVs = null;
    target.acceptRealPhoneEt = null;
    target.acceptRealEmailEt = null;
    target.acceptPassportBirthdayEt = null;
    target.ivMan = null;
    target.llMan = null;
    target.ivWoman = null;
    target.llWoman = null;
    target.mLayoutAcceptNoPassVs = null;
    target.mLayoutAcceptIngVs = null;
    target.mLayoutYingtuAcceptVs = null;

    // The anonymous listeners capture the activity as target, so they are detached from each kept
    // view and the references are nulled.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;

    // Called last, so the superclass releases its own bindings after this class has finished with
    // its fields.
    super.unbind();
  }
}

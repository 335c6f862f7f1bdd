/*
 * Butter Knife binding that finds LoginActivity's three ViewStubs by id. Each one is required, so
 * a missing id fails at bind time. On unbind it sets all three back to null before the toolbar MVP
 * base binding clears its own fields.
 */
package com.meldanex.jobs.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class LoginActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity window's whole decor view for the stubs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mLoginVs = Utils.findRequiredViewAsType(source, R.id.login_vs, "field 'mLoginVs'", ViewStub.class);
    target.mAgreementVs = Utils.findRequiredViewAsType(source, R.id.agreement_vs, "field 'mAgreementVs'", ViewStub.class);
    target.mCommTbVpVs = Utils.findRequiredViewAsType(source, R.id.comm_tb_vp_vs, "field 'mCommTbVpVs'", ViewStub.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginVs = null;
    target.mAgreementVs = null;
    target.mCommTbVpVs = null;

    super.unbind();
  }
}

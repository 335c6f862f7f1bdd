/*
 * Binds an authentication screen's seven ViewStub placeholders to the activity's fields after the
 * toolbar base binding has run, and clears them again on unbind. Each stub is looked up by ID
 * under the given root view, so a missing or wrongly typed view fails when binding rather than
 * later.
 */
package com.meldanex.jobs.company.account.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class AuthenticationActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; it is set to null on the first unbind, which makes any
   * second call throw.
   */
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    // The parent binding resolves its own views before this class binds the stubs.
    super(target, source);

    this.target = target;

    // The message string only names the field for the error raised if the ID is absent or is not a
    // ViewStub.
    target.vsAuthentication1 = Utils.findRequiredViewAsType(source, R.id.vsAuthentication1, "field 'vsAuthentication1'", ViewStub.class);
    target.vsAuthentication2 = Utils.findRequiredViewAsType(source, R.id.vsAuthentication2, "field 'vsAuthentication2'", ViewStub.class);
    target.vsAuthentication3 = Utils.findRequiredViewAsType(source, R.id.vsAuthentication3, "field 'vsAuthentication3'", ViewStub.class);
    target.layoutAcceptPassVs = Utils.findRequiredViewAsType(source, R.id.layout_accept_pass_vs, "field 'layoutAcceptPassVs'", ViewStub.class);
    target.layoutAcceptNoPassVs = Utils.findRequiredViewAsType(source, R.id.layout_accept_no_pass_vs, "field 'layoutAcceptNoPassVs'", ViewStub.class);
    target.layoutAcceptIngVs = Utils.findRequiredViewAsType(source, R.id.layout_accept_ing_vs, "field 'layoutAcceptIngVs'", ViewStub.class);
    target.layoutYingtuAcceptVs = Utils.findRequiredViewAsType(source, R.id.layout_yingtu_accept_vs, "field 'layoutYingtuAcceptVs'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields, so any repeat call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsAuthentication1 = null;
    target.vsAuthentication2 = null;
    target.vsAuthentication3 = null;
    target.layoutAcceptPassVs = null;
    target.layoutAcceptNoPassVs = null;
    target.layoutAcceptIngVs = null;
    target.layoutYingtuAcceptVs = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

/*
 * Binds the three ViewStub fields of LoginFragment from the given root view, failing if any id is
 * missing or has another type, and clears those fields again on unbind.
 */
package com.meldanex.jobs.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mRegisterAccountVs = Utils.findRequiredViewAsType(source, R.id.register_account_vs, "field 'mRegisterAccountVs'", ViewStub.class);
    target.mBindAccountVs = Utils.findRequiredViewAsType(source, R.id.bind_account_vs, "field 'mBindAccountVs'", ViewStub.class);
    target.mFindPasswordVs = Utils.findRequiredViewAsType(source, R.id.find_password_vs, "field 'mFindPasswordVs'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of clearing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterAccountVs = null;
    target.mBindAccountVs = null;
    target.mFindPasswordVs = null;
  }
}

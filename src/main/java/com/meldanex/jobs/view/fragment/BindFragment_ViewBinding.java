/*
 * Connects BindFragment's five annotated view fields to views in the inflated layout, and clears
 * them again. The constructor looks up each id under the given root view and casts the result.
 * unbind sets the same fields to null.
 */
package com.meldanex.jobs.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.view.custom.DEditText;

public class BindFragment_ViewBinding implements Unbinder {
  private BindFragment target;

  @UiThread
  public BindFragment_ViewBinding(BindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the requested class. A layout mismatch therefore shows up at bind time.
    target.bindAccountIv = Utils.findRequiredViewAsType(source, R.id.bind_account_iv, "field 'bindAccountIv'", ImageView.class);
    target.bindAccountEt = Utils.findRequiredViewAsType(source, R.id.bind_account_et, "field 'bindAccountEt'", DEditText.class);
    target.verifiyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifi_code_et, "field 'verifiyCodeEt'", DEditText.class);
    target.bindCommitBtn = Utils.findRequiredViewAsType(source, R.id.bind_commit_btn, "field 'bindCommitBtn'", Button.class);
    target.verifiyCodeBtn = Utils.findRequiredViewAsType(source, R.id.verifi_code_btn, "field 'verifiyCodeBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails the check above instead of
    // clearing again.
    this.target = null;

    target.bindAccountIv = null;
    target.bindAccountEt = null;
    target.verifiyCodeEt = null;
    target.bindCommitBtn = null;
    target.verifiyCodeBtn = null;
  }
}

/*
 * Connects EditResumeInfoActivity's annotated fields to views in the layout and sends clicks on
 * seven of them to onViewClicked. The constructor first lets the base binding handle the toolbar
 * views, then looks up each id, assigns the field and, for clickable views, stores the view and
 * attaches a debouncing listener. unbind undoes this in reverse: it clears the target fields,
 * detaches and drops the stored views, then calls the base unbind. It may run only once per
 * binding.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class EditResumeInfoActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * A null target marks the binding as already unbound.
   */
  private EditResumeInfoActivity target;

  /**
   * Each of these seven view fields holds a clickable view only so that unbind can remove its
   * listener.
   */
  private View view7f080232;

  private View view7f0802b9;

  private View view7f08023b;

  private View view7f080241;

  private View view7f080245;

  private View view7f0802a3;

  private View view7f080243;

  @UiThread
  public EditResumeInfoActivity_ViewBinding(EditResumeInfoActivity target) {
    // Using the window's decor view as the source lets the lookups reach the whole window,
    // including the base toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditResumeInfoActivity_ViewBinding(final EditResumeInfoActivity target, View source) {
    // The base class binds its own views before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.resume_edit_icon_sdv, "field 'mResumeEditIconSdv' and method 'onViewClicked'");
    target.mResumeEditIconSdv = Utils.castView(view, R.id.resume_edit_icon_sdv, "field 'mResumeEditIconSdv'", ImageView.class);
    view7f080232 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step, and no reference is kept for
    // unbinding.
    target.mResumeEditNameEt = Utils.findRequiredViewAsType(source, R.id.resume_edit_name_et, "field 'mResumeEditNameEt'", EditText.class);
    target.mResumeEditCountryEt = Utils.findRequiredViewAsType(source, R.id.resume_edit_country_et, "field 'mResumeEditCountryEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resume_edit_sex_et, "field 'mResumeEditSexEt' and method 'onViewClicked'");
    target.mResumeEditSexEt = Utils.castView(view, R.id.resume_edit_sex_et, "field 'mResumeEditSexEt'", TextView.class);
    view7f0802a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResumeEditLanguageEt = Utils.findRequiredViewAsType(source, R.id.resume_edit_language_et, "field 'mResumeEditLanguageEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resume_edit_fate_et, "field 'mResumeEditFateEt' and method 'onViewClicked'");
    target.mResumeEditFateEt = Utils.castView(view, R.id.resume_edit_fate_et, "field 'mResumeEditFateEt'", TextView.class);
    view7f080243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_edit_education_et, "field 'mResumeEditEducationEt' and method 'onViewClicked'");
    target.mResumeEditEducationEt = Utils.castView(view, R.id.resume_edit_education_et, "field 'mResumeEditEducationEt'", TextView.class);
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResumeEditJobNumEt = Utils.findRequiredViewAsType(source, R.id.resume_edit_job_num_et, "field 'mResumeEditJobNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resume_edit_accept_type_et, "field 'mResumeEditAcceptTypeEt' and method 'onViewClicked'");
    target.mResumeEditAcceptTypeEt = Utils.castView(view, R.id.resume_edit_accept_type_et, "field 'mResumeEditAcceptTypeEt'", TextView.class);
    view7f08023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResumeLocationTv = Utils.findRequiredViewAsType(source, R.id.resume_location_tv, "field 'mResumeLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resume_location_rv, "field 'mResumeLocationRv' and method 'onViewClicked'");
    target.mResumeLocationRv = Utils.castView(view, R.id.resume_location_rv, "field 'mResumeLocationRv'", RelativeLayout.class);
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResumeEditDescEt = Utils.findRequiredViewAsType(source, R.id.resume_edit_desc_et, "field 'mResumeEditDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resume_edit_next, "field 'mResumeEditNext' and method 'onViewClicked'");
    target.mResumeEditNext = Utils.castView(view, R.id.resume_edit_next, "field 'mResumeEditNext'", Button.class);
    view7f0802b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditResumeInfoActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any repeat call hit the guard above.
    this.target = null;

    target.mResumeEditIconSdv = null;
    target.mResumeEditNameEt = null;
    target.mResumeEditCountryEt = null;
    target.mResumeEditSexEt = null;
    target.mResumeEditLanguageEt = null;
    target.mResumeEditFateEt = null;
    target.mResumeEditEducationEt = null;
    target.mResumeEditJobNumEt = null;
    target.mResumeEditAcceptTypeEt = null;
    target.mResumeLocationTv = null;
    target.mResumeLocationRv = null;
    target.mResumeEditDescEt = null;
    target.mResumeEditNext = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding listeners.
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f0802a3.setOnClickListener(null);
    view7f0802a3 = null;
    view7f080243.setOnClickListener(null);
    view7f080243 = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f08023b.setOnClickListener(null);
    view7f08023b = null;
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;

    // The base unbind runs last, after this class's own fields are released.
    super.unbind();
  }
}

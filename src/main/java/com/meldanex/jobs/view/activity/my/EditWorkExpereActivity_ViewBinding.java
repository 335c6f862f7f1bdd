/*
 * Connects EditWorkExpereActivity to its layout. The constructor looks up each required view by id
 * in the source view, stores it in the matching activity field, and gives four of them debounced
 * click listeners that forward to onViewClicked. unbind undoes this by clearing the fields and
 * listeners before handing off to the superclass. Each instance can be unbound once; a second call
 * throws.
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
import com.meldanex.jobs.view.custom.DEditText;

public class EditWorkExpereActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private EditWorkExpereActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View resumeEditNextView;
  private View editJobInTimeEtView;
  private View editJobOutTimeEtView;
  private View editDeteJobBtnView;

  @UiThread
  public EditWorkExpereActivity_ViewBinding(EditWorkExpereActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkExpereActivity_ViewBinding(final EditWorkExpereActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required view that is missing or of the wrong class fails here, naming the field in the
    // message.
    target.mEditJobTv = Utils.findRequiredViewAsType(source, R.id.edit_job_rv, "field 'mEditJobTv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.resume_edit_next, "field 'mResumeEditNext' and method 'onViewClicked'");
    target.mResumeEditNext = Utils.castView(view, R.id.resume_edit_next, "field 'mResumeEditNext'", Button.class);
    resumeEditNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on next or delete reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditAddJobCvRl = Utils.findRequiredViewAsType(source, R.id.edit_add_job_cv_rl, "field 'mEditAddJobCvRl'", RelativeLayout.class);
    target.mEditResumeCvLl = Utils.findRequiredViewAsType(source, R.id.edit_resume_cv_ll, "field 'mEditResumeCvLl'", LinearLayout.class);
    target.mEditJobCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.edit_job_company_name_et, "field 'mEditJobCompanyNameEt'", DEditText.class);
    target.mEditJobPostEt = Utils.findRequiredViewAsType(source, R.id.edit_job_post_et, "field 'mEditJobPostEt'", DEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_job_in_time_et, "field 'mEditJobInTimeEt' and method 'onViewClicked'");
    target.mEditJobInTimeEt = Utils.castView(view, R.id.edit_job_in_time_et, "field 'mEditJobInTimeEt'", TextView.class);
    editJobInTimeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_job_out_time_et, "field 'mEditJobOutTimeEt' and method 'onViewClicked'");
    target.mEditJobOutTimeEt = Utils.castView(view, R.id.edit_job_out_time_et, "field 'mEditJobOutTimeEt'", TextView.class);
    editJobOutTimeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditJobContentEt = Utils.findRequiredViewAsType(source, R.id.edit_job_content_et, "field 'mEditJobContentEt'", EditText.class);
    // The delete button is wired the same way, whether or not it is visible at the moment.
    view = Utils.findRequiredView(source, R.id.edit_dete_job_btn, "field 'mEditDeteJobBtn' and method 'onViewClicked'");
    target.mEditDeteJobBtn = Utils.castView(view, R.id.edit_dete_job_btn, "field 'mEditDeteJobBtn'", Button.class);
    editDeteJobBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditWorkExpereActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditJobTv = null;
    target.mResumeEditNext = null;
    target.mEditAddJobCvRl = null;
    target.mEditResumeCvLl = null;
    target.mEditJobCompanyNameEt = null;
    target.mEditJobPostEt = null;
    target.mEditJobInTimeEt = null;
    target.mEditJobOutTimeEt = null;
    target.mEditJobContentEt = null;
    target.mEditDeteJobBtn = null;

    // Detaching listeners stops the views from calling back into the released activity.
    resumeEditNextView.setOnClickListener(null);
    resumeEditNextView = null;
    editJobInTimeEtView.setOnClickListener(null);
    editJobInTimeEtView = null;
    editJobOutTimeEtView.setOnClickListener(null);
    editJobOutTimeEtView = null;
    editDeteJobBtnView.setOnClickListener(null);
    editDeteJobBtnView = null;

    // The superclass unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}

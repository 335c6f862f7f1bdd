/*
 * Links WorkJobDetailActivity's annotated fields to views in the layout and sends clicks to its
 * onViewClicked. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor binds the parent's fields first, then looks up and casts each required
 * view by id. For the six clickable views, it also keeps the raw view in a field and installs a
 * debouncing listener. unbind nulls the target's fields, detaches those listeners and then hands
 * off to the parent; it can succeed only once.
 */
package com.meldanex.jobs.view.activity.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class WorkJobDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private WorkJobDetailActivity target;

  /**
   * The clickable views are kept separately so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View workSendHrBtnView;
  private View workSendResumeBtnView;
  private View workOneToOneBtnView;
  private View jobShareTvView;
  private View jobLoveTvView;
  private View issueCvRlView;

  @UiThread
  public WorkJobDetailActivity_ViewBinding(WorkJobDetailActivity target) {
    // Uses the whole window as the lookup root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkJobDetailActivity_ViewBinding(final WorkJobDetailActivity target, View source) {
    // The parent binds first, so the toolbar views it handles are ready before this class's views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.workInfoTypeNameTv = Utils.findRequiredViewAsType(source, R.id.work_info_type_name_tv, "field 'workInfoTypeNameTv'", TextView.class);
    target.workMoneyTv = Utils.findRequiredViewAsType(source, R.id.work_money_tv, "field 'workMoneyTv'", TextView.class);
    target.workInfoInfoTv = Utils.findRequiredViewAsType(source, R.id.work_info_info_tv, "field 'workInfoInfoTv'", TextView.class);
    target.workTaskCvLl = Utils.findRequiredViewAsType(source, R.id.work_task_cv_ll, "field 'workTaskCvLl'", LinearLayout.class);
    target.workIssueCompanyLabelLl = Utils.findRequiredViewAsType(source, R.id.work_issue_company_label_ll, "field 'workIssueCompanyLabelLl'", LinearLayout.class);
    target.workInfoEntryTypeTv = Utils.findRequiredViewAsType(source, R.id.work_info_entry_type_tv, "field 'workInfoEntryTypeTv'", TextView.class);
    target.workInfoTimeTv = Utils.findRequiredViewAsType(source, R.id.work_info_time_tv, "field 'workInfoTimeTv'", TextView.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'workType'", TextView.class);
    target.workIssueIconIv = Utils.findRequiredViewAsType(source, R.id.work_issue_icon_iv, "field 'workIssueIconIv'", ImageView.class);
    target.workIssueNameTv = Utils.findRequiredViewAsType(source, R.id.work_issue_name_tv, "field 'workIssueNameTv'", TextView.class);
    target.workIssueAcceptTv = Utils.findRequiredViewAsType(source, R.id.work_issue_accept_tv, "field 'workIssueAcceptTv'", TextView.class);
    View view;
    // Clickable views are found and cast in two steps, so the uncast View can be stored and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.work_send_hr_btn, "field 'workSendHrBtn' and method 'onViewClicked'");
    target.workSendHrBtn = Utils.castView(view, R.id.work_send_hr_btn, "field 'workSendHrBtn'", Button.class);
    workSendHrBtnView = view;
    // The debouncing listener ignores repeated taps that arrive too close together, then forwards
    // the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_send_resume_btn, "field 'workSendResumeBtn' and method 'onViewClicked'");
    target.workSendResumeBtn = Utils.castView(view, R.id.work_send_resume_btn, "field 'workSendResumeBtn'", Button.class);
    workSendResumeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_one_to_one_btn, "field 'workOneToOneBtn' and method 'onViewClicked'");
    target.workOneToOneBtn = Utils.castView(view, R.id.work_one_to_one_btn, "field 'workOneToOneBtn'", Button.class);
    workOneToOneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_share_tv, "field 'jobShareTv' and method 'onViewClicked'");
    target.jobShareTv = Utils.castView(view, R.id.job_share_tv, "field 'jobShareTv'", TextView.class);
    jobShareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_love_tv, "field 'jobLoveTv' and method 'onViewClicked'");
    target.jobLoveTv = Utils.castView(view, R.id.job_love_tv, "field 'jobLoveTv'", TextView.class);
    jobLoveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workJobDescTv = Utils.findRequiredViewAsType(source, R.id.work_job_desc_tv, "field 'workJobDescTv'", TextView.class);
    target.workIssueUserCompanyInfoTv = Utils.findRequiredViewAsType(source, R.id.work_issue_user_company_info_tv, "field 'workIssueUserCompanyInfoTv'", TextView.class);
    // The company card gets the same click routing as the buttons, as a RelativeLayout rather than
    // a Button.
    view = Utils.findRequiredView(source, R.id.work_issue_cv_rl, "field 'issueCvRl' and method 'onViewClicked'");
    target.issueCvRl = Utils.castView(view, R.id.work_issue_cv_rl, "field 'issueCvRl'", RelativeLayout.class);
    issueCvRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkInNumTv = Utils.findRequiredViewAsType(source, R.id.work_in_num_tv, "field 'mWorkInNumTv'", TextView.class);
    target.mWorkLanguageTv = Utils.findRequiredViewAsType(source, R.id.work_language_tv, "field 'mWorkLanguageTv'", TextView.class);
    // This row holds the job-label chips that jobDetail adds at runtime.
    target.mInfoLabelTv = Utils.findRequiredViewAsType(source, R.id.info_label_tv, "field 'mInfoLabelTv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkJobDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.workInfoTypeNameTv = null;
    target.workMoneyTv = null;
    target.workInfoInfoTv = null;
    target.workTaskCvLl = null;
    target.workIssueCompanyLabelLl = null;
    target.workInfoEntryTypeTv = null;
    target.workInfoTimeTv = null;
    target.workType = null;
    target.workIssueIconIv = null;
    target.workIssueNameTv = null;
    target.workIssueAcceptTv = null;
    target.workSendHrBtn = null;
    target.workSendResumeBtn = null;
    target.workOneToOneBtn = null;
    target.jobShareTv = null;
    target.jobLoveTv = null;
    target.workJobDescTv = null;
    target.workIssueUserCompanyInfoTv = null;
    target.issueCvRl = null;
    target.mWorkInNumTv = null;
    target.mWorkLanguageTv = null;
    target.mInfoLabelTv = null;

    // Each listener captures the target, so it is removed from its view before the stored
    // reference is dropped.
    workSendHrBtnView.setOnClickListener(null);
    workSendHrBtnView = null;
    workSendResumeBtnView.setOnClickListener(null);
    workSendResumeBtnView = null;
    workOneToOneBtnView.setOnClickListener(null);
    workOneToOneBtnView = null;
    jobShareTvView.setOnClickListener(null);
    jobShareTvView = null;
    jobLoveTvView.setOnClickListener(null);
    jobLoveTvView = null;
    issueCvRlView.setOnClickListener(null);
    issueCvRlView = null;

    // The parent unbinds last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}

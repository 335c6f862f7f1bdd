/*
 * Connects an activity's layout to the activity's view fields, and sends clicks on seven of those
 * views to the activity's single onViewClicked handler. The two-argument constructor finds each
 * view by id under a root view, checks its type and assigns it to the target. It also keeps each
 * clickable view in a private field so unbind can detach its listener later. unbind clears the
 * target's fields and listeners, then hands off to the superclass. Create the binding on the UI
 * thread once the layout is inflated, and call unbind at most once.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class ApplicantResumeActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared, and unbind uses that to reject
   * a second call.
   */
  private ApplicantResumeActivity target;

  /**
   * This field and the six like it keep the views that received click listeners. unbind needs them
   * to remove the listeners, because the target's own fields are nulled before that happens.
   */
  private View view2131296571;

  private View view2131296509;

  private View view2131297644;

  private View view2131297695;

  private View view2131297684;

  private View view2131297365;

  private View view2131297362;

  @UiThread
  public ApplicantResumeActivity_ViewBinding(ApplicantResumeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicantResumeActivity_ViewBinding(final ApplicantResumeActivity target, View source) {
    // The superclass binds its own views first; unbind reverses this by clearing them last.
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.edTag, "field 'edTag' and method 'onViewClicked'");
    target.edTag = Utils.castView(view, R.id.edTag, "field 'edTag'", TextView.class);
    view2131296571 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // reset it posts to the main thread has run. A quick double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvChat, "field 'cvChat' and method 'onViewClicked'");
    target.cvChat = Utils.castView(view, R.id.cvChat, "field 'cvChat'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tvInvite, "field 'tvInvite'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handler are looked up and cast in one step. The lookup still throws
    // if the view is absent, so every id here must exist in the layout.
    target.workType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'workType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three fields are bound as EditText. If the layout puts a different widget at these
    // ids, the type check fails when the activity opens.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", EditText.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", EditText.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhone, "field 'tvContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSendIt, "field 'tvSendIt' and method 'onViewClicked'");
    target.tvSendIt = Utils.castView(view, R.id.tvSendIt, "field 'tvSendIt'", TextView.class);
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInviteGroup = Utils.findRequiredViewAsType(source, R.id.llInviteGroup, "field 'llInviteGroup'", LinearLayout.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cvBottom, "field 'cvBottom'", LinearLayout.class);
    // Bound as ImageView, so any ImageView subclass placed in the layout passes the type check.
    target.mResumeIconSdv = Utils.findRequiredViewAsType(source, R.id.resume_icon_sdv, "field 'mResumeIconSdv'", ImageView.class);
    target.mResumeUserNameTv = Utils.findRequiredViewAsType(source, R.id.resume_user_name_tv, "field 'mResumeUserNameTv'", TextView.class);
    target.mResumeMopaTv = Utils.findRequiredViewAsType(source, R.id.resume_mopa__tv, "field 'mResumeMopaTv'", TextView.class);
    target.mResumeRealNameTypeBtn = Utils.findRequiredViewAsType(source, R.id.resume_real_name_type_btn, "field 'mResumeRealNameTypeBtn'", TextView.class);
    target.mResumeVoucherCvLl = Utils.findRequiredViewAsType(source, R.id.resume_voucher_cv_ll, "field 'mResumeVoucherCvLl'", LinearLayout.class);
    target.mResumeEducationTv = Utils.findRequiredViewAsType(source, R.id.resume_education_tv, "field 'mResumeEducationTv'", TextView.class);
    target.mResumeWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.resume_work_time_tv, "field 'mResumeWorkTimeTv'", TextView.class);
    target.mResumeBirthdayTv = Utils.findRequiredViewAsType(source, R.id.resume_birthday_tv, "field 'mResumeBirthdayTv'", TextView.class);
    target.mResumeNationTv = Utils.findRequiredViewAsType(source, R.id.resume_nation_tv, "field 'mResumeNationTv'", TextView.class);
    target.mResumeSexTv = Utils.findRequiredViewAsType(source, R.id.resume_sex_tv, "field 'mResumeSexTv'", TextView.class);
    target.mResumeLanguageTv = Utils.findRequiredViewAsType(source, R.id.resume_language_tv, "field 'mResumeLanguageTv'", TextView.class);
    target.mResumeWorkExperienceTv = Utils.findRequiredViewAsType(source, R.id.resume_work_experience_tv, "field 'mResumeWorkExperienceTv'", TextView.class);
    target.mResumeEduExperienceTv = Utils.findRequiredViewAsType(source, R.id.resume_edu_experience_tv, "field 'mResumeEduExperienceTv'", TextView.class);
    target.mResumeThinkJobTv = Utils.findRequiredViewAsType(source, R.id.resume_think_job_tv, "field 'mResumeThinkJobTv'", TextView.class);
    target.mResumeThinkJobInfoTv = Utils.findRequiredViewAsType(source, R.id.resume_think_job_info_tv, "field 'mResumeThinkJobInfoTv'", TextView.class);
    target.mResumeThinkTradeTv = Utils.findRequiredViewAsType(source, R.id.resume_think_trade_tv, "field 'mResumeThinkTradeTv'", TextView.class);
    target.mResumeQualificationSdv = Utils.findRequiredViewAsType(source, R.id.resume_qualification_sdv, "field 'mResumeQualificationSdv'", ImageView.class);
    // The target keeps this container as a field, and clicks on it also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl' and method 'onViewClicked'");
    target.mResumeQualificationCvLl = Utils.castView(view, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl'", LinearLayout.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResumeOtherCertificatesNameTv = Utils.findRequiredViewAsType(source, R.id.resume_other_certificates_name_tv, "field 'mResumeOtherCertificatesNameTv'", TextView.class);
    target.mResumeOtherCertificatesSdv = Utils.findRequiredViewAsType(source, R.id.resume_other_certificates_sdv, "field 'mResumeOtherCertificatesSdv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resume_other_certificates_cv_ll, "field 'mResumeOtherCertificatesCvLl' and method 'onViewClicked'");
    target.mResumeOtherCertificatesCvLl = Utils.castView(view, R.id.resume_other_certificates_cv_ll, "field 'mResumeOtherCertificatesCvLl'", LinearLayout.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must hold a JZVideoPlayerStandard, or a subclass of it, at this id.
    target.mVcrVideo = Utils.findRequiredViewAsType(source, R.id.vcr_videoplayer, "field 'mVcrVideo'", JZVideoPlayerStandard.class);
    target.mVcrNoTv = Utils.findRequiredViewAsType(source, R.id.vcr_no_tv, "field 'mVcrNoTv'", TextView.class);
    target.mResumeDescTv = Utils.findRequiredViewAsType(source, R.id.resume_desc_tv, "field 'mResumeDescTv'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    // Last lookup; any missing or mistyped view earlier throws before the target is partly usable,
    // leaving later fields unassigned.
    target.cvInvite = Utils.findRequiredViewAsType(source, R.id.cvInvite, "field 'cvInvite'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplicantResumeActivity target = this.target;
    // A second unbind, or one after the constructor failed to finish, throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that the binding counts as released even if a later step throws.
    this.target = null;

    // After this the activity holds no references to these views, and any later use of these
    // fields by the activity sees null.
    target.edTag = null;
    target.cvChat = null;
    target.tvInvite = null;
    target.workType = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvSendIt = null;
    target.llInviteGroup = null;
    target.cvBottom = null;
    target.mResumeIconSdv = null;
    target.mResumeUserNameTv = null;
    target.mResumeMopaTv = null;
    target.mResumeRealNameTypeBtn = null;
    target.mResumeVoucherCvLl = null;
    target.mResumeEducationTv = null;
    target.mResumeWorkTimeTv = null;
    target.mResumeBirthdayTv = null;
    target.mResumeNationTv = null;
    target.mResumeSexTv = null;
    target.mResumeLanguageTv = null;
    target.mResumeWorkExperienceTv = null;
    target.mResumeEduExperienceTv = null;
    target.mResumeThinkJobTv = null;
    target.mResumeThinkJobInfoTv = null;
    target.mResumeThinkTradeTv = null;
    target.mResumeQualificationSdv = null;
    target.mResumeQualificationCvLl = null;
    target.mResumeOtherCertificatesNameTv = null;
    target.mResumeOtherCertificatesSdv = null;
    target.mResumeOtherCertificatesCvLl = null;
    target.mVcrVideo = null;
    target.mVcrNoTv = null;
    target.mResumeDescTv = null;
    target.tvTag = null;
    target.cvInvite = null;

    // Each listener captures the target activity, so removing it breaks the link from the view
    // back to the activity. The field is then nulled so this binding holds no views either.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;

    // The superclass bindings are released last, the reverse of the constructor, where they were
    // created first.
    super.unbind();
  }
}

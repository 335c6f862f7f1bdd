/*
 * Connects UserResumeActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each view by resource id under a root view, casts it to the
 * field's declared type and stores it on the activity. It also wires the two certificate layouts
 * so that taps reach the activity's onViewClicked. unbind reverses this: it clears every field,
 * detaches both click listeners and then lets the toolbar base binding release its own views. Both
 * run on the UI thread, and unbind may succeed only once per binding.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class UserResumeActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private UserResumeActivity target;

  /**
   * The clickable qualification and other-certificate layouts are kept in these fields so unbind
   * can remove their listeners after the activity's own fields are cleared.
   */
  private View viewResumeQualificationCvLl;

  private View viewResumeOtherCertificatesCvLl;

  @UiThread
  public UserResumeActivity_ViewBinding(UserResumeActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserResumeActivity_ViewBinding(final UserResumeActivity target, View source) {
    // The base binding runs first and binds the toolbar views before any resume field is touched.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root or the view has another type,
    // and names the field in the message. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.mResumeIconSdv = Utils.findRequiredViewAsType(source, R.id.resume_icon_sdv, "field 'mResumeIconSdv'", ImageView.class);
    target.mResumeUserNameTv = Utils.findRequiredViewAsType(source, R.id.resume_user_name_tv, "field 'mResumeUserNameTv'", TextView.class);
    target.mResumeMopaTv = Utils.findRequiredViewAsType(source, R.id.resume_mopa__tv, "field 'mResumeMopaTv'", TextView.class);
    target.mResumeRealNameTypeBtn = Utils.findRequiredViewAsType(source, R.id.resume_real_name_type_btn, "field 'mResumeRealNameTypeBtn'", TextView.class);
    target.mResumeVoucherCvLl = Utils.findRequiredViewAsType(source, R.id.resume_voucher_cv_ll, "field 'mResumeVoucherCvLl'", LinearLayout.class);
    target.mWorkType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'mWorkType'", TextView.class);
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
    // The view is fetched untyped first because it serves as both the field value and the click
    // source whose listener unbind must later remove.
    view = Utils.findRequiredView(source, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl' and method 'onViewClicked'");
    target.mResumeQualificationCvLl = Utils.castView(view, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl'", LinearLayout.class);
    viewResumeQualificationCvLl = view;
    // The debouncing listener ignores further taps until the main thread has handled the pending
    // one, so a double tap calls onViewClicked once. Both layouts share this one handler, which
    // receives the tapped view.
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
    viewResumeOtherCertificatesCvLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as the video library's player type; any other widget under this id fails the cast.
    target.mVcrVideo = Utils.findRequiredViewAsType(source, R.id.vcr_videoplayer, "field 'mVcrVideo'", JZVideoPlayerStandard.class);
    target.mVcrNoTv = Utils.findRequiredViewAsType(source, R.id.vcr_no_tv, "field 'mVcrNoTv'", TextView.class);
    target.mResumeDescTv = Utils.findRequiredViewAsType(source, R.id.resume_desc_tv, "field 'mResumeDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserResumeActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity once unbind returns.
    this.target = null;

    target.mResumeIconSdv = null;
    target.mResumeUserNameTv = null;
    target.mResumeMopaTv = null;
    target.mResumeRealNameTypeBtn = null;
    target.mResumeVoucherCvLl = null;
    target.mWorkType = null;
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

    // Removing the listeners stops the two layouts from reaching back to the activity through the
    // anonymous listeners.
    viewResumeQualificationCvLl.setOnClickListener(null);
    viewResumeQualificationCvLl = null;
    viewResumeOtherCertificatesCvLl.setOnClickListener(null);
    viewResumeOtherCertificatesCvLl = null;

    // The base binding releases the toolbar views last, the reverse of the constructor's order.
    super.unbind();
  }
}

/*
 * Binds the resume preview screen's views into PreviewResumeActivity's fields and sends clicks on
 * the qualification and other-certificates cards to the activity's onViewClicked. The one-argument
 * constructor binds against the activity window's decor view. The two-argument constructor lets
 * the superclass bind its own views first, then looks up each required view in source by id and
 * casts it to the field's type. The two clickable views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once, because the target field is what marks the
 * bindings as still live.
 */
package com.meldanex.jobs.view.activity.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class PreviewResumeActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private PreviewResumeActivity target;

  /**
   * The qualification card view, kept only so unbind can remove the click listener set on it.
   */
  private View view2131297365;
  /**
   * The other-certificates card view, kept for the same reason as the field above.
   */
  private View view2131297362;

  @UiThread
  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target) {
    // Uses the decor view as the search root, so any view in the activity's layout can be found;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewResumeActivity_ViewBinding(final PreviewResumeActivity target, View source) {
    // The superclass binds the toolbar base views first; unbind reverses this by calling
    // super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent and fails if the
    // view is not of the given class, using the quoted field description in the message.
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
    // Looked up and cast in two steps because the same view is needed both for the field and for
    // the listener; the description names both so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl' and method 'onViewClicked'");
    target.mResumeQualificationCvLl = Utils.castView(view, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl'", LinearLayout.class);
    view2131297365 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both cards call the same onViewClicked, which must tell them apart by the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.mResumeOtherCertificatesNameTv = Utils.findRequiredViewAsType(source, R.id.resume_other_certificates_name_tv, "field 'mResumeOtherCertificatesNameTv'", TextView.class);
    target.mResumeOtherCertificatesSdv = Utils.findRequiredViewAsType(source, R.id.resume_other_certificates_sdv, "field 'mResumeOtherCertificatesSdv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resume_other_certificates_cv_ll, "field 'mResumeOtherCertificatesCvLl' and method 'onViewClicked'");
    target.mResumeOtherCertificatesCvLl = Utils.castView(view, R.id.resume_other_certificates_cv_ll, "field 'mResumeOtherCertificatesCvLl'", LinearLayout.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field must be a JZVideoPlayerStandard, or the typed lookup fails.
    target.mVcrVideo = Utils.findRequiredViewAsType(source, R.id.vcr_videoplayer, "field 'mVcrVideo'", JZVideoPlayerStandard.class);
    target.mVcrNoTv = Utils.findRequiredViewAsType(source, R.id.vcr_no_tv, "field 'mVcrNoTv'", TextView.class);
    target.mResumeDescTv = Utils.findRequiredViewAsType(source, R.id.resume_desc_tv, "field 'mResumeDescTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewResumeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads any of these fields sees null.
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

    // Removing the listeners drops the anonymous objects that capture target, so the views no
    // longer hold the activity.
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;

    // Runs last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}

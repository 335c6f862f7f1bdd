/*
 * Binds the views of the resume detail layout into fields of a WorkResumeDetailFragment and sends
 * clicks on twelve of those views to the fragment's single onViewClicked method. The constructor
 * looks up each view by id under the given source view and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field of this binding and attaches a
 * DebouncingOnClickListener. unbind reverses all of this: it clears the fragment's fields,
 * detaches every listener and drops the held views. A binding can be unbound only once, because a
 * second call finds target already null and throws.
 */
package com.meldanex.jobs.view.fragment.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;

public class WorkResumeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set in the constructor and nulled in unbind, so a
   * null value means the bindings are already cleared.
   */
  private WorkResumeDetailFragment target;

  /**
   * This field and the next eleven View fields each hold one clickable view. They are kept so
   * unbind can remove its listener even after the fragment's own fields have been set to null.
   */
  private View view2131297371;

  private View view2131297370;

  private View view2131297372;

  private View view2131297365;

  private View view2131297362;

  private View view2131296781;

  private View view2131296779;

  private View view2131296782;

  private View view2131296778;

  private View view2131296777;

  private View view2131296780;

  private View view2131297623;

  /**
   * Must run on the UI thread. ButterKnife's required lookups throw if an id is missing from
   * source or the view has the wrong type. The quoted description strings only serve to name the
   * field or method in that error message.
   */
  @UiThread
  public WorkResumeDetailFragment_ViewBinding(final WorkResumeDetailFragment target,
      View source) {
    // Stored first so that unbind has the fragment to clear and can detect a repeated call.
    this.target = target;

    // Reused for every clickable view, because each one is needed both as the fragment field and
    // as the listener holder.
    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for the views that only need
    // a field and no click handler.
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
    // Clickable views take two steps: findRequiredView returns the raw View, and castView then
    // narrows it for the typed field.
    view = Utils.findRequiredView(source, R.id.resume_think_job_tv, "field 'mResumeThinkJobTv' and method 'onViewClicked'");
    target.mResumeThinkJobTv = Utils.castView(view, R.id.resume_think_job_tv, "field 'mResumeThinkJobTv'", TextView.class);
    // Kept here, not read back from the fragment, because unbind nulls the fragment's field before
    // it detaches this listener.
    view2131297371 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same method, so onViewClicked has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_think_job_info_tv, "field 'mResumeThinkJobInfoTv' and method 'onViewClicked'");
    target.mResumeThinkJobInfoTv = Utils.castView(view, R.id.resume_think_job_info_tv, "field 'mResumeThinkJobInfoTv'", TextView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_think_trade_tv, "field 'mResumeThinkTradeTv' and method 'onViewClicked'");
    target.mResumeThinkTradeTv = Utils.castView(view, R.id.resume_think_trade_tv, "field 'mResumeThinkTradeTv'", TextView.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The image view is bound as a plain field, while its enclosing LinearLayout just below is the
    // clickable target.
    target.mResumeQualificationSdv = Utils.findRequiredViewAsType(source, R.id.resume_qualification_sdv, "field 'mResumeQualificationSdv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl' and method 'onViewClicked'");
    target.mResumeQualificationCvLl = Utils.castView(view, R.id.resume_qualification_cv_ll, "field 'mResumeQualificationCvLl'", LinearLayout.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mResumeOtherCertificatesNameTv = Utils.findRequiredViewAsType(source, R.id.resume_other_certificates_name_tv, "field 'mResumeOtherCertificatesNameTv'", TextView.class);
    target.mResumeOtherCertificatesSdv = Utils.findRequiredViewAsType(source, R.id.resume_other_certificates_sdv, "field 'mResumeOtherCertificatesSdv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.resume_other_certificates_cv_ll, "field 'mResumeOtherCertificatesCvLl' and method 'onViewClicked'");
    target.mResumeOtherCertificatesCvLl = Utils.castView(view, R.id.resume_other_certificates_cv_ll, "field 'mResumeOtherCertificatesCvLl'", LinearLayout.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The video player is bound with its library type JZVideoPlayerStandard, so the fragment can
    // drive playback through that field directly.
    target.mVcrVideo = Utils.findRequiredViewAsType(source, R.id.vcr_videoplayer, "field 'mVcrVideo'", JZVideoPlayerStandard.class);
    target.mVcrNoTv = Utils.findRequiredViewAsType(source, R.id.vcr_no_tv, "field 'mVcrNoTv'", TextView.class);
    target.mResumeDescTv = Utils.findRequiredViewAsType(source, R.id.resume_desc_tv, "field 'mResumeDescTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The six edit icons that follow all follow the same find, cast, keep and listen pattern and
    // share onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivEditVcr, "field 'ivEditVcr' and method 'onViewClicked'");
    target.ivEditVcr = Utils.castView(view, R.id.ivEditVcr, "field 'ivEditVcr'", ImageView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditInfo, "field 'ivEditInfo' and method 'onViewClicked'");
    target.ivEditInfo = Utils.castView(view, R.id.ivEditInfo, "field 'ivEditInfo'", ImageView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditWork, "field 'ivEditWork' and method 'onViewClicked'");
    target.ivEditWork = Utils.castView(view, R.id.ivEditWork, "field 'ivEditWork'", ImageView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditEdu, "field 'ivEditEdu' and method 'onViewClicked'");
    target.ivEditEdu = Utils.castView(view, R.id.ivEditEdu, "field 'ivEditEdu'", ImageView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditCertificate, "field 'ivEditCertificate' and method 'onViewClicked'");
    target.ivEditCertificate = Utils.castView(view, R.id.ivEditCertificate, "field 'ivEditCertificate'", ImageView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditThink, "field 'ivEditThink' and method 'onViewClicked'");
    target.ivEditThink = Utils.castView(view, R.id.ivEditThink, "field 'ivEditThink'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both the resume scroll view and the no-resume layout are bound every time, so both ids must
    // exist in the layout even if one is hidden.
    target.cvResume = Utils.findRequiredViewAsType(source, R.id.cvResume, "field 'cvResume'", NestedScrollView.class);
    target.cvNoResume = Utils.findRequiredViewAsType(source, R.id.cvNoResume, "field 'cvNoResume'", RelativeLayout.class);
    // The last clickable view. Its held field is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tvCreate, "field 'tvCreate'", TextView.class);
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is cleared before the fragment's view fields are
    // reset.
    WorkResumeDetailFragment target = this.target;
    // A second unbind, or unbind after a failed setup, ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the old view tree reachable after its
    // view is destroyed.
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
    target.recyclerView = null;
    target.ivEditVcr = null;
    target.ivEditInfo = null;
    target.ivEditWork = null;
    target.ivEditEdu = null;
    target.ivEditCertificate = null;
    target.ivEditThink = null;
    target.cvResume = null;
    target.cvNoResume = null;
    target.tvCreate = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the fragment.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
  }
}

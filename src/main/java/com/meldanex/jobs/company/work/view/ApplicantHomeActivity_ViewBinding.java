/*
 * Binds ApplicantHomeActivity's views by id and wires the "see detail" text to the activity's
 * click handler, then undoes both on unbind. The constructor looks up each required view inside
 * the given source view and assigns it to the matching activity field. The clickable view is also
 * kept in tvSeeDetailView, so unbind can remove its listener. unbind nulls every field, detaches
 * the listener and then lets the base class clear its own bindings.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class ApplicantHomeActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private ApplicantHomeActivity target;

  /**
   * Kept apart from the activity field so the listener can still be removed after
   * target.tvSeeDetail has been nulled.
   */
  private View tvSeeDetailView;

  @UiThread
  public ApplicantHomeActivity_ViewBinding(ApplicantHomeActivity target) {
    // Passing the window's decor view lets the lookups reach any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicantHomeActivity_ViewBinding(final ApplicantHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once and used twice, for the field and for the listener. The
    // description names both uses, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tvSeeDetail, "field 'tvSeeDetail' and method 'onViewClicked'");
    target.tvSeeDetail = Utils.castView(view, R.id.tvSeeDetail, "field 'tvSeeDetail'", TextView.class);
    tvSeeDetailView = view;
    // DebouncingOnClickListener forwards a click to onViewClicked but drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPersonDetailCvLl = Utils.findRequiredViewAsType(source, R.id.person_detail_cv_ll, "field 'mPersonDetailCvLl'", LinearLayout.class);
    target.mResumeIconSdv = Utils.findRequiredViewAsType(source, R.id.resume_icon_sdv, "field 'mResumeIconSdv'", ImageView.class);
    target.mResumeUserNameTv = Utils.findRequiredViewAsType(source, R.id.resume_user_name_tv, "field 'mResumeUserNameTv'", TextView.class);
    target.mResumeRealNameTypeBtn = Utils.findRequiredViewAsType(source, R.id.resume_real_name_type_btn, "field 'mResumeRealNameTypeBtn'", TextView.class);
    target.mResumeDescTv = Utils.findRequiredViewAsType(source, R.id.resume_desc_tv, "field 'mResumeDescTv'", TextView.class);
    target.mWorkType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'mWorkType'", TextView.class);
    target.mResumeEducationTv = Utils.findRequiredViewAsType(source, R.id.resume_education_tv, "field 'mResumeEducationTv'", TextView.class);
    target.mResumeWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.resume_work_time_tv, "field 'mResumeWorkTimeTv'", TextView.class);
    target.mResumeBirthdayTv = Utils.findRequiredViewAsType(source, R.id.resume_birthday_tv, "field 'mResumeBirthdayTv'", TextView.class);
    target.mVcrVideoplayer = Utils.findRequiredViewAsType(source, R.id.vcr_videoplayer, "field 'mVcrVideoplayer'", JZVideoPlayerStandard.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mVcrNoTv = Utils.findRequiredViewAsType(source, R.id.vcr_no_tv, "field 'mVcrNoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicantHomeActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeeDetail = null;
    target.mPersonDetailCvLl = null;
    target.mResumeIconSdv = null;
    target.mResumeUserNameTv = null;
    target.mResumeRealNameTypeBtn = null;
    target.mResumeDescTv = null;
    target.mWorkType = null;
    target.mResumeEducationTv = null;
    target.mResumeWorkTimeTv = null;
    target.mResumeBirthdayTv = null;
    target.mVcrVideoplayer = null;
    target.recyclerView = null;
    target.mVcrNoTv = null;

    // Removing the listener drops the reference it holds to the activity.
    tvSeeDetailView.setOnClickListener(null);
    tvSeeDetailView = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}

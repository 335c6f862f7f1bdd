/*
 * Connects JobDetailActivity's annotated fields and click handler to views found in the given
 * root. The constructor looks up each view by id and stores it in the matching target field. It
 * wraps the applicant and share views in click listeners that forward to onViewClicked, and unbind
 * reverses all of this. The base class binding runs first on construction and last on unbind.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class JobDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private JobDetailActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297687;

  private View view2131296793;

  @UiThread
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // With no root given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw when the id is absent or the type does not match.
    // The quoted text names the field in that message.
    target.mWorkTypeNameTv = Utils.findRequiredViewAsType(source, R.id.work_type_name_tv, "field 'mWorkTypeNameTv'", TextView.class);
    // Found as a plain View first because it is both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tvShowApplicant, "field 'mTvShowApplicant' and method 'onViewClicked'");
    target.mTvShowApplicant = Utils.castView(view, R.id.tvShowApplicant, "field 'mTvShowApplicant'", TextView.class);
    view2131297687 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWorkMoneyTv = Utils.findRequiredViewAsType(source, R.id.work_money_tv, "field 'mWorkMoneyTv'", TextView.class);
    target.mWorkInfoTv = Utils.findRequiredViewAsType(source, R.id.work_info_tv, "field 'mWorkInfoTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mWorkTask1Tv = Utils.findRequiredViewAsType(source, R.id.work_task_1_tv, "field 'mWorkTask1Tv'", TextView.class);
    target.mWorkTask2Tv = Utils.findRequiredViewAsType(source, R.id.work_task_2_tv, "field 'mWorkTask2Tv'", TextView.class);
    target.mWorkTask3Tv = Utils.findRequiredViewAsType(source, R.id.work_task_3_tv, "field 'mWorkTask3Tv'", TextView.class);
    target.mWorkTask4Tv = Utils.findRequiredViewAsType(source, R.id.work_task_4_tv, "field 'mWorkTask4Tv'", TextView.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", TextView.class);
    target.mApplicantNumTv = Utils.findRequiredViewAsType(source, R.id.applicant_num_tv, "field 'mApplicantNumTv'", TextView.class);
    target.mSeeNumTv = Utils.findRequiredViewAsType(source, R.id.see_num_tv, "field 'mSeeNumTv'", TextView.class);
    target.mPositionDescTv = Utils.findRequiredViewAsType(source, R.id.position_desc_tv, "field 'mPositionDescTv'", TextView.class);
    target.mWorkTaskCvLl = Utils.findRequiredViewAsType(source, R.id.work_task_cv_ll, "field 'mWorkTaskCvLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.ivShare, "field 'mIvShare'", ImageView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // A second unbind call fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkTypeNameTv = null;
    target.mTvShowApplicant = null;
    target.mWorkMoneyTv = null;
    target.mWorkInfoTv = null;
    target.mTimeTv = null;
    target.mWorkTask1Tv = null;
    target.mWorkTask2Tv = null;
    target.mWorkTask3Tv = null;
    target.mWorkTask4Tv = null;
    target.mEndTimeTv = null;
    target.mApplicantNumTv = null;
    target.mSeeNumTv = null;
    target.mPositionDescTv = null;
    target.mWorkTaskCvLl = null;
    target.mIvShare = null;

    // Listeners are removed so the views no longer reference the activity through this binding.
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;

    // Base bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}

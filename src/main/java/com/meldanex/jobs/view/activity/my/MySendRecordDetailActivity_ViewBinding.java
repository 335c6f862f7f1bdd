/*
 * Connects MySendRecordDetailActivity's annotated view fields and its click handler to views found
 * in a source view. The constructor first lets the toolbar base binding do its own work, then
 * looks up each required view by id and type and stores it into the activity's fields. The company
 * row is also kept in its own field so that unbind can remove its click listener. unbind clears
 * everything and may run only once.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MySendRecordDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private MySendRecordDetailActivity target;

  private View view2131296469;

  @UiThread
  public MySendRecordDetailActivity_ViewBinding(MySendRecordDetailActivity target) {
    // With no source view given, the activity's window decor view is searched for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySendRecordDetailActivity_ViewBinding(final MySendRecordDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mWorkCompanyLogoIv = Utils.findRequiredViewAsType(source, R.id.work_company_logo_iv, "field 'mWorkCompanyLogoIv'", ImageView.class);
    target.mWorkTypeNameTv = Utils.findRequiredViewAsType(source, R.id.work_type_name_tv, "field 'mWorkTypeNameTv'", TextView.class);
    target.mWorkMoneyTv = Utils.findRequiredViewAsType(source, R.id.work_money_tv, "field 'mWorkMoneyTv'", TextView.class);
    target.mWorkInfoTv = Utils.findRequiredViewAsType(source, R.id.work_info_tv, "field 'mWorkInfoTv'", TextView.class);
    target.mRecordStateTv = Utils.findRequiredViewAsType(source, R.id.record_state_tv, "field 'mRecordStateTv'", TextView.class);
    target.mRecordTitleCv = Utils.findRequiredViewAsType(source, R.id.record_title_cv, "field 'mRecordTitleCv'", LinearLayout.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.work_company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mDateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'mDateTimeTv'", TextView.class);
    target.mDateTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.date_type_title_tv, "field 'mDateTypeTitleTv'", TextView.class);
    target.mDateContentTv = Utils.findRequiredViewAsType(source, R.id.date_content_tv, "field 'mDateContentTv'", TextView.class);
    target.mUpdateTimeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'mUpdateTimeTv'", TextView.class);
    // The lookup message names both the field and the method, because this single view backs the
    // mCommpanyCvRl field and also fires onViewClicked.
    view2131296469 = Utils.findRequiredView(source, R.id.commpany_cv_rl, "field 'mCommpanyCvRl' and method 'onViewClicked'");
    target.mCommpanyCvRl = Utils.castView(view2131296469, R.id.commpany_cv_rl, "field 'mCommpanyCvRl'", RelativeLayout.class);
    // DebouncingOnClickListener calls doClick, which forwards the tap to the activity's
    // onViewClicked.
    view2131296469.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecordDetailRv = Utils.findRequiredViewAsType(source, R.id.record_detail_rv, "field 'mRecordDetailRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySendRecordDetailActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkCompanyLogoIv = null;
    target.mWorkTypeNameTv = null;
    target.mWorkMoneyTv = null;
    target.mWorkInfoTv = null;
    target.mRecordStateTv = null;
    target.mRecordTitleCv = null;
    target.mCompanyNameTv = null;
    target.mDateTimeTv = null;
    target.mDateTypeTitleTv = null;
    target.mDateContentTv = null;
    target.mUpdateTimeTv = null;
    target.mCommpanyCvRl = null;
    target.mRecordDetailRv = null;

    // The listener is removed before the view reference is dropped, so the anonymous listener no
    // longer holds the activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;

    super.unbind();
  }
}

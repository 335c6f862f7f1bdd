/*
 * Displays a single position taken as a serialized bean from the launching intent, and lets the
 * user edit it, view its applicants or share it. initData reads the bean and calls jobDetail,
 * which fills the bound views from mPositionDetailEntity. The edit screen returns an updated bean
 * through onActivityResult, which replaces the field and calls jobDetail again. The click handlers
 * also read mPositionDetailEntity, so they expect it to have been set.
 */
package com.meldanex.jobs.company.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.entity.MyPositionListEntity;
import com.meldanex.jobs.company.work.presenter.JobDetailPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.shareLoginUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

/**
 * 类名：职位详情
 */
public class JobDetailActivity extends ToolbarBaseMvpActivity<JobDetailPresenter> {

    /**
     * The views below are assigned by JobDetailActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.work_type_name_tv)
    TextView mWorkTypeNameTv;
    @BindView(R.id.tvShowApplicant)
    TextView mTvShowApplicant;
    @BindView(R.id.work_money_tv)
    TextView mWorkMoneyTv;
    @BindView(R.id.work_info_tv)
    TextView mWorkInfoTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.work_task_1_tv)
    TextView mWorkTask1Tv;
    @BindView(R.id.work_task_2_tv)
    TextView mWorkTask2Tv;
    @BindView(R.id.work_task_3_tv)
    TextView mWorkTask3Tv;
    @BindView(R.id.work_task_4_tv)
    TextView mWorkTask4Tv;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.applicant_num_tv)
    TextView mApplicantNumTv;
    @BindView(R.id.see_num_tv)
    TextView mSeeNumTv;
    @BindView(R.id.position_desc_tv)
    TextView mPositionDescTv;
    @BindView(R.id.work_task_cv_ll)
    LinearLayout mWorkTaskCvLl;
    /**
     * Position currently shown. It is null when the intent carried no bean, and the page then
     * stays in the no-data state.
     */
    private MyPositionListEntity.DataBean.ListBean mPositionDetailEntity;
    @BindView(R.id.ivShare)
    ImageView mIvShare;


    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_job_detail);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.Professional_details));
        setRightTitle(getString(R.string.edit));
    }

    @Override
    protected void initData() {
        //通过bundle和bean进行序列化通信
        mPositionDetailEntity = (MyPositionListEntity.DataBean.ListBean) getIntent().getBundleExtra("bundle").get("bean");
        if (mPositionDetailEntity != null) {
            jobDetail();
        } else {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 编辑标题按钮
     *
     */
    @Override
    protected void initEvent() {
        findViewById(R.id.base_toolbar_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers the case where initData found no bean.
                if (mPositionDetailEntity == null) {
                    ToastUtil.show(getString(R.string.Get_details_failed));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("positionBean", mPositionDetailEntity);
                    // Passes the current bean under "positionBean" with type 1, so the edit screen
                    // opens prefilled.
                    startActivityForResult(new Intent(JobDetailActivity.this, PublishJobActivity.class)
                            .putExtra("type", 1)
                            .putExtra("bundle", bundle), 111);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent refreshes the page, whatever the request or result code. It must
        // carry a "bundle" extra holding the new bean under "bean".
        if (data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            mPositionDetailEntity = (MyPositionListEntity.DataBean.ListBean) bundle.getSerializable("bean");
            jobDetail();
        }
    }

    /**
     * Renders the fields of mPositionDetailEntity and switches the layout to success. Callers must
     * set that field to a non-null bean first.
     */
    public void jobDetail() {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        // The title is the name followed by the job type in parentheses. CommonUtil.indexToString
        // picks the type label from four choices.
        mWorkTypeNameTv.setText(mPositionDetailEntity.getName() + "(" + CommonUtil.indexToString(mPositionDetailEntity.getType(), new String[]{
                getContext().getString(R.string.full_time),
                getContext().getString(R.string.part_time_job),
                getContext().getString(R.string.internship),
                getContext().getString(R.string.inchina_approve)}) + ")");
        mTvShowApplicant.setText(String.format(getString(R.string.Check_the_applicant), mPositionDetailEntity.getNumber() + ""));
        mWorkMoneyTv.setText(mPositionDetailEntity.getSalary_range());
        // Keeps only the text before the first space of the created time. A value with no space is
        // shown whole. The end time below is trimmed the same way.
        mTimeTv.setText(mPositionDetailEntity.getCreated_time().split(" ")[0]);
        // The summary line joins the area, the years of experience with its unit, and an education
        // label from five choices, separated by " | ". The share action builds the same text.
        mWorkInfoTv.setText(CommonUtil.jointString(" | ",
                mPositionDetailEntity.getArea_name(),
                mPositionDetailEntity.getWork_year() + getString(R.string.yesrs),
                CommonUtil.indexToString(mPositionDetailEntity.getEducation_required(), new String[]{
                        getContext().getString(R.string.doctor),
                        getContext().getString(R.string.master),
                        getContext().getString(R.string.undergraduate_course),
                        getContext().getString(R.string.junior_college),
                        getContext().getString(R.string.other)
                })));
        mEndTimeTv.setText(mPositionDetailEntity.getExpired_time().split(" ")[0]);
        mSeeNumTv.setText(getString(R.string.see) + "(" + mPositionDetailEntity.getViews() + ")");

        //拼接详情
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.position_statement) + ": ");
        // The duty and requirement bodies start on their own line only when non-empty. An empty
        // duty leaves just its heading, a blank line, then the requirements heading.
        stringBuilder.append(CommonUtil.isNoEmpty(mPositionDetailEntity.getDuty()) ? "\n" + mPositionDetailEntity.getDuty() : "");
        stringBuilder.append("\n");
        stringBuilder.append("\n" + getString(R.string.job_requirements) + ": ");
        stringBuilder.append(CommonUtil.isNoEmpty(mPositionDetailEntity.getRequired()) ? "\n" + mPositionDetailEntity.getRequired() : "");

        mPositionDescTv.setText(stringBuilder.toString());

        if (CommonUtil.isNoEmpty(mPositionDetailEntity.getLabel())) {
            mWorkTaskCvLl.setVisibility(View.VISIBLE);
            String[] workTag = mPositionDetailEntity.getLabel().split(",");
            // All four tag views are hidden first, so a re-render with fewer tags does not leave
            // earlier ones visible.
            mWorkTask1Tv.setVisibility(View.GONE);
            mWorkTask2Tv.setVisibility(View.GONE);
            mWorkTask3Tv.setVisibility(View.GONE);
            mWorkTask4Tv.setVisibility(View.GONE);
            // Comma-separated labels fill up to four views in order. For example "a,b" shows the
            // first two views, and any fifth tag onward is not shown.
            if (workTag.length > 0) {
                mWorkTask1Tv.setText(workTag[0]);
                mWorkTask1Tv.setVisibility(View.VISIBLE);
            }
            if (workTag.length > 1) {
                mWorkTask2Tv.setText(workTag[1]);
                mWorkTask2Tv.setVisibility(View.VISIBLE);
            }
            if (workTag.length > 2) {
                mWorkTask3Tv.setVisibility(View.VISIBLE);
                mWorkTask3Tv.setText(workTag[2]);
            }
            if (workTag.length > 3) {
                mWorkTask4Tv.setVisibility(View.VISIBLE);
                mWorkTask4Tv.setText(workTag[3]);
            }
        } else {
            // A position with no label hides the whole tag row.
            mWorkTaskCvLl.setVisibility(View.GONE);
        }
    }

    public void jobDetailError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    @OnClick({R.id.tvShowApplicant, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShowApplicant:
                // Opens the applicant list for this position, passing its id as a string.
                startActivity(new Intent(this, ApplicantActivity.class).putExtra("positionId", mPositionDetailEntity.getId() + ""));
                break;
            case R.id.ivShare:
                // Shares a link built from the position id, with the name as title and the same
                // summary text as the info line.
                shareLoginUtil.showShareView(this, getLoadLayout(), "http://app.example/share/position?id=" + mPositionDetailEntity.getId(), mPositionDetailEntity.getName(),
                        CommonUtil.jointString(" | ",
                                mPositionDetailEntity.getArea_name(),
                                mPositionDetailEntity.getWork_year() + getString(R.string.yesrs),
                                CommonUtil.indexToString(mPositionDetailEntity.getEducation_required(), new String[]{
                                        getContext().getString(R.string.doctor),
                                        getContext().getString(R.string.master),
                                        getContext().getString(R.string.undergraduate_course),
                                        getContext().getString(R.string.junior_college),
                                        getContext().getString(R.string.other)
                                })));
                break;
        }
    }
}

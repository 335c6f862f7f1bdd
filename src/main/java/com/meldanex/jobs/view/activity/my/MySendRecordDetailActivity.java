/*
 * Shows one job application from the sent-resume list: its job header, current status and a
 * timeline of the employer's actions, newest first. initData unpacks the serialized list item
 * passed in the launching Intent, parses its JSON content field with Gson and hands the result to
 * ResumeRecordDetail. ResumeRecordDetail fills the header views, sets the status line, rebuilds
 * the timeline list through timeControl and attaches it to the RecyclerView. Tapping the company
 * row opens the job detail screen for the stored position id.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.PostJsonEntity;
import com.meldanex.jobs.entity.RecordDetailEntity;
import com.meldanex.jobs.entity.SendRecordListEntity;
import com.meldanex.jobs.presenter.my.MySendRecordDetailPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.my.RecordDetailAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MySendRecordDetailActivity extends ToolbarBaseMvpActivity<MySendRecordDetailPresenter> {

    @BindView(R.id.work_company_logo_iv)
    ImageView mWorkCompanyLogoIv;
    @BindView(R.id.work_type_name_tv)
    TextView mWorkTypeNameTv;
    @BindView(R.id.work_money_tv)
    TextView mWorkMoneyTv;
    @BindView(R.id.work_info_tv)
    TextView mWorkInfoTv;
    @BindView(R.id.record_state_tv)
    TextView mRecordStateTv;
    @BindView(R.id.record_title_cv)
    LinearLayout mRecordTitleCv;
    @BindView(R.id.work_company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.date_time_tv)
    TextView mDateTimeTv;
    @BindView(R.id.date_type_title_tv)
    TextView mDateTypeTitleTv;
    @BindView(R.id.date_content_tv)
    TextView mDateContentTv;
    @BindView(R.id.timeTv)
    TextView mUpdateTimeTv;
    @BindView(R.id.commpany_cv_rl)
    RelativeLayout mCommpanyCvRl;
    @BindView(R.id.record_detail_rv)
    RecyclerView mRecordDetailRv;
    /**
     * Backing list for the timeline adapter. ResumeRecordDetail clears it and timeControl refills
     * and sorts it before each replaceData.
     */
    private List<RecordDetailEntity> mRecordDetail = new ArrayList<>();

    /**
     * Copied from the list item in initData and sent as the "jobId" extra when the company row is
     * tapped.
     */
    private int mPositionId;

    private RecordDetailAdapter mRecordDetailAdapter;
    public int mCurrType;//投递状态 1投递,2浏览 3关注 4约面试 5通过面试 6不合适

    /**
     * Raw JSON from the list item; it is parsed into postJsonEntity, whose time fields drive the
     * timeline.
     */
    private String mContent;

    private SendRecordListEntity.DataBean.ListBean bean;
    private PostJsonEntity postJsonEntity;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_record_detail);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.delivery_record));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mRecordDetailAdapter = new RecordDetailAdapter(this, mRecordDetail);
        mRecordDetailAdapter.showFooter(false);
        // Expects the launcher to put a Bundle extra named "bundle" holding a serializable "bean"
        // of the list-item type. Every later step reads from this object.
        bean = (SendRecordListEntity.DataBean.ListBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        mCurrType = bean.getStatus();
        mPositionId = bean.getPosition_id();
        mContent = bean.getContent();
        // Gson returns null for null input, and timeControl checks for null, so a missing content
        // string leaves an empty timeline instead of failing.
        postJsonEntity = new Gson().fromJson(mContent, PostJsonEntity.class);
        ResumeRecordDetail(postJsonEntity);
    }

    public void ResumeRecordDetail(PostJsonEntity entity) {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        GlideUtil.loadImageView(getContext(), bean.getLogo(), mWorkCompanyLogoIv);
        mWorkTypeNameTv.setText(bean.getName());
        mUpdateTimeTv.setText(CommonUtil.isNoEmpty(bean.getCreated_time()) ? bean.getCreated_time() : "");
        mCompanyNameTv.setText(CommonUtil.isNoEmpty(bean.getShort_name()) ? bean.getShort_name() : "");
        mWorkMoneyTv.setText(bean.getSalary_range());

        // Order matters: the education value from the list item is used by
        // CommonUtil.indexToString to pick from this array, so reordering these entries changes
        // which label is shown.
        String[] ss = {
                getContext().getString(R.string.doctor)
                , getContext().getString(R.string.master)
                , getContext().getString(R.string.undergraduate_course)
                , getContext().getString(R.string.junior_college)
                , getContext().getString(R.string.other)
        };
        // Builds the info line from area, years of work plus the years suffix, and the education
        // label, joined by " | ".
        mWorkInfoTv.setText(CommonUtil.jointString(" | ",
                bean.getArea_name(),
                bean.getWork_year() + getString(R.string.yesrs),
                CommonUtil.indexToString(bean.getEducation_required(), ss)));
        //添加详情数据
        mRecordDetail.clear();
        // Statuses 4 and 5 also call setFlag(false) on the adapter; the other statuses leave the
        // adapter's flag unchanged. A value outside 1 to 6 leaves the status text untouched.
        switch (mCurrType) {
            case 1:
                mRecordStateTv.setText(getString(R.string.Current_application_status) + getString(R.string.Posted));
                break;
            case 2:
                mRecordStateTv.setText(getString(R.string.Current_application_status) + getString(R.string.Be_viewed));
                break;
            case 3:
                mRecordStateTv.setText(getString(R.string.Current_application_status) + getString(R.string.care_a_hang));
                break;
            case 4:
                mRecordStateTv.setText(getString(R.string.Current_application_status) + getString(R.string.About_the_interview));
                mRecordDetailAdapter.setFlag(false);
                break;
            case 5:
                mRecordStateTv.setText(getString(R.string.Current_application_status) + getString(R.string.pass_the_interview));
                mRecordDetailAdapter.setFlag(false);
                break;
            case 6:
                mRecordStateTv.setText(getString(R.string.Current_application_status) + getString(R.string.inappropriate));
                break;
        }
        // timeControl only appends to mRecordDetail, so the clear() just above is what keeps
        // repeated calls from duplicating timeline rows.
        timeControl();
        mRecordDetailAdapter.replaceData(mRecordDetail);
        mRecordDetailRv.setLayoutManager(new LinearLayoutManager(this));
        mRecordDetailRv.setAdapter(mRecordDetailAdapter);

    }

    /**
     * Adds one timeline row per non-empty time field in postJsonEntity, each labelled with a fixed
     * string, then sorts the rows by time. If postJsonEntity is null, the list stays empty and the
     * sort does nothing.
     */
    public void timeControl() {
        if (postJsonEntity != null) {
            if (CommonUtil.isNoEmpty(postJsonEntity.getSendResumeTime()))
                mRecordDetail.add(new RecordDetailEntity(postJsonEntity.getSendResumeTime(),
                        getString(R.string.Resume_delivered_successfully)));
            if (CommonUtil.isNoEmpty(postJsonEntity.getLookTime()))
                mRecordDetail.add(new RecordDetailEntity(postJsonEntity.getLookTime(),
                        getString(R.string.reviewed_your_resume)));
            if (CommonUtil.isNoEmpty(postJsonEntity.getInappropriateTime()))
                mRecordDetail.add(new RecordDetailEntity(postJsonEntity.getInappropriateTime(),
                        getString(R.string.your_resume_as_inappropriate)));
            if (CommonUtil.isNoEmpty(postJsonEntity.getInterestedTime()))
                mRecordDetail.add(new RecordDetailEntity(postJsonEntity.getInterestedTime(),
                        getString(R.string.Mark_your_resume_as_interested)));
            // Only the interview invitation uses the longer constructor, which carries the contact
            // phone, site, contact name and interview time along with the time it was sent.
            if (CommonUtil.isNoEmpty(postJsonEntity.getInterviewSendTime()))
                mRecordDetail.add(new RecordDetailEntity(postJsonEntity.getInterviewSendTime(),
                        postJsonEntity.getInterviewContactPhone(),//tel
                        postJsonEntity.getInterviewSite(),//site
                        postJsonEntity.getInterviewContactName(),//name
                        postJsonEntity.getInterviewTime(), 1));//time
            // The pass message fills the company short name into the format string, or an empty
            // string when the name is empty.
            if (CommonUtil.isNoEmpty(postJsonEntity.getPassInterviewTime()))
                mRecordDetail.add(new RecordDetailEntity(postJsonEntity.getPassInterviewTime(),
                        String.format(getString(R.string.passing_the_interview_company), CommonUtil.isNoEmpty(bean.getShort_name()) ? bean.getShort_name() : "")));
        }
        //添加时间排序，从大到小
        Collections.sort(mRecordDetail, new Comparator<RecordDetailEntity>() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public int compare(RecordDetailEntity o1, RecordDetailEntity o2) {
                // Subtracts o1's value from o2's so larger values come first. For example, if o1
                // maps to 100 and o2 to 200, compare returns 100 and o2 is placed before o1.
                return (int) (DateUtils.formatDate(o2.getTime()) - DateUtils.formatDate(o1.getTime()));
            }
        });

    }

    /**
     * Switches the load layout to its error state. Nothing in this class calls it.
     */
    public void ResumeRecordDetailError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    @OnClick(R.id.commpany_cv_rl)
    public void onViewClicked() {
        // The position id is sent as a String by concatenating it with an empty string.
        startActivity(new Intent(this, WorkJobDetailActivity.class)
                .putExtra("jobId", mPositionId + ""));
    }
}

/*
 * Shows one job posting. initData reads the job id from the launching Intent. When the id is
 * present, it puts the load layout into its loading state with a listener that asks the presenter
 * for the job detail. The presenter answers through jobDetail, jobDetailError, collect,
 * jobInterest and sendResume. jobDetail fills the screen and copies the posting's ids, short name
 * and logo into fields that the click handlers in onViewClicked read later. Chat with the poster
 * and resume sending first require an audit status of 3, and otherwise open realNameDialog; the
 * toolbar's right icon toggles collection using mCollection.
 */
package com.meldanex.jobs.view.activity.work;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.JobDetailEntity;
import com.meldanex.jobs.entity.PostJsonEntity;
import com.meldanex.jobs.presenter.work.WorkJobDetailPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.shareLoginUtil;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import io.rong.imlib.model.UserInfo;

/**
 * Results arrive as plain public methods called by WorkJobDetailPresenter; the presenter itself is
 * reached through getPresenter().
 */
public class WorkJobDetailActivity extends ToolbarBaseMvpActivity<WorkJobDetailPresenter> {

    //工作名称
    @BindView(R.id.work_info_type_name_tv)
    TextView workInfoTypeNameTv;
    //薪资范围
    @BindView(R.id.work_money_tv)
    TextView workMoneyTv;
    //区域、工作年限、学历要求
    @BindView(R.id.work_info_info_tv)
    TextView workInfoInfoTv;
    @BindView(R.id.work_task_cv_ll)
    LinearLayout workTaskCvLl;
    //公司标签
    @BindView(R.id.work_issue_company_label_ll)
    LinearLayout workIssueCompanyLabelLl;
    //工作类型
    @BindView(R.id.work_info_entry_type_tv)
    TextView workInfoEntryTypeTv;
    //发布日期
    @BindView(R.id.work_info_time_tv)
    TextView workInfoTimeTv;
    @BindView(R.id.work_type)
    TextView workType;
    //公司头像
    @BindView(R.id.work_issue_icon_iv)
    ImageView workIssueIconIv;
    //公司名字
    @BindView(R.id.work_issue_name_tv)
    TextView workIssueNameTv;
    //认证状态
    @BindView(R.id.work_issue_accept_tv)
    TextView workIssueAcceptTv;

    @BindView(R.id.work_send_hr_btn)
    Button workSendHrBtn;

    @BindView(R.id.work_send_resume_btn)
    Button workSendResumeBtn;

    @BindView(R.id.work_one_to_one_btn)
    Button workOneToOneBtn;
    //岗位描述
    @BindView(R.id.work_job_desc_tv)
    TextView workJobDescTv;
    //公司融资 阶段
    @BindView(R.id.work_issue_user_company_info_tv)
    TextView workIssueUserCompanyInfoTv;

    /**
     * Company card; a tap opens the company detail screen once jobDetail has set companyId.
     */
    @BindView(R.id.work_issue_cv_rl)
    RelativeLayout issueCvRl;
    @BindView(R.id.work_in_num_tv)
    TextView mWorkInNumTv;
    @BindView(R.id.work_language_tv)
    TextView mWorkLanguageTv;
    @BindView(R.id.info_label_tv)
    LinearLayout mInfoLabelTv;
    @BindView(R.id.job_share_tv)
    TextView jobShareTv;
    /**
     * Its selected state stands for interest: selected means the last value reported through
     * jobInterest was 1.
     */
    @BindView(R.id.job_love_tv)
    TextView jobLoveTv;

    /**
     * Taken from the Intent extra "jobId" and used for the detail request, collection, interest
     * and the share link.
     */
    private String mJobId;
    /**
     * Created on first use in realNameDialog and reused after that.
     */
    private CommonDialog mCancelAccoutDialog;
    /**
     * Stays empty until jobDetail runs; while it is empty, the resume button shows a
     * server-exception toast instead of sending.
     */
    private String positionId = "";
    /**
     * -1 means no detail has loaded yet; the company card ignores taps while it holds this value.
     */
    private int companyId = -1;
    /**
     * The poster's user id, used as the chat target; while it is -1, the user-info cache refresh
     * before the chat is skipped.
     */
    private int companyRongId = -1;
    private String companyRongName = "";
    //公司头像地址
    private String icon = "";
    /**
     * 0 means not collected and any other value means collected; it picks the toolbar icon and the
     * value sent on the next toggle.
     */
    private int mCollection;
    /**
     * Null until jobDetail succeeds; the share handler reads its name, area, years and education.
     */
    private JobDetailEntity.DataBean positionEntity;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_job_info);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.Professional_details));
    }

    @Override
    protected void initData() {
        mJobId = getIntent().getStringExtra("jobId");
        // With no id, the screen goes straight to the error state and no load listener is
        // installed, so no request is made.
        if (!CommonUtil.isNoEmpty(mJobId)) {
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
            return;
        }
        // The request goes out from the load listener, which is installed before the state
        // switches to LOADING.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().jobDetail(mJobId);
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        setOnRightIvClickListener(new ToolbarBaseActivity.OnRightIvClickListener() {
            @Override
            public void onRightIvClickListener() {
                // Sends the opposite state: 0 sends 1, and any non-zero value sends 0. The icon
                // changes only when the presenter calls collect.
                getPresenter().collectJob(mJobId, mCollection == 0 ? 1 : 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtil.isNoEmpty(mJobId)) {
            return;
        }
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().jobDetail(mJobId);
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    /**
     * Presenter callback after a collection change; storing i here makes the next tap send the
     * opposite value.
     */
    public void collect(int i) {
        mCollection = i;
        setRightIv(mCollection == 0 ? R.drawable.nav_collect : R.drawable.nav_collect_pre);
    }


    public void jobDetail(JobDetailEntity jobDetailEntity) {
        // A null response or null data closes the screen instead of showing the error state.
        if (jobDetailEntity == null || jobDetailEntity.getData() == null) {
            finish();
            return;
        }
        // Everything the click handlers need is cached from here, so chat, resume and share depend
        // on this call having run.
        positionEntity = jobDetailEntity.getData();
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        positionId = positionEntity.getId();
        companyId = positionEntity.getCompany_id();
        companyRongId = positionEntity.getUser_id();
        companyRongName = positionEntity.getShort_name();
        icon = positionEntity.getLogo();
        // Seeded from the server, so the first toolbar tap toggles from the real state.
        mCollection = positionEntity.getIs_collection();
        setRightIv(mCollection == 0 ? R.drawable.nav_collect : R.drawable.nav_collect_pre);
        //工作名字
        workInfoTypeNameTv.setText(CommonUtil.isNoEmpty(positionEntity.getName()) ? positionEntity.getName() : "");
        //薪资范围
        workMoneyTv.setText(positionEntity.getSalary_range());
        //类型
        String[] entities = {getString(R.string.full_time), getString(R.string.part_time_job), getString(R.string.internship), getString(R.string.inchina_approve)};
        // The order of the array matters: the posting's type value is passed to indexToString
        // together with these four labels.
        workInfoEntryTypeTv.setText(CommonUtil.indexToString(positionEntity.getType(), entities));
        // Shows only the text before the first space of created_time; a value with no space is
        // shown whole.
        workInfoTimeTv.setText(positionEntity.getCreated_time().split(" ")[0]);
        //区域工作教育信息
        String[] educations = {getContext().getString(R.string.doctor), getContext().getString(R.string.master), getContext().getString(R.string.undergraduate_course), getContext().getString(R.string.junior_college), getContext().getString(R.string.other)};
        // Joins area, years plus the years suffix, and the education label with " | "; the
        // education array order must match the value passed.
        workInfoInfoTv.setText(CommonUtil.jointString(" | ", positionEntity.getArea_name(), positionEntity.getWork_year() + getString(R.string.yesrs), (CommonUtil.indexToString(positionEntity.getEducation_required(), educations))));
        mWorkInNumTv.setText(getString(R.string.recruiting_numbers) + ":" + positionEntity.getRecruit_number());
        mWorkLanguageTv.setText(getString(R.string.language_colon) + (CommonUtil.isNoEmpty(positionEntity.getLanguage_required()) ? positionEntity.getLanguage_required() : ""));

        // Labels come as one comma-separated string, and each piece becomes a chip. "a,b," gives
        // two chips because String.split drops trailing empty strings, while "a,,b" gives three,
        // one of them empty.
        String label = positionEntity.getLabel();
        if (CommonUtil.isNoEmpty(label)) {
            // Clearing first keeps chips from piling up when the detail is loaded again.
            mInfoLabelTv.removeAllViews();
            mInfoLabelTv.setVisibility(View.VISIBLE);
            String[] split = label.split(",");
            for (String s : split) {
                TextView textView = new TextView(this);
                textView.setText(s);
                textView.setTextSize(10);
                textView.setTextColor(Color.parseColor("#FF4343"));
                // Horizontal padding comes from a dimension resource; the vertical padding is a
                // raw 2 pixels.
                textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4), 2,
                        getResources().getDimensionPixelSize(R.dimen.dp_4), 2);
                textView.setGravity(Gravity.CENTER);
                textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
                textView.setBackgroundResource(R.drawable.gsxq_icon_3);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_8));
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                mInfoLabelTv.addView(textView, layoutParams);
            }

        }else{
            // A null or empty label string hides the row.
            mInfoLabelTv.setVisibility(View.GONE);
        }
        //公司名字
        workIssueNameTv.setText(CommonUtil.isNoEmpty(positionEntity.getShort_name()) ? positionEntity.getShort_name() : "");

        // Company-size labels; their order must match the scale value passed to indexToString
        // below.
        String[] compantType = {getContext().getString(R.string.More_than_2000_people), getContext().getString(R.string.five_hundred_two_thousand_person), getContext().getString(R.string.two_hundred_five_hundred_person), getContext().getString(R.string.one_hundred_two_hundred_person), getContext().getString(R.string.fifty_one_hundred_person),
                getContext().getString(R.string.twenty_fifty_person), getContext().getString(R.string.twenty_people_here)};
        //公司融资信息
        workIssueUserCompanyInfoTv.setText((CommonUtil.isNoEmpty(positionEntity.getFinancing_info()) ? positionEntity.getFinancing_info() + " " : "") + CommonUtil.indexToString(positionEntity.getScale(), compantType));

        // Always shows the authenticated text, whatever the response contains.
        workIssueAcceptTv.setText(getString(R.string.authenticated));

        // Built the same way as the job labels above, with a wider start margin between chips.
        String company_label = positionEntity.getCompany_label();
        if(CommonUtil.isNoEmpty(company_label)){
            workIssueCompanyLabelLl.removeAllViews();
            workIssueCompanyLabelLl.setVisibility(View.VISIBLE);
            String[] split = company_label.split(",");
            for (String s : split) {
                TextView textView = new TextView(this);
                textView.setText(s);
                textView.setTextSize(10);
                textView.setTextColor(Color.parseColor("#FF4343"));
                textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4), 2,
                        getResources().getDimensionPixelSize(R.dimen.dp_4), 2);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.gsxq_icon_3);
                textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_12));
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                workIssueCompanyLabelLl.addView(textView,layoutParams);
            }

        }else{
            workIssueCompanyLabelLl.setVisibility(View.GONE);
        }

        // The text reads "statement: \nduty\t\n\t\nrequirements: \nrequired". When duty is empty,
        // the heading is followed directly by the blank-line separator.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.position_statement) + ": ").append(CommonUtil.isNoEmpty(positionEntity.getDuty()) ? "\n" + positionEntity.getDuty() : "").append("\t\n" + "\t\n");
        stringBuilder.append(getString(R.string.job_requirements) + ": ").append(CommonUtil.isNoEmpty(positionEntity.getRequired()) ? "\n" + positionEntity.getRequired() : "");

        // 岗位描述
        workJobDescTv.setText(stringBuilder.toString());

        //职位/公司图片
        GlideUtil.loadImageView(getContext(), positionEntity.getLogo(), workIssueIconIv);
    }


    public void jobDetailError(String str) {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    @OnClick({R.id.work_issue_cv_rl, R.id.work_send_hr_btn, R.id.work_send_resume_btn, R.id.work_one_to_one_btn, R.id.job_share_tv, R.id.job_love_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_send_hr_btn:
                // Any audit status other than 3 opens the real-name dialog and stops here.
                if (CommonUtil.auditStatus() != 3) {
                    realNameDialog();
                    return;
                }

                //与HR单聊
                if (companyRongId != -1) {
                    // Puts id, name and logo into the IM user cache so the chat can show them;
                    // missing name or logo become empty strings.
                    IMUtil.refreshUserInfoCache(new UserInfo(companyRongId + "", CommonUtil.isNoEmpty(companyRongName) ? companyRongName : "", Uri.parse(CommonUtil.isNoEmpty(icon) ? icon : "")));
                }
                IMUtil.SingleChat(this, companyRongId + "", companyRongName);
                break;

            case R.id.work_issue_cv_rl:
                if (companyId != -1) {
                    //查看公司详情
                    startActivity(new Intent(this, WorkCompanyDetailActivity.class).putExtra("comPanyId", companyId + ""));
                }
                break;
            case R.id.work_send_resume_btn:
                //投递简历
                if (CommonUtil.auditStatus() != 3) {
                    realNameDialog();
                    return;
                }
                if (CommonUtil.isNoEmpty(positionId)) {
                    PostJsonEntity resumeEntity = new PostJsonEntity();
                    // The payload carries only the send time, formatted with the DateUtils
                    // pattern.
                    resumeEntity.setSendResumeTime(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_SS));
                    String json = new Gson().toJson(resumeEntity);
                    getPresenter().sendResume(positionId, json);
                } else {
                    ToastUtil.show(getString(R.string.Server_exception));
                }
                break;

            case R.id.work_one_to_one_btn:
                //在线客服
                IMUtil.serviceChat(this);
                break;
            case R.id.job_share_tv:
                // Rebuilds the same " | " summary shown in workInfoInfoTv and uses it as the share
                // description.
                String[] educations = {getContext().getString(R.string.doctor), getContext().getString(R.string.master), getContext().getString(R.string.undergraduate_course), getContext().getString(R.string.junior_college), getContext().getString(R.string.other)};
                shareLoginUtil.showShareView(this, jobShareTv, "http://jobshare.example/share/position?id=" + mJobId, positionEntity.getName(), CommonUtil.jointString(" | ", positionEntity.getArea_name(), positionEntity.getWork_year() + getString(R.string.yesrs), (CommonUtil.indexToString(positionEntity.getEducation_required(), educations))));
                break;
            case R.id.job_love_tv:
                // Asks for the opposite of the current selected state; the view changes only when
                // the presenter calls jobInterest.
                getPresenter().jobInterest(mJobId,jobLoveTv.isSelected() ? 0 : 1);
                break;
        }
    }

    public void realNameDialog() {
        // The listener is attached only when the dialog is first built; confirming opens
        // MyAcceptActivity with Type 2, and cancel does nothing.
        if (mCancelAccoutDialog == null) {
            mCancelAccoutDialog = new CommonDialog(this, getString(R.string.without_real_name_authentication), getString(R.string.Go_to_the_real_name), getString(R.string.cancel));
            mCancelAccoutDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    //跳转至个人信息认证页面
                    startActivity(new Intent(WorkJobDetailActivity.this, MyAcceptActivity.class).putExtra("Type", 2));
                }

                @Override
                public void doCancel() {
                }
            });
        }
        mCancelAccoutDialog.show();
    }

    public void jobInterest(int isInterest) {
        // 1 selects the view; any other value clears it.
        jobLoveTv.setSelected(isInterest == 1);
    }

    /**
     * Presenter callback after a successful submission; it only shows a toast.
     */
    public void sendResume() {
        ToastUtil.show(getString(R.string.Resume_delivered_successfully));
    }
}

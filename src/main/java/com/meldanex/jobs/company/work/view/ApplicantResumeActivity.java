/*
 * Shows a company user one applicant's resume, taken from the "bundle" extra of the launching
 * Intent, and lets them move its state along or send an interview invitation. initData reads the
 * bundle, hides the state controls when type is 1, and parses the content JSON into
 * postJsonEntity; resumeInfo fills the views once the load layout calls onLoad. State changes and
 * invitations stamp a time into postJsonEntity and send it as JSON through the presenter's
 * changeResumeState. A stamp that is already set blocks that step with a toast, and
 * changeResumeStateError clears a stamp again. The public methods returnTime, interview,
 * changeResumeState and changeResumeStateError update the screen, the stored state and the
 * activity result.
 */
package com.meldanex.jobs.company.work.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.work.presenter.ApplicantResumePresenter;
import com.meldanex.jobs.entity.ApplicantResumeEntity;
import com.meldanex.jobs.entity.PostJsonEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.widget.BottomMenuDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import io.rong.imlib.model.UserInfo;

import java.util.Date;
import java.util.List;

/**
 * 公司方查看简历详情字面Activity
 */

public class ApplicantResumeActivity extends ToolbarBaseMvpActivity<ApplicantResumePresenter> {


    @BindView(R.id.resume_icon_sdv)
    ImageView mResumeIconSdv;//用户头像
    @BindView(R.id.resume_user_name_tv)
    TextView mResumeUserNameTv;//用户姓名
    @BindView(R.id.edTag)
    TextView edTag;//简历状态
    @BindView(R.id.resume_desc_tv)
    TextView mResumeDescTv;//个人介绍
    @BindView(R.id.resume_education_tv)
    TextView mResumeEducationTv;//最高学历
    @BindView(R.id.resume_work_time_tv)
    TextView mResumeWorkTimeTv;//工作时间
    @BindView(R.id.resume_birthday_tv)
    TextView mResumeBirthdayTv;//生日
    @BindView(R.id.resume_nation_tv)
    TextView mResumeNationTv;//国籍
    @BindView(R.id.resume_sex_tv)
    TextView mResumeSexTv;//性别
    @BindView(R.id.resume_language_tv)
    TextView mResumeLanguageTv;//语言
    @BindView(R.id.resume_real_name_type_btn)
    TextView mResumeRealNameTypeBtn;//实名认证
    @BindView(R.id.resume_work_experience_tv)
    TextView mResumeWorkExperienceTv;//工作经验
    @BindView(R.id.resume_edu_experience_tv)
    TextView mResumeEduExperienceTv;//教育信息经历
    @BindView(R.id.resume_think_job_tv)
    TextView mResumeThinkJobTv;//希望jobString
    @BindView(R.id.resume_think_job_info_tv)
    TextView mResumeThinkJobInfoTv;//希望jobInfo
    @BindView(R.id.resume_think_trade_tv)
    TextView mResumeThinkTradeTv;//希望行业
    @BindView(R.id.resume_qualification_sdv)
    ImageView mResumeQualificationSdv;//从业证书
    @BindView(R.id.resume_other_certificates_sdv)
    ImageView mResumeOtherCertificatesSdv;//其他证书
    @BindView(R.id.resume_other_certificates_name_tv)
    TextView mResumeOtherCertificatesNameTv;//其他证书
    @BindView(R.id.resume_voucher_cv_ll)
    LinearLayout mResumeVoucherCvLl;//证明
    @BindView(R.id.resume_qualification_cv_ll)
    LinearLayout mResumeQualificationCvLl;//从业
    @BindView(R.id.resume_other_certificates_cv_ll)
    LinearLayout mResumeOtherCertificatesCvLl;//其他证书
    @BindView(R.id.resume_mopa__tv)
    TextView mResumeMopaTv;//证书标题
    @BindView(R.id.vcr_videoplayer)
    JZVideoPlayerStandard mVcrVideo;
    @BindView(R.id.vcr_no_tv)
    TextView mVcrNoTv;//VCR描述
    @BindView(R.id.work_type)
    TextView workType;

    /**
     * Numeric resume state from the bundle, later replaced by the id passed to changeResumeState;
     * it picks the edTag label in initData.
     */
    private int mState;
    @BindView(R.id.cvInvite)
    LinearLayout cvInvite;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.llInviteGroup)
    LinearLayout llInviteGroup;
    @BindView(R.id.cvBottom)
    LinearLayout cvBottom;
    @BindView(R.id.tvTag)
    TextView tvTag;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLocation)
    EditText tvLocation;
    @BindView(R.id.tvContactName)
    EditText tvContactName;
    @BindView(R.id.tvContactPhone)
    EditText tvContactPhone;
    @BindView(R.id.cvChat)
    LinearLayout cvChat;
    /**
     * Replaced on every showResuemState call; menu clicks dismiss whichever dialog was created
     * last.
     */
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Order matters: the menu handler treats positions 0, 1 and 2 as the states "3", "5" and "6".
     */
    private String[] mResuemStates;
    private ApplicantResumeEntity mResumeDetailEntity;
    /**
     * Certificate image URLs kept by resumeInfo for showBigImg; while they are null a tap on the
     * card does nothing.
     */
    private String mQualification;
    private String mOtherCertificates;
    private int mType;//1代表是我的邀约的简历列表的简历，不需要显示 tvTag(显示简历状态)、cvInvite(邀约面试)
    /**
     * Holds the process timestamps sent with every state change; it is never null after initData.
     */
    private PostJsonEntity postJsonEntity;
    /**
     * Raw JSON from the bundle; when it is empty, menu taps only close the dialog and the
     * invitation sends nothing.
     */
    private String mContent;
    private String mRid;
    private int mPid;
    /**
     * Interview time formatted by returnTime; it stays null until a date is picked, and invite
     * sends it either way.
     */
    private String mTime;
    @BindView(R.id.tvSendIt)
    TextView tvSendIt;

    @Override
    protected void setContentLayout(Bundle bundle) {
        setContentView(R.layout.activity_com_resume_detail);
    }

    /**
     * The real-name button is hidden whatever the resume contains.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.Resume_details));
        mResumeRealNameTypeBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The three labels here are the only states the bottom menu offers.
        mResuemStates = new String[]{getString(R.string.care_a_hang),
                getString(R.string.pass_the_interview), getString(R.string.inappropriate)};
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mResumeDetailEntity = (ApplicantResumeEntity) bundle.getSerializable("resumeBean");
        mState = bundle.getInt("state");
        mPid = bundle.getInt("pid");
        mRid = bundle.getString("rid");
        mContent = bundle.getString("content");
        mType = bundle.getInt("type");
        // Type 1 hides the state label, the tag and the invite card, so neither state changes nor
        // invitations can be started.
        if (mType == 1) {
            tvTag.setVisibility(View.GONE);
            cvInvite.setVisibility(View.GONE);
            edTag.setVisibility(View.GONE);
        }
        // Example: state 5 shows the pass-the-interview label and state 4 the about-the-interview
        // label; any value outside 2 to 6 shows an empty label.
        edTag.setText(mState == 4 ? getString(R.string.About_the_interview) :
                mState == 2 ? getString(R.string.Be_viewed) :
                        mState == 3 ? getString(R.string.care_a_hang) :
                                mState == 5 ? getString(R.string.pass_the_interview) :
                                        mState == 6 ? getString(R.string.inappropriate) : "");

        // Without content, an empty PostJsonEntity is used so the stamp checks still have an
        // object to read.
        if (CommonUtil.isNoEmpty(mContent)) {
            postJsonEntity = new Gson().fromJson(mContent, PostJsonEntity.class);
        } else  {
            postJsonEntity = new PostJsonEntity();
        }
        // The listener is set before the LOADING state, so resumeInfo is ready whenever the layout
        // asks for data.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                resumeInfo();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        // The toolbar back key goes through onBackPressed, so it also closes fullscreen video or
        // the invite form first.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {

                onBackPressed();
            }
        });
    }


    @OnClick({R.id.cvChat, R.id.edTag, R.id.resume_other_certificates_cv_ll, R.id.resume_qualification_cv_ll, R.id.tvInvite, R.id.tvSendIt, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edTag:
                showResuemState(mResuemStates);
                break;
            case R.id.resume_qualification_cv_ll:
                showBigImg(mQualification);
                break;
            case R.id.resume_other_certificates_cv_ll:
                showBigImg(mOtherCertificates);
                break;
            case R.id.tvInvite:
                showInviteView();
                break;
            case R.id.tvSendIt:
                invite();
                break;
            case R.id.cvChat:
                // Chat opens only when resume data exists.
                if (mResumeDetailEntity != null && mResumeDetailEntity.getData() != null) {
                    // Refreshes the IM user cache first, so the chat shows this applicant's
                    // nickname and avatar; both fall back to "" so Uri.parse gets a string.
                    IMUtil.refreshUserInfoCache(new UserInfo(mResumeDetailEntity.getData().getImId() + "", CommonUtil.isNoEmpty(mResumeDetailEntity.getData().getNickname()) ? mResumeDetailEntity.getData().getNickname() : "", Uri.parse(CommonUtil.isNoEmpty(mResumeDetailEntity.getData().getUser_avatar()) ? mResumeDetailEntity.getData().getUser_avatar() : "")));
                    // The numeric IM id is turned into a string by concatenation, and the chat
                    // title is the resume name, not the nickname.
                    IMUtil.SingleChat(this, mResumeDetailEntity.getData().getImId() + "", mResumeDetailEntity.getData().getName());
                }
                break;
            case R.id.tvTime:
                showTime();
                break;
            default:

                break;
        }
    }

    /**
     * Builds one menu entry per label; each click handler captures its own label in state.
     */
    public void showResuemState(String[] states) {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this);

        //遍历所有状态
        for (int i = 0; i < states.length; i++) {
            String state = states[i];
            //添加到菜单
            builder.addMenu(states[i], new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without content JSON nothing is sent, but the dialog still closes below.
                    if (CommonUtil.isNoEmpty(mContent)) {
                        // The switch reads this result as the position of the tapped label within
                        // mResuemStates.
                        String nextState = CollectionUtil.isContainsIndex(mResuemStates, state);
                        String s = "";
                        switch (nextState) {
                            case "0":
                                // A stamp that is already set means the step was taken, so it is
                                // refused and the early return leaves the dialog open.
                                if (CommonUtil.isNoEmpty(postJsonEntity.getInterestedTime())) {
                                    ToastUtil.show(getString(R.string.Process_cannot_be_regressed));
                                    return;
                                }
                                // Example: tapping the first label sends state "3" and stamps
                                // InterestedTime with the current time to the second.
                                s = "3";
                                // The stamp is set before the request goes out;
                                // changeResumeStateError clears it if the change fails.
                                postJsonEntity.setInterestedTime(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_SS));
                                break;
                            case "1":
                                if (CommonUtil.isNoEmpty(postJsonEntity.getPassInterviewTime())) {
                                    ToastUtil.show(getString(R.string.Process_cannot_be_regressed));
                                    return;
                                }
                                s = "5";
                                postJsonEntity.setPassInterviewTime(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_SS));
                                break;
                            case "2":
                                if (CommonUtil.isNoEmpty(postJsonEntity.getInappropriateTime())) {
                                    ToastUtil.show(getString(R.string.Process_cannot_be_regressed));
                                    return;
                                }
                                s = "6";
                                postJsonEntity.setInappropriateTime(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_SS));
                                break;
                            default:
                                break;
                        }
                        // The tapped label is passed along with the new state code and the updated
                        // JSON.
                        getPresenter().changeResumeState(mPid + "", mRid, s, new Gson().toJson(postJsonEntity), state);
                    }
                    mBottomMenuDialog.dismiss();
                }
            });
        }

        // A new dialog is created on each call, so the labels are re-added every time.
        mBottomMenuDialog = builder.create();
        mBottomMenuDialog.show();
    }

    public void showTime() {
        // Opens the presenter's date picker; the chosen value comes back through returnTime.
        getPresenter().timePicker(false);
    }

    /**
     * Keeps two forms of the date: mTime in the pattern without seconds for the request, and the
     * picker's text for display.
     */
    public void returnTime(Date date, String text) {
        mTime = DateUtils.currentFormatDate(date, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
        tvTime.setText(text);
    }

    /**
     * Sends the invitation as state "4", with an empty label argument.
     */
    private void invite() {
        mResumeDetailEntity.getData();
        if (CommonUtil.isNoEmpty(mContent)) {
            // An invitation that was already sent cannot be sent again.
            if (CommonUtil.isNoEmpty(postJsonEntity.getInterviewSendTime())) {
                ToastUtil.show(getString(R.string.Process_cannot_be_regressed));
                return;
            }
            // Time, send stamp, site and contact fields all go into postJsonEntity before it is
            // serialized, so the request carries the full invitation.
            postJsonEntity.setInterviewTime(mTime);
            postJsonEntity.setInterviewSendTime(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_SS));
            // Inputs are trimmed; empty fields are still sent as empty strings.
            postJsonEntity.setInterviewSite(tvLocation.getText().toString().trim());
            postJsonEntity.setInterviewContactName(tvContactName.getText().toString().trim());
            postJsonEntity.setInterviewContactPhone(tvContactPhone.getText().toString().trim());
            getPresenter().changeResumeState(mPid + "", mRid, "4", new Gson().toJson(postJsonEntity), "");
        }
    }

    /**
     * Swaps the bottom bar for the invite form and retitles the screen; hideInviteView undoes all
     * three changes.
     */
    private void showInviteView() {
        llInviteGroup.setVisibility(View.VISIBLE);
        cvBottom.setVisibility(View.GONE);
        setTitle(getString(R.string.The_interview_invitation));
    }

    private void hideInviteView() {
        llInviteGroup.setVisibility(View.GONE);
        cvBottom.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.Resume_details));
    }

    /**
     * Back closes fullscreen video first, then the invite form, and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
       if (llInviteGroup.getVisibility() == View.VISIBLE) {
           hideInviteView();
           return;
       }
        super.onBackPressed();
    }

    /**
     * A missing resume shows the error layout; otherwise every section below is filled from the
     * one DataBean.
     */
    public void resumeInfo() {
        if (mResumeDetailEntity == null) {
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
            return;
        }
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        ApplicantResumeEntity.DataBean dataBean = mResumeDetailEntity.getData();

        GlideUtil.loadImageView(this, dataBean.getAvatar(), mResumeIconSdv);
        mResumeUserNameTv.setText(dataBean.getName());
        mResumeDescTv.setText(dataBean.getDescribed());

        // Order must match the education codes that CommonUtil.indexToString maps into this array;
        // the sex and job type arrays below depend on it the same way.
        String[] education = new String[]{getString(R.string.doctor), getString(R.string.master), getString(R.string.undergraduate_course), getString(R.string.junior_college), getString(R.string.other)};
        mResumeEducationTv.setText(getString(R.string.the_highest_education_background_colon) +
                CommonUtil.indexToString(dataBean.getEducation(), education));
        // The work year value is appended as it is, with no unit added.
        mResumeWorkTimeTv.setText(getString(R.string.working_years) + dataBean.getWorkYear());
        mResumeBirthdayTv.setText(getString(R.string.birth_years_month) + (CommonUtil.isNoEmpty(dataBean.getBirthday()) ? dataBean.getBirthday() : ""));
        mResumeNationTv.setText(getString(R.string.nationality_colon) +
                (CommonUtil.isNoEmpty(dataBean.getNationality()) ? dataBean.getNationality() : ""));
        String[] sex = new String[]{getString(R.string.man), getString(R.string.woman)};
        mResumeSexTv.setText(getString(R.string.sex_colon) + CommonUtil.indexToString(dataBean.getGender(), sex));
        mResumeLanguageTv.setText(getString(R.string.language_colon) +
                (CommonUtil.isNoEmpty(dataBean.getLanguage()) ? dataBean.getLanguage() : ""));

        // Entries are joined with a blank line between them. Example with two jobs:
        // "start-end\ncompany-position\ncontent\n\nstart-end\ncompany-position\ncontent".
        List<ApplicantResumeEntity.DataBean.WorkHistoryListBean> history = mResumeDetailEntity.getData().getWorkHistoryList();
        if (CollectionUtil.isEmpty(history)) {
            mResumeWorkExperienceTv.setText("");
        } else {
            StringBuffer stringBuilder = new StringBuffer();
            for (int i = 0; i < history.size(); i++) {
                ApplicantResumeEntity.DataBean.WorkHistoryListBean bean = history.get(i);
                // Only the first entry skips the two leading newlines; the rest of each entry is
                // built the same way.
                if (i == 0) {
                    stringBuilder.append(bean.getStart_time() + "-");
                    stringBuilder.append(bean.getEnd_time());
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getCompany_name() + "-" + bean.getPosition());
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getWork_content());
                } else {
                    stringBuilder.append("\n");
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getStart_time() + "-");
                    stringBuilder.append(bean.getEnd_time());
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getCompany_name() + "-" + bean.getPosition());
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getWork_content());
                }
            }
            mResumeWorkExperienceTv.setText(stringBuilder.toString());
        }


        // Same layout as work history, each entry being "start-end school\nmajor degree",
        // separated by a blank line.
        List<ApplicantResumeEntity.DataBean.EducationHistoryListBean> historyList = mResumeDetailEntity.getData().getEducationHistoryList();
        if (CollectionUtil.isEmpty(historyList)) {
            mResumeEduExperienceTv.setText("");
        } else {
            StringBuffer stringBuilder = new StringBuffer();
            for (int i = 0; i < historyList.size(); i++) {
                ApplicantResumeEntity.DataBean.EducationHistoryListBean bean = historyList.get(i);
                if (i == 0) {
                    stringBuilder.append(bean.getStart_time() + "-");
                    stringBuilder.append(bean.getEnd_time() + " ");
                    stringBuilder.append(bean.getSchool_name());
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getMajor_name() + " ");
                    stringBuilder.append(bean.getDegree());
                } else {
                    stringBuilder.append("\n");
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getStart_time() + "-");
                    stringBuilder.append(bean.getEnd_time() + " ");
                    stringBuilder.append(bean.getSchool_name());
                    stringBuilder.append("\n");
                    stringBuilder.append(bean.getMajor_name() + " ");
                    stringBuilder.append(bean.getDegree());
                }
            }
            mResumeEduExperienceTv.setText(stringBuilder.toString());
        }

        // Without a hope-work entry the three wish views keep whatever text the layout gives them.
        ApplicantResumeEntity.DataBean.HopeWorkBean hopeWorkBean = dataBean.getHopeWork();
        if (hopeWorkBean != null) {
            mResumeThinkJobTv.setText(hopeWorkBean.getHope_position());
            String[] jobType = new String[]{getString(R.string.full_time), getString(R.string.part_time_job), getString(R.string.internship), getString(R.string.inchina_approve)};
            // Joins type, dwell and salary with " | ", e.g. full time | city | salary.
            mResumeThinkJobInfoTv.setText(CommonUtil.jointString(" | ",
                    CommonUtil.indexToString(hopeWorkBean.getHope_type(), jobType),
                    hopeWorkBean.getDwell(),
                    hopeWorkBean.getHope_salary()));
            // Commas in the industry path become ">", so "a,b" shows as "a>b".
            mResumeThinkTradeTv.setText(getString(R.string.desired_industry) + "：" +
                    (CommonUtil.isNoEmpty(hopeWorkBean.getHope_industry_name()) ? hopeWorkBean.getHope_industry_name().replace(",", ">") : ""));
        }

        ApplicantResumeEntity.DataBean.CredentialsBean credentialsBean = dataBean.getCredentials();
        if (credentialsBean != null) {
            mResumeMopaTv.setVisibility(View.VISIBLE);
            String qualification = credentialsBean.getImage_url();
            String otherCertificates = credentialsBean.getOther_image_url();
            // With no image URLs the title is hidden, but the two cards keep their layout
            // visibility.
            if (!CommonUtil.isNoEmpty(qualification) && !CommonUtil.isNoEmpty(otherCertificates)) {
                //没有证书图片时隐藏标题
                mResumeMopaTv.setVisibility(View.GONE);
            } else {
                // URLs are stored for showBigImg, and each card is shown only when its own URL is
                // set.
                mQualification = qualification;
                if (CommonUtil.isNoEmpty(mQualification)) {
                    mResumeQualificationCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mQualification, mResumeQualificationSdv);
                } else {
                    mResumeQualificationCvLl.setVisibility(View.GONE);
                }
                mOtherCertificates = otherCertificates;//其他证书图片
                if (CommonUtil.isNoEmpty(mOtherCertificates)) {
                    mResumeOtherCertificatesCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mOtherCertificates, mResumeOtherCertificatesSdv);
                } else {
                    mResumeOtherCertificatesCvLl.setVisibility(View.GONE);
                }

                // The name of the other certificate is always cleared.
                mResumeOtherCertificatesNameTv.setText("");
            }
        } else {
            mResumeMopaTv.setVisibility(View.GONE);
        }

        // With a video URL the player replaces the no-VCR text; without one the text is shown
        // instead.
        String video = dataBean.getVideo();
        if (CommonUtil.isNoEmpty(video)) {
            mVcrVideo.setVisibility(View.VISIBLE);
            mVcrNoTv.setVisibility(View.GONE);
            initVideo(video, "VCR");
        } else {
            mVcrVideo.setVisibility(View.GONE);
            mVcrNoTv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 视频播放
     *
     * @param videoUrl
     * @param videoTitle
     */
    public void initVideo(String videoUrl, String videoTitle) {
        mVcrVideo.setUp(videoUrl, 0, videoTitle);
        mVcrVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is loaded by Glide from the video URL itself.
        Glide.with(this).load(videoUrl).into(mVcrVideo.thumbImageView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video when the screen is paused, so playback does not go on in the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Closes the invite form and returns result code 111 with state 4, the same code that
     * changeResumeState uses.
     */
    public void interview() {
        hideInviteView();
        ToastUtil.show(getString(R.string.Invite_success));
        // The summary takes the new state back (its request and result code 111).
        setResult(111, new Intent().putExtra("state", 4));
    }

    /**
     * id must be a decimal integer string such as "5", or parseInt throws; s becomes the label
     * shown.
     */
    public void changeResumeState(String s, String id) {
        mState = Integer.parseInt(id);
        edTag.setText(s);
        // The result is replaced on each change, so the caller receives only the latest state.
        setResult(111, new Intent().putExtra("state", mState));
    }

    /**
     * Empty or null URLs are ignored; otherwise the image is shown full size in a plain dialog.
     */
    private void showBigImg(String url) {
        if (!CommonUtil.isNoEmpty(url)) {
            return;
        }
        View v = View.inflate(getContext(), R.layout.big_img_dialog, null);
        ImageView bigImg = v.findViewById(R.id.image);
        GlideUtil.loadImageView(this, url, bigImg);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(v);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Rolls back the stamp set before a failed request so the step can be retried. Example: a
     * failed "5" clears PassInterviewTime.
     */
    public void changeResumeStateError(String newState) {
        switch (newState) {
            case "3":
                postJsonEntity.setInterestedTime("");
                break;
            // Only the send stamp is cleared; the interview time, site and contacts stay in
            // postJsonEntity.
            case "4":
                postJsonEntity.setInterviewSendTime("");
                break;
            case "5":
                postJsonEntity.setPassInterviewTime("");
                break;
            case "6":
                postJsonEntity.setInappropriateTime("");
                break;
            default:
                break;
        }

    }
}

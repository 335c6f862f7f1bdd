/*
 * Shows a read-only preview of a resume passed in through the intent. initData reads the
 * ResumeDetailEntity and puts the load layout into its loading state with resumeInfo as the load
 * callback. resumeInfo fills in the header, personal fields, work and education history, job
 * wishes, credential images and an optional video. Credential URLs are kept in fields so a tap on
 * a credential card can open the image in a dialog. The video player is released on pause and gets
 * the first chance to handle the back key.
 */
package com.meldanex.jobs.view.activity.work;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.List;

/**
 * 预览
 */
public class PreviewResumeActivity extends ToolbarBaseActivity {
    @BindView(R.id.resume_icon_sdv)
    ImageView mResumeIconSdv;
    @BindView(R.id.resume_user_name_tv)
    TextView mResumeUserNameTv;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.resume_real_name_type_btn)
    TextView mResumeRealNameTypeBtn;
    @BindView(R.id.vcr_videoplayer)
    JZVideoPlayerStandard mVcrVideo;
    @BindView(R.id.resume_desc_tv)
    TextView mResumeDescTv;
    @BindView(R.id.resume_education_tv)
    TextView mResumeEducationTv;
    @BindView(R.id.resume_work_time_tv)
    TextView mResumeWorkTimeTv;
    @BindView(R.id.resume_birthday_tv)
    TextView mResumeBirthdayTv;
    @BindView(R.id.resume_nation_tv)
    TextView mResumeNationTv;
    @BindView(R.id.resume_sex_tv)
    TextView mResumeSexTv;
    @BindView(R.id.resume_language_tv)
    TextView mResumeLanguageTv;
    @BindView(R.id.resume_work_experience_tv)
    TextView mResumeWorkExperienceTv;
    @BindView(R.id.resume_edu_experience_tv)
    TextView mResumeEduExperienceTv;
    @BindView(R.id.resume_think_job_tv)
    TextView mResumeThinkJobTv;
    @BindView(R.id.resume_think_job_info_tv)
    TextView mResumeThinkJobInfoTv;
    @BindView(R.id.resume_think_trade_tv)
    TextView mResumeThinkTradeTv;
    @BindView(R.id.resume_voucher_cv_ll)
    LinearLayout mResumeVoucherCvLl;
    @BindView(R.id.resume_qualification_sdv)
    ImageView mResumeQualificationSdv;
    @BindView(R.id.resume_qualification_cv_ll)
    LinearLayout mResumeQualificationCvLl;
    @BindView(R.id.resume_other_certificates_sdv)
    ImageView mResumeOtherCertificatesSdv;
    @BindView(R.id.resume_other_certificates_cv_ll)
    LinearLayout mResumeOtherCertificatesCvLl;
    @BindView(R.id.resume_other_certificates_name_tv)
    TextView mResumeOtherCertificatesNameTv;
    @BindView(R.id.resume_mopa__tv)
    TextView mResumeMopaTv;
    @BindView(R.id.vcr_no_tv)
    TextView mVcrNoTv;
    /**
     * Set once in initData from the intent; if it is null, resumeInfo shows the error state.
     */
    private ResumeDetailEntity mResumeDetailEntity;

    /**
     * Image URLs last seen by resumeInfo for the two credential cards; the click handler reads
     * them, and showBigImg ignores empty values.
     */
    private String mQualification;
    private String mOtherCertificates;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perview_resume);
        setTitle(getString(R.string.Resume_the_preview));

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        //获取简历数据
        Bundle extras = getIntent().getBundleExtra("bundle");
        // The intent must carry a Bundle extra named bundle; the resumeBean entry inside it may be
        // missing, and resumeInfo handles that case.
        mResumeDetailEntity = (ResumeDetailEntity) extras.getSerializable("resumeBean");
        // resumeInfo runs through the LoadLayout callback rather than directly, and the listener
        // is attached before the state is set to LOADING.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                resumeInfo();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    public void resumeInfo() {
        // No entity shows the error view; an entity with null data still switches to success but
        // leaves every field as the layout defines it.
        if (mResumeDetailEntity == null) {
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
            return;
        }
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        final ResumeDetailEntity.DataBean resumeDetail = mResumeDetailEntity.getData();
        if (resumeDetail == null) {
            return;
        }
        //头像处理
        String headPortraitUrl = resumeDetail.getAvatar();
        GlideUtil.loadImageView(this, headPortraitUrl, mResumeIconSdv);
        //用户名
        mResumeUserNameTv.setText(resumeDetail.getName());
        //个人描述
        mResumeDescTv.setText(resumeDetail.getDescribed());
        //学历
        String[] educationNames = {getString(R.string.doctor), getString(R.string.master), getString(R.string.undergraduate_course), getString(R.string.junior_college), getString(R.string.other)};
        mResumeEducationTv.setText(getString(R.string.the_highest_education_background_colon) + CommonUtil.indexToString(resumeDetail.getEducation(), educationNames));
        //工作经验
        mResumeWorkTimeTv.setText(getString(R.string.working_years) + (CommonUtil.isNoEmpty(resumeDetail.getWorkYear()) ? resumeDetail.getWorkYear() : ""));
        //生日
        mResumeBirthdayTv.setText(getString(R.string.birth_years_month) + (CommonUtil.isNoEmpty(resumeDetail.getBirthday()) ? resumeDetail.getBirthday() : ""));
        //国籍
        mResumeNationTv.setText(getString(R.string.nationality_colon) + (CommonUtil.isNoEmpty(resumeDetail.getNationality()) ? resumeDetail.getNationality() : ""));
        //性别
        String[] sex = {getString(R.string.man), getString(R.string.woman)};
        mResumeSexTv.setText(getString(R.string.sex_colon) + CommonUtil.indexToString(resumeDetail.getGender(), sex));
        //语言
        mResumeLanguageTv.setText(getString(R.string.language_colon) + (CommonUtil.isNoEmpty(resumeDetail.getLanguage()) ? resumeDetail.getLanguage() : ""));

        // getData here returns the same object as resumeDetail, which was already checked for null
        // above.
        List<ResumeDetailEntity.DataBean.WorkHistoryListBean> workHistoryList = mResumeDetailEntity.getData().getWorkHistoryList();
        if (CollectionUtil.isEmpty(workHistoryList)) {
            mResumeWorkExperienceTv.setText("");
        } else {
            // Each entry is three lines (start-end, company-position, content), and entries are
            // separated by a blank line; two entries give "s1-e1\nC1-P1\nW1\n\ns2-e2\nC2-P2\nW2".
            StringBuffer workHistory = new StringBuffer();
            for (int i = 0; i < workHistoryList.size(); i++) {
                ResumeDetailEntity.DataBean.WorkHistoryListBean workHistoryListBean = workHistoryList.get(i);
                // The first entry skips the leading blank line, so the text does not start with
                // empty lines.
                if (i == 0) {
                    workHistory.append(workHistoryListBean.getStart_time() + "-");
                    workHistory.append(workHistoryListBean.getEnd_time());
                    workHistory.append("\n");
                    workHistory.append(workHistoryListBean.getCompany_name() + "-" + workHistoryListBean.getPosition());
                    workHistory.append("\n");
                    workHistory.append(workHistoryListBean.getWork_content());
                } else {
                    workHistory.append("\n");
                    workHistory.append("\n");
                    workHistory.append(workHistoryListBean.getStart_time() + "-");
                    workHistory.append(workHistoryListBean.getEnd_time());
                    workHistory.append("\n");
                    workHistory.append(workHistoryListBean.getCompany_name() + "-" + workHistoryListBean.getPosition());
                    workHistory.append("\n");
                    workHistory.append(workHistoryListBean.getWork_content());
                }
            }
            mResumeWorkExperienceTv.setText(workHistory.toString());
        }

        //教育经历
        List<ResumeDetailEntity.DataBean.EducationHistoryListBean> educationHistoryList = mResumeDetailEntity.getData().getEducationHistoryList();
        if (CollectionUtil.isEmpty(educationHistoryList)) {
            mResumeEduExperienceTv.setText("");
        } else {
            // Built the same way as work history, but each entry is "start-end school" followed by
            // "major degree", e.g. "2010-2014 S1\nM1 D1".
            StringBuffer educationHistory = new StringBuffer();
            for (int i = 0; i < educationHistoryList.size(); i++) {
                ResumeDetailEntity.DataBean.EducationHistoryListBean educationHistoryListBean = educationHistoryList.get(i);
                if (i == 0) {
                    educationHistory.append(educationHistoryListBean.getStart_time() + "-");
                    educationHistory.append(educationHistoryListBean.getEnd_time() + " ");
                    educationHistory.append(educationHistoryListBean.getSchool_name());
                    educationHistory.append("\n");
                    educationHistory.append(educationHistoryListBean.getMajor_name() + " ");
                    educationHistory.append(educationHistoryListBean.getDegree());
                } else {
                    educationHistory.append("\n");
                    educationHistory.append("\n");
                    educationHistory.append(educationHistoryListBean.getStart_time() + "-");
                    educationHistory.append(educationHistoryListBean.getEnd_time() + " ");
                    educationHistory.append(educationHistoryListBean.getSchool_name());
                    educationHistory.append("\n");
                    educationHistory.append(educationHistoryListBean.getMajor_name() + " ");
                    educationHistory.append(educationHistoryListBean.getDegree());
                }
            }
            mResumeEduExperienceTv.setText(educationHistory.toString());
        }

        //意向工作
        ResumeDetailEntity.DataBean.HopeWorkBean hopeWork = resumeDetail.getHopeWork();
        // Without a hopeWork block, the three job-wish views keep their layout text.
        if (hopeWork != null) {
            //期望职位
            mResumeThinkJobTv.setText(hopeWork.getHope_position());
            //工作类型 地点 薪资
            String[] workTypeNames = {getString(R.string.full_time), getString(R.string.part_time_job), getString(R.string.internship), getString(R.string.inchina_approve)};
            // jointString combines the type label, dwell place and salary with " | " between them.
            mResumeThinkJobInfoTv.setText(CommonUtil.jointString(" | ", CommonUtil.indexToString(hopeWork.getHope_type(), workTypeNames), hopeWork.getDwell(), hopeWork.getHope_salary()));
            //期望行业
            mResumeThinkTradeTv.setText(getString(R.string.desired_industry) + "：" + (CommonUtil.isNoEmpty(hopeWork.getHope_industry_name()) ? hopeWork.getHope_industry_name() : ""));
        }
        //凭证
        ResumeDetailEntity.DataBean.CredentialsBean credentials = resumeDetail.getCredentials();
        // The credentials header is shown first and hidden again only when both image URLs are
        // empty; a null credentials block hides it as well.
        if (credentials != null) {
            mResumeMopaTv.setVisibility(View.VISIBLE);
            String qualification = credentials.getImage_url();
            String otherCertificates = credentials.getOther_image_url();

            if (!CommonUtil.isNoEmpty(qualification) && !CommonUtil.isNoEmpty(otherCertificates)) {
                //无资源不显示凭证
                mResumeMopaTv.setVisibility(View.GONE);
            } else {
                // The URL is stored even when empty, so a tap never reuses an older image;
                // showBigImg returns early for empty values.
                mQualification = qualification;
                // Each card depends only on its own URL, so one card can appear without the other.
                if (CommonUtil.isNoEmpty(qualification)) {
                    mResumeQualificationCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mQualification, mResumeQualificationSdv);
                } else {
                    mResumeQualificationCvLl.setVisibility(View.GONE);
                }
                mOtherCertificates = otherCertificates;
                if (CommonUtil.isNoEmpty(mOtherCertificates)) {
                    mResumeOtherCertificatesCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mOtherCertificates, mResumeOtherCertificatesSdv);
                } else {
                    mResumeOtherCertificatesCvLl.setVisibility(View.GONE);
                }
                // The remark becomes the caption of the other-certificates card and is empty when
                // missing.
                String remark = CommonUtil.isNoEmpty(credentials.getRemark()) ? credentials.getRemark() : "";
                mResumeOtherCertificatesNameTv.setText(remark);
            }
        } else {
            mResumeMopaTv.setVisibility(View.GONE);
        }
        //VCR
        String video = resumeDetail.getVideo();
        // A video URL shows the player and hides the no-VCR text; without one the reverse applies
        // and initVideo is not called.
        if (CommonUtil.isNoEmpty(video)) {
            mVcrVideo.setVisibility(View.VISIBLE);
            mVcrNoTv.setVisibility(View.GONE);
            initVideo(video, "VCR");
        } else {
            mVcrVideo.setVisibility(View.GONE);
            mVcrNoTv.setVisibility(View.VISIBLE);
        }
    }

    public void initVideo(String videoUrl, String title) {
        // The player and the thumbnail both get the URL after CommonUtil.imgUrl.
        mVcrVideo.setUp(CommonUtil.imgUrl(videoUrl)
                , 0, title);
        // CENTER_CROP fills the thumbnail area by cropping the edges instead of leaving bars.
        mVcrVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(CommonUtil.imgUrl(videoUrl)).into(mVcrVideo.thumbImageView);
    }

    /**
     * Both credential cards open their stored image URL full size in a dialog.
     */
    @OnClick({R.id.resume_qualification_cv_ll, R.id.resume_other_certificates_cv_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resume_qualification_cv_ll:
                showBigImg(mQualification);
                break;
            case R.id.resume_other_certificates_cv_ll:
                showBigImg(mOtherCertificates);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress reports that it handled the key, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees every player when the screen leaves the foreground, so the video does
        // not keep playing behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 大图
     */
    private void showBigImg(String imgUrl) {
        // Null or empty URLs are ignored, which covers cards that have no image.
        if (!CommonUtil.isNoEmpty(imgUrl)) {
            return;
        }
        // Inflates big_img_dialog, loads the image into its view with id image, and shows that
        // view inside a plain AlertDialog.
        View view = View.inflate(getContext(), R.layout.big_img_dialog, null);
        GlideUtil.loadImageView(this, imgUrl, (ImageView) view.findViewById(R.id.image));
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setView(view);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    protected void initEvent() {

    }
}

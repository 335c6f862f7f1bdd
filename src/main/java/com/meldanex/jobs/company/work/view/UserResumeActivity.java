/*
 * Shows a read-only preview of one candidate's resume, fetched by the id passed in the "resumeId"
 * intent extra. initData installs a load listener on the LoadLayout that asks the presenter for
 * that resume, and puts the layout into its loading state. resumeInfo then fills the views and
 * marks the layout successful, while resumeInfoError marks it failed. The certificate image URLs
 * from the response are kept in fields, so a tap on either certificate card opens that image
 * enlarged in a dialog. An optional self-introduction video plays in a JZ video player, which is
 * released whenever the activity pauses and gets first claim on the back key.
 */
package com.meldanex.jobs.company.work.view;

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
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.work.presenter.UserResumeDetailPresenter;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.List;

/*用户简历投递界面*/

public class UserResumeActivity extends ToolbarBaseMvpActivity<UserResumeDetailPresenter> {

    @BindView(R.id.resume_icon_sdv)
    ImageView mResumeIconSdv;
    @BindView(R.id.resume_real_name_type_btn)
    TextView mResumeRealNameTypeBtn;
    @BindView(R.id.resume_user_name_tv)
    TextView mResumeUserNameTv;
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
    @BindView(R.id.resume_mopa__tv)
    TextView mResumeMopaTv;
    @BindView(R.id.resume_qualification_sdv)
    ImageView mResumeQualificationSdv;
    @BindView(R.id.resume_qualification_cv_ll)
    LinearLayout mResumeQualificationCvLl;
    @BindView(R.id.resume_other_certificates_sdv)
    ImageView mResumeOtherCertificatesSdv;
    @BindView(R.id.resume_other_certificates_name_tv)
    TextView mResumeOtherCertificatesNameTv;
    @BindView(R.id.resume_other_certificates_cv_ll)
    LinearLayout mResumeOtherCertificatesCvLl;
    @BindView(R.id.resume_voucher_cv_ll)
    LinearLayout mResumeVoucherCvLl;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.vcr_videoplayer)
    JZVideoPlayerStandard mVcrVideo;
    @BindView(R.id.vcr_no_tv)
    TextView mVcrNoTv;

    /**
     * Read from the intent in initData; null if the extra was absent, and passed unchanged to the
     * presenter.
     */
    private String mResumeId;
    private ResumeDetailEntity mResumeDetailEntity;
    /**
     * Certificate URLs from a response that had at least one certificate image, null before that;
     * onViewClicked reads them when a card is tapped.
     */
    private String mQualification;
    private String mOtherCertificates;


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perview_resume);
        setTitle(getString(R.string.Resume_the_preview));
    }

    @Override
    protected void initData() {
        mResumeId = getIntent().getStringExtra("resumeId");

        // The listener calls the presenter each time the load layout fires onLoad, reusing the
        // same mResumeId every time.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().resumeInfo(mResumeId);
            }
        }).setLayoutState(LoadLayout.LOADING);

    }

    // 根据服务器返回的 ResumeDetailEntity 设置简历预览
    public void resumeInfo(ResumeDetailEntity resumeDetailEntity) {
        mResumeDetailEntity = resumeDetailEntity;
        // The success state is set before the null check, so a response without data shows an
        // empty preview rather than the loading or error view.
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        ResumeDetailEntity.DataBean resumeData = resumeDetailEntity.getData();
        if (resumeData == null) {
            return;
        }
        GlideUtil.loadImageView(this, resumeData.getAvatar(), mResumeIconSdv);

        mResumeUserNameTv.setText(resumeData.getName());
        mResumeDescTv.setText(resumeData.getDescribed());

        // CommonUtil.indexToString picks a label by the education value's position in this array,
        // so the order doctor, master, undergraduate, junior college, other decides which label
        // each value shows.
        String[] eduStrRIds = {
                getString(R.string.doctor),
                getString(R.string.master),
                getString(R.string.undergraduate_course),
                getString(R.string.junior_college),
                getString(R.string.other)
        };
        mResumeEducationTv.setText(getString(R.string.the_highest_education_background_colon) +
                CommonUtil.indexToString(resumeData.getEducation(), eduStrRIds));
        // A blank optional field leaves only the caption. For example, a missing birthday shows
        // just the birth-year-and-month caption; work years, nationality and language behave the
        // same way.
        mResumeWorkTimeTv.setText(getString(R.string.working_years) +
                (CommonUtil.isNoEmpty(resumeData.getWorkYear()) ? resumeData.getWorkYear() : ""));
        mResumeBirthdayTv.setText(getString(R.string.birth_years_month) +
                (CommonUtil.isNoEmpty(resumeData.getBirthday()) ? resumeData.getBirthday() : ""));
        mResumeNationTv.setText(getString(R.string.nationality_colon) +
                (CommonUtil.isNoEmpty(resumeData.getNationality()) ? resumeData.getNationality() : ""));

        // Same lookup as for education: the gender value selects from man, then woman.
        String[] genderStrRIds = {
                getString(R.string.man),
                getString(R.string.woman),
        };
        mResumeSexTv.setText(getString(R.string.sex_colon) +
                CommonUtil.indexToString(resumeData.getGender(), genderStrRIds));
        mResumeLanguageTv.setText(getString(R.string.language_colon) +
                (CommonUtil.isNoEmpty(resumeData.getLanguage()) ? resumeData.getLanguage() : ""));

        List<ResumeDetailEntity.DataBean.WorkHistoryListBean> workHistoryList =
                resumeDetailEntity.getData().getWorkHistoryList();

        // An empty or null list clears the text, so no stale content stays in the view.
        if (CollectionUtil.isEmpty(workHistoryList)) {
            mResumeWorkExperienceTv.setText("");
        } else {
            // Each job takes three lines: period, then company-position, then work content, with a
            // blank line between jobs and none before the first. For example, two jobs give
            // "2015-2018", "company-position", "content", an empty line, and then the second job's
            // three lines.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < workHistoryList.size(); i++) {
                ResumeDetailEntity.DataBean.WorkHistoryListBean workHistoryBean = workHistoryList.get(i);
                if (i == 0) {
                    buffer.append(workHistoryBean.getStart_time() + "-");
                    buffer.append(workHistoryBean.getEnd_time());
                    buffer.append("\n");
                    buffer.append(workHistoryBean.getCompany_name() + "-" + workHistoryBean.getPosition());
                    buffer.append("\n");
                    buffer.append(workHistoryBean.getWork_content());

                } else {
                    buffer.append("\n");
                    buffer.append("\n");
                    buffer.append(workHistoryBean.getStart_time() + "-");
                    buffer.append(workHistoryBean.getEnd_time());
                    buffer.append("\n");
                    buffer.append(workHistoryBean.getCompany_name() + "-" + workHistoryBean.getPosition());
                    buffer.append("\n");
                    buffer.append(workHistoryBean.getWork_content());
                }
            }
            mResumeWorkExperienceTv.setText(buffer.toString());
        }


        List<ResumeDetailEntity.DataBean.EducationHistoryListBean> educationHistoryList =
                mResumeDetailEntity.getData().getEducationHistoryList();

        if (CollectionUtil.isEmpty(educationHistoryList)) {
            mResumeEduExperienceTv.setText("");
        } else {
            // Same layout as work history, but each school takes two lines, such as "2010-2014
            // school name" and then "major degree", with a blank line between entries.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < educationHistoryList.size(); i++) {
                ResumeDetailEntity.DataBean.EducationHistoryListBean educationHistoryBean = educationHistoryList.get(i);
                if (i == 0){
                    buffer.append(educationHistoryBean.getStart_time()+"-");
                    buffer.append(educationHistoryBean.getEnd_time()+" ");
                    buffer.append(educationHistoryBean.getSchool_name());
                    buffer.append("\n");
                    buffer.append(educationHistoryBean.getMajor_name()+" ");
                    buffer.append(educationHistoryBean.getDegree());
                }else {
                    buffer.append("\n");
                    buffer.append("\n");
                    buffer.append(educationHistoryBean.getStart_time()+"-");
                    buffer.append(educationHistoryBean.getEnd_time()+" ");
                    buffer.append(educationHistoryBean.getSchool_name());
                    buffer.append("\n");
                    buffer.append(educationHistoryBean.getMajor_name()+" ");
                    buffer.append(educationHistoryBean.getDegree());
                }
            }
            mResumeEduExperienceTv.setText(buffer.toString());
        }


        ResumeDetailEntity.DataBean.HopeWorkBean hopeWorkBean = resumeData.getHopeWork();
        // Without a hope-work block, the three expectation views keep whatever text the layout
        // gives them.
        if (hopeWorkBean != null) {
            mResumeThinkJobTv.setText(hopeWorkBean.getHope_position());
            String[] hopeTypeStrRIds = {
                    getString(R.string.full_time),
                    getString(R.string.part_time_job),
                    getString(R.string.internship),
                    getString(R.string.inchina_approve),
            };
            // The hope type selects full time, part time, internship or the fourth label by its
            // position; that label, the dwell and the salary are then joined with " | ".
            mResumeThinkJobInfoTv.setText(CommonUtil.jointString(" | ",
                    CommonUtil.indexToString(hopeWorkBean.getHope_type(), hopeTypeStrRIds),
                    hopeWorkBean.getDwell(),
                    hopeWorkBean.getHope_salary()
            ));
            mResumeThinkTradeTv.setText(getString(R.string.desired_industry)+"："+
                    (CommonUtil.isNoEmpty(hopeWorkBean.getHope_industry_name()) ? hopeWorkBean.getHope_industry_name() : ""));
        }

        //证书照片
        ResumeDetailEntity.DataBean.CredentialsBean credentials = resumeData.getCredentials();
        if (credentials != null) {
            // The certificate heading stays visible only when credentials exist and at least one
            // image URL is non-empty; both branches below hide it otherwise.
            mResumeMopaTv.setVisibility(View.VISIBLE);
            String imageUrl = credentials.getImage_url();
            String otherImageUrl = credentials.getOther_image_url();

            if (CommonUtil.isNoEmpty(imageUrl) || CommonUtil.isNoEmpty(otherImageUrl)) {
                // The stored URLs are replaced only inside this branch. Each card is shown only
                // when its own URL is set, so a resume with just another certificate shows that
                // card alone.
                mQualification = imageUrl;
                if (CommonUtil.isNoEmpty(mQualification)) {
                    mResumeQualificationCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mQualification, mResumeQualificationSdv);
                } else {
                    mResumeQualificationCvLl.setVisibility(View.GONE);
                }

                mOtherCertificates = otherImageUrl;
                if (CommonUtil.isNoEmpty(mOtherCertificates)) {
                    mResumeOtherCertificatesCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mOtherCertificates, mResumeOtherCertificatesSdv);
                } else {
                    mResumeOtherCertificatesCvLl.setVisibility(View.GONE);
                }
                // A missing remark becomes an empty string, so the caption is cleared rather than
                // left unchanged.
                String remark = "";
                if (CommonUtil.isNoEmpty(credentials.getRemark())) {
                    remark = credentials.getRemark();
                }
                mResumeOtherCertificatesNameTv.setText(remark);
            } else {
                mResumeMopaTv.setVisibility(View.GONE);
            }
        } else {
            mResumeMopaTv.setVisibility(View.GONE);
        }

        //自我介绍视频
        String videoPath = resumeData.getVideo();
        // The player and the no-video message are mutually exclusive; exactly one of them is
        // visible after this block.
        if (CommonUtil.isNoEmpty(videoPath)) {
            mVcrVideo.setVisibility(View.VISIBLE);
            mVcrNoTv.setVisibility(View.GONE);
            initVideo(videoPath, "VCR");
        } else {
            mVcrVideo.setVisibility(View.GONE);
            mVcrNoTv.setVisibility(View.VISIBLE);
        }
    }

    public void initVideo(String videoPath, String title) {
        // The same resolved URL serves as the video source and, loaded through Glide, as the
        // player's thumbnail; title is shown as the player's caption.
        mVcrVideo.setUp(
                CommonUtil.imgUrl(videoPath), 0, title);
        Glide.with(this).load(CommonUtil.imgUrl(videoPath)).into(mVcrVideo.thumbImageView);
    }

    @OnClick({R.id.resume_other_certificates_cv_ll, R.id.resume_qualification_cv_ll})
    public void onViewClicked(View view) {
        // Only the two certificate cards route here, and each opens the URL that resumeInfo saved
        // for it.
        switch (view.getId()) {
            case R.id.resume_other_certificates_cv_ll:
                showBigImg(mOtherCertificates);
                break;
            case R.id.resume_qualification_cv_ll:
                showBigImg(mQualification);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handles the key itself, such as when leaving
        // fullscreen; the activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player stops playback once the screen goes to the background.
        JZVideoPlayer.releaseAllVideos();
    }

    private void showBigImg(String imagePath) {
        // Does nothing for a null or empty path, so tapping a card before its URL is known opens
        // no dialog.
        if (!CommonUtil.isNoEmpty(imagePath)) {
            return;
        }
        // The inflated view has no parent until the AlertDialog attaches it as the dialog's
        // content.
        View view = View.inflate(getContext(), R.layout.big_img_dialog, null);
        ImageView imageView = view.findViewById(R.id.image);
        GlideUtil.loadImageView(this, imagePath, imageView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.create().show();
    }

    public void resumeInfoError(String errorMessage) {
        // Switches the load layout to its error view.
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }
}

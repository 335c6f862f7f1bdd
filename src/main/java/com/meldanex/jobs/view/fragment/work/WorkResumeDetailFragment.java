/*
 * Shows a single resume and gives entry points for editing each of its sections. The resume id
 * comes in through the arguments bundle. The load listener passes that id to the presenter, and
 * resumeInfo or resumeInfoError then renders the result or the failure state. The loaded entity is
 * kept in a field and mirrored in ACache under "edit_resume". Every edit tap re-caches it and
 * reads it back before opening an editor. When the cache is empty, the tap shows a failure toast
 * instead.
 */
package com.meldanex.jobs.view.fragment.work;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.presenter.work.WorkResumeDetailPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.EditCertificateActivity;
import com.meldanex.jobs.view.activity.my.EditEducatExpereActivity;
import com.meldanex.jobs.view.activity.my.EditResumeInfoActivity;
import com.meldanex.jobs.view.activity.my.EditWorkExpereActivity;
import com.meldanex.jobs.view.activity.my.EditeExpectWorkActivity;
import com.meldanex.jobs.view.adapter.my.AcceptAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WorkResumeDetailFragment extends BaseMvpFragment<WorkResumeDetailPresenter> {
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
    @BindView(R.id.resume_qualification_sdv)
    ImageView mResumeQualificationSdv;
    @BindView(R.id.cvResume)
    NestedScrollView cvResume;
    @BindView(R.id.resume_other_certificates_sdv)
    ImageView mResumeOtherCertificatesSdv;
    @BindView(R.id.resume_other_certificates_name_tv)
    TextView mResumeOtherCertificatesNameTv;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.vcr_videoplayer)
    JZVideoPlayerStandard mVcrVideo;
    @BindView(R.id.resume_mopa__tv)
    TextView mResumeMopaTv;
    @BindView(R.id.vcr_no_tv)
    TextView mVcrNoTv;
    @BindView(R.id.resume_voucher_cv_ll)
    LinearLayout mResumeVoucherCvLl;
    @BindView(R.id.resume_qualification_cv_ll)
    LinearLayout mResumeQualificationCvLl;
    @BindView(R.id.resume_other_certificates_cv_ll)
    LinearLayout mResumeOtherCertificatesCvLl;
    @BindView(R.id.ivEditInfo)
    ImageView ivEditInfo;
    @BindView(R.id.ivEditWork)
    ImageView ivEditWork;
    @BindView(R.id.ivEditEdu)
    ImageView ivEditEdu;
    @BindView(R.id.ivEditCertificate)
    ImageView ivEditCertificate;
    @BindView(R.id.ivEditThink)
    ImageView ivEditThink;
    @BindView(R.id.ivEditVcr)
    ImageView ivEditVcr;


    /**
     * The last response passed to resumeInfo. putData writes it back into the cache, so edits
     * still work after the cache entry has been removed.
     */
    private ResumeDetailEntity mResumeDetailEntity;
    private String mResumeId;
    /**
     * Certificate image URLs kept for the tap-to-enlarge dialog. When a response has credentials
     * but both URLs are empty, they are not reassigned and keep their earlier values.
     */
    private String mQualification, mOtherCertificates;


    @BindView(R.id.cvNoResume)
    RelativeLayout cvNoResume;
    @BindView(R.id.tvCreate)
    TextView tvCreate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list for the horizontal icon row. It is cleared and refilled on each load that has
     * icons.
     */
    private List<SeeAcceptEntity.DataBean> seeAcceptList = new ArrayList<>();
    private AcceptAdapter seeAcceptAdapter;


    /**
     * Stores the id under "resumeId", the key that obtainData reads back.
     */
    public static WorkResumeDetailFragment newInstance(String resumeId) {

        Bundle args = new Bundle();
        args.putString("resumeId", resumeId);
        WorkResumeDetailFragment fragment = new WorkResumeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    protected void initView() {
        // Drops any cached resume left over from earlier. Until this instance has loaded data,
        // putData has nothing to restore, so edit taps fall through to the failure toast.
        ACache.get().remove("edit_resume");
        ivEditInfo.setVisibility(View.VISIBLE);
        ivEditWork.setVisibility(View.VISIBLE);
        ivEditEdu.setVisibility(View.VISIBLE);
        ivEditCertificate.setVisibility(View.VISIBLE);
        ivEditThink.setVisibility(View.VISIBLE);
        ivEditVcr.setVisibility(View.VISIBLE);

        seeAcceptAdapter = new AcceptAdapter(getActivity(), seeAcceptList);
        // The layout manager is horizontal, so the icons scroll sideways in one row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seeAcceptAdapter);


    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the load layout back into LOADING each time the fragment resumes, for example on
        // return from an edit activity.
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    /**
     * obtainData assigns mResumeId from the arguments. A value set here before that point is
     * replaced.
     */
    public void setResumeId(String mResumeId) {
        this.mResumeId = mResumeId;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_resume_detail;
    }

    @Override
    protected void obtainData() {
        // Requires the bundle created by newInstance. Without it, getArguments() returns null and
        // this line throws.
        mResumeId = getArguments().getString("resumeId");
        // The listener fetches the resume for the current mResumeId. The returned layout is then
        // set to LOADING.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().resumeInfo(mResumeId);
            }
        }).setLayoutState(LoadLayout.LOADING);
    }


    public String getResumeId() {
        return mResumeId;
    }

    private String mName;

    /**
     * Returns "" until a loaded resume has supplied a non-empty name.
     */
    public String getUserName() {
        return CommonUtil.isNoEmpty(mName) ? mName : "";
    }

    /**
     * Restores the cache entry from the in-memory entity. If nothing has loaded yet, the cache is
     * left untouched.
     */
    public void putData() {
        if (mResumeDetailEntity != null) {
            ACache.get().put("edit_resume", mResumeDetailEntity);
        }
    }

    /**
     * Caches the whole response before anything else, even when its data is null. Only
     * resumeDetailEntity itself must be non-null.
     */
    public void resumeInfo(ResumeDetailEntity resumeDetailEntity) {
        ACache.get().put("edit_resume", resumeDetailEntity);
        mResumeDetailEntity = resumeDetailEntity;
        ResumeDetailEntity.DataBean data = resumeDetailEntity.getData();

        try {
            if (data != null) {
                // An id of -1 marks a missing resume. In that case the empty-state container is
                // shown and the detail scroll view is hidden. The fields below are still filled
                // from that data.
                if (data.getId() == -1) {
                    cvNoResume.setVisibility(View.VISIBLE);
                    cvResume.setVisibility(View.GONE);

                } else {
                    cvNoResume.setVisibility(View.GONE);
                    cvResume.setVisibility(View.VISIBLE);
                }

            } else {
                cvNoResume.setVisibility(View.VISIBLE);
                cvResume.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Loading ends in SUCCESS even when data is null. Only the field rendering is skipped in
        // that case.
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        if (data == null) return;
        GlideUtil.loadImageView(this, data.getAvatar(), mResumeIconSdv);

        mName = data.getName();
        mResumeUserNameTv.setText(mName);
        mResumeDescTv.setText(data.getDescribed());
        // indexToString picks a label by the education value's position in this array. Reordering
        // the labels changes which degree is shown.
        String[] mArrayEducation = new String[]{getString(R.string.doctor), getString(R.string.master), getString(R.string.undergraduate_course), getString(R.string.junior_college), getString(R.string.other)};
        mResumeEducationTv.setText(getString(R.string.the_highest_education_background_colon) + CommonUtil.indexToString(data.getEducation(), mArrayEducation));
        mResumeWorkTimeTv.setText(getString(R.string.working_years) + (CommonUtil.isNoEmpty(data.getWorkYear()) ? data.getWorkYear() : ""));
        mResumeBirthdayTv.setText(getString(R.string.birth_years_month) + (CommonUtil.isNoEmpty(data.getBirthday()) ? data.getBirthday() : ""));
        mResumeNationTv.setText(getString(R.string.nationality_colon) + (CommonUtil.isNoEmpty(data.getNationality()) ? data.getNationality() : ""));
        String[] mArraySex = new String[]{getString(R.string.man), getString(R.string.woman)};
        mResumeSexTv.setText(getString(R.string.sex_colon) + CommonUtil.indexToString(data.getGender(), mArraySex));
        mResumeLanguageTv.setText(getString(R.string.language_colon) + (CommonUtil.isNoEmpty(data.getLanguage()) ? data.getLanguage() : ""));
        // Reads the same data object as data, through the stored entity. Each entry has three
        // lines: start-end, company-position, and content. Entries are separated by a blank line.
        // For example, two entries give "S1-E1\nC1-P1\nW1\n\nS2-E2\nC2-P2\nW2". A null getter
        // value appears as the text "null".
        List<ResumeDetailEntity.DataBean.WorkHistoryListBean> workHistoryList = mResumeDetailEntity.getData().getWorkHistoryList();
        if (CollectionUtil.isEmpty(workHistoryList)) {
            mResumeWorkExperienceTv.setText("");
        } else {
            StringBuffer week = new StringBuffer();
            for (int i = 0; i < workHistoryList.size(); i++) {
                ResumeDetailEntity.DataBean.WorkHistoryListBean mHistoryListBean = workHistoryList.get(i);
                if (i == 0) {
                    week.append(mHistoryListBean.getStart_time() + "-");
                    week.append(mHistoryListBean.getEnd_time());
                    week.append("\n");
                    week.append(mHistoryListBean.getCompany_name() + "-" + mHistoryListBean.getPosition());
                    week.append("\n");
                    week.append(mHistoryListBean.getWork_content());

                } else {
                    week.append("\n");
                    week.append("\n");
                    week.append(mHistoryListBean.getStart_time() + "-");
                    week.append(mHistoryListBean.getEnd_time());
                    week.append("\n");
                    week.append(mHistoryListBean.getCompany_name() + "-" + mHistoryListBean.getPosition());
                    week.append("\n");
                    week.append(mHistoryListBean.getWork_content());
                }
            }
            mResumeWorkExperienceTv.setText(week.toString());
        }
        // Each education entry has two lines: "start-end school" and "major degree". Entries are
        // separated by a blank line, as in work history.
        List<ResumeDetailEntity.DataBean.EducationHistoryListBean> educationHistoryList = mResumeDetailEntity.getData().getEducationHistoryList();
        if (CollectionUtil.isEmpty(educationHistoryList)) {
            mResumeEduExperienceTv.setText("");
        } else {
            StringBuffer week = new StringBuffer();
            for (int i = 0; i < educationHistoryList.size(); i++) {
                ResumeDetailEntity.DataBean.EducationHistoryListBean mHistoryListBean = educationHistoryList.get(i);
                if (i == 0) {
                    week.append(mHistoryListBean.getStart_time() + "-");
                    week.append(mHistoryListBean.getEnd_time() + " ");
                    week.append(mHistoryListBean.getSchool_name());
                    week.append("\n");
                    week.append(mHistoryListBean.getMajor_name() + " ");
                    week.append(mHistoryListBean.getDegree());
                } else {
                    week.append("\n");
                    week.append("\n");
                    week.append(mHistoryListBean.getStart_time() + "-");
                    week.append(mHistoryListBean.getEnd_time() + " ");
                    week.append(mHistoryListBean.getSchool_name());
                    week.append("\n");
                    week.append(mHistoryListBean.getMajor_name() + " ");
                    week.append(mHistoryListBean.getDegree());
                }
            }
            mResumeEduExperienceTv.setText(week.toString());
        }
        // When there is no hope-work object, these three views keep whatever text they showed
        // before.
        ResumeDetailEntity.DataBean.HopeWorkBean bean = data.getHopeWork();
        if (null != bean) {
            mResumeThinkJobTv.setText(bean.getHope_position());
            String[] mStrings = new String[]{getString(R.string.full_time), getString(R.string.part_time_job), getString(R.string.internship), getString(R.string.inchina_approve)};
            // Joins the job-type label, dwell and salary with " | " as the separator.
            mResumeThinkJobInfoTv.setText(CommonUtil.jointString(" | ", CommonUtil.indexToString(bean.getHope_type(), mStrings), bean.getDwell(), bean.getHope_salary()));
            mResumeThinkTradeTv.setText(getString(R.string.desired_industry) + "：" + (CommonUtil.isNoEmpty(bean.getHope_industry_name()) ? bean.getHope_industry_name() : ""));
        }


        // The certificate section starts out visible. It is hidden when both image URLs are empty.
        // Otherwise each image block is shown only when its own URL is non-empty, and its image is
        // loaded.
        ResumeDetailEntity.DataBean.CredentialsBean credentials = data.getCredentials();
        if (credentials != null) {
            mResumeMopaTv.setVisibility(View.VISIBLE);
            String qualification = credentials.getImage_url();
            String mOtherCertificates1 = credentials.getOther_image_url();
            if (!CommonUtil.isNoEmpty(qualification) && !CommonUtil.isNoEmpty(mOtherCertificates1)) {
                mResumeMopaTv.setVisibility(View.GONE);
            } else {
                this.mQualification = qualification;
                if (CommonUtil.isNoEmpty(mQualification)) {
                    mResumeQualificationCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mQualification, mResumeQualificationSdv);
                } else {
                    mResumeQualificationCvLl.setVisibility(View.GONE);
                }
                this.mOtherCertificates = mOtherCertificates1;
                if (CommonUtil.isNoEmpty(mOtherCertificates)) {
                    mResumeOtherCertificatesCvLl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImageView(this, mOtherCertificates, mResumeOtherCertificatesSdv);
                } else {
                    mResumeOtherCertificatesCvLl.setVisibility(View.GONE);
                }
                // A null or empty remark is shown as empty text.
                String mRemark = CommonUtil.isNoEmpty(credentials.getRemark()) ? credentials.getRemark() : "";
                mResumeOtherCertificatesNameTv.setText(mRemark);

            }


        } else {
            mResumeMopaTv.setVisibility(View.GONE);
        }

        String vcr = data.getVideo();
        // Either the player or the "no video" text is visible, never both.
        if (CommonUtil.isNoEmpty(vcr)) {
            mVcrVideo.setVisibility(View.VISIBLE);
            mVcrNoTv.setVisibility(View.GONE);
            initVideo(vcr, "VCR");
        } else {
            mVcrVideo.setVisibility(View.GONE);
            mVcrNoTv.setVisibility(View.VISIBLE);
        }


        // Each icon in the in-China list becomes one adapter row. When the list is empty, the row
        // is hidden but seeAcceptList keeps its earlier items.
        List<ResumeDetailEntity.DataBean.InChinaListBean> inChinaList = mResumeDetailEntity.getData().getInChinaList();
        if (CollectionUtil.isEmpty(inChinaList)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            seeAcceptList.clear();
            for (ResumeDetailEntity.DataBean.InChinaListBean serverUrlListBean : inChinaList) {
                seeAcceptList.add(new SeeAcceptEntity.DataBean(serverUrlListBean.icon));
            }
            seeAcceptAdapter.replaceData(seeAcceptList);
            recyclerView.setVisibility(View.VISIBLE);

        }


    }



    /**
     * The player gets the URL built by CommonUtil.imgUrl. The thumbnail is loaded from the raw
     * videoUrl and cropped to fill its view.
     */
    public void initVideo(String videoUrl, String mVcr) {
        // 0: normal (non-fullscreen) window mode
        mVcrVideo.setUp(CommonUtil.imgUrl(videoUrl),
                0, mVcr);
        mVcrVideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadImageView(this, videoUrl, mVcrVideo.thumbImageView);
    }

    /**
     * Removes the cache entry and shows the error state. If an earlier load succeeded, the next
     * edit tap restores that older entity through putData and still opens the editor.
     */
    public void resumeInfoError(String errMsg) {
        ACache.get().remove("edit_resume");
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }


    /**
     * Listeners are attached by the numeric ids in this list. The switch compares against R.id
     * constants, so a case runs only for a listed number equal to its R.id value.
     */
    @OnClick({2131297623, 2131297371, 2131296779, 2131296780, 2131296777, 2131296782, 2131296778, 2131296781,
            2131297370, 2131297372, 2131297362, 2131297365})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEditInfo:
                // Each edit branch re-caches the entity and then reads it back. A null read means
                // no resume is available, which shows a toast instead of opening the editor.
                putData();
                if ((ResumeDetailEntity) ACache.get().getAsObject("edit_resume") == null) {
                    ToastUtil.show(getString(R.string.Failed_get_resume));
                } else {
                    startActivity(new Intent(getActivity(), EditResumeInfoActivity.class).putExtra("nextType", 1));
                }
                break;
            case R.id.ivEditWork:
                putData();
                if ((ResumeDetailEntity) ACache.get().getAsObject("edit_resume") == null) {
                    ToastUtil.show(getString(R.string.Failed_get_resume));
                } else {
                    startActivity(new Intent(getActivity(), EditWorkExpereActivity.class).putExtra("nextType", 1));

                }
                break;
            case R.id.ivEditEdu:
                putData();
                if ((ResumeDetailEntity) ACache.get().getAsObject("edit_resume") == null) {
                    ToastUtil.show(getString(R.string.Failed_get_resume));
                } else {
                    startActivity(new Intent(getActivity(), EditEducatExpereActivity.class).putExtra("nextType", 1));

                }
                break;
            case R.id.ivEditCertificate:
                putData();
                if ((ResumeDetailEntity) ACache.get().getAsObject("edit_resume") == null) {
                    ToastUtil.show(getString(R.string.Failed_get_resume));
                } else {
                    startActivity(new Intent(getActivity(), EditCertificateActivity.class).putExtra("nextType", 1));

                }
                break;
            case R.id.ivEditThink:
                putData();
                if ((ResumeDetailEntity) ACache.get().getAsObject("edit_resume") == null) {
                    ToastUtil.show(getString(R.string.Failed_get_resume));
                } else {
                    startActivity(new Intent(getActivity(), EditeExpectWorkActivity.class).putExtra("nextType", 1));

                }
                break;
            case R.id.ivEditVcr:
                putData();
                if ((ResumeDetailEntity) ACache.get().getAsObject("edit_resume") == null) {
                    ToastUtil.show(getString(R.string.Failed_get_resume));
                } else {
                    // The video edit reuses the certificate editor, passing type 2 and nextType 2
                    // instead of nextType 1.
                    startActivity(new Intent(getActivity(), EditCertificateActivity.class).putExtra("type", 2).putExtra("nextType", 2));

                }
                break;
            // Enlarges whichever certificate URL was stored by the last load that set it.
            case R.id.resume_other_certificates_cv_ll:
                showBigImg(mOtherCertificates);
                break;
            case R.id.resume_qualification_cv_ll:
                showBigImg(mQualification);
                break;
            case R.id.tvCreate:
                putData();
                if ((ResumeDetailEntity) ACache.get().getAsObject("edit_resume") == null) {
                    ToastUtil.show(getString(R.string.Failed_get_resume));
                } else {
                    // Opens the info editor with no extras, unlike the edit branches, which pass
                    // nextType.
                    startActivity(new Intent(getActivity(), EditResumeInfoActivity.class));
                }
                break;

        }
    }

    private void showBigImg(String url) {
        // A null or empty URL returns at once, so no dialog opens.
        if (!CommonUtil.isNoEmpty(url)) return;
        // Inflates the dialog layout, loads the image into it, and shows it in a plain
        // AlertDialog.
        View view = View.inflate(getContext(), R.layout.big_img_dialog, null);
        ImageView mImageView = view.findViewById(R.id.image);
        GlideUtil.loadImageView(this, url, mImageView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class. No fragment state is released here.
        super.onDestroy();
    }

    /**
     * Returns true only when every field declared directly on obj's own class is null. Inherited
     * fields are not checked. A class with no declared fields gives true. A primitive field reads
     * as a boxed, non-null value and so makes the result false. The loop stops at the first
     * non-null field. A null obj throws.
     */
    @SuppressWarnings("unchecked")
    public boolean isAllFieldNull(Object obj) throws Exception {
        Class<?> type = obj.getClass();// 得到类对象
        Field[] fields = type.getDeclaredFields();// 得到属性集合
        boolean allNull = true;
        for (Field f : fields) {// 遍历属性
            f.setAccessible(true); // 设置属性是可以访问的(私有的也可以)
            Object val = f.get(obj);// 得到此属性的值
            if (val != null) {
                allNull = false;
                break;
            }
        }
        return allNull;
    }
}

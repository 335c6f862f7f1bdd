/*
 * Edits the basic part of a resume: initData fills the form from a ResumeDetailEntity cached in
 * ACache under "edit_resume", and bottom-menu, presenter and CityActivity pickers fill the
 * read-only fields. The next button checks every field and the avatar, then hands the values to
 * the presenter's editResumeInfo. Avatar upload runs from the menu to startIconPicture, then
 * onActivityResult, then the presenter's pushImage, then this class's pushImage(String), which
 * sets mIconUrl. returnTime, returnSex, pushImage, pushImageError and
 * editResumeInfo(NetCommonEntity) are result entry points, and none of them is called inside this
 * class. The "nextType" extra decides whether success caches the draft and moves on, or finishes
 * the screen.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.presenter.my.MyEditResumeInfoPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.work.PreviewResumeActivity;
import com.meldanex.jobs.view.widget.BottomMenuDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

public class EditResumeInfoActivity extends ToolbarBaseMvpActivity<MyEditResumeInfoPresenter> {
    @BindView(R.id.resume_edit_icon_sdv)
    ImageView mResumeEditIconSdv;
    @BindView(R.id.resume_edit_name_et)
    EditText mResumeEditNameEt;
    @BindView(R.id.resume_edit_country_et)
    EditText mResumeEditCountryEt;
    @BindView(R.id.resume_edit_sex_et)
    TextView mResumeEditSexEt;
    @BindView(R.id.resume_edit_language_et)
    EditText mResumeEditLanguageEt;
    @BindView(R.id.resume_edit_fate_et)
    TextView mResumeEditFateEt;
    @BindView(R.id.resume_edit_education_et)
    TextView mResumeEditEducationEt;
    @BindView(R.id.resume_edit_job_num_et)
    EditText mResumeEditJobNumEt;
    @BindView(R.id.resume_edit_accept_type_et)
    TextView mResumeEditAcceptTypeEt;
    @BindView(R.id.resume_location_tv)
    TextView mResumeLocationTv;
    @BindView(R.id.resume_location_rv)
    RelativeLayout mResumeLocationRv;
    @BindView(R.id.resume_edit_desc_et)
    EditText mResumeEditDescEt;
    @BindView(R.id.resume_edit_next)
    Button mResumeEditNext;
    /**
     * Holds the most recent bottom menu so its item listeners can dismiss it; each
     * showEducationDialog call replaces it.
     */
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Draft resume, read from the cache in initData, created on demand by previewResume when
     * absent, and written back under the same key when saved.
     */
    private ResumeDetailEntity mResumeDetailData;
    /**
     * Gender and education are stored via stringToIndex and shown via indexToString against mSex
     * and mEducations, so the order of these arrays is tied to stored values. mPics labels are
     * matched by string equality in showEducationDialog.
     */
    private String[] mAcceptTypes, mPics, mEducations, mSex;
    /**
     * Passed to the presenter's startIconPicture and matched again in onActivityResult to
     * recognise the avatar result.
     */
    private final int REQUEST_CODE_ICON = 111;
    //临时Icon路径
    private String mIconUrl;
    /**
     * Stays -1 when the intent has no "nextType" extra; -1 means the step-by-step flow with a next
     * button, and any other value means a plain save that finishes the screen.
     */
    private int nextType = -1;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_my_edit_resume);
    }

    @Override
    protected void initView() {
        nextType = getIntent().getIntExtra("nextType", -1);
        // The button label follows the same nextType rule that editResumeInfo(NetCommonEntity)
        // uses after a successful submit.
        mResumeEditNext.setText(getString(nextType == -1 ? R.string.next_step : R.string.save));
        mAcceptTypes = new String[]{getString(R.string.tourist_visa),
                getString(R.string.work_visa),
                getString(R.string.NON_ED),
                getString(R.string.Chinese_ID_Card)};

        mPics = new String[]{
                getString(R.string.photograph),
                getString(R.string.Select_from_album),
                getString(R.string.cancel)
        };

        mEducations = new String[]{
                getString(R.string.doctor),
                getString(R.string.master),
                getString(R.string.undergraduate_course),
                getString(R.string.junior_college),
                getString(R.string.other)
        };
        setTitle(getString(R.string.Edit_Resume));
        setRightTitle(getString(R.string.preview));
    }

    @Override
    protected void initData() {
        // The form is filled only when both the cached entity and its data exist; otherwise every
        // field starts blank.
        mResumeDetailData = (ResumeDetailEntity) ACache.get().getAsObject("edit_resume");
        mSex = new String[]{getString(R.string.man), getString(R.string.woman)};
        if (mResumeDetailData != null && mResumeDetailData.getData() != null) {
            ResumeDetailEntity.DataBean data = mResumeDetailData.getData();
            mResumeEditNameEt.setText(CommonUtil.isNoEmpty(data.getName()) ? data.getName() : "");
            mResumeEditCountryEt.setText(CommonUtil.isNoEmpty(data.getNationality()) ? data.getNationality() : "");
            mResumeEditSexEt.setText(CommonUtil.indexToString(data.getGender(), mSex));
            mResumeEditLanguageEt.setText(CommonUtil.isNoEmpty(data.getLanguage()) ? data.getLanguage() : "");
            mResumeEditEducationEt.setText(CommonUtil.indexToString(data.getEducation(), mEducations));
            mResumeEditFateEt.setText(CommonUtil.isNoEmpty(data.getBirthday()) ? data.getBirthday() : "");
            mResumeEditJobNumEt.setText(CommonUtil.isNoEmpty(data.getWorkYear()) ? data.getWorkYear() : "");
            mResumeEditAcceptTypeEt.setText(CommonUtil.isNoEmpty(data.getVisaType()) ? data.getVisaType() : "");
            mResumeEditDescEt.setText(CommonUtil.isNoEmpty(data.getDescribed()) ? data.getDescribed() : "");
            mResumeLocationTv.setText(CommonUtil.isNoEmpty(data.getCity()) ? data.getCity() : "");
            // Seeding mIconUrl from the saved avatar lets a resume that already has one pass the
            // avatar check without uploading again.
            mIconUrl = CommonUtil.isNoEmpty(data.getAvatar()) ? data.getAvatar() : "";
            GlideUtil.loadImageView(this, data.getAvatar(), mResumeEditIconSdv);
        }
    }

    @Override
    protected void initEvent() {
        // The right toolbar title set in initView opens a preview without validation and without
        // writing the cache.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewResume(false);
            }
        });
    }


    /**
     * A single handler serves all seven clickable views; the companion binding class routes their
     * clicks here.
     */
    @OnClick({R.id.resume_edit_icon_sdv, R.id.resume_location_rv, R.id.resume_edit_next, R.id.resume_edit_education_et, R.id.resume_edit_fate_et, R.id.resume_edit_sex_et, R.id.resume_edit_accept_type_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resume_edit_icon_sdv:
                // The same menu builder serves three pickers; type 1 is the avatar source choice.
                showEducationDialog(mPics, 1);
                break;
            case R.id.resume_location_rv:
                //所在地
                startActivityForResult(new Intent(this, CityActivity.class), 997);
                break;
            case R.id.resume_edit_next:
                String name = mResumeEditNameEt.getText().toString();//name
                String country = mResumeEditCountryEt.getText().toString();//国籍
                String sex = mResumeEditSexEt.getText().toString();//性别
                String language = mResumeEditLanguageEt.getText().toString();//语言
                String birthday = mResumeEditFateEt.getText().toString();//出生日期
                String education = mResumeEditEducationEt.getText().toString();//最高学历
                String job_num = mResumeEditJobNumEt.getText().toString();//工作年限
                String accept_type = mResumeEditAcceptTypeEt.getText().toString();//visa
                String desc = mResumeEditDescEt.getText().toString();//简介
                String workIn = mResumeLocationTv.getText().toString();//所在地
                // Checks run in form order, and the first failure shows a toast and returns, so
                // with both name and nationality blank only the name message appears; the avatar
                // is checked last.
                if (!CommonUtil.isNoEmpty(name)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_your_name));
                    return;
                }
                if (!CommonUtil.isNoEmpty(country)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_your_nationality));
                    return;
                }
                if (!CommonUtil.isNoEmpty(sex)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_your_sex));
                    return;
                }
                if (!CommonUtil.isNoEmpty(language)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_language));
                    return;
                }
                if (!CommonUtil.isNoEmpty(birthday)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_date_birth));
                    return;
                }
                if (!CommonUtil.isNoEmpty(education)) {
                    ToastUtil.show(getString(R.string.Please_select_the_highest_degree));
                    return;
                }
                if (!CommonUtil.isNoEmpty(job_num)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_years_of_working));
                    return;
                }
                if (!CommonUtil.isNoEmpty(accept_type)) {
                    ToastUtil.show(getString(R.string.Please_select_the_visa_type));
                    return;
                }
                if (!CommonUtil.isNoEmpty(desc)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_and_describe_yourself));
                    return;
                }
                if (!CommonUtil.isNoEmpty(workIn)) {
                    ToastUtil.show(getString(R.string.Please_choose_your_current_residence));
                    return;
                }
                if (!CommonUtil.isNoEmpty(mIconUrl)) {
                    ToastUtil.show(getString(R.string.Please_upload_your_avatar));
                    return;
                }
                // Education and gender go out as strings of the stringToIndex result, the inverse
                // of the indexToString used in initData, while the visa goes out as the displayed
                // label.
                getPresenter().editResumeInfo(mIconUrl
                        , name
                        , country
                        , "" + CommonUtil.stringToIndex(education, mEducations)
                        , "" + CommonUtil.stringToIndex(sex, mSex)
                        , language
                        , birthday
                        , job_num
                        , workIn
                        , accept_type
                        , desc);
                break;

            case R.id.resume_edit_education_et:
                showEducationDialog(mEducations, 2);
                break;
            case R.id.resume_edit_fate_et:
                showTime();
                break;
            case R.id.resume_edit_sex_et:
                showSex();
                break;
            case R.id.resume_edit_accept_type_et:
                showEducationDialog(mAcceptTypes, 3);
                break;

        }
    }

    /**
     * Copies the current form into the draft entity; isSave true stores it under "edit_resume",
     * and false opens PreviewResumeActivity with it serialized under "resumeBean" inside the
     * "bundle" extra.
     */
    public void previewResume(boolean isSave) {
        // Creating the entity and its data here lets a preview work even when the cache held
        // nothing.
        if (mResumeDetailData == null) {
            mResumeDetailData = new ResumeDetailEntity();
        }
        ResumeDetailEntity.DataBean data = mResumeDetailData.getData();
        if (data == null) {
            data = new ResumeDetailEntity.DataBean();
            mResumeDetailData.setData(data);
        }
        String name = mResumeEditNameEt.getText().toString();//name
        String country = mResumeEditCountryEt.getText().toString();//国籍
        String sex = mResumeEditSexEt.getText().toString();//性别
        String language = mResumeEditLanguageEt.getText().toString();//语言
        String birthday = mResumeEditFateEt.getText().toString();//出生日期
        String education = mResumeEditEducationEt.getText().toString();//最高学历
        String job_num = mResumeEditJobNumEt.getText().toString();//工作年限
        String accept_type = mResumeEditAcceptTypeEt.getText().toString();//visa
        String desc = mResumeEditDescEt.getText().toString();//简介
        String workIn = mResumeLocationTv.getText().toString();//所在地
        // The visa text is passed through CollectionUtil.isContainsIndex against mAcceptTypes, and
        // an empty result is stored as "".
        String acceptType = CollectionUtil.isContainsIndex(mAcceptTypes, accept_type);
        data.setName(name);
        data.setNationality(country);
        data.setGender(CommonUtil.stringToIndex(sex, mSex));
        data.setLanguage(language);
        data.setBirthday(birthday);
        data.setEducation(CommonUtil.stringToIndex(education, mEducations));
        data.setWorkYear(CommonUtil.isNoEmpty(job_num) ? job_num : "");
        data.setVisaType(CommonUtil.isNoEmpty(acceptType) ? acceptType : "");
        data.setDescribed(desc);
        data.setCity(workIn);
        data.setAvatar(mIconUrl);
        if (isSave) {
            ACache.get().put("edit_resume", mResumeDetailData);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("resumeBean", mResumeDetailData);
            startActivity(new Intent(EditResumeInfoActivity.this, PreviewResumeActivity.class)
                    .putExtra("bundle", bundle));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Under RESULT_OK only the avatar request is handled; the location picker reports with its
        // own result code below.
        if (resultCode == RESULT_OK) {
            String path = "";
            if (requestCode == REQUEST_CODE_ICON) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                // The compressed file is preferred, and the original path is used when the media
                // is not compressed or the compressed path is empty.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                }
                if (!CommonUtil.isNoEmpty(path)) {
                    path = media.getPath();
                }
                // The upload goes through the presenter, and the resulting address arrives later
                // in pushImage(String).
                getPresenter().pushImage(new File(path));
            }
        }
        // The chosen city name comes back in the "CityName" extra.
        if (requestCode == 997 && resultCode == ComConstant.LOCATION_RESULT) {
            String stringExtra = data.getStringExtra("CityName");
            updateLocation(stringExtra);
        }
    }

    /**
     * 所在地回调赋值
     */
    public void updateLocation(String location) {
        mResumeLocationTv.setText(location);
    }


    /**
     * Builds one menu entry per label; type 1 maps camera to startIconPicture(1, …) and album to
     * startIconPicture(2, …), type 2 sets education, and type 3 sets the visa type. Cancel matches
     * neither avatar label and only dismisses.
     */
    public void showEducationDialog(final String[] items, final int type) {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this);
        for (int i = 0; i < items.length; i++) {
            final String item = items[i];
            builder.addMenu(items[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        if (item.equals(getString(R.string.photograph))) {
                            //拍照
                            getPresenter().startIconPicture(1, REQUEST_CODE_ICON);
                        } else if (item.equals(getString(R.string.Select_from_album))) {
                            getPresenter().startIconPicture(2, REQUEST_CODE_ICON);
                        }
                    } else if (type == 2) {
                        mResumeEditEducationEt.setText(item);
                    } else if (type == 3) {

                        mResumeEditAcceptTypeEt.setText(item);
                    }
                    // Runs after every choice, cancel included, so the menu never stays open.
                    mBottomMenuDialog.dismiss();
                }
            });
        }
        mBottomMenuDialog = builder.create();
        mBottomMenuDialog.show();
    }

    /**
     * 时间回调
     */
    public void returnTime(Date date, String time) {
        // Only the formatted string is shown, and that text is what validation and submission
        // later read.
        mResumeEditFateEt.setText(time);
    }

    public void showTime() {
        // The picker result is delivered through returnTime.
        getPresenter().timePicker(false);
    }

    /**
     * 性别回调
     */
    public void returnSex(int position) {
        // Position 1 shows the man label; any other position shows woman.
        mResumeEditSexEt.setText(position == 1 ? getString(R.string.man) :
                getString(R.string.woman));
    }

    public void showSex() {
        // The current label is passed along so the picker can start from the present choice, and
        // the result returns through returnSex.
        getPresenter().sexPicker(mResumeEditSexEt.getText().toString());
    }


    /**
     * 编辑成功
     */
    public void editResumeInfo(NetCommonEntity data) {
        // In the step-by-step flow the draft is cached before moving on, and this screen stays
        // open, so the cache entry lasts until onDestroy removes it.
        if (nextType == -1) {
            previewResume(true);
            startActivity(new Intent(EditResumeInfoActivity.this, EditWorkExpereActivity.class));
        } else {
            finish();
        }
    }


    public void pushImage(String data) {
        // This becomes the avatar value that the next button checks and submits.
        mIconUrl = data;
        GlideUtil.loadImageView(this, mIconUrl, mResumeEditIconSdv);
    }

    public void pushImageError(String message) {
        ToastUtil.show(message);
    }

    public void cityByName(CityByNameBean data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the picker's cached files and the draft entry, so a later visit starts again
        // from whatever is cached then.
        PictureFileUtils.deleteCacheDirFile(this);
        ACache.get().remove("edit_resume");
    }
}

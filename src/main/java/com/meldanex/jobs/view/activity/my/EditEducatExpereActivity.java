/*
 * Lets the user review, add, edit and delete the education entries of a resume kept in ACache
 * under "edit_resume". One screen switches between a list mode and a form mode, and mCurrType
 * records which one is showing. initData reads the cached resume and registers a load listener
 * that requests the history from the presenter. educationHistoryList copies that result into
 * mEduExperienceList, writes it back to the cache and builds the adapter. Saves, deletes and date
 * picks go through the presenter, which answers through the public callbacks below; most success
 * callbacks update the local list, re-cache the resume through previewResume(true) and return to
 * list mode.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.EducationExperEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.presenter.my.EditEducatExperPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.work.PreviewResumeActivity;
import com.meldanex.jobs.view.adapter.my.EditEducationExpereAdapter;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.BottomMenuDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class EditEducatExpereActivity extends ToolbarBaseMvpActivity<EditEducatExperPresenter> {


    @BindView(R.id.edit_job_rv)
    RecyclerView mEditJobTv;
    @BindView(R.id.resume_edit_next)
    Button mResumeEditNext;
    @BindView(R.id.edit_resume_cv_ll)
    LinearLayout mEditResumeCvLl;
    @BindView(R.id.edit_add_educa_cv_rl)
    RelativeLayout mEditAddEducaCvRl;
    @BindView(R.id.edit_educa_name_et)
    DEditText mEditEducaNameEt;
    @BindView(R.id.edit_educa_job_name_et)
    DEditText mEditEducaJobNameEt;
    @BindView(R.id.edit_educa_graduate_time_et)
    TextView mEditEducaGraduateTimeEt;
    @BindView(R.id.edit_educa_degree_et)
    TextView mEditEducaDegreeEt;
    @BindView(R.id.edit_dete_btn)
    Button mEditDeteBtn;
    @BindView(R.id.school_open_time_et)
    TextView mSchoolOpenTimeEt;
    private EditEducationExpereAdapter mEditEducationExpereAdapter;
    /**
     * The entry currently shown in the form, or null while adding; the delete handler and the form
     * fields tell an add from an edit by this null.
     */
    private ResumeDetailEntity.DataBean.EducationHistoryListBean mResumeEditEntity;

    /**
     * Screen modes: MAIN_TYPE shows the list, and ADD_TYPE and EDIT_TYPE show the form. Both the
     * right toolbar action and the back key branch on mCurrType.
     */
    public final int MAIN_TYPE = 1;
    public final int ADD_TYPE = 2;
    public final int EDIT_TYPE = 3;
    public int mCurrType = MAIN_TYPE;
    private String[] mEducations;
    /**
     * Dates picked for the form, kept apart from the text views because the save calls send these
     * fields; showAddResume resets them to "" when the entry has no usable date.
     */
    private String mGraduationTime = "";
    private String mSchoolOpenTime = "";

    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Local copy of the education history, shared with the adapter and written into
     * mResumeDetailEntity before each cache write or preview.
     */
    private ArrayList<ResumeDetailEntity.DataBean.EducationHistoryListBean> mEduExperienceList = new ArrayList();
    private ResumeDetailEntity mResumeDetailEntity;
    /**
     * A value of -1 means the screen is one step of a flow: the button reads "next step" and opens
     * EditeExpectWorkActivity. Any other value from the intent extra makes the button read "save"
     * and finish the screen.
     */
    private int nextType = -1;
    @BindView(R.id.edit_job_in_time_et)
    TextView edit_job_in_time_et;
    @BindView(R.id.edit_job_out_time_et)
    TextView edit_job_out_time_et;
    @BindView(R.id.edit_dete_job_btn)
    Button edit_dete_job_btn;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_edit_job_resume_list);
    }

    @Override
    protected void initView() {


        mEducations = new String[]{getString(R.string.doctor), getString(R.string.master), getString(R.string.undergraduate_course),
                getString(R.string.junior_college), getString(R.string.other)};


        nextType = getIntent().getIntExtra("nextType", -1);

        mResumeEditNext.setText(getString(nextType == -1 ? R.string.next_step : R.string.save));

        setTitle(getString(R.string.Edit_Resume));
        setRightTitle(getString(R.string.preview));
    }

    /**
     * Puts the current list into the cached resume object, then either stores the whole object
     * back under "edit_resume" (isSave true) or hands it, serialized in a bundle, to
     * PreviewResumeActivity. It relies on initData having read mResumeDetailEntity.
     */
    public void previewResume(boolean isSave) {

        mResumeDetailEntity.getData().setEducationHistoryList(mEduExperienceList);

        if (isSave) {
            ACache.get().put("edit_resume", mResumeDetailEntity);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("resumeBean", mResumeDetailEntity);
            startActivity(new Intent(this, PreviewResumeActivity.class).putExtra("bundle", bundle));
        }
    }


    @Override
    protected void initData() {
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().educationHistoryList();
            }
        }).setLayoutState(LoadLayout.LOADING);


        // Every later save path writes into this same object, and previewResume(true) puts it back
        // under the same key.
        mResumeDetailEntity = (ResumeDetailEntity) ACache.get().getAsObject("edit_resume");

    }

    @Override
    protected void initEvent() {
        // In list mode the right toolbar action opens the preview; in form mode it saves. ADD_TYPE
        // creates an entry under the resume id, and EDIT_TYPE updates mResumeEditEntity by its id.
        // The dates come from the picker fields, not from the text views.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrType == MAIN_TYPE) {
                    previewResume(false);

                } else if (mCurrType == ADD_TYPE) {
                    getPresenter().addEdcationExper(mResumeDetailEntity.getData().getId(), "" + mEditEducaNameEt.getText().toString(),
                            "" + mEditEducaJobNameEt.getText().toString(),
                            "" + mGraduationTime, "" + mEditEducaDegreeEt.getText().toString(), "" + mSchoolOpenTime);
                } else {
                    getPresenter().editEdcationExper(mResumeDetailEntity.getData().getId(), mResumeEditEntity.getId(),
                            mEditEducaNameEt.getText().toString(),
                            mEditEducaJobNameEt.getText().toString(),
                            mGraduationTime + "", mEditEducaDegreeEt.getText().toString(), mSchoolOpenTime + "");

                }
            }
        });

        // In form mode, back returns to the list instead of closing the screen; only in list mode
        // does it finish the activity.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                if (mCurrType != MAIN_TYPE) {
                    showMain();
                } else {
                    finish();
                }
            }

        });


    }

    /**
     * A null entry is passed for an add. In that case the fields and stored dates are reset to
     * empty here.
     */
    private void showAddResume(int type, ResumeDetailEntity.DataBean.EducationHistoryListBean resumeDetailEntity) {
        // Switches to form mode by hiding the list and the job-date delete button. The education
        // delete button is shown only when editing an existing entry.
        mEditAddEducaCvRl.setVisibility(View.VISIBLE);
        mEditResumeCvLl.setVisibility(View.GONE);
        edit_dete_job_btn.setVisibility(View.GONE);

        mResumeEditEntity = resumeDetailEntity;
        mCurrType = type;

        if (mCurrType == ADD_TYPE) {
            mEditDeteBtn.setVisibility(View.GONE);
        } else {
            mEditDeteBtn.setVisibility(View.VISIBLE);
        }

        setRightTitle(getString(R.string.save));
        setTitle(getString(R.string.education_experience));

        // A stored date that CommonUtil.isNoEmpty rejects becomes "", so a later save sends an
        // empty string for it.
        mGraduationTime = mResumeEditEntity == null || !CommonUtil.isNoEmpty(mResumeEditEntity.getEnd_time()) ? "" : mResumeEditEntity.getEnd_time();
        mSchoolOpenTime = mResumeEditEntity == null || !CommonUtil.isNoEmpty(mResumeEditEntity.getStart_time()) ? "" : mResumeEditEntity.getStart_time();

        // The text views show the entry's values as stored, while the two date fields above hold
        // the normalized copies that are sent on save.
        mEditEducaGraduateTimeEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getEnd_time());
        mEditEducaNameEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getSchool_name());
        mEditEducaJobNameEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getMajor_name());
        mEditEducaDegreeEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getDegree());
        mSchoolOpenTimeEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getStart_time());
    }

    /**
     * Returns to list mode and restores the toolbar titles. The form's contents are left as they
     * are until showAddResume fills them again.
     */
    private void showMain() {
        setRightTitle(getString(R.string.preview));
        setTitle(getString(R.string.Edit_Resume));
        mCurrType = MAIN_TYPE;
        mEditAddEducaCvRl.setVisibility(View.GONE);
        mEditResumeCvLl.setVisibility(View.VISIBLE);
    }


    /**
     * Each date view asks the presenter for a picker with a type code, and returnTime maps that
     * code back to its field: 1 is graduation, 2 school start, 3 and 4 the job in and out dates.
     */
    @OnClick({R.id.edit_educa_graduate_time_et, R.id.edit_educa_degree_et,
            R.id.edit_dete_btn, R.id.school_open_time_et, R.id.edit_job_in_time_et, R.id.edit_job_out_time_et, R.id.resume_edit_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_job_in_time_et:
                showGradTimePick(3);
                break;
            case R.id.edit_job_out_time_et:
                showGradTimePick(4);
                break;
            case R.id.edit_educa_graduate_time_et:
                showGradTimePick(1);
                break;
            case R.id.edit_educa_degree_et:
                showDegreePick();
                break;
            case R.id.edit_dete_btn:
                if (mResumeEditEntity != null) {
                    getPresenter().deteleEdcationExper(mResumeEditEntity.getId() + "");
                }
                break;
            case R.id.school_open_time_et:
                showGradTimePick(2);
                break;
            case R.id.resume_edit_next:
                // The next step needs at least one entry; with an empty list only a toast is
                // shown.
                if (mEditEducationExpereAdapter.getDataList() == null) {
                    return;
                }
                if (mEditEducationExpereAdapter.getDataList().size() == 0) {
                    ToastUtil.show(getString(R.string.Please_education_background));
                    return;
                }
                if (nextType == -1) {
                    startActivity(new Intent(this, EditeExpectWorkActivity.class));
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Builds a bottom menu with one item per degree label in mEducations. Each item writes its
     * label into the degree view and closes the dialog held in mBottomMenuDialog, which is
     * replaced on every call.
     */
    public void showDegreePick() {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this);

        for (int i = 0; i < mEducations.length; i++) {
            // Copied into a local on each pass so that each listener sets its own label.
            String s = mEducations[i];
            builder.addMenu(s, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditEducaDegreeEt.setText(s);
                    mBottomMenuDialog.dismiss();
                }
            });

        }
        mBottomMenuDialog = builder.create();
        mBottomMenuDialog.show();
    }

    public void showGradTimePick(int type) {
        getPresenter().timePicker(type, false);
    }

    /**
     * Picker callback from the presenter. Types 1 and 2 also update the stored dates used on save,
     * while 3 and 4 only set their text views. Any other type is handled as the school start date.
     */
    public void returnTime(int type, String time) {

        if (type == 1) {
            mGraduationTime = time;
            mEditEducaGraduateTimeEt.setText(time);
        } else if (type == 3) {
            edit_job_in_time_et.setText(time);
        } else if (type == 4) {
            edit_job_out_time_et.setText(time);
        } else {
            mSchoolOpenTime = time;
            mSchoolOpenTimeEt.setText(time);
        }

    }

    /**
     * Success callback for an edit. It finds the local entry with the same id, copies the five
     * editable fields onto it, refreshes the adapter, re-caches the resume and returns to the
     * list. If no id matches, the list stays unchanged but is still re-cached.
     */
    public void editEdcationExper(ResumeDetailEntity.DataBean.EducationHistoryListBean data) {
        for (ResumeDetailEntity.DataBean.EducationHistoryListBean educationHistoryListBean : mEduExperienceList) {
            if (educationHistoryListBean.getId() == data.getId()) {
                educationHistoryListBean.setDegree(data.getDegree());
                educationHistoryListBean.setEnd_time(data.getEnd_time());
                educationHistoryListBean.setMajor_name(data.getMajor_name());
                educationHistoryListBean.setSchool_name(data.getSchool_name());
                educationHistoryListBean.setStart_time(data.getStart_time());
                break;
            }
        }
        mEditEducationExpereAdapter.replaceData(mEduExperienceList);
        mResumeDetailEntity.getData().setEducationHistoryList(mEduExperienceList);
        previewResume(true);
        showMain();
    }


    public void editEdcationExperError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    /**
     * Removes the first entry whose id, turned into a string, equals the given one. The loop
     * breaks right after the removal, so the iteration does not go on over the changed list.
     */
    public void deteleEdcationExper(String data) {
        for (ResumeDetailEntity.DataBean.EducationHistoryListBean educationHistoryListBean : mEduExperienceList) {
            if (("" + educationHistoryListBean.getId()).equals(data)) {
                mEduExperienceList.remove(educationHistoryListBean);
                break;
            }
        }
        mEditEducationExpereAdapter.replaceData(mEduExperienceList);
        previewResume(true);
        showMain();
    }

    public void deteleEdcationExperError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    /**
     * No entry is added to mEduExperienceList here; the layout goes back into LOADING and the
     * screen returns to list mode.
     */
    public void addEdcationExper() {
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
        showMain();
    }

    public void addEdcationExperError(String errorMessage) {
        ToastUtil.show(errorMessage);
    }

    /**
     * On success, rebuilds the local list from the presenter's result, turning each item into the
     * resume's bean type, caches it and creates a fresh adapter. The adapter's click listener
     * opens an empty form when it reports position 5 or a null entry, and otherwise opens the edit
     * form for the clicked entry.
     */
    public void educationHistoryList(boolean isSuccess, EducationExperEntity data) {
        if (isSuccess) {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);

            List<EducationExperEntity.DataBean> histories = data.getData();
            mEduExperienceList.clear();
            for (EducationExperEntity.DataBean datum : histories) {
                ResumeDetailEntity.DataBean.EducationHistoryListBean educationHistoryListBean = new ResumeDetailEntity.DataBean.EducationHistoryListBean(datum.getCreated_time(), datum.getStart_time(),
                        datum.getEnd_time(), datum.getDegree(), datum.getSchool_name(), datum.getId(), datum.getMajor_name(), datum.getResume_id());
                mEduExperienceList.add(educationHistoryListBean);
            }
            previewResume(true);

            mEditEducationExpereAdapter = new EditEducationExpereAdapter(this, mEduExperienceList);
            mEditEducationExpereAdapter.setOnResumeEditClickListener(new EditEducationExpereAdapter.OnResumeEditClickListener() {
                @Override
                public void onResumeEditClick(ResumeDetailEntity.DataBean.EducationHistoryListBean data, int mAdapterPos) {
                    if (mAdapterPos == 5 || data == null) {
                        showAddResume(ADD_TYPE, null);
                    } else {
                        showAddResume(EDIT_TYPE, data);
                    }
                }
            });
            mEditJobTv.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
            mEditJobTv.setAdapter(mEditEducationExpereAdapter);
        } else {
            // On failure only the error state is shown; the local list and the cache keep their
            // earlier contents.
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
        }
    }
}

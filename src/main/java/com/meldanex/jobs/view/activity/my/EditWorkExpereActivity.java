/*
 * Runs the work-experience step of resume editing, showing the resume's work-history entries in a
 * list and a form for adding or editing one, both on a single screen. The presenter fetches the
 * entries, and workHistoryList copies them into mWorkExperienceList, caches them with the resume
 * under "edit_resume" and builds the adapter. Adapter taps, the toolbar's right button and the
 * back key move between the list (MAIN_TYPE) and the form (ADD_TYPE or EDIT_TYPE) through
 * mCurrType. Presenter results return through the public callbacks, which update the local list,
 * return to the list view and rewrite the cache.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.entity.WorkExperListEntity;
import com.meldanex.jobs.presenter.my.EditWorkExperPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.work.PreviewResumeActivity;
import com.meldanex.jobs.view.adapter.my.EditWorkExpereAdapter;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class EditWorkExpereActivity extends ToolbarBaseMvpActivity<EditWorkExperPresenter> {

    @BindView(R.id.edit_job_rv)
    RecyclerView mEditJobTv;
    @BindView(R.id.resume_edit_next)
    Button mResumeEditNext;
    @BindView(R.id.edit_add_job_cv_rl)
    RelativeLayout mEditAddJobCvRl;
    @BindView(R.id.edit_resume_cv_ll)
    LinearLayout mEditResumeCvLl;
    @BindView(R.id.edit_job_company_name_et)
    DEditText mEditJobCompanyNameEt;
    @BindView(R.id.edit_job_post_et)
    DEditText mEditJobPostEt;
    @BindView(R.id.edit_job_in_time_et)
    TextView mEditJobInTimeEt;
    @BindView(R.id.edit_job_out_time_et)
    TextView mEditJobOutTimeEt;
    @BindView(R.id.edit_job_content_et)
    EditText mEditJobContentEt;
    @BindView(R.id.edit_dete_job_btn)
    Button mEditDeteJobBtn;

    /**
     * Only built in a successful workHistoryList; the next-step size check in onViewClicked reads
     * it.
     */
    private EditWorkExpereAdapter mEditWorkExpereAdapter;
    public final int MAIN_TYPE = 1;
    public final int ADD_TYPE = 2;
    public final int EDIT_TYPE = 3;
    /**
     * Only showEditResume and showMain change this; the right button, the back key and the delete
     * button's visibility all branch on it.
     */
    public int mCurrType = MAIN_TYPE;
    private ResumeDetailEntity mResumeDetailEntity;
    /**
     * Months sent with add and edit requests: reset from the chosen entry (or "" when adding) by
     * showEditResume and replaced by returnTime after a pick.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Local copy of the work history: rebuilt on each successful load and changed in place by the
     * edit and delete callbacks, then put back into mResumeDetailEntity and the cache.
     */
    private ArrayList<ResumeDetailEntity.DataBean.WorkHistoryListBean> mWorkExperienceList = new ArrayList<>();
    /**
     * The entry open in the form; null while adding, which is why the delete button is hidden
     * then.
     */
    private ResumeDetailEntity.DataBean.WorkHistoryListBean mResumeEditEntity;
    /**
     * Read from the "nextType" extra; -1, also used when the extra is absent, means the screen is
     * one step of a sequence.
     */
    private int nextType = -1;


    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_edit_job_resume_list);
    }

    @Override
    protected void initView() {
        nextType = getIntent().getIntExtra("nextType", -1);
        // With -1 the bottom button reads "next step" and opens the education screen; any other
        // value makes it a Save button that just finishes.
        mResumeEditNext.setText(getString(nextType == -1 ? R.string.next_step : R.string.save));
        setTitle(getString(R.string.Edit_Resume));
        setRightTitle(getString(R.string.preview));
    }

    @Override
    protected void initData() {
        // onLoad asks the presenter for the list; its answer comes back through workHistoryList.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().workHistoryList();
            }
        }).setLayoutState(LoadLayout.LOADING);

        // Same cache key that putResumeEntity(true) rewrites, so this object and the cache hold
        // the same resume.
        mResumeDetailEntity = (ResumeDetailEntity) ACache.get().getAsObject("edit_resume");
    }

    @Override
    protected void initEvent() {

        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the list the right button means Preview; in the form it means Save, sending
                // the form fields as an add request with the resume id or as an edit request with
                // the open entry's id.
                if (mCurrType == MAIN_TYPE) {
                    putResumeEntity(false);

                } else if (mCurrType == ADD_TYPE) {
                    // 请求添加
                    getPresenter().addWorkExper(mResumeDetailEntity.getData().getId() + "", mEditJobCompanyNameEt.getText().toString(), mEditJobPostEt.getText().toString(), startTime + "", endTime + "", mEditJobContentEt.getText().toString());
                } else {
                    // 请求编辑
                    getPresenter().editWorkExper(mResumeEditEntity.getId(), mEditJobCompanyNameEt.getText().toString(), mEditJobPostEt.getText().toString(), startTime + "", endTime + "", mEditJobContentEt.getText().toString(), mResumeEditEntity.getId());
                }
            }
        });


        // Back in the form drops the unsaved fields and returns to the list; only back from the
        // list closes the activity.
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
     * The parameter has the field's name, so the field is assigned through this. Start and end
     * fall back to "" when there is no entry or its value is empty: an entry with a start month
     * but an empty end gives startTime that month and endTime "".
     */
    private void showEditResume(int currType, ResumeDetailEntity.DataBean.WorkHistoryListBean mResumeEditEntity) {
        this.mResumeEditEntity = mResumeEditEntity;
        mCurrType = currType;

        if (mCurrType == ADD_TYPE) {
            mEditDeteJobBtn.setVisibility(View.GONE);
        } else {
            mEditDeteJobBtn.setVisibility(View.VISIBLE);
        }

        setTitle(getString(R.string.work_experience));
        setRightTitle(getString(R.string.save));
        mEditAddJobCvRl.setVisibility(View.VISIBLE);
        mEditResumeCvLl.setVisibility(View.GONE);

        startTime = (mResumeEditEntity != null && CommonUtil.isNoEmpty(mResumeEditEntity.getStart_time())) ? mResumeEditEntity.getStart_time() : "";
        endTime = (mResumeEditEntity != null && CommonUtil.isNoEmpty(mResumeEditEntity.getEnd_time())) ? mResumeEditEntity.getEnd_time() : "";
        mEditJobCompanyNameEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getCompany_name());
        mEditJobPostEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getPosition());
        mEditJobInTimeEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getStart_time());
        mEditJobOutTimeEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getEnd_time());
        mEditJobContentEt.setText(mResumeEditEntity == null ? "" : mResumeEditEntity.getWork_content());
    }

    /**
     * Restores the list title and Preview button and sets MAIN_TYPE, so the right button and back
     * key act on the list again.
     */
    private void showMain() {
        setTitle(getString(R.string.Edit_Resume));
        setRightTitle(getString(R.string.preview));
        mCurrType = MAIN_TYPE;

        mEditAddJobCvRl.setVisibility(View.GONE);
        mEditResumeCvLl.setVisibility(View.VISIBLE);
    }


    /**
     * The date fields are TextViews opened through pickers rather than typed in.
     */
    @OnClick({R.id.edit_dete_job_btn, R.id.resume_edit_next, R.id.edit_job_in_time_et, R.id.edit_job_out_time_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.edit_dete_job_btn:
                getPresenter().deteleWorkExper(mResumeEditEntity.getId());
                break;
            case R.id.edit_job_in_time_et:
                showTimePick(1);
                break;
            case R.id.edit_job_out_time_et:
                showTimePick(2);
                break;

            case R.id.resume_edit_next:
                // At least one entry must exist before leaving this step in either mode.
                if (mEditWorkExpereAdapter.getDataList().size() == 0) {
                    ToastUtil.show(getString(R.string.Please_fill_in_your_work_experience));
                    return;
                }

                if (nextType == -1) {
                    startActivity(new Intent(this, EditEducatExpereActivity.class));
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Type 1 is the start month and 2 the end month; the second flag is true only for the end
     * month.
     */
    public void showTimePick(int type) {
        getPresenter().timePicker(type, type == 2);
    }

    /**
     * Called back with the picked month; any type other than 1 is treated as the end month.
     */
    public void returnTime(int type, String isoMonth) {
        if (type == 1) {
            startTime = isoMonth;
            mEditJobInTimeEt.setText(isoMonth);
        } else {
            endTime = isoMonth;
            mEditJobOutTimeEt.setText(isoMonth);
        }
    }


    /**
     * Always attaches the current list to the resume first. true only refreshes the cache; false
     * opens the preview with the resume stored in a Bundle under "resumeBean", passed as the
     * "bundle" extra.
     */
    private void putResumeEntity(boolean isOnlySave) {
        mResumeDetailEntity.getData().setWorkHistoryList(mWorkExperienceList);
        if (isOnlySave) {
            ACache.get().put("edit_resume", mResumeDetailEntity);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("resumeBean", mResumeDetailEntity);

            startActivity(new Intent(this, PreviewResumeActivity.class).putExtra("bundle", bundle));
        }
    }


    /**
     * Copies the five editable fields onto the first entry with a matching id. If none matches,
     * the list stays as it was but is still redisplayed and cached.
     */
    public void editWorkExper(ResumeDetailEntity.DataBean.WorkHistoryListBean newWorkExper) {
        for (ResumeDetailEntity.DataBean.WorkHistoryListBean workExper : mWorkExperienceList) {
            if (workExper.getId() != newWorkExper.getId()) continue;
            workExper.setCompany_name(newWorkExper.getCompany_name());
            workExper.setPosition(newWorkExper.getPosition());
            workExper.setStart_time(newWorkExper.getStart_time());
            workExper.setEnd_time(newWorkExper.getEnd_time());
            workExper.setWork_content(newWorkExper.getWork_content());
            break;
        }

        mResumeDetailEntity.getData().setWorkHistoryList(mWorkExperienceList);
        mEditWorkExpereAdapter.replaceData(mWorkExperienceList);
        showMain();
        putResumeEntity(true);
    }

    public void editWorkExperError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }


    /**
     * Removes only the first entry with that id. The break right after remove keeps the for-each
     * iterator from advancing over a changed list, which would throw
     * ConcurrentModificationException.
     */
    public void deteleWorkExper(int deleteId) {
        for (ResumeDetailEntity.DataBean.WorkHistoryListBean workExper : mWorkExperienceList) {
            if (workExper.getId() != deleteId) continue;
            mWorkExperienceList.remove(workExper);
            break;
        }

        mEditWorkExpereAdapter.replaceData(mWorkExperienceList);
        showMain();
        // Also writes the shortened list back into mResumeDetailEntity before caching, since
        // putResumeEntity attaches it first.
        putResumeEntity(true);
    }

    public void deteleWorkExperError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }


    /**
     * On success no entry is added locally; the layout goes back to LOADING and the form is
     * closed.
     */
    public void addWorkExper() {
        getLoadLayout().setLayoutState(LoadLayout.LOADING);

        showMain();
    }

    public void addWorkExperError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }


    public void workHistoryList(boolean isSuccess, WorkExperListEntity dataBean) {
        if (isSuccess) {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            List<WorkExperListEntity.DataBean> mData = dataBean.getData();
            // Cleared first so a repeated load replaces the entries instead of appending to them.
            mWorkExperienceList.clear();
            ResumeDetailEntity.DataBean.WorkHistoryListBean workHistoryList;
            for (WorkExperListEntity.DataBean data : mData) {
                workHistoryList = new ResumeDetailEntity.DataBean.WorkHistoryListBean(data.getStart_time(), data.getCreated_time(), data.getCompany_name(), data.getEnd_time(), data.getWork_content(), data.getId(), data.getPosition(), data.getResume_id());
                mWorkExperienceList.add(workHistoryList);
            }

            // Caches the resume with the fresh list before it is shown.
            putResumeEntity(true);


            // A new adapter is made on every successful load, holding the same list object that
            // the edit and delete callbacks change.
            mEditWorkExpereAdapter = new EditWorkExpereAdapter(this, mWorkExperienceList);
            mEditWorkExpereAdapter.setOnResumeEditClickListener((entity, type) -> {
                // type 5 is the adapter's "add" item
                if (type == 5) {
                    showEditResume(ADD_TYPE, null);
                } else {
                    showEditResume(EDIT_TYPE, entity);
                }
            });
            mEditJobTv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mEditJobTv.setAdapter(mEditWorkExpereAdapter);
        } else {
            // On failure the list, cache and adapter are left untouched.
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
        }
    }
}

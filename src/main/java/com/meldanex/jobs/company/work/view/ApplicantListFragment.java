/*
 * Shows one paged list of applicants for a job position, filtered by application status. The user
 * can open an applicant or mark an interview as passed. The fragment's arguments come from
 * newInstance and are read the first time the base class asks for the adapter. Refresh and
 * load-more requests go through the presenter together with a request code, and the replies in
 * applicantList or applicantListError branch on that code. Confirming the pass dialog sends the
 * applicant's content back with a pass time added.
 */
package com.meldanex.jobs.company.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.company.entity.ApplicantListEntity;
import com.meldanex.jobs.company.work.adapter.ApplicantListAdapter;
import com.meldanex.jobs.company.work.presenter.ApplicantListPresenter;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.PostJsonEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplicantListFragment extends BaseRefreshFragment<ApplicantListPresenter> {
    /**
     * ALL is the empty string, so the "all" tab sends an empty status filter.
     */
    public static final String ALL = "";//全部
    public static final String LOOK = "2";//待查看
    public static final String LIKE = "3";//关注中
    public static final String WAITING = "4";//待面试
    public static final String PASS = "5";//已通过
    public static final String NO_LIKE = "6";//不合适
    private ApplicantListAdapter mApplicantListAdapter;
    private List<ApplicantListEntity.DataBean.ListBean> mApplicantList = new ArrayList<>();
    /**
     * Both start at 1 and are overwritten by each response. Load more asks for mPage + 1, and the
     * footer keeps offering more while mPage is below mTotalPage.
     */
    private int mTotalPage = 1;
    private int mPage = 1;
    private String mPositionType;//申请状态筛选
    private String mPositionId;//招聘职位ID

    /**
     * The values are stored as fragment arguments in a Bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static ApplicantListFragment newInstance(String positionId, String status) {
        ApplicantListFragment collectionFragment = new ApplicantListFragment();
        Bundle args = new Bundle();
        args.putString("positionId", positionId);
        args.putString("status", status);
        collectionFragment.setArguments(args);
        return collectionFragment;
    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        // The adapter is built only once, and the arguments are read here as well, so mPositionId
        // and mPositionType stay null until the base class first calls getAdapter.
        if (mApplicantListAdapter == null) {
            mPositionId = getArguments().getString("positionId");
            mPositionType = getArguments().getString("status");
            // Only the unfiltered tab gets a custom empty-data layout; the status tabs keep the
            // default one.
            if (mPositionType.equals(ALL)) {
                getLoadLayout().setNoDataViewId(R.layout.layout_interview_empty);
            }
            mApplicantListAdapter = new ApplicantListAdapter(getActivity(), mApplicantList, unListener);
        }
        return mApplicantListAdapter;
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    @Override
    protected void onBaseRefresh(int requestCode) {
        // A refresh always asks for page 1.
        getPresenter().applicantList(mPositionType, 1, requestCode, mPositionId);
    }

    @Override
    protected void onBaseLoad(int requestCode) {
        // For example, after a response reporting page 2, load more asks for page 3.
        getPresenter().applicantList(mPositionType, mPage + 1, requestCode, mPositionId);

    }

    /**
     * Created with the fragment instance, so it already exists when getAdapter passes it to the
     * adapter.
     */
    ApplicantListAdapter.OnItemClickListener unListener = new ApplicantListAdapter.OnItemClickListener() {

        @Override
        public void onClick(ApplicantListEntity.DataBean.ListBean entity) {
            // The resume id is turned into a string, so 42 becomes "42", because
            // ApplicantHomeActivity reads "Id" with getStringExtra.
            startActivity(new Intent(getActivity(), ApplicantHomeActivity.class)
                    .putExtra("Id", entity.getResume_id() + "")
                    .putExtra("state", entity.getStatus())
                    .putExtra("pid", entity.getPosition_id())
            );
        }

        @Override
        public void onPass(ApplicantListEntity.DataBean.ListBean entity) {
            CommonDialog dialog = new CommonDialog(getActivity(), getString(R.string.change_interview_state),
                    getString(R.string.ensure), getString(R.string.cancel));
            dialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Without content nothing is sent. Otherwise the content JSON is parsed, the
                    // current time is set as the pass-interview time, and the JSON is rebuilt and
                    // sent.
                    if (CommonUtil.isNoEmpty(entity.getContent())) {
                        PostJsonEntity gsonT = new Gson().fromJson(entity.getContent(), PostJsonEntity.class);
                        gsonT.setPassInterviewTime(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_SS));
                        getPresenter().passInterview(mPositionId, entity.getResume_id() + "", new Gson().toJson(gsonT));
                    }
                }

                @Override
                public void doCancel() {
                }
            });
            dialog.show();
        }

        @Override
        public void onExport(ApplicantListEntity.DataBean.ListBean entity) {
        }
    };

    public void applicantList(ApplicantListEntity result,int requestCode) {
        // Each response replaces the list and both page counters before the switch on the request
        // code that went out with the request.
        mApplicantList = result.getData().getList();
        mTotalPage = result.getData().getTotalPage();
         mPage = result.getData().getPageNumber();
        switch (requestCode) {
            case ComConstant.INIT:
                // INIT shows the no-data state for an empty page; otherwise it marks success and
                // makes the page the adapter's data.
                if (CollectionUtil.isEmpty(mApplicantList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mApplicantListAdapter.replaceData(mApplicantList);
                }
                break;
            case ComConstant.REFRESH:
                // REFRESH stops the refresh indicator first, whatever the data turns out to be.
                setRefreshState(false);
                if (CollectionUtil.isEmpty(mApplicantList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    mApplicantListAdapter.replaceData(mApplicantList);
                }
                break;
            case ComConstant.LOADMORE:
                if (CollectionUtil.isEmpty(mApplicantList)) {
                    // State 3 is set for an empty page or the last page (for example, page 3 of 3)
                    // and state 2 otherwise. New items are appended, not replaced.
                    LoadMoreState(3);
                } else {
                    LoadMoreState(mPage < mTotalPage ? 2 : 3);
                    mApplicantListAdapter.insertItems(mApplicantList);
                }
                break;
        }

    }

    /**
     * Mirrors the success branches: INIT shows the error layout, REFRESH only stops the indicator,
     * and LOADMORE sets state 2, the same value used when more pages remain.
     */
    public void applicantListError(int requestCode) {
        switch (requestCode) {
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            case ComConstant.REFRESH:
                setRefreshState(false);
                break;
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                break;
        }
    }

    /**
     * After a successful pass, a toast confirms the change and the load layout goes back to
     * LOADING.
     */
    public void passInterview(String result) {
        ToastUtil.show(getString(R.string.Modified_state));
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }
}

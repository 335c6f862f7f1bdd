/*
 * Lists the user's resumes so one can be picked for sending. Load-more is switched off, and each
 * refresh asks the presenter for the whole list through sendResumeList. The presenter calls back
 * sendResumeList or sendResumeListError. A tapped item passes its id to the hosting
 * WorkResumeActivity and asks it to show type fragment 2. getSelectorResume reads the current
 * choice from the adapter, so it relies on getAdapter having already built it.
 */
package com.meldanex.jobs.view.fragment.work;

import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.entity.SendResumeEntity;
import com.meldanex.jobs.presenter.work.WorkSendResumePresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.work.SendResumeAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkSendResumeFragment extends BaseRefreshFragment<WorkSendResumePresenter>{

    private SendResumeAdapter mSendResumeAdapter;
    private List<SendResumeEntity.DataBean> mResumeList = new ArrayList<>();

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        if(mSendResumeAdapter == null){
            // The adapter is built only once and starts over the initially empty mResumeList.
            mSendResumeAdapter = new SendResumeAdapter(getActivity(),mResumeList);
            mSendResumeAdapter.setOnSendResumeClickListener(new SendResumeAdapter.OnSendResumeClickListener() {
                // mActivity is cast to WorkResumeActivity, so a click in any other host activity
                // throws ClassCastException. The id is turned into a String by concatenation.
                @Override
                public void onSendResumeClick(SendResumeEntity.DataBean dataBean) {
                    ((WorkResumeActivity)mActivity).setResumeId(dataBean.getId() + "");
                    ((WorkResumeActivity)mActivity).showTypeFragment(2);
                }
            });
        }
        return mSendResumeAdapter;
    }

    @Override
    protected void initView() {
        // The list is loaded in one request, so load-more is disabled and onBaseLoad stays empty.
        isNeedLoadMore(false);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onBaseRefresh(int deviceType) {
        getPresenter().sendResumeList();
    }

    @Override
    protected void onBaseLoad(int deviceType) {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    /**
     * Delegates to the adapter's getSelecotrResume, so calling this before getAdapter has run
     * fails on a null adapter.
     */
    public SendResumeEntity.DataBean getSelectorResume(){
        return mSendResumeAdapter.getSelecotrResume();
    }

    public void sendResumeList(SendResumeEntity response) {
        // The refresh indicator is stopped before the result is checked, and the error callback
        // does the same.
        setRefreshState(false);
        mResumeList = response.getData();
        // An empty list shows NO_DATA and leaves the adapter with its previous items. A non-empty
        // list replaces them.
        if(CollectionUtil.isEmpty(mResumeList)){
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        }else{
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            mSendResumeAdapter.replaceData(mResumeList);
        }
    }

    /**
     * Every failure shows the ERROR layout state, and msg is not displayed.
     */
    public void sendResumeListError(String msg){
        setRefreshState(false);
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }
}

/*
 * Provides BaseRefreshFragment with the CompanyWorkAdapter held in mCompanyWorkAdapter and a null
 * layout manager, while its view setup, event, refresh, load and data hooks carry no behavior.
 */
package com.meldanex.jobs.view.fragment.work;

import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.presenter.work.WorkSendResumePresenter;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.work.CompanyWorkAdapter;

public class WorkSearchFragment extends BaseRefreshFragment<WorkSendResumePresenter>{

    private CompanyWorkAdapter mCompanyWorkAdapter;

    /**
     * Returns whatever mCompanyWorkAdapter holds. Nothing in this class assigns it.
     */
    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        return mCompanyWorkAdapter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onBaseRefresh(int deviceType) {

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
}

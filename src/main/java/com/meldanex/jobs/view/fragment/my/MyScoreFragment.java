/*
 * Shows the user's score records as a paged list, filtered by a date string. initView takes the
 * date from the arguments, and setDate can change it later and reload from page 1. Refresh asks
 * for page 1 and load more for the page after the last one received. myIntegral and
 * myIntegralError update the rows or the layout state for the given load mode.
 */
package com.meldanex.jobs.view.fragment.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.ScoreEntity;
import com.meldanex.jobs.presenter.my.MyScorePresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.my.MyScoreAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class MyScoreFragment extends BaseRefreshFragment<MyScorePresenter> {

    private MyScoreAdapter mScoreAdapter;

    //日期筛选
    private String mDate = "";

    //当前页数，以及总页数
    public int mPage = 1, mTotalPage = 1;

    private List<ScoreEntity.DataBean.ListBean> mScoreList = new ArrayList<>();

    /**
     * Stores the filter under "date". initView reads it, so the empty default is only replaced
     * once the view is set up.
     */
    public static MyScoreFragment newInstance(String date) {

        Bundle args = new Bundle();
        args.putString("date", date);

        MyScoreFragment fragment = new MyScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mDate = getArguments().getString("date");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        // Built once; later calls return the same adapter.
        if (mScoreAdapter == null) {
            mScoreAdapter = new MyScoreAdapter(getActivity(), mScoreList);
        }

        return mScoreAdapter;
    }

    @Override
    protected void onBaseRefresh(int loadMode) {
        getPresenter().myIntegral(1, mDate, loadMode);
    }

    @Override
    protected void onBaseLoad(int loadMode) {
        // mPage comes from the last response, so after page 2 this asks for page 3.
        getPresenter().myIntegral(mPage + 1, mDate, loadMode);
    }

    /**
     * 设置日期筛选
     */
    public void setDate(String date) {
        mDate = date;
        // A new filter starts again at page 1. Mode 3 then replaces the list with that page.
        getPresenter().myIntegral(1, mDate, 3);
    }

    //我的积分 请求成功，结果返回
    public void myIntegral(ScoreEntity entity, int loadMode) {
        // Expects a non-null entity with data. The counters are updated from the response before
        // any branch.
        List<ScoreEntity.DataBean.ListBean> list = entity.getData().getList();
        mTotalPage = entity.getData().getTotalPage();
        mPage = entity.getData().getPageNumber();

        switch (loadMode) {
            //初始化或重新加载
            case ComConstant.INIT:
                mScoreList = list;

                if (CollectionUtil.isEmpty(mScoreList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mScoreAdapter.replaceData(mScoreList);
                }

                break;
            //刷新
            case ComConstant.REFRESH:
                mScoreList = list;

                setRefreshState(false);
                // Unlike init, refresh hands even an empty page to replaceData and leaves the
                // layout state as it is.
                mScoreAdapter.replaceData(mScoreList);

                break;
            //加载更多
            case ComConstant.LOADMORE:
                // The page is appended first. LoadMoreState gets 3 for an empty page or when mPage
                // has reached mTotalPage (page 4 of 4, say), and 2 otherwise (page 3 of 4).
                mScoreList.addAll(list);

                if (CollectionUtil.isEmpty(list)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(mPage >= mTotalPage ? 3 : 2);
                    mScoreAdapter.replaceData(mScoreList);
                }

                break;
        }
    }

    /**
     * Init shows the error layout. Refresh calls setRefreshState(false) and load more calls
     * LoadMoreState(2), and both of these show errorMsg as a toast.
     */
    public void myIntegralError(String errorMsg, int loadMode) {
        switch (loadMode) {
            //初始化或重新加载
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            //刷新
            case ComConstant.REFRESH:
                setRefreshState(false);
                ToastUtil.show(errorMsg);
                break;
            //加载更多
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                ToastUtil.show(errorMsg);
                break;
        }
    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }
}

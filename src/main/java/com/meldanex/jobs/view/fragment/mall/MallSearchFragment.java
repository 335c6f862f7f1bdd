/*
 * Shows paged goods search results for a query and sort order, fetched through
 * MallSearchPresenter. The base refresh fragment calls onBaseRefresh or onBaseLoad, which ask the
 * presenter for page 1 or for the page after mPage. The presenter answers through goodsSearch or
 * goodsSearchError with the same type code, and the switch on that code decides whether the list
 * is replaced, shown for the first time or extended. mSearchContent and mSort are read from the
 * arguments when getAdapter first runs, so the fragment must be built with newInstance;
 * setSearchContent can change them later.
 */
package com.meldanex.jobs.view.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.presenter.mall.MallSearchPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.mall.SearchGoodsListAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商城结果
 */
public class MallSearchFragment extends BaseRefreshFragment<MallSearchPresenter> {

    private int mTotal = 1;
    /**
     * Page number last reported by the server, and loading more asks for mPage + 1. It only
     * changes on success, so a failed load asks for the same page again next time.
     */
    private int mPage = 1;
    private SearchGoodsListAdapter mSearchGoodsListAdapter;
    private List<GoodsListEntity.DataBean.ListBean> mGoodsSearchList = new ArrayList<>();
    private String mSearchContent;
    private String mSort;

    /**
     * Opens the goods detail screen for the tapped item, passing its id under the "id" extra.
     */
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> mOnSearchClickListener = new OnItemClickListener<GoodsListEntity.DataBean.ListBean>() {
        @Override
        public void onClick(GoodsListEntity.DataBean.ListBean data) {
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                    .putExtra("id", data.getId()));
        }
    };

    public static MallSearchFragment newInstance(String searchContent, String sort) {

        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);
        args.putString("sort", sort);
        MallSearchFragment fragment = new MallSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        // The adapter is built once, on the first call, and the query and sort are copied from the
        // arguments at the same time, so they are set before any request reads them.
        if (mSearchGoodsListAdapter == null) {
            mSearchContent = getArguments().getString("searchContent");
            mSort = getArguments().getString("sort");
            mSearchGoodsListAdapter = new SearchGoodsListAdapter(getActivity(), mGoodsSearchList, mOnSearchClickListener);
        }
        return mSearchGoodsListAdapter;
    }

    /**
     * 设置搜索内容和排序，并重新加载
     */
    public void setSearchContent(String searchContent, String sort) {
        mSearchContent = searchContent;
        mSort = sort;
        // Only the stored query and sort and the layout state change here; the next refresh or
        // load passes the new values to the presenter.
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void onBaseRefresh(int type) {
        getPresenter().goodsSearch(mSearchContent, mSort, 1, type);
    }

    @Override
    protected void onBaseLoad(int type) {
        getPresenter().goodsSearch(mSearchContent, mSort, mPage + 1, type);
    }

    /**
     * 获取商品搜索成功
     */
    public void goodsSearch(int type, GoodsListEntity goodsListEntity) {
        List<GoodsListEntity.DataBean.ListBean> list = goodsListEntity.getData().getList();
        mTotal = goodsListEntity.getData().getTotalPage();
        // Both counters are taken from the response whatever the type, so for example a reply with
        // pageNumber 3 makes the next load request page 4.
        mPage = goodsListEntity.getData().getPageNumber();
        switch (type) {
            case ComConstant.REFRESH:
                mGoodsSearchList = list;
                setRefreshState(false);
                mSearchGoodsListAdapter.replaceData(mGoodsSearchList);
                break;
            case ComConstant.INIT:
                mGoodsSearchList = list;
                if (CollectionUtil.isEmpty(mGoodsSearchList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mSearchGoodsListAdapter.replaceData(mGoodsSearchList);
                }
                break;
            case ComConstant.LOADMORE:
                // An empty page is taken as the end of the results and only sets state 3, while a
                // non-empty page sets state 2 and is added to the adapter.
                mGoodsSearchList.addAll(list);
                if (CollectionUtil.isEmpty(list)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mSearchGoodsListAdapter.insertItems(list);
                }
                break;
        }
    }

    /**
     * 获取商品搜索失败
     */
    public void goodsSearchError(int type) {
        switch (type) {
            case ComConstant.REFRESH:
                setRefreshState(false);
                break;
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                break;
        }
    }
}

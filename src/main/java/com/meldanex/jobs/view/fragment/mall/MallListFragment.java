/*
 * Shows a goods list filtered by a category string, paged through the base refresh fragment.
 * onBaseRefresh and onBaseLoad ask the presenter for page 1 or for mPage + 1. The reply reaches
 * goodsList or goodsListError with the same load type. updateCategory switches the category and
 * requests page 1 right away.
 */
package com.meldanex.jobs.view.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.presenter.mall.MallListPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.mall.MallListAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class MallListFragment extends BaseRefreshFragment<MallListPresenter> {

    private MallListAdapter mMallListAdapter;
    /**
     * Unlike the home list, this list gathers every page: init and refresh replace it, and
     * load-more appends to it.
     */
    private List<GoodsListEntity.DataBean.ListBean> mGoodsList = new ArrayList<>();
    private int mTotalPage = 1;
    private int mPage = 1;
    /**
     * Comes from the arguments when the adapter is first built, and later from updateCategory.
     */
    private String mCategory;

    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> listener =
            new OnItemClickListener<GoodsListEntity.DataBean.ListBean>() {
        @Override
        public void onClick(GoodsListEntity.DataBean.ListBean dataBean) {
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                    .putExtra("id",dataBean.getId()));
        }
    };

    /**
     * Stores the category under the "category" key that getAdapter reads back.
     */
    public static MallListFragment newInstance(String category) {
        MallListFragment fragment=new MallListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("category",category);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void updateCategory(String category) {
        this.mCategory=category;
        // The load type is passed as the literal 3, so goodsList treats this reply as whichever
        // ComConstant case equals 3.
        getPresenter().goodsList(mCategory,1,3);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {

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
        if (mMallListAdapter==null) {
            // Read only once, together with the adapter's creation, so a category set by
            // updateCategory before this call would be replaced by the argument.
            mCategory=getArguments().getString("category");
            mMallListAdapter=new MallListAdapter(getContext(),mGoodsList,listener);
        }
        return mMallListAdapter;
    }

    @Override
    protected void onBaseRefresh(int type) {
        getPresenter().goodsList(mCategory,1,type);
    }

    @Override
    protected void onBaseLoad(int type) {
        // Example: after a reply with pageNumber 2, this asks for page 3. A failed request leaves
        // mPage at 2.
        getPresenter().goodsList(mCategory,mPage +1,type);
    }

    public void goodsList(GoodsListEntity goodsListEntity, int loadType) {
        List<GoodsListEntity.DataBean.ListBean> list = goodsListEntity.getData().getList();
        mTotalPage = goodsListEntity.getData().getTotalPage();
        // mPage follows the reply's pageNumber for every load type, which is why a category switch
        // that asks for page 1 also resets paging.
        mPage = goodsListEntity.getData().getPageNumber();
        switch (loadType) {
            case ComConstant.INIT:
                mGoodsList = list;
                if (CollectionUtil.isEmpty(mGoodsList)) {
                    //数据为空，进入无数据状态
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                    return;
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    //数据加载成功，通知adapter
                    mMallListAdapter.replaceData(mGoodsList);

                }
                break;
            case ComConstant.LOADMORE:
                // Only an empty page ends the paging here with state 3. The total page count is
                // not checked, so the last page with items is followed by one more request.
                mGoodsList.addAll(list);
                if (CollectionUtil.isEmpty(list) ) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    //加载更多后应该通知adapter已加载完毕
                    mMallListAdapter.insertItems(list);
                }
                break;
            case ComConstant.REFRESH:
                mGoodsList = list;
                setRefreshState(false);
                // A refresh replaces the data even when the list is empty, without switching to
                // the no-data state.
                mMallListAdapter.replaceData(mGoodsList);
                break;
        }
    }

    public void goodsListError(String error, int loadType) {
        //数据出错了
        switch (loadType) {
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            case ComConstant.LOADMORE:
                // A failed load-more sets the same state 2 as a successful page.
                LoadMoreState(2);
                break;
            case ComConstant.REFRESH:
                setRefreshState(false);
                break;
        }
    }
}

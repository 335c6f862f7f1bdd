/*
 * Shows one paged goods list, newest, recommended or hot, picked by the type code and the two sort
 * strings in the arguments. The base refresh fragment calls onBaseRefresh or onBaseLoad, and those
 * call the presenter. The presenter's reply comes back to goodsList or goodsListError with the
 * same load type. mPage and mTotalPage hold the page numbers from the last reply, and the next
 * load-more request is based on them.
 */
package com.meldanex.jobs.view.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.presenter.mall.HomeGoodsListPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.mall.HomeGoodsListAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class HomeGoodsListFragment extends BaseRefreshFragment<HomeGoodsListPresenter> {

    private HomeGoodsListAdapter mMallListAdapter;
    /**
     * Holds only the page from the most recent reply, because goodsList overwrites it each time.
     */
    private List<GoodsListEntity.DataBean.ListBean> mGoodsList = new ArrayList<>();
    private int mTotalPage = 1;
    /**
     * Set from the reply's pageNumber, not counted here. onBaseLoad asks for mPage + 1.
     */
    private int mPage = 1;
    private String mPriceSort;
    private String mSalesSort;
    private int mType;

    /**
     * Opens the detail screen and passes the tapped item's id under the "id" key.
     */
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> listener =
            new OnItemClickListener<GoodsListEntity.DataBean.ListBean>() {
        @Override
        public void onClick(GoodsListEntity.DataBean.ListBean dataBean) {
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                    .putExtra("id",dataBean.getId()));
        }
    };

    /**
     * Stores the three values under the keys that getAdapter reads back.
     */
    public static HomeGoodsListFragment newInstance(int type,String priceSort,String salesSort) {
        HomeGoodsListFragment fragment=new HomeGoodsListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("priceSort",priceSort);
        bundle.putString("salesSort",salesSort);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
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
        // The arguments are read only on the first call. Each sort string is taken from the
        // arguments only when CommonUtil.isNoEmpty reports the field as not filled, so a value set
        // earlier by setSort is kept.
        if (mMallListAdapter==null) {
            if (!CommonUtil.isNoEmpty(mPriceSort)) {
                mPriceSort=getArguments().getString("priceSort");
            }
            if (!CommonUtil.isNoEmpty(mSalesSort)) {
                mSalesSort=getArguments().getString("salesSort");
            }
            // A missing "type" gives -1, which matches neither 2 nor 0, so the hot list is
            // requested.
            mType=getArguments().getInt("type",-1);
            mMallListAdapter=new HomeGoodsListAdapter(getContext(),mGoodsList,listener);
        }
        return mMallListAdapter;
    }

    /**
     * Changes only the sort fields and the layout state; the list is not requested here.
     */
    public void setSort(String priceSort,String salesSort){
        this.mPriceSort=priceSort;
        this.mSalesSort=salesSort;
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void onBaseRefresh(int type) {
        // Type codes are 2 for new, 0 for recommended and anything else for hot, the same codes
        // MallAdviceFragment puts in its "type" extra.
        if (mType == 2) {
            getPresenter().newGoodsList(mPriceSort,mSalesSort,1,type);
        }else if(mType== 0){
            getPresenter().recommendGoodsList(mPriceSort,mSalesSort,1,type);
        }else {
            getPresenter().hotGoodsList(mPriceSort,mSalesSort,1,type);
        }
    }

    @Override
    protected void onBaseLoad(int type) {
        if (mType == 2) {
            // Example: after a reply with pageNumber 3, this asks for page 4. If the request
            // fails, mPage stays 3, so a retry asks for page 4 again.
            getPresenter().newGoodsList(mPriceSort,mSalesSort,mPage +1,type);
        }else if(mType== 0){
            getPresenter().recommendGoodsList(mPriceSort,mSalesSort,mPage +1,type);
        }else {
            getPresenter().hotGoodsList(mPriceSort,mSalesSort,mPage +1,type);
        }
    }

    public void goodsList(GoodsListEntity goodsListEntity, int loadType) {
        // The page fields are updated before the switch, so they follow the latest reply whatever
        // the load type.
        mGoodsList = goodsListEntity.getData().getList();
        mTotalPage = goodsListEntity.getData().getTotalPage();
        mPage = goodsListEntity.getData().getPageNumber();
        switch (loadType) {
            case ComConstant.INIT:
                if (CollectionUtil.isEmpty(mGoodsList)) {
                    //数据为空，进入无数据状态
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                    return;
                } else {
                    // The layout state is set before the data is handed to the adapter.
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    //数据加载成功，通知adapter
                    mMallListAdapter.replaceData(mGoodsList);

                }
                break;
            case ComConstant.LOADMORE:
                // The last page still gets its items. For example, pageNumber 5 of totalPage 5
                // with 8 items inserts the 8 items and then sets state 3, the same state an empty
                // page gets.
                if (CollectionUtil.isEmpty(mGoodsList) || mPage >= mTotalPage) {
                    if (!CollectionUtil.isEmpty(mGoodsList)) {
                        mMallListAdapter.insertItems(mGoodsList);
                    }
                    //说明已经没有更多数据
                    LoadMoreState(3);
                    return;
                } else {
                    LoadMoreState(2);
                    //加载更多后应该通知adapter已加载完毕
                    mMallListAdapter.insertItems(mGoodsList);
                }
                break;
            case ComConstant.REFRESH:
                setRefreshState(false);
                // A refresh replaces the data even when the list is empty, so an empty result does
                // not switch to the no-data state here.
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
                // A failed load-more sets the same state 2 as a successful page that is not the
                // last.
                LoadMoreState(2);
                break;
            case ComConstant.REFRESH:
                setRefreshState(false);
                break;
        }
    }
}

/*
 * Runs a paged service search for a query text and a city, and opens the detail screen for a
 * tapped row. The query and city come from the arguments when the adapter is first built.
 * setSearchContent or setCity changes one of them and asks again for page 1. Unlike the list
 * screen, it keeps an accumulated list: a first load or refresh replaces it, and a load-more page
 * is appended to it. searchList and searchListError pick the layout, refresh and load-more state
 * for each request type.
 */
package com.meldanex.jobs.view.fragment.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.ServiceListEntity;
import com.meldanex.jobs.presenter.service.ServiceSearchPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.service.ServiceDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.service.ServiceSearchAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchFragment extends BaseRefreshFragment<ServiceSearchPresenter> {
    private int mTotal = 1;
    /**
     * Page number from the last response; onBaseLoad asks for mPage + 1.
     */
    private int mPage = 1;
    /**
     * Sent with every request; set from the arguments in getAdapter and replaced by
     * setSearchContent.
     */
    private String mSearchContent;
    /**
     * Null until a non-empty city argument or setCity supplies one.
     */
    private String city;

    private List<ServiceListEntity.DataBean.ListBean> mSearchLocalList = new ArrayList<>();
    private ServiceSearchAdapter mSearchLocalAdapter;

    public static ServiceSearchFragment newInstance(String search, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", search);
        bundle.putString("city", city);
        ServiceSearchFragment workHomeRecommendFragment = new ServiceSearchFragment();
        workHomeRecommendFragment.setArguments(bundle);
        return workHomeRecommendFragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        if (mSearchLocalAdapter == null) {
            String language = ACache.get(getActivity()).getAsString("language");
            // If isNoEmpty returns false for the cached language, the adapter shows English;
            // otherwise only "EN" selects it.
            boolean isEnglish = !CommonUtil.isNoEmpty(language) || language.equals("EN");
            // The arguments are read only inside the null check, so only when the adapter is first
            // built.
            mSearchContent = getArguments().getString("searchContent");

            String location = getArguments().getString("city");
            // An empty city argument leaves city as it was.
            if (CommonUtil.isNoEmpty(location))
                city = location;
            mSearchLocalAdapter = new ServiceSearchAdapter(isEnglish, getActivity(), mSearchLocalList);
            mSearchLocalAdapter.setOnServiceClickListener(mOnSearchClickListener);
        }
        return mSearchLocalAdapter;
    }


    @Override
    protected void obtainData() {

    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    /**
     * Sends page 1 with the literal request type 3, so the reply goes to whichever searchList case
     * matches 3.
     */
    public void setSearchContent(String search) {
        mSearchContent = search;
        getPresenter().serviceSearch(1, mSearchContent, 3, city);
    }

    /**
     * The current mSearchContent is reused with the new city.
     */
    public void setCity(String location) {
        city = location;
        getPresenter().serviceSearch(1, mSearchContent, 3, city);
    }

    @Override
    protected void onBaseRefresh(int requestType) {
        getPresenter().serviceSearch(1, mSearchContent, requestType, city);
    }

    @Override
    protected void onBaseLoad(int requestType) {
        // The page is passed as an int, for example mPage 2 requests page 3.
        getPresenter().serviceSearch((mPage + 1), mSearchContent, requestType, city);


    }

    public void searchList(int requestType, ServiceListEntity vocationListEntity) {

        List<ServiceListEntity.DataBean.ListBean> listBeans = vocationListEntity.getData().getList();

        mTotal = vocationListEntity.getData().getTotalPage();
        // The page number is taken from the response, so the next load-more follows the server's
        // count.
        mPage = vocationListEntity.getData().getPageNumber();
        switch (requestType) {
            case ComConstant.INIT:
                // A first load makes the received page the accumulated list.
                mSearchLocalList = listBeans;
                if (CollectionUtil.isEmpty(mSearchLocalList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mSearchLocalAdapter.replaceData(mSearchLocalList);
                }
                break;
            case ComConstant.REFRESH:

                mSearchLocalList = listBeans;
                setRefreshState(false);
                mSearchLocalAdapter.replaceData(mSearchLocalList);
                break;
            case ComConstant.LOADMORE:

                // The page is appended to the accumulated list before the emptiness check; only
                // the new rows go to insertItems.
                mSearchLocalList.addAll(listBeans);
                if (CollectionUtil.isEmpty(listBeans)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mSearchLocalAdapter.insertItems(listBeans);
                }
                break;
        }
    }

    public void searchListError(int requestType) {
        switch (requestType) {
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;

            case ComConstant.REFRESH:
                setRefreshState(false);

                break;

            case ComConstant.LOADMORE:
                // A failed load-more sets state 2, the same as a non-empty page, and leaves mPage
                // unchanged.
                LoadMoreState(2);

                break;
        }
    }


    /**
     * 维术列表的条目点击跳转
     */
    private ServiceSearchAdapter.OnServiceClickListener mOnSearchClickListener = new ServiceSearchAdapter.OnServiceClickListener() {
        // The language is read again on every tap instead of reusing the adapter's flag, so the
        // title follows the cached value at click time.
        @Override
        public void onServiceClick(ServiceListEntity.DataBean.ListBean name) {

            String language = ACache.get(getActivity()).getAsString("language");
            // As in getAdapter, a value that isNoEmpty rejects means English.
            boolean isEnglish = !CommonUtil.isNoEmpty(language) || language.equals("EN");

            // The title goes under the "title" key, in English when isEnglish is true; the id is
            // passed as a String.
            startActivity(new Intent(getActivity(), ServiceDetailActivity.class)
                    .putExtra("title", isEnglish ? name.getEn_title() : name.getTitle())
                    .putExtra("id", name.getId() + ""));
        }
    };
}

/*
 * Shows paged search results for a keyword and city, reusing the local listing entity. Requests go
 * through the presenter's nativeSearchList with page, keyword, load type and city, and results
 * come back to searchList or searchListError, which update mSearchLocalList, the adapter and the
 * loading, refresh or load-more state. Keyword and city come from the arguments when the adapter
 * is first built, and setSearchContent and setCity change them later, each fetching page 1
 * straight away.
 */
package com.meldanex.jobs.view.fragment.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.presenter.local.LocalSearchPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.local.LocalDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.local.LocalSearchAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class LocalSearchFragment extends BaseRefreshFragment<LocalSearchPresenter> {
    private LocalSearchAdapter mSearchLocalAdapter;
    private String mSearchContent;
    private int mTotal=1;
    /**
     * Page number the server last reported; load more asks for the next one, so after page 2 it
     * requests page 3.
     */
    private int mPage=1;
    private List<LocalChildEntity.DataBean.ListBean> mSearchLocalList = new ArrayList<>();
    private String city;

    private LocalSearchAdapter.OnSearchClickListener mOnSearchClickListener =new LocalSearchAdapter.OnSearchClickListener() {
        @Override
        public void onSearchClick(LocalChildEntity.DataBean.ListBean dataBean) {
            // Passes the row's own type rather than a fixed tab type, with the id as a string.
            startActivity(new Intent(getActivity(),LocalDetailActivity.class).putExtra("type",dataBean.getType()).putExtra("id",dataBean.getId()+""));
        }
    };

    public static LocalSearchFragment newInstance(String searchContent, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        bundle.putString("city", city);
        LocalSearchFragment localChildFragment = new LocalSearchFragment();
        localChildFragment.setArguments(bundle);
        return localChildFragment;
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        if (mSearchLocalAdapter == null) {

            // Arguments are read only once, while building the adapter; the keyword is always
            // taken from them.
            mSearchContent = getArguments().getString("searchContent");
            String city = getArguments().getString("city");
            // The local city shadows the field; only a non-empty argument replaces the field, so a
            // city set earlier through setCity survives an empty one.
            if (CommonUtil.isNoEmpty(city)) {
                this.city = city;
            }
            String language = ACache.get(getActivity()).getAsString("language");
            // English when no language is cached or it is EN; equals runs only after isNoEmpty
            // passes.
            boolean isEn = (!CommonUtil.isNoEmpty(language)) || (language.equals("EN"));
            mSearchLocalAdapter = new LocalSearchAdapter(isEn, getActivity(), mSearchLocalList, mOnSearchClickListener);
        }
        return mSearchLocalAdapter;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    public void setSearchContent(String key) {
        mSearchContent = key;
        // Keeps the current city and fetches page 1 for the new keyword as a first load.
        getPresenter().nativeSearchList(1, mSearchContent, 3, city);
    }
    public void setCity(String city) {
        this.city= city;
        // Keeps the keyword and fetches page 1 for the new city as a first load.
        getPresenter().nativeSearchList(1, mSearchContent, 3, city);
    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    @Override
    protected void onBaseRefresh(int loadType) {
        // Refresh restarts at page 1 with the current keyword and city.
        getPresenter().nativeSearchList(1, mSearchContent, loadType, city);
    }

    @Override
    protected void onBaseLoad(int loadType) {
        getPresenter().nativeSearchList(mPage + 1, mSearchContent, loadType, city);
    }

    // loadType: 3 first load, 4 refresh, 5 load more
    public void searchList(int loadType, LocalChildEntity searchListEntity) {
        List<LocalChildEntity.DataBean.ListBean> list = searchListEntity.getData().getList();
        mTotal = searchListEntity.getData().getTotalPage();
        // mPage follows the server's pageNumber for every load type.
        mPage = searchListEntity.getData().getPageNumber();
        switch (loadType) {
            case ComConstant.INIT:
                mSearchLocalList = list;
                // An empty first page shows the no-data layout and skips replaceData.
                if(CollectionUtil.isEmpty(mSearchLocalList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                }else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mSearchLocalAdapter.replaceData(mSearchLocalList);
                }
                break;
            case ComConstant.REFRESH:
                // Refresh replaces the list even with an empty page.
                mSearchLocalList = list;
                setRefreshState(false);
                mSearchLocalAdapter.replaceData(mSearchLocalList);
                break;
            case ComConstant.LOADMORE:
                // Appended before the empty check; an empty page passes 3 to LoadMoreState, a
                // non-empty one 2.
                mSearchLocalList.addAll(list);
                if(CollectionUtil.isEmpty(list)){
                    LoadMoreState(3);
                }else{
                    LoadMoreState(2);
                    // Only the new page is passed, not the whole accumulated list.
                    mSearchLocalAdapter.insertItems(list);
                }
                break;
        }
    }

    /**
     * Mirrors searchList: error layout for a first load, end of refresh state for a refresh, and 2
     * for a failed load more, leaving mPage so the same page is asked again.
     */
    public void searchListError(int loadType) {
        switch (loadType) {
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
}

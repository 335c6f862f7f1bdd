/*
 * Shows a paged list of services filtered by the title and city passed in the arguments, and opens
 * a detail screen when a row is tapped. getAdapter reads the arguments and builds the adapter
 * once. onBaseRefresh always asks the presenter for page "1", and onBaseLoad asks for the page
 * after mPage. getServiceListSucc and getServiceListError take a page or a failure for a request
 * type and set the load layout, the refresh indicator or the load-more state to match. update
 * copies new counters onto rows already shown.
 */
package com.meldanex.jobs.view.fragment.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.ServiceListEntity;
import com.meldanex.jobs.entity.event.ServiceEntity;
import com.meldanex.jobs.presenter.service.ServiceListPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.service.ServiceDetailActivity;
import com.meldanex.jobs.view.adapter.ServiceListAdapter;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 维术列表
 */

public class ServiceListFragment extends BaseRefreshFragment<ServiceListPresenter> {

    /**
     * Page number reported by the last successful response. onBaseLoad requests mPage + 1, so
     * after a response with pageNumber 2 the next load-more asks for "3".
     */
    private int mPage = 1;
    private int mTotal = 1;
    public String mId;
    public String mTitleName;
    public String cityId;
    private ServiceListAdapter mServiceListAdapter;
    /**
     * Handed to the adapter when it is built; getServiceListSucc then points this field at each
     * page it receives.
     */
    private List<ServiceListEntity.DataBean.ListBean> mServiceList = new ArrayList<>();

    /**
     * Stores the three values as String arguments under "id", "title" and "cityId"; getAdapter
     * reads them back by the same keys.
     */
    public static ServiceListFragment newInstance(String id, String title,String cityId) {
        LogUtil.d(TAG, "newInstance - id: " + id);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("cityId", cityId);
        ServiceListFragment fragment = new ServiceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {

        // The arguments are read again on every call, but the adapter is built only on the first
        // one.
        mId = getArguments().getString("id");
        cityId = getArguments().getString("cityId");

        mTitleName = getArguments().getString("title");
        if (mServiceListAdapter == null) {
            String language = ACache.get(getActivity()).getAsString("language");
            // If CommonUtil.isNoEmpty returns false for the cached language, English is chosen and
            // equals is never reached; otherwise English is chosen only for exactly "EN".
            boolean isEnglish = !CommonUtil.isNoEmpty(language) || language.equals("EN");
            mServiceListAdapter = new ServiceListAdapter(isEnglish, getActivity(), mServiceList);
            mServiceListAdapter.setOnServiceClickListener(new ServiceListAdapter.OnServiceClickListener() {
                @Override
                public void onServiceClick(ServiceListEntity.DataBean.ListBean listBean) {//点击条目 ，到达技术详维界面
                    // The detail screen gets the row id as a String and this fragment's title, not
                    // the row's own title.
                    startActivity(new Intent(getActivity(), ServiceDetailActivity.class)
                            .putExtra("id", listBean.getId() + "")
                            .putExtra("title", mTitleName));
                }
            });

        }
        return mServiceListAdapter;
    }

    @Override
    protected void obtainData() {

    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    @Override
    protected void onBaseRefresh(int requestType) {

        // A refresh always restarts at page "1", using the same title and cityId filters as
        // load-more.
        getPresenter().getServiceList(mTitleName, cityId, "1", requestType);

    }

    @Override
    protected void onBaseLoad(int requestType) {

        // The page travels as a String, for example mPage 3 gives "4".
        getPresenter().getServiceList(mTitleName, cityId, (mPage + 1) + "", requestType);

    }

    /**
     * Handles a page for first load (3), refresh (4) or load more (5). mServiceList is replaced by
     * the page just received; update() scans the adapter's rows, which hold every page shown.
     */
    public void getServiceListSucc(int requestType, ServiceListEntity serviceListEntity) {

        mServiceList = serviceListEntity.getData().getList();
        mTotal = serviceListEntity.getData().getTotalPage();
        // mPage comes from the response rather than being counted locally, so a second load-more
        // sent before the reply arrives requests the same page again.
        mPage = serviceListEntity.getData().getPageNumber();
        switch (requestType) {
            case ComConstant.INIT://正常请求
                // An empty first page shows the no-data layout and leaves the adapter untouched.
                if (CollectionUtil.isEmpty(mServiceList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mServiceListAdapter.replaceData(mServiceList);
                }
                break;

            case ComConstant.REFRESH://刷新
                setRefreshState(false);
                // A refresh hands the page to replaceData without checking whether it is empty.
                mServiceListAdapter.replaceData(mServiceList);
                break;

            case ComConstant.LOADMORE://加载更多
                if (CollectionUtil.isEmpty(mServiceList)) {
                    // An empty page sets load-more state 3 and adds no rows; a non-empty page sets
                    // state 2 and appends its rows.
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mServiceListAdapter.insertItems(mServiceList);
                }
                break;
        }

    }

    /**
     * On failure mPage does not change, so a later load-more asks for the same page again.
     */
    public void getServiceListError(int requestType) {

        switch (requestType) {
            case ComConstant.INIT: //正常请求
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;

            case ComConstant.REFRESH://刷新
                setRefreshState(false);
                break;

            case ComConstant.LOADMORE://加载更多
                // A failed load-more sets state 2, the same state a non-empty page sets.
                LoadMoreState(2);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every row whose id matches gets all five values, so duplicate ids are all updated.
     */
    public void update(ServiceEntity serviceEntity) {
        int id = serviceEntity.getId();
        int look = serviceEntity.getLook();
        int collection = serviceEntity.getCollection();
        int liked = serviceEntity.getLiked();
        int is_collection = serviceEntity.getIs_collection();
        int is_like = serviceEntity.getIs_like();

        for (ServiceListEntity.DataBean.ListBean listBean : mServiceListAdapter.getDataList()) {
            if (listBean.getId() == id) {
                listBean.setIs_collection(is_collection);
                listBean.setCollection(collection);
                listBean.setLiked(liked);
                listBean.setIs_like(is_like);
                listBean.setLook(look);
            }
        }
        // The whole list is redrawn even when no row matched.
        mServiceListAdapter.notifyDataSetChanged();
    }
}

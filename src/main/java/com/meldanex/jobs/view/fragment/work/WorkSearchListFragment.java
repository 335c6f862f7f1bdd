/*
 * Shows a paged list of job search results in a BaseRefreshFragment. newInstance packs the search
 * parameters into the arguments Bundle. The first getAdapter call unpacks them into fields and
 * builds the adapter over mSearchWordList. onBaseRefresh asks the presenter for page 1, and
 * onBaseLoad asks for the page after mPage. The presenter answers through searchWordList or
 * searchWordListError with an INIT, REFRESH or LOADMORE key. The search fields are set only inside
 * getAdapter, so requests sent before it has run carry null and zero values.
 */
package com.meldanex.jobs.view.fragment.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.SearchWorkListEntity;
import com.meldanex.jobs.presenter.work.WorkSearchListFragmentPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.work.CompanyWorkAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkSearchListFragment extends BaseRefreshFragment<WorkSearchListFragmentPresenter> {

    private CompanyWorkAdapter mCompanyWorkAdapter;

    public static final int DEFAULT_TYPE = 0;// 综合排序
    public static final int HOT_TYPE = 1;// 最新发布
    public static final int MONEY_TYPE = 2;// 薪资最高
    public static final int ACCEPT_TYPE = 3;// 最快接受
    public static final int DISTANCE_TYPE = 4;// 距离最近

    /**
     * Holds the page number of the last response, not a local count. mTotalPage is stored from
     * each response.
     */
    public int mPage = 1;
    public int mTotalPage = 1;
    public String mCurrType;// 当前排序默认
    public String city;
    private String mSearchKey;
    private String mIndustryName;
    private int mIndustryType;
    private double longitude;// 经度
    private double latitude;// 纬度
    private String schoolId;// 学校id
    /**
     * Handed to the adapter when it is built. INIT and REFRESH later replace this reference with
     * the response list, and LOADMORE appends to it.
     */
    private List<SearchWorkListEntity.DataBean.ListBean> mSearchWordList = new ArrayList<>();// 服务器返回匹配相关的所有信息

    // 判断是否需要刷新数据
    private boolean isUpdate;

    /**
     * The Bundle keys written here must match the keys read back in getAdapter. Changing one
     * without the other loses that parameter.
     */
    public static WorkSearchListFragment newInstance(String city, String type, String searchKey, String industryName,
                                                     int industryType, double lon, double lat, String schoolId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("city", city);
        bundle.putString("searchKey", searchKey);
        bundle.putString("industryName", industryName);
        bundle.putInt("industryType", industryType);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        bundle.putString("schoolId", schoolId);
        WorkSearchListFragment fragment = new WorkSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        // The arguments are read only once, together with building the adapter, so later calls
        // return the same adapter and keep the same search parameters.
        if (mCompanyWorkAdapter == null) {
            mCurrType = getArguments().getString("type");
            city = getArguments().getString("city");
            mSearchKey = getArguments().getString("searchKey");
            mIndustryName = getArguments().getString("industryName");
            mIndustryType = getArguments().getInt("industryType");
            longitude = getArguments().getDouble("lon");
            latitude = getArguments().getDouble("lat");
            schoolId = getArguments().getString("schoolId");
            mCompanyWorkAdapter = new CompanyWorkAdapter(getActivity(), this.mSearchWordList);
            mCompanyWorkAdapter.setOnWorkClickListener(new CompanyWorkAdapter.OnCompanyWorkClickListener() {
                @Override
                public void onCompanyWorkClick(SearchWorkListEntity.DataBean.ListBean listBean) {
                    // The job id is turned into a String by concatenation, so the detail activity
                    // receives the "jobId" extra as text.
                    startActivity(new Intent(getActivity(), WorkJobDetailActivity.class).putExtra("jobId", "" + listBean.getId()));
                }
            });
        }
        return mCompanyWorkAdapter;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (isUpdate) {
            isUpdate = false;
        }
    }

    @Override
    protected void onBaseRefresh(int deviceType) {
        // A refresh always asks for page 1 and leaves mPage to be reset from the response.
        getPresenter().searchWordList(city, mSearchKey, mIndustryName, mIndustryType,
                1, deviceType, mCurrType, longitude, latitude, schoolId);
    }

    @Override
    protected void onBaseLoad(int deviceType) {
        // Next-page request. For example, if the last response reported pageNumber 3, this asks
        // for page 4. A failed load leaves mPage at 3, so the retry asks for page 4 again.
        getPresenter().searchWordList(city, mSearchKey, mIndustryName, mIndustryType,
                mPage + 1, deviceType, mCurrType, longitude, latitude, schoolId);
    }

    @Override
    protected void obtainData() {

    }

    public void searchWordList(SearchWorkListEntity response, int key) {
        List<SearchWorkListEntity.DataBean.ListBean> mList = response.getData().getList();
        mTotalPage = response.getData().getTotalPage();
        // Paging state is taken from the response before the key is checked, so it is updated for
        // all three cases.
        mPage = response.getData().getPageNumber();
        switch (key) {
            case ComConstant.INIT:
                // For INIT, an empty result switches the load layout to NO_DATA and leaves the
                // adapter untouched. Otherwise the layout is shown and its data replaced.
                mSearchWordList = mList;
                if (CollectionUtil.isEmpty(mSearchWordList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mCompanyWorkAdapter.replaceData(mSearchWordList);
                }
                break;
            case ComConstant.REFRESH:
                mSearchWordList = mList;
                // For REFRESH, the adapter data is replaced even when the list is empty, and the
                // load layout state is not changed.
                setRefreshState(false);
                mCompanyWorkAdapter.replaceData(mSearchWordList);
                break;
            case ComConstant.LOADMORE:
                // For LOADMORE, an empty page sets load-more state 3 without touching the adapter.
                // A non-empty page sets state 2 and appends only the new items.
                mSearchWordList.addAll(mList);
                if (CollectionUtil.isEmpty(mList)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mCompanyWorkAdapter.insertItems(mList);
                }
                break;
        }
    }

    /**
     * Failure handling depends on the key. INIT shows the ERROR layout, REFRESH shows a toast and
     * stops the refresh indicator, and LOADMORE shows a toast.
     */
    public void searchWordListError(String msg, int key) {
        switch (key) {
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            case ComConstant.REFRESH:
                ToastUtil.show(msg);
                setRefreshState(false);
                break;
            case ComConstant.LOADMORE:
                // Sets the same load-more state that a non-empty page sets.
                LoadMoreState(2);
                ToastUtil.show(msg);
                break;
        }
    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }
}

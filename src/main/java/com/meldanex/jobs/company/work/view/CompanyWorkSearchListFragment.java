/*
 * Shows a paged list of work positions that match the search arguments, and supplies the base
 * refresh fragment with its adapter and page requests. The arguments from newInstance are copied
 * into fields the first time getAdapter runs. onBaseRefresh and onBaseLoad then pass them to the
 * presenter, which answers through searchWordList or searchWordListError with the same
 * requestType. Those callbacks set mPage and mTotalPage from the response, and choose per request
 * type whether to replace or append items and which layout or load-more state to show.
 */
package com.meldanex.jobs.company.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.company.entity.CompanySearchWorkListEntity;
import com.meldanex.jobs.company.work.adapter.CompanySearchWorkAdapter;
import com.meldanex.jobs.company.work.presenter.CompanyWorkSearchListFragmentPresenter;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyWorkSearchListFragment extends BaseRefreshFragment<CompanyWorkSearchListFragmentPresenter> {


    //默认排序
    public static final int DEFAULT_TYPE = 0x0000;
    //热门
    public static final int HOT_TYPE = 0x0001;
    //薪资
    public static final int MONEY_TYPE = 0x0002;
    //接受率
    public static final int ACCEPT_TYPE = 0x0003;
    //距离最近
    public static final int DISTANCE_TYPE = 0x0004;

    private boolean isUpdate;

    /**
     * Sort type string from the "type" argument, forwarded with every search request.
     */
    public String mCurrType;

    private CompanySearchWorkAdapter mCompanyWorkAdapter;

    /**
     * Page number last reported by the server. Load-more asks for mPage + 1, so after a refresh
     * returns page 1 the next load requests page 2.
     */
    public int mPage = 1;

    public int mTotalPage = 1;
    /**
     * Backing list: replaced by the response list on init and refresh, and extended on load-more.
     */
    private List<CompanySearchWorkListEntity.DataBean.ListBean> mSearchWordList = new ArrayList<>();

    private String city, mSearchKey, mIndustryName,schoolId;
    private int mIndustryType;

    /**
     * Packs the search parameters under the keys that getAdapter reads back, so the key strings
     * must match on both sides.
     */
    public static CompanyWorkSearchListFragment newInstance(String city, String type, String searchKey, String industryName, int industryType, String schoolId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("city", city);
        bundle.putString("searchKey", searchKey);
        bundle.putString("industryName", industryName);
        bundle.putInt("industryType", industryType);
        bundle.putString("schoolId", schoolId);
        CompanyWorkSearchListFragment fragment = new CompanyWorkSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
    }



    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        // Arguments are read only inside this lazy block, so the city, key, industry and school
        // fields stay null (industryType 0) until the adapter is first requested.
        if (mCompanyWorkAdapter == null) {
            mCurrType = getArguments().getString("type");
            city = getArguments().getString("city");
            mSearchKey = getArguments().getString("searchKey");
            mIndustryName = getArguments().getString("industryName");
            mIndustryType = getArguments().getInt("industryType");
            schoolId = getArguments().getString("schoolId");
            mCompanyWorkAdapter = new CompanySearchWorkAdapter(getActivity(), mSearchWordList);
            mCompanyWorkAdapter.setOnWorkClickListener(new CompanySearchWorkAdapter.OnCompanyWorkClickListener() {
                @Override
                public void onCompanyWorkClick(CompanySearchWorkListEntity.DataBean.ListBean bean) {
                    // Opens the applicant home screen with the item's id as a string and type 1.
                    startActivity(new Intent(getActivity(), ApplicantHomeActivity.class).putExtra("Id",bean.getId()+"").putExtra("type",1));
                }
            });
        }
        return mCompanyWorkAdapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isUpdate) {
            isUpdate = false;
        }
    }


    @Override
    protected void onBaseRefresh(int requestType) {
        // A refresh always asks for page 1, whatever mPage holds.
        getPresenter().searchWordList(city, mCurrType, mSearchKey,mIndustryName,mIndustryType,1,requestType,mCurrType,schoolId);
    }

    @Override
    protected void onBaseLoad(int requestType) {
        getPresenter().searchWordList(city, mCurrType, mSearchKey,mIndustryName,mIndustryType,mPage + 1,requestType,mCurrType,schoolId);

    }

    public void searchWordList(CompanySearchWorkListEntity listbean, int requestType) {
        List<CompanySearchWorkListEntity.DataBean.ListBean> list = listbean.getData().getList();
        mTotalPage = listbean.getData().getTotalPage();
        // mPage follows the server's page number rather than being incremented locally.
        mPage = listbean.getData().getPageNumber();
        switch (requestType) {
            case ComConstant.INIT:
                mSearchWordList = list;
                // On first load, an empty result shows the no-data layout and leaves the adapter
                // untouched. getLoadLayout can return null, so it is checked before each use.
                if (CollectionUtil.isEmpty(mSearchWordList)) {
                    if (getLoadLayout() != null)
                        getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    if (getLoadLayout() != null)
                        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    if (mCompanyWorkAdapter != null) {
                        mCompanyWorkAdapter.replaceData(mSearchWordList);
                    }
                }
                break;
            case ComConstant.REFRESH:
                mSearchWordList = list;
                setRefreshState(false);
                // Refresh replaces the adapter data even when the new list is empty, and stops the
                // refresh indicator.
                mCompanyWorkAdapter.replaceData(mSearchWordList);
                break;
            case ComConstant.LOADMORE:
                mSearchWordList.addAll(list);
                // Load-more sets state 3 when the page came back empty. Otherwise it sets state 2
                // and inserts only the new items into the adapter.
                if(CollectionUtil.isEmpty(list)){
                    LoadMoreState(3);
                }else{
                    LoadMoreState(2);
                    mCompanyWorkAdapter.insertItems(list);
                }
                break;

        }
    }

    /**
     * Mirrors searchWordList per request type and appends the server message s to the toast text.
     * Request types other than the three handled are ignored.
     */
    public void searchWordListError(String s, int requestType) {
        switch (requestType) {
            case ComConstant.INIT:
                if (getLoadLayout() != null)
                    getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            case ComConstant.REFRESH:
                ToastUtil.show(getString(R.string.Refresh_failure) + s);
                setRefreshState(false);
                break;
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                ToastUtil.show(getString(R.string.Failed_to_load_more) + s);
                break;
        }
    }
}

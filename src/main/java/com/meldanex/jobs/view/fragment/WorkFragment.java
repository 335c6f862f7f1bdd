/*
 * Shows recommended jobs for the chosen city, together with a hot list and a banner, all fetched
 * through WorkPresenter. On view setup it registers the push client id with the presenter. Once
 * updateCity supplies a city, the job list and hot list are requested together from updateCity, on
 * first becoming visible with an empty list, and on pull-to-refresh. Refresh also reloads the
 * banner, even without a city, while load-more asks only for further job pages. Replies arrive
 * through homeList, homeListError, homeHotList and slideshowList, which feed the adapter.
 */
package com.meldanex.jobs.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.SlideshowListEntity;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.listener.SearchInterface;
import com.meldanex.jobs.presenter.WorkPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkSearchActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.work.WorkAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends BaseRefreshFragment<WorkPresenter> implements SearchInterface {

    public final String TAG = WorkFragment.class.getSimpleName();
    private WorkAdapter mWorkAdapter;
    /**
     * Shared with the adapter at creation and never reassigned here; setUserVisibleHint reads it
     * to decide whether a first load is still needed.
     */
    private List<WorkRecommEntity.DataBean.ListBean> mRecommJobList = new ArrayList<>();
    /**
     * Last page number reported by the server; load-more requests the next one.
     */
    private int mPage = 1;
    private String cityName;
    private String cityId;

    /**
     * Binds only when the push SDK returns a non-empty client id; the id is fetched a second time
     * for the call itself.
     */
    @Override
    protected void initView() {
        PushManager pushManager = PushManager.getInstance();
        if (pushManager != null && CommonUtil.isNoEmpty(pushManager.getClientid(getActivity()))) {
            // 获取个推 ClientId 并绑定
            getPresenter().boundClientId(pushManager.getClientid(getActivity()));
        }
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
        if (mWorkAdapter == null) {
            mWorkAdapter = new WorkAdapter(getActivity(), mRecommJobList);
        }
        return mWorkAdapter;
    }

    /**
     * Assumes getAdapter has already created mWorkAdapter, or setting the listener fails on null.
     * Only the job id is forwarded; the second callback argument is not used.
     */
    @Override
    protected void initEvent() {
        mWorkAdapter.setOnWorkClickListener(new WorkAdapter.OnWorkClickListener() {
            @Override
            public void onWorkClick(String jobId, int broad) {
                // 跳转到招聘详情页
                startActivity(new Intent(getActivity(), WorkJobDetailActivity.class)
                        .putExtra("jobId", jobId));
            }
        });
    }

    /**
     * Stores the city. When the presenter, the adapter and a non-empty cityId are all present, it
     * asks for page "1" with state 3 plus the hot list; otherwise the load waits for visibility or
     * a refresh.
     */
    public void updateCity(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
        if (getPresenter() != null && CommonUtil.isNoEmpty(cityId)) {
            if (mWorkAdapter != null) {
                getPresenter().homeList(3, "1", cityId);
                getPresenter().hotList(cityId);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getPresenter() != null && CommonUtil.isNoEmpty(cityId)) {
                if (CollectionUtil.isEmpty(mRecommJobList) && mWorkAdapter != null) {
                    getPresenter().homeList(3, "1", cityId);
                    getPresenter().hotList(cityId);
                }
            }
        }
    }

    @Override
    protected void onBaseRefresh(int refreshState) {
        // 下拉刷新
        if (CommonUtil.isNoEmpty(cityId)) {
            getPresenter().homeList(refreshState, "1", cityId);
            getPresenter().hotList(cityId);
        }
        getPresenter().slideshowList();
    }

    @Override
    protected void onBaseLoad(int loadState) {
        if (CommonUtil.isNoEmpty(cityId)) {
            getPresenter().homeList(loadState, (mPage + 1) + "", cityId);
        }
    }


    /**
     * Switches the load layout to success for every state first, and takes mPage from the response
     * before the switch. INIT and REFRESH hand the page to the adapter as a replacement. LOADMORE
     * inserts it after the existing items, or, when the page is empty, only sets load-more state
     * 3.
     */
    public void homeList(int refreshState, WorkRecommEntity response) {

        if (getLoadLayout() != null) {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        }

        List<WorkRecommEntity.DataBean.ListBean> listBeans = response.getData().getList();
        mPage = response.getData().getPageNumber();
        switch (refreshState) {
            case ComConstant.INIT:
                mWorkAdapter.replaceData(listBeans);
                break;
            case ComConstant.REFRESH:
                setRefreshState(false);
                mWorkAdapter.replaceData(listBeans);
                break;
            case ComConstant.LOADMORE:
                if (CollectionUtil.isEmpty(listBeans)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mWorkAdapter.insertItems(listBeans);
                }
                break;
        }
    }

    /**
     * Shows the success layout even on failure, so a failed first load leaves the empty list
     * rather than an error page. INIT has no case of its own, while refresh and load-more reset
     * their indicators.
     */
    public void homeListError(int refreshState) {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        switch (refreshState) {
            case ComConstant.REFRESH:
                setRefreshState(false);
                break;
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                break;
        }
    }

    @Override
    public void onSearch(String searchContent) {
        // Opens the search screen only when both city name and id are set; otherwise the search
        // does nothing.
        if (CommonUtil.isNoEmpty(cityId) && CommonUtil.isNoEmpty(cityName)) {
            startActivity(new Intent(getActivity(), WorkSearchActivity.class)
                    .putExtra("searchContent", searchContent)
                    .putExtra("city", cityName)
                    .putExtra("cityId", cityId));
        }
    }

    public void homeHotList(WorkRecommHotEntity response) {
        // Ignores a null response, or a reply that arrives before the adapter exists.
        if (response == null || mWorkAdapter == null) {
            return;
        }
        mWorkAdapter.setHotList(response.getData());
    }

    public void slideshowList(SlideshowListEntity response) {
        // Hands the banner data straight to the adapter, which must exist by the time a refresh
        // reply comes back.
        mWorkAdapter.setBannerList(response.getData());
    }
}

/*
 * Shows service categories for the chosen city in a two-column grid, loaded page by page through
 * ServiceHomePresenter. A city must arrive through updateCity before anything loads. After that,
 * requests go out from updateCity, from the first time the tab becomes visible with an empty list,
 * and from pull-to-refresh and load-more. The presenter's replies come in through
 * getServiceHomeList or getServiceHomeListError with a state argument that decides whether the
 * list is replaced or appended to. Tapping a category opens ServiceListActivity, and a search
 * opens ServiceSearchActivity with the current city.
 */
package com.meldanex.jobs.view.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.ServiceHomeListEntity;
import com.meldanex.jobs.listener.SearchInterface;
import com.meldanex.jobs.presenter.service.ServiceHomePresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.service.ServiceListActivity;
import com.meldanex.jobs.view.activity.service.ServiceSearchActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.SpacesItemDecoration;
import com.meldanex.jobs.view.adapter.service.ServiceHomeAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseRefreshFragment<ServiceHomePresenter> implements SearchInterface {

    /**
     * Both city fields stay null until updateCity; with no cityId every load below is skipped.
     */
    private String cityName;
    private String cityId;
    private ServiceHomeAdapter mServiceHomeAdapter;
    /**
     * Handed to the adapter when it is created. INIT and REFRESH replies replace this reference
     * with the response's own list, and LOADMORE then appends to that list.
     */
    private List<ServiceHomeListEntity.DataBean.ListBean> mServiceHomes = new ArrayList<>();
    /**
     * Page number last reported by the server, not counted locally; load-more asks for the page
     * after it.
     */
    private int mPage = 1;
    /**
     * Kept so the spacing decoration is added to the RecyclerView only once, however many times a
     * layout manager is requested.
     */
    private SpacesItemDecoration mSpacesItemDecoration;

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        if (mSpacesItemDecoration == null) {
            // Passes a dp_8 spacing, a span count of 2 that must match the grid's two columns
            // below, and a second dimension of dp_13.
            mSpacesItemDecoration = new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_8), 2, getResources().getDimensionPixelSize(R.dimen.dp_13));
            getBaseRecyclerView().addItemDecoration(mSpacesItemDecoration);
        }
        return new GridLayoutManager(getActivity(), 2, OrientationHelper.VERTICAL, false);
    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        if (mServiceHomeAdapter == null) {
            String language = ACache.get(getActivity()).getAsString("language");
            // no stored language counts as English
            boolean resLanguageBoolean = (!CommonUtil.isNoEmpty(language)) || (language.equals("EN"));
            // A null language fails isNoEmpty, so the || stops before equals is ever called on it.
            // "EN" gives true, and any other stored value, for example "FR", gives false.
            mServiceHomeAdapter = new ServiceHomeAdapter(resLanguageBoolean, getActivity(), mServiceHomes);
            mServiceHomeAdapter.setOnServiceClickListener(new ServiceHomeAdapter.OnServiceClickListener() {
                @Override
                public void onServiceClick(ServiceHomeListEntity.DataBean.ListBean item) {
                    // cityId is the one from the latest updateCity, and the numeric id is turned
                    // into a String by concatenation.
                    startActivity(new Intent(getActivity(), ServiceListActivity.class)
                            .putExtra("cityId", cityId)
                            .putExtra("titleName", item.getType())
                            .putExtra("id", item.getId() + ""));
                }
            });
        }
        return mServiceHomeAdapter;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Stores the city even when nothing can load yet. It requests page 1 with 3 as the state
     * argument only when a presenter exists, the adapter has been created and cityId is non-empty;
     * otherwise the fetch waits for setUserVisibleHint or a refresh.
     */
    public void updateCity(String city, String cityId) {
        this.cityName = city;
        this.cityId = cityId;
        if (getPresenter() != null && CommonUtil.isNoEmpty(cityId)) {
            if (mServiceHomeAdapter != null) {
                getPresenter().getServiceHomeList(1, cityId, 3);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fetches page 1 only when the tab turns visible while the list is still empty, so
        // switching back to a tab that already has data does not reload it.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getPresenter() != null && CommonUtil.isNoEmpty(cityId)) {
                if (CollectionUtil.isEmpty(mServiceHomes) && mServiceHomeAdapter != null) {
                    getPresenter().getServiceHomeList(1, cityId, 3);
                }
            }
        }
    }

    /**
     * Reloads from page 1 and passes refreshState through unchanged, so the matching case in
     * getServiceHomeList can stop the refresh indicator.
     */
    @Override
    protected void onBaseRefresh(int refreshState) {
        // 下拉刷新
        if (CommonUtil.isNoEmpty(cityId)) {
            getPresenter().getServiceHomeList(1, cityId, refreshState);
        }
    }

    @Override
    protected void onBaseLoad(int loadState) {
        // Asks for the page after the last one the server reported; for example, after page 2 it
        // requests page 3.
        if (CommonUtil.isNoEmpty(cityId)) {
            getPresenter().getServiceHomeList(mPage + 1, cityId, loadState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back with data already loaded puts the load layout back into its success state.
        if (!CollectionUtil.isEmpty(mServiceHomes) && getLoadLayout() != null) {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        }
    }

    /**
     * Returns early when the adapter does not exist yet. mPage is taken from the response before
     * the switch, including on an empty load-more. INIT and REFRESH replace the list with the
     * response's list. LOADMORE appends: with 10 items shown and a page 2 of 10 more, mPage
     * becomes 2 and the adapter receives all 20 items. An empty load-more page only sets load-more
     * state 3 and leaves the adapter untouched.
     */
    public void getServiceHomeList(ServiceHomeListEntity response, int refreshState) {
        if (mServiceHomeAdapter == null) {
            return;
        }
        List<ServiceHomeListEntity.DataBean.ListBean> listBeans = response.getData().getList();
        mPage = response.getData().getPageNumber();
        switch (refreshState) {
            case ComConstant.INIT:
                mServiceHomes = listBeans;
                if (getLoadLayout() != null) {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                }
                mServiceHomeAdapter.replaceData(mServiceHomes);
                break;
            case ComConstant.REFRESH:
                mServiceHomes = listBeans;
                setRefreshState(false);
                mServiceHomeAdapter.replaceData(mServiceHomes);
                break;
            case ComConstant.LOADMORE:
                // Appends before the empty check; an empty page adds nothing, so this order does
                // not change the count.
                mServiceHomes.addAll(listBeans);
                if (CollectionUtil.isEmpty(listBeans)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mServiceHomeAdapter.replaceData(mServiceHomes);
                }
                break;
        }
    }

    /**
     * Each state undoes its own loading indicator: the first load shows the error layout, a
     * refresh is ended, and load-more goes back to state 2.
     */
    public void getServiceHomeListError(int refreshState) {
        switch (refreshState) {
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

    @Override
    public void onSearch(String searchContent) {
        // Skipped when the fragment is detached; cityName and cityId may still be null if no city
        // has arrived.
        if (getActivity() != null) {
            getActivity().startActivity(new Intent(getActivity(), ServiceSearchActivity.class)
                    .putExtra("searchContent", searchContent)
                    .putExtra("cityName", cityName)
                    .putExtra("cityId", cityId));
        }
    }
}

/*
 * Lists the user's certification entries in a RecyclerView and loads more pages as the list is
 * scrolled. Loading goes through the presenter's authList, whose results return through authList
 * or authListError with a mode of INIT, REFRESH or LOADMORE that decides whether the list is
 * replaced or appended. The page counter and the isLoadingMore flag are shared between the scroll
 * listener, LoadMoreState and the result callbacks. Tapping an entry opens EditAcceptActivity with
 * that entry, and every onResume reloads from page 1.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.presenter.my.SeeAcceptActivityPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.base.OnLoadMoreScrollListener;
import com.meldanex.jobs.view.adapter.my.SeeAcceptAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class SeeAcceptActivity extends ToolbarBaseMvpActivity<SeeAcceptActivityPresenter> {
    /**
     * Blocks a new load-more request while one is still running; LoadMoreState sets it true only
     * for state 1 and false for every other state.
     */
    private boolean isLoadingMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last page merged into the list; a load-more request asks for page + 1.
     */
    private int page = 1;
    private SeeAcceptAdapter seeAcceptAdapter;
    private List<SeeAcceptEntity.DataBean> seeAcceptList = new ArrayList<>();

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_see_accept);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.new_certification));
        seeAcceptAdapter = new SeeAcceptAdapter(this, seeAcceptList);
        recyclerView.addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // The scroll listener can fire repeatedly near the end of the list, so only the
                // first call starts a request.
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    LoadMoreState(1);
                    onBaseLoad(ComConstant.LOADMORE);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(seeAcceptAdapter);
    }

    @Override
    protected void initData() {
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                // Retry or initial load from the load layout always restarts at page 1 in INIT
                // mode.
                getPresenter().authList(1, ComConstant.INIT);
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        // Relies on seeAcceptAdapter having been created in initView; otherwise this call would
        // hit a null adapter.
        seeAcceptAdapter.setOnSeeAcceptClickListener(new SeeAcceptAdapter.OnSeeAcceptClickListener() {
            @Override
            public void onSeeAcceptClick(SeeAcceptEntity.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", dataBean);
                // The entry is wrapped in a Bundle under "bean", and that Bundle travels as the
                // "bundle" extra, so the receiving screen must unwrap both keys.
                startActivity(new Intent(SeeAcceptActivity.this, EditAcceptActivity.class).putExtra("bundle", bundle));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen becomes visible, for example after returning from
        // EditAcceptActivity; the INIT result resets page to 1.
        getPresenter().authList(1, ComConstant.INIT);
    }


    protected void onBaseLoad(int load_more) {

    }

    /**
     * Passes the state to the adapter's footer; only state 1 also sends a request, for page + 1,
     * e.g. after page 2 has been merged it asks for page 3.
     */
    public void LoadMoreState(int state) {
        isLoadingMore = state == 1;
        seeAcceptAdapter.setLoadState(state);
        if (state == 1) {
            getPresenter().authList(page + 1, ComConstant.LOADMORE);
        }
    }

    public boolean isLoadingMore() {
        return false;
    }


    public void authList(SeeAcceptEntity data, int load) {
        List<SeeAcceptEntity.DataBean> list;
        // A response without data is treated as an empty page so every branch below can work on a
        // list.
        if (data.getData() == null) {
            list = new ArrayList<>();
        } else {
            list = data.getData();
        }

        switch (load) {
            case ComConstant.INIT:
                page = 1;
                seeAcceptList = list;
                // An empty first page shows the no-data state and returns without handing the
                // empty list to the adapter.
                if (CollectionUtil.isEmpty(seeAcceptList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                    return;
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    seeAcceptAdapter.replaceData(seeAcceptList);
                }
                break;
            case ComConstant.REFRESH:
                seeAcceptList = list;
                // Unlike INIT, refresh still passes an empty list to the adapter, so stale rows
                // are cleared.
                if (CollectionUtil.isEmpty(seeAcceptList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                }
                seeAcceptAdapter.replaceData(seeAcceptList);
                break;
            case ComConstant.LOADMORE:
                seeAcceptList.addAll(list);
                // An empty page leaves page unchanged and sets footer state 3, which also clears
                // isLoadingMore.
                if (CollectionUtil.isEmpty(list)) {
                    LoadMoreState(3);
                    return;
                }
                // Only a non-empty page advances the counter, e.g. from 2 to 3, before the footer
                // goes to state 2 and the adapter receives the merged list.
                page++;
                LoadMoreState(2);
                seeAcceptAdapter.replaceData(seeAcceptList);
                break;

        }

    }

    public void authListError(String throwable, int load) {
        switch (load) {
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            case ComConstant.REFRESH:
                ToastUtil.show(throwable);
                break;
            case ComConstant.LOADMORE:
                // State 2 clears isLoadingMore, so a later scroll can request the same page again.
                LoadMoreState(2);
                ToastUtil.show(throwable);
                break;
        }
    }
}

/*
 * Shows the company's posted jobs in a paged, pull-to-refresh list and turns row and toolbar
 * actions into presenter calls. jobList and jobListError take a load type that picks the INIT,
 * REFRESH or LOADMORE handling. The three load paths share mPage, mTotalPage and isLoadingMore:
 * the load layout's first load, the swipe refresh, and a scroll-triggered load-more that asks for
 * mPage + 1. Results of row actions come back through deletePostion, changePositionState and
 * companyInfo, which edit the adapter's rows in place or open the next screen. The fragment
 * registers with RxBus in initView and unregisters in onDestroy.
 */
package com.meldanex.jobs.company.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.company.entity.MyPositionListEntity;
import com.meldanex.jobs.company.work.adapter.JobsListAdapter;
import com.meldanex.jobs.company.work.presenter.JobsListPresenter;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.util.ActivitySwitchUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.shareLoginUtil;
import com.meldanex.jobs.view.adapter.base.OnLoadMoreScrollListener;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘职位
 */

public class JobsListFragment extends BaseMvpFragment<JobsListPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.base_toolbar_rl)
    LinearLayout baseToolbarRl;
    /**
     * Owns the rows on screen; deletePostion and changePositionState read its getDataList rather
     * than the list field.
     */
    private JobsListAdapter mPositionListAdapter;
    /**
     * Set when a load-more request goes out and cleared only by the LOADMORE branches of jobList
     * and jobListError, so that only one next-page request is pending at a time.
     */
    private boolean isLoadingMore;
    /**
     * Both counters are overwritten from each response's page data, so load-more always continues
     * from the page the server last reported.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    /**
     * Handed to the adapter at construction; the local variables named list in jobList and the
     * other methods shadow this field.
     */
    List<MyPositionListEntity.DataBean.ListBean> list = new ArrayList<>();
    private CommonDialog mCancelAccoutDialog;
    @BindView(R.id.statu_bar_view)
    View statuBarView;


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_com_work;
    }

    @Override
    protected void initView() {
        PushManager mPushManager = PushManager.getInstance();
        // The push client id is bound only when the push manager and a non-empty id are both
        // present.
        if (mPushManager != null && CommonUtil.isNoEmpty(mPushManager.getClientid(getActivity())))
            getPresenter().boundClientId(mPushManager.getClientid(getActivity()));
        mPositionListAdapter = new JobsListAdapter(getActivity(), list, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(mPositionListAdapter);
        // The check stops a second registration if the view is initialised again before onDestroy.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    protected void obtainData() {
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                // Always asks for page 1 with load type 3, the same call eventBus makes for a
                // reload.
                getPresenter().jobList(3, 1);
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 with load type 4, the same request
                // refreshPositionAll sends.
                getPresenter().jobList(4, 1);
            }
        });
        recyclerView.addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Load-more is skipped while a refresh runs, so a next-page result can't be
                // appended onto rows that the refresh is about to replace.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) return;

                if (!isLoadingMore) {
                    isLoadingMore = true;
                    mPositionListAdapter.setLoadState(1);
                    // Requests the page after the last reported one; after a response with
                    // pageNumber 2, this asks for page 3.
                    getPresenter().jobList(5, mPage + 1);
                }
            }
        });
    }

    private JobsListAdapter.OnJobClickListener listener = new JobsListAdapter.OnJobClickListener() {
        @Override
        public void onShowApplicant(MyPositionListEntity.DataBean.ListBean bean) {
            // The applicant screen gets the position id as a string under "positionId".
            startActivity(new Intent(getActivity(), ApplicantActivity.class)
                    .putExtra("positionId", bean.getId() + ""));
        }

        @Override
        public void onClick(MyPositionListEntity.DataBean.ListBean bean) {
            Intent intent = new Intent(getActivity(), JobDetailActivity.class);
            Bundle bundle = new Bundle();
            // The whole row is passed as a Serializable inside a nested bundle, so the detail
            // screen must read "bean" from the extra named "bundle".
            bundle.putSerializable("bean", bean);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }

        @Override
        public void onRefresh(MyPositionListEntity.DataBean.ListBean bean) {
            // The row is not changed here; the fragment's changePositionState updates it once the
            // presenter reports back.
            getPresenter().changePositionState(bean.getId() + "");
        }

        @Override
        public void onDelete(final MyPositionListEntity.DataBean.ListBean entity) {
            // The delete request is sent only from doConfirm, and cancelling does nothing.
            CommonDialog commonDialog = new CommonDialog(getActivity(), getString(R.string.DeleteThePost), getString(R.string.ensure), getString(R.string.cancel));
            commonDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    getPresenter().deletePostion(entity.getId() + "");
                }

                @Override
                public void doCancel() {
                }
            });
            commonDialog.show();
        }

        @Override
        public void onShare(MyPositionListEntity.DataBean.ListBean bean) {
            // company scale labels, indexed by bean.getScale()
            String[] s = {getString(R.string.More_than_2000_people),
                    getString(R.string.five_hundred_two_thousand_person),
                    getString(R.string.two_hundred_five_hundred_person),
                    getString(R.string.one_hundred_two_hundred_person),
                    getString(R.string.fifty_one_hundred_person),
                    getString(R.string.twenty_fifty_person),
                    getString(R.string.twenty_people_here)};
            // The share subtitle joins financing info, the scale label picked from s by the bean's
            // scale index, and the industry name with "|".
            shareLoginUtil.showShareView(getActivity(), baseToolbarRl, "http://jobs-app.example/share/position?id=" + bean.getId(), bean.getName(), CommonUtil.jointString("|", bean.getFinancing_info(), CommonUtil.indexToString(bean.getScale(), s), bean.getIndustry_name()));
        }
    };

    @OnClick({R.id.tvSearch, R.id.tvPublish, R.id.tvRefresh, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                ActivitySwitchUtil.openNewActivity(getActivity(), CompanyWorkSearchActivity.class);
                break;
            case R.id.tvPublish:
                // Publishing doesn't open the editor at once; the company info is fetched first
                // and companyInfo decides which screen to open.
                getPresenter().companyInfo();
                break;
            case R.id.tvRefresh:
                getPresenter().refreshPositionAll();
                break;
            case R.id.tvDelete:
                CommonDialog commonDialog = new CommonDialog(getActivity(), getString(R.string.DeleteThePost), getString(R.string.ensure), getString(R.string.cancel));
                commonDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Clearing every row depends on the presenter calling deletePostion with
                        // an empty id, which empties the adapter.
                        getPresenter().deleteAllPosition();
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                commonDialog.show();
                break;
        }
    }

    /**
     * Stores the page counters before branching, so they are updated even when the page is empty
     * or the load type matches no case.
     */
    public void jobList(MyPositionListEntity entity, int loadtype) {
        List<MyPositionListEntity.DataBean.ListBean> list = entity.getData().getList();
        mTotalPage = entity.getData().getTotalPage();
        mPage = entity.getData().getPageNumber();
        switch (loadtype) {
            case ComConstant.INIT:
                // Both branches show the content state, but an empty first page returns without
                // touching the adapter, so any rows already shown stay.
                if (CollectionUtil.isEmpty(list)) {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    return;
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mPositionListAdapter.replaceData(list);
                }
                break;
            case ComConstant.REFRESH:
                mSwipeRefreshLayout.setRefreshing(false);
                // A refresh replaces all rows, dropping pages loaded earlier, and mPage comes back
                // from the response, normally 1.
                mPositionListAdapter.replaceData(list);
                break;
            case ComConstant.LOADMORE:
                isLoadingMore = false;
                if (!CollectionUtil.isEmpty(list)) {
                    // With pageNumber 2 and totalPage 3 the state becomes 2, because more pages
                    // remain; with pageNumber 3 it becomes 3.
                    mPositionListAdapter.setLoadState(mPage < mTotalPage ? 2 : 3);
                    mPositionListAdapter.insertItems(list);
                } else {
                    // An empty page is treated as the end of the list, whatever totalPage says.
                    mPositionListAdapter.setLoadState(3);
                }
                break;
        }
    }

    /**
     * Undoes each path's pending state without touching the rows: it ends the first-load spinner,
     * stops the refresh indicator, or re-arms load-more.
     */
    public void jobListError(int loadtype) {
        switch (loadtype) {
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                break;
            case ComConstant.REFRESH:
                mSwipeRefreshLayout.setRefreshing(false);
                break;
            case ComConstant.LOADMORE:
                isLoadingMore = false;
                // mPage is unchanged after a failure, so the next scroll asks for the same page
                // again.
                mPositionListAdapter.setLoadState(2);
                break;
        }
    }

    public void refreshPositionAll() {
        // Reloads page 1 as a refresh after the server-side refresh of all positions.
        getPresenter().jobList(4, 1);
    }

    public void deletePostion(String positionId) {
        // A non-empty id removes the first row whose id, as a string, matches it; an empty id
        // clears every row.
        if (CommonUtil.isNoEmpty(positionId)) {
            List<MyPositionListEntity.DataBean.ListBean> list = mPositionListAdapter.getDataList();
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if ((list.get(i).getId() + "").equals(positionId)) {
                    mPositionListAdapter.removeItem(i);
                    break;
                }
            }
        } else {
            mPositionListAdapter.removeAll();
        }

    }

    public void changePositionState(String positionId) {
        List<MyPositionListEntity.DataBean.ListBean> list = mPositionListAdapter.getDataList();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i).getId() + "").equals(positionId)) {
                // The expiry shown for the row is updated locally from DateUtils.getOldDate(30),
                // and only that row is redrawn, so the list doesn't have to be reloaded.
                list.get(i).setExpired_time(DateUtils.getOldDate(30));
                mPositionListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(EventEntity eventEntity) {
        // Only events whose what equals -10 trigger a page-1 reload, and they are handled on the
        // main thread.
        if (eventEntity.what == -10) {
            getPresenter().jobList(3, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView, so no events arrive after the fragment is
        // destroyed.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }

    public void companyInfo(CompanyInfoEntity companyInfoEntity) {
        // An account with no data counts as status 0; only status 3 opens the publish screen, with
        // type 2.
        int verify = companyInfoEntity.getData().getAccount() == null ?
                0 : companyInfoEntity.getData().getAccount().getAuth_status();
        if (verify == 3) {
            startActivity(new Intent(getActivity(), PublishJobActivity.class)
                    .putExtra("type", 2));
        } else {
            cancelAccout(verify);
        }
    }

    public void deletePostionError() {

    }

    /**
     * Asks the user to complete authentication, then opens the authentication screen with a type
     * derived from the current status.
     */
    private void cancelAccout(final int verify) {
        mCancelAccoutDialog = new CommonDialog(getActivity(), getString(R.string.Please_real_name_authentication), getString(R.string.ensure), getString(R.string.cancel));
        mCancelAccoutDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // maps the account's auth status to the authentication screen type
                int type = 1;
                // Status 1 gives type 6, status 3 gives 4 and status 4 gives 5; any other status,
                // such as the 0 used for a missing account, keeps type 1.
                switch (verify) {
                    case 1:
                        type = 6;
                        break;
                    case 3:
                        type = 4;
                        break;
                    case 4:
                        type = 5;
                        break;
                }
                startActivity(new Intent(getContext(), AuthenticationActivity.class).putExtra("type", type));

            }

            @Override
            public void doCancel() {
            }
        });
        mCancelAccoutDialog.show();
    }


}

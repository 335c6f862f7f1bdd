/*
 * Shows one status of the user's send records as a paged list, with the status fixed by
 * newInstance. getAdapter reads the status, builds the adapter once, and sets a tap to open a
 * detail screen with the tapped record. Refresh asks for page 1 and load more for the page after
 * the last one received. userResumeRecordList and userResumeRecordListError then update the rows
 * or the layout state for the given load mode.
 */
package com.meldanex.jobs.view.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.SendRecordListEntity;
import com.meldanex.jobs.presenter.my.MySendRecordListPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.my.MySendRecordDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.my.MySendRecordAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MySendRecordListFragment extends BaseRefreshFragment<MySendRecordListPresenter> {

    /**
     * 投递记录的状态类型
     */
    public static final int RECORD_ALL = -1;
    public static final int RECORD_SEE = 2;
    public static final int RECORD_INTER = 3;
    public static final int RECORD_DATE = 4;
    public static final int RECORD_PASS = 5;
    public static final int RECORD_NO_PASS = 6;

    /**
     * 当前请求内容的类型
     */
    private int mCurrType;

    //当前页数，以及总页数
    private int mTotalPage = 1, mPage = 1;

    /**
     * Holds only the latest page: userResumeRecordList overwrites it with each response, while the
     * adapter keeps the rows already shown.
     */
    private List<SendRecordListEntity.DataBean.ListBean> mSendRecordList = new ArrayList<>();

    private MySendRecordAdapter mSendRecordAdapter;

    /**
     * Stores the status under "type"; getAdapter reads it back, and every request sends it.
     */
    public static MySendRecordListFragment newInstance(@SendRecordType int type) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle args = new Bundle();
        args.putInt("type", type);

        MySendRecordListFragment fragment = new MySendRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        // Read on every call, so the hooks send the current status. Until then mCurrType is 0,
        // which is none of the status codes.
        mCurrType = getArguments().getInt("type");

        if (mSendRecordAdapter == null) {
            mSendRecordAdapter = new MySendRecordAdapter(getActivity(), mSendRecordList, mCurrType);

            mSendRecordAdapter.setOnMyCollectClickListener(new MySendRecordAdapter.OnSendRecordClickListener() {
                @Override
                public void onSendRecordClick(SendRecordListEntity.DataBean.ListBean bean) {
                    // getActivity() returns null when the fragment is not attached, and a tap then
                    // does nothing.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), MySendRecordDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // The record goes as a Serializable under "bean", inside a bundle stored
                        // as the "bundle" extra.
                        bundle.putSerializable("bean", bean);
                        intent.putExtra("bundle", bundle);

                        getActivity().startActivity(intent);
                    }
                }
            });
        }

        return mSendRecordAdapter;
    }

    @Override
    protected void onBaseRefresh(int loadMode) {
        getPresenter().userResumeRecordList(mCurrType, 1, loadMode);
    }

    @Override
    protected void onBaseLoad(int loadMode) {
        // Asks for the page after the last one received, e.g. page 3 after a response with
        // pageNumber 2.
        getPresenter().userResumeRecordList(mCurrType, mPage + 1, loadMode);
    }

    //我投递记录 请求成功，结果返回
    public void userResumeRecordList(SendRecordListEntity entity, int loadMode) {
        // Expects a non-null entity with data. The list and counters are taken from the response
        // before the branch, whatever the mode.
        mSendRecordList = entity.getData().getList();
        mTotalPage = entity.getData().getTotalPage();
        mPage = entity.getData().getPageNumber();
        switch (loadMode) {
            //初始化或重新加载
            case ComConstant.INIT:
                if (CollectionUtil.isEmpty(mSendRecordList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mSendRecordAdapter.replaceData(mSendRecordList);
                }

                break;
            //刷新
            case ComConstant.REFRESH:
                // Refresh hands the page to replaceData even when it is empty, and leaves the
                // layout state as it is.
                setRefreshState(false);

                mSendRecordAdapter.replaceData(mSendRecordList);
                break;
            //加载更多
            case ComConstant.LOADMORE:
                // Load more inserts only this page. With page 2 of 3, LoadMoreState gets 2; with
                // page 3 of 3 it gets 3, and the rows are still added.
                if (CollectionUtil.isEmpty(mSendRecordList)) {
                    LoadMoreState(3);
                } else {
                    // 最后一页的数据也要加入列表
                    LoadMoreState(mPage < mTotalPage ? 2 : 3);
                    mSendRecordAdapter.insertItems(mSendRecordList);

                }
                break;
        }
    }

    /**
     * Only changes state and shows no message. Init shows the error layout, refresh calls
     * setRefreshState(false), and load more calls LoadMoreState(2); other modes do nothing.
     */
    public void userResumeRecordListError(int loadMode) {
        switch (loadMode) {
            //初始化或重新加载
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            //刷新
            case ComConstant.REFRESH:
                setRefreshState(false);
                break;
            //加载更多
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                break;
        }
    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }


    /**
     * Source-retained, so it only lets lint check the int passed to newInstance.
     */
    @IntDef(value = {RECORD_ALL, RECORD_SEE, RECORD_INTER, RECORD_DATE, RECORD_PASS, RECORD_NO_PASS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendRecordType {
    }
}

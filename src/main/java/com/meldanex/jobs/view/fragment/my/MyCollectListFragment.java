/*
 * Shows one category of the user's saved items as a paged list, with the category and a search key
 * fixed when the fragment is created. getAdapter builds the adapter once through initAdapter,
 * which also reads the category and key back from the arguments. The refresh and load hooks send
 * that category and key with a page number: page 1 on refresh, or the page after the last one
 * received. collectionList and collectionListError take a result together with the load mode of
 * its request, and update the rows or the layout state. Tapping a row opens a detail screen chosen
 * by the category; the cancel action asks for confirmation before calling the presenter, and
 * delCollect drops the matching row.
 */
package com.meldanex.jobs.view.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.MyCollectListEntity;
import com.meldanex.jobs.presenter.my.MyCollectFragmentPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.local.LocalDetailActivity;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;
import com.meldanex.jobs.view.activity.service.ServiceDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.my.MyCollectAdapter;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MyCollectListFragment extends BaseRefreshFragment<MyCollectFragmentPresenter> {

    /**
     * 收藏的类型
     */
    public static final int COLLECT_SERVICE = 1;
    public static final int COLLECT_ACTIVITY = 2;
    public static final int COLLECT_FOODS = 3;
    public static final int COLLECT_TRAVEL = 4;
    public static final int COLLECT_JOB = 5;
    public static final int COLLECT_GOODS = 6;

    /**
     * 当前请求内容的类型
     */
    private int mCurrType;

    private List<MyCollectListEntity.DataBean.ListBean> mCollectList = new ArrayList<>();

    private MyCollectAdapter mCollectAdapter;

    /**
     * Holds the last confirmation dialog made by showCancelCollect; each call replaces it with a
     * new one.
     */
    private CommonDialog mCancelAccoutDialog;

    //当前页数，以及总页数
    public int mPage = 1, mTotalPage = 1;

    /**
     * Search key from the arguments, sent unchanged with every list request; it is null if
     * newInstance was given null.
     */
    private String mSearchKey;

    /**
     * Stores the category under "type" and the key under "key", which initAdapter reads back.
     * Because the values live in the arguments, they are kept when the framework recreates the
     * fragment.
     */
    public static MyCollectListFragment newInstance(@CollectListType int type, String key) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("key", key);

        MyCollectListFragment fragment = new MyCollectListFragment();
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
    public void onStart() {
        super.onStart();

    }

    /**
     * Goes through initAdapter, which also sets mCurrType and mSearchKey. The refresh and load
     * hooks send those fields, so until this runs mCurrType is 0, which matches none of the
     * categories.
     */
    @Override
    protected LoadMoreBaseAdapter getAdapter() {
        initAdapter();

        return mCollectAdapter;
    }

    @Override
    protected void onBaseRefresh(int loadMode) {
        // Refresh always asks for page 1; mPage is set later from the response.
        getPresenter().collectionList(mSearchKey, mCurrType, 1, loadMode);
    }

    @Override
    protected void onBaseLoad(int loadMode) {
        // mPage comes from the last response, so after a reply with pageNumber 2 this asks for
        // page 3.
        getPresenter().collectionList(mSearchKey, mCurrType, mPage + 1, loadMode);
    }

    /**
     * 初始化Adapter
     */
    public MyCollectAdapter initAdapter() {
        // The arguments are read on every call, not only when the adapter is first built.
        mCurrType = getArguments().getInt("type");
        mSearchKey = getArguments().getString("key");

        if (mCollectAdapter == null) {
            // English is chosen when the cached "language" value fails isNoEmpty or equals "EN".
            // The || short-circuits, so equals is only reached after isNoEmpty has passed.
            String language = ACache.get(getActivity()).getAsString("language");
            boolean isEnglish = !CommonUtil.isNoEmpty(language) || language.equals("EN");

            mCollectAdapter = new MyCollectAdapter(isEnglish, getActivity(), mCollectList, mCurrType);

            // The listener is attached only when the adapter is created, so it is set once.
            adapterClick();
        }

        return mCollectAdapter;
    }

    public void adapterClick() {
        mCollectAdapter.setOnMyCollectClickListener(new MyCollectAdapter.OnMyCollectClickListener() {
            /**
             * 跳转详情
             */
            @Override
            public void onMyCollectClick(MyCollectListEntity.DataBean.ListBean bean) {
                // The screen depends on the fragment's category, not on a field of the tapped row.
                // A category outside the six constants opens nothing.
                switch (mCurrType) {
                    case COLLECT_SERVICE:
                        startActivity(new Intent(getActivity(), ServiceDetailActivity.class)
                                        .putExtra("id", bean.getId() + "")
                                        .putExtra("title", getString(R.string.service))
                        );
                        break;
                    case COLLECT_ACTIVITY:
                        // Activities, foods and travel share LocalDetailActivity and are told
                        // apart by the "type" extra: 1, 2 and 3.
                        startActivity(new Intent(getActivity(), LocalDetailActivity.class)
                                        .putExtra("id", bean.getId() + "")
                                        .putExtra("type", 1)
                        );

                        break;
                    case COLLECT_FOODS:
                        startActivity(new Intent(getActivity(), LocalDetailActivity.class)
                                        .putExtra("id", bean.getId() + "")
                                        .putExtra("type", 2)
                        );
                        break;
                    case COLLECT_TRAVEL:
                        startActivity(new Intent(getActivity(), LocalDetailActivity.class)
                                        .putExtra("id", bean.getId() + "")
                                        .putExtra("type", 3)
                        );
                        break;
                    case COLLECT_JOB:
                        // The job screen takes the id under "jobId" rather than "id".
                        startActivity(new Intent(getActivity(), WorkJobDetailActivity.class)
                                .putExtra("jobId", bean.getId() + "")
                        );
                        break;
                    case COLLECT_GOODS:
                        // Goods pass getId() as it is, unlike the other cases, which convert it to
                        // a String. The receiving screen must read it with the matching type.
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("id", bean.getId())
                        );
                        break;
                }
            }

            /**
             * 取消收藏
             */
            @Override
            public void onCancelCollectClick(MyCollectListEntity.DataBean.ListBean bean) {
                // The id is turned into a String here, and delCollect later matches rows by that
                // same string form.
                showCancelCollect(bean.getId() + "", mCurrType);
            }
        });
    }

    /**
     * 取消收藏
     */
    public void showCancelCollect(final String collectId, final int type) {
        // A new dialog is built on each call. Confirming sends the id and category to the
        // presenter's collect call; doCancel does nothing of its own.
        mCancelAccoutDialog = new CommonDialog(getActivity(), getString(R.string.Confirm_cancel_collection), getString(R.string.ensure), getString(R.string.cancel));
        mCancelAccoutDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                getPresenter().collect(collectId, type);
            }

            @Override
            public void doCancel() {

            }
        });
        mCancelAccoutDialog.show();
    }

    //列表请求成功，结果返回
    public void collectionList(MyCollectListEntity entity, int loadMode) {

        // Expects a non-null entity with data. The page counters are taken from the response
        // before the branch, whatever the mode.
        List<MyCollectListEntity.DataBean.ListBean> list = entity.getData().getList();
        mTotalPage = entity.getData().getTotalPage();
        mPage = entity.getData().getPageNumber();

        switch (loadMode) {
            //初始化或重新加载
            case ComConstant.INIT:
                // Init takes the page as the whole list. An empty page shows the no-data state and
                // leaves the adapter untouched.
                mCollectList = list;

                if (CollectionUtil.isEmpty(mCollectList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mCollectAdapter.replaceData(mCollectList);
                }

                break;
            //刷新
            case ComConstant.REFRESH:
                // Refresh also takes the page as the whole list, but first calls
                // setRefreshState(false). It passes the page to replaceData even when it is empty,
                // after setting the no-data state.
                mCollectList = list;

                setRefreshState(false);

                if (CollectionUtil.isEmpty(mCollectList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                }

                mCollectAdapter.replaceData(mCollectList);

                break;
            //加载更多
            case ComConstant.LOADMORE:
                // Load more appends the page to the kept list. An empty page gives
                // LoadMoreState(3) without touching the adapter; otherwise the code calls
                // LoadMoreState(2) and hands the whole grown list to replaceData.
                mCollectList.addAll(list);

                if (CollectionUtil.isEmpty(list)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mCollectAdapter.replaceData(mCollectList);
                }

                break;
        }
    }

    /**
     * Follows the same three modes as collectionList. Init shows the error layout. Refresh calls
     * setRefreshState(false) and load more calls LoadMoreState(2), and both of these show errorMsg
     * as a toast. Any other mode does nothing.
     */
    public void collectionListError(String errorMsg, int loadMode) {
        switch (loadMode) {
            //初始化或重新加载
            case ComConstant.INIT:
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
                break;
            //刷新
            case ComConstant.REFRESH:
                setRefreshState(false);
                ToastUtil.show(errorMsg);
                break;
            //加载更多
            case ComConstant.LOADMORE:
                LoadMoreState(2);
                ToastUtil.show(errorMsg);
                break;
        }
    }

    /**
     * Removes the first adapter row whose id, in String form, equals collectId. It then sets the
     * layout from what remains: no data when the list is empty, success otherwise. With no match
     * nothing is removed, but the state is still set.
     */
    public void delCollect(String collectId) {
        List<MyCollectListEntity.DataBean.ListBean> myList = mCollectAdapter.getDataList();
        if (!CollectionUtil.isEmpty(myList)) {

            for (int i = 0; i < myList.size(); i++) {
                if ((myList.get(i).getId() + "").equals(collectId)) {
                    mCollectAdapter.removeItem(i);
                    break;
                }
            }
        }

        if (CollectionUtil.isEmpty(mCollectAdapter.getDataList())) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        }
    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }


    /**
     * Source-retained, so it only lets lint check the int given to newInstance; it has no effect
     * at run time.
     */
    @IntDef(value = {COLLECT_SERVICE, COLLECT_ACTIVITY, COLLECT_FOODS, COLLECT_TRAVEL, COLLECT_JOB, COLLECT_GOODS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectListType {
    }
}

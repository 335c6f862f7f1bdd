/*
 * Shows the user's orders for one status as a paged list, with the status fixed by newInstance.
 * getAdapter reads that status and builds the adapter once, wiring each row action either to a
 * detail, pay, logistics or evaluate screen, or to a confirmation dialog that calls the presenter.
 * Refresh asks for page 1 and switches load more back on, and loading more stops once mPage
 * reaches mTotalPage. orderList and orderListError update the rows or the layout state for the
 * given load mode. cancelOrder, affirmReceipt and orderRefund each reload page 1.
 */
package com.meldanex.jobs.view.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.OrderListEntity;
import com.meldanex.jobs.entity.OrderListGoodsEntity;
import com.meldanex.jobs.presenter.work.WorkOrderListPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.mall.MallPayActivity;
import com.meldanex.jobs.view.activity.my.LogisticsActivity;
import com.meldanex.jobs.view.activity.my.MyOrderDetailActivity;
import com.meldanex.jobs.view.activity.my.MyOrderEvaluateActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.my.MyOrderAdapter;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MyOrderListFragment extends BaseRefreshFragment<WorkOrderListPresenter> {

    /**
     * 订单类型。
     */
    public static final int ORDER_ALL = -1;
    public static final int ORDER_WAIT_PAY = 0;
    public static final int ORDER_WAIT_SEND_GOODS = 1;
    public static final int ORDER_WAIT_INCOME_GOODS = 2;
    public static final int ORDER_WAIT_ISSUE = 3;
    public static final int ORRDER_CLOSE = 4;
    public static final int ORRDER_FINISH = 5;
    public static final int ORDER_AFTER_SALE = 6;

    /**
     * 当前的类型
     */
    private int mCurrType;

    /**
     * Starts empty and is given to the adapter. Init and refresh reassign it to the response page,
     * while load more inserts rows into the adapter directly and leaves this list as it is.
     */
    private List<OrderListEntity.DataBean.ListBean> mOrderList = new ArrayList<>();

    private MyOrderAdapter mOrderAdapter;

    //当前页数，以及总页数
    public int mPage = 1, mTotalPage = 1;

    /**
     * Stores the status under "type"; getAdapter reads it back, and every orderList request sends
     * it.
     */
    public static MyOrderListFragment newInstance(@OrderListType int type) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle args = new Bundle();
        args.putInt("type", type);

        MyOrderListFragment fragment = new MyOrderListFragment();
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
        // Read on every call, so mCurrType is set before the hooks send it. Before this runs it is
        // 0, the value of ORDER_WAIT_PAY.
        mCurrType = getArguments().getInt("type");

        if (mOrderAdapter == null) {
            mOrderAdapter = new MyOrderAdapter(getActivity(), mOrderList);
            mOrderAdapter.setOnOrderClickListener(new MyOrderAdapter.OnOrderClickListener() {
                @Override
                public void onOrderClick(OrderListEntity.DataBean.ListBean bean) {
                    // The whole row goes to the detail screen as a Serializable inside a nested
                    // bundle, with its status under "Type".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    startActivity(new Intent(getActivity(), MyOrderDetailActivity.class)
                                    .putExtra("Type", bean.getStatus())
                                    .putExtra("bundle", bundle)
                    );
                }

                @Override
                public void onCancelOrderClick(OrderListEntity.DataBean.ListBean bean) {
                    // Dialog code 1 makes confirm call cancelOrder on the presenter.
                    orderDialog(getString(R.string.You_cancel_order), 1, bean);
                }

                @Override
                public void onPayOrderClick(OrderListEntity.DataBean.ListBean bean) {
                    // parseDouble throws if getIntegral() is null or not a number, so the row must
                    // carry a numeric integral string.
                    startActivity(new Intent(getActivity(), MallPayActivity.class)
                                    .putExtra("orderNumber", bean.getOrder_number() + "")
                                    .putExtra("integral", Double.parseDouble(bean.getIntegral()))
                    );
                }

                @Override
                public void onConfirmReceiptClick(OrderListEntity.DataBean.ListBean bean) {
                    // Dialog code 3 makes confirm call affirmReceipt on the presenter.
                    orderDialog(getString(R.string.Goods_Two_Empty), 3, bean);
                }

                @Override
                public void onCheckLogisticsClick(OrderListEntity.DataBean.ListBean bean) {
                    startActivity(new Intent(getActivity(), LogisticsActivity.class)
                                    .putExtra("expressNumber", bean.getExpress_number())
                    );
                }

                @Override
                public void onEvaluateClick(OrderListEntity.DataBean.ListBean bean, List<OrderListGoodsEntity.GoodsBean> goodsleList) {
                    Bundle bundle = new Bundle();
                    // The cast needs the list's runtime class to be Serializable, as ArrayList is;
                    // otherwise it throws ClassCastException.
                    bundle.putSerializable("bean", (Serializable) goodsleList);
                    String orderNumber = bean.getOrder_number();
                    getContext().startActivity(new Intent(getContext(), MyOrderEvaluateActivity.class)
                                    .putExtra("orderNumber", orderNumber)
                                    .putExtra("bundle", bundle)
                    );
                }
            });
        }

        return mOrderAdapter;
    }

    /**
     * Builds a new dialog on each call, and type picks what confirm does: 1 calls cancelOrder, 2
     * calls orderRefund, and 3 calls affirmReceipt. Any other value makes confirm do nothing. Each
     * call sends the row id as a String.
     */
    public void orderDialog(String content, final int type, final OrderListEntity.DataBean.ListBean bean) {
        CommonDialog orderCloseDialog = new CommonDialog(getContext(), content, getString(R.string.ensure), getString(R.string.cancel));
        orderCloseDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (type == 1) {//取消订单
                    getPresenter().cancelOrder(bean.getId() + "");
                } else if (type == 2) {//申请售后
                    getPresenter().orderRefund(bean.getId() + "");
                } else if (type == 3) {//确认收货
                    getPresenter().affirmReceipt(bean.getId() + "");
                }
            }

            @Override
            public void doCancel() {

            }
        });

        orderCloseDialog.show();
    }


    @Override
    protected void onBaseRefresh(int loadMode) {
        // Load more is switched back on here, because onBaseLoad switches it off at the last page.
        isNeedLoadMore(true);
        getPresenter().orderList(1, mCurrType, loadMode);
    }

    @Override
    protected void onBaseLoad(int loadMode) {
        // Stops at the last known page. With mPage 3 and mTotalPage 3, no request is sent and load
        // more is turned off. With mPage 2 and mTotalPage 3, page 3 is requested.
        if (mPage >= mTotalPage) {
            isNeedLoadMore(false);
        } else {
            getPresenter().orderList(mPage + 1, mCurrType, loadMode);
        }
    }

    public void orderList(OrderListEntity entity, int loadMode) {
        // A null entity shows the empty state and returns.
        if (entity == null) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
            return;
        }
        // Success is set first and is replaced by no-data below when an init or refresh page is
        // empty.
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);

        // Expects the entity to carry data. The counters come from the response before the branch,
        // whatever the mode.
        List<OrderListEntity.DataBean.ListBean> list = entity.getData().getList();
        mTotalPage = entity.getData().getTotalPage();
        mPage = entity.getData().getPageNumber();

        switch (loadMode) {
            //初始化或重新加载
            case ComConstant.INIT:
                mOrderList = list;

                if (CollectionUtil.isEmpty(mOrderList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                    mOrderAdapter.replaceData(mOrderList);
                }

                break;
            //刷新
            case ComConstant.REFRESH:
                mOrderList = list;
                setRefreshState(false);

                // On refresh, an empty page shows the no-data state and does not call the adapter,
                // so the rows it already holds are kept; otherwise they are replaced.
                if (CollectionUtil.isEmpty(mOrderList)) {
                    getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
                } else {
                    mOrderAdapter.replaceData(mOrderList);
                }

                break;
            //加载更多
            case ComConstant.LOADMORE:
                // Load more inserts only the new page into the adapter. An empty page gives
                // LoadMoreState(3); any other page gives 2.
                if (CollectionUtil.isEmpty(list)) {
                    LoadMoreState(3);
                } else {
                    LoadMoreState(2);
                    mOrderAdapter.insertItems(list);
                }

                break;
        }
    }

    /**
     * Has the same three branches as orderList and shows no message. Init shows the error layout,
     * refresh calls setRefreshState(false), and load more calls LoadMoreState(2).
     */
    public void orderListError(int loadMode) {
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

    /**
     * Each of these three methods ignores result and reloads page 1 for the same status. They pass
     * load mode 3 as a literal, so the reply goes to whichever orderList branch has that value.
     */
    public void cancelOrder(String result) {
        getPresenter().orderList(1, mCurrType, 3);
    }

    public void affirmReceipt(String result) {
        getPresenter().orderList(1, mCurrType, 3);
    }

    public void orderRefund(String result) {
        getPresenter().orderList(1, mCurrType, 3);
    }

    @Override
    public RecyclerView.LayoutManager getRvLayoutManager() {
        return null;
    }


    /**
     * Source-retained, so it only lets lint check newInstance's argument, including -1 for all
     * orders.
     */
    @IntDef(value = {ORDER_ALL, ORDER_WAIT_PAY, ORDER_WAIT_SEND_GOODS, ORDER_WAIT_INCOME_GOODS, ORDER_WAIT_ISSUE, ORRDER_CLOSE, ORRDER_FINISH, ORDER_AFTER_SALE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderListType {
    }
}

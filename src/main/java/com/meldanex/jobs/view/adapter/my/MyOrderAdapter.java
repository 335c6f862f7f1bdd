/*
 * Binds order rows. Each item's raw goods and delivery-address JSON fragments are wrapped and
 * parsed with Gson, and the goods feed a nested non-scrolling list whose height is set by hand.
 * The order's status selects the state label and which of two action buttons show, and with which
 * labels. Button taps go through clickControl, which picks the action by comparing the button's
 * current text with localized strings, so the label set in the status switch is also the action
 * key. Row taps and touches on the nested list both report onOrderClick, and canceOrderDialog asks
 * for confirmation before reporting onCancelOrderClick.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.OrderListAddressEntity;
import com.meldanex.jobs.entity.OrderListEntity;
import com.meldanex.jobs.entity.OrderListGoodsEntity;
import com.meldanex.jobs.view.activity.my.MyOrderlogistiActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;
import com.meldanex.jobs.view.adapter.mall.OrderGoodsItemAdapter;
import com.meldanex.jobs.view.custom.CommonDialog;

import java.util.List;

public class MyOrderAdapter extends LoadMoreBaseAdapter<OrderListEntity.DataBean.ListBean> {
    /**
     * Must be set before action buttons are tapped, because clickControl calls it without a null
     * check. Row clicks and the cancel dialog do check it.
     */
    private OnOrderClickListener mListener;

    /**
     * These are the values of getStatus(). As final fields with constant initializers, they can
     * serve as case labels in the status switch.
     */
    public final int ORDER_WAIT_PAY = 0;//待付款
    public final int ORDER_WAIT_SEND_GOODS = 1;//待发货
    public final int ORDER_WAIT_INCOME_GOODS = 2;//待收货
    public final int ORDER_WAIT_ISSUE = 3;//待评价
    public final int ORDER_CLOSE = 4;//订单关闭
    public final int ORRDER_FINISH = 5;//交易完成
    public final int ORDER_AFTER_SALE = 6;//售后服务

    public MyOrderAdapter(@NonNull Context context, @NonNull List<OrderListEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    /**
     * Runs on every bind of a recycled holder, so each branch sets the labels and visibility it
     * needs, and listeners are replaced to capture the current order.
     */
    @Override
    protected void bindDataForView_(final ViewHolder holder, final OrderListEntity.DataBean.ListBean orderListEntity, int position) {
        TextView numberTv = holder.getView(R.id.order_number_tv);
        final TextView stateTv = holder.getView(R.id.order_state_tv);
        TextView moneyTv = holder.getView(R.id.order_money_tv);
        TextView countTv = holder.getView(R.id.order_commod_count_tv);
        TextView gradeTv = holder.getView(R.id.order_total_grade_tv);
        LinearLayout controlLayout = holder.getView(R.id.order_control_cv_ll);
        final Button orderTwoBtn = holder.getView(R.id.order_two_btn);
        final Button orderOneBtn = holder.getView(R.id.order_one_btn);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // getGoods() and getDelivery_address() hold raw JSON values. Each is wrapped as the single
        // key of an object (a goods array [...] becomes {"goods":[...]}), so Gson can map it onto
        // the matching entity class.
        final String goodsJson = "{" + "\"" + "goods" + "\"" + ":" + orderListEntity.getGoods() + "}";
        final String addressJson = "{" + "\"" + ("delivery_address") + "\"" + ":" + orderListEntity.getDelivery_address() + "}";
        final OrderListGoodsEntity orderListGoodsEntity = new Gson().fromJson(goodsJson, OrderListGoodsEntity.class);
        OrderListAddressEntity orderListAddressEntity = new Gson().fromJson(addressJson, OrderListAddressEntity.class);

        // The order status is passed to the nested goods adapter along with the parsed goods.
        initRecyclerView(recyclerView, orderListGoodsEntity.getGoods(), orderListEntity.getStatus());
        numberTv.setText(String.format(getContext().getString(R.string.order_number), orderListEntity.getOrder_number() + ""));
        // Counts units rather than lines: two goods with quantities 1 and 3 give a total of 4.
        int totalCommodity = 0;
        for (OrderListGoodsEntity.GoodsBean bean : orderListGoodsEntity.getGoods()) {
            totalCommodity += bean.getQuantity();
        }

        countTv.setText(String.format(getContext().getString(R.string.total_commodity), totalCommodity));
        // Built as the 'total' label, the integral value, then the points suffix.
        gradeTv.setText(getContext().getString(R.string.total_colon) + orderListEntity.getIntegral() + getContext().getString(R.string.integral));
        moneyTv.setText(orderListEntity.getAmount() + "");

        // The button text set here is read later by clickControl to choose the action, so a label
        // does something only if it equals one of the strings compared there.
        switch (orderListEntity.getStatus()) {
            case ORDER_WAIT_PAY://待付款
                stateTv.setText(getContext().getString(R.string.obligation));
                orderOneBtn.setText(getContext().getString(R.string.pay_order));
                orderTwoBtn.setText(getContext().getString(R.string.cancel_order));

                orderOneBtn.setVisibility(View.VISIBLE);
                orderTwoBtn.setVisibility(View.VISIBLE);
                break;
            // Both buttons are hidden in this state, so the labels set next have no effect unless
            // the buttons are shown.
            case ORDER_WAIT_SEND_GOODS:
                stateTv.setText(getContext().getString(R.string.wait_send_goods));
                orderOneBtn.setVisibility(View.GONE);
                orderTwoBtn.setVisibility(View.GONE);

                orderOneBtn.setText(getContext().getString(R.string.confirm_receipt));
                orderTwoBtn.setText(getContext().getString(R.string.check_logistics));
                break;
            case ORDER_WAIT_INCOME_GOODS:
                stateTv.setText(getContext().getString(R.string.wait_for_receiving));
                orderOneBtn.setVisibility(View.VISIBLE);
                orderTwoBtn.setVisibility(View.VISIBLE);

                orderOneBtn.setText(getContext().getString(R.string.confirm_receipt));
                orderTwoBtn.setText(getContext().getString(R.string.check_logistics));

                orderTwoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), MyOrderlogistiActivity.class));
                    }

                });

                break;
            case ORDER_WAIT_ISSUE:
                stateTv.setText(getContext().getString(R.string.remain_evaluated));
                orderOneBtn.setText(getContext().getString(R.string.evaluate));
                orderOneBtn.setVisibility(View.VISIBLE);
                orderTwoBtn.setVisibility(View.GONE);
                break;
            case ORDER_CLOSE:
                stateTv.setText(getContext().getString(R.string.Trading_closed));
                orderOneBtn.setVisibility(View.GONE);
                orderTwoBtn.setVisibility(View.GONE);
                break;
            case ORRDER_FINISH:
                stateTv.setText(getContext().getString(R.string.complete_transaction));
                orderOneBtn.setVisibility(View.GONE);
                orderTwoBtn.setVisibility(View.GONE);
                break;
            // For after-sale orders the number line is reformatted as a refund number, replacing
            // the order-number text set above.
            case ORDER_AFTER_SALE:
                //售后服务


                numberTv.setText(String.format(getContext().getString(R.string.Refund_number), orderListEntity.getOrder_number() + ""));
                // refund_status 0, 1 and 2 map to the in-progress, refunded and refused labels;
                // any other value leaves the state text empty.
                String state = "";
                if (orderListEntity.getRefund_status() == 0) {
                    state = getContext().getString(R.string.refund_of);
                } else if (orderListEntity.getRefund_status() == 1) {
                    state = getContext().getString(R.string.refunded);
                } else if (orderListEntity.getRefund_status() == 2) {
                    state = getContext().getString(R.string.Refused_refund);
                }
                stateTv.setText(state);
                orderOneBtn.setVisibility(View.GONE);
                orderTwoBtn.setVisibility(View.GONE);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOrderClick(orderListEntity);
                }
            }
        });
        // Touches on the nested goods list are forwarded to the row view, so tapping the goods
        // area triggers the same row click. The returned value says whether the row consumed the
        // event.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });


        // Both buttons share clickControl. Each passes its label as it reads at tap time, together
        // with the goods parsed for this row.
        orderOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickControl(orderOneBtn.getText().toString(), orderListEntity, orderListGoodsEntity.getGoods());
            }
        });
        orderTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickControl(orderTwoBtn.getText().toString(), orderListEntity, orderListGoodsEntity.getGoods());
            }
        });
    }

    /**
     * Sets up the nested goods list, then gives it an explicit height, because scrolling inside it
     * is turned off.
     */
    private void initRecyclerView(RecyclerView recyclerView, List<OrderListGoodsEntity.GoodsBean> goodList, int status) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            // Each goods row gets params that fill the width and wrap its height.
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            //禁止RecycleView滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is created on every bind, so the nested list shows this order's goods even
        // in a reused row.
        recyclerView.setAdapter(new OrderGoodsItemAdapter(getContext(), goodList, status));
        // The cast requires the RecyclerView's parent in the row layout to be a LinearLayout; any
        // other parent type throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams(); //取控件当前的布局参数
        int height = 0;

        // Each position adds its measured height when the layout manager already has a view for
        // it, otherwise 94. The sum then goes through dp2px, so three positions without views give
        // 282, which becomes 564 pixels at density 2.0.
        for (int i = 0; i < goodList.size(); i++) {
            if (linearLayoutManager.findViewByPosition(i) == null) {
                height += 94;
            } else {
                height += linearLayoutManager.findViewByPosition(i).getMeasuredHeight();
            }

        }
        linearParams.height = dp2px(getContext(), height);// 强制设置控件的高度
        recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_detail_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Scales dp by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Compares the label with each localized action string in turn and calls the first matching
     * listener method; a label that matches none does nothing. Labels and comparison strings come
     * from the same resources, so a locale change keeps them matching.
     */
    public void clickControl(String str, OrderListEntity.DataBean.ListBean orderListEntity, List<OrderListGoodsEntity.GoodsBean> goodList) {
        // Only the evaluate action also passes the goods parsed for this row.
        if (str.equals(getContext().getString(R.string.pay_order))) {
            //支付订单
            mListener.onPayOrderClick(orderListEntity);
        } else if (str.equals(getContext().getString(R.string.cancel_order))) {
            //取消订单
            mListener.onCancelOrderClick(orderListEntity);
        } else if (str.equals(getContext().getString(R.string.confirm_receipt))) {
            //确认收货
            mListener.onConfirmReceiptClick(orderListEntity);

        } else if (str.equals(getContext().getString(R.string.check_logistics))) {
            //查看物流
            mListener.onCheckLogisticsClick(orderListEntity);
        } else if (str.equals(getContext().getString(R.string.evaluate))) {
            //订单评价
            mListener.onEvaluateClick(orderListEntity, goodList);
        }
    }


    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Each action callback receives the bound order, and onEvaluateClick also gets that order's
     * parsed goods.
     */
    public interface OnOrderClickListener {
        void onPayOrderClick(OrderListEntity.DataBean.ListBean orderListEntity);

        void onCancelOrderClick(OrderListEntity.DataBean.ListBean orderListEntity);

        void onConfirmReceiptClick(OrderListEntity.DataBean.ListBean orderListEntity);

        void onCheckLogisticsClick(OrderListEntity.DataBean.ListBean orderListEntity);

        void onEvaluateClick(OrderListEntity.DataBean.ListBean commodityOrderEntity, List<OrderListGoodsEntity.GoodsBean> goods);

        void onOrderClick(OrderListEntity.DataBean.ListBean commodityOrderEntity);
    }


    /**
     * Shows a confirm dialog with the cancel prompt. Only the confirm button reports
     * onCancelOrderClick; the cancel button does nothing.
     */
    public void canceOrderDialog(final OrderListEntity.DataBean.ListBean orderListEntity) {
        CommonDialog commonDialog = new CommonDialog(getContext(), getContext().getString(R.string.You_cancel_order),
                getContext().getString(R.string.ensure), getContext().getString(R.string.cancel));
        commonDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (mListener != null) {
                    mListener.onCancelOrderClick(orderListEntity);
                }
            }

            @Override
            public void doCancel() {

            }
        });
        commonDialog.show();
    }
}

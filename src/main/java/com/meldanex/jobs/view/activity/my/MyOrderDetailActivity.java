/*
 * Shows one mall order's detail screen. The order list entry passed in the intent fills the goods
 * list, totals, order number and delivery address. A presenter request for the order detail then
 * supplies timestamps, refund and logistics fields and the status that counts. That status, kept
 * in mCurrType, picks a layout through switchView, and onViewClicked reads the same field to
 * decide what each button does. initView must run before initData, because initData parses from
 * the bean and the goods entity that initView sets.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.OrderDetailEntity;
import com.meldanex.jobs.entity.OrderListAddressEntity;
import com.meldanex.jobs.entity.OrderListEntity;
import com.meldanex.jobs.entity.OrderListGoodsEntity;
import com.meldanex.jobs.presenter.work.WorkOrderDetailPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.mall.MallPayActivity;
import com.meldanex.jobs.view.adapter.mall.OrderGoodsItemAdapter;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.io.Serializable;
import java.util.List;

/**
 * Status values 0 to 6 below are compared with both the Type extra and the status in the fetched
 * detail; switchView sends any other value to the wait-pay layout.
 */
public class MyOrderDetailActivity extends ToolbarBaseMvpActivity<WorkOrderDetailPresenter> {
    @BindView(R.id.order_detail_name)
    TextView mOrderDetailName;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.order_username_tv)
    TextView mOrderUsernameTv;
    @BindView(R.id.order_phone_num_tv)
    TextView mOrderPhoneNumTv;
    @BindView(R.id.order_adress_tv)
    TextView mOrderAdressTv;
    //待付款
    public static final int ORDER_WAIT_PAY = 0;
    //待发货
    public static final int ORDER_WAIT_SEND_GOODS = 1;
    //待收货
    public static final int ORDER_WAIT_INCOME_GOODS = 2;
    //待评价
    public static final int ORDER_WAIT_ISSUE = 3;
    //已关闭
    public static final int ORRDER_CLOSE = 4;
    //已完成
    public static final int ORRDER_FINISH = 5;
    //售后
    public static final int ORDER_AFTER_SALE = 6;

    @BindView(R.id.order_one_btn)
    Button mOrderOneBtn;
    @BindView(R.id.order_two_btn)
    Button mOrderTwoBtn;
    @BindView(R.id.order_send_time_tv)
    TextView mOrderSendTimeTv;
    @BindView(R.id.order_in_goods_time_tv)
    TextView mOrderInGoodsTimeTv;
    @BindView(R.id.order_after_cv_ll)
    LinearLayout mOrderAfterCvLl;
    @BindView(R.id.order_control_cv_ll)
    RelativeLayout mOrderControlCvLl;
    @BindView(R.id.order_pay_time_tv)
    TextView mOrderPayTimeTv;
    @BindView(R.id.order_time_tv)
    TextView mOrderTimeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_send_money_tv)
    TextView mOrderSendMoneyTv;
    @BindView(R.id.order_total_grade_tv)
    TextView mOrderTotalGradeTv;
    @BindView(R.id.order_total_money_tv)
    TextView orderTotalMoneyTv;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.tvTitleRefundIs)
    TextView tvTitleRefundIs;
    @BindView(R.id.tvApplicationRefundTime)
    TextView tvApplicationRefundTime;
    @BindView(R.id.tvRecoveryTime)
    TextView tvRecoveryTime;
    @BindView(R.id.tvSendOrderNum)
    TextView tvSendOrderNum;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvReasonRefusal)
    TextView tvReasonRefusal;
    @BindView(R.id.etAddressNum)
    EditText etAddressNum;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Goods shown in the recycler. It stays unassigned until orderDetail copies it from
     * orderListGoodsEntity and hands it to the adapter.
     */
    private List<OrderListGoodsEntity.GoodsBean> mRecordList;
    @BindView(R.id.order_three_btn)
    TextView orderThreeBtn;
    @BindView(R.id.cvEtLogistics)
    LinearLayout cvEtLogistics;
    @BindView(R.id.cvLogistics)
    LinearLayout cvLogistics;
    @BindView(R.id.cvService)
    LinearLayout cvService;
    @BindView(R.id.cvQuit)
    LinearLayout cvQuit;
    private OrderGoodsItemAdapter adapter;
    /**
     * Current order status: it starts as the Type extra (-1 when absent), and orderDeatil replaces
     * it with the server status. switchView and onViewClicked both branch on it.
     */
    private int mCurrType;
    /**
     * Order list entry from the intent. It supplies the order id and number, amounts, goods and
     * address JSON, and the refund_status that showAfterSale reads.
     */
    private OrderListEntity.DataBean.ListBean bean;
    private String mOrderId;
    /**
     * Latest order detail from the presenter, null until the first response arrives;
     * showWaitSendGoods reads pay_way from it.
     */
    private OrderDetailEntity.DataBean data;
    /**
     * Goods parsed once in initView; both the recycler rows and the evaluation screen use it.
     */
    private OrderListGoodsEntity orderListGoodsEntity;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the soft keyboard opens over the waybill
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.layout_order_detail);
    }

    @Override
    protected void initView() {
        // -1 when no Type extra is given, which switchView treats as wait-pay.
        mCurrType = getIntent().getIntExtra("Type", -1);
        // Expects a Serializable list entry under "bean" inside a "bundle" extra. If either is
        // missing, a NullPointerException is thrown here or on the next line.
        bean = (OrderListEntity.DataBean.ListBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        // goods arrives as a bare JSON value, so it is wrapped as {"goods": ...} for Gson to map
        // onto the entity's goods field. A null value becomes the literal null and leaves that
        // field null.
        String json = "{\"goods\":" + bean.getGoods() + "}";
        orderListGoodsEntity = new Gson().fromJson(json, OrderListGoodsEntity.class);
        // Retry from the load layout asks again for the detail by order id. The answer comes back
        // through orderDeatil or orderDeatilError.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().orderDeatil(bean.getId() + "");
            }
        }).setLayoutState(LoadLayout.LOADING);


        setTitle(getString(R.string.my_order));

    }

    public void switchView() {
        switch (mCurrType) {
            case ORDER_WAIT_PAY:
                showWaitPay();
                break;
            case ORDER_WAIT_SEND_GOODS:
                showWaitSendGoods();
                break;
            case ORDER_WAIT_INCOME_GOODS:
                showWaitIncomeGoods();
                break;
            case ORDER_WAIT_ISSUE:
                showWaitIssue();
                break;
            case ORRDER_CLOSE:
                showClose();
                break;
            case ORRDER_FINISH:
                showAfter();
                break;
            case ORDER_AFTER_SALE:
                showAfterSale();
                break;
            default:
                showWaitPay();
                break;

        }

    }

    @Override
    protected void initData() {
        // The adapter gets the status known at this point, which is the intent value, because the
        // server status arrives later. Its rows come from replaceData in orderDetail.
        adapter = new OrderGoodsItemAdapter(getContext(), mRecordList, mCurrType);
        adapter.showFooter(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);

        // Fills the header fields from the intent entry straight away and switches the layout to
        // success before the detail request returns.
        orderDetail();

    }

    /**
     * Layout for an unpaid order: button one opens payment, button two asks to cancel, and the
     * refund, logistics and after-sale sections are hidden. Like the other show methods, it sets
     * only some views, so any view it leaves out keeps the state an earlier call gave it.
     */
    public void showWaitPay() {
        cvEtLogistics.setVisibility(View.GONE);
        cvQuit.setVisibility(View.GONE);
        tvApplicationRefundTime.setVisibility(View.GONE);
        tvRecoveryTime.setVisibility(View.GONE);


        mOrderDetailName.setText(getString(R.string.obligation));
        mOrderAfterCvLl.setVisibility(View.GONE);
        mOrderOneBtn.setText(getString(R.string.paid));
        mOrderTwoBtn.setText(getString(R.string.abandon_order));
        mOrderPayTimeTv.setVisibility(View.GONE);
        mOrderSendTimeTv.setVisibility(View.GONE);
        orderThreeBtn.setVisibility(View.GONE);

    }

    /**
     * Layout for an order awaiting shipment: only button one remains, restyled red as a refund
     * request.
     */
    public void showWaitSendGoods() {


        cvEtLogistics.setVisibility(View.GONE);
        cvQuit.setVisibility(View.GONE);
        tvApplicationRefundTime.setVisibility(View.GONE);
        tvRecoveryTime.setVisibility(View.GONE);
        orderThreeBtn.setVisibility(View.GONE);
        mOrderDetailName.setText(getString(R.string.wait_send_goods));
        mOrderAfterCvLl.setVisibility(View.GONE);
        mOrderTwoBtn.setVisibility(View.GONE);
        mOrderSendTimeTv.setVisibility(View.GONE);
        mOrderOneBtn.setBackgroundResource(R.drawable.zyxq_btn_1);
        // Hidden only when the detail has arrived with pay_way 4. Before the response, data is
        // null and the button shows.
        mOrderOneBtn.setVisibility(data == null ? View.VISIBLE : data.getPay_way() == 4 ? View.GONE : View.VISIBLE);
        mOrderOneBtn.setText(getString(R.string.Refund));
        mOrderOneBtn.setTextColor(Color.parseColor("#FF4343"));

    }

    /**
     * Layout for an order awaiting receipt: button one confirms receipt, button two opens
     * logistics, and the third button offers a refund with a typed reason. It never sets
     * visibility on buttons one and two, so they keep their previous state.
     */
    public void showWaitIncomeGoods() {
        cvEtLogistics.setVisibility(View.GONE);
        cvQuit.setVisibility(View.GONE);
        tvApplicationRefundTime.setVisibility(View.GONE);
        tvRecoveryTime.setVisibility(View.GONE);
        orderThreeBtn.setVisibility(View.VISIBLE);
        mOrderDetailName.setText(getString(R.string.wait_for_receiving));
        mOrderAfterCvLl.setVisibility(View.GONE);
        mOrderOneBtn.setText(getString(R.string.confirm_receipt));
        mOrderTwoBtn.setText(getString(R.string.check_logistics));


    }

    /**
     * Layout for an order awaiting evaluation: button one opens the evaluation screen, and the
     * receive time is shown.
     */
    public void showWaitIssue() {
        cvEtLogistics.setVisibility(View.GONE);
        cvQuit.setVisibility(View.GONE);
        tvApplicationRefundTime.setVisibility(View.GONE);
        tvRecoveryTime.setVisibility(View.GONE);
        orderThreeBtn.setVisibility(View.GONE);
        mOrderAfterCvLl.setVisibility(View.GONE);
        mOrderDetailName.setText(getString(R.string.remain_evaluated));

        mOrderOneBtn.setText(getString(R.string.evaluate));
        mOrderTwoBtn.setVisibility(View.GONE);

        mOrderInGoodsTimeTv.setVisibility(View.VISIBLE);

    }

    /**
     * Reads refund_status from the intent entry, not from data. 0 means refund in progress and
     * shows the return logistics input and address, 1 means refunded, and 2 means refused and
     * shows the reason. Any other value gives an empty status text.
     */
    private void showAfterSale() {
        cvEtLogistics.setVisibility(View.GONE);
        // For status 2, for example, the title is the The_refund_is text followed by the
        // Refused_refund text.
        tvTitleRefundIs.setText(getString(R.string.The_refund_is) + (bean.getRefund_status() == 0 ? getContext().getString(R.string.refund_of) : bean.getRefund_status() == 1 ?
                getContext().getString(R.string.refunded) : bean.getRefund_status() == 2 ? getContext().getString(R.string.Refused_refund) : ""));
        mOrderDetailName.setText(bean.getRefund_status() == 0 ? getContext().getString(R.string.refund_of) : bean.getRefund_status() == 1 ?
                getContext().getString(R.string.refunded) : bean.getRefund_status() == 2 ? getContext().getString(R.string.Refused_refund) : "");

        tvApplicationRefundTime.setVisibility(View.VISIBLE);
        tvRecoveryTime.setVisibility(View.VISIBLE);
        orderThreeBtn.setVisibility(View.GONE);
        mOrderOneBtn.setVisibility(View.GONE);
        mOrderTwoBtn.setVisibility(View.GONE);
        mOrderAfterCvLl.setVisibility(View.GONE);
        mOrderControlCvLl.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        mOrderPayTimeTv.setVisibility(View.VISIBLE);
        mOrderSendTimeTv.setVisibility(View.VISIBLE);
        mOrderInGoodsTimeTv.setVisibility(View.VISIBLE);
        cvQuit.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.GONE);

        // Hides the refusal reason, service and logistics cards first, so the switch below only
        // turns on what a status needs.
        tvReasonRefusal.setVisibility(View.GONE);
        cvService.setVisibility(View.GONE);
        cvLogistics.setVisibility(View.GONE);

        // Status 1 and unknown values have no case here, so everything hidden above stays hidden.
        switch (bean.getRefund_status()) {
            case 0:
                cvLogistics.setVisibility(View.VISIBLE);
                cvEtLogistics.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvReasonRefusal.setVisibility(View.VISIBLE);
                break;

        }


    }

    /**
     * Layout for a closed order: every action button, the control row, the divider and all three
     * timestamps are hidden.
     */
    public void showClose() {
        cvEtLogistics.setVisibility(View.GONE);
        cvQuit.setVisibility(View.GONE);
        tvApplicationRefundTime.setVisibility(View.GONE);
        tvRecoveryTime.setVisibility(View.GONE);
        orderThreeBtn.setVisibility(View.GONE);
        mOrderDetailName.setText(getString(R.string.Trading_closed));

        mOrderOneBtn.setVisibility(View.GONE);
        mOrderTwoBtn.setVisibility(View.GONE);
        mOrderAfterCvLl.setVisibility(View.GONE);
        mOrderControlCvLl.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        mOrderPayTimeTv.setVisibility(View.GONE);
        mOrderSendTimeTv.setVisibility(View.GONE);
        mOrderInGoodsTimeTv.setVisibility(View.GONE);
    }

    /**
     * Layout for a completed order, reached through ORRDER_FINISH: only button one shows, labelled
     * for checking logistics, along with the receive time.
     */
    public void showAfter() {
        cvEtLogistics.setVisibility(View.GONE);
        cvQuit.setVisibility(View.GONE);
        tvApplicationRefundTime.setVisibility(View.GONE);
        tvRecoveryTime.setVisibility(View.GONE);
        orderThreeBtn.setVisibility(View.GONE);
        mOrderDetailName.setText(getString(R.string.complete_transaction));

        mOrderOneBtn.setVisibility(View.VISIBLE);
        mOrderTwoBtn.setVisibility(View.GONE);
        mOrderAfterCvLl.setVisibility(View.GONE);
        mOrderOneBtn.setText(getString(R.string.check_logistics));

        mOrderInGoodsTimeTv.setVisibility(View.VISIBLE);
    }


    /**
     * Confirmation dialog in which type chooses the presenter call on confirm: 1 cancels the
     * order, 2 requests a refund and 3 confirms receipt. Type 4 and any other value do nothing,
     * and cancel runs no code here.
     */
    public void orderDialog(String confirm, final int type) {
        CommonDialog dialog = new CommonDialog(getContext(), confirm, getString(R.string.ensure), getString(R.string.cancel));
        dialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (type == 1) {
                    getPresenter().cancelOrder(bean.getId() + "");
                } else if (type == 2) {
                    getPresenter().orderRefund(bean.getId() + "");
                } else if (type == 3) {
                    getPresenter().affirmReceipt(bean.getId() + "");
                } else if (type == 4) {

                }

            }

            @Override
            public void doCancel() {
            }
        });
        dialog.show();
    }


    /**
     * Dialog whose typed content, read through getContent, is the refund reason. Empty content
     * shows a prompt toast instead of calling applyRefund with the order id and reason.
     */
    public void applyRefundDialog(String confirm, final int type) {

        final CommonDialog commonDialog = new CommonDialog(getContext(), confirm, getString(R.string.ensure), getString(R.string.cancel), true);
        commonDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (TextUtils.isEmpty(commonDialog.getContent())) {
                    ToastUtil.show(getString(R.string.Please_enter_refund));
                } else {
                    getPresenter().applyRefund(bean.getId() + "", commonDialog.getContent());
                }
            }

            @Override
            public void doCancel() {
            }
        });
        commonDialog.show();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Routes each press by button id and mCurrType. A press in a status with no matching branch
     * does nothing.
     */
    @OnClick({R.id.order_one_btn, R.id.order_two_btn, R.id.order_three_btn, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_one_btn:
                // A refund for an order awaiting shipment goes through orderDialog type 2.
                if (mCurrType == ORDER_WAIT_SEND_GOODS) {
                    //申请退款
                    orderDialog(getString(R.string.back_payment_account), 2);
                } else if (mCurrType == ORDER_WAIT_INCOME_GOODS) {
                    // Receipt confirmation goes through orderDialog type 3.
                    orderDialog(getString(R.string.Goods_Two_Empty), 3);

                } else if (mCurrType == ORDER_WAIT_ISSUE) {
                    // The evaluation screen gets the parsed goods list under "bean" in a bundle,
                    // plus the order number.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Serializable) orderListGoodsEntity.getGoods());
                    startActivity(new Intent(this, MyOrderEvaluateActivity.class).putExtra("orderNumber",
                            bean.getOrder_number()).putExtra("bundle", bundle));
                } else if (mCurrType == ORDER_WAIT_PAY) {
                    // Double.parseDouble throws on a null or non-numeric integral string; "120",
                    // for example, is passed on as 120.0.
                    startActivity(new Intent(this, MallPayActivity.class)
                            .putExtra("orderNumber", bean.getOrder_number())
                            .putExtra("integral", Double.parseDouble(bean.getIntegral())));


                }


                break;
            case R.id.order_two_btn:
                // Cancelling an unpaid order uses orderDialog type 1. While awaiting receipt, this
                // button opens the logistics screen for the express number instead.
                if (mCurrType == ORDER_WAIT_PAY) {
                    orderDialog(getString(R.string.You_cancel_order), 1);

                } else if (mCurrType == ORDER_WAIT_INCOME_GOODS) {
                    startActivity(new Intent(this, LogisticsActivity.class).putExtra("expressNumber", bean.getExpress_number()));

                }
                break;
            case R.id.order_three_btn:
                // Only showWaitIncomeGoods makes this button visible; it asks for a refund reason
                // before calling the presenter.
                applyRefundDialog(getString(R.string.back_payment_account), 4);

                break;

            case R.id.btnSubmit:

                // The waybill number is trimmed before the empty check and before sending, so
                // input of only whitespace counts as empty. The presenter gets the number together
                // with the order number.
                if (TextUtils.isEmpty(etAddressNum.getText().toString().trim())) {
                    ToastUtil.show(getString(R.string.Please_fill_logistics_number));
                } else {
                    getPresenter().modifyWaybillNumber(etAddressNum.getText().toString().trim(), bean.getOrder_number());
                }

                break;
        }
    }

    /**
     * Failure callback for the detail request; the error state offers the retry registered in
     * initView.
     */
    public void orderDeatilError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    /**
     * Fills goods, totals, order number, creation time and delivery address from the intent entry,
     * not from the fetched detail. It needs the adapter from initData and the goods entity from
     * initView.
     */
    public void orderDetail() {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        // The address is a bare JSON value too, wrapped under "delivery_address" the same way as
        // goods.
        String addressJson = "{\"delivery_address\":" + bean.getDelivery_address() + "}";
        // If the address value is the literal null, getDelivery_address returns null and the
        // consignee lines below throw.
        OrderListAddressEntity address = new Gson().fromJson(addressJson, OrderListAddressEntity.class);
        mRecordList = orderListGoodsEntity.getGoods();
        adapter.replaceData(mRecordList);

        // The points total is the integral value followed by the integral label.
        mOrderTotalGradeTv.setText(bean.getIntegral() + getString(R.string.integral));
        orderTotalMoneyTv.setText(bean.getAmount() + "");

        // order_number is a format string whose placeholder receives the order number.
        mOrderNumTv.setText(String.format(getString(R.string.order_number),bean.getOrder_number()));
        mOrderTimeTv.setText(getString(R.string.creation_time) + "：" + bean.getCreated_time());
        mOrderUsernameTv.setText(getString(R.string.consignee_colon) + address.getDelivery_address().getContacts());
        mOrderPhoneNumTv.setText(address.getDelivery_address().getPhone());
        mOrderAdressTv.setText(getString(R.string.shipping_address) + address.getDelivery_address().getArea() +
                address.getDelivery_address().getAddress());


    }

    /**
     * cancelOrder, orderRefund, affirmReceipt, applyRefund and paySucceed all return the page to
     * the loading state that initView first set, whatever message they receive.
     */
    public void cancelOrder() {
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    public void orderRefund() {
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    public void affirmReceipt(String msg) {
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    public void applyRefund(String msg) {
        getLoadLayout().setLayoutState(LoadLayout.LOADING);

    }

    public void modifyWaybillNumber(String msg) {

        // Empties the waybill input before entering the same loading state as the other action
        // callbacks.
        etAddressNum.setText("");
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    public void paySucceed() {
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    /**
     * 订单详情请求返回
     *
     * @param orderDetailEntity
     */
    public void orderDeatil(OrderDetailEntity orderDetailEntity) {
        // An empty data payload switches to the error state and leaves every text and layout as it
        // was.
        data = orderDetailEntity.getData();
        if (data == null) {
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
            return;
        }
        // The server status replaces the intent Type, so switchView and later button presses
        // follow the fetched status.
        mCurrType = data.getStatus();

        // Each time line shows its label followed by the value, or only the label when isNoEmpty
        // reports the value as empty.
        mOrderPayTimeTv.setText(getString(R.string.pay_time) + (CommonUtil.isNoEmpty(data.getPay_time()) ? data.getPay_time() : ""));
        mOrderSendTimeTv.setText(getString(R.string.send_goods_time) + (CommonUtil.isNoEmpty(data.getSend_out_time()) ? data.getSend_out_time() : ""));
        mOrderInGoodsTimeTv.setText(getString(R.string.take_goods_time) + (CommonUtil.isNoEmpty(data.getReceive_time()) ? data.getReceive_time() : ""));

        tvApplicationRefundTime.setText(getString(R.string.Application_refund) + (CommonUtil.isNoEmpty(data.getApply_refund_time()) ? data.getApply_refund_time() : ""));
        tvRecoveryTime.setText(getString(R.string.recovery_time) + (CommonUtil.isNoEmpty(data.getRefund_chnage_time()) ? data.getRefund_chnage_time() : ""));
        // Unlike the time lines, the waybill line is blank, label included, when there is no
        // waybill number.
        tvSendOrderNum.setText(CommonUtil.isNoEmpty(data.getWaybill_number()) ? getString(R.string.logistics_number) + data.getWaybill_number() : "");
        tvName.setText(CommonUtil.isNoEmpty(data.getContacts()) ? data.getContacts() : "");
        tvPhone.setText(CommonUtil.isNoEmpty(data.getPhone()) ? data.getPhone() : "");
        tvAddress.setText(CommonUtil.isNoEmpty(data.getAddress()) ? data.getAddress() : "");
        tvReasonRefusal.setText(getString(R.string.reason_refusal) + (CommonUtil.isNoEmpty(data.getReject_reason()) ? data.getReject_reason() : ""));

        // Texts are filled before switchView, so the chosen layout only toggles views that already
        // hold content; success is set last.
        switchView();
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);


    }
}

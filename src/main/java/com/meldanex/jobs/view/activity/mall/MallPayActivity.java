/*
 * Drives the payment step of a mall order. It reads the order number, a type and an integral
 * amount from the intent. When type is 1 it shows that amount as the price; otherwise it asks the
 * presenter for the user's total integral and shows the result through score or scoreError. The
 * user picks a payment row, and confirm sends the chosen payType with the order number to the
 * presenter. commitOrder then starts the chosen payment. Success can come from the Alipay
 * callback, from the integral path directly, or from a PayStateEntity posted on EventBus, and each
 * of these shows the success panel.
 */
package com.meldanex.jobs.view.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.WxPayResp;
import com.meldanex.jobs.entity.event.PayStateEntity;
import com.meldanex.jobs.presenter.mall.MallPayPresenter;
import com.meldanex.jobs.util.PayUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.rxbus2.RxBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MallPayActivity extends ToolbarBaseMvpActivity<MallPayPresenter> {
    @BindView(R.id.llWxPay)
    LinearLayout llWxPay;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.llCardPay)
    LinearLayout llCardPay;
    @BindView(R.id.llPaySucceed)
    LinearLayout llPaySucceed;
    @BindView(R.id.llPayFailed)
    LinearLayout llPayFailed;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.ivSelectAli)
    ImageView ivSelectAli;
    @BindView(R.id.ivSelectCard)
    ImageView ivSelectCard;
    @BindView(R.id.ivSelectWx)
    ImageView ivSelectWx;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.cvPay)
    LinearLayout cvPay;

    /**
     * Amount from the intent, defaulting to 0. For type 1 it is the displayed price; otherwise
     * score compares the user's integral against it.
     */
    private double integral;
    private String orderNumber;
    /**
     * Read from the intent with -1 as the default, so a missing extra takes the loading path in
     * initData.
     */
    private int type;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_pay);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.payment));
    }

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy. payState can fire only while
        // the activity is registered.
        EventBus.getDefault().register(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        type = getIntent().getIntExtra("type", -1);
        integral = getIntent().getDoubleExtra("integral", 0);
        if (type == 1) {
            // Type 1 skips the presenter. A double concatenates with its decimal part, so an
            // integral of 25 shows as "¥25.0".
            tvAllPrice.setText("¥" + integral);
        } else {
            // The listener is attached before the layout is put into the loading state. onLoad
            // asks the presenter for the total integral, and the result comes back through score
            // or scoreError.
            getLoadLayout().setOnLoadListener(new OnLoadListener() {
                @Override
                public void onLoad() {
                    getPresenter().myTotalIntegral();
                }
            }).setLayoutState(LoadLayout.LOADING);
        }
    }

    @Override
    protected void initEvent() {
        // Routes the back key through onBackPressed, so the panel-aware back logic below also
        // applies to it.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                onBackPressed();
            }
        });
    }

    /**
     * The three payment rows only change the selection. Confirm submits whatever payType holds,
     * which is INTEGRAL_PAY if no row was tapped.
     */
    @OnClick({R.id.llWxPay, R.id.llAliPay, R.id.llCardPay, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWxPay:
                setPayType(WX_PAY);
                break;
            case R.id.llAliPay:
                setPayType(ALI_PAY);
                break;
            case R.id.llCardPay:
                setPayType(INTEGRAL_PAY);
                break;
            case R.id.tvConfirm:
                getPresenter().commitPay(payType, orderNumber);
                break;
        }
    }

    /**
     * Codes stored in payType, sent to the presenter, and matched again in commitOrder's type
     * switch.
     */
    private final int WX_PAY = 1;
    private final int ALI_PAY = 2;
    private final int CARD_PAY = 3;
    private final int INTEGRAL_PAY = 4;
    private int payType = INTEGRAL_PAY;

    /**
     * Stores the code, then marks one of the three rows as selected and clears the other two. For
     * CARD_PAY, or any unlisted code, only the field changes and the rows keep their previous
     * selection.
     */
    private void setPayType(int payType) {
        this.payType = payType;
        switch (payType) {
            case WX_PAY:
                llAliPay.setSelected(false);
                llWxPay.setSelected(true);
                llCardPay.setSelected(false);
                break;
            case ALI_PAY:
                llAliPay.setSelected(true);
                llWxPay.setSelected(false);
                llCardPay.setSelected(false);
                break;
            case CARD_PAY:
                break;
            case INTEGRAL_PAY:
                llAliPay.setSelected(false);
                llWxPay.setSelected(false);
                llCardPay.setSelected(true);
                break;
        }
    }

    /**
     * For type 1 an EventEntity(-10, 0) is posted on RxBus before the success panel and result
     * title are shown.
     */
    private void onPaySucceed() {
        if (type == 1) {
            RxBus.getDefault().post(new EventEntity(-10, 0));
        }
        llPaySucceed.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.the_result_of_the_payment));
    }

    private void onPayFailed() {
        llPayFailed.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.the_result_of_the_payment));
    }

    private void setPayMoney(String money) {
        String str = "<font color=\"#FF4342\">" + money + "</font>";
    }

    /**
     * The failure panel takes priority: it is hidden, the title goes back to the payment title,
     * and the activity stays open. When the success panel shows, the confirm-order activity is
     * removed from the stack and this one finishes before super.onBackPressed also runs.
     */
    @Override
    public void onBackPressed() {
        if (llPayFailed.getVisibility() == View.VISIBLE) {
            setTitle(getString(R.string.payment));
            llPayFailed.setVisibility(View.GONE);
            return;
        }
        if (llPaySucceed.getVisibility() == View.VISIBLE) {
            getActivityStackManager().exitActivity(MallConfirmOrderActivity.class);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Dispatches on the type code. WX_PAY hands the response to PayUtil's wxpay. ALI_PAY passes
     * the order string from the response and handles the result in the callback. INTEGRAL_PAY
     * counts as paid at once. CARD_PAY does nothing.
     */
    public void commitOrder(int type, WxPayResp data) {
        switch (type) {
            case WX_PAY:
                PayUtil.Companion.getInstance().wxpay(MallPayActivity.this, data);
                break;
            case ALI_PAY:
                PayUtil.Companion.getInstance().aliPay(this, data.getData().getOrderString(), true, new PayUtil.AlipayCallBack() {
                    @Override
                    public void callBack(@NotNull PayUtil.PayResult payResult) {
                        // The Alipay status is matched as a string. Only 9000 leads to the success
                        // panel; the other listed codes show a toast, and unlisted codes are
                        // ignored.
                        switch (payResult.getResultStatus()) {
                            // 支付成功
                            case "9000":
                                onPaySucceed();
                                break;
                            //取消
                            case "6001":
                                ToastUtil.show(getString(R.string.cancel));
                                break;
                            //失败
                            case "4000":
                                ToastUtil.show(getString(R.string.payment_failure));
                                break;
                            //网络失败
                            case "6002":
                                ToastUtil.show(getString(R.string.network_failed));
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case CARD_PAY:

                break;
            case INTEGRAL_PAY:
                onPaySucceed();
                break;
        }
    }

    /**
     * Puts the load layout back into its success state so the payment content shows again after a
     * failed submit.
     */
    public void commitOrderError() {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because onPaySucceed changes views. Any PayStateEntity counts as
     * success; its content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payState(PayStateEntity eventEntity) {
        onPaySucceed();
    }

    /**
     * Shows the integral that is needed and the user's usable score, then decides whether
     * llCardPay is offered.
     */
    public void score(int score) {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        // The cast truncates the needed integral, but the check below uses the full double. With
        // integral 99.5 and score 99, the text shows 99 and 99, yet 99 >= 99.5 is false, so
        // llCardPay is hidden.
        tvAllPrice.setText(String.format(getString(R.string.need_integral_usable_integral), (int) integral, score));
        // llCardPay is shown only when score is at least integral. Smaller values hide
        // it.
        if (score >= integral) {
            llCardPay.setVisibility(View.VISIBLE);
        } else {
            llCardPay.setVisibility(View.GONE);
            setPayMoney(integral - score + "");
        }
    }

    public void scoreError() {
        // Puts the load layout into its error state when the integral request fails.
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }
}

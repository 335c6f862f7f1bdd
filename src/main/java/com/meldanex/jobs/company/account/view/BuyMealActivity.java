/*
 * Lets a company user confirm a package purchase, edit the order's invoice details and pay for it.
 * initView reads the order number and the package bean from the launching Intent and fills the
 * summary, then initData asks the presenter for the saved invoice, which comes back through
 * getInvoice. Taps all go through onViewClicked: the invoice form opens over the summary and is
 * saved through the presenter's modifyInvoice, and a pay row is picked before tvConfirm sends
 * payType and the order number to commitPay. commitOrder takes a pay type and pay response and
 * starts the matching flow, and success shows either from the Alipay callback or from a
 * PayStateEntity on EventBus, registered in initView and dropped in onDestroy.
 */
package com.meldanex.jobs.company.account.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.presenter.BuyMealPresenter;
import com.meldanex.jobs.company.entity.BuyMealEntity;
import com.meldanex.jobs.entity.InvoiceEntity;
import com.meldanex.jobs.entity.WxPayResp;
import com.meldanex.jobs.entity.event.PayStateEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.PayUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class BuyMealActivity extends ToolbarBaseMvpActivity<BuyMealPresenter> {
    @BindView(R.id.edComName)
    EditText edComName;
    @BindView(R.id.edComCode)
    EditText edComCode;
    @BindView(R.id.edReceiver)
    EditText edReceiver;
    @BindView(R.id.edPhone)
    EditText edPhone;
    @BindView(R.id.edProvince)
    TextView edProvince;
    EditText edArea;
    @BindView(R.id.edAddress)
    EditText edAddress;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.cvInvoice)
    LinearLayout cvInvoice;
    @BindView(R.id.tvMealName)
    TextView tvMealName;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llBuyMeal)
    LinearLayout llBuyMeal;
    @BindView(R.id.tvInvoice)
    TextView tvInvoice;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ivSelectAli)
    ImageView ivSelectAli;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.ivSelectWx)
    ImageView ivSelectWx;
    @BindView(R.id.llWxPay)
    LinearLayout llWxPay;
    @BindView(R.id.ivSelectCard)
    ImageView ivSelectCard;
    @BindView(R.id.llCardPay)
    LinearLayout llCardPay;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.llInvoiceGroup)
    LinearLayout llInvoiceGroup;
    @BindView(R.id.llPaySucceed)
    LinearLayout llPaySucceed;
    @BindView(R.id.llPayFailed)
    LinearLayout llPayFailed;
    /**
     * Pay type codes sent to the presenter and read again in commitOrder; INTEGRAL_PAY is handled
     * only there, because no row in onViewClicked selects it.
     */
    private final int WX_PAY = 1;
    private final int ALI_PAY = 2;
    private final int CARD_PAY = 3;
    private final int INTEGRAL_PAY = 4;
    /**
     * Read from the Intent extra "orderNumber"; it may be null if the extra is absent.
     */
    private String orderNumber;
    /**
     * Stays 0 until a pay row is tapped, so confirming before choosing sends 0 to commitPay.
     */
    private int payType;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_buy_meal);
    }

    @Override
    protected void initView() {
        // mPicker is created by its field initializer when the activity is constructed, so it
        // already exists here.
        mPicker.init(this);
        // Needed for payState to receive PayStateEntity events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.Determine_the_package));
        orderNumber = getIntent().getStringExtra("orderNumber");
        // Requires a "bundle" extra holding a serializable BuyMealEntity.DataBean under "bean"; if
        // either is missing the calls below throw a NullPointerException.
        BuyMealEntity.DataBean dataBean = (BuyMealEntity.DataBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        tvMealName.setText(dataBean.getName());
        // The number is made a string with + "" to fill the placeholder in the format resource.
        tvCount.setText(String.format(getString(R.string.Number_communication), dataBean.getNumber() + ""));
        tvMoney.setText(dataBean.getPrice()+ "");
    }

    @Override
    protected void initData() {
        // The reply is delivered to getInvoice, which fills the invoice form and the invoice
        // label.
        getPresenter().getInvoice(orderNumber);
    }

    @Override
    protected void initEvent() {
        // The toolbar back button goes through onBackPressed, so it closes open panels the same
        // way the system back key does.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                onBackPressed();
            }
        });
    }

    /**
     * One handler for every clickable view; the binding class routes each tap here and the switch
     * picks the action by view ID.
     */
    @OnClick({R.id.edProvince, R.id.tvSave, R.id.llAliPay, R.id.llWxPay, R.id.llCardPay, R.id.tvConfirm,R.id.tvInvoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edProvince:
                chooseArea();
                break;
            case R.id.tvInvoice:
                showInvoiceView();
                break;
            case R.id.tvSave:
                String comName = edComName.getText().toString();
                String comCode = edComCode.getText().toString();
                String receiver = edReceiver.getText().toString();
                String phone = edPhone.getText().toString();
                // The area comes from edProvince, which chooseArea fills with the picked province,
                // city and district names.
                String area = edProvince.getText().toString();
                String address = edAddress.getText().toString();
                getPresenter().modifyInvoice(orderNumber,comName,comCode,receiver,phone,area,address);
                break;
            case R.id.llAliPay:
                setPayType(ALI_PAY);
                break;
            case R.id.llWxPay:
                setPayType(WX_PAY);
                break;
            case R.id.llCardPay:
                setPayType(CARD_PAY);
                break;
            case R.id.tvConfirm:
                // Only sends the request; the payment itself starts when commitOrder is called
                // with the pay response.
                getPresenter().commitPay(payType,  orderNumber + "");
                break;
        }
    }

    /**
     * Shows the invoice form as an overlay and changes the title; hideInvoiceView undoes both.
     */
    public void showInvoiceView() {
        llInvoiceGroup.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.invoice_information));
    }

    /**
     * A null response or null data leaves every field unchanged; otherwise each edit field gets
     * its value, or an empty string when that value is empty.
     */
    public void getInvoice(InvoiceEntity invoiceEntity) {
        if (invoiceEntity != null && invoiceEntity.getData() != null) {
            // tvInvoice is overwritten only by a non-empty title, so otherwise it keeps its
            // current text.
            if(CommonUtil.isNoEmpty(invoiceEntity.getData().getTitle())){
                tvInvoice.setText(invoiceEntity.getData().getTitle());
            }
            edComName.setText(CommonUtil.isNoEmpty(invoiceEntity.getData().getTitle())?invoiceEntity.getData().getTitle():"");
            edComCode.setText(CommonUtil.isNoEmpty(invoiceEntity.getData().getIdentifier())?invoiceEntity.getData().getIdentifier():"");
            edReceiver.setText(CommonUtil.isNoEmpty(invoiceEntity.getData().getContacts())?invoiceEntity.getData().getContacts():"");
            edPhone.setText(CommonUtil.isNoEmpty(invoiceEntity.getData().getPhone())?invoiceEntity.getData().getPhone():"");
            edProvince.setText(CommonUtil.isNoEmpty(invoiceEntity.getData().getArea())?invoiceEntity.getData().getArea():"");
            edAddress.setText(CommonUtil.isNoEmpty(invoiceEntity.getData().getAddress())?invoiceEntity.getData().getAddress():"");
        }
    }

    /**
     * Closes the invoice form and restores the package title; an empty name, as passed by
     * onBackPressed, keeps the current invoice label.
     */
    public void hideInvoiceView(String invoiceName) {
        llInvoiceGroup.setVisibility(View.GONE);
        setTitle(getString(R.string.Determine_the_package));
        if(CommonUtil.isNoEmpty(invoiceName)){
            tvInvoice.setText(invoiceName);
        }
    }

    /**
     * Stores the choice and marks only the tapped row as selected; any other value updates payType
     * but leaves the selection as it was.
     */
    private void setPayType(int type) {
        payType = type;
        switch (type) {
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
                llAliPay.setSelected(false);
                llWxPay.setSelected(false);
                llCardPay.setSelected(true);
                break;
        }
    }

    /**
     * Reveals the success panel; no code in this class hides it again, and onBackPressed does not
     * check it, so back then leaves the screen.
     */
    private void onPaySucceed() {
        llPaySucceed.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.the_result_of_the_payment));
    }

    private void onPayFailed() {
        llPayFailed.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.payment_failure));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the EventBus subscription made in initView so the bus no longer keeps this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back steps out of overlays in order: first the invoice form, then the failure panel, and
     * only when neither is visible does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (llInvoiceGroup.getVisibility() == View.VISIBLE) {
            hideInvoiceView("");
        } else if (llPayFailed.getVisibility() == View.VISIBLE) {
            setTitle(getString(R.string.Determine_the_package));
            llPayFailed.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * tradeNo carries the server's pay data and must have non-null data for Alipay; CARD_PAY and
     * any other type fall through and do nothing.
     */
    public void commitOrder(int type, WxPayResp tradeNo) {
        switch (type) {
            case WX_PAY:
                // No callback is passed; the success path visible here for this type is payState,
                // which reacts to a PayStateEntity on EventBus.
                PayUtil.Companion.getInstance().wxpay(this, tradeNo);
                break;
            case ALI_PAY:
                PayUtil.Companion.getInstance().aliPay(this, tradeNo.getData().getOrderString(), true, new PayUtil.AlipayCallBack() {
                    @Override
                    public void callBack(@NotNull PayUtil.PayResult payResult) {
                        // Only "9000" opens the success panel; "4000", "6001" and "6002" show a
                        // toast, and any other status is ignored.
                        switch (payResult.getResultStatus()) {
                            case "9000":
                                onPaySucceed();
                                break;
                            case "4000":
                                ToastUtil.show(getString(R.string.payment_failure));
                                break;
                            case "6001":
                                ToastUtil.show(getString(R.string.cancel));
                                break;
                            case "6002":
                                ToastUtil.show(getString(R.string.network_failed));
                                break;
                        }
                    }
                });
                break;
            // Goes straight to the success panel with no third-party payment call.
            case INTEGRAL_PAY:
                onPaySucceed();
                break;
        }
    }

    /**
     * Runs on the main thread because it changes views; the event's contents are not read, so any
     * PayStateEntity posted while registered shows success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payState(PayStateEntity payStateEntity) {
        onPaySucceed();
    }


    /**
     * Initialised with this activity in initView before any picker is shown.
     */
    private CityPickerView mPicker=new CityPickerView();

    private void chooseArea() {
         // The config is rebuilt on each tap: three non-cyclic wheels for province, city and
         // district, three visible rows, opening on a fixed preset location rather than on the
         // current edProvince text.
         CityConfig cityConfig = new CityConfig.Builder()
                .title(getString(R.string.please_select_parts))
                .titleTextSize(18)
                .titleTextColor("#2D2D2D")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#7E7E7E")
                .confirmText(getString(R.string.ensure))
                .confirmTextSize(14)
                .cancelTextColor("#7E7E7E")
                .cancelText(getString(R.string.cancel))
                .cancelTextSize(14)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .visibleItemsCount(3)
                 .province("广东省")
                 .city("广州市")
                 .district("海珠区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setLineColor("#BABABA")
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Names are joined with no separator and null levels are skipped; for a province
                // "A", city "B" and no district the text is "AB".
                String cityText = "";
                if (province != null) {
                    cityText = cityText + province.getName();
                }
                if (city != null) {
                    cityText = cityText + city.getName();
                }
                if (district != null) {
                    cityText = cityText + district.getName();
                }
                // Cancelling leaves the previous text in place, since onCancel does nothing.
                edProvince.setText(cityText);

            }

            @Override
            public void onCancel() {
                //取消的时候回调
            }
        });
        //显示
        mPicker.showCityPicker();
    }
}

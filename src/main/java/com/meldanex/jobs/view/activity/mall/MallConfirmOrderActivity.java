/*
 * Confirms an order for goods passed in the intent's bundle, shows their count and totals from the
 * adapter, and submits the purchase. The user picks a delivery address on the address list screen,
 * which returns it through onActivityResult and sets mAddressId. The user also picks a post mode
 * through the presenter, which reports back through postMode. Submit needs an address and then
 * calls the cart purchase when type is 1, or buy-now otherwise. The presenter's confirmOrder
 * callback opens payment with the order number.
 */
package com.meldanex.jobs.view.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.AddressListEntity;
import com.meldanex.jobs.entity.BuyNowEntity;
import com.meldanex.jobs.entity.BuyerMessageBean;
import com.meldanex.jobs.entity.mall.MallConfirmOrderEntity;
import com.meldanex.jobs.presenter.mall.MallConfirmOrderPresenter;
import com.meldanex.jobs.util.ActivitySwitchUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.mall.MallConfirmOrderAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */

public class MallConfirmOrderActivity extends ToolbarBaseMvpActivity<MallConfirmOrderPresenter> {

    /**
     * Used both as the request code and as the result code expected back from the address list.
     */
    public static final int RESULT_CODE = 1111;
    @BindView(R.id.post_mode_cv_ll)
    LinearLayout mPostModeCvLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.seleAdressTv)
    RelativeLayout seleAdressTv;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvReceiver)
    TextView tvReceiver;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvAllCountPre)
    TextView tvAllCountPre;
    @BindView(R.id.tvAllPricePre)
    TextView tvAllPricePre;
    @BindView(R.id.tvAllMoneyPre)
    TextView tvAllMoneyPre;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.llConfirmPanel)
    LinearLayout llConfirmPanel;
    @BindView(R.id.tvAllMoney)
    TextView tvAllMoney;
    @BindView(R.id.post_mode_name_tv)
    TextView mPostModeNameTv;
    private MallConfirmOrderAdapter adapter;
    private List<MallConfirmOrderEntity.ListBean> mOrderList = new ArrayList<>();
    /**
     * Read as an int extra and turned into a string, so a missing extra gives "-1".
     */
    private String goodsId;
    /**
     * 1 when opened from the cart; any other value, including -1 when the extra is missing, leads
     * to buy-now.
     */
    private int type;
    /**
     * Stays empty until an address is picked, and submit is refused while it is empty.
     */
    private String mAddressId = "";

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_order);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.confirm_order));
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getIntExtra("goodsId", -1) + "";
        type = getIntent().getIntExtra("type", -1);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // The list the caller stored under "bean"; null if the bundle does not contain it.
            mOrderList = (List<MallConfirmOrderEntity.ListBean>) bundle.getSerializable("bean");

        }

        adapter = new MallConfirmOrderAdapter(this, mOrderList);
        adapter.showFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        // A null list means no goods were passed, and the screen stays in the loading state.
        if (mOrderList != null) {
            if (CollectionUtil.isEmpty(mOrderList)) {
                getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
            } else {
                getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                adapter.replaceData(mOrderList);
                // Count, integral and money all come from the adapter, and the summary and the
                // bottom bar show the same values.
                tvAllCount.setText(adapter.getBuyCount() + "");
                tvAllCountPre.setText(String.format(getString(R.string.total_commodity), adapter.getBuyCount()));
                tvAllPricePre.setText(adapter.getBuyIntegral() + getString(R.string.integral));
                tvAllMoneyPre.setText(adapter.getBuyMoney() + "");
                tvAllPrice.setText(adapter.getBuyIntegral() + getString(R.string.integral));
                tvAllMoney.setText(adapter.getBuyMoney() + "");
            }
        } else {
            getLoadLayout()
                    .setOnLoadListener(new OnLoadListener() {
                        @Override
                        public void onLoad() {

                        }
                    })
                    .setLayoutState(LoadLayout.LOADING);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.rlAddress, R.id.tvConfirm, R.id.post_mode_cv_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post_mode_cv_ll:
                getPresenter().postModePicker();
                break;
            case R.id.rlAddress:
                // The result comes back to onActivityResult with the chosen address.
                ActivitySwitchUtil.openNewActivityForResult(MallConfirmOrderActivity.this, MallAddressListActivity.class, RESULT_CODE);
                break;
            case R.id.seleAdressTv:
                ActivitySwitchUtil.openNewActivityForResult(MallConfirmOrderActivity.this, MallAddressListActivity.class, RESULT_CODE);
                break;
            case R.id.tvConfirm:
                if (mAddressId.equals("")) {
                    ToastUtil.show(getString(R.string.Please_select_the_shipping_address));
                    return;
                }
                // Buyer messages are sent as JSON only when there are any; otherwise an empty
                // string is sent.
                List<BuyerMessageBean> buyerMessage= adapter.getbuyerMessage();

                String buyerMessageStr = "";
                if(!CollectionUtil.isEmpty(buyerMessage)){
                    Gson gson = new Gson();
                    buyerMessageStr=gson.toJson(buyerMessage);
                }
                // A cart purchase sends only the address and the messages. Buy-now also sends the
                // goods id, the total count and the first item's spec attribute id.
                if (type == 1) {

                    getPresenter().shoppingCartBuy(mAddressId,buyerMessageStr);
                } else {
                    getPresenter().buyNow(goodsId, mAddressId, adapter.getBuyCount() + "",  mOrderList.get(0).getGoodsSpecAttrId(),buyerMessageStr);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is read only when both codes equal RESULT_CODE.
        if (requestCode == RESULT_CODE && resultCode == RESULT_CODE) {

            Bundle bundle = data.getBundleExtra("bundle");


            AddressListEntity.DataBean addressesBean = (AddressListEntity.DataBean) bundle.getSerializable("AddressesBean");
            if (addressesBean != null) {
                // The numeric id is kept as a string for the submit check and the requests.
                mAddressId = addressesBean.getId() + "";
                tvReceiver.setText(getString(R.string.consignee_colon) + addressesBean.getContacts());
                tvPhone.setText(addressesBean.getPhone() + "");
                tvAddress.setText(getString(R.string.address_colon) + addressesBean.getArea() + addressesBean.getAddress());
                // The select-address prompt is hidden once an address is shown.
                seleAdressTv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sends the adapter's integral total and the order number from the response to the payment
     * screen.
     */
    public void confirmOrder(BuyNowEntity entity) {
        startActivity(new Intent(MallConfirmOrderActivity.this, MallPayActivity.class)
                .putExtra("integral", adapter.getBuyIntegral())
                .putExtra("orderNumber", entity.getData()));
    }

    /**
     * Shows the given post mode name in the row that opens the picker.
     */
    public void postMode(String name) {
        mPostModeNameTv.setText(name);
    }

    public void confirmOrderError() {

    }
}

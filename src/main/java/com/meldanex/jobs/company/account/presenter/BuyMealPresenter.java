/*
 * Carries out the purchase steps for a package and passes the results to BuyMealActivity. It
 * submits a payment for an order, fetches an order's invoice and saves invoice details, all
 * through the BuyMealModel instance. Successful responses reach the view only while it is still
 * attached. Failures show the server message as a toast.
 */
package com.meldanex.jobs.company.account.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.account.model.BuyMealModel;
import com.meldanex.jobs.company.account.view.BuyMealActivity;
import com.meldanex.jobs.entity.InvoiceEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.WxPayResp;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;

import java.util.Map;

public class BuyMealPresenter extends BasePresenter<BuyMealActivity> {

    private BuyMealModel mBuyMealModel = BuyMealModel.getInstance();

    /**
     * payType goes out as a string (1 becomes "1") and is passed back to the view with the payment
     * response, so the view can continue with the chosen payment method.
     */
    public void commitPay(int payType, String orderNumber) {
        Map map = new ArrayMap<>();
        map.put("payType", payType + "");
        map.put("orderNumber", orderNumber);

        mBuyMealModel.commitPay(map, new HttpObserver<WxPayResp>() {
            @Override
            public void onNext(int code, String msg, WxPayResp netCommonEntity) {
                if (null != getView())
                    getView().commitOrder(payType, netCommonEntity);
            }

            @Override
            public void onError(int code, String msg) {
                // The view gets no commitOrder callback on failure, so it must not wait for one.
                ToastUtil.show(msg);
                getView();
            }
        }, getView().getLifeSubject());
    }

    /**
     *
     * @param orderNumber 订单号
     */
    public void getInvoice(String orderNumber) {
        Map map = new ArrayMap<>();
        // Joining with "" means a null order number is sent as the text "null".
        map.put("orderNumber", orderNumber + "");

        mBuyMealModel.getInvoice(map, new HttpObserver<InvoiceEntity>() {
            @Override
            public void onNext(int code, String msg, InvoiceEntity invoiceEntity) {
                if (null != getView())
                    getView().getInvoice(invoiceEntity);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 发票设置
     */
    public void modifyInvoice(String orderNumber, String title, String identifier, String contacts, String phone, String area, String address) {
        // The fields are put into the map as given, with no trimming or checks.
        Map<String, String> map = new ArrayMap<>();
        map.put("orderNumber", orderNumber);
        map.put("title", title);
        map.put("identifier", identifier);
        map.put("contacts", contacts);
        map.put("phone", phone);

        map.put("area", area);
        map.put("address", address);

        mBuyMealModel.modifyInvoice(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if (null != getView()){
                    // Only after the server accepts the settings does the view get the saved
                    // title.
                    getView().hideInvoiceView(title); //隐藏发票界面
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

}

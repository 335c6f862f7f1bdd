/*
 * Sends payment for a mall order and loads the user's points total for the pay screen. commitPay
 * sends the pay type and order number. It returns the WxPayResp to the activity together with the
 * same payType, so the activity can choose how to finish the payment, and failures only call
 * commitOrderError. myTotalIntegral fetches the points total and hands it over as an int.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.TotalScoreEntity;
import com.meldanex.jobs.entity.WxPayResp;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.mall.MallPayActivity;

import java.util.Map;

public class MallPayPresenter extends BasePresenter<MallPayActivity> {

    private MallModel mMallModel;

    public MallPayPresenter() {
        mMallModel = MallModel.getInstance();
    }

    /**
     * 提交订单
     * @param payType
     * @param orderNumber
     */
    public void commitPay(int payType, String orderNumber) {
        Map<String, String> options = new ArrayMap<>();
        options.put("payType", payType+"");
        options.put("orderNumber", orderNumber);

        mMallModel.commitPay(options, new HttpObserver<WxPayResp>() {
            @Override
            public void onNext(int code, String info, WxPayResp data) {
                if(getView() != null) {
                    getView().commitOrder(payType, data);
                }
            }

            @Override
            public void onError(int code, String info) {
                if(getView() != null) {
                    getView().commitOrderError();
                }
            }
        }, getView().getLifeSubject());
    }

    public void myTotalIntegral() {
        ArrayMap<String, String> options = new ArrayMap<>();
        mMallModel.myTotalIntegral(options, new HttpObserver<TotalScoreEntity>() {
            @Override
            public void onNext(int code, String info, TotalScoreEntity data) {
                if(getView() != null) {
                    // The total arrives as a string: a value such as "120" that isNoEmpty accepts
                    // is parsed to 120, a rejected value gives 0, and a non-numeric string makes
                    // parseInt throw NumberFormatException.
                    getView().score(CommonUtil.isNoEmpty(data.getData().getTotal_integral()) ? Integer.parseInt(data.getData().getTotal_integral()) : 0);
                }
            }

            @Override
            public void onError(int code, String info) {
                getView().scoreError();
            }
        }, getView().getLifeSubject());
    }
}

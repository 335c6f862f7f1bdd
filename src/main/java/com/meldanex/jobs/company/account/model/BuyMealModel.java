/*
 * Single shared model for invoice and payment requests. Each method builds one API call from the
 * caller's form map. It then hands that call to RetrofitUtil.composeToSubscribe together with the
 * caller's observer and lifecycle subject.
 */
package com.meldanex.jobs.company.account.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.entity.InvoiceEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.WxPayResp;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class BuyMealModel extends BaseModel {
    /**
     * The holder class loads on the first getInstance call, so JVM class initialization creates
     * the instance lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final BuyMealModel instance = new BuyMealModel();
    }

    public static BuyMealModel getInstance() {
        return SingletonHolder.instance;
    }

    /*
    开发票
     */
    public void getInvoice(Map<String, String> body, HttpObserver<InvoiceEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // Reads the reply into InvoiceEntity, while the modify call below reads only
        // NetCommonEntity and the payment call reads WxPayResp.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().getInvoice(body), subscriber, lifeSubject);
    }

    /*
    修改发票
     */
    public void modifyInvoice(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().modifyInvoice(body), subscriber, lifeSubject);
    }

    /*
    提交支付
     */
    public void commitPay(Map<String, String> body, HttpObserver<WxPayResp> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().commitPay(body), subscriber, lifeSubject);
    }

}

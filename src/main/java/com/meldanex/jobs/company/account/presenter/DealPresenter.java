/*
 * Feeds DealActivity with the trade-centre settings and the package list, and opens a purchase for
 * a chosen package, all through the MyModel instance. Each call notifies the view only if it is
 * still attached.
 */
package com.meldanex.jobs.company.account.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.account.model.MyModel;
import com.meldanex.jobs.company.account.view.DealActivity;
import com.meldanex.jobs.company.entity.BuyMealEntity;
import com.meldanex.jobs.entity.BuyNowEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;

import java.util.Map;

public class DealPresenter extends BasePresenter<DealActivity> {

    private MyModel mMyModel = MyModel.getInstance();

    /**
     * 获取交易中心配置信息
     */
    public void imSetmeal() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.imSetmeal(map, new HttpObserver<BuyMealEntity>() {
            @Override
            public void onNext(int code, String msg, BuyMealEntity buyMealEntity) {
                if (null!=getView())
                    getView().imSetmeal(buyMealEntity);
            }

            @Override
            public void onError(int code, String msg) {
                // A failed settings load goes to the view through imSetmealError; the other two
                // requests show a toast instead.
                if (null!=getView())
                    getView().imSetmealError();
            }
        }, getView().getLifeSubject());
    }

    /**
     * 套餐列表
     */
    public void buyMealList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.buyMealList(map, new HttpObserver<BuyMealEntity>() {
            @Override
            public void onNext(int code, String msg, BuyMealEntity buyMealEntity) {
                if (null!=getView())
                    getView().buyMealList(buyMealEntity);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 立即购买入口
     */
    public void buyPackage(String id, BuyMealEntity.DataBean bean) {
        // Only the id is sent; bean stays on the device and is handed back with the response, so
        // the view has both the server's order data and the package the user picked.
        Map<String, String> map = new ArrayMap<>();
        map.put("id",id);
        mMyModel.buyPackage(map, new HttpObserver<BuyNowEntity>() {
            @Override
            public void onNext(int code, String msg, BuyNowEntity buyMealEntity) {
                if (null!=getView())
                    getView().buyPackage(buyMealEntity,bean);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Presenter for the goods detail screen that turns user actions into MallModel requests: loading
 * an item's detail, fetching its spec options, collecting it and adding a chosen spec to the cart.
 * Each method packs its arguments into a string map and passes it to the model together with an
 * HttpObserver and the view's lifecycle subject. The observer then forwards the result to a
 * matching GoodsDetailActivity method. The view must be attached when a method is called, because
 * getView() is used without a check to fetch the lifecycle subject. The callbacks check getView()
 * again because the response can arrive after the view is gone.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.GoodsDetailEntity;
import com.meldanex.jobs.entity.GoodsSpecEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;

import java.util.Map;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailActivity> {
    private MallModel mMallModel = MallModel.getInstance();

    public void goodsDetail (String id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        mMallModel.goodsDetail(map, new HttpObserver<GoodsDetailEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsDetailEntity data) {
                if (getView() != null) {
                    getView().goodsDetail(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().goodsDetailError();
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * The type value is not sent to the server; the observer captures it and hands it back
     * unchanged to showChooseSpecView along with the result.
     */
    public void goodsSpec(String goodsId, final int type) {
        Map<String, String> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        mMallModel.goodsSpec(map, new HttpObserver<GoodsSpecEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsSpecEntity data) {
                if (getView() != null) {
                    getView().showChooseSpecView(data, type);
                }
            }

            @Override
            public void onError(int i, String msg) {
                // A failed spec request shows the server message as a toast instead of calling the
                // view.
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    public void collect (String id, final int type) {
        Map map = new ArrayMap<>();
        map.put("id", id);
        // type is sent as text, so 1 becomes "1".
        map.put("type", type + "");
        mMallModel.collect(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity data) {
                if (getView() != null) {
                    getView().collect();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                }
            }
        }, getView().getLifeSubject());
    }

    public void goodsAddCart(int cartId, String goodsId, String goodsSpecAttrId, int quantity) {
        Map map = new ArrayMap<>();
        // A cartId of -1 leaves the id key out of the request; any other value is sent as text, so
        // 5 goes out as "5".
        if (cartId != -1) {
            map.put("id", cartId +"");
        }
        map.put("goodsId", goodsId);
        map.put("goodsSpecAttrId", goodsSpecAttrId);
        map.put("quantity", quantity + "");
        mMallModel.goodsAddCart(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity data) {
                if (getView() != null) {
                    getView().goodsAddcart();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Forwards each shop request (goods catalogue and search, favourites, cart, orders, payment,
 * delivery addresses and points total) to the matching call on the shared Retrofit API service.
 * Every method takes its request parameters as a string map and builds the call with
 * RetrofitUtil.getApiService(). It then hands that call, together with the caller's HttpObserver
 * and lifecycle PublishSubject, to RetrofitUtil.composeToSubscribe. Each method returns void, so
 * results reach the caller only through the observer. The class holds no state of its own, and
 * callers share one instance obtained from getInstance.
 */
package com.meldanex.jobs.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.entity.AddressListEntity;
import com.meldanex.jobs.entity.BuyNowEntity;
import com.meldanex.jobs.entity.GoodsBannerEntity;
import com.meldanex.jobs.entity.GoodsClassifyListEntity;
import com.meldanex.jobs.entity.GoodsDetailEntity;
import com.meldanex.jobs.entity.GoodsSpecEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.TotalScoreEntity;
import com.meldanex.jobs.entity.WxPayResp;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.entity.mall.MallCartEntity;
import com.meldanex.jobs.entity.mall.MallConfirmOrderEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * Declares no fields, and each method is a one-line pass-through with the same shape, so adding an
 * endpoint means adding a service method and a matching wrapper here.
 */
public class MallModel extends BaseModel {

    /**
     * The JVM initializes this holder class only when getInstance first references it, so the
     * instance is built lazily and exactly once.
     */
    private static class SingletonHolder {
        private final static MallModel instance = new MallModel();
    }

    /**
     * Returns the same MallModel instance on every call.
     */
    public static MallModel getInstance() {
        return MallModel.SingletonHolder.instance;
    }

    /**
     * The map goes through unchanged as request parameters, so the caller must put every key the
     * server expects into it.
     */
    public void goodsClassifyList(Map<String, String> map, HttpObserver<GoodsClassifyListEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().goodsClassifyList(map), observer, lifecycle);
    }

    /**
     * The method name differs from the service call it makes, classifyGoodsList. It shares the
     * GoodsListEntity result type with hotGoodsList, newGoodsList, recommendGoodsList and
     * goodsSearch, so one list observer type can serve all five.
     */
    public void goodsList(Map<String, String> map, HttpObserver<GoodsListEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().classifyGoodsList(map), observer, lifecycle);
    }

    public void hotGoodsList(Map<String, String> map, HttpObserver<GoodsListEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().hotGoodsList(map), observer, lifecycle);
    }

    public void newGoodsList(Map<String, String> map, HttpObserver<GoodsListEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().newGoodsList(map), observer, lifecycle);
    }

    public void recommendGoodsList(Map<String, String> map, HttpObserver<GoodsListEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().recommendGoodsList(map), observer, lifecycle);
    }

    public void goodsBanner(Map<String, String> map, HttpObserver<GoodsBannerEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().goodsBanner(map), observer, lifecycle);
    }

    /**
     * Calls the service method spelled GoodsDetail, with a capital G, rather than a lower-case
     * name.
     */
    public void goodsDetail(Map<String, String> map, HttpObserver<GoodsDetailEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().GoodsDetail(map), observer, lifecycle);
    }

    public void goodsSpec(Map<String, String> map, HttpObserver<GoodsSpecEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().goodsSpec(map), observer, lifecycle);
    }

    /**
     * Maps to the service's searchGoods method, and its results have the same shape as the
     * category and featured lists.
     */
    public void goodsSearch(Map<String, String> map, HttpObserver<GoodsListEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().searchGoods(map), observer, lifecycle);
    }

    /**
     * Maps to collectControl and reports only a NetCommonEntity, as do goodsAddCart, delCart,
     * alterAddress, delAddress and addAddress.
     */
    public void collect(Map<String, String> map, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().collectControl(map), observer, lifecycle);
    }

    public void goodsAddCart(Map<String, String> map, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().goodsAddCart(map), observer, lifecycle);
    }

    public void cartList(Map<String, String> map, HttpObserver<MallCartEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().cartList(map), observer, lifecycle);
    }

    public void delCart(Map<String, String> map, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().delCart(map), observer, lifecycle);
    }

    /**
     * Returns a MallConfirmOrderEntity, a different type from the BuyNowEntity that buyNow and
     * shoppingCartBuy produce, so a screen using both needs two observer types.
     */
    public void confirmOrder(Map<String, String> map, HttpObserver<MallConfirmOrderEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().confirmOrder(map), observer, lifecycle);
    }

    /**
     * buyNow and shoppingCartBuy call different endpoints but both yield BuyNowEntity, so one
     * handler can consume either result.
     */
    public void buyNow(Map<String, String> map, HttpObserver<BuyNowEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().buyNow(map), observer, lifecycle);
    }

    public void shoppingCartBuy(Map<String, String> map, HttpObserver<BuyNowEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().shoppingCartBuy(map), observer, lifecycle);
    }

    public void addressList(Map<String, String> map, HttpObserver<AddressListEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().addressList(map), observer, lifecycle);
    }

    public void alterAddress(Map<String, String> map, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().alterAddress(map), observer, lifecycle);
    }

    public void delAddress(Map<String, String> map, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().delAddress(map), observer, lifecycle);
    }

    public void addAddress(Map<String, String> map, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().addAddress(map), observer, lifecycle);
    }

    /**
     * The response is parsed as WxPayResp rather than the generic NetCommonEntity used by the
     * other write calls.
     */
    public void commitPay(Map<String, String> map, HttpObserver<WxPayResp> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().commitPay(map), observer, lifecycle);
    }

    /**
     * Like every wrapper here, it returns at once and delivers the total score later through the
     * observer.
     */
    public void myTotalIntegral(Map<String, String> map, HttpObserver<TotalScoreEntity> observer, PublishSubject<LifeCycleEvent> lifecycle) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().myTotalIntegral(map), observer, lifecycle);
    }
}

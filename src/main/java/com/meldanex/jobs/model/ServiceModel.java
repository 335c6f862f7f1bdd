/*
 * Sends the requests for city lookup, service lists, service search, service detail, collection
 * and likes to the server. Each public method takes the caller's parameter map unchanged, gets an
 * Observable for one endpoint from RetrofitUtil.getApiService(), and passes it, with the caller's
 * HttpObserver and lifecycle subject, to RetrofitUtil.composeToSubscribe. Results reach the caller
 * only through the observer.
 */
package com.meldanex.jobs.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.ServiceDetailEntity;
import com.meldanex.jobs.entity.ServiceHomeListEntity;
import com.meldanex.jobs.entity.ServiceListEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * Shared through one lazily created instance, held the same way as in MyModel and StartModel.
 */
public class ServiceModel extends BaseModel {
    /**
     * The JVM initializes this holder once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final ServiceModel instance = new ServiceModel();
    }
    public static ServiceModel getInstance() {
        return ServiceModel.SingletonHolder.instance;
    }


    /**
     * 根据城市名字获取城市信息
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void cityByName(Map<String, String> params, HttpObserver<CityByNameBean> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Same endpoint and reply type as MyModel.cityByName.
        Observable<CityByNameBean> observable = RetrofitUtil.getApiService().cityByName(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }
    /**
     * 根据城市获取服务首页列表
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void getServiceHomeList(Map<String, String> params, HttpObserver<ServiceHomeListEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        Observable<ServiceHomeListEntity> observable = RetrofitUtil.getApiService().serviceHomeList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 获取服务列表  包括关于国家 ，服务包中的服务类型的 服务 列表
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void getServiceList(Map<String, String> params, HttpObserver<ServiceListEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Both this method and serviceSearch read a ServiceListEntity, so one observer type can
        // handle both list and search results.
        Observable<ServiceListEntity> observable = RetrofitUtil.getApiService().serviceList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 服务_详情
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void serviceDetail(Map<String, String> params, HttpObserver<ServiceDetailEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        Observable<ServiceDetailEntity> observable = RetrofitUtil.getApiService().serviceDetail(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 服务_搜索
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void serviceSearch(Map<String, String> params, HttpObserver<ServiceListEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        Observable<ServiceListEntity> observable = RetrofitUtil.getApiService().serviceSearch(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }
    /**
     * 服务的 收藏接口
     */
    public void collect(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls collectControl, a different endpoint from serviceCollect below and from
        // MyModel.collect.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().collectControl(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }
    /**
     * 服务_收藏
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void serviceCollect(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The same serviceCollect endpoint that MyModel.collect calls.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().serviceCollect(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 服务_点赞
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void serviceLike(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls serviceLike and reads NetCommonEntity; params is forwarded as given.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().serviceLike(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }
}

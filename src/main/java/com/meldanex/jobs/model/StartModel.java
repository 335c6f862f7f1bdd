/*
 * Sends two requests, guideImg and advertisImg, through one shared instance; each forwards the
 * caller's map unchanged to one ApiService endpoint and lets composeToSubscribe deliver the reply
 * to the caller's observer.
 */
package com.meldanex.jobs.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.entity.AdvertisEntity;
import com.meldanex.jobs.entity.StartEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class StartModel extends BaseModel {

    /**
     * The JVM builds this holder's instance on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final StartModel instance = new StartModel();
    }
    public static StartModel getInstance() {
        return SingletonHolder.instance;
    }


    /**
     *  获取引导图片
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void guideImg(Map<String, String> params, HttpObserver<StartEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as StartEntity.
        Observable<StartEntity> observable = RetrofitUtil.getApiService().guideImg(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     *  获取广告图片
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void advertisImg(Map<String, String> params, HttpObserver<AdvertisEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as AdvertisEntity, so it needs a different observer type than guideImg.
        Observable<AdvertisEntity> observable = RetrofitUtil.getApiService().advertisImg(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }
}

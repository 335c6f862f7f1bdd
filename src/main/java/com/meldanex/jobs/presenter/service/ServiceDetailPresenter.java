/*
 * Backs the service detail screen: loading one service, and toggling its collect and like states
 * through the ServiceModel singleton. Each request sends the service id, and success calls the
 * matching ServiceDetailActivity method. The counts shown by the view come from values the caller
 * passes in, not from the server reply.
 */
package com.meldanex.jobs.presenter.service;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.ServiceDetailEntity;
import com.meldanex.jobs.model.ServiceModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.service.ServiceDetailActivity;

import java.util.Map;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailActivity> {
    private ServiceModel mServiceModel = ServiceModel.getInstance();

    public void serviceDetail(String id) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        // Detail and collect both send type "1" with the id; like sends the id alone.
        params.put("type", "1");
        mServiceModel.serviceDetail(params, new HttpObserver<ServiceDetailEntity>() {
            @Override
            public void onNext(int errorCode, String msg, ServiceDetailEntity entity) {
                if (getView() != null) {
                    getView().serviceDetail(entity);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    getView().serviceDetailError();
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * collect and collectNum are not sent; they are handed back to the view only after the server
     * accepts the request, so the view shows the new state only once the server has confirmed it.
     */
    public void collect(String id, final int collect, final int collectNum) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("type", "1");
        mServiceModel.serviceCollect(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int errorCode, String msg, NetCommonEntity entity) {
                if (getView() != null) {
                    getView().collect(collect, collectNum);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                getView();
            }
        }, getView().getLifeSubject());
    }

    /**
     * Same pattern as collect: like and number come from the caller and reach the view's live
     * method on success; a failure triggers no callback, so the view stays unchanged.
     */
    public void like(String id, final int like, final int number) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        mServiceModel.serviceLike(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int errorCode, String msg, NetCommonEntity entity) {
                if (getView() != null) {
                    getView().live(like, number);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }, getView().getLifeSubject());
    }
}

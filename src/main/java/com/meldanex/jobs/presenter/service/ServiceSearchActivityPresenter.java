/*
 * Looks up a city by name through ServiceModel and gives the result to ServiceSearchActivity along
 * with the name that was searched.
 */
package com.meldanex.jobs.presenter.service;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.model.ServiceModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.service.ServiceSearchActivity;

import java.util.Map;

public class ServiceSearchActivityPresenter extends BasePresenter<ServiceSearchActivity> {
    private ServiceModel mServiceModel = ServiceModel.getInstance();

    public void cityByName(String cityName) {
        Map<String, String> params = new ArrayMap<>();
        params.put("name", cityName);
        mServiceModel.cityByName(params, new HttpObserver<CityByNameBean>() {
            @Override
            public void onNext(int errorCode, String msg, CityByNameBean cityByNameBean) {
                if (getView() != null) {
                    // The original cityName is passed back with the reply, so the view can pair
                    // the response with the query that produced it; errors are ignored.
                    getView().cityByName(cityByNameBean, cityName);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }, getView().getLifeSubject());
    }
}

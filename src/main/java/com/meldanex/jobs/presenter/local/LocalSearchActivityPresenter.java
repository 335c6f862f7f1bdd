/*
 * Looks up a city by name through LocalModel and returns the result to LocalSearchActivity
 * together with the name that was searched.
 */
package com.meldanex.jobs.presenter.local;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.model.LocalModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.local.LocalSearchActivity;

import java.util.Map;

public class LocalSearchActivityPresenter extends BasePresenter<LocalSearchActivity> {


    private LocalModel mLocalModel;

    public LocalSearchActivityPresenter() {
        mLocalModel = LocalModel.getInstance();
    }

    /**
     * The observer passes the exact searched name alongside the bean, so the view can pair each
     * answer with its query. Failures are ignored.
     */
    public void cityByName(final String cityName) {
        Map<String, String> map = new ArrayMap<>();
        map.put("name", cityName);
        mLocalModel.cityByName(map, new HttpObserver<CityByNameBean>() {
            @Override
            public void onNext(int code, String message, CityByNameBean bean) {
                if (getView() != null) {
                    getView().cityByName(bean, cityName);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }
}

/*
 * Runs a paged service search for a city and forwards the result list or a failure to
 * ServiceSearchFragment along with the caller's updateType.
 */
package com.meldanex.jobs.presenter.service;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.ServiceListEntity;
import com.meldanex.jobs.model.ServiceModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.service.ServiceSearchFragment;

import java.util.Map;

public class ServiceSearchPresenter extends BasePresenter<ServiceSearchFragment> {
    private ServiceModel mServiceModel = ServiceModel.getInstance();


    /**
     * The keyword is optional: with no usable key the request carries only page and city, which
     * can return an unfiltered list for that city.
     */
    public void serviceSearch(int pageNumber, String key, final int updateType, String city) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNumber", "" + pageNumber);
        // Whether a key is usable is decided by CommonUtil.isNoEmpty, and "name" is added only
        // when it returns true.
        if (CommonUtil.isNoEmpty(key)) {
            map.put("name", key);
        }
        map.put("city", city);
        mServiceModel.serviceSearch(map, new HttpObserver<ServiceListEntity>() {
            @Override
            public void onNext(int errorCode, String msg, ServiceListEntity entity) {
                if (getView() != null) {
                    // updateType is passed back untouched in both callbacks, so the fragment can
                    // tell a refresh from an appended page.
                    getView().searchList(updateType, entity);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    getView().searchListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Fetches one page of a typed service list for a city and forwards the result or a failure to
 * ServiceListFragment together with the caller's loadType.
 */
package com.meldanex.jobs.presenter.service;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.ServiceListEntity;
import com.meldanex.jobs.model.ServiceModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.service.ServiceListFragment;

import java.util.Map;

public class ServiceListPresenter extends BasePresenter<ServiceListFragment> {
    private ServiceModel mServiceModel = ServiceModel.getInstance();

    /**
     * All request values arrive as strings and go out unchanged under "type", "city" and
     * "pageNumber"; loadType is never sent and only tells the fragment which load finished.
     */
    public void getServiceList(String listType, String cityId, String pageNumber,final int loadType) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", listType);
        map.put("city", cityId);
        map.put("pageNumber", pageNumber);
        mServiceModel.getServiceList(map, new HttpObserver<ServiceListEntity>() {
            @Override
            public void onNext(int errorCode, String msg, ServiceListEntity entity) {
                if (getView() != null)
                    getView().getServiceListSucc(loadType,entity);
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null)
                    getView().getServiceListError(loadType);
            }
        }, getView().getLifeSubject());
    }
}

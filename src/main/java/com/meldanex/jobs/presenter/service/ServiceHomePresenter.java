/*
 * Loads pages of the service home list for one city and hands each page or failure to
 * ServiceFragment, tagged with updateType so the fragment knows which load the answer belongs to.
 */
package com.meldanex.jobs.presenter.service;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.ServiceHomeListEntity;
import com.meldanex.jobs.model.ServiceModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.ServiceFragment;

import java.util.Map;

public class ServiceHomePresenter extends BasePresenter<ServiceFragment> {
    private ServiceModel mServiceModel = ServiceModel.getInstance();

    /**
     * pageNumber is sent as text ("" + 2 gives "2") and cityId goes out under "city"; updateType
     * stays local and is only echoed back.
     */
    public void getServiceHomeList(int pageNumber,String cityId, final int updateType) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNumber", "" + pageNumber);
        map.put("city", cityId);
        mServiceModel.getServiceHomeList(map, new HttpObserver<ServiceHomeListEntity>() {
            @Override
            public void onNext(int errorCode, String msg, ServiceHomeListEntity entity) {
                if (getView() != null) {
                    // A result is delivered only while the fragment still has its load layout;
                    // otherwise the page is dropped, while errors are still reported whenever the
                    // view exists.
                    if(getView().getLoadLayout() != null){
                        getView().getServiceHomeList(entity, updateType);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    getView().getServiceHomeListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Loads lookup data for CompanyWorkSearchActivity from WorkModel rather than JobModel:
 * workJobClass fetches the job classification list, and cityByName looks up a city by its name.
 * Each result goes to the activity only while it is attached, and failures produce no callback.
 */
package com.meldanex.jobs.company.work.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.work.view.CompanyWorkSearchActivity;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;

import java.util.Map;

public class CompanyWorkSearchPresenter extends BasePresenter<CompanyWorkSearchActivity> {
    private WorkModel mWorkModel = WorkModel.getInstance();

    public void workJobClass() {
        // The classification request carries no parameters, so an empty map is sent.
        ArrayMap<String, String> params = new ArrayMap<>();
        mWorkModel.workJobClass(params, new HttpObserver<WorkJobClassEntity>() {
            @Override
            public void onNext(int tag, String code, WorkJobClassEntity entity) {
                if (getView() != null) {
                    getView().workJobClass(entity);
                }
            }

            @Override
            public void onError(int tag, String code) {
            }
        }, getView().getLifeSubject());
    }

    public void cityByName(String name, boolean isInit) {
        Map params = new ArrayMap();
        params.put("name", name);
        mWorkModel.cityByName(params, new HttpObserver<CityByNameBean>() {
            @Override
            public void onNext(int tag, String code, CityByNameBean entity) {
                if (getView() != null) {
                    // isInit is not sent to the server; it is returned to the activity unchanged,
                    // alongside the result.
                    getView().cityByName(entity, isInit);
                }
            }

            @Override
            public void onError(int tag, String code) {
            }
        }, getView().getLifeSubject());
    }
}

package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.work.WorkSearchActivity;

import java.util.Map;

/**
 * Presenter of the job search screen: loads the industry classes and looks a city up by name.
 */
public class WorkSearchPresenter extends BasePresenter<WorkSearchActivity> {
    private WorkModel mWorkModel = WorkModel.getInstance();

    /**
     * Sends an empty params map. Errors are dropped and the view gets no callback.
     */
    public void workJobClass() {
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

    /**
     * The name is handed back to the view with the result. On error the view is not told.
     */
    public void cityByName(final String name) {
        Map<String, String> params = new ArrayMap<>();
        params.put("name", name);
        mWorkModel.cityByName(params, new HttpObserver<CityByNameBean>() {
            @Override
            public void onNext(int tag, String code, CityByNameBean entity) {
                if (getView() != null) {
                    getView().cityByName(entity, name);
                }
            }

            @Override
            public void onError(int tag, String code) {
            }
        }, getView().getLifeSubject());
    }
}

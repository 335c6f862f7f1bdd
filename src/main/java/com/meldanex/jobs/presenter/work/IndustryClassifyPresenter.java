/*
 * Fetches the industry classification list for IndustryClassifyActivity through the shared
 * WorkModel instance. It hands the result, or a failure signal, back to the activity.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;

public class IndustryClassifyPresenter extends BasePresenter<IndustryClassifyActivity> {


    private WorkModel mWorkModel = WorkModel.getInstance();

    public void industryClassifyList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The request sends an empty parameter map. getView() is dereferenced at once to supply
        // getLifeSubject(), so a view must be attached when this is called. The callbacks check
        // for null again because the view may be gone by the time the reply arrives.
        mWorkModel.workJobClass(map, new HttpObserver<WorkJobClassEntity>() {
            @Override
            public void onNext(int code, String msg, WorkJobClassEntity workJobClassEntity) {
                if (getView()!=null) {
                    getView().industryClassifyList(workJobClassEntity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView() != null) {
                    getView().industryClassifyError();
                }
            }
        }, getView().getLifeSubject());
    }
}

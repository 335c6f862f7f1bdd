/*
 * Issues two requests for SessionActivity through WorkModel, each with an empty parameter map. One
 * reads a package number and passes it to the activity; the other sends a modification request
 * whose success and failure both produce no callback.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.PackageNumberEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.im.SessionActivity;

public class SessionActivityPresenter extends BasePresenter<SessionActivity> {

    private WorkModel mWorkModel = WorkModel.getInstance();

    public void getPackageNumber(){
        ArrayMap<String, String> map = new ArrayMap<>();
        // The view must be attached when this is called, because getView().getLifeSubject() is
        // read right away as the third argument. Only onNext rechecks it.
        mWorkModel.getPackageNumber(map, new HttpObserver<PackageNumberEntity>() {
            @Override
            public void onNext(int code, String msg, PackageNumberEntity packageNumberEntity) {
                if(getView() != null) {
                    getView().getPackageNumber(packageNumberEntity);
                }
            }

            // A failed read is not passed on to the activity, so the view gets neither data nor an
            // error signal.
            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }



    /**
     * No parameters are put in the map, and neither handler does anything, so the caller learns
     * nothing about the outcome.
     */
    public void modifyPackageNumber(){
        ArrayMap<String, String> map = new ArrayMap<>();
        mWorkModel.modifyPackageNumber(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }


}

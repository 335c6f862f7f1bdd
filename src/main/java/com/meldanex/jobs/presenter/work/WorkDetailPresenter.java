/*
 * Loads a company's detail and its position list for WorkCompanyDetailActivity through WorkModel.
 * companyPositionList takes a CompanyDetailEntity that it never sends to the server. It carries
 * that entity through to the view, so the activity receives the detail and the positions together
 * in one companyList call.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CompanyDetailEntity;
import com.meldanex.jobs.entity.CompanyListEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.work.WorkCompanyDetailActivity;

import java.util.Map;

public class WorkDetailPresenter extends BasePresenter<WorkCompanyDetailActivity> {

    private WorkModel mWorkModel = WorkModel.getInstance();

    public void companyDetail(String companyId) {
        Map<String, String> map = new ArrayMap<>();
        // The key here is companyId, while companyPositionList sends the same kind of identifier
        // under the key id.
        map.put("companyId", companyId);
        mWorkModel.companyDetail(map, new HttpObserver<CompanyDetailEntity>() {
            @Override
            public void onNext(int code, String msg, CompanyDetailEntity companyDetailEntity) {
                if(getView()!=null){
                    getView().companyDetail(companyDetailEntity);
                }

            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    // On failure the activity gets the server message rather than the error code.
                    getView().companyDetailError(msg);
                }
            }
        }, getView().getLifeSubject());
    }

    public void companyPositionList(String id,final CompanyDetailEntity companyDetailEntity){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        mWorkModel.companyPositionList(map, new HttpObserver<CompanyListEntity>() {
            @Override
            public void onNext(int code, String msg, CompanyListEntity companyListEntity) {
                if(getView() != null) {
                    // The detail entity passed in by the caller comes back unchanged, alongside
                    // the freshly fetched list.
                    getView().companyList(companyDetailEntity, companyListEntity);
                }
            }

            // A failed position-list request produces no callback, so the view never receives the
            // detail entity it supplied.
            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }


}

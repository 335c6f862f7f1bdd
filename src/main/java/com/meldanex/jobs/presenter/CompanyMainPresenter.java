/*
 * Presenter for CompanyMainActivity that asks WorkModel for the unread-message count, sending an
 * empty parameter map and getting a SsytemUnReadEntity back. The reply reaches the view's unRead
 * only while the view is attached, and the request is tied to the view's life subject, so
 * getView() must be non-null when messageUnreadNumber is called.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;

public class CompanyMainPresenter extends BasePresenter<CompanyMainActivity> {
    private WorkModel mWorkModel;

    public CompanyMainPresenter() {
        mWorkModel = WorkModel.getInstance();
    }

    public void messageUnreadNumber() {
        ArrayMap<String, String> params = new ArrayMap<>();
        mWorkModel.messageUnreadNumber(params, new HttpObserver<SsytemUnReadEntity>() {
            @Override
            public void onNext(int code, String msg, SsytemUnReadEntity entity) {
                if (null != getView()) {
                    getView().unRead(entity);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }
}

/*
 * Presenter for BindPhoneActivity whose single call posts id, type, phone and password to
 * LoginModel.bindPhone, bound to the view's life subject.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.model.LoginModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.BindPhoneActivity;

import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity> {
    private LoginModel mLoginModel;

    public BindPhonePresenter() {
        mLoginModel = LoginModel.getInstance();
    }

    /**
     * All four values go into the form map as given, and getView() is read when the request is
     * issued, so a view must be attached before calling.
     */
    public void bindPhone(String id, String type, String phone, String password) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("phone", phone);
        params.put("password", password);
        mLoginModel.bindPhone(params, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity entity) {

            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }
}

/*
 * Presenter for MainActivity that makes three LoginModel requests: a city lookup by name, the
 * shopping cart count and the unread-message count. Only the city lookup sends a parameter, and
 * each request hands its reply to the matching view method only while getView() is non-null. Every
 * request uses the view's life subject, read at call time, so the view must be attached when a
 * method is invoked.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.CartNumberBean;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.model.LoginModel;
import com.meldanex.jobs.net.HttpObserver;

import java.util.Map;

public class MainActivityPresenter extends BasePresenter<MainActivity> {

    private LoginModel mLoginModel;

    public MainActivityPresenter() {
        mLoginModel = LoginModel.getInstance();
    }

    /**
     * cityName is final so the callback can return it with the reply, letting the view match the
     * result to the name it asked for.
     */
    public void cityByName(final String cityName) {
        Map<String, String> params = new ArrayMap<>();
        params.put("name", cityName);
        mLoginModel.cityByName(params, new HttpObserver<CityByNameBean>() {
            @Override
            public void onNext(int code, String msg, CityByNameBean cityByNameBean) {
                if (null != getView()) {
                    getView().cityByName(cityByNameBean, cityName);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());

    }

    public void shoppingCartNumber() {
        ArrayMap<String, String> params = new ArrayMap<>();
        mLoginModel.shoppingCartNumber(params, new HttpObserver<CartNumberBean>() {
            @Override
            public void onNext(int code, String msg, CartNumberBean cartNumberBean) {
                if (null != getView()){
                    getView().shoppingCartNumber(cartNumberBean);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());

    }

    /**
     * Same request shape as CompanyMainPresenter.messageUnreadNumber, but issued through
     * LoginModel rather than WorkModel.
     */
    public void messageUnreadNumber() {
        ArrayMap<String, String> params = new ArrayMap<>();
        mLoginModel.messageUnreadNumber(params, new HttpObserver<SsytemUnReadEntity>() {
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

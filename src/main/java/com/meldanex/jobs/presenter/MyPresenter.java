/*
 * Loads the data shown by MyFragment through MyModel: the current user, the first page of the auth
 * list, and the unread message count. Each method hands a parameter map, an HttpObserver and the
 * view's getLifeSubject() value to the model. The observer passes results on only while getView()
 * still returns the fragment.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.MyFragment;

import java.util.Map;

public class MyPresenter extends BasePresenter<MyFragment> {


    private MyModel mMyModel;

    public MyPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * Returns early when no view is attached, so the getLifeSubject() call below is reached only
     * with a view; the request sends an empty map.
     */
    public void userInfo() {
        if (getView() == null) {
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        mMyModel.userInfo(map, new HttpObserver<UserEntity>() {
            @Override
            public void onNext(int code, String message, UserEntity entity) {
                if (getView() != null) {
                    getView().userInfo(entity);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Any failure becomes a bare userInfoError() call, and the code and message are
                // dropped.
                if (getView() != null) {
                    getView().userInfoError();
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * Always requests page 1. Unlike userInfo there is no early return, so a view must be attached
     * when this is called.
     */
    public void authList() {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNumber", "1");
        mMyModel.authList(map, new HttpObserver<SeeAcceptEntity>() {
            @Override
            public void onNext(int code, String message, SeeAcceptEntity entity) {
                if (getView() != null) {
                    getView().authList(entity);
                }
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("hello");
            }
        }, getView().getLifeSubject());
    }

    public void messageUnreadNumber() {
        Map<String, String> map = new ArrayMap<>();
        mMyModel.messageUnreadNumber(map, new HttpObserver<SsytemUnReadEntity>() {
            @Override
            public void onNext(int code, String message, SsytemUnReadEntity entity) {
                if (getView() != null) {
                    // The entity is not passed on; the fragment only learns through unRead() that
                    // the count request succeeded.
                    getView().unRead();
                }
            }

            @Override
            public void onError(int code, String message) {
                System.out.println("hello");
            }
        }, getView().getLifeSubject());
    }


}

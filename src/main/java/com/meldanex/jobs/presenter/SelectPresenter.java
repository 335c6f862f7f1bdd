/*
 * Sends the account type the user picked to LoginModel.select and, on success, reports that same
 * type back to SelectActivity through selectSucceed.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.SelectActivity;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.model.LoginModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;

import java.util.Map;

public class SelectPresenter extends BasePresenter<SelectActivity> {


    private LoginModel mLoginModel;

    public SelectPresenter() {
        mLoginModel = LoginModel.getInstance();
    }


    public void select(int accountType) {
        Map<String, String> map = new ArrayMap<>();
        // The int is sent as its decimal string, so 2 becomes "2". The observer captures the
        // original int and hands it to the view.
        map.put("accountType", "" + accountType);
        mLoginModel.select(map, new HttpObserver<BaseEntity>() {

            @Override
            public void onNext(int code, String message, BaseEntity entity) {
                if (getView() != null) {
                    getView().selectSucceed(accountType);
                }
            }

            @Override
            public void onError(int code, String message) {
                // A failure shows the server message as a toast and does not touch the view.
                ToastUtil.show(message);
            }
        }, getView().getLifeSubject());
    }
}

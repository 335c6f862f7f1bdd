/*
 * Presenter for BindFragment that requests email or phone verification codes and binds an email or
 * phone, together with a thirdId, through the LoginModel singleton. Every method builds an
 * ArrayMap of form parameters and passes it to the model with an HttpObserver and the view's life
 * subject. Success is forwarded to the view only while getView() is non-null, and any error shows
 * the server message as a toast. getView() is dereferenced when the request is issued, so these
 * methods must be called while a view is attached.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.model.LoginModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.fragment.BindFragment;

import java.util.Map;

public class BindFragmentPresenter extends BasePresenter<BindFragment> {
    private LoginModel mLoginModel;

    public BindFragmentPresenter() {
        mLoginModel = LoginModel.getInstance();
    }

    /**
     * type is never sent to the server; it is captured as final and echoed to
     * getView().sendVerifyCode so the view can tell which request produced the entity.
     */
    public void sendEmailCode(String email, final int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("email", email);
        mLoginModel.sendEmailCode(params, new HttpObserver<SendVerifyCodeEntity>() {
            @Override
            public void onNext(int code, String msg, SendVerifyCodeEntity entity) {
                // The view may be detached by the time the reply arrives, hence the null check
                // before calling it.
                if (getView() != null) {
                    getView().sendVerifyCode(entity, type);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    public void sendVerifyCode(String phone, final int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        mLoginModel.sendVerifyCode(params, new HttpObserver<SendVerifyCodeEntity>() {
            @Override
            public void onNext(int code, String msg, SendVerifyCodeEntity entity) {
                if (getView() != null) {
                    getView().sendVerifyCode(entity, type);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * phone is final because the success callback reports it to bindSucc; code is the verification
     * code, and thirdId goes to the model separately from the parameter map.
     */
    public void bindPhone(final String phone, String code, String thirdId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("code", code);
        mLoginModel.threeBindPhone(params, thirdId, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int i, String msg, BaseEntity entity) {
                if (getView() != null) {
                    getView().bindSucc(phone);
                }
            }

            @Override
            public void onError(int i, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    public void bindEmail(final String email, String code, String thirdId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("email", email);
        params.put("code", code);
        mLoginModel.threeBindEmail(params, thirdId, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int i, String msg, BaseEntity entity) {
                if (getView() != null) {
                    getView().bindSucc(email);
                }
            }

            @Override
            public void onError(int i, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}

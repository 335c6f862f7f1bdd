/*
 * Presenter for LoginFragment that sends email and phone verification codes, registers accounts
 * and resets passwords through the LoginModel singleton. Requests are tied to the view's life
 * subject, so the view must be attached when a request method is called; replies reach the view
 * only while getView() is non-null, and failures show the server message as a toast.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.RegisteEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.model.LoginModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.fragment.LoginFragment;

import java.util.Map;

public class LoginFragmentPresenter extends BasePresenter<LoginFragment> {
    private LoginModel mLoginModel;

    public LoginFragmentPresenter() {
        mLoginModel = LoginModel.getInstance();
    }


    public void threeBindPhone(String iphone, String verifyCode, String phoneType, boolean isLatestPlatform, boolean isAccountLogin) {
    }

    /**
     * type stays on the device and is handed back with the entity so the view can tell which
     * request the code belongs to; sendVerifyCode below does the same for a phone.
     */
    public void sendEmailCode(String email, final int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("email", email);
        mLoginModel.sendEmailCode(params, new HttpObserver<SendVerifyCodeEntity>() {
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

    public void getVerifyCode(String iphone, String thirdType) {
    }

    public void registerAccount(String account, String password, String verifyCode, boolean phoneOrEmail, boolean isCompany) {
        Map<String, String> params = new ArrayMap<>();
        // The verification code goes under the key code, the same key findPassword uses.
        params.put("account", account);
        params.put("password", password);
        params.put("code", verifyCode);
        // A true phoneOrEmail sends type "0" and false sends "1"; accountType is "2" for a company
        // and "1" otherwise, so a personal phone registration sends type "0" and accountType "1".
        String type = phoneOrEmail ? "0" : "1";
        params.put("type", type);
        String accountType = isCompany ? "2" : "1";
        params.put("accountType", accountType);
        mLoginModel.registerAccount(params, new HttpObserver<RegisteEntity>() {
            @Override
            public void onNext(int code, String msg, RegisteEntity registeEntity) {
                if (getView() != null) {
                    // Unlike the other callbacks, register also receives the server code and msg
                    // along with the entity.
                    getView().register(code, msg, registeEntity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    public void findPassword(String account, String password, String verifyCode) {
        Map<String, String> params = new ArrayMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("code", verifyCode);
        // Uses the same account, password and code keys as registration, without type or
        // accountType; success calls findPassWordSucc with no data.
        mLoginModel.findPassword(params, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity baseEntity) {
                if (getView() != null)
                    getView().findPassWordSucc();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

}

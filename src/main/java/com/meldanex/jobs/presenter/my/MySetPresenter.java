/*
 * Settings-screen presenter that turns user actions into MyModel network calls and hands each
 * result back to the attached MySetActivity: password change, an IM/reminder setting toggle, app
 * package info, email and phone code requests, and sign-out. Each method builds a string parameter
 * map, passes it to the shared MyModel singleton with an HttpObserver and the view's life subject,
 * and forwards the callback to a matching view method. getView() is dereferenced when each request
 * is built, so the view must be attached at call time. Most callbacks re-check getView() because a
 * response can arrive after the view has gone.
 */
package com.meldanex.jobs.presenter.my;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.ApkInfoBean;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.MySetActivity;

import java.util.Map;

public class MySetPresenter extends BasePresenter<MySetActivity> {
    /**
     * Shared singleton model; every request in this presenter goes through it, so the presenter
     * holds no request state of its own.
     */
    private MyModel mMyModel = MyModel.getInstance();

    /**
     * Checks the two password fields locally before any network call, then sends phone, code and
     * new password together; the server reply, including its error code and message, is passed
     * through to the view unchanged.
     */
    public void changePassword(String password, String confirmPassword, String phone, String pin) {
        // Either field empty stops here with a toast, so the equality check below never sees an
        // empty pair.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.show(getView().getString(R.string.enter_your_PIN));
            return;
        }
        // The comparison is exact and case sensitive: "abc" against "abC" shows the mismatch toast
        // and sends nothing.
        if (!password.equals(confirmPassword)) {
            ToastUtil.show(getView().getString(R.string.two_passwords_do_not_match));
            return;
        }
        // The server keys differ from the argument names: phone goes out as "account" and pin as
        // "code".
        Map<String, String> params = new ArrayMap<>();
        params.put("account", phone);
        params.put("code", pin);
        params.put("password", password);
        mMyModel.changePassword(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int errorCode, String msg, NetCommonEntity netCommonEntity) {
                if (getView() != null) {
                    getView().changePassword(errorCode, msg, netCommonEntity);
                }
            }

            // Failures are swallowed, so the view gets no callback and keeps its current state.
            @Override
            public void onError(int errorCode, String msg) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * Only type reaches the server; toIm and toRemind are used just to roll back the view's switch
     * if the request fails.
     */
    public void changeImInform(boolean toIm, boolean toRemind, final int type) {
        Map<String, String> params = new ArrayMap<>();
        // The int is sent as its decimal text, so type 2 becomes "2".
        params.put("type", type + "");

        mMyModel.changeImInform(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int errorCode, String msg, NetCommonEntity netCommonEntity) {
                getView().changeImInform();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    // The view gets the opposite of the value just set: for type 2 the value is
                    // taken from toIm, otherwise from toRemind. So type 2 with toIm true gives
                    // false.
                    getView().changeImInformError(type, type == 2 ? !toIm : !toRemind);
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * Sends an empty parameter map; the parsed ApkInfoBean goes straight to the view, and errors
     * are ignored.
     */
    public void apkInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();
        mMyModel.apkInfo(params, new HttpObserver<ApkInfoBean>() {
            @Override
            public void onNext(int errorCode, String msg, ApkInfoBean apkInfoBean) {
                if (getView() != null) {
                    getView().apkInfo(apkInfoBean);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * On success the view gets the same sendVerifyCode callback as the phone path, so the screen
     * reacts alike whichever channel sent the code.
     */
    public void sendEmailCode(String email) {
        Map<String, String> map = new ArrayMap<>();
        map.put("email", email);
        mMyModel.sendEmailCode(map, new HttpObserver<SendVerifyCodeEntity>() {
            @Override
            public void onNext(int errorCode, String msg, SendVerifyCodeEntity entity) {
                if (getView() != null) {
                    getView().sendVerifyCode();
                }
            }

            // Errors show the server message as a toast and do not notify the view.
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * Phone counterpart of sendEmailCode: the same flow with the number sent under "phone".
     */
    public void sendVerifyCode(String phone) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);
        mMyModel.sendVerifyCode(map, new HttpObserver<SendVerifyCodeEntity>() {
            @Override
            public void onNext(int errorCode, String msg, SendVerifyCodeEntity entity) {
                if (getView() != null) {
                    getView().sendVerifyCode();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * The view's loginOut runs only after the server confirms; on failure the user stays signed in
     * and sees the server message.
     */
    public void loginOut() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.loginOut(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int errorCode, String msg, BaseEntity entity) {
                if (getView() != null) {
                    getView().loginOut();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Presenter for LoginActivity that handles account login, loads agreement text, and runs
 * third-party login through ShareSDK for Facebook, QQ and WeChat. It registers itself as each
 * platform's PlatformActionListener, so authorization results come back to onComplete, onError and
 * onCancel here, and onComplete passes the Platform on to the view. thirdLogin sends a profile to
 * the server and either logs in or, when the account has neither phone nor email, opens
 * BindPhoneActivity. Network requests are tied to the view's life subject and need an attached
 * view when they are issued.
 */
package com.meldanex.jobs.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.AgreementEntity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.model.LoginModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.BindPhoneActivity;
import com.meldanex.jobs.view.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginActivity>  implements PlatformActionListener {
    private LoginModel mLoginModel;

    public LoginPresenter() {
        mLoginModel = LoginModel.getInstance();
    }

    public void login(String phone, String verifyCode) {
        Map<String, String> params = new ArrayMap<>();
        params.put("account", phone);
        // The second argument is sent under the key password, so whatever the caller passes as
        // verifyCode is submitted as the password.
        params.put("password", verifyCode);
        mLoginModel.login(params, new HttpObserver<LoginEntity>() {
            @Override
            public void onNext(int code, String msg, LoginEntity loginEntity) {
                if (getView() != null)
                    getView().login(loginEntity);
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());

    }

    public void getAgreementContent() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Sent with an empty parameter map; the view receives code, msg and entity together.
        mLoginModel.agreementContent(params, new HttpObserver<AgreementEntity>() {
            @Override
            public void onNext(int code, String msg, AgreementEntity entity) {
                if (getView() != null) {
                    getView().agreementContent(code, msg, entity);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());

    }

    public void thirdLogin(final String name, final String icon, final String openId, String gender, String thirdType) {
        Map<String, String> params = new ArrayMap<>();
        params.put("nickname", name);
        params.put("avatar", icon);
        params.put("openId", openId);
        params.put("gender", gender);
        params.put("thirdType", thirdType);
        mLoginModel.thirdLogin(params, new HttpObserver<LoginEntity>() {
            @Override
            public void onNext(int code, String msg, LoginEntity entity) {
                if (getView() != null) {
                    String phone = entity.getData().getObject().getPhone();
                    String email = entity.getData().getObject().getEmail();
                    //判断手机号是否绑定
                    if (CommonUtil.isNoEmpty(phone) || CommonUtil.isNoEmpty(email)){
                        getView().login(entity);
                    } else {
                        //跳转到绑定手机号页面
                        Bundle bundle = new Bundle();
                        // The whole LoginEntity is serialized under "bean" inside a Bundle stored
                        // as the "bundle" extra, so BindPhoneActivity has to read it back with the
                        // same two keys.
                        bundle.putSerializable("bean", entity);
                        Intent intent = new Intent(getView(), BindPhoneActivity.class);
                        intent.putExtra("bundle", bundle);
                        getView().startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * FaceBook登录
     */
    public void loginFacebook() {
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        facebook.setPlatformActionListener(this);
        //设置为非SSO登录模式
        facebook.SSOSetting(false);
        // A missing client only produces a toast; authorize still runs afterwards.
        if (!facebook.isClientValid()) {
            ToastUtil.show(getView().getString(R.string.Please_install_Facebook));
        }
        authorize(facebook);
    }

    /**
     * QQ登录
     */
    public void loginByQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.SSOSetting(false);
        if (!qq.isClientValid()) {
            ToastUtil.show(getView().getString(R.string.Please_install_qq));
        }
        authorize(qq);
    }

    /**
     * 微信登录
     */
    public void loginByWeChat() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.setPlatformActionListener(this);
        weChat.SSOSetting(false);
        if (!weChat.isClientValid()) {
            ToastUtil.show(getView().getString(R.string.Please_install_weChat));
        }
        authorize(weChat);
    }

    public void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        // removeAccount(true) clears an existing authorization first so the user is asked again
        // instead of a cached account being reused; showUser(null) then starts authorization and
        // fetches the user's profile, reporting back through this listener.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (getView() != null) {
            getView().onComplete(platform);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // ShareSDK may call this listener off the main thread, so the toast is posted with
        // runOnUiThread.
        if (getView() != null)
            getView().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(getView().getString(R.string.authorization_failed));
                }
            });
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}

// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this project.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.function.BiPredicate;

/**
 * Makes the link to the WeChat app. WeChat is not installed here, so the link reports it missing
 * and sends nothing: no payment is ever made through it. An answer that reaches the app's entry
 * screen is read from the intent and handed on.
 */
public final class WXAPIFactory {
    /**
     * The WeChat app of this device, which takes a request and answers it by opening the app's
     * entry screen; null, none, here. Only a test puts one in its place.
     */
    public static BiPredicate<Context, BaseReq> wechatApp;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean isWXAppInstalled() {
                return wechatApp != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return wechatApp != null && wechatApp.test(context, req);
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || BaseResp.typeOf(intent.getExtras()) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.fromBundle(intent.getExtras());
                handler.onResp(resp);
                return true;
            }
        };
    }
}

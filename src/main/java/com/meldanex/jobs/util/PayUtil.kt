/*
 * Starts WeChat and Alipay payments from order data the caller already holds. wxpay copies the
 * signed fields of WxPayResp into a WeChat PayReq and hands it to the installed WeChat client; no
 * result comes back through this method. aliPay runs the blocking Alipay request on a new thread.
 * It then posts the raw result map back through a Handler to the caller's thread, where the map is
 * wrapped in PayResult and passed to AlipayCallBack. The class is a lazily created singleton
 * reached through instance.
 */
package com.meldanex.jobs.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.meldanex.jobs.entity.WxPayResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayUtil private constructor() {

    fun wxpay(context: Context, wxPayRsp: WxPayResp) {
        val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        // Without the WeChat app no request is sent, and the user only gets a toast.
        if (!iwxapi.isWXAppInstalled) {
            ToastUtil.show("请先安装微信客户端")
            return
        }
        val req = PayReq()
        req.appId = wxPayRsp.data.appid
        req.partnerId = wxPayRsp.data.partnerid
        req.prepayId = wxPayRsp.data.prepayid
        req.nonceStr = wxPayRsp.data.noncestr
        req.timeStamp = wxPayRsp.data.timestamp
        req.sign = wxPayRsp.data.sign
        // The package value is fixed text rather than a server field, while the other payment
        // fields come unchanged from the server response.
        req.packageValue = "Sign=WXPay"
        iwxapi.sendReq(req)
    }

    fun aliPay(activity: Activity, orderInfo: String, isShowPayLoading: Boolean, callBack: AlipayCallBack) {
        // The no-argument Handler binds to the calling thread's Looper, so aliPay must be called
        // from a thread that has one, and callBack then runs on that thread.
        val mHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        val payResult =
                            PayResult(msg.obj as Map<String, String>)
                        callBack.callBack(payResult)
                    }
                }
            }
        }

        /**
         * 支付宝支付
         */
        val runnable = Runnable {
            val alipay = PayTask(activity)
            // payV2 blocks until the payment flow ends, which is why it runs off the calling
            // thread; the boolean decides whether the SDK shows its loading view.
            val result = alipay.payV2(orderInfo, isShowPayLoading)
            val msg = Message.obtain()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 在子线程中发起支付
        val payThread = Thread(runnable)
        payThread.start()
    }

    interface AlipayCallBack{
        fun callBack(resultSet: PayResult)
    }
    
    companion object {
        val instance: PayUtil by lazy { PayUtil() }
        private const val SDK_PAY_FLAG = 1
    }
    
    /**
     * Only the keys resultStatus, result and memo are read; other keys are ignored, and missing
     * ones stay null.
     */
    inner class PayResult(rawResult: Map<String, String>?) {
        /**
         * 获取返回码
         */
        var resultStatus: String? = null
            private set
        /**
         * 获取返回结果
         */
        var result: String? = null
            private set
        /**
         * 获取提示代码
         */
        var memo: String? = null
            private set
        /**
         * Called from init with the constructor argument; a null map returns at once and leaves
         * all three properties null.
         */
        private fun PayResult(rawResult: Map<String, String>?) {
            if (rawResult == null) {
                return
            }
            for (key in rawResult.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key]
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key]
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key]
                }
            }
        }

        /**
         * Null fields print as null, so a PayResult built from a null map gives
         * resultStatus={null};memo={null};result={null}.
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("resultStatus={").append(resultStatus).append("};memo={")
                .append(memo).append("};result={").append(result).append("}")
            return sb.toString()
        }

        init {
            PayResult(rawResult)
        }
    }

}

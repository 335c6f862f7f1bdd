/*
 * Sends the user's comment on an order through the shared MyModel. A successful reply passes its
 * code, message and body to the view's goodsComment, and an error message is shown as a toast.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.MyOrderEvaluateActivity;

import java.util.Map;

public class MyOrderEvaluateActivityPresenter extends BasePresenter<MyOrderEvaluateActivity> {
    private MyModel mMyModel;

    public MyOrderEvaluateActivityPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * 评价订单
     * @param comment 描述
     */
    public void goodsComment(String orderId, String comment) {
        // Prefixing "" turns each value into a String, so a null argument becomes the text "null"
        // in the request.
        Map<String, String> map = new ArrayMap<>();
        map.put("orderNumber", "" + orderId);
        map.put("comments", "" + comment);
        mMyModel.goodsComment(map, new HttpObserver<NetCommonEntity>() {

            @Override
            public void onNext(int code, String msg, NetCommonEntity bean) {
                if (getView() != null) {
                    getView().goodsComment(code, msg, bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Looks up tracking for one express number. logistics wraps the number in a one-entry parameter
 * map and passes it to the shared MyModel instance. It then relays the response to the attached
 * LogisticsActivity, and failures are only shown as a toast.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.ExpressResultSuccessVO;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.LogisticsActivity;

import java.util.Map;

/**
 * 物流
 */

public class LogisticsActivityPresenter extends BasePresenter<LogisticsActivity> {

    private MyModel mMyModel;

    public LogisticsActivityPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * 物流跟踪
     *
     * @param expressNumber
     */
    public void logistics(String expressNumber) {
        Map<String, String> params = new ArrayMap<>();
        params.put("expressNumber", expressNumber);
        // On success the entity goes to the view only if one is still attached. The error path
        // toasts the server message and does not need a view.
        mMyModel.logistics(params, new HttpObserver<ExpressResultSuccessVO>() {
            @Override
            public void onNext(int code, String message, ExpressResultSuccessVO entity) {
                if (getView() != null)
                    getView().logistics(entity);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(message);
            }
        }, getView().getLifeSubject());
    }
}

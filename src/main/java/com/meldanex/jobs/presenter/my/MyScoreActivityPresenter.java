/*
 * Fetches the user's total points for MyScoreActivity through the shared MyModel. An optional key
 * is sent only when non-empty. On success the activity is given the total as text, and a failure
 * shows the server message as a toast.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.TotalScoreEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.MyScoreActivity;

import java.util.Map;

public class MyScoreActivityPresenter extends BasePresenter<MyScoreActivity> {

    private MyModel mMyModel = null;

    {
        mMyModel = MyModel.getInstance();
    }

    public void myTotalIntegral(String key) {
        Map<String, String> map = new ArrayMap<>();
        if (CommonUtil.isNoEmpty(key)) {
            // Without a key, the request is sent with no parameters.
            map.put("key", key);
        }
        mMyModel.myTotalIntegral(map, new HttpObserver<TotalScoreEntity>() {
            @Override
            public void onNext(int code, String msg, TotalScoreEntity entity) {
                if (null != getView()) {
                    // An empty total is shown as "0".
                    getView().setScore(CommonUtil.isNoEmpty(entity.getData().getTotal_integral()) ? entity.getData().getTotal_integral() : "0");
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

}

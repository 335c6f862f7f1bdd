/*
 * Fetches one system message by id through MyModel and passes it to SystemMessDetailActivity, or
 * tells the view that loading failed.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.SystemBean;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.im.SystemMessDetailActivity;

import java.util.Map;

public class SystemMessDetailPresenter extends BasePresenter<SystemMessDetailActivity> {
    private MyModel mMyModel = MyModel.getInstance();

    /**
     * The success callback receives errorCode and msg along with the bean, so the view decides how
     * to treat them; failure calls systemDetailError with no details.
     */
    public void systemDetail(int id) {
        Map<String, String> params = new ArrayMap<>();
        // The numeric id is sent as decimal text, for example 42 becomes "42".
        params.put("id", id + "");
        mMyModel.systemDetail(params, new HttpObserver<SystemBean>() {
            @Override
            public void onNext(int errorCode, String msg, SystemBean systemBean) {
                if (getView() != null) {
                    getView().systemDetail(errorCode, msg, systemBean);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    getView().systemDetailError();
                }
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Requests the detail of one resume submission record by its id through the shared MyModel. The
 * activity is told through ResumeRecordDetailError when the request fails.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.SendRecordDetailEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.my.MySendRecordDetailActivity;

import java.util.Map;

public class MySendRecordDetailPresenter extends BasePresenter<MySendRecordDetailActivity> {

    private MyModel mMyModel = null;

    {
        mMyModel = MyModel.getInstance();
    }

    public void userResumeRecordDetail(String id) {
        Map<String, String> map = new ArrayMap<>();

        // The id is sent as given under the key "id".
        map.put("id", id);

        mMyModel.resumeRecordDetail(map, new HttpObserver<SendRecordDetailEntity>() {
            @Override
            public void onNext(int code, String msg, SendRecordDetailEntity entity) {
                getView();
            }

            @Override
            public void onError(int code, String msg) {
                // The view is checked again because it may have detached before the reply arrived.
                if (null != getView()) {
                    getView().ResumeRecordDetailError();
                }
            }
        }, getView().getLifeSubject());
    }

}

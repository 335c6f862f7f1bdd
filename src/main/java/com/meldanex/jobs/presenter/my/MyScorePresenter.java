/*
 * Loads one page of the user's point records for MyScoreFragment through the shared MyModel. The
 * response goes to the fragment if it is still attached.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.ScoreEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.my.MyScoreFragment;

import java.util.Map;

public class MyScorePresenter extends BasePresenter<MyScoreFragment> {

    private MyModel mMyModel = null;

    {
        mMyModel = MyModel.getInstance();
    }

    public void myIntegral(int pageNumber, String date, final int updateType) {
        Map map = new ArrayMap<>();
        // The page number is sent as decimal text; the date filter is added only when non-empty.
        map.put("pageNumber", pageNumber + "");
        if (CommonUtil.isNoEmpty(date)) {
            map.put("date", date);
        }
        mMyModel.myIntegral(map, new HttpObserver<ScoreEntity>() {
            @Override
            public void onNext(int code, String msg, ScoreEntity entity) {
                if (null != getView()) {
                    // updateType is returned unchanged on both success and error, so the fragment
                    // can match each reply to the kind of load it started.
                    getView().myIntegral(entity, updateType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (null != getView()) {
                    getView().myIntegralError(msg, updateType);
                }
            }
        }, getView().getLifeSubject());
    }

}

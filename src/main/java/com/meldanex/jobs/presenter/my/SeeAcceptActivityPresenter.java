/*
 * Loads one page of a list for SeeAcceptActivity through MyModel.authList and returns either the
 * parsed page or the error message to the view, tagged with the caller's updateType.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.my.SeeAcceptActivity;

import java.util.Map;

public class SeeAcceptActivityPresenter extends BasePresenter<SeeAcceptActivity> {
    private MyModel mMyModel = MyModel.getInstance();

    /**
     * updateType is never sent; it is echoed into both callbacks so the view can tell, for
     * example, a refresh from a next-page load when the answer arrives.
     */
    public void authList(int pageNumber, int updateType) {
        Map<String, String> params = new ArrayMap<>();
        // The page number goes out as text, so page 3 is sent as "3".
        params.put("pageNumber", pageNumber + "");
        mMyModel.authList(params, new HttpObserver<SeeAcceptEntity>() {
            @Override
            public void onNext(int errorCode, String msg, SeeAcceptEntity outlayAcceptEntity) {
                if (getView() != null)
                    getView().authList(outlayAcceptEntity, updateType);
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null)
                    getView().authListError(msg, updateType);
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Submits a resume to a position for WorkResumeActivity through WorkModel.sendResume, and tells
 * the activity when the server accepts it.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;

import java.util.Map;

public class WorkResumePresenter extends BasePresenter<WorkResumeActivity> {


    private WorkModel mWorkModel = WorkModel.getInstance();

    public void sendResume(String r_id, String p_id){
        Map<String, String> map = new ArrayMap<>();
        // The keys are r_id and p_id, which differ from the positionId and content keys that
        // WorkJobDetailPresenter sends to the same model method.
        map.put("r_id", r_id);
        map.put("p_id", p_id);
        mWorkModel.sendResume(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
               if(getView()!=null){
                   getView().sendResume();
               }
            }

            // A failure produces neither a toast nor a view callback.
            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

}

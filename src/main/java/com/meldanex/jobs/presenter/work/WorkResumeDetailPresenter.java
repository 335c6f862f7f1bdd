/*
 * Loads resume details for WorkResumeDetailFragment via WorkModel. It passes the entity on
 * success, or the server message on failure, provided the fragment is still attached.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.work.WorkResumeDetailFragment;

import java.util.Map;

public class WorkResumeDetailPresenter extends BasePresenter<WorkResumeDetailFragment> {

    private WorkModel mWorkModel = WorkModel.getInstance();

    public void resumeInfo(String resumeId){
        Map<String, String> map = new ArrayMap<>();
        // resumeId is optional. When CommonUtil.isNoEmpty rejects it, the map goes out empty and
        // the request carries no resume id at all.
        if (CommonUtil.isNoEmpty(resumeId)) {
            map.put("resumeId", resumeId);
        }
        // getView() is read here for getLifeSubject(), so the fragment must be attached when this
        // is called.
        mWorkModel.resumeInfo(map, new HttpObserver<ResumeDetailEntity>() {
            @Override
            public void onNext(int code, String msg, ResumeDetailEntity resumeDetailEntity) {
                if(getView()!=null){
                    getView().resumeInfo(resumeDetailEntity);
                }

            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    getView().resumeInfoError(msg);
                }
            }
        }, getView().getLifeSubject());
    }
}

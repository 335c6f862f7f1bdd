/*
 * Loads one resume for the resume screen. resumeInfo puts the resume id in a request map and sends
 * it through the shared job model, bound to the screen's lifecycle subject. The parsed entity, or
 * the server's error message, goes back to the screen only if it is still attached.
 */
package com.meldanex.jobs.company.work.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.UserResumeActivity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;

import java.util.Map;

public class UserResumeDetailPresenter extends BasePresenter<UserResumeActivity> {

    private JobModel mJobModel;

    public UserResumeDetailPresenter() {
        mJobModel = JobModel.getInstance();
    }

    /***
     * 简历信息
     *
     * @param resumeId
     */
    public void resumeInfo(String resumeId) {
        Map<String, String> map = new ArrayMap<>();
        // An empty or missing resume id leaves the map empty, and the request is still sent.
        if (CommonUtil.isNoEmpty(resumeId)) {
            map.put("resumeId", resumeId);
        }
        mJobModel.resumeInfo(map, new HttpObserver<ResumeDetailEntity>() {
            @Override
            public void onNext(int code, String message, ResumeDetailEntity resumeDetailEntity) {
                if(getView()!=null){
                    getView().resumeInfo(resumeDetailEntity);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    // The server message is passed to the screen instead of being shown as a toast
                    // here.
                    getView().resumeInfoError(message);
                }
            }
        }, getView().getLifeSubject());
    }
}

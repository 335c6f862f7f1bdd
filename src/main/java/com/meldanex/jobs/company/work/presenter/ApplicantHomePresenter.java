/*
 * Loads one applicant's résumé for ApplicantHomeActivity: resumeInfo builds the request map, calls
 * applicantDetail on the shared JobModel, and forwards either the ApplicantResumeEntity or the
 * failure code to the activity.
 */
package com.meldanex.jobs.company.work.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.ApplicantHomeActivity;
import com.meldanex.jobs.entity.ApplicantResumeEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;

import java.util.Map;

public class ApplicantHomePresenter extends BasePresenter<ApplicantHomeActivity> {
    private JobModel mJobModel = JobModel.getInstance();

    public void resumeInfo(String id, String positionId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("resumeId", id);
        // A positionId of "-1" is handled like an absent one, so the arguments ("12", "-1")
        // produce a map holding only resumeId=12.
        if (CommonUtil.isNoEmpty(positionId) && !positionId.equals("-1")) {
            params.put("positionId", positionId);
        }
        // The lifecycle subject is read from the view when the call is made; the callbacks check
        // getView() again before using it.
        mJobModel.applicantDetail(params, new HttpObserver<ApplicantResumeEntity>() {
            @Override
            public void onNext(int tag, String code, ApplicantResumeEntity entity) {
                if (getView() != null) {
                    getView().resumeInfo(entity);
                }
            }

            @Override
            public void onError(int tag, String code) {
                if (getView() != null) {
                    getView().resumeInfoError(code);
                }
            }
        }, getView().getLifeSubject());
    }
}

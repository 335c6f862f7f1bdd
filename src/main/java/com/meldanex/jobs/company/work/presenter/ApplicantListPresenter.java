/*
 * Drives ApplicantListFragment. applicantList fetches one page of applicants for a position
 * through JobModel.seeApplicant, and passInterview sets one applicant to status 5 through
 * changeResumeState. Both build a fresh parameter map per call and report back to the fragment
 * only while it is attached.
 */
package com.meldanex.jobs.company.work.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.ApplicantListEntity;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.ApplicantListFragment;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;

import java.util.Map;

public class ApplicantListPresenter extends BasePresenter<ApplicantListFragment> {
    private JobModel mJobModel = JobModel.getInstance();

    /**
     * updateType is not sent to the server. It is handed back unchanged with the result or the
     * error, so the fragment can match the answer to its load.
     */
    public void applicantList(String state, int page, int updateType, String positionId) {
        Map params = new ArrayMap();
        params.put("positionId", positionId);
        // An empty state leaves out the status filter. The page is sent as text, so page 3 becomes
        // "3".
        if (CommonUtil.isNoEmpty(state)) {
            params.put("status", state);
        }
        params.put("page", page + "");

        mJobModel.seeApplicant(params, new HttpObserver<ApplicantListEntity>() {
            @Override
            public void onNext(int tag, String code, ApplicantListEntity entity) {
                if (getView() != null) {
                    getView().applicantList(entity, updateType);
                }
            }

            @Override
            public void onError(int tag, String code) {
                if (getView() != null) {
                    getView().applicantListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }

    public void passInterview(String positionId, String resumeId, String content) {
        Map params = new ArrayMap();
        params.put("resumeId", resumeId);
        params.put("positionId", positionId);
        params.put("status", "5");
        params.put("content", content);
        mJobModel.changeResumeState(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int tag, String code, NetCommonEntity entity) {
                if (getView() != null) {
                    getView().passInterview(resumeId);
                }
            }

            // Failures are not reported, so the fragment gets no callback when the status change
            // does not go through.
            @Override
            public void onError(int tag, String code) {
            }
        }, getView().getLifeSubject());
    }
}

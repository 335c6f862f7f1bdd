package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.SendResumeEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.work.WorkSendResumeFragment;

import java.util.Map;

/**
 * Presenter of the list of the user's resumes that can be sent to a job.
 */
public class WorkSendResumePresenter extends BasePresenter<WorkSendResumeFragment> {
    private WorkModel mWorkModel = WorkModel.getInstance();

    /**
     * Loads the whole list in one request (the list is not paged); the user is known from the
     * token the requests carry.
     */
    public void sendResumeList() {
        Map<String, String> params = new ArrayMap<>();
        mWorkModel.sendResumeList(params, new HttpObserver<SendResumeEntity>() {
            @Override
            public void onNext(int code, String msg, SendResumeEntity entity) {
                if (getView() != null) {
                    getView().sendResumeList(entity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().sendResumeListError(msg);
                }
            }
        }, getView().getLifeSubject());
    }
}

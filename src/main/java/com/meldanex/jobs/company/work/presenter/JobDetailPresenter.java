/*
 * Asks the shared job model for one position's details and reports failures to the detail screen.
 * The request map holds only the position id. The observer is bound to the screen's lifecycle
 * subject. On a failed request, jobDetailError is called only if the screen is still attached.
 */
package com.meldanex.jobs.company.work.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.PositionDetailEntity;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.JobDetailActivity;
import com.meldanex.jobs.net.HttpObserver;

import java.util.Map;

public class JobDetailPresenter extends BasePresenter<JobDetailActivity> {

    private JobModel mJobModel;

    public JobDetailPresenter() {
        mJobModel = JobModel.getInstance();
    }

    /***
     * 职位详情
     *
     * @param id
     */
    public void jobDetail(String id) {
        Map<String, String> map = new ArrayMap<>();
        // id + "" turns a null id into the text "null" rather than putting a null value in the
        // map.
        map.put("id", id + "");
        mJobModel.positionDetail(map, new HttpObserver<PositionDetailEntity>() {
            @Override
            public void onNext(int code, String message, PositionDetailEntity attentionStatus) {
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    getView().jobDetailError();
                }
            }
        }, getView().getLifeSubject());
    }
}

/*
 * Drives WorkJobDetailActivity's network actions through WorkModel: loading a job's detail,
 * setting its collected state, setting interest, and sending an application message. The
 * state-changing calls read nothing back from the server. On success they echo the caller's own
 * value to the view, so the view changes only after the server accepts. Failures of these actions
 * appear as toasts, while a failed detail load goes to the view with the server message.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.JobDetailEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;

import java.util.Map;

public class WorkJobDetailPresenter extends BasePresenter<WorkJobDetailActivity> {

    private WorkModel mWorkModel = WorkModel.getInstance();

    public void jobDetail(String id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);

        // getView() must be non-null whenever any method here is called, since its
        // getLifeSubject() is read immediately.
        mWorkModel.jobDetail(map, new HttpObserver<JobDetailEntity>() {
            @Override
            public void onNext(int code, String msg, JobDetailEntity jobDetailEntity) {
                if(getView()!=null){
                    getView().jobDetail(jobDetailEntity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    getView().jobDetailError(msg);
                }

            }
        },getView().getLifeSubject());

    }

    public void collectJob(String id,final int collect){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        // type is fixed at "5" for every collect request. The collect argument itself is never
        // sent; it is only echoed to the view on success.
        map.put("type", "5");
        mWorkModel.collectJob(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    getView().collect(collect);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }


    public void jobInterest(String id,final int interesting){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        // Unlike in collectJob, the value here is sent as text (for example, 1 becomes "1") and is
        // also echoed to the view on success.
        map.put("interesting", "" + interesting);
        mWorkModel.jobInterest(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    getView().jobInterest(interesting);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }


    /**
     * Sends the position id and free-text content. WorkResumePresenter calls the same
     * WorkModel.sendResume with the keys r_id and p_id instead.
     */
    public void sendResume(String positionId, String content){
        Map<String, String> map = new ArrayMap<>();
        map.put("positionId", positionId);
        map.put("content", content);
        mWorkModel.sendResume(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    getView().sendResume();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The toast runs even if the activity has detached, because no view is touched.
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}

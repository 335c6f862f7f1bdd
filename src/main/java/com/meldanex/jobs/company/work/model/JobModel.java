/*
 * Wraps each server endpoint used by the employer job screens in one method that takes a map of
 * request parameters, an HttpObserver typed to the expected response entity, and a PublishSubject
 * of LifeCycleEvent. Each method gets the Retrofit service from RetrofitUtil.getApiService(),
 * calls the endpoint of matching purpose with the map, and passes the resulting call, the observer
 * and the subject to RetrofitUtil.composeToSubscribe. The class keeps no fields, so presenters
 * share one instance through getInstance and may call its methods in any order. Results reach
 * callers only through the observer they pass in.
 */
package com.meldanex.jobs.company.work.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.company.entity.ApplicantListEntity;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.company.entity.CompanySearchWorkListEntity;
import com.meldanex.jobs.company.entity.MyPositionListEntity;
import com.meldanex.jobs.company.entity.PositionDetailEntity;
import com.meldanex.jobs.entity.ApplicantResumeEntity;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.BidingInfoBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * Holds no request state: all per-call data travels in the arguments, which is why one shared
 * instance can serve every presenter.
 */
public class JobModel extends BaseModel {

    /**
     * Java initializes this nested class only when getInstance first reads it, so the JobModel is
     * created lazily and exactly once per class loader.
     */
    private static class SingletonHolder {
        private static final JobModel instance = new JobModel();
    }

    public static JobModel getInstance() {
        return SingletonHolder.instance;
    }

    // 修改职位
    public void editPosition(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                              PublishSubject<LifeCycleEvent> lifeSubject) {
        // Every method below follows this pattern. The map reaches the service unchanged, so key
        // names and value formats are decided by the presenters that build it. The observer's type
        // parameter has to match the response type that the service method declares.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().editPosition(params), observer,
                lifeSubject);
    }

    // 搜索应聘者
    public void searchPersonnel(Map<String, String> params, HttpObserver<CompanySearchWorkListEntity> observer,
                              PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().searchPersonnel(params), observer,
                lifeSubject);
    }

    // 发送面试邀请
    public void interview(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                              PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().interview(params), observer,
                lifeSubject);
    }

    // 修改应聘者状态
    public void changeResumeState(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                              PublishSubject<LifeCycleEvent> lifeSubject) {
        // The service method called here is updateRecordState. The target status travels in the
        // map under "status", for example "5" from ApplicantListPresenter.passInterview.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().updateRecordState(params), observer,
                lifeSubject);
    }

    // 应聘者详情
    public void applicantDetail(Map<String, String> params, HttpObserver<ApplicantResumeEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().applicantDetail(params), observer,
                lifeSubject);
    }

    // 查看应聘者
    public void seeApplicant(Map<String, String> params, HttpObserver<ApplicantListEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().seeApplicant(params), observer,
                lifeSubject);
    }

    // 修改职位状态
    public void changePositionState(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changePositionState(params), observer,
                lifeSubject);
    }

    // 刪除职位
    public void deletePosition(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().deletePosition(params), observer,
                lifeSubject);
    }
    // 刪除全部职位
    public void deleteAllPosition(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                               PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().deleteAllPosition(params), observer,
                lifeSubject);
    }


    // 我的职位列表
    public void myPositionList(Map<String, String> params, HttpObserver<MyPositionListEntity> observer,
                                 PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().myPositionList(params), observer,
                lifeSubject);
    }


    // 刷新全部职位
    public void refreshPositionAll(Map<String, String> params, HttpObserver<BaseEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        // Unlike the other write operations, this one is observed as BaseEntity rather than
        // NetCommonEntity, so its observer must be typed to match.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().refreshPositionAll(params), observer,
                lifeSubject);
    }

    // 发布职位
    public void issuePosition(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().issuePosition(params), observer,
                lifeSubject);
    }


    // 获取当前雇主公司信息
    public void companyInfo(Map<String, String> params, HttpObserver<CompanyInfoEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().companyInfo(params), observer,
                lifeSubject);
    }

    // 竞价信息
    public void bidingInfo(Map<String, String> params, HttpObserver<BidingInfoBean> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().bidingInfo(params), observer,
                lifeSubject);
    }

    // 职位详情
    public void positionDetail(Map<String, String> params, HttpObserver<PositionDetailEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().positionDetail(params), observer,
                lifeSubject);
    }

    // 简历信息
    public void resumeInfo(Map<String, String> params, HttpObserver<ResumeDetailEntity> observer,
                                  PublishSubject<LifeCycleEvent> lifeSubject) {
        // Routes to the service's userResumeInfo endpoint and yields a ResumeDetailEntity, unlike
        // applicantDetail, which yields an ApplicantResumeEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().userResumeInfo(params), observer,
                lifeSubject);
    }

    /**
     * Sends the map to the boundClientId endpoint. The response is only a NetCommonEntity, so
     * callers learn the outcome through the observer's onNext or onError.
     */
    public void boundClientId(Map<String, String> params, HttpObserver<NetCommonEntity> observer,
                                   PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().boundClientId(params), observer,
                lifeSubject);
    }

}

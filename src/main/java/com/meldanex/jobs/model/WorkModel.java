/*
 * Exposes the job module's server calls as one method per endpoint, each returning nothing and
 * delivering its result only through the observer passed in. Every method takes the same path: it
 * gets the API service from RetrofitUtil, builds the request from the caller's parameter map, and
 * hands that request, the observer and the caller's lifecycle subject to
 * RetrofitUtil.composeToSubscribe. The class has no fields of its own, so the calls share no state
 * here and may be made in any order. Callers reach it through getInstance.
 */
package com.meldanex.jobs.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.CompanyDetailEntity;
import com.meldanex.jobs.entity.CompanyListEntity;
import com.meldanex.jobs.entity.JobDetailEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.PackageNumberEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.entity.SearchWorkListEntity;
import com.meldanex.jobs.entity.SendResumeEntity;
import com.meldanex.jobs.entity.SlideshowListEntity;
import com.meldanex.jobs.entity.SystemEntity;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * description 工作模块的model层
 */

public class WorkModel extends BaseModel {

    /**
     * Returns the holder's instance. The holder class is initialized, and the instance built, on
     * the first call here, and JVM class initialization makes that happen once even with
     * concurrent callers.
     */
    public static WorkModel getInstance() {
        return WorkModel.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Built during SingletonHolder's class initialization, so nothing is constructed until
         * getInstance is first called.
         */
        private static final WorkModel instance = new WorkModel();
    }

    /**
     * 根据城市名获取城市拼音
     *
     * @param params
     * @param httpObserver
     */
    public void cityByName(Map<String, String> params, HttpObserver<CityByNameBean> httpObserver,
                           PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The params map goes straight to the service's cityByName, a success reaches httpObserver
        // as a CityByNameBean, and lifeCycleSubject is passed through unchanged.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().cityByName(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 获取简历信息
     *
     * @param params
     * @param httpObserver
     */
    public void resumeInfo(Map<String, String> params, HttpObserver<ResumeDetailEntity> httpObserver,
                           PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Same path as cityByName, with a success delivered as a ResumeDetailEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().resumeInfo(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 简历发送记录接口
     *
     * @param params
     * @param httpObserver
     */
    public void sendResumeList(Map<String, String> params, HttpObserver<SendResumeEntity> httpObserver,
                               PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Any paging or filter keys must already be in params, since nothing is added here; the
        // history arrives as a SendResumeEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().sendResumeList(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 首页职位列表接口
     *
     * @param params
     * @param httpObserver
     */
    public void homeList(Map<String, String> params, HttpObserver<WorkRecommEntity> httpObserver,
                         PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Despite the method name, this calls the service's workHomeDetail endpoint, and results
        // are typed WorkRecommEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().workHomeDetail(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 热门职位
     *
     * @param params
     * @param httpObserver
     */
    public void hotList(Map<String, String> params, HttpObserver<WorkRecommHotEntity> httpObserver,
                        PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Hot positions come back as WorkRecommHotEntity, a different type from the home list
        // above.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().hotList(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 轮播图
     *
     * @param params
     * @param httpObserver
     */
    public void slideshowList(Map<String, String> params, HttpObserver<SlideshowListEntity> httpObserver,
                              PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Carousel data is delivered as a SlideshowListEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().slideshowList(params), httpObserver, lifeCycleSubject);
    }
    /**
     * 发送个推接口id
     *
     * @param params
     * @param httpObserver
     */
    public void boundClientId(Map<String, String> params, HttpObserver<NetCommonEntity> httpObserver,
                              PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The reply is a NetCommonEntity, the shared reply type also used below by the collect,
        // interest, send-resume, package-number update and delete calls.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().boundClientId(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 获取行业列表
     *
     * @param params
     * @param httpObserver
     */
    public void workJobClass(Map<String, String> params, HttpObserver<WorkJobClassEntity> httpObserver,
                             PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The industry list arrives as a WorkJobClassEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().workJobClass(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 搜索热词接口
     *
     * @param params
     * @param httpObserver
     */
    public void searchWordList(Map<String, String> params, HttpObserver<SearchWorkListEntity> httpObserver,
                               PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Hot search words arrive as a SearchWorkListEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().searchWordList(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 公司详情接口
     *
     * @param params
     * @param httpObserver
     */
    public void companyDetail(Map<String, String> params, HttpObserver<CompanyDetailEntity> httpObserver,
                              PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The company is picked only by what the caller puts in params, and its detail arrives as
        // a CompanyDetailEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().companyDetail(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 公司职位分页列表
     *
     * @param params
     * @param httpObserver
     */
    public void companyPositionList(Map<String, String> params, HttpObserver<CompanyListEntity> httpObserver,
                                    PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Page values come only from params, and each page arrives as a CompanyListEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().companyPositionList(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 职位详细信息
     *
     * @param params
     * @param httpObserver
     */
    public void jobDetail(Map<String, String> params, HttpObserver<JobDetailEntity> httpObserver,
                          PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The position detail arrives as a JobDetailEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().jobDetail(params), httpObserver, lifeCycleSubject);
    }


    /**
     * 收藏职位
     *
     * @param params
     * @param httpObserver
     */
    public void collectJob(Map<String, String> params, HttpObserver<NetCommonEntity> httpObserver,
                           PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Calls the service's collectControl endpoint rather than one named after this method, so
        // the position and the action are set only by params.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().collectControl(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 职位感兴趣/取消
     *
     * @param params
     * @param httpObserver
     */
    public void jobInterest(Map<String, String> params, HttpObserver<NetCommonEntity> httpObserver,
                            PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // One call serves both marking and withdrawing interest, so params alone decide which
        // happens.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().jobInterest(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 发送简历
     *
     * @param params
     * @param httpObserver
     */
    public void sendResume(Map<String, String> params, HttpObserver<NetCommonEntity> httpObserver,
                           PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Only a NetCommonEntity comes back, so the caller learns the outcome of the send and
        // nothing more.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().sendResume(params), httpObserver, lifeCycleSubject);
    }

    /***
     * 获取发布简历数
     *
     * @param params
     * @param httpObserver
     */
    public void getPackageNumber(Map<String, String> params, HttpObserver<PackageNumberEntity> httpObserver,
                                 PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Reads the count as a PackageNumberEntity; modifyPackageNumber below changes it and
        // replies with a NetCommonEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().getPackageNumber(params), httpObserver, lifeCycleSubject);
    }

    /***
     * 修改发布简历数
     *
     * @param params
     * @param httpObserver
     */
    public void modifyPackageNumber(Map<String, String> params, HttpObserver<NetCommonEntity> httpObserver,
                                    PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The new count has to be in params, since no value is computed here.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().modifyPackageNumber(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 系统消息列表
     *
     * @param params
     * @param httpObserver
     */
    public void sysMessageList(Map<String, String> params, HttpObserver<SystemEntity> httpObserver,
                               PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The message list arrives as a SystemEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().sysMessageList(params), httpObserver, lifeCycleSubject);
    }
    /**
     * 删除消息
     *
     * @param params
     * @param httpObserver
     */
    public void deleteMess(Map<String, String> params, HttpObserver<NetCommonEntity> httpObserver,
                          PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // Which messages are deleted is decided only by params.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().deleteMess(params), httpObserver, lifeCycleSubject);
    }

    /**
     * 获取未读消息数
     *
     * @param params
     * @param httpObserver
     */
    public void messageUnreadNumber(Map<String, String> params, HttpObserver<SsytemUnReadEntity> httpObserver,
                                    PublishSubject<LifeCycleEvent> lifeCycleSubject) {
        // The unread count arrives as an SsytemUnReadEntity, the one result type here taken from
        // the company.entity package.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().messageUnreadNumber(params), httpObserver, lifeCycleSubject);
    }

}

/*
 * Single shared model for the company account screens. Each method turns a form map, or in
 * pushFile a file, into one API call. It hands that call to RetrofitUtil.composeToSubscribe with
 * the caller's HttpObserver and lifecycle subject. The methods keep no state and do not call each
 * other, so they can run in any order. Each reply is read into the type given by the observer in
 * the method's signature.
 */
package com.meldanex.jobs.company.account.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.company.entity.BuyMealEntity;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.BuyNowEntity;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class MyModel extends BaseModel {

    /**
     * The holder class loads only on the first getInstance call, so class initialization creates
     * exactly one instance, lazily.
     */
    private static class SingletonHolder {
        private static final MyModel instance = new MyModel();
    }

    public static MyModel getInstance() {
        return SingletonHolder.instance;
    }

    /*
    查看资质列表
     */

    public void authList(Map<String, String> body, HttpObserver<SeeAcceptEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // Reads the reply into SeeAcceptEntity; accpetTypeList below uses another endpoint and
        // reads AccpetTypesEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().authList(body), subscriber, lifeSubject);
    }

    /*
        公司信息修改
     */

    public void company(Map<String, String> body, HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // The company, legal person and operation edits, like changeCompanyInfo below, read their
        // replies as BaseEntity, unlike the later edit methods that use NetCommonEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().company(body), subscriber, lifeSubject);
    }

    /*
        法人证件修改
     */

    public void legalPerson(Map<String, String> body, HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().legalPerson(body), subscriber, lifeSubject);
    }

    /*
        经营行为修改
     */

    public void operation(Map<String, String> body, HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().operation(body), subscriber, lifeSubject);
    }

    /*
        主体图片上传
     */

    public void pushFile(FileEntity file, HttpObserver<ImgEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // The only method that does not send a map: the file first goes through
        // RetrofitUtil.fileToArray, and the reply is read as ImgEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().pushFile(RetrofitUtil.fileToArray(file)), subscriber, lifeSubject);
    }

    /*
       修改公司详细
     */
    public void changeCompanyInfo(Map<String, String> body, HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changeCompanyInfo(body), subscriber, lifeSubject);
    }

    /*
    查看资质类型列表
     */
    public void accpetTypeList(Map<String, String> body, HttpObserver<AccpetTypesEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().accpetTypeList(body), subscriber, lifeSubject);
    }

    /*
    套餐信息
     */
    public void buyPackage(Map<String, String> body, HttpObserver<BuyNowEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // Reads the reply into BuyNowEntity, while buyMealList and imSetmeal below read into
        // BuyMealEntity, the type that the meal adapters list.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().buyPackage(body), subscriber, lifeSubject);
    }

    /*
    购买信息
     */
    public void buyMealList(Map<String, String> body, HttpObserver<BuyMealEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().buyMealList(body), subscriber, lifeSubject);
    }

    /*
    还没套餐
     */
    public void imSetmeal(Map<String, String> body, HttpObserver<BuyMealEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // Uses the same reply type as buyMealList but calls a separate endpoint.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().imSetmeal(body), subscriber, lifeSubject);
    }

    /*
    认证添加
     */
    public void addAuthentica(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // This method and the edit methods below it down to changeHead each call their own
        // endpoint and read the reply as NetCommonEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().addAuthentica(body), subscriber, lifeSubject);
    }

    /*
    修改公司行业
     */
    public void changeCompanyIndustry(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changeCompanyIndustry(body), subscriber, lifeSubject);
    }

    /*
    修改联系方式
     */
    public void changeCompanyPhone(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changeCompanyPhone(body), subscriber, lifeSubject);
    }

    /*
    修改公司介绍
     */
    public void changeCompanyDesc(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changeCompanyDesc(body), subscriber, lifeSubject);
    }

    /*
    实名认证
     */
    public void realNameVerify(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().realNameVerify(body), subscriber, lifeSubject);
    }

    /*
    公司人数修改
     */
    public void changeCompanyNum(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changeCompanyNum(body), subscriber, lifeSubject);
    }

    /*
    公司头像修改
     */
    public void changeHead(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changeHead(body), subscriber, lifeSubject);
    }

    /*
    修改行业类型
     */
    public void modifyType(Map<String, String> body, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // Sends the map to the same endpoint as changeCompanyIndustry, so both methods issue the
        // same request.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().changeCompanyIndustry(body), subscriber, lifeSubject);
    }

    /*
    公司信息
     */
    public void companyInfo(Map<String, String> body, HttpObserver<CompanyInfoEntity> subscriber, PublishSubject<LifeCycleEvent> lifeSubject) {
        // Reads the company profile into CompanyInfoEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().companyInfo(body), subscriber, lifeSubject);
    }
}

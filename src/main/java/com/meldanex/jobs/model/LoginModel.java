/*
 * Shared model for sign-in and account calls: password and third-party login, registration,
 * password recovery, binding a phone or email, verification codes, agreement text, and the cart
 * and unread-message counts. Each method hands the parameter map to the matching
 * RetrofitUtil.getApiService method and passes the request, the HttpObserver and the lifecycle
 * subject to RetrofitUtil.composeToSubscribe, returning nothing. The two code-sending methods
 * first read a cached language value from ACache and may add it to params, which changes the
 * caller's map. threeBindPhone and threeBindEmail send three_code as a separate argument beside
 * the map.
 */
package com.meldanex.jobs.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.AgreementEntity;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.CartNumberBean;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.entity.RegisteEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class LoginModel extends BaseModel {

    private static class SingletonHolder {
        /**
         * Built once, on the first getInstance call, through JVM class initialization, so all
         * callers share it.
         */
        private static final LoginModel instance = new LoginModel();
    }

    public static LoginModel getInstance() {
        return LoginModel.SingletonHolder.instance;
    }

    /**
     * 登录
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void login(Map<String, String> params, HttpObserver<LoginEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject) {
        // thirdLogin uses the same LoginEntity result type, so one handler type can serve both
        // login paths.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().login(params),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * 查询购物车数量
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void shoppingCartNumber(Map<String, String> params, HttpObserver<CartNumberBean> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().shoppingCartNumber(params),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * 消息未读数量
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void messageUnreadNumber(Map<String, String> params, HttpObserver<SsytemUnReadEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Identical to LocalModel.messageUnreadNumber.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().messageUnreadNumber(params),subscriber,lifeCycleEventPublishSubject);
    }
    /**
     * 注册账号
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void registerAccount(Map<String, String> params, HttpObserver<RegisteEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject) {
        // Calls the service method register; the observer is typed for RegisteEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().register(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 从网络上根据名称获取城市
     *
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void cityByName(Map<String, String> params, HttpObserver<CityByNameBean> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject) {
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().cityByName(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     *找回密码
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void findPassword(Map<String, String> params, HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ) {
            // The observer only sees a BaseEntity, so no fields beyond those BaseEntity defines
            // come back typed.
            RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().findPassword(params),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * 三方账号绑定手机
     * @param params
     * @param three_code
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void threeBindPhone(Map<String, String> params,String three_code, HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject){
        // three_code is passed to threeBindPhone as its own argument rather than inside params, so
        // putting it in the map instead would not make the same call.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().threeBindPhone(params,three_code),subscriber,lifeCycleEventPublishSubject);
    }


    /**
     * 三方账号绑定邮箱
     * @param params
     * @param three_code
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void threeBindEmail(Map<String, String> params, String three_code,HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject){
        // Mirrors threeBindPhone, using the threeBindEmail service call with the same separate
        // three_code argument.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().threeBindEmail(params,three_code),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * 协议
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void agreementContent(Map<String, String> params, HttpObserver<AgreementEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject){
        // The service method is agreement, and the result is typed as AgreementEntity.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().agreement(params),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * 三方登陆
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void thirdLogin(Map<String, String> params, HttpObserver<LoginEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().thirdLogin(params),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * 绑定手机号码
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */

    public void bindPhone(Map<String, String> params,HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().bindPhone(params),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * 获取手机验证码
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void sendVerifyCode(Map<String, String> params,HttpObserver<SendVerifyCodeEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Reads the cached language string; when it is non-empty it is put into params and
        // replaces any language value the caller set, otherwise params is left as given.
        String option = ACache.get().getAsString("language");
        if (CommonUtil.isNoEmpty(option)) {
            // This writes into the caller's map, so params must be mutable here; an unmodifiable
            // map would throw UnsupportedOperationException.
            params.put("language", option);
        }
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().sendVerifyCode(params),subscriber,lifeCycleEventPublishSubject);
    }


    /**
     * 获取邮箱验证码
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void sendEmailCode(Map<String, String> params,HttpObserver<SendVerifyCodeEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Runs the same language step as sendVerifyCode, with the same need for a mutable params
        // map, before the sendEmailCode call.
        String option = ACache.get().getAsString("language");
        if (CommonUtil.isNoEmpty(option)) {
            params.put("language", option);
        }
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().sendEmailCode(params),subscriber,lifeCycleEventPublishSubject);
    }

    /**
     * Passes params to the select service call with a BaseEntity-typed observer and adds nothing
     * to the map.
     */
    public void select(Map<String, String> params,HttpObserver<BaseEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().select(params),subscriber,lifeCycleEventPublishSubject);
    }
}

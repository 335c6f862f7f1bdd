/*
 * Sends the app's account, resume, order, collection, points and message requests to the server,
 * one request per public method. Each method gets an Observable for a single endpoint from
 * RetrofitUtil.getApiService() and hands it, with the caller's HttpObserver and lifecycle
 * PublishSubject, to RetrofitUtil.composeToSubscribe. The reply type is fixed per method, so the
 * observer's type parameter must match it. The class holds no request state, so calls can be made
 * in any order. Only the two code-sending methods touch the caller's map: they add a cached
 * language before the request.
 */
package com.meldanex.jobs.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.ApkInfoBean;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.EducationExperEntity;
import com.meldanex.jobs.entity.ExpressResultSuccessVO;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.MyCollectListEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.OrderDetailEntity;
import com.meldanex.jobs.entity.OrderListEntity;
import com.meldanex.jobs.entity.RealNameAcceptEntity;
import com.meldanex.jobs.entity.ScoreEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.entity.SendRecordDetailEntity;
import com.meldanex.jobs.entity.SendRecordListEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.entity.SystemBean;
import com.meldanex.jobs.entity.TotalScoreEntity;
import com.meldanex.jobs.entity.UserAboutEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.entity.UserNicknameAvatarBean;
import com.meldanex.jobs.entity.WorkExperListEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

/**
 * Every method returns void, so results reach the caller only through the HttpObserver it passes
 * in, never through a return value.
 */
public class MyModel extends BaseModel {
    /**
     * Holder class for the lazily created shared instance. The JVM initializes this nested class
     * once, on its first use inside getInstance, so the instance is built on demand and without
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final MyModel instance = new MyModel();
    }
    /**
     * Returns the same MyModel object on every call; the first call is what triggers creation of
     * the holder's instance.
     */
    public static MyModel getInstance() {
        return MyModel.SingletonHolder.instance;
    }

    /**
     * 确定接单和拒绝接单
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void ytAccpet(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Accepting and refusing both use this one ApiService.ytAccpet call, and params is
        // forwarded untouched, so the caller's map alone tells the server which of the two is
        // meant.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().ytAccpet(params);
        // The lifecycle subject is not read in this class; it is passed straight to
        // composeToSubscribe together with the observer, the same as in every other method below.
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 编辑简历信息
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void editResumeInfo(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Sends a resume edit as one map. Work history, education, expected job, certificate and
        // VCR have their own methods further down, each with its own endpoint.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().editResumeInfo(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 获取用户信息
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void userInfo(Map<String, String> params, HttpObserver<UserEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Unlike the edit calls, which read the reply as NetCommonEntity, this one reads it as
        // UserEntity.
        Observable<UserEntity> observable = RetrofitUtil.getApiService().userInfo(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 上传图片
     *
     * @param fileEntity
     * @param observer
     * @param lifeCycle
     */
    public void pushFile(FileEntity fileEntity, HttpObserver<ImgEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The only method in this class without a params map. RetrofitUtil.fileToArray converts
        // the FileEntity directly on the calling thread before any Observable exists, so an
        // exception there is thrown to the caller rather than delivered to the observer.
        Observable<ImgEntity> observable = RetrofitUtil.getApiService().pushFile(RetrofitUtil.fileToArray(fileEntity));
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 实名认证
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void realNameAccept(Map<String, String> params, HttpObserver<RealNameAcceptEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The reply is read as RealNameAcceptEntity rather than the common result type, so the
        // observer must be typed for it.
        Observable<RealNameAcceptEntity> observable = RetrofitUtil.getApiService().realNameAccept(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 我投递过的列表
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void userResumeRecordList(Map<String, String> params, HttpObserver<SendRecordListEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Returns the list of sent records as SendRecordListEntity; a single record is fetched
        // through resumeRecordDetail below.
        Observable<SendRecordListEntity> observable = RetrofitUtil.getApiService().userResumeRecordList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 投递记录详情
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void resumeRecordDetail(Map<String, String> params, HttpObserver<SendRecordDetailEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads one record as SendRecordDetailEntity; which record is chosen is left entirely to
        // params.
        Observable<SendRecordDetailEntity> observable = RetrofitUtil.getApiService().resumeRecordDetail(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 修改头像
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void changeHeadIcon(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Takes only string values. File upload is a separate call, pushFile, which is the method
        // that returns ImgEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().changeHeadIcon(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 修改昵称
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void changeNickName(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The ApiService method is spelled changeNickname, with a lowercase n, unlike this
        // wrapper's name.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().changeNickname(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 修改性别
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void changeSex(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Same shape as changeNickName and changeBirthday: the map goes unchanged to its own
        // endpoint and the reply is read as NetCommonEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().changeSex(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 修改账号  发送验证码
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void sendVerifyCode(Map<String, String> params, HttpObserver<SendVerifyCodeEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {

        // The language is read from ACache on every call, not once, so a change to the cached
        // value applies from the next request on.
        String language = ACache.get().getAsString("language");
        // The value is added only when CommonUtil.isNoEmpty accepts it; otherwise params keeps
        // whatever the caller put. Map.put overwrites a caller's own "language" entry and writes
        // into the caller's map, so params must be mutable: an unmodifiable map throws
        // UnsupportedOperationException here, before any request starts.
        if (CommonUtil.isNoEmpty(language)) {
            params.put("language", language);
        }
        // The possibly extended map goes to ApiService.sendVerifyCode, and the reply is read as
        // SendVerifyCodeEntity.
        Observable<SendVerifyCodeEntity> observable = RetrofitUtil.getApiService().sendVerifyCode(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 退出登录
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void loginOut(Map<String, String> params, HttpObserver<BaseEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as BaseEntity, as bindEmail and bindPhone do, rather than
        // NetCommonEntity, so those observers need a different type parameter.
        Observable<BaseEntity> observable = RetrofitUtil.getApiService().loginOut(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 绑定邮箱 发送验证码
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void sendEmailCode(Map<String, String> params, HttpObserver<SendVerifyCodeEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {

        // Same language step as in sendVerifyCode, with the same need for a mutable map. A change
        // to how the language is attached has to be made in both methods.
        String language = ACache.get().getAsString("language");
        if (CommonUtil.isNoEmpty(language)) {
            params.put("language", language);
        }
        // Uses the sendEmailCode endpoint, but the reply type is the same SendVerifyCodeEntity, so
        // one observer type serves both code requests.
        Observable<SendVerifyCodeEntity> observable = RetrofitUtil.getApiService().sendEmailCode(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 个人信息界面修改生日
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void changeBirthday(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // A plain pass-through: params goes unchanged to changeBirthday and the reply is a
        // NetCommonEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().changeBirthday(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 修改密码
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void changePassword(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Forwards params unchanged to the changePassword endpoint; the reply is read as
        // NetCommonEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().changePassword(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 获取我收藏的列表
     *
     * @param params
     * @param observer
     * @param lifeCycle
     */
    public void collectionList(Map<String, String> params, HttpObserver<MyCollectListEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The wrapper's name differs from the ApiService method it calls, userCollectList.
        Observable<MyCollectListEntity> observable = RetrofitUtil.getApiService().userCollectList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 我的积分
     */
    public void myIntegral(Map<String, String> params, HttpObserver<ScoreEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Returns ScoreEntity. The total comes from a different endpoint and type, myTotalIntegral
        // and TotalScoreEntity, so the two need separate observers.
        Observable<ScoreEntity> observable = RetrofitUtil.getApiService().myIntegral(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 我的总积分
     */
    public void myTotalIntegral(Map<String, String> params, HttpObserver<TotalScoreEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as TotalScoreEntity, not the ScoreEntity of myIntegral.
        Observable<TotalScoreEntity> observable = RetrofitUtil.getApiService().myTotalIntegral(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 关于页面
     */
    public void userAbout(Map<String, String> params, HttpObserver<UserAboutEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as UserAboutEntity; params is forwarded as given.
        Observable<UserAboutEntity> observable = RetrofitUtil.getApiService().userAbout(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 受理类型
     */
    public void accpetTypeList(Map<String, String> params, HttpObserver<AccpetTypesEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The ApiService method keeps the same spelling, accpetTypeList; the reply is
        // AccpetTypesEntity.
        Observable<AccpetTypesEntity> observable = RetrofitUtil.getApiService().accpetTypeList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 投诉建议
     */
    public void feedBack(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Forwards the caller's map unchanged to the feedBack endpoint; the reply is a
        // NetCommonEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().feedBack(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 更换手机号码
     */
    public void changeAccount(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls ApiService.changePhone, not a method named changeAccount. bindPhone further down
        // is a separate endpoint whose reply is read as BaseEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().changePhone(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 编辑工作经验的列表
     */
    public void editWorkExper(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls editWorkExperience. Work experience has four calls in this class: add, edit,
        // delete and the workHistoryList query, each on its own endpoint.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().editWorkExperience(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 删除工作经验的列表
     */
    public void deleteWorkExper(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls deleteWorkExperience; which entry is removed is up to params.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().deleteWorkExperience(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 获取工作经验列表
     */
    public void workHistoryList(Map<String, String> params, HttpObserver<WorkExperListEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The only work-experience call with a list reply, WorkExperListEntity; the add, edit and
        // delete calls all read NetCommonEntity.
        Observable<WorkExperListEntity> observable = RetrofitUtil.getApiService().workHistoryList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 添加工作经验的列表
     */
    public void addWorkExper(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls addWorkExperience.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().addWorkExperience(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 编辑学历经历
     */
    public void editEdcationExper(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls editEducationExperience, spelled differently from this wrapper.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().editEducationExperience(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 删除学历经历
     */
    public void deteleEdcationExper(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls deleteEducationExperience.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().deleteEducationExperience(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 添加学历经历
     */
    public void addEdcationExper(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls addEducationExperience.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().addEducationExperience(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 教育经历列表
     */
    public void educationHistoryList(Map<String, String> params, HttpObserver<EducationExperEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The education list reply is EducationExperEntity, the query counterpart to the three
        // education edit calls above.
        Observable<EducationExperEntity> observable = RetrofitUtil.getApiService().educationHistoryList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 根据城市名字获取城市信息
     */
    public void cityByName(Map<String, String> params, HttpObserver<CityByNameBean> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The same ApiService.cityByName call as ServiceModel.cityByName, so either model gives
        // the same request and reply type.
        Observable<CityByNameBean> observable = RetrofitUtil.getApiService().cityByName(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 编辑期望的工作
     */
    public void editeExpectWork(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls editResumeThinkJob; the name of this wrapper does not match the endpoint's.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().editResumeThinkJob(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 编辑证书
     */
    public void editCertificate(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls editResumeCertificate.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().editResumeCertificate(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 编辑VCR
     */
    public void editVCR(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls editResumeVCR.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().editResumeVCR(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 服务的 收藏接口
     */
    public void collect(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls serviceCollect. ServiceModel.collect, despite having the same name, calls
        // collectControl instead.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().serviceCollect(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 修改聊天通知
     */
    public void changeImInform(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls changeImInform and reads the reply as NetCommonEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().changeImInform(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 获取版本信息
     */
    public void apkInfo(Map<String, String> params, HttpObserver<ApkInfoBean> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as ApkInfoBean; params is forwarded unchanged.
        Observable<ApkInfoBean> observable = RetrofitUtil.getApiService().apkInfo(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 订单列表
     */
    public void orderList(Map<String, String> params, HttpObserver<OrderListEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Returns OrderListEntity; each order action below reports only through NetCommonEntity,
        // so refreshed order data must be fetched again through this call or orderDeatil.
        Observable<OrderListEntity> observable = RetrofitUtil.getApiService().orderList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls cancelOrder with the map as given.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().cancelOrder(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 确认接收
     */
    public void affirmReceipt(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls affirmReceipt.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().affirmReceipt(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 申请退款
     */
    public void applyRefund(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls applyRefund; later steps of a refund go through orderRefund.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().applyRefund(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 填写单号
     */
    public void modifyWaybillNumber(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls modifyWaybillNumber.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().modifyWaybillNumber(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 取消申请， 同意退款， 商家拒绝退款， 确认退款
     */
    public void orderRefund(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Several refund actions share this one endpoint, and params is forwarded untouched, so
        // the caller's map alone selects the action.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().orderRefund(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 订单详情
     */
    public void orderDeatil(Map<String, String> params, HttpObserver<OrderDetailEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls ApiService.orderDetail, spelled differently from this wrapper, and reads
        // OrderDetailEntity.
        Observable<OrderDetailEntity> observable = RetrofitUtil.getApiService().orderDetail(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 查看是否 授权
     */
    public void authList(Map<String, String> params, HttpObserver<SeeAcceptEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as SeeAcceptEntity; removal is the separate delAuth call.
        Observable<SeeAcceptEntity> observable = RetrofitUtil.getApiService().authList(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }
    /**
     * 查看是否有 未读消息
     */
    public void messageUnreadNumber(Map<String, String> params, HttpObserver<SsytemUnReadEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // The reply type SsytemUnReadEntity comes from the company.entity package, unlike the
        // other types here.
        Observable<SsytemUnReadEntity> observable = RetrofitUtil.getApiService().messageUnreadNumber(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 删除授权
     */
    public void delAuth(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls delAuth and reads NetCommonEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().delAuth(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 商品 评论
     */
    public void goodsComment(Map<String, String> params, HttpObserver<NetCommonEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls goodsComment and reads NetCommonEntity.
        Observable<NetCommonEntity> observable = RetrofitUtil.getApiService().goodsComment(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 查看物流
     */
    public void logistics(Map<String, String> params, HttpObserver<ExpressResultSuccessVO> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as ExpressResultSuccessVO.
        Observable<ExpressResultSuccessVO> observable = RetrofitUtil.getApiService().logistics(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 系统消息
     */
    public void systemDetail(Map<String, String> params, HttpObserver<SystemBean> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as SystemBean.
        Observable<SystemBean> observable = RetrofitUtil.getApiService().systemDetail(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }


    /**
     * 换绑邮箱
     */
    public void bindEmail(Map<String, String> params, HttpObserver<BaseEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Reads the reply as BaseEntity, not NetCommonEntity.
        Observable<BaseEntity> observable = RetrofitUtil.getApiService().bindEmail(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 更换手机号
     */
    public void bindPhone(Map<String, String> params, HttpObserver<BaseEntity> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // A different endpoint from changeAccount, which calls changePhone and reads
        // NetCommonEntity.
        Observable<BaseEntity> observable = RetrofitUtil.getApiService().bindPhone(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

    /**
     * 获取用户信息更新im消息界面
     */
    public void updateImMess(Map<String, String> params, HttpObserver<UserNicknameAvatarBean> observer, PublishSubject<LifeCycleEvent> lifeCycle) {
        // Calls userNicknameAvatar and reads UserNicknameAvatarBean, whatever the wrapper's name
        // suggests.
        Observable<UserNicknameAvatarBean> observable = RetrofitUtil.getApiService().userNicknameAvatar(params);
        RetrofitUtil.composeToSubscribe(observable, observer, lifeCycle);
    }

}

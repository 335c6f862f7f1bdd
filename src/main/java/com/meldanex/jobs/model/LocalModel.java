/*
 * Shared model for local listings, comments, favourites, likes and message counts. Each method
 * takes a string parameter map, calls the matching method of RetrofitUtil.getApiService, and
 * passes the resulting request, the given HttpObserver and the lifecycle subject to
 * RetrofitUtil.composeToSubscribe. Nothing is returned, so any result reaches the caller only
 * through the observer. None of these methods edits params before sending it, and the class keeps
 * no state beyond the single instance from getInstance. commentList and addComment are the only
 * methods that branch; they choose between two endpoints by a type argument.
 */
package com.meldanex.jobs.model;

import com.meldanex.jobs.base.model.BaseModel;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.CommentListEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.UserNicknameAvatarBean;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.entity.local.LocalDetailEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.net.RetrofitUtil;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class LocalModel extends BaseModel {

    private static class SingletonHolder {
        /**
         * Created once, when getInstance first loads the holder class; every caller gets this same
         * object.
         */
        private static final LocalModel instance = new LocalModel();
    }

    public static LocalModel getInstance() {
        return LocalModel.SingletonHolder.instance;
    }

    /**
     * 从网络上根据名称获取城市
     *
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void cityByName(Map<String, String> params, HttpObserver<CityByNameBean> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject) {
        // Issues the same cityByName request as CityModel and LoginModel do.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().cityByName(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 本地首页
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void nativeHomeList(Map<String, String> params, HttpObserver<LocalChildEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().nativeHomeList(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 本地搜索
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void nativeSearchList(Map<String, String> params, HttpObserver<LocalChildEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // The service method called is nativeSearch, whose name does not match this method's name.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().nativeSearch(params), subscriber, lifeCycleEventPublishSubject);
    }


    /**
     * 本地详情
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void localDetail(Map<String, String> params, HttpObserver<LocalDetailEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Calls nativeDetail on the service even though this method is named localDetail.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().nativeDetail(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 收藏操作
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void collect(Map<String, String> params, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Uses the collectControl endpoint, a different service call from the one nativeCollect
        // below makes.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().collectControl(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 本地生活收藏
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void nativeCollect(Map<String, String> params, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().nativeCollect(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 点赞
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void nativeLike(Map<String, String> params, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().nativeLike(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 评论列表 type为1时本地评论，否则服务评论
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void commentList(int type,Map<String, String> params, HttpObserver<CommentListEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Only a type of exactly 1 selects the native list; 0, 2 or a negative type all fall
        // through to serviceCommentList.
        if(type==1){
            RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().nativeCommentList(params), subscriber, lifeCycleEventPublishSubject);
        }else{
            RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().serviceCommentList(params), subscriber, lifeCycleEventPublishSubject);
        }

    }

    /**
     * 添加评论 type为1时本地评论，否则服务评论
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void addComment(int type,Map<String, String> params, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Follows the same rule as commentList: type 1 posts through nativeComment and any other
        // value posts through serviceComment.
        if(type==1){
            RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().nativeComment(params), subscriber, lifeCycleEventPublishSubject);
        }else{
            RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().serviceComment(params), subscriber, lifeCycleEventPublishSubject);
        }

    }


    /**
     * 评论操作
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void commentControl(Map<String, String> params, HttpObserver<NetCommonEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Takes no type argument, so it calls the single commentControl endpoint for both kinds of
        // comment.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().commentControl(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 更新即时聊天对方的头像
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void updateImMess(Map<String, String> params, HttpObserver<UserNicknameAvatarBean> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // The request is userNicknameAvatar, and the observer expects a UserNicknameAvatarBean.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().userNicknameAvatar(params), subscriber, lifeCycleEventPublishSubject);
    }

    /**
     * 消息未读数量
     * @param params
     * @param subscriber
     * @param lifeCycleEventPublishSubject
     */
    public void messageUnreadNumber(Map<String, String> params, HttpObserver<SsytemUnReadEntity> subscriber, PublishSubject<LifeCycleEvent> lifeCycleEventPublishSubject
    ){
        // Makes the same request as LoginModel.messageUnreadNumber.
        RetrofitUtil.composeToSubscribe(RetrofitUtil.getApiService().messageUnreadNumber(params),subscriber,lifeCycleEventPublishSubject);
    }
}

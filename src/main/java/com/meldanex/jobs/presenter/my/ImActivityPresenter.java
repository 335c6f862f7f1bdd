package com.meldanex.jobs.presenter.my;

import android.net.Uri;
import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.entity.UserNicknameAvatarBean;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.view.activity.im.ImActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * im 聊天 主页 presenter
 */

public class ImActivityPresenter extends BasePresenter<ImActivity> {


    private MyModel mMyModel;

    public ImActivityPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * 获取未读系统消息
     */
    public void messageUnreadNumber() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // getView() is called while the request is built, so this must run while a view is
        // attached. The request sends no parameters.
        mMyModel.messageUnreadNumber(params, new HttpObserver<SsytemUnReadEntity>() {
            @Override
            public void onNext(int code, String message, SsytemUnReadEntity entity) {
                // The view may be gone by the time the response arrives.
                if (getView() != null)
                    getView().unRead(entity);
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

    public void editCertificate() {
        // Reads the local RongIM conversation list and asks the server for fresh names and avatars
        // of every peer in it. A null or empty list sends nothing, and a failed read is ignored.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (!CollectionUtil.isEmpty(conversations)) {
                    StringBuilder ids = new StringBuilder();
                    for (Conversation conversation : conversations) {
                        // The comma is added only once the builder already holds text. Peers "12"
                        // and "34" give "12,34", so there is no leading or trailing comma.
                        ids.append(CommonUtil.isNoEmpty(ids.toString()) ? "," + conversation.getTargetId() :
                                conversation.getTargetId());
                    }
                    //查询用户数据更新缓存
                    updateImMess(ids.toString());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * 更新im 跟人的消息
     *
     * @param ids
     */
    public void updateImMess(String ids) {
        Map<String, String> params = new ArrayMap<>();
        params.put("ids", ids);
        mMyModel.updateImMess(params, new HttpObserver<UserNicknameAvatarBean>() {
            @Override
            public void onNext(int code, String message, UserNicknameAvatarBean entity) {
                List<UserNicknameAvatarBean.DataBean> datas = entity.getData();
                if (!CollectionUtil.isEmpty(datas)) {
                    for (UserNicknameAvatarBean.DataBean dataBean : datas) {
                        // Account type 1 takes the nickname and avatar_url. Any other type takes
                        // short_name and logo. The numeric id is turned into a string to serve as
                        // the RongIM user id.
                        UserInfo userCache
                                = dataBean.getAccount_type() == 1 ? new UserInfo("" + dataBean.getId(), dataBean.getNickname(), Uri.parse(dataBean.getAvatar_url())) :
                                new UserInfo("" + dataBean.getId(), dataBean.getShort_name(), Uri.parse(dataBean.getLogo()));
                        // Updates RongIM's user cache so chat screens show the returned name and
                        // picture.
                        IMUtil.refreshUserInfoCache(userCache);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }
}

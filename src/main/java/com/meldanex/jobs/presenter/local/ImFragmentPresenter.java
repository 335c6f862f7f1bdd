/*
 * Keeps the IM user-info cache and IMFragment's unread count up to date. editCertificate reads the
 * local conversation list from RongIM, joins the target ids into one comma-separated string and
 * passes it to updateImMess. updateImMess asks LocalModel for each user's name and picture and
 * stores them through IMUtil.refreshUserInfoCache. messageUnreadNumber separately fetches the
 * unread count and hands it to the view.
 */
package com.meldanex.jobs.presenter.local;

import android.net.Uri;
import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.company.msg.view.IMFragment;
import com.meldanex.jobs.entity.UserNicknameAvatarBean;
import com.meldanex.jobs.model.LocalModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.IMUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;

public class ImFragmentPresenter extends BasePresenter<IMFragment> {


    private LocalModel mLocalModel;

    public ImFragmentPresenter() {
        mLocalModel = LocalModel.getInstance();
    }

    /**
     * Does nothing when the conversation list is empty or the IM call fails. The network lookup is
     * started only while a view is attached.
     */
    public void editCertificate() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (!CollectionUtil.isEmpty(conversations)) {
                    StringBuilder builder = new StringBuilder();
                    for (Conversation conversation : conversations) {
                        // A comma goes before every id except the first, which is detected by the
                        // builder still being empty. For example, ids a, b and c give "a,b,c".
                        builder.append(CommonUtil.isNoEmpty(builder.toString()) ? ("," + conversation.getTargetId()) : conversation.getTargetId());
                    }
                    if (getView() != null) {
                        updateImMess(builder.toString());
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }


    public void updateImMess(String ids) {
        Map<String, String> map = new ArrayMap<>();
        map.put("ids", ids);
        mLocalModel.updateImMess(map, new HttpObserver<UserNicknameAvatarBean>() {

            @Override
            public void onNext(int code, String message, UserNicknameAvatarBean entity) {
                List<UserNicknameAvatarBean.DataBean> data = entity.getData();
                if (!CollectionUtil.isEmpty(data)) {
                    for (UserNicknameAvatarBean.DataBean itemData : data) {
                        // Account type 1 takes the nickname and avatar_url, and any other type
                        // takes short_name and logo. The numeric id is turned into a string to
                        // build the UserInfo.
                        IMUtil.refreshUserInfoCache(itemData.getAccount_type() == 1 ? new UserInfo("" + itemData.getId(), itemData.getNickname(), Uri.parse(itemData.getAvatar_url())) : new UserInfo("" + itemData.getId(), itemData.getShort_name(), Uri.parse(itemData.getLogo())));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

    public void messageUnreadNumber() {
        Map<String, String> map = new ArrayMap<>();
        mLocalModel.messageUnreadNumber(map, new HttpObserver<SsytemUnReadEntity>() {
            @Override
            public void onNext(int code, String message, SsytemUnReadEntity entity) {
                if (getView() != null) {
                    getView().unRead(entity);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        }, getView().getLifeSubject());
    }


}

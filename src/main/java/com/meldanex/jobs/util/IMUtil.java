/*
 * Wraps the RongIM SDK: it connects with a cached token, configures the session after connecting,
 * opens private and customer-service chats, sends a custom message type, manages quiet hours and
 * unread-count observers, and swaps in a custom extension module. imConnect does nothing without a
 * cached token. On success it stores the returned user id, sets the current user from the cached
 * name and avatar, enables the message icons, registers CustomizeMessage with its item provider,
 * and then calls setMessage and setPushContentShowStatus. Most helpers call RongIM.getInstance()
 * directly, so they assume the SDK was initialized.
 */
package com.meldanex.jobs.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.R;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.im.CustomizeMessage;
import com.meldanex.jobs.view.activity.im.CustomizeMessageItemProvider;
import com.meldanex.jobs.view.activity.im.MyExtensionModule;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongNotificationManager;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 *  IMUtil 初始化融云数据
 */

public class IMUtil {
    public static final String TAG = "IMUtil";


    /**
     * 连接融云，在此需要先判断是否有融云Token,有Token连接融云，没有返回空。
     *
     */
    public static  void imConnect(){
        // A connection is attempted only when the cached token is non-empty; otherwise the method
        // returns without any callback.
        if (!CommonUtil.acacheRongToken().isEmpty()){
            RongIM.connect(CommonUtil.acacheRongToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    LogUtil.d(TAG, "onSuccess-"+s);

                    // The id returned by the connection is persisted first, so later code reading
                    // it sees this session's id.
                    CommonUtil.updateRongUserId(s);
                    //通过融云userid，设置当前用户信息。
                    setCurrentUserInfo(s, CommonUtil.isNoEmpty(CommonUtil.acacheUserName())?CommonUtil.acacheUserName():"", CommonUtil.isNoEmpty(CommonUtil.acacheUserImg())?CommonUtil.acacheUserImg():"");
                    // 支持获取消息实体内的用户信息
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    // 开启显示新消息提醒
                    RongIM.getInstance().enableNewComingMessageIcon(true);
                    RongIM.getInstance().enableUnreadMessageIcon(true);

                    // The custom type is registered together with its item provider so messages of
                    // that type can be displayed. This happens again on every successful connect.
                    RongIM.registerMessageType(CustomizeMessage.class);

                    RongIM.getInstance().registerMessageTemplate(new CustomizeMessageItemProvider());

                    setUserInfoManger();

                    // Applies the saved do-not-disturb choice and installs the receive listener
                    // only after the connection succeeds.
                    setMessage();

                    setPushContentShowStatus();

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Errors are only logged, and no reconnect is attempted here.
                    LogUtil.d(TAG, "onError"+errorCode);
                }
            });
        }

    }

    /**
     * 推送时，设置通知内容是否展示详情。
     */
    public static void setPushContentShowStatus() {
        // Passing true turns on showing message content in push notifications. Success or failure
        // is only logged.
        RongIMClient.getInstance().setPushContentShowStatus(true, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.d("wdy", "ContentShowStatus - onSuccess: ");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("wdy", "ContentShowStatus - onError: " + errorCode);
            }
        });
    }

    /**
     * 跳转单聊界面
     * @param context
     * @param fromUserid 发信息人id
     * @param title 标题：对方公司名称、用户名称
     */
    public static void SingleChat(Context context,String fromUserid,String title){
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(context, fromUserid, title);
        }
    }

    //跳转到客服会话
    public static void serviceChat(Context context) {
        if (RongIM.getInstance() != null) {
            // The customer-service id is a fixed constant, and the chat title comes from the app's
            // string resources.
            RongIM.getInstance().startCustomerServiceChat(context, "KEFU155022752713489",
                    MyApplication.getInstance().getString(R.string.service_inchina), null);
        }
    }

    //当前用户退出登录，断开融云连接。
    public static void logout(){
        RongIM.getInstance().disconnect();
        RongIM.getInstance().logout();

    }

    //设置消息：免打扰、收到消息的监听
    public static void setMessage(){
        // 是否免打扰
        if (CommonUtil.getDnd()==0){
            // A dnd value of 0 clears the quiet hours; any other value starts them from now.
            stopNotDisturb();
        }else {
            startNotDisturb();
        }
        // The receive listener is installed whichever branch ran above.
        setOnReceiveMessageListener();
    }



    /**
     * 设置当前用户信息
     */
    public static void setCurrentUserInfo(String id,String name,String img) {
        LogUtil.d(TAG, "userId: " + id + "---userName: " + name + "---userIcon:  " + img);
        // imConnect passes empty strings rather than null for a missing name or avatar, so the
        // avatar Uri is parsed from "" in that case.
        UserInfo currentUserInfo = new UserInfo(id, name, Uri.parse(img));
        RongIM.getInstance().setCurrentUserInfo(currentUserInfo);
        // Refreshing the cache right after setting the user lets conversation screens pick up the
        // new name and avatar.
        refreshUserInfoCache(currentUserInfo);
    }

    //更新会话界面用户头像和昵称在缓存中的信息
    public static void refreshUserInfoCache(UserInfo userInfo){
        RongIM.getInstance().refreshUserInfoCache(userInfo);

    }

    //收到消息的监听器，根据声音设置决定返回值
    public static void setOnReceiveMessageListener() {
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // Every message goes to the notification manager before the voice setting is
                // checked, so this happens whatever the method returns.
                RongNotificationManager.getInstance().onReceiveMessageFromApp(message);
                LogUtil.d(TAG, "message-"+message);
                // The listener returns true only when the voice setting equals 1, and false for
                // every other value.
                if (CommonUtil.getVoice()==1){
                    LogUtil.d("tag","");
                    return true;
                }else {
                    LogUtil.d("tag","");
                    return false;
                }

            }
        });
    }


    private static void startNotDisturb() {
        // The start time is the current time of day formatted as HH:mm:ss, so the quiet period
        // begins at the moment of the call. The result is only logged.
        RongIM.getInstance().setNotificationQuietHours(DateUtils.currentFormatDate("HH:mm:ss"), 1439 , new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("tag", "onSuccess:" );
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.d("tag", "onError:" );
            }
        });

    }

    private static void stopNotDisturb() {
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("tag", "onSuccess:" );
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.d("tag", "onError:" );
            }
        });
    }

    /**
     * 设置会话界面操作的监听器
     */
    public static void setUserIconClick() {
        // All five callbacks return false; only portrait clicks and message clicks are logged.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                LogUtil.d(TAG, "userInfo-" + userInfo.toString());
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                LogUtil.d(TAG, "message-" + message.toString());
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }
        });
    }

    private static void setUserInfoManger(){
    }


    /**
     * 从我们的应用设置用户的信息提供者，供 RongIM 在需要时使用
     *
     */
    private static void setRongUserInfo(String rongYunUid,String name ,String headImg){
        if (RongIM.getInstance() != null) {
            // Whatever userId is requested, the provider refreshes the cache with the captured id,
            // name and avatar and returns null. The true flag asks RongIM to cache the user info
            // it is given.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(String userId) {
                    //在提供GroupInfo和UserInfo信息的时候为了保证显示效果同步到最新状态，先检查缓存是否存在，并在 getUserInfo(String userId) 中调用
                    refreshUserInfoCache(new UserInfo(rongYunUid,name, Uri.parse(headImg)));
                    return null;
                }
            }, true);
        }

    }


   /**
    * 用自定义的 MyExtensionModule 替换默认的 DefaultExtensionModule
   */
    public static void setMyExtensionModule(String key,boolean isPublic) {
        // The first DefaultExtensionModule found is unregistered and replaced by a
        // MyExtensionModule built from key and isPublic. When the list is null or holds no default
        // module, nothing is registered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule(key, isPublic));
            }
        }

    }

    /**
     * 读取 userInfo 信息
     */
    public UserInfo getUserInfoFromCache(String userId) {
        // This is an instance method, unlike the rest of the class. It returns null when
        // RongContext is missing or the user is not cached.
        RongContext rongContext = RongContext.getInstance();
        if (rongContext != null) {
            UserInfo userInfo = rongContext.getUserInfoFromCache(userId);
            if (userInfo == null) {
                return null;
            } else {
                return userInfo;
            }
        } else {
            return null;
        }
    }

    /**
     * 自定义消息：
     * targetId:会话id
     * username:用户姓名
     * extra: 要发送的 msgTxt 数据消息。
     * callback:设置该回调发送消息。
     */
    public static void sendCustMessage( String targetId, String username,String extra, IRongCallback.ISendMessageCallback callback) {
        CustomizeMessage customMessage = new CustomizeMessage(username,extra);
        // The message always targets a private conversation with targetId. The empty push content
        // and push data strings are passed on as they are, and the outcome arrives through
        // callback.
        Message myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, customMessage);
        RongIM.getInstance().sendMessage(myMessage, "", "", callback);
    }


    /**
     * 注册消息未读的监听
     */
    public static void  setNoRead(IUnReadMessageObserver numberListener ){
        if (null==numberListener) return;
        // Counts cover only push-service, system and private conversations. A null observer is
        // ignored, and the same instance must later be passed to removeNoRead.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(numberListener,
                new Conversation.ConversationType[]{Conversation.ConversationType.PUSH_SERVICE, Conversation.ConversationType.SYSTEM,
                        Conversation.ConversationType.PRIVATE});
    }

    /**
     * 移除消息未读的监听
     *
     * @param numberListener
     */
    public static void removeNoRead(IUnReadMessageObserver numberListener) {
        if (null==numberListener) return;
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(numberListener);
    }


     //获取会话列表
    public static void getConversationList(){
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }






}

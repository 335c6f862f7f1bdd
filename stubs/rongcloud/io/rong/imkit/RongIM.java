// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM kit entry point over RongIMClient's in-memory store: connects, sends, keeps user infos
 * (through RongContext), tells unread-count observers about changes and opens the app's
 * conversation screen through a rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=&amp;title= VIEW intent.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageListener appReceiveListener;

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private boolean messageAttachedUserInfo;
    private OnSendMessageListener sendMessageListener;

    static {
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                return INSTANCE.dispatchReceived(message, left);
            }
        });
    }

    public interface UserInfoProvider {
        /** The user's info, or null when it is not known yet (refreshUserInfoCache may follow). */
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, REJECTED_BY_BLACKLIST
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context for notifications, pushes and starting screens. */
    public static void init(Context context) {
        if (RongContext.getInstance().getContext() != context.getApplicationContext()) {
            INSTANCE.unreadObservers.clear();
        }
        RongContext.init(context);
        RongIMClient.init(context);
    }

    /** See RongIMClient.connect: the token is the user's IM id. Observers get the new user's count. */
    public static RongIMClient connect(String token, final RongIMClient.ConnectCallback callback) {
        // In the RongCloud SDK, connect authenticates over the network with a token issued by
        // RongCloud's server, which is not the user id.
        RongIMClient client = RongIMClient.connect(token, callback);
        INSTANCE.notifyUnreadObservers();
        return client;
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
        notifyUnreadObservers();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        notifyUnreadObservers();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the provider that shows messages of the content type named by its @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<? extends MessageContent> provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        appReceiveListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        RongContext.getInstance().setConversationBehaviorListener(listener);
    }

    /**
     * When true, sent messages carry the current user info (if it is the connected user's), which a
     * connected receiver puts in the user-info cache.
     */
    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    /**
     * Display option of the conversation screen. The stand-in's screen always shows every message
     * down to the newest and clears the unread count on opening, so this has no effect.
     */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    /** Display option of the conversation screen; no effect, see enableNewComingMessageIcon. */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongContext.getInstance().setCurrentUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().refreshUserInfoCache(userInfo);
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }

    /** Sees each message sent through the kit before it goes (onSend) and after (onSent). */
    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
            final IRongCallback.ISendMessageCallback appCallback = callback;
            callback = new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message sent) {
                    if (appCallback != null) {
                        appCallback.onAttached(sent);
                    }
                }

                @Override
                public void onSuccess(Message sent) {
                    listener.onSent(sent, null);
                    if (appCallback != null) {
                        appCallback.onSuccess(sent);
                    }
                }

                @Override
                public void onError(Message sent, RongIMClient.ErrorCode errorCode) {
                    // Every failure reaches the listener as UNKNOWN here. The SDK reports a
                    // message rejected by a blacklist as REJECTED_BY_BLACKLIST.
                    listener.onSent(sent, SentMessageErrorCode.UNKNOWN);
                    if (appCallback != null) {
                        appCallback.onError(sent, errorCode);
                    }
                }
            };
        }
        UserInfo current = RongContext.getInstance().getCurrentUserInfo();
        if (messageAttachedUserInfo && message.getContent() != null && current != null
                && current.getUserId() != null && current.getUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
            message.getContent().setUserInfo(current);
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        notifyUnreadObservers();
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
        notifyUnreadObservers();
    }

    /** Tells the observer the unread count of the given types now and after every change. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types);
        }
        observer.onCountChanged(unreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (unreadObservers) {
            unreadObservers.remove(observer);
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title,
                                         CSCustomServiceInfo customServiceInfo) {
        // customServiceInfo is ignored in this stub. The SDK passes it on to the customer service
        // session it opens.
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        context.startActivity(conversationIntent(context, type, targetId, title));
    }

    /** The VIEW intent of the app's conversation screen, limited to the app's own package. */
    static Intent conversationIntent(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private boolean dispatchReceived(Message message, int left) {
        if (message.getContent().getUserInfo() != null) {
            RongContext.getInstance().refreshUserInfoCache(message.getContent().getUserInfo());
        }
        RongIMClient.OnReceiveMessageListener listener = appReceiveListener;
        boolean handled = listener != null && listener.onReceived(message, left);
        notifyUnreadObservers();
        return handled;
    }

    private void notifyUnreadObservers() {
        Map<IUnReadMessageObserver, Conversation.ConversationType[]> copy;
        synchronized (unreadObservers) {
            copy = new LinkedHashMap<>(unreadObservers);
        }
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : copy.entrySet()) {
            e.getKey().onCountChanged(unreadCount(e.getValue()));
        }
    }

    private static int unreadCount(Conversation.ConversationType[] types) {
        final int[] count = new int[1];
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer value) {
                count[0] = value;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types);
        return count[0];
    }
}

// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide kit state: the application context, the user-info cache and provider, the current
 * user's info, the registered message templates and the conversation behaviour listener.
 */
public class RongContext {

    private static final RongContext INSTANCE = new RongContext();

    private Context context;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider<? extends MessageContent>> templates = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private UserInfo currentUserInfo;
    private RongIM.ConversationBehaviorListener conversationBehaviorListener;

    public static RongContext getInstance() {
        return INSTANCE;
    }

    static void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (INSTANCE.context != application) {
            // A new application is a new process: its in-memory state starts empty.
            INSTANCE.userInfoCache.clear();
            INSTANCE.currentUserInfo = null;
        }
        INSTANCE.context = application;
    }

    /** The application context given to RongIM.init, or null before it. */
    public Context getContext() {
        return context;
    }

    public synchronized UserInfo getUserInfoFromCache(String userId) {
        return userId == null ? null : userInfoCache.get(userId);
    }

    /**
     * The cached info of the user, else the provider's answer (cached when the provider was set with
     * caching on). A provider that answers null may have refreshed the cache meanwhile.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = getUserInfoFromCache(userId);
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            provider = userInfoProvider;
        }
        if (info != null || provider == null || userId == null) {
            return info;
        }
        info = provider.getUserInfo(userId);
        if (info == null) {
            return getUserInfoFromCache(userId);
        }
        synchronized (this) {
            if (cacheUserInfo) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
    }

    synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
        cacheUserInfo = cache;
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** Also puts the info in the cache, so every screen of this process shows it. */
    synchronized void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public synchronized RongIM.ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    synchronized void setConversationBehaviorListener(RongIM.ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider<? extends MessageContent> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        templates.put(tag.messageContent(), provider);
    }

    /** The provider registered for the content class, or null. */
    @SuppressWarnings("unchecked")
    public synchronized IContainerItemProvider.MessageProvider<MessageContent> getMessageTemplate(Class<?> contentClass) {
        return (IContainerItemProvider.MessageProvider<MessageContent>) templates.get(contentClass);
    }

    /** One-line text of a content: its provider's summary, the text of a TextMessage, else a tag. */
    public CharSequence getContentSummary(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider<MessageContent> provider = getMessageTemplate(content.getClass());
        if (provider != null) {
            return provider.getContentSummary(content);
        }
        if (content instanceof TextMessage) {
            String text = ((TextMessage) content).getContent();
            return text == null ? "" : text;
        }
        if (content instanceof ImageMessage) {
            return "[Image]";
        }
        if (content instanceof FileMessage) {
            return "[File] " + ((FileMessage) content).getName();
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return "[" + (tag == null ? content.getClass().getSimpleName() : tag.value()) + "]";
    }
}

// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imlib;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The IM client: one process-wide in-memory store of every user's conversations. connect() takes
 * the token as the user's IM id. A sent message is stored in the sender's conversation with the
 * target and, decoded from its encode() bytes, in the target's conversation with the sender. If the
 * target is the connected user the receive listener is called; otherwise an explicit
 * MESSAGE_ARRIVED broadcast carries it as a push. All callbacks run synchronously on the caller's
 * thread.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    private static final Pattern QUIET_START = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})");
    private static OnReceiveMessageListener receiveListener;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(FileMessage.class);
    }

    private Context context;
    private String currentUserId;
    private final Map<String, Map<String, Entry>> store = new HashMap<>();
    private int nextMessageId = 1;
    private boolean pushContentShow = true;
    private int quietStartMinute = -1;
    private int quietSpanMinutes;

    /**
     * Only these four codes exist in this stub. The SDK's ErrorCode has many more values, so code
     * that switches over it meets only these here.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "not connected"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /** left: how many received messages are still to come in this batch (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    /** One conversation of one user. */
    private static final class Entry {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Entry(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context, used to send push broadcasts. */
    public static void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (INSTANCE.context != application) {
            // A new application is a new process: no user is connected and no message is kept.
            INSTANCE.store.clear();
            INSTANCE.currentUserId = null;
        }
        INSTANCE.context = application;
    }

    /**
     * The token is the user's IM id: an empty or null token fails with RC_CONN_USER_OR_PASSWD_ERROR,
     * any other becomes the current user id and is passed to onSuccess.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        // A blank token goes to onError with RC_CONN_USER_OR_PASSWD_ERROR, and onTokenIncorrect is
        // never called. The SDK reports a rejected token through onTokenIncorrect instead. Any
        // non-blank string succeeds here without a server check.
        if (token == null || token.trim().isEmpty()) {
            if (callback != null) {
                callback.onError(ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
            }
            return INSTANCE;
        }
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = token;
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
        return INSTANCE;
    }

    public void disconnect() {
        synchronized (this) {
            currentUserId = null;
        }
    }

    public void logout() {
        // Here this does the same as disconnect, while the SDK's logout also stops push delivery.
        // In this stub, messages sent later to the logged-out user still go through sendPush,
        // because that user is no longer the current one.
        disconnect();
    }

    /** The connected user's id, or null when not connected. */
    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Registers a content type under its MessageTag value, so messages of it can be sent and
     * rebuilt through its byte[] constructor.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public byte[] constructor", e);
        }
        synchronized (MESSAGE_TYPES) {
            MESSAGE_TYPES.put(tag.value(), type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /**
     * Stores the message on both sides and delivers it. Fails with IPC_DISCONNECT when nobody is
     * connected and with PARAMETER_ERROR for a missing target or an unregistered content type.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        String sender = getCurrentUserId();
        MessageContent content = message.getContent();
        if (sender == null) {
            fail(message, callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> registered;
        synchronized (MESSAGE_TYPES) {
            registered = tag == null ? null : MESSAGE_TYPES.get(tag.value());
        }
        String target = message.getTargetId();
        if (content == null || registered != content.getClass() || target == null || target.isEmpty()
                || message.getConversationType() == null) {
            fail(message, callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        MessageContent copy;
        try {
            copy = registered.getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            fail(message, callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        copy.setUserInfo(content.getUserInfo());

        long now = System.currentTimeMillis();
        Message received = Message.obtain(sender, message.getConversationType(), copy);
        synchronized (this) {
            String uid = UUID.randomUUID().toString();
            for (Message m : new Message[]{message, received}) {
                m.setSenderUserId(sender);
                m.setObjectName(tag.value());
                m.setUId(uid);
                m.setSentTime(now);
                m.setReceivedTime(now);
            }
            message.setMessageDirection(Message.MessageDirection.SEND);
            received.setMessageDirection(Message.MessageDirection.RECEIVE);
            if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                message.setMessageId(nextMessageId++);
                entry(sender, message.getConversationType(), target, true).messages.add(message);
                received.setMessageId(nextMessageId++);
                Entry in = entry(target, received.getConversationType(), sender, true);
                in.messages.add(received);
                if ((tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                    in.unread++;
                }
            }
        }
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
        if (target.equals(getCurrentUserId())) {
            OnReceiveMessageListener listener = receiveListener;
            if (listener != null) {
                listener.onReceived(received, 0);
            }
        } else {
            sendPush(target, received, pushContent, pushData);
        }
    }

    /** Conversations of the connected user of the given types (all types when none), latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                result = null;
            } else {
                List<Conversation.ConversationType> wanted = types == null || types.length == 0
                        ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
                for (Entry e : conversations(currentUserId).values()) {
                    if (wanted.contains(e.type) && !e.messages.isEmpty()) {
                        result.add(snapshot(e));
                    }
                }
                Collections.sort(result, (a, b) -> a.getSentTime() != b.getSentTime()
                        ? Long.compare(b.getSentTime(), a.getSentTime())
                        : Integer.compare(b.getLatestMessageId(), a.getLatestMessageId()));
            }
        }
        if (callback != null) {
            if (result == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
            } else {
                callback.onSuccess(result);
            }
        }
    }

    /** Up to count latest messages of a conversation of the connected user, latest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Entry e = currentUserId == null ? null : entry(currentUserId, type, targetId, false);
            if (e != null) {
                for (int i = e.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    result.add(e.messages.get(i));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (this) {
            Entry e = currentUserId == null ? null : entry(currentUserId, type, targetId, false);
            count = e == null ? 0 : e.unread;
        }
        if (callback != null) {
            callback.onSuccess(count);
        }
    }

    /** Unread messages of the connected user in conversations of the given types (all when none). */
    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        synchronized (this) {
            if (currentUserId != null) {
                List<Conversation.ConversationType> wanted = types == null || types.length == 0
                        ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
                for (Entry e : conversations(currentUserId).values()) {
                    if (wanted.contains(e.type)) {
                        count += e.unread;
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(count);
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (this) {
            Entry e = currentUserId == null ? null : entry(currentUserId, type, targetId, false);
            found = e != null;
            if (found) {
                e.unread = 0;
            }
        }
        if (callback != null) {
            callback.onSuccess(found);
        }
    }

    /** Removes the conversation and its messages from the connected user's side only. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            // Unlike the SDK, which drops only the list entry and keeps the messages, this stub
            // discards the whole Entry. Its messages and unread count are lost, so
            // getLatestMessages then returns an empty list. The next message creates a fresh
            // Entry.
            removed = currentUserId != null && conversations(currentUserId).remove(key(type, targetId)) != null;
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    /** Whether pushes show the message text (true) or only say that a message came. */
    public void setPushContentShowStatus(boolean show, OperationCallback callback) {
        pushContentShow = show;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Silences pushes and notifications daily from startTime ("HH:MM:SS") for spanMinutes
     * (1 to 1439); anything else fails with PARAMETER_ERROR.
     */
    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        Matcher m = startTime == null ? null : QUIET_START.matcher(startTime);
        boolean valid = m != null && m.matches() && spanMinutes > 0 && spanMinutes < 1440
                && Integer.parseInt(m.group(1)) < 24 && Integer.parseInt(m.group(2)) < 60
                && Integer.parseInt(m.group(3)) < 60;
        if (!valid) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        synchronized (this) {
            quietStartMinute = Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
            quietSpanMinutes = spanMinutes;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        synchronized (this) {
            quietStartMinute = -1;
            quietSpanMinutes = 0;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Whether the current local time falls in the quiet hours set. */
    public synchronized boolean isInQuietHours() {
        if (quietStartMinute < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return (minute - quietStartMinute + 1440) % 1440 < quietSpanMinutes;
    }

    private void sendPush(String receiverId, Message received, String pushContent, String pushData) {
        Context ctx = context;
        if (ctx == null || isInQuietHours()) {
            return;
        }
        UserInfo sender = received.getContent().getUserInfo();
        if (sender == null) {
            sender = RongContext.getInstance().getUserInfoFromCache(received.getSenderUserId());
        }
        String text;
        if (pushContent != null && !pushContent.isEmpty()) {
            text = pushContent;
        } else if (pushContentShow) {
            text = RongContext.getInstance().getContentSummary(received.getContent()).toString();
        } else {
            text = "New message";
        }
        PushNotificationMessage push = new PushNotificationMessage();
        push.setPushId(received.getUId());
        push.setConversationType(received.getConversationType());
        push.setTargetId(received.getTargetId());
        push.setToId(receiverId);
        push.setSenderId(received.getSenderUserId());
        push.setSenderName(sender == null ? null : sender.getName());
        push.setPushTitle(sender == null ? received.getSenderUserId() : sender.getName());
        push.setPushContent(text);
        push.setPushData(pushData);
        push.setObjectName(received.getObjectName());
        push.setReceivedTime(received.getReceivedTime());
        ctx.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED)
                .setPackage(ctx.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, push));
    }

    private static void fail(Message message, IRongCallback.ISendMessageCallback callback, ErrorCode code) {
        if (callback != null) {
            callback.onError(message, code);
        }
    }

    private Map<String, Entry> conversations(String userId) {
        Map<String, Entry> map = store.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(userId, map);
        }
        return map;
    }

    private Entry entry(String userId, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Entry> map = conversations(userId);
        Entry e = map.get(key(type, targetId));
        if (e == null && create) {
            e = new Entry(type, targetId);
            map.put(key(type, targetId), e);
        }
        return e;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static Conversation snapshot(Entry e) {
        Message latest = e.messages.get(e.messages.size() - 1);
        Conversation c = new Conversation();
        c.setConversationType(e.type);
        c.setTargetId(e.targetId);
        c.setUnreadMessageCount(e.unread);
        c.setLatestMessage(latest.getContent());
        c.setLatestMessageId(latest.getMessageId());
        c.setObjectName(latest.getObjectName());
        c.setSenderUserId(latest.getSenderUserId());
        c.setSentTime(latest.getSentTime());
        c.setReceivedTime(latest.getReceivedTime());
        UserInfo info = RongContext.getInstance().getUserInfoFromCache(e.targetId);
        c.setConversationTitle(info == null ? null : info.getName());
        return c;
    }
}

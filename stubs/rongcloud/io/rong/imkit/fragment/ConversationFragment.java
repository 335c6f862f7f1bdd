// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The conversation named by the host activity's rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=
 * URI: the connected user's messages with that target, oldest first (sent ones on the right), above
 * a RongExtension input area. Messages whose content has a registered provider are shown and tapped
 * through it, others as their summary text. While resumed it follows incoming messages and keeps
 * the conversation's unread count at zero.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private LinearLayout messageList;
    private ScrollView scrollView;
    private RongExtension extension;
    private final IUnReadMessageObserver observer = count -> refresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (type.getName().equals(uri.getLastPathSegment())) {
                    conversationType = type;
                }
            }
        }
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(this, conversationType, targetId, this::refresh);
        root.addView(extension);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, conversationType);
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        messageList = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension == null || !extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Reloads the messages; clears the unread count when the screen is showing. */
    private void refresh() {
        if (messageList == null || getContext() == null || targetId == null) {
            return;
        }
        final List<Message> messages = new ArrayList<>();
        final int[] unread = new int[1];
        RongIMClient client = RongIMClient.getInstance();
        // The whole history is loaded and laid out at once. The SDK's conversation screen loads
        // older messages in pages as the list is scrolled.
        client.getLatestMessages(conversationType, targetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> result) {
                        messages.addAll(result);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        client.getUnreadCount(conversationType, targetId, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                unread[0] = count;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        Collections.reverse(messages);
        messageList.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            messageList.addView(row(getContext(), messages.get(i), i));
        }
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        if (unread[0] > 0 && isResumed()) {
            RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
    }

    private View row(final Context context, final Message message, final int position) {
        final UIMessage uiMessage = UIMessage.obtain(message);
        final MessageContent content = message.getContent();
        final IContainerItemProvider.MessageProvider<MessageContent> provider =
                RongContext.getInstance().getMessageTemplate(content.getClass());
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        row.setPadding(pad, pad, pad, pad);

        // Only the sender's name is shown and there is no portrait, so onUserPortraitClick and
        // onUserPortraitLongClick are never called here. The SDK's screen calls them when a
        // portrait is tapped.
        TextView senderView = new TextView(context);
        UserInfo sender = RongContext.getInstance().getUserInfo(message.getSenderUserId());
        senderView.setText(sender != null && sender.getName() != null && !sender.getName().isEmpty()
                ? sender.getName() : message.getSenderUserId());
        senderView.setTextSize(12);
        row.addView(senderView);

        final View item;
        if (provider != null) {
            item = provider.newView(context, messageList);
            provider.bindView(item, position, uiMessage);
        } else {
            TextView text = new TextView(context);
            text.setText(RongContext.getInstance().getContentSummary(content));
            item = text;
        }
        item.setOnClickListener(v -> {
            RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
            if ((listener == null || !listener.onMessageClick(context, v, message)) && provider != null) {
                provider.onItemClick(v, position, content, uiMessage);
            }
        });
        // When no listener takes the long press, nothing happens in this stub. The SDK shows its
        // own message options menu instead.
        item.setOnLongClickListener(v -> {
            RongIM.ConversationBehaviorListener listener = RongContext.getInstance().getConversationBehaviorListener();
            return listener != null && listener.onMessageLongClick(context, v, message);
        });
        row.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}

// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imkit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Shows message notifications (outside the quiet hours); tapping one opens the conversation.
 */
public class RongNotificationManager {

    private static final RongNotificationManager INSTANCE = new RongNotificationManager();
    private static final String CHANNEL_ID = "rong_im";

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    /** Notifies the connected user of a message received while the app runs. */
    public void onReceiveMessageFromApp(Message message) {
        Context context = RongContext.getInstance().getContext();
        if (context == null || message == null || message.getContent() == null) {
            return;
        }
        UserInfo sender = RongContext.getInstance().getUserInfo(message.getSenderUserId());
        String title = sender != null && sender.getName() != null && !sender.getName().isEmpty()
                ? sender.getName() : message.getSenderUserId();
        int id = (message.getConversationType().getName() + "/" + message.getTargetId()).hashCode();
        PendingIntent open = PendingIntent.getActivity(context, id,
                RongIM.conversationIntent(context, message.getConversationType(), message.getTargetId(), title),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        showNotification(context, id, title, RongContext.getInstance().getContentSummary(message.getContent()), open);
    }

    /** Posts a notification with the given title and text, unless quiet hours are on. */
    public void showNotification(Context context, int id, CharSequence title, CharSequence text, PendingIntent onTap) {
        if (RongIMClient.getInstance().isInQuietHours()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(onTap)
                .setAutoCancel(true)
                .build());
    }
}

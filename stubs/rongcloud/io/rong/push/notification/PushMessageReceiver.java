// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.push.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongNotificationManager;

/**
 * Receives the stand-in's push broadcasts. MESSAGE_ARRIVED calls onNotificationMessageArrived; when
 * that returns false a notification is shown whose tap sends MESSAGE_CLICKED. MESSAGE_CLICKED calls
 * onNotificationMessageClicked; when that returns false the conversation is opened.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_MESSAGE = "message";

    /** Returns true when the app shows the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /** Returns true when the app handles the tap itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
        if (message == null) {
            return;
        }
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, message)) {
                Intent click = new Intent(ACTION_MESSAGE_CLICKED)
                        .setPackage(context.getPackageName())
                        .putExtra(EXTRA_MESSAGE, message);
                int id = (message.getToId() + "/" + message.getTargetId()).hashCode();
                PendingIntent pending = PendingIntent.getBroadcast(context, id, click,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                RongNotificationManager.getInstance().showNotification(context, id, message.getPushTitle(),
                        message.getPushContent(), pending);
            }
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            if (!onNotificationMessageClicked(context, message)) {
                RongIM.getInstance().startConversation(context, message.getConversationType(), message.getTargetId(),
                        message.getSenderName());
            }
        }
    }
}

package com.meldanex.jobs.view.activity.im;

import android.content.Context;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Only logs pushes. Both callbacks return false, so showing the notification and handling its
 * click stay with the SDK.
 */
public class IMReceiver extends PushMessageReceiver {
    public static final String TAG = IMReceiver.class.getSimpleName();

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        Log.d(TAG, "onNotificationMessageArrived - message: " + pushNotificationMessage);
        return false; // 返回 false, 会弹出融云 SDK 默认通知；返回 true, 融云 SDK 不会弹通知，需要 APP 自己实现通知。
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;// 返回 false, 会走融云 SDK 默认处理逻辑，即点击该通知会打开会话列表或会话界面；返回 true, 则由 APP 自己处理点击通知的跳转逻辑。
    }
}

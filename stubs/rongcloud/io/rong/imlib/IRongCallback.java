// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Callbacks of message sending.
 */
public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message has been stored in the sender's conversation. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}

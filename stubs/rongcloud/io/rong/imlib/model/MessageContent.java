// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Base of every message content. A content type carries a MessageTag, encodes itself with encode()
 * and is rebuilt on the receiving side through its public byte[] constructor.
 */
public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    public MessageContent() {
    }

    public abstract byte[] encode();

    /** The sender's user info attached to the message, or null. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

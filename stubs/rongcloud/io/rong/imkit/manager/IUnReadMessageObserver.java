// Stand-in for the RongCloud IM SDK 2.x, written for this project: in memory only, it never touches the network.
package io.rong.imkit.manager;

/**
 * Told the connected user's unread count of the observed conversation types when it changes.
 */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}

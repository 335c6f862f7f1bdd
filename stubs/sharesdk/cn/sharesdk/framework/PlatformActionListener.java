// Stand-in for MobTech ShareSDK (cn.sharesdk, com.mob), written for this project.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how a platform action (sign-in, user info, share) ended, on the main thread.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}

// Stand-in for MobTech ShareSDK (cn.sharesdk, com.mob), written for this project.
package com.mob;

import android.content.Context;

/**
 * Entry point of the Mob SDKs: keeps the application context for the share platforms.
 */
public final class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

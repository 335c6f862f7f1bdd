// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly.crashreport), written for this project.
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Crash reporting entry point. Crash reports would go to an outside service, so nothing is
 * recorded or sent: crashes take their ordinary course.
 */
public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}

// Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib), written for this project.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

/**
 * Entry point of the version check: builds version requests and cancels the running ones.
 */
public final class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private AllenVersionChecker() {
    }

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    /** Cancels every running version request; their listeners hear nothing more. */
    public void cancelAllMission(Context context) {
        DownloadBuilder.cancelAllMissions();
    }
}

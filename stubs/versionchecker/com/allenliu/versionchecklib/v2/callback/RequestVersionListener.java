// Stand-in for AllenVersionChecker v2 (com.allenliu.versionchecklib), written for this project.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Gets the answer of the version request, on the main thread.
 */
public interface RequestVersionListener {
    /**
     * Gets the response body; returns what the update dialog shows, or null when there is no
     * update to offer.
     */
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}

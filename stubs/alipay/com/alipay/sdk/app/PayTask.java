// Stand-in for the Alipay SDK (com.alipay.sdk.app), written for this project.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment of a signed order. No payment service is reached from here: every payment ends as
 * cancelled by the user (resultStatus "6001"), never as paid.
 */
public class PayTask {
    public static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Runs on a worker thread, as the real call blocks until the payment ends. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("memo", "Payment cancelled: Alipay is not available here.");
        result.put("result", "");
        return result;
    }
}

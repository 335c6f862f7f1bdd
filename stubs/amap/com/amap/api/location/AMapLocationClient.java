// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client. There is no location service here: the position comes from the system property
 * {@code jobs.location}, "latitude,longitude,city,province,address" (set by the start command or a
 * test). Without it, or when it cannot be read, the listener gets a failure. Results are delivered
 * through the listener on the main thread.
 */
public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "jobs.location";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        final AMapLocation location = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return failure(location, "no location source: system property " + LOCATION_PROPERTY + " is not set");
        }
        String[] parts = setting.split(",", 5);
        if (parts.length < 2) {
            return failure(location, "bad " + LOCATION_PROPERTY + " value: " + setting);
        }
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return failure(location, "bad " + LOCATION_PROPERTY + " value: " + setting);
        }
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setCity(part(parts, 2));
            location.setProvince(part(parts, 3));
            location.setAddress(part(parts, 4));
        }
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setErrorInfo("success");
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static AMapLocation failure(AMapLocation location, String info) {
        location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        location.setErrorInfo(info);
        return location;
    }
}

// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

/**
 * Receives the result of {@link AMapLocationClient#startLocation()}, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

// Stand-in for the AMap location SDK (com.amap.api.location), written for this project.
package com.amap.api.location;

/**
 * Options of a location request: one fix or continuous, latest fix, and whether the address is wanted.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean needAddress = true;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}

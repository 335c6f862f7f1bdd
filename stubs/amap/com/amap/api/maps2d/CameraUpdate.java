// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), written for this project.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/**
 * A camera change: a new centre, a new zoom level, or both. Made by {@link CameraUpdateFactory}.
 */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

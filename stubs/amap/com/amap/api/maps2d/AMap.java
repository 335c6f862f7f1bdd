// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), written for this project.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map state behind a {@link MapView}: camera centre and zoom, and the markers added. Every
 * change redraws the view.
 */
public final class AMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 10f;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            cameraTarget = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null || options.getPosition() == null) {
            return null;
        }
        Marker marker = new Marker(options, this::removeMarker);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    private void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.invalidate();
    }

    LatLng getCameraTarget() {
        return cameraTarget;
    }

    float getZoom() {
        return zoom;
    }

    List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    void restoreCamera(LatLng target, float zoom) {
        this.cameraTarget = target;
        this.zoom = zoom;
        mapView.invalidate();
    }

    /**
     * This is package-private here, while the AMap SDK's clear() is public and removes every
     * overlay from the map. In this stub it only empties the marker list and redraws the view.
     */
    void clear() {
        markers.clear();
        mapView.invalidate();
    }
}

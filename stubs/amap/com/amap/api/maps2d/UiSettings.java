// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), written for this project.
package com.amap.api.maps2d;

/**
 * The map's UI switches. The code takes it from {@link AMap#getUiSettings()} and sets none, and the
 * stand-in map has no controls to switch.
 */
public final class UiSettings {
    UiSettings() {
    }
}

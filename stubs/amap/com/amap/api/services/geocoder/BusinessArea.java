// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.geocoder;

/**
 * A named business area near a reverse geocoded point.
 */
public class BusinessArea {
    private String name;

    public BusinessArea() {
    }

    public BusinessArea(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Converts location data between AMap types: a PoiItem becomes an AMapLocation, and an
 * AMapLocation or a reverse-geocoding result becomes a PoiItem, copying administrative codes,
 * names and coordinates field by field. Each converter returns null for null input and also
 * returns null, after printing the stack trace, when any getter or constructor throws, so callers
 * must null-check the result. Both PoiItem builders choose a title through a fallback chain that
 * ends in a fixed placeholder label.
 */
package com.meldanex.jobs.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 数据类型转换
 *
 */

public class DataConversionUtils {

    /**
     * 将 PoiItem 转换为 AMapLocation
     */
    public static AMapLocation changeToAMapLocation(PoiItem result) {
        try {
            if (result == null) return null;
            AMapLocation location = new AMapLocation("lbs");
            location.setAdCode(result.getAdCode());
            // The parts are joined with no separator, so province "A", city "B", district "C" and
            // snippet "D" give the address "ABCD".
            location.setAddress(result.getProvinceName() + result.getCityName() + result.getAdName() + result.getSnippet());
            location.setCity(result.getCityName());
            location.setCityCode(result.getCityCode());
            location.setDistrict(result.getAdName());
            // A PoiItem without a point throws here, and the catch turns that into a null result.
            location.setLatitude(result.getLatLonPoint().getLatitude());
            location.setLongitude(result.getLatLonPoint().getLongitude());
            location.setPoiName(result.getTitle());
            location.setProvince(result.getProvinceName());
            // The business area is stored as the street, and changeToPoiItem(AMapLocation) maps
            // the street back to the business area, so that value survives a round trip.
            location.setStreet(result.getBusinessArea());
            return location;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 将 AMapLocation 转换为 PoiItem
     */
    public static PoiItem changeToPoiItem(AMapLocation result) {
        try {
            if (result == null) return null;
            // Title priority is description, then POI name, then street. TextUtils.isEmpty treats
            // null and "" alike, so an empty description with POI name "X" yields "X".
            String title = result.getDescription();
            if (TextUtils.isEmpty(title)) title = result.getPoiName();
            if (TextUtils.isEmpty(title)) title = result.getStreet();
            if (TextUtils.isEmpty(title)) title = "[位置]";
            // The building id becomes the POI id and the full address becomes the snippet.
            PoiItem poiItem = new PoiItem(result.getBuildingId(), new LatLonPoint(result.getLatitude(), result.getLongitude()), title, result.getAddress());
            poiItem.setAdCode(result.getAdCode());
            poiItem.setAdName(result.getDistrict());
            poiItem.setBusinessArea(result.getStreet());
            poiItem.setCityCode(result.getCityCode());
            poiItem.setCityName(result.getCity());
            poiItem.setProvinceName(result.getProvince());
            return poiItem;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 根据逆地理编码结果组成新的 PoiItem 对象
     */
    public static PoiItem changeToPoiItem(RegeocodeResult result) {
        try {
            if (result == null) return null;
            // Here the chain is building, then neighborhood, then township, then the placeholder.
            String title = result.getRegeocodeAddress().getBuilding();
            if (TextUtils.isEmpty(title)) title = result.getRegeocodeAddress().getNeighborhood();
            if (TextUtils.isEmpty(title)) title = result.getRegeocodeAddress().getTownship();
            if (TextUtils.isEmpty(title)) title = "[位置]";
            // Coordinates come from the original query rather than from the address, so the POI
            // sits exactly at the queried point. The building name also serves as the POI id.
            PoiItem poiItem = new PoiItem(result.getRegeocodeAddress().getBuilding(), result.getRegeocodeQuery().getPoint(), title,
                    result.getRegeocodeAddress().getFormatAddress());
            poiItem.setAdCode(result.getRegeocodeAddress().getAdCode());
            poiItem.setAdName(result.getRegeocodeAddress().getDistrict());
            // Only the first business area is kept. An empty list leaves the business area unset.
            if (!result.getRegeocodeAddress().getBusinessAreas().isEmpty())
                poiItem.setBusinessArea(result.getRegeocodeAddress().getBusinessAreas().get(0).getName());
            poiItem.setCityCode(result.getRegeocodeAddress().getCityCode());
            poiItem.setCityName(result.getRegeocodeAddress().getCity());
            poiItem.setProvinceName(result.getRegeocodeAddress().getProvince());
            return poiItem;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}

/*
 * Shows one location passed in the launching intent on a 2D map: initView reads the latitude and
 * longitude strings, and initMap centres the camera on that point at zoom 19 and places a custom
 * marker there. The map view does not follow the activity lifecycle by itself, so this activity
 * forwards its create, resume, pause, save and destroy callbacks to the view.
 */
package com.meldanex.jobs.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;

public class CompanyAddressActivity extends ToolbarBaseActivity {

    @BindView(R.id.bmapView)
    MapView mMapView;
    private AMap mMap;
    private UiSettings mUiSettings;  //地图ui控制中心

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_address);
        // The map view must get onCreate with the saved state before initMap calls getMap or moves
        // the camera.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        String lon = getIntent().getStringExtra("longitude");
        String lat = getIntent().getStringExtra("latitude");
        setTitle(getString(R.string.workplace));
        // Float.parseFloat throws NullPointerException if either extra is missing and
        // NumberFormatException if a value is not numeric. Latitude is passed first, the same
        // order that LatLng expects.
        initMap(Float.parseFloat(lat), Float.parseFloat(lon));
    }


    @Override
    protected void initEvent() {

    }

    //锚点打在中心位置
    public void locationFlag(float latitude, float longitude) {
        // The marker's icon is a bitmap made from the inflated layout_location_marker view, and
        // the marker can be dragged.
        mMap.addMarker(new MarkerOptions()
                //设置锚点位置
                .position(new LatLng(latitude, longitude))
                //是否可拖拽
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromView(View.inflate(this, R.layout.layout_location_marker, null)))
        );
    }

    //地图的初始化
    public void initMap(float latitude, float longitude) {
        mMap = mMapView.getMap();
        mUiSettings = mMap.getUiSettings();
        // The zoom is set before the map is centred. changeLatLng keeps the current zoom, so the
        // camera ends at level 19 over the given point.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(19));  //地图默认放大级别
        mMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));  //地图中心定位于传入的位置
        locationFlag(latitude, longitude);//在中心位置上标记当前位置
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}

// Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), written for this project.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

/**
 * A map view without map tiles: it draws a plain background, a cross at the camera centre, and the
 * added markers (their icon, or a dot, with the title) placed by Web Mercator projection around the
 * centre at the camera zoom. The activity passes its lifecycle calls on, as with the real view.
 */
public class MapView extends View {
    private static final String KEY_LATITUDE = "com.amap.api.maps2d.MapView.latitude";
    private static final String KEY_LONGITUDE = "com.amap.api.maps2d.MapView.longitude";
    private static final String KEY_ZOOM = "com.amap.api.maps2d.MapView.zoom";
    private static final double TILE_SIZE = 256;
    private static final double MAX_LATITUDE = 85.05112878;

    private final AMap map = new AMap(this);
    private final Paint centrePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        centrePaint.setColor(Color.DKGRAY);
        centrePaint.setStrokeWidth(2 * density);
        dotPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.restoreCamera(new LatLng(savedInstanceState.getDouble(KEY_LATITUDE),
                    savedInstanceState.getDouble(KEY_LONGITUDE)), savedInstanceState.getFloat(KEY_ZOOM));
        }
    }

    public void onResume() {
        invalidate();
    }

    /**
     * In this stub the method does nothing, unlike the real AMap MapView, which pauses its map
     * rendering here.
     */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        LatLng target = map.getCameraTarget();
        outState.putDouble(KEY_LATITUDE, target.latitude);
        outState.putDouble(KEY_LONGITUDE, target.longitude);
        outState.putFloat(KEY_ZOOM, map.getZoom());
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        double scale = TILE_SIZE * density * Math.pow(2, map.getZoom());
        LatLng centre = map.getCameraTarget();
        double centreX = worldX(centre.longitude, scale);
        double centreY = worldY(centre.latitude, scale);

        float arm = 8 * density;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, centrePaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, centrePaint);

        for (Marker marker : map.getMarkers()) {
            LatLng position = marker.getPosition();
            float x = (float) (cx + worldX(position.longitude, scale) - centreX);
            float y = (float) (cy + worldY(position.latitude, scale) - centreY);
            float top;
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
                top = y - icon.getHeight();
            } else {
                float radius = 6 * density;
                canvas.drawCircle(x, y, radius, dotPaint);
                top = y - radius;
            }
            if (marker.getTitle() != null && !marker.getTitle().isEmpty()) {
                canvas.drawText(marker.getTitle(), x, top - 4 * density, textPaint);
            }
        }
    }

    private static double worldX(double longitude, double scale) {
        return (longitude + 180) / 360 * scale;
    }

    private static double worldY(double latitude, double scale) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }
}

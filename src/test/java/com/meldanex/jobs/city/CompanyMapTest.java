/*
 * Checks two map screens under native graphics so the map view really draws: the company detail
 * page's map, centred on the company's stored coordinates with a marker, and the authentication
 * address picker, which lists the located place and search results and returns the chosen one. The
 * marker is found by pixel colour at offsets from the map centre, scaled by screen density. The
 * picker's result is passed back by hand from the for-result request to the authentication screen,
 * and location comes from a system property that the test clears before its last case.
 */
package com.meldanex.jobs.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapView;
import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.view.activity.CompanyAddressActivity;
import com.meldanex.jobs.view.activity.work.WorkCompanyDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A company's place shown on the map from its detail page, and a place picked on
 * the map for the company's authentication.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompanyMapTest extends AppTestCase {

    /**
     * The colour the test expects the marker to be drawn in.
     */
    private static final int MARKER = Color.parseColor("#FF4343");

    /** The map as drawn on screen. */
    private static Bitmap draw(MapView map) {
        // ARGB_8888 keeps full colour, so getPixel can be compared exactly with MARKER.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void theCompanyPlaceIsMarkedAtTheMapCentre() {
        // A job seeker views a company whose account stores an address and coordinates as strings.
        loginAs(1, "13800000016", "secret");
        Map<String, Object> company = AccountApi.createUser(server.store, "13900000016", "secret", 2);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", 3);
        account.put("short_name", "Brightsoft");
        account.put("address", "8 Zhongguancun Street");
        account.put("latitude", "39.9800");
        account.put("longitude", "116.3100");
        company.put("account", account);
        WorkCompanyDetailActivity page = launch(WorkCompanyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkCompanyDetailActivity.class)
                        .putExtra("comPanyId", company.get("id") + ""));
        TextView name = page.findViewById(R.id.company_name_tv);
        waitUntil(() -> "Brightsoft".equals(name.getText().toString()));
        page.findViewById(R.id.company_location_tv).performClick();
        CompanyAddressActivity map = next(page, CompanyAddressActivity.class);

        assertEquals(string(R.string.workplace), ((TextView) map.findViewById(R.id.base_toolbar_title_tv)).getText().toString());
        MapView view = map.findViewById(R.id.bmapView);
        // The camera is read from the state the MapView saves under these keys, and the zoom must
        // be 19.
        Bundle camera = new Bundle();
        view.onSaveInstanceState(camera);
        assertEquals(39.98, camera.getDouble("com.amap.api.maps2d.MapView.latitude"), 1e-4);
        assertEquals(116.31, camera.getDouble("com.amap.api.maps2d.MapView.longitude"), 1e-4);
        assertEquals(19f, camera.getFloat("com.amap.api.maps2d.MapView.zoom"), 0f);
        Bitmap drawn = draw(view);
        // The marker stands above its point: 20 dp above the centre must be the marker colour,
        // while 20 dp below and 40 dp to the right must not be. At density 2 the probes fall 40
        // pixels above and below the centre and 80 pixels to its right.
        int x = drawn.getWidth() / 2;
        int y = drawn.getHeight() / 2;
        float dp = map.getResources().getDisplayMetrics().density;
        assertEquals(MARKER, drawn.getPixel(x, (int) (y - 20 * dp)));
        assertNotEquals(MARKER, drawn.getPixel(x, (int) (y + 20 * dp)));
        assertNotEquals(MARKER, drawn.getPixel((int) (x + 40 * dp), (int) (y - 20 * dp)));
    }

    @Test
    public void aSearchedPlaceIsPickedForTheAuthentication() {
        // Located in Shanghai at these coordinates, so the picker first lists one place, the
        // located one.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "31.2304,121.4737,Shanghai,Shanghai,88 Harbour Road");
        loginAs(2, "13900000018", "secret");
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("type", 1));
        auth.findViewById(R.id.tvComAddress).performClick();
        shadowOf(auth).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(auth).getNextStartedActivityForResult();
        com.meldanex.jobs.company.account.view.CompanyAddressActivity picker =
                launch(com.meldanex.jobs.company.account.view.CompanyAddressActivity.class, request.intent);
        RecyclerView places = picker.findViewById(R.id.recyclerview);
        waitUntil(() -> places.getAdapter().getItemCount() == 1);

        // Searching with an empty box only shows a prompt toast.
        picker.findViewById(R.id.iv_search).performClick();
        assertEquals(string(R.string.Please_enter_your_search_keywords), ShadowToast.getTextOfLatestToast());
        ((EditText) picker.findViewById(R.id.et_search)).setText("Harbour Plaza");
        picker.findViewById(R.id.iv_search).performClick();
        // After the search the list is laid out at 720 by 1200 so its rows can be read: the
        // searched place comes first and checked, the located place second and unchecked.
        places.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 720, 1200);
        assertEquals(2, places.getChildCount());
        View searched = places.getChildAt(0);
        View located = places.getChildAt(1);
        assertEquals("Harbour Plaza", ((TextView) searched.findViewById(R.id.poi_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, searched.findViewById(R.id.poi_check_iv).getVisibility());
        assertEquals(View.INVISIBLE, located.findViewById(R.id.poi_check_iv).getVisibility());

        // Sending answers COMPANY_ADDRESS_REQUEST as the result code; the authentication screen
        // shows the searched name, while the returned latitude is 31.2304, the located value.
        picker.findViewById(R.id.bt_send).performClick();
        assertEquals(ComConstant.COMPANY_ADDRESS_REQUEST, shadowOf(picker).getResultCode());
        shadowOf(auth).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Harbour Plaza", ((TextView) auth.findViewById(R.id.tvComAddress)).getText().toString());
        assertEquals("31.2304", shadowOf(picker).getResultIntent().getStringExtra("latitude"));

        // With the location property cleared, the picker toasts location_failure, and sending with
        // nothing selected only toasts a prompt and leaves the picker open.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        auth.findViewById(R.id.tvComAddress).performClick();
        shadowOf(auth).getNextStartedActivity();
        request = shadowOf(auth).getNextStartedActivityForResult();
        com.meldanex.jobs.company.account.view.CompanyAddressActivity nowhere =
                launch(com.meldanex.jobs.company.account.view.CompanyAddressActivity.class, request.intent);
        waitUntil(() -> string(R.string.location_failure).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        nowhere.findViewById(R.id.bt_send).performClick();
        assertEquals(string(R.string.Please_select_the_company_address), ShadowToast.getTextOfLatestToast());
        assertFalse(nowhere.isFinishing());
    }
}

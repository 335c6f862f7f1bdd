/*
 * Checks how the home screen's city, set from the device location or picked by hand on the city
 * screen, decides which positions the work tab lists and which city id the service and local
 * searches carry. Location is fed through a system property read by the map client, and
 * permissions are granted through Robolectric's application shadow. Results are passed by hand:
 * openCities takes the pending for-result request and launches the city screen with its intent,
 * and returnTo feeds that screen's result code and intent back to the home screen, so the two run
 * in that order with the same request. City lists are read from laid-out RecyclerView children, so
 * layOut runs before any row is read.
 */
package com.meldanex.jobs.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.local.LocalSearchActivity;
import com.meldanex.jobs.view.activity.service.ServiceSearchActivity;
import com.meldanex.jobs.view.adapter.work.WorkAdapter;
import com.meldanex.jobs.view.fragment.WorkFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen locates the user and resolves the city through the server;
 * the city screen offers hot cities, the A-Z list, search, all cities and the current location,
 * and the picked city is what the work, service and local tabs use.
 */
public class CityPickTest extends AppTestCase {

    /**
     * Both location permissions, in the order the screens request them and the tests compare
     * against.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * The company user that owns every seeded position, created fresh before each test.
     */
    private Map<String, Object> company;

    /**
     * A company with auth_status 3 and three live positions, one each in Beijing, Shanghai and
     * Wuhan, so a picked city shows exactly one job name and all cities show three.
     */
    @Before
    public void companyWithPositions() {
        company = AccountApi.createUser(server.store, "13900000016", "secret", 2);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", 3);
        account.put("short_name", "Brightsoft");
        company.put("account", account);
        position("Java developer", "Beijing");
        position("Shop assistant", "Shanghai");
        position("Bridge engineer", "Wuhan");
    }

    private void position(String name, String city) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("company_user_id", company.get("id"));
        row.put("state", 1);
        row.put("type", 1);
        row.put("name", name);
        // Positions are tied to a city by its id, not its name.
        row.put("area", cityId(city));
        // The expiry lies far after Clock.now(), so the position stays listed while the tests run.
        row.put("expired_time", "2099-12-31 00:00:00");
        row.put("created_time", Clock.now());
        server.store.table("positions").insert(row);
    }

    private static void locateIn(String city) {
        // The property holds comma-separated fields; the city name fills two of them, and the
        // coordinates are 0,0.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "0,0," + city + "," + city + ",1 Main Street");
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    }

    /**
     * Looks through the home screen's fragments for the work tab and fails the test at once if
     * none is there.
     */
    private static WorkAdapter work(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkFragment) {
                return (WorkAdapter) ((WorkFragment) fragment).getBaseRecyclerView().getAdapter();
            }
        }
        throw new AssertionError("no work tab");
    }

    /**
     * The job names the work tab lists at this moment, in adapter order.
     */
    private static List<String> jobs(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (WorkRecommEntity.DataBean.ListBean job : work(main).getDataList()) {
            names.add(job.getName());
        }
        return names;
    }

    /** Taps the home screen's city and opens the city screen it asks a result of. */
    private static CityActivity openCities(MainActivity main, ShadowActivity.IntentForResult[] request) {
        main.findViewById(R.id.main_city_tv).performClick();
        // The tap also leaves an entry in the ordinary started-activity queue; it is taken off
        // here so later getNextStartedActivity calls in the test see only newer starts.
        shadowOf(main).getNextStartedActivity();
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the city screen was not opened", request[0]);
        assertEquals(CityActivity.class.getName(), request[0].intent.getComponent().getClassName());
        assertEquals(ComConstant.LOCATION_REQUEST, request[0].requestCode);
        // The request's intent is launched by hand, and the list is awaited because the cities
        // arrive from the server.
        CityActivity cities = launch(CityActivity.class, request[0].intent);
        RecyclerView list = cities.findViewById(R.id.cp_city_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return cities;
    }

    /** Hands the city screen's answer back to the home screen, as Android does when it closes. */
    private static void returnTo(MainActivity main, ShadowActivity.IntentForResult request, CityActivity cities) {
        // The city screen must already have finished itself after the pick.
        assertTrue(cities.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    private static void layOut(RecyclerView recycler) {
        // A fixed 720 by 8000 pixel size, tall enough that the sections the tests read are bound;
        // a RecyclerView that was never laid out has no children to read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 8000);
    }

    /** The names shown in the city list under the header, in order. */
    private static List<String> section(CityActivity cities, String header) {
        List<String> names = new ArrayList<>();
        for (View cell : cells(cities, header)) {
            // Each cell is a group whose first child is the text view holding the city name.
            names.add(((TextView) ((ViewGroup) cell).getChildAt(0)).getText().toString());
        }
        return names;
    }

    private static List<View> cells(CityActivity cities, String header) {
        RecyclerView list = cities.findViewById(R.id.cp_city_recyclerview);
        layOut(list);
        // Each row is one section: the header text sits in city_index_tv and its cities in a
        // nested city_list_rv grid. Only laid-out children are seen, so a section below the 8000
        // pixels would not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (header.equals(((TextView) row.findViewById(R.id.city_index_tv)).getText().toString())) {
                RecyclerView grid = row.findViewById(R.id.city_list_rv);
                List<View> cells = new ArrayList<>();
                for (int j = 0; j < grid.getChildCount(); j++) {
                    cells.add(grid.getChildAt(j));
                }
                return cells;
            }
        }
        throw new AssertionError("no section " + header);
    }

    private static void tapCity(CityActivity cities, String header, String name) {
        // The names are read first to check that the city is there and to find its index, then the
        // cell at that index is tapped; cells lays the list out again before reading.
        List<String> names = section(cities, header);
        assertTrue(name + " is not under " + header + ": " + names, names.contains(name));
        cells(cities, header).get(names.indexOf(name)).performClick();
    }

    private static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.main_search_et)).setText(text);
        activity.findViewById(R.id.main_search_tv).performClick();
    }

    @Test
    public void locatedCityThenAHotCityPickedByHandFeedTheTabs() {
        // Located in Beijing with permission granted, the home screen shows Beijing and only
        // Beijing's job before anything is picked.
        locateIn("Beijing");
        grantLocation();
        loginAs(1, "13800000016", "secret");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> jobs(main).equals(List.of("Java developer")));
        assertEquals("Beijing", text(main, R.id.main_city_tv));

        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        CityActivity cities = openCities(main, request);
        // The hot section lists these four in this order, including Guangzhou and Shenzhen, where
        // no position is seeded.
        assertEquals(List.of("Beijing", "Shanghai", "Guangzhou", "Shenzhen"), section(cities, string(R.string.Hot_City)));
        tapCity(cities, string(R.string.Hot_City), "Shanghai");
        // Picking answers LOCATION_RESULT, and once the result is handed back the work list
        // switches to Shanghai's job.
        assertEquals(ComConstant.LOCATION_RESULT, shadowOf(cities).getResultCode());
        returnTo(main, request[0], cities);

        assertEquals("Shanghai", text(main, R.id.main_city_tv));
        waitUntil(() -> jobs(main).equals(List.of("Shop assistant")));
        // The service and local searches both carry the picked city's id, not the located one.
        main.findViewById(R.id.main_tab_service).performClick();
        search(main, "cleaning");
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceSearchActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(cityId("Shanghai"), service.getStringExtra("cityId"));
        main.findViewById(R.id.main_tab_local).performClick();
        search(main, "flat");
        Intent local = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalSearchActivity.class.getName(), local.getComponent().getClassName());
        assertEquals(cityId("Shanghai"), local.getStringExtra("cityId"));
    }

    @Test
    public void theListSearchAllCitiesAndTheCurrentLocation() {
        locateIn("Beijing");
        grantLocation();
        loginAs(1, "13800000016", "secret");
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> jobs(main).size() == 1);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];

        CityActivity cities = openCities(main, request);
        // A letter section holds only cities with that initial; section A exists but has no cells.
        assertEquals(List.of("Shanghai", "Shenzhen"), section(cities, "S"));
        assertEquals(List.of(), section(cities, "A"));
        tapCity(cities, "W", "Wuhan");
        returnTo(main, request[0], cities);
        assertEquals("Wuhan", text(main, R.id.main_city_tv));
        waitUntil(() -> jobs(main).equals(List.of("Bridge engineer")));

        cities = openCities(main, request);
        // Search switches between three views: no match shows the empty view and hides the
        // results, clearing the text brings back the full list, and a partial match shows the
        // results.
        EditText searchBox = cities.findViewById(R.id.city_search_et);
        RecyclerView found = cities.findViewById(R.id.city_search_rv);
        searchBox.setText("zzz");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.cp_empty_view).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
        searchBox.setText("");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.cp_city_recyclerview).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.cp_empty_view).getVisibility());
        // The lower-case text shang finds the capitalised name Shanghai.
        searchBox.setText("shang");
        assertEquals(View.VISIBLE, found.getVisibility());
        layOut(found);
        assertEquals("Shanghai", ((TextView) found.getChildAt(0).findViewById(R.id.city_name_tv)).getText().toString());
        found.getChildAt(0).performClick();
        returnTo(main, request[0], cities);
        assertEquals("Shanghai", text(main, R.id.main_city_tv));
        waitUntil(() -> jobs(main).equals(List.of("Shop assistant")));

        cities = openCities(main, request);
        // The all-cities button sets the home city text to the all_city string, and the work tab
        // then lists every seeded position.
        cities.findViewById(R.id.tvAllCity).performClick();
        returnTo(main, request[0], cities);
        assertEquals(string(R.string.all_city), text(main, R.id.main_city_tv));
        waitUntil(() -> jobs(main).size() == 3);

        cities = openCities(main, request);
        // The current-location row fills in once locating ends, with the located city after the
        // Current_location prefix; tapping it returns Beijing's id under the CityId extra.
        TextView current = cities.findViewById(R.id.city_curr_tv);
        waitUntil(() -> current.getText().toString().equals(string(R.string.Current_location) + "Beijing"));
        current.performClick();
        assertEquals(cityId("Beijing"), shadowOf(cities).getResultIntent().getStringExtra("CityId"));
        returnTo(main, request[0], cities);
        waitUntil(() -> jobs(main).equals(List.of("Java developer")));
    }

    @Test
    public void withoutAPositionTheCityIsPickedByHand() {
        // Without locateIn, the home screen shows location_failure and lists no jobs.
        grantLocation();
        loginAs(1, "13800000016", "secret");
        MainActivity main = launch(MainActivity.class);
        settle();
        assertEquals(string(R.string.location_failure), text(main, R.id.main_city_tv));
        assertTrue(jobs(main).isEmpty());
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        CityActivity cities = openCities(main, request);
        settle();
        // Tapping the current-location row while nothing is located must keep the city screen
        // open.
        cities.findViewById(R.id.city_curr_tv).performClick();
        assertFalse(cities.isFinishing());
        tapCity(cities, "B", "Beijing");
        returnTo(main, request[0], cities);
        waitUntil(() -> jobs(main).equals(List.of("Java developer")));

        // A city the server does not know: jobs stay empty and the current-location row stays
        // blank.
        locateIn("Atlantis");
        MainActivity far = launch(MainActivity.class);
        settle();
        assertTrue(jobs(far).isEmpty());
        cities = openCities(far, request);
        settle();
        assertEquals("", text(cities, R.id.city_curr_tv));

        // With the cities table emptied, the city screen shows load_empty over a hidden, empty
        // list; openCities would wait forever for rows, so next opens the screen instead.
        server.store.table("cities").all().forEach(city -> server.store.table("cities").remove(city.get("id")));
        far.findViewById(R.id.main_city_tv).performClick();
        CityActivity none = next(far, CityActivity.class);
        waitUntil(() -> shows(none.getWindow().getDecorView(), string(R.string.load_empty)));
        assertFalse(none.findViewById(R.id.cp_city_recyclerview).isShown());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.cp_city_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void locatingWaitsForTheLocationPermission() {
        // The location is set but no permission is granted, so the home screen asks for both
        // location permissions.
        locateIn("Shanghai City");
        loginAs(1, "13800000016", "secret");
        MainActivity main = launch(MainActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(LOCATION), List.of(asked.requestedPermissions));
        // The result callback is called directly with both permissions denied, which leaves the
        // prompt text in place and no jobs.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(string(R.string.Please_enable_location), text(main, R.id.main_city_tv));
        settle();
        assertTrue(jobs(main).isEmpty());

        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        CityActivity cities = openCities(main, request);
        // The city screen asks again for the same permissions; granting them before its callback
        // runs lets it locate.
        asked = shadowOf(cities).getLastRequestedPermission();
        assertEquals(List.of(LOCATION), List.of(asked.requestedPermissions));
        grantLocation();
        cities.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TextView current = cities.findViewById(R.id.city_curr_tv);
        // The located name carries a City suffix, yet the row ends with Shanghai and Shanghai's
        // job is listed, so the name is matched without the suffix.
        waitUntil(() -> current.getText().toString().endsWith("Shanghai"));
        current.performClick();
        returnTo(main, request[0], cities);
        waitUntil(() -> jobs(main).equals(List.of("Shop assistant")));
    }
}

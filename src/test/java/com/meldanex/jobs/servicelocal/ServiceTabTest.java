/*
 * Covers the service tab of MainActivity and the screens it leads to: the category grid for a
 * city, a category's service list with paging, and the search screen. Tests log in, launch
 * MainActivity or a service screen with intent extras, wait for the adapter item count the stored
 * data should give, then read rows with column and row. The base class locates the user in Beijing
 * before each test, so grid counts with no picked city are Beijing's. searchInTheLocatedCity
 * instead sets the jobs.location system property to a Shanghai position before logging in.
 */
package com.meldanex.jobs.servicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.service.ServiceDetailActivity;
import com.meldanex.jobs.view.activity.service.ServiceListActivity;
import com.meldanex.jobs.view.activity.service.ServiceSearchActivity;
import com.meldanex.jobs.view.fragment.ServiceFragment;
import com.meldanex.jobs.view.fragment.service.ServiceListFragment;
import com.meldanex.jobs.view.fragment.service.ServiceSearchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The service tab's categories for the city, the services of a category, the search.
 */
public class ServiceTabTest extends ServiceLocalTestCase {

    /** The categories of the located city, a category's services, on to a service. */
    @Test
    public void categoriesOfTheCityAndTheirServices() {
        loginAs(1, "13800000021", "secret1");
        MainActivity main = launch(MainActivity.class);
        tap(((RadioGroup) main.findViewById(R.id.main_tab_rg)).getChildAt(1));
        RecyclerView grid = fragment(main, ServiceFragment.class).getBaseRecyclerView();
        // The adapter counts four items while column reads three names, because column only
        // collects rows that have a visible service_name_tv.
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Visa", "Housing", "Translation"), column(grid, R.id.service_name_tv));

        tap(row(grid, "Visa"));
        ServiceListActivity list = next(main, ServiceListActivity.class);
        RecyclerView services = fragment(list, ServiceListFragment.class).getBaseRecyclerView();
        // Three adapter items against two titles, for the same reason: column skips rows without a
        // visible service_title_tv.
        waitUntil(() -> services.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Residence permit renewal", "Work visa application"),
                column(services, R.id.service_title_tv));
        // The first row with a view count is Residence permit renewal, expected to show 30.
        assertEquals(string(R.string.have_seen, "30"), column(services, R.id.service_see_num_tv).get(0));

        tap(row(services, "Work visa application"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The list passes the service id as a string extra, and "1" is the id ServiceDetailTest
        // opens for Work visa application.
        assertEquals("1", detail.getStringExtra("id"));
    }

    /** The categories for a picked city and for all cities; paging through a long category to its end. */
    @Test
    public void pickedCityAndPagingToTheEnd() {
        loginAs(1, "13800000022", "secret1");
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = fragment(main, ServiceFragment.class).getBaseRecyclerView();
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        tap(main.findViewById(R.id.main_city_tv));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult hands the main screen CityActivity's reply directly, with LOCATION_RESULT
        // as the result code and the city name and id as extras.
        shadowOf(main).receiveResult(pick, ComConstant.LOCATION_RESULT, new Intent().putExtra("CityName", "Shanghai").putExtra("CityId", SHANGHAI));
        // Shanghai gives three items and two names, Visa and Legal advice.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Visa", "Legal advice"), column(grid, R.id.service_name_tv));
        assertEquals("Shanghai", ((TextView) main.findViewById(R.id.main_city_tv)).getText().toString());
        tap(main.findViewById(R.id.main_city_tv));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), ComConstant.LOCATION_RESULT,
                new Intent().putExtra("CityName", string(R.string.all_city)).putExtra("CityId", "-1"));
        waitUntil(() -> grid.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("Visa", "Housing", "Translation", "Legal advice"), column(grid, R.id.service_name_tv));

        // Adds 24 Housing services in Beijing dated day 1 to day 24, so Room 1 is the oldest of
        // them.
        for (int i = 1; i <= 24; i++) {
            server.store.table("services").insert(Map.of("type_id", 2, "city", 110100,
                    "title", "Room " + i, "en_title", "Room " + i, "look", 0,
                    "created_time", String.format("2023-01-%02d 10:00:00", i)));
        }
        ServiceListActivity list = launch(ServiceListActivity.class, new Intent(main, ServiceListActivity.class)
                .putExtra("cityId", BEIJING).putExtra("titleName", "Housing").putExtra("id", "2"));
        RecyclerView services = fragment(list, ServiceListFragment.class).getBaseRecyclerView();
        // The first load fills 21 adapter items, and scrolling to the end loads the rest, 26 in
        // all, with the oldest added service, Room 1, among them.
        waitUntil(() -> services.getAdapter().getItemCount() == 21);
        scrollToEnd(services);
        waitUntil(() -> services.getAdapter().getItemCount() == 26);
        laidOut(services);
        assertTrue(texts(services).contains("Room 1"));
        // A second scroll to the end finds no further page: the no_more text appears and the count
        // stays at 26.
        scrollToEnd(services);
        waitUntil(() -> texts(services).contains(string(R.string.no_more)));
        assertEquals(26, services.getAdapter().getItemCount());
    }

    /** Searching from the tab's search bar, then again on the search screen; no hits. */
    @Test
    public void searchFromTheTabAndAgain() {
        loginAs(1, "13800000023", "secret1");
        MainActivity main = launch(MainActivity.class);
        RecyclerView grid = fragment(main, ServiceFragment.class).getBaseRecyclerView();
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        tap(((RadioGroup) main.findViewById(R.id.main_tab_rg)).getChildAt(1));
        ((EditText) main.findViewById(R.id.main_search_et)).setText(" visa ");
        // The search bar's text goes to ServiceSearchActivity, which must find exactly one title
        // for it.
        tap(main.findViewById(R.id.main_search_tv));
        ServiceSearchActivity search = next(main, ServiceSearchActivity.class);
        RecyclerView found = fragment(search, ServiceSearchFragment.class).getBaseRecyclerView();
        // Two adapter items against one title, since column reads only rows with a visible
        // service_title_tv.
        waitUntil(() -> found.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Work visa application"), column(found, R.id.service_title_tv));

        EditText key = search.findViewById(R.id.edContent);
        key.setText("translation");
        tap(search.findViewById(R.id.ivSearch));
        // A new search on the same screen replaces the list, so the wait is on the exact titles
        // rather than a count that the old result could already match.
        waitUntil(() -> column(found, R.id.service_title_tv).equals(List.of("Document translation")));
        tap(row(found, "Document translation"));
        ServiceDetailActivity detail = next(search, ServiceDetailActivity.class);
        assertEquals("4", detail.getIntent().getStringExtra("id"));
        // The detail's title bar joins the service title with the detail string.
        assertEquals("Document translation" + string(R.string.detail), detail.getTitleView().getText().toString());

        key.setText("yoga");
        tap(search.findViewById(R.id.ivSearch));
        // A search with no hit shows load_empty in the list's container, and the previous result
        // must be gone.
        waitUntil(() -> texts(search.findViewById(R.id.local_list_fl)).contains(string(R.string.load_empty)));
        assertFalse(texts(search.findViewById(R.id.local_list_fl)).contains("Document translation"));
    }

    /** A long search pages on to its end, each service shown once. */
    @Test
    public void searchPagesOnWithoutRepeats() {
        loginAs(1, "13800000025", "secret1");
        // 25 matching rooms force a second page.
        for (int i = 1; i <= 25; i++) {
            server.store.table("services").insert(Map.of("type_id", 2, "city", 110100,
                    "title", "Room " + i, "en_title", "Room " + i, "look", 0,
                    "created_time", String.format("2023-01-%02d 10:00:00", i)));
        }
        // The city name and id are passed in here, unlike searchInTheLocatedCity, which leaves
        // them out.
        ServiceSearchActivity search = launch(ServiceSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceSearchActivity.class)
                        .putExtra("searchContent", "room").putExtra("cityName", "Beijing").putExtra("cityId", BEIJING));
        RecyclerView found = fragment(search, ServiceSearchFragment.class).getBaseRecyclerView();
        // After loadNextPage the list holds 26 items with Room 1 at position 24, so the oldest
        // room comes last and none is repeated.
        loadNextPage(found);
        assertEquals(26, found.getAdapter().getItemCount());
        assertEquals("Room 1", text(row(found, 24), R.id.service_title_tv));
    }

    /** Searching without a city given: the located one is looked up, shown and searched in. */
    @Test
    public void searchInTheLocatedCity() {
        // Set before login, this puts the located position in Shanghai instead of the Beijing one
        // the base class sets.
        System.setProperty("jobs.location", "31.2304,121.4737,Shanghai,Shanghai,88 Harbour Road");
        loginAs(1, "13800000024", "secret1");
        ServiceSearchActivity search = launch(ServiceSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceSearchActivity.class)
                        .putExtra("searchContent", "visa"));
        // The search fragment is not there at launch, so the test waits for it to be added before
        // reading its list.
        waitUntil(() -> !search.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView found = fragment(search, ServiceSearchFragment.class).getBaseRecyclerView();
        // Only "Visa consultation" must match in Shanghai, and tvCity must show the located city's
        // name.
        waitUntil(() -> column(found, R.id.service_title_tv).equals(List.of("Visa consultation")));
        assertEquals("Shanghai", ((TextView) search.findViewById(R.id.tvCity)).getText().toString());
    }
}

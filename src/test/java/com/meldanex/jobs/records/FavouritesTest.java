/*
 * Checks the favourites screen: rows seeded straight into the favourites table are split into tabs
 * by their type, searched by keyword, opened, and removed after a confirm dialog. Favourites point
 * at seeded items or positions by target_id, and the screen must leave out entries whose target
 * does not exist and entries that belong to other users.
 */
package com.meldanex.jobs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.view.activity.my.MyCollectActivity;
import com.meldanex.jobs.view.activity.service.ServiceDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.my.MyCollectAdapter;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's favourites of the five kinds, searched by keyword, opened and removed.
 */
public class FavouritesTest extends RecordsScreens {

    /** A favourite as app/user/collection keeps it (the seeded services and local items, goods). */
    private static void favourite(Map<String, Object> user, int type, Object targetId) {
        // Writes the favourite directly into the store, without going through any screen.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("type", type);
        row.put("target_id", targetId);
        row.put("created_time", Clock.now());
        server.store.table("favourites").insert(row);
    }

    private static MyCollectActivity favourites(Map<String, Object> user) {
        MainActivity main = myPage(user);
        tap(main, R.id.my_love_cv);
        return next(main, MyCollectActivity.class);
    }

    @Test
    public void searchesOpensAndRemovesFavourites() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        // Type 1 favourites are services and go on tab 0. Targets 1 and 3 are the visa and
        // apartment services.
        favourite(user, 1, 1);
        favourite(user, 1, 3);
        MyCollectActivity collect = favourites(user);
        RecyclerView services = page(collect, 0);
        waitForText(services, "Apartment finding");
        assertTrue(texts(services).contains("Work visa application"));

        tap(collect, R.id.collect_search_iv);
        EditText search = collect.findViewById(R.id.collect_search_et);
        // The upper-case keyword still finds Work visa application, so the search ignores case.
        search.setText("VISA");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = page(collect, 0);
        waitForText(found, "Work visa application");
        assertFalse(texts(found).contains("Apartment finding"));

        tap(firstRow(found));
        ServiceDetailActivity service = next(collect, ServiceDetailActivity.class);
        // The service page gets the target id as a string, and here that is 1, the visa service.
        assertEquals("1", service.getIntent().getStringExtra("id"));

        tap(firstRow(found).findViewById(R.id.collect_cancel_tv));
        assertEquals(string(R.string.Confirm_cancel_collection),
                ((android.widget.TextView) dialog().findViewById(R.id.dialog_title)).getText().toString());
        // Only confirming the dialog removes the favourite. Afterwards the filtered list is empty,
        // because the visa service was its only row.
        confirm();
        waitForEmpty(found);
        assertFalse(CommonApi.isFavourite(server.store, user, 1, 1));
        // The apartment favourite is untouched, so only the tapped row was removed.
        assertTrue(CommonApi.isFavourite(server.store, user, 1, 3));
    }

    @Test
    public void eachTabHoldsItsKindAndLeavesOutWhatIsGone() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        Map<String, Object> company = AccountApi.createUser(server.store, "13900000001", "secret", 2);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("short_name", "Brightsoft");
        company.put("account", account);
        Map<String, Object> position = new LinkedHashMap<>();
        position.put("company_user_id", company.get("id"));
        position.put("state", 1);
        position.put("name", "Android developer");
        position.put("salary_range", "8k-12k");
        position.put("area", 110100);
        position.put("work_year", "3");
        position.put("education_required", 3);
        position = server.store.table("positions").insert(position);
        // Type 5 favourites are positions and go on tab 4.
        favourite(user, 5, position.get("id"));
        favourite(user, 2, 1);
        favourite(user, 3, 3);
        // There is no item 99, so the food tab shows one row, not two.
        favourite(user, 3, 99);
        favourite(user, 6, 1);
        // The only type 4 favourite belongs to another user, so this user's tab 3 stays empty.
        favourite(AccountApi.createUser(server.store, "13800000002", "secret", 1), 4, 5);

        MyCollectActivity collect = favourites(user);
        RecyclerView jobs = page(collect, 4);
        waitForText(jobs, "Android developer");
        // The job row shows the favourite's date, which is the first ten characters of
        // Clock.now().
        String today = Clock.now().substring(0, 10);
        // area 110100 is shown as Beijing even though this row has no area_name, and
        // education_required 3 is shown as the undergraduate label.
        assertTrue(texts(jobs).toString(), texts(jobs).containsAll(List.of("Brightsoft", "8k-12k", today,
                "Beijing|3" + string(R.string.yesrs) + "|" + string(R.string.undergraduate_course))));
        tap(firstRow(jobs));
        assertEquals(String.valueOf(position.get("id")),
                next(collect, WorkJobDetailActivity.class).getIntent().getStringExtra("jobId"));

        RecyclerView activities = page(collect, 1);
        waitForText(activities, "Weekend hiking group");
        RecyclerView food = page(collect, 2);
        waitForText(food, "Golden Dumpling House");
        assertEquals(1, ((MyCollectAdapter) food.getAdapter()).getDataList().size());
        RecyclerView tours = page(collect, 3);
        waitForEmpty(tours);
    }
}

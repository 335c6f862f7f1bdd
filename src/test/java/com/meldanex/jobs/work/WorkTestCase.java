/*
 * Sets up test data for the job seeker's work screens: a logged-in job seeker, company users with
 * profiles, and position rows written into server.store. Before each test the user is located at a
 * point in Beijing. The helpers are called in order: company() first, then position() with the map
 * company() returned, because the company's "id" becomes the position's company_user_id. listed()
 * then waits until a fragment's list shows items and returns them.
 */
package com.meldanex.jobs.work;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.base.fragment.BaseRefreshFragment;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;

import org.junit.Before;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The job seeker's work side against the stand-in: companies and the positions they published
 * (rows of the company side's "positions" table), a user located in Beijing.
 */
public abstract class WorkTestCase extends AppTestCase {

    /**
     * City names serve both as area_name and as the key cityId turns into the area id in
     * position().
     */
    protected static final String BEIJING = "Beijing";
    protected static final String SHANGHAI = "Shanghai";

    @Before
    public void locateInBeijing() {
        // Runs before each test, so every work screen starts with the user in central Beijing.
        locateAt("39.9087,116.3975,Beijing,Beijing,1 Chang'an Avenue");
    }

    /** A job seeker whose real name is confirmed (audit status 3), logged in. */
    protected static Map<String, Object> confirmedPerson(String phone) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("audit_status", 3);
        account.put("name", "Li Lei");
        // The first argument is 1 here while company() creates its user with 2, so these two
        // helpers make users of different kinds.
        return loginAs(1, phone, "secret", account);
    }

    /** A certified company with its profile. */
    protected static Map<String, Object> company(String phone, String shortName) {
        Map<String, Object> user = AccountApi.createUser(server.store, phone, "secret", 2);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", 3);
        account.put("name", shortName + " Technology Co., Ltd.");
        account.put("short_name", shortName);
        account.put("logo", "seed_3.png");
        account.put("scale", "2");
        account.put("label", "Free lunch,Gym");
        account.put("introduce", "We build software for " + shortName + ".");
        account.put("introduce_img", "seed_4.png,seed_5.png");
        account.put("address", "8 Zhongguancun Street");
        // Kept as strings; the point lies a short way north-west of where locateInBeijing puts the
        // user (39.98 > 39.9087, 116.31 < 116.3975).
        account.put("longitude", "116.3100");
        account.put("latitude", "39.9800");
        user.put("account", account);
        return user;
    }

    /** An open position the company published in the city; fields override the defaults. */
    protected static Map<String, Object> position(Map<String, Object> company, String name, String city,
                                                  Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        // The company map must carry an "id", as the user map returned by company() does.
        row.put("company_user_id", company.get("id"));
        row.put("state", 1);
        row.put("type", 1);
        row.put("name", name);
        row.put("industry", "Internet and IT/Development/Java developer");
        row.put("industry_name", "3");
        row.put("financing_info", "Series A");
        row.put("scale", 2);
        row.put("label", "Bonus,Flexible hours");
        row.put("salary_range", "8k-12k");
        row.put("area", cityId(city));
        row.put("area_name", city);
        row.put("work_year", "3");
        row.put("education_required", 3);
        row.put("language_required", "English");
        row.put("recruit_number", "2");
        row.put("duty", "Write and review code.");
        row.put("required", "Three years of experience.");
        // Set far past any created_time Clock.now() gives in a test.
        row.put("expired_time", "2099-12-31 00:00:00");
        row.put("created_time", Clock.now());
        // Extra fields come as name/value pairs and replace defaults by key; for example,
        // ("salary_range", "15k-20k", "state", 0) overrides both. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String name throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return server.store.table("positions").insert(row);
    }

    /** The items of the list the fragment of that class with that argument shows, once there are some. */
    protected static List<?> listed(FragmentActivity activity, Class<? extends BaseRefreshFragment<?>> type,
                                    String argument, Object value) {
        // A one-element holder, because the lambda may only capture effectively final locals but
        // has to hand the list back out.
        List<?>[] items = new List<?>[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The value must not be null. If several fragments match, the last one in the
                // manager's list wins.
                if (type.isInstance(fragment) && value.equals(fragment.getArguments().get(argument))) {
                    RecyclerView list = ((BaseRefreshFragment<?>) fragment).getBaseRecyclerView();
                    // A fragment whose RecyclerView is not created yet leaves null, which keeps
                    // the wait going.
                    items[0] = list == null ? null : ((LoadMoreBaseAdapter<?>) list.getAdapter()).getDataList();
                }
            }
            // An empty list counts the same as no list, so the call returns only once rows have
            // loaded.
            return items[0] != null && !items[0].isEmpty();
        });
        return items[0];
    }
}

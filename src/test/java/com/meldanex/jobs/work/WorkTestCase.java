package com.meldanex.jobs.work;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The job seeker's work side against the stand-in: companies and the positions they published
 * (rows of the company side's "positions" table), a located user in Beijing (city 1).
 */
public abstract class WorkTestCase extends AppTestCase {

    protected static final String BEIJING = "1";
    protected static final String SHANGHAI = "2";

    @Before
    public void locateInBeijing() {
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "39.9087,116.3975,Beijing,Beijing,1 Chang'an Avenue");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void forgetLocation() {
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
    }

    /** A job seeker whose real name is confirmed (audit status 3), logged in. */
    protected static Map<String, Object> confirmedPerson(String phone) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("audit_status", 3);
        account.put("name", "Li Lei");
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
        account.put("longitude", "116.3100");
        account.put("latitude", "39.9800");
        user.put("account", account);
        return user;
    }

    /** An open position the company published in the city; fields override the defaults. */
    protected static Map<String, Object> position(Map<String, Object> company, String name, String city,
                                                  Object... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("company_user_id", company.get("id"));
        row.put("state", 1);
        row.put("type", 1);
        row.put("name", name);
        row.put("hot", 0);
        row.put("bid", "");
        row.put("industry", "Internet and IT/Development/Java developer");
        row.put("industry_name", "3");
        row.put("school_id", "");
        row.put("financing_info", "Series A");
        row.put("scale", 2);
        row.put("label", "Bonus,Flexible hours");
        row.put("salary_range", "8k-12k");
        row.put("area", city);
        row.put("area_name", BEIJING.equals(city) ? "Beijing" : "Shanghai");
        row.put("work_year", "3");
        row.put("work_time", "9:00-18:00");
        row.put("education_required", 3);
        row.put("language_required", "English");
        row.put("recruit_number", "2");
        row.put("duty", "Write and review code.");
        row.put("required", "Three years of experience.");
        row.put("number", 0);
        row.put("views", 0);
        row.put("expired_time", "2099-12-31 00:00:00");
        row.put("created_time", Clock.now());
        for (int i = 0; i < fields.length; i += 2) {
            row.put((String) fields[i], fields[i + 1]);
        }
        return server.store.table("positions").insert(row);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Gives the list a size and lays its rows out, as the screen would. */
    protected static void layOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
    }
}

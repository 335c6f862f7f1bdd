/*
 * Seeding helpers for the company-side tests. Each builds a row as an ordered map, inserts it into
 * a table of the test server's store and returns the stored row, so tests can read the app's later
 * changes from the same map. company logs the test in before any screen is launched. posting,
 * resume and application link rows by the ids of earlier ones, so a posting needs the company map
 * and an application needs both a resume and a posting. The two view helpers reach a pager's
 * fragments and the latest dialog.
 */
package com.meldanex.jobs.companywork;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The company side's jobs under Robolectric: a logged-in, authenticated company and the postings,
 * resumes and applications its screens read.
 */
public abstract class CompanyWorkTestCase extends AppTestCase {

    /** Logs in as a company with the given auth status, as the login screen leaves it. */
    protected static Map<String, Object> company(int authStatus) {
        // auth_status decides whether the company may publish: in PostingsTest, status 1 is sent
        // to authentication while status 3 publishes.
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", authStatus);
        account.put("name", "Acme Trading Ltd");
        account.put("short_name", "Acme");
        account.put("logo", "seed_1.png");
        account.put("scale", "4");
        // The account fields go to loginAs with the credentials. The returned map is what later
        // checks read, such as client_id and integral in PostingsTest.
        return loginAs(2, "13900000001", "secret1", account);
    }

    /** A published posting of the company. */
    protected static Map<String, Object> posting(Map<String, Object> company, String name, String createdTime) {
        Map<String, Object> row = new LinkedHashMap<>();
        // The posting belongs to the company through its id, which is how the home list keeps
        // another company's posting out.
        row.put("company_user_id", company.get("id"));
        row.put("state", 1);
        row.put("type", 1);
        row.put("name", name);
        row.put("short_name", "Acme");
        row.put("logo", "seed_1.png");
        row.put("hot", 0);
        row.put("bid", "");
        row.put("industry", "Internet and IT/Development/Java developer");
        row.put("industry_name", "3");
        row.put("school_id", "");
        row.put("financing_info", "");
        row.put("scale", 4);
        row.put("label", "Remote,Flexible");
        row.put("salary_range", "8k-12k");
        // area holds the id cityId gives for Beijing, with the name alongside, so lookups by
        // Beijing's id find the posting.
        row.put("area", cityId("Beijing"));
        row.put("area_name", "Beijing");
        row.put("work_year", "3");
        row.put("work_time", "40");
        row.put("education_required", 3);
        row.put("language_required", "English");
        row.put("recruit_number", "2");
        row.put("duty", "Build services");
        row.put("required", "Java");
        row.put("views", 0);
        // The expiry lies long before any real clock time, so a new posting shows as offline until
        // it is refreshed; tests that need it live set a later expired_time on the returned map.
        row.put("expired_time", "2000-01-01 00:00:00");
        row.put("created_time", createdTime);
        return server.store.table("positions").insert(row);
    }

    /** A person with a resume (hoping for work in Beijing, industry 3, full-time). */
    protected static Map<String, Object> resume(String account, String name, String salary) {
        // Each call creates a new user for the given account. The user's id becomes the resume's
        // user_id, which applications copy and the chat intent later names.
        Map<String, Object> user = AccountApi.createUser(server.store, account, "secret9", 1);
        // The hoped-for work defaults to Beijing, industry 3 and type 1. The search test edits
        // this nested map on the returned row to move a resume away from these defaults.
        Map<String, Object> hope = new LinkedHashMap<>();
        hope.put("hope_type", 1);
        hope.put("hope_position", "Java developer");
        hope.put("hope_industry", "3");
        hope.put("hope_industry_name", "Java developer");
        hope.put("hope_salary", salary);
        hope.put("dwell", "Beijing");
        hope.put("dwell_city", cityId("Beijing"));
        Map<String, Object> work = new LinkedHashMap<>();
        work.put("company_name", "Globex");
        work.put("position", "Engineer");
        work.put("start_time", "2019-01");
        work.put("end_time", "2023-06");
        work.put("work_content", "Payments");
        List<Map<String, Object>> works = new ArrayList<>();
        works.add(work);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("name", name);
        row.put("avatar", "seed_2.png");
        row.put("gender", 1);
        row.put("birthday", "1995-05");
        row.put("nationality", "Canada");
        row.put("city", cityId("Beijing"));
        row.put("language", "English, French");
        row.put("education", 3);
        row.put("workYear", "4");
        row.put("described", "Backend developer");
        row.put("video", "");
        row.put("hopeWork", hope);
        row.put("credentials", null);
        row.put("workHistoryList", works);
        row.put("educationHistoryList", new ArrayList<>());
        row.put("created_time", Clock.now());
        return server.store.table("resumes").insert(row);
    }

    /** The resume's application to the posting, as the personal side sends it. */
    protected static Map<String, Object> application(Map<String, Object> resume, Map<String, Object> posting,
                                                     int status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", resume.get("user_id"));
        row.put("position_id", posting.get("id"));
        row.put("company_user_id", posting.get("company_user_id"));
        row.put("resume_id", resume.get("id"));
        row.put("status", status);
        // content starts as a JSON object holding only sendResumeTime. The app's later actions add
        // keys to it, such as lookTime, interviewSite and passInterviewTime.
        row.put("content", "{\"sendResumeTime\":\"" + Clock.now() + "\"}");
        row.put("created_time", Clock.now());
        return server.store.table("applications").insert(row);
    }

    protected static boolean dialogShowing() {
        // getLatestDialog is null until a dialog has been shown, so this is false before any
        // dialog and also once the latest one is dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** The fragment on the pager's page. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(ViewPager pager, int index) {
        // The pager's adapter must be a MyFragmentPagerAdapter. The cast to T is unchecked, so a
        // wrong type fails with ClassCastException where the caller assigns the result, not here.
        return (T) ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}

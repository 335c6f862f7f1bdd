package com.meldanex.jobs.companywork;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The company side's jobs under Robolectric: a logged-in, authenticated company and the postings,
 * resumes and applications its screens read.
 */
public abstract class CompanyWorkTestCase extends AppTestCase {

    /** The id of the seed's city of Beijing. */
    protected static String beijing() {
        return String.valueOf(server.store.table("cities").first("shortName", "Beijing").get("id"));
    }

    /** Logs in as a company with the given auth status, as the login screen leaves it. */
    protected static Map<String, Object> company(int authStatus) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", authStatus);
        account.put("name", "Acme Trading Ltd");
        account.put("short_name", "Acme");
        account.put("logo", "seed_1.png");
        account.put("scale", "4");
        return loginAs(2, "13900000001", "secret1", account);
    }

    /** A published posting of the company. */
    protected static Map<String, Object> posting(Map<String, Object> company, String name, String createdTime) {
        Map<String, Object> row = new LinkedHashMap<>();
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
        row.put("area", beijing());
        row.put("area_name", "Beijing");
        row.put("work_year", "3");
        row.put("work_time", "40");
        row.put("education_required", 3);
        row.put("language_required", "English");
        row.put("recruit_number", "2");
        row.put("duty", "Build services");
        row.put("required", "Java");
        row.put("views", 0);
        row.put("expired_time", "2000-01-01 00:00:00");
        row.put("created_time", createdTime);
        return server.store.table("positions").insert(row);
    }

    /** A person with a resume (hoping for work in Beijing, industry 3, full-time). */
    protected static Map<String, Object> resume(String account, String name, String salary) {
        Map<String, Object> user = AccountApi.createUser(server.store, account, "secret9", 1);
        Map<String, Object> hope = new LinkedHashMap<>();
        hope.put("hope_type", 1);
        hope.put("hope_position", "Java developer");
        hope.put("hope_industry", "3");
        hope.put("hope_industry_name", "Java developer");
        hope.put("hope_salary", salary);
        hope.put("dwell", "Beijing");
        hope.put("dwell_city", beijing());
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
        row.put("city", beijing());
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
        row.put("content", "{\"sendResumeTime\":\"" + Clock.now() + "\"}");
        row.put("created_time", Clock.now());
        return server.store.table("applications").insert(row);
    }

    /** Waits as waitUntil does, telling the last toast when it times out. */
    protected static void await(BooleanSupplier condition) {
        try {
            waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The recycler after a layout pass on a phone-sized screen. */
    protected static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /** The item view of the recycler's row at that position. */
    protected static View row(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = laidOut(recycler).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position);
        }
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view showing the text, or the nearest clickable view around it. */
    protected static void clickText(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        if (view == null) {
            fail("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Whether a view under the root shows the text. */
    protected static boolean showsText(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        for (View v = view; v != null && v != root.getParent(); v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return view != null;
    }

    /** The first view under the root, depth first, that passes the test. */
    protected static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            fail("no dialog is showing");
        }
        return dialog.getWindow().getDecorView();
    }

    /** The fragment on the pager's page. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(ViewPager pager, int index) {
        return (T) ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}

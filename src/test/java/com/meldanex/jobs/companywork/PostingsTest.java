/*
 * Exercises the company's postings from the first page of the home screen. It covers listing,
 * paging, refreshing, sharing and deleting them, publishing through the form, paying for a bid,
 * and editing from the detail. Each test seeds the store through CompanyWorkTestCase, drives the
 * screens with taps and typed text, and answers picker screens by handing results back directly.
 * It then checks both the views and the stored posting maps. The publish and bid tests share
 * openPublish and fillForm, and openPublish waits for the form's loaded hint before anything is
 * typed.
 */
package com.meldanex.jobs.companywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.company.work.view.JobDetailActivity;
import com.meldanex.jobs.company.work.view.JobsListFragment;
import com.meldanex.jobs.company.work.view.PublishJobActivity;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.server.WorkApi;
import com.meldanex.jobs.view.activity.mall.MallPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The company's postings on its home, publishing (with a paid bid) and editing one.
 */
public class PostingsTest extends CompanyWorkTestCase {

    /**
     * Page 0 of the home pager is the postings fragment, and both helpers look it up anew on each
     * call.
     */
    private static JobsListFragment jobs(CompanyMainActivity home) {
        return page(home.findViewById(R.id.company_main_view_pager), 0);
    }

    private static RecyclerView jobList(CompanyMainActivity home) {
        return jobs(home).getView().findViewById(R.id.recyclerView);
    }

    /** Picks the wheels' date a year from now in the time picker the view opens. */
    private static void pickNextYear(View opener) {
        // find returns a NumberPicker from the dialog, used here as its year wheel. Moving it up
        // one keeps the date in the future whatever the clock's year.
        tap(opener);
        View picker = dialog();
        NumberPicker year = find(picker, NumberPicker.class);
        year.setValue(year.getValue() + 1);
        tap(picker.findViewById(R.id.time_confirm_btn));
    }

    /** Fills every field of the publish form, with the pickers answering as they do. */
    private static void fillForm(PublishJobActivity publish) {
        type(publish, R.id.tvName, "Java developer");
        pickNextYear(publish.findViewById(R.id.tvTime));
        tap(publish.findViewById(R.id.tvType));
        clickText(dialog(), publish.getString(R.string.full_time));
        tap(publish.findViewById(R.id.tvEducation));
        clickText(dialog(), publish.getString(R.string.undergraduate_course));
        type(publish, R.id.edTag1, "Remote");
        // A comma inside a tag is dropped when stored: Remote and "Flexible, hours" become the
        // label "Remote,Flexible hours,", with each tag followed by a comma.
        type(publish, R.id.edTag2, "Flexible, hours");
        tap(publish.findViewById(R.id.tvJobWay));
        // The job-way and location pickers are separate screens. Instead of running them, the
        // started intent is taken and a result carrying the chosen industry or city is delivered
        // back.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), 995, new Intent()
                .putExtra("keyId", "3").putExtra("eduId", "")
                .putExtra("multiName", "Internet and IT/Development/Java developer"));
        tap(publish.findViewById(R.id.tvLacation));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), 998, new Intent()
                .putExtra("CityName", "Beijing").putExtra("CityId", cityId("Beijing")));
        type(publish, R.id.tvNum, "2");
        type(publish, R.id.tvYear, "3");
        type(publish, R.id.tvWorkTime, "40");
        // Salary bounds are typed as plain numbers; the stored range comes out as 8k-12k.
        type(publish, R.id.tvMoneyStart, "8");
        type(publish, R.id.tvMoneyEnd, "12");
        type(publish, R.id.tvLanguage, "English");
        type(publish, R.id.edJobDesc, "Build payment services");
        type(publish, R.id.edJobRequire, "Three years of Java");
    }

    private static PublishJobActivity openPublish(CompanyMainActivity home) {
        tap(jobs(home).getView().findViewById(R.id.tvPublish));
        // The publish screen is not started at once on the tap, so the test waits for the started
        // intent before taking it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        PublishJobActivity publish = next(home, PublishJobActivity.class);
        // The bid field's hint is filled in once the screen's data arrives. It carries 50, the
        // floor the bid test runs into, and waiting here keeps typing from racing that load.
        waitUntil(() -> ((TextView) publish.findViewById(R.id.big_pic)).getHint().toString().contains("50"));
        return publish;
    }

    @Test
    public void homeListsAndManagesPostings() {
        Map<String, Object> company = company(3);
        Map<String, Object> older = posting(company, "Java developer", "2024-01-01 10:00:00");
        Map<String, Object> newer = posting(company, "Android developer", "2024-02-01 10:00:00");
        // A second company with its own posting, which must neither appear in this company's list
        // nor be touched by deleting all.
        Map<String, Object> other = AccountApi.createUser(server.store, "13900000002", "secret2", 2);
        Map<String, Object> foreign = posting(other, "Other company's job", "2024-03-01 10:00:00");
        CompanyMainActivity home = launch(CompanyMainActivity.class);
        RecyclerView list = jobList(home);
        // Two own postings plus the list's extra item make 3. Rows run newest created first, and
        // the older posting, whose seeded expiry has passed, reads Tape_out.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Android developer", text(row(list, 0), R.id.work_type_name_tv));
        assertEquals("Java developer", text(row(list, 1), R.id.work_type_name_tv));
        assertEquals(home.getString(R.string.Tape_out), text(row(list, 1), R.id.tvOnLineStatus));
        // The home screen reports the push client id, which ends up on the logged-in company's
        // stored row.
        String clientId = PushManager.getInstance().getClientid(home);
        waitUntil(() -> clientId.equals(company.get("client_id")));

        // Refreshing one posting brings it online and moves its expiry past now. The string
        // comparison works because both times share the same fixed-width date format.
        tap(row(list, 1).findViewById(R.id.tvRefreshJob));
        waitUntil(() -> home.getString(R.string.Online).equals(text(row(list, 1), R.id.tvOnLineStatus)));
        assertTrue(String.valueOf(older.get("expired_time")).compareTo(Clock.now()) > 0);

        tap(row(list, 0).findViewById(R.id.ivShare));
        clickText(dialog(), home.getString(R.string.copy_link));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains("id=" + newer.get("id")));

        tap(jobs(home).getView().findViewById(R.id.tvRefresh));
        // Refreshing all postings stamps them with the same time. The update time then shows
        // today's date, the part of Clock.now before the space, and both created_time values end
        // up equal.
        String today = Clock.now().split(" ")[0];
        waitUntil(() -> today.equals(text(row(list, 1), R.id.update_time)));
        assertEquals(newer.get("created_time"), older.get("created_time"));

        // Deleting one posting sets its state to 0 rather than removing the row, and the older
        // posting then moves up to row 0.
        tap(row(list, 0).findViewById(R.id.ivDelete));
        tap(dialog().findViewById(R.id.dialog_confirm));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, newer.get("state"));
        assertEquals("Java developer", text(row(list, 0), R.id.work_type_name_tv));

        // The list-wide delete clears the remaining own posting but leaves the other company's
        // posting at state 1.
        tap(jobs(home).getView().findViewById(R.id.tvDelete));
        tap(dialog().findViewById(R.id.dialog_confirm));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, older.get("state"));
        assertEquals(1, foreign.get("state"));
    }

    @Test
    public void listPagesAndPublishingNeedsAuthentication() {
        // Auth status 1 lets the list load but not publishing.
        Map<String, Object> company = company(1);
        for (int i = 1; i <= 21; i++) {
            // Day i in created_time makes Job 21 the newest and Job 1 the oldest.
            posting(company, "Job " + i, String.format("2024-01-%02d 10:00:00", i));
        }
        CompanyMainActivity home = launch(CompanyMainActivity.class);
        RecyclerView list = jobList(home);
        // Twenty postings load first, plus the extra item. Scrolling to the end brings the last
        // one, Job 1, in at row 20.
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("Job 1", text(row(list, 20), R.id.work_type_name_tv));

        tap(jobs(home).getView().findViewById(R.id.tvPublish));
        // Publishing without authentication shows a dialog, and confirming it opens
        // AuthenticationActivity with type 6 instead of the publish form.
        waitUntil(CompanyWorkTestCase::dialogShowing);
        tap(dialog().findViewById(R.id.dialog_confirm));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("type", 0));
    }

    @Test
    public void publishedJobShowsAtHomeAndInSearch() {
        company(3);
        CompanyMainActivity home = launch(CompanyMainActivity.class);
        RecyclerView list = jobList(home);
        PublishJobActivity publish = openPublish(home);

        // Submitting an empty form stops at the first check, the job title, and leaves the screen
        // open.
        tap(publish.findViewById(R.id.base_toolbar_right_tv));
        waitUntil(() -> publish.getString(R.string.Please_fill_in_the_job_title).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());

        fillForm(publish);
        tap(publish.findViewById(R.id.base_toolbar_right_tv));
        waitUntil(publish::isFinishing);
        assertEquals(publish.getString(R.string.issue_succeed), ShadowToast.getTextOfLatestToast());
        Map<String, Object> job = server.store.table("positions").first("name", "Java developer");
        // The stored row shows how the form's input is turned into fields. The salary bounds are
        // joined as 8k-12k, the city comes from the picker result, the industry path is the
        // picker's multiName, and the education choice is stored as 3.
        assertEquals("8k-12k", job.get("salary_range"));
        assertEquals("Beijing", job.get("area_name"));
        assertEquals("Internet and IT/Development/Java developer", job.get("industry"));
        assertEquals("Remote,Flexible hours,", job.get("label"));
        assertEquals("40", job.get("work_time"));
        assertEquals(3, job.get("education_required"));

        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Java developer", text(row(list, 0), R.id.work_type_name_tv));
        assertEquals(home.getString(R.string.Online), text(row(list, 0), R.id.tvOnLineStatus));
        // The new posting is online at once and is among the open positions for Beijing's city id.
        assertTrue(WorkApi.openPositions(server.store, cityId("Beijing")).contains(job));
    }

    @Test
    public void biddingPostingIsPaidWithPoints() {
        Map<String, Object> company = company(3);
        // The company has 100 points, so a 60 bid must leave 40.
        company.put("integral", 100);
        CompanyMainActivity home = launch(CompanyMainActivity.class);
        RecyclerView list = jobList(home);
        PublishJobActivity publish = openPublish(home);
        fillForm(publish);
        tap(publish.findViewById(R.id.ivChooseCompete));
        // A bid of 40 is refused with a message containing 50.0, and nothing is stored, so the
        // same form can be sent again.
        type(publish, R.id.big_pic, "40");
        tap(publish.findViewById(R.id.base_toolbar_right_tv));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("50.0"));
        assertEquals(0, server.store.table("positions").size());

        EditText bid = publish.findViewById(R.id.big_pic);
        // An input that is not a single number, such as 1.2.3, is rejected, and the field keeps
        // its earlier 40.
        bid.getText().replace(0, bid.length(), "1.2.3");
        assertEquals("40", text(bid));
        bid.getText().replace(0, bid.length(), "60");
        tap(publish.findViewById(R.id.base_toolbar_right_tv));
        // A valid bid stores the posting first, with hot 0, and only then opens payment for ¥60.0.
        // Paying sets hot to 1, takes 60 off the 100 points, and brings the hot tag onto the home
        // row.
        waitUntil(() -> shadowOf(publish).peekNextStartedActivity() != null);
        MallPayActivity pay = next(publish, MallPayActivity.class);
        assertEquals("¥60.0", text(pay, R.id.tvAllPrice));
        Map<String, Object> job = server.store.table("positions").first("name", "Java developer");
        assertEquals(0, job.get("hot"));

        tap(pay.findViewById(R.id.tvConfirm));
        waitUntil(() -> pay.findViewById(R.id.llPaySucceed).getVisibility() == View.VISIBLE);
        assertEquals(1, job.get("hot"));
        assertEquals(40, company.get("integral"));
        waitUntil(() -> list.getAdapter().getItemCount() == 2
                && row(list, 0).findViewById(R.id.tvHotTag).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editingAPostingFromItsDetail() {
        Map<String, Object> company = company(3);
        Map<String, Object> job = posting(company, "Java developer", "2024-01-01 10:00:00");
        // A future expiry set on the stored map, so the edit below can show that saving leaves it
        // unchanged.
        job.put("expired_time", "2099-01-01 00:00:00");
        CompanyMainActivity home = launch(CompanyMainActivity.class);
        RecyclerView list = jobList(home);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        tap(row(list, 0));
        JobDetailActivity detail = next(home, JobDetailActivity.class);
        // The detail title joins the name with the full_time string in parentheses.
        assertEquals("Java developer(" + detail.getString(R.string.full_time) + ")",
                text(detail, R.id.work_type_name_tv));
        assertEquals("8k-12k", text(detail, R.id.work_money_tv));

        tap(detail.findViewById(R.id.base_toolbar_right_tv));
        // The intent is peeked before next takes it, so that it can be passed back with the result
        // below.
        Intent edit = shadowOf(detail).peekNextStartedActivity();
        PublishJobActivity publish = next(detail, PublishJobActivity.class);
        assertEquals("Java developer", text(publish, R.id.tvName));
        assertEquals("Beijing", text(publish, R.id.tvLacation));
        type(publish, R.id.tvName, "Senior Java developer");
        // Only the upper salary bound changes, so the stored range becomes 8k-15k.
        type(publish, R.id.tvMoneyEnd, "15");
        tap(publish.findViewById(R.id.base_toolbar_right_tv));
        waitUntil(publish::isFinishing);
        assertEquals("Senior Java developer", job.get("name"));
        assertEquals("8k-15k", job.get("salary_range"));
        assertEquals("2099-01-01 00:00:00", job.get("expired_time"));

        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        Intent result = shadowOf(publish).getResultIntent();
        assertNotNull(result);
        // The result is delivered to the detail here; the detail then retitles itself from it, and
        // the home list also comes to show the new name.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, result);
        assertEquals("Senior Java developer(" + detail.getString(R.string.full_time) + ")",
                text(detail, R.id.work_type_name_tv));
        waitUntil(() -> "Senior Java developer".equals(text(row(list, 0), R.id.work_type_name_tv)));
    }
}

/*
 * Checks the person's application records: applying on a job page, the company changing a status
 * through the server endpoint, and how the records screen splits applications into status tabs and
 * shows a detail timeline. Helpers seed a company with an approved account, a position, and an
 * applicant whose name is confirmed and who has a resume. Test order matters, because apply acts
 * as whoever logged in last through applicant, and each applicant call logs a new user in.
 */
package com.meldanex.jobs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.PostJsonEntity;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.activity.my.MySendRecordActivity;
import com.meldanex.jobs.view.activity.my.MySendRecordDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.my.MySendRecordAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The person's applications by status, and the timeline of one.
 */
public class ApplicationRecordsTest extends RecordsScreens {

    /**
     * Creates a user of type 2 with an account whose auth_status is 3, giving the short name and
     * logo that the record rows show.
     */
    private static Map<String, Object> company(String phone, String shortName) {
        Map<String, Object> company = AccountApi.createUser(server.store, phone, "secret", 2);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", 3);
        account.put("short_name", shortName);
        account.put("logo", "seed_3.png");
        company.put("account", account);
        return company;
    }

    /**
     * Inserts an open position (state 1) with an expiry far ahead. The returned map is the
     * inserted row, including its id.
     */
    private static Map<String, Object> position(Map<String, Object> company, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("company_user_id", company.get("id"));
        row.put("state", 1);
        row.put("type", 1);
        row.put("name", name);
        row.put("salary_range", "8k-12k");
        row.put("area", 110100);
        row.put("area_name", "Beijing");
        row.put("work_year", "3");
        row.put("education_required", 3);
        row.put("expired_time", "2099-12-31 00:00:00");
        row.put("created_time", Clock.now());
        // The inserted row is returned, so tests can read the id the store assigned.
        return server.store.table("positions").insert(row);
    }

    /** A person whose real name is confirmed and who has a resume, logged in. */
    private static Map<String, Object> applicant(String phone) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("audit_status", 3);
        account.put("name", "Li Lei");
        Map<String, Object> user = loginAs(1, phone, "secret", account);
        Map<String, Object> resume = new LinkedHashMap<>();
        resume.put("user_id", user.get("id"));
        resume.put("name", "Li Lei");
        server.store.table("resumes").insert(resume);
        return user;
    }

    /** Applies to the position on its page, as the work tab opens it. */
    private static void apply(Map<String, Object> position) {
        WorkJobDetailActivity job = launch(WorkJobDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkJobDetailActivity.class)
                        .putExtra("jobId", String.valueOf(position.get("id"))));
        TextView name = job.findViewById(R.id.work_info_type_name_tv);
        // The job page loads asynchronously, so the test waits until the position's name is shown
        // before tapping send.
        waitUntil(() -> name.getText().toString().equals(position.get("name")));
        // Earlier toasts are cleared so that a success toast from an earlier apply cannot satisfy
        // the wait below.
        ShadowToast.reset();
        tap(job, R.id.work_send_resume_btn);
        waitForToast(string(R.string.Resume_delivered_successfully));
    }

    private static MySendRecordActivity records(Map<String, Object> user) {
        MainActivity main = myPage(user);
        tap(main, R.id.my_record_cv);
        return next(main, MySendRecordActivity.class);
    }

    /** The company's status change of the application, as its applicant screen sends it. */
    private static void companySets(Map<String, Object> company, Map<String, Object> application, int status,
                                    String content) {
        // Every value is sent as a string, in the same form the company's applicant screen sends
        // it. content is a JSON text that the record detail reads for its timeline.
        post(company, "app/position/modifySendRecord", "resumeId", String.valueOf(application.get("resume_id")),
                "positionId", String.valueOf(application.get("position_id")), "status", String.valueOf(status),
                "content", content);
    }

    @Test
    public void anApplicationShowsWithTheStatusTheCompanySets() {
        Map<String, Object> company = company("13900000001", "Brightsoft");
        Map<String, Object> position = position(company, "Android developer");
        Map<String, Object> user = applicant("13800000001");
        apply(position);

        RecyclerView all = page(records(user), 0);
        waitForText(all, "Android developer");
        List<String> row = texts(all);
        // Page 0 is the all-records tab. Its row shows the company short name, the salary range
        // and the Posted status.
        assertTrue(row.toString(), row.containsAll(List.of("Brightsoft", "8k-12k", string(R.string.Posted))));

        Map<String, Object> application = server.store.table("applications").all().get(0);
        // The sending time is read back from the application's own content and copied into the new
        // content, so the timeline keeps the real send entry.
        String sent = new Gson().fromJson((String) application.get("content"), PostJsonEntity.class)
                .getSendResumeTime();
        // Status 4 is shown on tab 3 as About the interview. The invitation time is one minute
        // (60000 ms) after now, which makes it the newer entry.
        companySets(company, application, 4, "{\"sendResumeTime\":\"" + sent + "\",\"interviewSendTime\":\""
                + Clock.format(System.currentTimeMillis() + 60000) + "\",\"interviewTime\":\"2099-06-01 10:00\","
                + "\"interviewSite\":\"8 Zhongguancun Street\",\"interviewContactName\":\"Ms Wang\","
                + "\"interviewContactPhone\":\"010-5555-0101\"}");

        MySendRecordActivity records = records(user);
        RecyclerView invited = page(records, 3);
        waitForText(invited, "Android developer");
        assertTrue(texts(invited).contains(string(R.string.About_the_interview)));
        tap(firstRow(invited));
        MySendRecordDetailActivity detail = next(records, MySendRecordDetailActivity.class);
        assertEquals(string(R.string.Current_application_status) + string(R.string.About_the_interview),
                text(detail, R.id.record_state_tv));
        String timeline = String.join("\n", texts(detail.findViewById(R.id.record_detail_rv)));
        // The timeline joins time and place with four spaces, and contact name and phone with
        // five.
        assertTrue(timeline, timeline.contains("2099-06-01 10:00    8 Zhongguancun Street"));
        assertTrue(timeline, timeline.contains("Ms Wang     010-5555-0101"));
        // Newer entries come first, so the interview entry is above the Resume delivered line and
        // its send time.
        assertTrue(timeline, timeline.indexOf(string(R.string.After_reading_your_resume))
                < timeline.indexOf(string(R.string.Resume_delivered_successfully) + "\n" + sent));

        // Tapping the company card opens the job page with the position's id as jobId.
        tap(detail, R.id.commpany_cv_rl);
        assertEquals(String.valueOf(position.get("id")),
                next(detail, WorkJobDetailActivity.class).getIntent().getStringExtra("jobId"));
    }

    @Test
    public void eachTabShowsOnlyTheUsersRecordsOfItsStatus() {
        Map<String, Object> company = company("13900000001", "Brightsoft");
        Map<String, Object> android = position(company, "Android developer");
        Map<String, Object> tester = position(company, "Test engineer");
        // A second applicant applies first, so the checks below show that the records list holds
        // only the logged-in user's own applications.
        applicant("13800000002");
        apply(android);
        Map<String, Object> user = applicant("13800000001");
        apply(android);
        apply(tester);
        // Status 6 puts the tester application on tab 5 and shows it as inappropriate on the all
        // tab.
        companySets(company, server.store.table("applications").where("position_id", tester.get("id")).get(0), 6, "{}");

        MySendRecordActivity records = records(user);
        RecyclerView all = page(records, 0);
        waitForText(all, "Test engineer");
        // The all tab holds exactly the user's two applications. The other applicant's application
        // to the same position is left out.
        assertEquals(2, ((MySendRecordAdapter) all.getAdapter()).getDataList().size());
        assertTrue(texts(all).containsAll(List.of("Android developer", string(R.string.inappropriate))));
        RecyclerView unsuitable = page(records, 5);
        waitForText(unsuitable, "Test engineer");
        assertFalse(texts(unsuitable).contains("Android developer"));
        RecyclerView viewed = page(records, 1);
        // No application has the status of tab 1, so that list ends up empty.
        waitForEmpty(viewed);
    }
}

/*
 * Robolectric tests of the job page, opened by job id: what it shows, toggling its favourite and
 * interest marks, its share panel, and applying with a resume. Each test seeds users, companies,
 * positions and resumes into the test server's store and drives the page through clicks. It then
 * checks both the views and the rows the server holds. The last test switches the logged-in user
 * partway through, to walk each refusal to apply in turn.
 */
package com.meldanex.jobs.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.PostJsonEntity;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.company.work.view.ApplicantActivity;
import com.meldanex.jobs.company.work.view.ApplicantListFragment;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;
import com.meldanex.jobs.view.activity.my.MyCollectActivity;
import com.meldanex.jobs.view.activity.my.MySendRecordActivity;
import com.meldanex.jobs.view.fragment.my.MyCollectListFragment;
import com.meldanex.jobs.view.fragment.my.MySendRecordListFragment;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A job's page, its favourite and interest marks, sharing it, and applying to it.
 */
public class JobDetailTest extends WorkTestCase {

    /** The job's page as the feed, the search and the company page open it. */
    private static WorkJobDetailActivity open(Map<String, Object> position) {
        // Launches the page with the position id as the "jobId" string extra. It returns only once
        // the title shows the seeded name, so callers see a loaded page.
        WorkJobDetailActivity activity = launch(WorkJobDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkJobDetailActivity.class)
                        .putExtra("jobId", String.valueOf(position.get("id"))));
        TextView name = activity.findViewById(R.id.work_info_type_name_tv);
        waitUntil(() -> name.getText().toString().equals(position.get("name")));
        return activity;
    }

    private static int favouriteIcon(WorkJobDetailActivity activity) {
        // Uses Robolectric's shadow of the icon's background drawable to get the resource id it
        // was created from. The tests expect nav_collect for a job that is not a favourite and
        // nav_collect_pre for one that is.
        return shadowOf(activity.findViewById(R.id.base_toolbar_right_iv).getBackground()).getCreatedFromResId();
    }

    /** Taps the target of that name on the share panel. */
    private static void share(WorkJobDetailActivity activity, String target) {
        // Opens the share panel and takes the latest dialog Robolectric recorded as that panel.
        // settle lets the panel appear before it is checked.
        activity.findViewById(R.id.job_share_tv).performClick();
        settle();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The click goes to the row that holds the label, not to the label itself, and the panel
        // must close after it.
        View label = findText(panel.getWindow().getDecorView(), target);
        ((View) label.getParent()).performClick();
        assertFalse(panel.isShowing());
    }

    /**
     * Stores a minimal resume holding only the owner's id and a name.
     */
    private static void giveResume(Map<String, Object> user) {
        Map<String, Object> resume = new LinkedHashMap<>();
        resume.put("user_id", user.get("id"));
        resume.put("name", "Li Lei");
        server.store.table("resumes").insert(resume);
    }

    @Test
    public void showsTheJobAndKeepsFavouriteAndInterest() {
        Map<String, Object> position = position(company("13900000001", "Brightsoft"), "Android developer", BEIJING);
        Map<String, Object> user = confirmedPerson("13800000001");
        WorkJobDetailActivity activity = open(position);
        assertEquals("8k-12k", text(activity, R.id.work_money_tv));
        assertEquals("Beijing | 3 years | Bachelor", text(activity, R.id.work_info_info_tv));
        assertEquals("Brightsoft", text(activity, R.id.work_issue_name_tv));
        // Two label views are expected in the job's label strip.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.info_label_tv)).getChildCount());
        assertEquals(R.drawable.nav_collect, favouriteIcon(activity));

        // The first tap adds the favourite. The test waits for the icon to switch, then checks the
        // store, then checks that a freshly opened page of the same job starts with the filled
        // icon.
        activity.findViewById(R.id.base_toolbar_right_iv).performClick();
        waitUntil(() -> favouriteIcon(activity) == R.drawable.nav_collect_pre);
        assertTrue(CommonApi.isFavourite(server.store, user, 5, position.get("id")));
        assertEquals(R.drawable.nav_collect_pre, favouriteIcon(open(position)));
        // The fifth tab of the favourites screen, whose list fragment has type 5, is expected to
        // list this one job.
        MyCollectActivity favourites = launch(MyCollectActivity.class);
        ((TabLayout) favourites.findViewById(R.id.comm_tablelayout)).getTabAt(4).select();
        assertEquals(1, listed(favourites, MyCollectListFragment.class, "type", 5).size());

        // The interest mark toggles. The first tap stores one interests row for the user and
        // selects the view. The second tap deselects it and leaves the table empty.
        activity.findViewById(R.id.job_love_tv).performClick();
        waitUntil(() -> activity.findViewById(R.id.job_love_tv).isSelected());
        assertEquals(1, server.store.table("interests").where("user_id", user.get("id")).size());
        activity.findViewById(R.id.job_love_tv).performClick();
        waitUntil(() -> !activity.findViewById(R.id.job_love_tv).isSelected());
        assertTrue(server.store.table("interests").all().isEmpty());

        // A second favourite tap reverts both the icon and the stored favourite.
        activity.findViewById(R.id.base_toolbar_right_iv).performClick();
        waitUntil(() -> favouriteIcon(activity) == R.drawable.nav_collect);
        assertFalse(CommonApi.isFavourite(server.store, user, 5, position.get("id")));
    }

    @Test
    public void sharesTheJobLink() {
        Map<String, Object> position = position(company("13900000001", "Brightsoft"), "Android developer", BEIJING);
        confirmedPerson("13800000001");
        WorkJobDetailActivity activity = open(position);

        share(activity, activity.getString(R.string.copy_link));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the link up to the language parameter is checked, since the test does not fix the
        // language value.
        assertTrue(clipboard.getText().toString().startsWith(
                "http://jobshare.example/share/position?id=" + position.get("id") + "&language="));
        assertEquals(activity.getString(R.string.Copy_success), ShadowToast.getTextOfLatestToast());

        // Clearing the recorded toasts means the null check below sees only what the second share
        // target did. The test expects no toast and the page left open.
        ShadowToast.reset();
        share(activity, activity.getString(R.string.Wechat_friends));
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appliesOnceWithTheResume() {
        Map<String, Object> company = company("13900000001", "Brightsoft");
        Map<String, Object> position = position(company, "Android developer", BEIJING);
        Map<String, Object> user = confirmedPerson("13800000001");
        giveResume(user);
        WorkJobDetailActivity activity = open(position);

        // A successful application is confirmed by its toast. Its single stored row is then
        // checked field by field against the user, the job, the company and the user's resume.
        activity.findViewById(R.id.work_send_resume_btn).performClick();
        waitUntil(() -> activity.getString(R.string.Resume_delivered_successfully).equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> applications = server.store.table("applications").all();
        assertEquals(1, applications.size());
        Map<String, Object> application = applications.get(0);
        assertEquals(user.get("id"), application.get("user_id"));
        assertEquals(position.get("id"), application.get("position_id"));
        assertEquals(company.get("id"), application.get("company_user_id"));
        assertEquals(server.store.table("resumes").first("user_id", user.get("id")).get("id"), application.get("resume_id"));
        assertEquals(1, application.get("status"));
        // The content column holds JSON that Gson maps onto PostJsonEntity, and its send time must
        // be set.
        assertTrue(new Gson().fromJson((String) application.get("content"), PostJsonEntity.class).getSendResumeTime() != null);

        // Applying a second time gets a refusal toast and leaves the applications table at one
        // row.
        activity.findViewById(R.id.work_send_resume_btn).performClick();
        waitUntil(() -> "You have applied for this job already".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.table("applications").size());

        // The application then appears on the applicant's sent-records list (type -1). After
        // signing in as the company, it also appears on that job's applicant list under ALL.
        MySendRecordActivity records = launch(MySendRecordActivity.class);
        assertEquals(1, listed(records, MySendRecordListFragment.class, "type", -1).size());
        signIn(company);
        ApplicantActivity applicants = launch(ApplicantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplicantActivity.class)
                        .putExtra("positionId", String.valueOf(position.get("id"))));
        assertEquals(1, listed(applicants, ApplicantListFragment.class, "status", ApplicantListFragment.ALL).size());
    }

    @Test
    public void applyingNeedsRealNameResumeAndAnOpenJob() {
        Map<String, Object> company = company("13900000001", "Brightsoft");
        Map<String, Object> position = position(company, "Android developer", BEIJING);
        Map<String, Object> pending = new LinkedHashMap<>();
        // This user has audit_status 1 and a resume. Tapping apply shows a dialog, and its confirm
        // button leads to MyAcceptActivity with "Type" 2.
        pending.put("audit_status", 1);
        giveResume(loginAs(1, "13800000002", "secret", pending));
        WorkJobDetailActivity unverified = open(position);
        unverified.findViewById(R.id.work_send_resume_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // The verification screen is only looked at, not started: its answers would land in the
        // next user's cached login.
        Intent accept = shadowOf(unverified).getNextStartedActivity();
        assertEquals(MyAcceptActivity.class.getName(), accept.getComponent().getClassName());
        assertEquals(2, accept.getIntExtra("Type", 0));

        // Switches to a confirmed user who has no resume yet, so the page is expected to ask for
        // one.
        confirmedPerson("13800000001");
        WorkJobDetailActivity withoutResume = open(position);
        withoutResume.findViewById(R.id.work_send_resume_btn).performClick();
        waitUntil(() -> "Please fill in your resume first".equals(ShadowToast.getTextOfLatestToast()));

        // Once that user has a resume, setting state 0 on the seeded position map is expected to
        // make the page refuse the job as closed. None of these refusals may store an application.
        giveResume(server.store.table("users").first("phone", "13800000001"));
        position.put("state", 0);
        withoutResume.findViewById(R.id.work_send_resume_btn).performClick();
        waitUntil(() -> "This job is closed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.table("applications").all().isEmpty());
    }
}

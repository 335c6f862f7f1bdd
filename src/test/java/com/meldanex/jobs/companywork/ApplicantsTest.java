package com.meldanex.jobs.companywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.work.view.ApplicantActivity;
import com.meldanex.jobs.company.work.view.ApplicantHomeActivity;
import com.meldanex.jobs.company.work.view.ApplicantListFragment;
import com.meldanex.jobs.company.work.view.ApplicantResumeActivity;
import com.meldanex.jobs.company.work.view.CompanyWorkSearchActivity;
import com.meldanex.jobs.company.work.view.CompanyWorkSearchListFragment;
import com.meldanex.jobs.company.work.view.JobsListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * C4-C6: the applicants of a posting, reviewing one, and searching talent.
 */
public class ApplicantsTest extends CompanyWorkTestCase {

    private static RecyclerView listOf(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return page(pager, index).getView().findViewById(R.id.base_recycler_view);
    }

    private static ApplicantActivity applicantsOf(Map<String, Object> posting) {
        return launch(ApplicantActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplicantActivity.class)
                .putExtra("positionId", posting.get("id") + ""));
    }

    @Test
    public void applicantsByStatusAndPassingTheInterview() {
        Map<String, Object> company = company(3);
        Map<String, Object> job = posting(company, "Java developer", "2024-01-01 10:00:00");
        Map<String, Object> other = posting(company, "Designer", "2024-01-02 10:00:00");
        for (int i = 1; i <= 19; i++) {
            application(resume("1360000" + String.format("%04d", i), "Trainee " + i, "5k"), job, 1);
        }
        application(resume("13700000001", "Alice Chen", "15k"), job, 1);
        Map<String, Object> invited = application(resume("13700000002", "Bob Li", "12k"), job, 4);
        invited.put("content", "{\"interviewTime\":\"2099-01-02 10:00\",\"interviewSite\":\"Room 5\"}");
        application(resume("13700000003", "Carol Wu", "9k"), other, 1);

        CompanyMainActivity home = launch(CompanyMainActivity.class);
        JobsListFragment jobs = page(home.findViewById(R.id.company_main_view_pager), 0);
        RecyclerView jobList = jobs.getView().findViewById(R.id.recyclerView);
        await(() -> jobList.getAdapter().getItemCount() == 3);
        View row = row(jobList, 1);
        assertEquals(String.format(home.getString(R.string.Check_the_applicant), "21"), text(row, R.id.tvShowApplicant));
        click(row.findViewById(R.id.tvShowApplicant));
        ApplicantActivity applicants = next(home, ApplicantActivity.class);
        ViewPager pager = applicants.findViewById(R.id.comm_viewpage);

        RecyclerView all = listOf(pager, 0);
        await(() -> all.getAdapter().getItemCount() == 21);
        assertEquals("Bob Li", text(row(all, 0), R.id.tvName));
        assertEquals("Alice Chen", text(row(all, 1), R.id.tvName));
        assertEquals(applicants.getString(R.string.To_view_the), text(row(all, 1), R.id.tvStatus));
        laidOut(all).scrollBy(0, 100000);
        await(() -> all.getAdapter().getItemCount() == 22);
        assertEquals("Trainee 1", text(row(all, 20), R.id.tvName));

        RecyclerView waiting = listOf(pager, 3);
        await(() -> waiting.getAdapter().getItemCount() == 2);
        View bob = row(waiting, 0);
        assertEquals("Bob Li", text(bob, R.id.tvName));
        assertTrue(text(bob, R.id.tvPlace).contains("Room 5"));
        click(bob.findViewById(R.id.tvPass));
        click(dialog().findViewById(R.id.dialog_confirm));
        await(() -> applicants.getString(R.string.Modified_state).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, invited.get("status"));
        assertTrue(String.valueOf(invited.get("content")).contains("passInterviewTime"));
        ApplicantListFragment waitingPage = page(pager, 3);
        await(() -> showsText(waitingPage.getLoadLayout(), applicants.getString(R.string.load_empty)));

        RecyclerView passed = listOf(applicantsOf(job).findViewById(R.id.comm_viewpage), 4);
        await(() -> passed.getAdapter().getItemCount() == 2);
        assertEquals("Bob Li", text(row(passed, 0), R.id.tvName));
    }

    @Test
    public void reviewingAnApplicant() {
        Map<String, Object> company = company(3);
        Map<String, Object> job = posting(company, "Java developer", "2024-01-01 10:00:00");
        Map<String, Object> alice = resume("13700000001", "Alice Chen", "15k");
        Map<String, Object> sent = application(alice, job, 1);
        ApplicantActivity applicants = applicantsOf(job);
        RecyclerView all = listOf(applicants.findViewById(R.id.comm_viewpage), 0);
        await(() -> all.getAdapter().getItemCount() == 2);
        click(row(all, 0));
        ApplicantHomeActivity summary = next(applicants, ApplicantHomeActivity.class);
        await(() -> "Alice Chen".equals(text(summary.getWindow().getDecorView(), R.id.resume_user_name_tv)));
        assertEquals(2, sent.get("status"));
        assertTrue(String.valueOf(sent.get("content")).contains("lookTime"));

        click(summary.findViewById(R.id.tvSeeDetail));
        ApplicantResumeActivity resume = next(summary, ApplicantResumeActivity.class);
        View screen = resume.getWindow().getDecorView();
        assertEquals("Alice Chen", text(screen, R.id.resume_user_name_tv));
        assertTrue(text(screen, R.id.resume_work_experience_tv).contains("Globex-Engineer"));
        assertTrue(text(screen, R.id.resume_language_tv).contains("English, French"));

        click(resume.findViewById(R.id.edTag));
        clickText(dialog(), resume.getString(R.string.care_a_hang));
        await(() -> resume.getString(R.string.care_a_hang).equals(text(screen, R.id.edTag)));
        assertEquals(3, sent.get("status"));

        click(resume.findViewById(R.id.tvInvite));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.llInviteGroup).getVisibility());
        type(resume, R.id.tvLocation, "Room 5");
        type(resume, R.id.tvContactName, "Dana");
        type(resume, R.id.tvContactPhone, "5550100");
        click(resume.findViewById(R.id.tvSendIt));
        await(() -> "Please choose the interview time".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, sent.get("status"));

        click(resume.findViewById(R.id.tvTime));
        click(dialog().findViewById(R.id.time_confirm_btn));
        click(resume.findViewById(R.id.tvSendIt));
        await(() -> resume.getString(R.string.Invite_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, sent.get("status"));
        assertTrue(String.valueOf(sent.get("content")).contains("\"interviewSite\":\"Room 5\""));
        assertEquals(View.GONE, resume.findViewById(R.id.llInviteGroup).getVisibility());

        click(resume.findViewById(R.id.cvChat));
        Intent chat = shadowOf(resume).getNextStartedActivity();
        assertEquals(String.valueOf(alice.get("user_id")), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchingTalentByCityKeywordTypeAndIndustry() {
        company(3);
        resume("13700000001", "Alice Chen", "15k");
        resume("13700000002", "Bob Li", "25k");
        Map<String, Object> carol = resume("13700000003", "Carol Wu", "30k");
        carol.put("city", "");
        ((Map<String, Object>) carol.get("hopeWork")).put("dwell_city", "310100");
        Map<String, Object> dave = resume("13700000004", "Dave Park", "18k");
        Map<String, Object> daveHope = (Map<String, Object>) dave.get("hopeWork");
        daveHope.put("hope_industry", "7");
        daveHope.put("hope_type", 2);
        daveHope.put("hope_position", "UI designer");
        daveHope.put("hope_industry_name", "UI designer");
        for (int i = 1; i <= 18; i++) {
            resume("1360000" + String.format("%04d", i), "Trainee " + i, "5k");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("jobs.location", "39.9,116.4,Beijing,Beijing,Chaoyang");
        try {
            CompanyMainActivity home = launch(CompanyMainActivity.class);
            JobsListFragment jobs = page(home.findViewById(R.id.company_main_view_pager), 0);
            click(jobs.getView().findViewById(R.id.tvSearch));
            CompanyWorkSearchActivity search = next(home, CompanyWorkSearchActivity.class);
            ViewPager pager = search.findViewById(R.id.work_search_vp);
            await(() -> pager.getAdapter() != null);
            assertEquals("Beijing", text(search.getWindow().getDecorView(), R.id.tvCity));
            RecyclerView results = listOf(pager, 0);
            await(() -> results.getAdapter().getItemCount() == 21);
            laidOut(results).scrollBy(0, 100000);
            await(() -> results.getAdapter().getItemCount() == 22);

            RecyclerView bySalary = listOf(pager, 1);
            await(() -> bySalary.getAdapter().getItemCount() == 21);
            assertEquals("Bob Li", text(row(bySalary, 0), R.id.work_type_name_tv));
            assertEquals("Dave Park", text(row(bySalary, 1), R.id.work_type_name_tv));

            EditText keyword = search.findViewById(R.id.edContent);
            keyword.setText("bob");
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView bobs = listOf(pager, 0);
            await(() -> bobs.getAdapter().getItemCount() == 2);
            assertEquals("Bob Li", text(row(bobs, 0), R.id.work_type_name_tv));

            keyword.setText("");
            click(search.findViewById(R.id.work_search_type_rv));
            PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click(row(types.getContentView().findViewById(R.id.work_search_rv), 2));
            RecyclerView partTime = listOf(pager, 0);
            await(() -> partTime.getAdapter().getItemCount() == 2);
            View row = row(partTime, 0);
            assertEquals("Dave Park", text(row, R.id.work_type_name_tv));
            assertEquals("UI designer", text(row, R.id.work_company_name_tv));
            assertEquals("18k", text(row, R.id.work_money_tv));
            click(row);
            ApplicantHomeActivity summary = next(search, ApplicantHomeActivity.class);
            await(() -> "Dave Park".equals(text(summary.getWindow().getDecorView(), R.id.resume_user_name_tv)));

            click(search.findViewById(R.id.work_search_vocation_tv));
            shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), 995, new Intent()
                    .putExtra("keyId", "3").putExtra("eduId", "").putExtra("multiName", "Internet and IT/Development/Java developer"));
            listOf(pager, 0);
            CompanyWorkSearchListFragment partTimeJava = page(pager, 0);
            await(() -> showsText(partTimeJava.getLoadLayout(), search.getString(R.string.load_empty)));
        } finally {
            System.clearProperty("jobs.location");
        }
    }
}

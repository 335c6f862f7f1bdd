/*
 * Drives the company's applicant screens under Robolectric against the test server's store. Each
 * test seeds a company, postings, resumes and applications through CompanyWorkTestCase, then
 * launches a screen and taps through it. It then checks both the views and the stored rows, whose
 * maps show what the app changed. Waits poll with waitUntil rather than asserting at once. Lists
 * on a pager are reached through listOf, which selects the page and settles the main looper before
 * looking inside it.
 */
package com.meldanex.jobs.companywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
 * The applicants of a posting, reviewing one, and searching talent.
 */
public class ApplicantsTest extends CompanyWorkTestCase {

    /**
     * Selecting a page does not by itself run the work that lays out its fragment; idling the main
     * looper runs that posted work first, so the page's view is there to search.
     */
    private static RecyclerView listOf(ViewPager pager, int index) {
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return page(pager, index).getView().findViewById(R.id.base_recycler_view);
    }

    /**
     * Opens ApplicantActivity for one posting without going through the company home. The posting
     * id is sent as a String built by concatenation, so an id of 7 travels as "7".
     */
    private static ApplicantActivity applicantsOf(Map<String, Object> posting) {
        return launch(ApplicantActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplicantActivity.class)
                .putExtra("positionId", posting.get("id") + ""));
    }

    @Test
    public void applicantsByStatusAndPassingTheInterview() {
        // Twenty-one applications go to the Java posting (19 trainees, Alice and Bob) and one to
        // the Designer posting, so the Java posting's home row must read 21, not 22.
        Map<String, Object> company = company(3);
        Map<String, Object> job = posting(company, "Java developer", "2024-01-01 10:00:00");
        Map<String, Object> other = posting(company, "Designer", "2024-01-02 10:00:00");
        for (int i = 1; i <= 19; i++) {
            // Trainee accounts are 1360000 followed by i padded to four digits, e.g. 13600000007
            // for i = 7, the same eleven-digit form as the named people's accounts.
            application(resume("1360000" + String.format("%04d", i), "Trainee " + i, "5k"), job, 1);
        }
        application(resume("13700000001", "Alice Chen", "15k"), job, 1);
        // Bob's application starts at status 4 with an interview time and site in its content
        // JSON; the waiting page later shows that site in his row.
        Map<String, Object> invited = application(resume("13700000002", "Bob Li", "12k"), job, 4);
        invited.put("content", "{\"interviewTime\":\"2099-01-02 10:00\",\"interviewSite\":\"Room 5\"}");
        application(resume("13700000003", "Carol Wu", "9k"), other, 1);

        CompanyMainActivity home = launch(CompanyMainActivity.class);
        JobsListFragment jobs = page(home.findViewById(R.id.company_main_view_pager), 0);
        RecyclerView jobList = jobs.getView().findViewById(R.id.recyclerView);
        // The list holds one item more than the two postings, the same one-extra count the
        // reviewing test sees with a single application and a count of 2. Row 1 is the Java
        // posting, the older one.
        waitUntil(() -> jobList.getAdapter().getItemCount() == 3);
        View row = row(jobList, 1);
        assertEquals(String.format(home.getString(R.string.Check_the_applicant), "21"), text(row, R.id.tvShowApplicant));
        tap(row.findViewById(R.id.tvShowApplicant));
        ApplicantActivity applicants = next(home, ApplicantActivity.class);
        ViewPager pager = applicants.findViewById(R.id.comm_viewpage);

        RecyclerView all = listOf(pager, 0);
        // With 21 applications the first load settles at 21 items, one row short of all of them
        // plus the extra item. Bob, inserted last, comes first and Alice second, so rows run from
        // the last application inserted back to the first.
        waitUntil(() -> all.getAdapter().getItemCount() == 21);
        assertEquals("Bob Li", text(row(all, 0), R.id.tvName));
        assertEquals("Alice Chen", text(row(all, 1), R.id.tvName));
        assertEquals(applicants.getString(R.string.To_view_the), text(row(all, 1), R.id.tvStatus));
        scrollToEnd(all);
        // Scrolling to the end fetches the rest: the count reaches 22 and Trainee 1, the first
        // application inserted, sits at row 20.
        waitUntil(() -> all.getAdapter().getItemCount() == 22);
        assertEquals("Trainee 1", text(row(all, 20), R.id.tvName));

        // Page 3 lists only Bob, the one application at status 4, and his row shows the interview
        // site from the content JSON.
        RecyclerView waiting = listOf(pager, 3);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 2);
        View bob = row(waiting, 0);
        assertEquals("Bob Li", text(bob, R.id.tvName));
        assertTrue(text(bob, R.id.tvPlace).contains("Room 5"));
        // Passing asks for confirmation first. Only the dialog's confirm button sends the change,
        // after which the stored row reads status 5 and its content gains passInterviewTime.
        tap(bob.findViewById(R.id.tvPass));
        tap(dialog().findViewById(R.id.dialog_confirm));
        waitUntil(() -> applicants.getString(R.string.Modified_state).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, invited.get("status"));
        assertTrue(String.valueOf(invited.get("content")).contains("passInterviewTime"));
        ApplicantListFragment waitingPage = page(pager, 3);
        // With Bob no longer at status 4, the waiting page shows the load layout's empty text
        // rather than a list.
        waitUntil(() -> shows(waitingPage.getLoadLayout(), applicants.getString(R.string.load_empty)));

        // A newly launched ApplicantActivity loads its pages anew, and its page 4 has Bob, now at
        // status 5, as its one row.
        RecyclerView passed = listOf(applicantsOf(job).findViewById(R.id.comm_viewpage), 4);
        waitUntil(() -> passed.getAdapter().getItemCount() == 2);
        assertEquals("Bob Li", text(row(passed, 0), R.id.tvName));
    }

    @Test
    public void reviewingAnApplicant() {
        Map<String, Object> company = company(3);
        Map<String, Object> job = posting(company, "Java developer", "2024-01-01 10:00:00");
        Map<String, Object> alice = resume("13700000001", "Alice Chen", "15k");
        Map<String, Object> sent = application(alice, job, 1);
        // The only application is Alice's, at status 1, so the list is one row plus the extra
        // item.
        ApplicantActivity applicants = applicantsOf(job);
        RecyclerView all = listOf(applicants.findViewById(R.id.comm_viewpage), 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 2);
        // Opening the applicant moves the stored application from status 1 to 2 and records
        // lookTime in its content; the asserts check this once the summary shows her name.
        tap(row(all, 0));
        ApplicantHomeActivity summary = next(applicants, ApplicantHomeActivity.class);
        waitUntil(() -> "Alice Chen".equals(text(summary, R.id.resume_user_name_tv)));
        assertEquals(2, sent.get("status"));
        assertTrue(String.valueOf(sent.get("content")).contains("lookTime"));

        tap(summary.findViewById(R.id.tvSeeDetail));
        ApplicantResumeActivity resume = next(summary, ApplicantResumeActivity.class);
        View screen = resume.getWindow().getDecorView();
        // The full resume shows the seeded work history as company and position joined by a
        // hyphen, Globex-Engineer, and the language string as stored.
        assertEquals("Alice Chen", text(screen, R.id.resume_user_name_tv));
        assertTrue(text(screen, R.id.resume_work_experience_tv).contains("Globex-Engineer"));
        assertTrue(text(screen, R.id.resume_language_tv).contains("English, French"));

        // Choosing the care_a_hang tag moves the application to status 3 and shows that tag. The
        // activity's result intent carries state 3 for the screen that opened it.
        tap(resume.findViewById(R.id.edTag));
        clickText(dialog(), resume.getString(R.string.care_a_hang));
        waitUntil(() -> resume.getString(R.string.care_a_hang).equals(text(screen, R.id.edTag)));
        assertEquals(3, sent.get("status"));
        assertEquals(3, shadowOf(resume).getResultIntent().getIntExtra("state", 0));

        // Inviting opens the invite group. With place and contact filled but no time chosen,
        // sending is refused with a toast and the status stays at 3.
        tap(resume.findViewById(R.id.tvInvite));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.llInviteGroup).getVisibility());
        type(resume, R.id.tvLocation, "Room 5");
        type(resume, R.id.tvContactName, "Dana");
        type(resume, R.id.tvContactPhone, "5550100");
        tap(resume.findViewById(R.id.tvSendIt));
        waitUntil(() -> "Please choose the interview time".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, sent.get("status"));

        // Confirming the time dialog with its default value is enough for the invite to go
        // through: status becomes 4 and the site is written into the content JSON. The invite
        // group is hidden and the result code is 111.
        tap(resume.findViewById(R.id.tvTime));
        tap(dialog().findViewById(R.id.time_confirm_btn));
        tap(resume.findViewById(R.id.tvSendIt));
        waitUntil(() -> resume.getString(R.string.Invite_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, sent.get("status"));
        assertTrue(String.valueOf(sent.get("content")).contains("\"interviewSite\":\"Room 5\""));
        assertEquals(View.GONE, resume.findViewById(R.id.llInviteGroup).getVisibility());
        assertEquals(111, shadowOf(resume).getResultCode());
        // Robolectric does not pass results between activities by itself, so the result is handed
        // to the summary here. Reopening the resume then shows the About_the_interview tag.
        shadowOf(summary).receiveResult(resume.getIntent(), 111, shadowOf(resume).getResultIntent());
        tap(summary.findViewById(R.id.tvSeeDetail));
        ApplicantResumeActivity reopened = next(summary, ApplicantResumeActivity.class);
        assertEquals(resume.getString(R.string.About_the_interview), text(reopened, R.id.edTag));

        // The chat button starts an activity whose data URI names Alice's user id as targetId.
        tap(resume.findViewById(R.id.cvChat));
        Intent chat = shadowOf(resume).getNextStartedActivity();
        assertEquals(String.valueOf(alice.get("user_id")), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchingTalentByCityKeywordTypeAndIndustry() {
        // There are 22 resumes in all, four named people and 18 trainees. Carol's city is blanked
        // and her hoped-for dwell city set to another code. Dave's hopes move to type 2 and
        // industry 7, while the rest keep the helper's Beijing, industry 3 and type 1.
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
        // The location is set to Beijing before the search screen opens, and tvCity is then filled
        // from it.
        locateAt("39.9,116.4,Beijing,Beijing,Chaoyang");
        CompanyMainActivity home = launch(CompanyMainActivity.class);
        JobsListFragment jobs = page(home.findViewById(R.id.company_main_view_pager), 0);
        tap(jobs.getView().findViewById(R.id.tvSearch));
        CompanyWorkSearchActivity search = next(home, CompanyWorkSearchActivity.class);
        ViewPager pager = search.findViewById(R.id.work_search_vp);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals("Beijing", text(search, R.id.tvCity));
        RecyclerView results = listOf(pager, 0);
        // One of the 22 resumes is left out. The list settles at 21 items and reaches 22 only
        // after scrolling loads the last row, the same one-extra-item count as the applicant
        // lists.
        waitUntil(() -> results.getAdapter().getItemCount() == 21);
        scrollToEnd(results);
        waitUntil(() -> results.getAdapter().getItemCount() == 22);

        // Page 1 orders by salary: Bob at 25k, then Dave at 18k. Carol, at 30k, would lead if she
        // were listed, so she is the resume left out.
        RecyclerView bySalary = listOf(pager, 1);
        waitUntil(() -> bySalary.getAdapter().getItemCount() == 21);
        assertEquals("Bob Li", text(row(bySalary, 0), R.id.work_type_name_tv));
        assertEquals("Dave Park", text(row(bySalary, 1), R.id.work_type_name_tv));

        EditText keyword = search.findViewById(R.id.edContent);
        // The search runs on the keyboard's search action, not on text change, and the lowercase
        // bob still matches Bob Li.
        keyword.setText("bob");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView bobs = listOf(pager, 0);
        waitUntil(() -> bobs.getAdapter().getItemCount() == 2);
        assertEquals("Bob Li", text(row(bobs, 0), R.id.work_type_name_tv));

        keyword.setText("");
        // The type chooser is a PopupWindow, reached through Robolectric's latest popup. Its row 2
        // leaves only Dave, the one resume with hope_type 2, and his row shows his hope_position
        // and hope_salary.
        tap(search.findViewById(R.id.work_search_type_rv));
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row(types.getContentView().findViewById(R.id.work_search_rv), 2));
        RecyclerView partTime = listOf(pager, 0);
        waitUntil(() -> partTime.getAdapter().getItemCount() == 2);
        View row = row(partTime, 0);
        assertEquals("Dave Park", text(row, R.id.work_type_name_tv));
        assertEquals("UI designer", text(row, R.id.work_company_name_tv));
        assertEquals("18k", text(row, R.id.work_money_tv));
        tap(row);
        ApplicantHomeActivity summary = next(search, ApplicantHomeActivity.class);
        waitUntil(() -> "Dave Park".equals(text(summary, R.id.resume_user_name_tv)));

        // The industry picker's result is delivered directly with keyId 3. With the type still
        // chosen, nobody matches: the type-2 resume is in industry 7 and the industry-3 resumes
        // are type 1, so the page shows the empty text.
        tap(search.findViewById(R.id.work_search_vocation_tv));
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), 995, new Intent()
                .putExtra("keyId", "3").putExtra("eduId", "").putExtra("multiName", "Internet and IT/Development/Java developer"));
        // Called only for its side effect of selecting page 0 and idling the looper before that
        // page's fragment is read.
        listOf(pager, 0);
        CompanyWorkSearchListFragment partTimeJava = page(pager, 0);
        waitUntil(() -> shows(partTimeJava.getLoadLayout(), search.getString(R.string.load_empty)));
    }

    /** Locating fails: the talent search shows the load error, and its reload locates again. */
    @Test
    public void talentSearchLocatesAgainOnReload() {
        company(3);
        resume("13700000001", "Alice Chen", "15k");
        // An empty location makes locating fail, so the search screen opens on its load error
        // instead of the pager.
        locateAt("");
        CompanyMainActivity home = launch(CompanyMainActivity.class);
        JobsListFragment jobs = page(home.findViewById(R.id.company_main_view_pager), 0);
        tap(jobs.getView().findViewById(R.id.tvSearch));
        CompanyWorkSearchActivity search = next(home, CompanyWorkSearchActivity.class);
        View error = findText(search.findViewById(R.id.loadLayout), string(R.string.load_error));
        assertTrue("no load error", error != null);

        locateAt("39.9,116.4,Beijing,Beijing,Chaoyang");
        // The tap goes to the error text's parent, the view that takes the reload click. Locating
        // again now finds Beijing, and the single resume loads as one row plus the extra item.
        tap((View) error.getParent());
        ViewPager pager = search.findViewById(R.id.work_search_vp);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals("Beijing", text(search, R.id.tvCity));
        RecyclerView found = listOf(pager, 0);
        waitUntil(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("Alice Chen", text(row(found, 0), R.id.work_type_name_tv));
    }
}

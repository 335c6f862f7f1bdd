/*
 * Exercises the resume screens end to end: creating the basic data, work and education history,
 * the job hoped for, certificate photos and the video, and the preview. personWithResume seeds a
 * resume row directly in the server's store and returns that row; the tests read its nested
 * entries (history lists, hopeWork, credentials, video) after the app saves. myResume reaches
 * WorkResumeActivity through the My page, and the date, gallery and result screens are driven by
 * pickDate, pick and answer. Each edit is checked in the stored row and again by reopening the
 * resume.
 */
package com.meldanex.jobs.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.my.EditCertificateActivity;
import com.meldanex.jobs.view.activity.my.EditEducatExpereActivity;
import com.meldanex.jobs.view.activity.my.EditResumeInfoActivity;
import com.meldanex.jobs.view.activity.my.EditWorkExpereActivity;
import com.meldanex.jobs.view.activity.my.EditeExpectWorkActivity;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;
import com.meldanex.jobs.view.activity.work.PreviewResumeActivity;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;
import com.meldanex.jobs.view.adapter.my.AcceptAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * My resume, its basic data, work and education history, the job hoped for, certificate photos
 * and the video, the preview.
 */
public class ResumeTest extends ProfileScreens {

    /** A verified person with a resume of basic data only, logged in. */
    private static Map<String, Object> personWithResume(String phone) {
        // Audit status 3 makes the person verified; as the My page test shows, an unverified
        // person is sent to verification instead of reaching the resume.
        Map<String, Object> user = loginAs(1, phone, "secret", realName("Ada Stone", 3));
        // Gender 2 and education 2 are the stored codes that the creation test below produces for
        // woman and master. The history lists start empty, and hopeWork and credentials start
        // null, so each editor begins from its empty state.
        Map<String, Object> resume = new LinkedHashMap<>();
        resume.put("user_id", user.get("id"));
        resume.put("name", "Ada Stone");
        resume.put("avatar", "seed_1.png");
        resume.put("gender", 2);
        resume.put("birthday", "1992-03-04");
        resume.put("nationality", "Canada");
        resume.put("city", "Shanghai");
        resume.put("visaType", "Work visa");
        resume.put("language", "English");
        resume.put("education", 2);
        resume.put("workYear", "5");
        resume.put("described", "Careful and quick");
        // An empty video is what makes the resume show its no-video text in the certificate test.
        resume.put("video", "");
        resume.put("hopeWork", null);
        resume.put("credentials", null);
        resume.put("workHistoryList", new ArrayList<>());
        resume.put("educationHistoryList", new ArrayList<>());
        // The stored map is returned so tests can read what the app's later saves put into this
        // same row.
        return server.store.table("resumes").insert(resume);
    }

    /** My resume, opened from the My page. */
    private static WorkResumeActivity myResume(String phone) {
        // The phone is passed as the nickname myPage waits for, because these users' shown name is
        // expected to be their phone.
        MainActivity main = myPage(phone);
        tap(main, R.id.my_resume_cv);
        WorkResumeActivity resume = next(main, WorkResumeActivity.class);
        // The My page opens the resume with extra type 3.
        assertEquals(3, resume.getIntent().getIntExtra("type", 0));
        return resume;
    }

    /**
     * Sets only the year, so a test can rely on the year prefix alone; the confirm button closes
     * the picker and fills the field.
     */
    private static void pickDate(int year) {
        yearWheel().setValue(year);
        tap(dialog().findViewById(R.id.time_confirm_btn));
    }

    @Test
    public void personCreatesTheBasicDataOfTheResumeAndPreviewsIt() {
        Map<String, Object> user = loginAs(1, "13800003001", "secret1", realName("Ada Stone", 3));
        WorkResumeActivity resume = myResume("13800003001");
        // With no resume row, the screen shows its no-resume card, whose create button opens the
        // basic-data editor.
        waitUntil(() -> resume.findViewById(R.id.cvNoResume).getVisibility() == View.VISIBLE);
        tap(resume, R.id.tvCreate);
        EditResumeInfoActivity edit = next(resume, EditResumeInfoActivity.class);

        type(edit, R.id.resume_edit_name_et, "Ada Stone");
        type(edit, R.id.resume_edit_country_et, "Canada");
        // Woman is chosen here and later saved as gender 2, while the personal-data screen stores
        // the same choice as 0.
        tap(edit, R.id.resume_edit_sex_et);
        tap(dialog().findViewById(R.id.sex_woman));
        tap(dialog().findViewById(R.id.sex_confirm_btn));
        type(edit, R.id.resume_edit_language_et, "English, French");
        tap(edit, R.id.resume_edit_fate_et);
        pickDate(1992);
        tap(edit, R.id.resume_edit_education_et);
        clickText(dialog(), edit.getString(R.string.master));
        type(edit, R.id.resume_edit_job_num_et, "5");
        tap(edit, R.id.resume_edit_accept_type_et);
        clickText(dialog(), edit.getString(R.string.work_visa));
        type(edit, R.id.resume_edit_desc_et, "Careful and quick");
        // The first attempt to go on is refused with the residence toast, because the city is
        // still unset while every other field is filled.
        tap(edit, R.id.resume_edit_next);
        assertEquals(edit.getString(R.string.Please_choose_your_current_residence), ShadowToast.getTextOfLatestToast());
        tap(edit, R.id.resume_location_rv);
        // Answers the city picker with result code 998 and the CityName and CityId extras it sends
        // back.
        answer(edit, CityActivity.class, 998, new Intent().putExtra("CityName", "Shanghai").putExtra("CityId", cityId("Shanghai")));
        tap(edit, R.id.resume_edit_icon_sdv);
        // The avatar opens a chooser dialog; its album entry is the view that opens the gallery,
        // and the uploaded file must end up as the saved avatar.
        byte[] avatar = pick(edit, findText(dialog(), edit.getString(R.string.Select_from_album)),
                edit.findViewById(R.id.resume_edit_icon_sdv), "face.png");

        // The right button opens the preview without saving; preview rows carry a label before the
        // value, so sex and education are checked with endsWith.
        tap(edit.getRightTv());
        PreviewResumeActivity preview = next(edit, PreviewResumeActivity.class);
        assertEquals("Ada Stone", text(preview, R.id.resume_user_name_tv));
        assertTrue(text(preview, R.id.resume_sex_tv).endsWith(edit.getString(R.string.woman)));
        assertTrue(text(preview, R.id.resume_education_tv).endsWith(edit.getString(R.string.master)));

        // Going on saves first and opens the work editor only after the server answers, so the
        // test waits for a started activity before taking it.
        tap(edit, R.id.resume_edit_next);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        next(edit, EditWorkExpereActivity.class);
        // The saved row holds gender 2 for woman, education 2 for master, the city name, the visa
        // text, a 1992 birthday and the picked avatar's bytes.
        Map<String, Object> saved = server.store.table("resumes").first("user_id", user.get("id"));
        assertEquals("Ada Stone", saved.get("name"));
        assertEquals(2, saved.get("gender"));
        assertEquals(2, saved.get("education"));
        assertEquals("Shanghai", saved.get("city"));
        assertEquals("Work visa", saved.get("visaType"));
        assertTrue(String.valueOf(saved.get("birthday")).startsWith("1992-"));
        assertArrayEquals(avatar, stored(saved.get("avatar")));

        // A fresh resume screen shows the filled card, and the language row ends with the typed
        // languages.
        WorkResumeActivity shown = myResume("13800003001");
        waitForText(shown, R.id.resume_user_name_tv, "Ada Stone");
        assertEquals(View.VISIBLE, shown.findViewById(R.id.cvResume).getVisibility());
        assertTrue(text(shown, R.id.resume_language_tv).endsWith("English, French"));
    }

    @Test
    public void personAddsEditsAndDeletesWorkAndEducationHistory() {
        Map<String, Object> resume = personWithResume("13800003002");
        WorkResumeActivity shown = myResume("13800003002");
        waitForText(shown, R.id.resume_user_name_tv, "Ada Stone");
        tap(shown, R.id.ivEditWork);
        EditWorkExpereActivity work = next(shown, EditWorkExpereActivity.class);
        RecyclerView jobs = work.findViewById(R.id.edit_job_rv);
        waitUntil(() -> jobs.getAdapter() != null);
        // Going on with no work entry is refused with a toast.
        tap(work, R.id.resume_edit_next);
        assertEquals(work.getString(R.string.Please_fill_in_your_work_experience), ShadowToast.getTextOfLatestToast());

        // The add button sits among the list's rows, so the list is laid out before the button is
        // looked up.
        tap(laidOut(jobs).findViewById(R.id.edit_add_job_btn));
        type(work, R.id.edit_job_company_name_et, "Harbour Tools");
        type(work, R.id.edit_job_post_et, "Clerk");
        tap(work, R.id.edit_job_in_time_et);
        pickDate(2018);
        tap(work, R.id.edit_job_out_time_et);
        // An end year of 2016 before the 2018 start is refused when saving, and the entry is saved
        // only after the end is moved to 2020.
        pickDate(2016);
        type(work, R.id.edit_job_content_et, "Kept the books");
        tap(work.getRightTv());
        waitUntil(() -> "The end time is before the start time".equals(ShadowToast.getTextOfLatestToast()));
        tap(work, R.id.edit_job_out_time_et);
        pickDate(2020);
        tap(work.getRightTv());
        // The wait ends when the adapter holds more than two rows, which the test takes as the new
        // entry having appeared; the stored history then holds exactly one entry with position
        // Clerk.
        waitUntil(() -> jobs.getAdapter().getItemCount() > 2);
        List<?> history = (List<?>) resume.get("workHistoryList");
        assertEquals(1, history.size());
        assertEquals("Clerk", ((Map<?, ?>) history.get(0)).get("position"));

        // The edit icon reopens the entry with its saved fields, and saving changes the same first
        // entry in place to Head clerk.
        tap(laidOut(jobs).findViewById(R.id.edit_resume_iv));
        assertEquals("Harbour Tools", text(work, R.id.edit_job_company_name_et));
        type(work, R.id.edit_job_post_et, "Head clerk");
        tap(work.getRightTv());
        waitUntil(() -> "Head clerk".equals(((Map<?, ?>) history.get(0)).get("position")));
        // With one entry present, going on is accepted and the work editor finishes.
        tap(work, R.id.resume_edit_next);
        assertTrue(work.isFinishing());

        tap(shown, R.id.ivEditEdu);
        EditEducatExpereActivity education = next(shown, EditEducatExpereActivity.class);
        RecyclerView schools = education.findViewById(R.id.edit_job_rv);
        waitUntil(() -> schools.getAdapter() != null);
        tap(laidOut(schools).findViewById(R.id.edit_add_job_btn));
        type(education, R.id.edit_educa_name_et, "Lakeside University");
        type(education, R.id.edit_educa_job_name_et, "Accounting");
        tap(education, R.id.school_open_time_et);
        pickDate(2010);
        tap(education, R.id.edit_educa_graduate_time_et);
        pickDate(2014);
        // The degree is stored as the shown text of master, not as the numeric code used for the
        // resume's education.
        tap(education, R.id.edit_educa_degree_et);
        clickText(dialog(), education.getString(R.string.master));
        tap(education.getRightTv());
        waitUntil(() -> schools.getAdapter().getItemCount() > 2);
        List<?> schooling = (List<?>) resume.get("educationHistoryList");
        assertEquals("Lakeside University", ((Map<?, ?>) schooling.get(0)).get("school_name"));
        assertEquals(education.getString(R.string.master), ((Map<?, ?>) schooling.get(0)).get("degree"));

        // Editing shows the saved school, while a later add shows every field empty, so the form
        // does not carry an edited entry over to a new one.
        tap(laidOut(schools).findViewById(R.id.edit_resume_iv));
        assertEquals("Lakeside University", text(education, R.id.edit_educa_name_et));
        tap(education.getBackView());
        tap(laidOut(schools).findViewById(R.id.edit_add_job_btn));
        assertEquals("", text(education, R.id.edit_educa_name_et));
        assertEquals("", text(education, R.id.edit_educa_job_name_et));
        assertEquals("", text(education, R.id.edit_educa_degree_et));
        assertEquals("", text(education, R.id.school_open_time_et));
        assertEquals("", text(education, R.id.edit_educa_graduate_time_et));
        tap(education.getBackView());
        tap(laidOut(schools).findViewById(R.id.edit_resume_iv));
        // Deleting removes the entry both from the resume's nested list and from the
        // education_history table.
        tap(education, R.id.edit_dete_btn);
        waitUntil(schooling::isEmpty);
        assertTrue(server.store.table("education_history").all().isEmpty());

        WorkResumeActivity again = myResume("13800003002");
        // The work summary joins company and position with a dash; the education summary is empty
        // after the delete.
        waitUntil(() -> text(again, R.id.resume_work_experience_tv).contains("Harbour Tools-Head clerk"));
        assertEquals("", text(again, R.id.resume_edu_experience_tv));
    }

    @Test
    public void personSetsTheJobHopedFor() {
        Map<String, Object> resume = personWithResume("13800003003");
        WorkResumeActivity shown = myResume("13800003003");
        waitForText(shown, R.id.resume_user_name_tv, "Ada Stone");
        tap(shown, R.id.ivEditThink);
        EditeExpectWorkActivity hope = next(shown, EditeExpectWorkActivity.class);

        type(hope, R.id.expected_position_et, "Waiter");
        tap(hope, R.id.expected_type_tv);
        // Part-time is saved as hope_type 2.
        clickText(dialog(), hope.getString(R.string.part_time_job));
        tap(hope, R.id.think_job_type_cv_rl);
        // Answers the industry picker with result code 995; its slash-separated path is expected
        // to be stored and shown with commas instead.
        answer(hope, IndustryClassifyActivity.class, 995, new Intent().putExtra("keyId", "48")
                .putExtra("multiName", "Part-time work/Hospitality/Waiter").putExtra("eduId", ""));
        // Going on without a work city is refused with a toast.
        tap(hope, R.id.think_next);
        assertEquals(hope.getString(R.string.Please_city_where_work), ShadowToast.getTextOfLatestToast());
        tap(hope, R.id.edit_live_cv_rl);
        answer(hope, CityActivity.class, 998, new Intent().putExtra("CityName", "Shanghai").putExtra("CityId", cityId("Shanghai")));
        // The salary bounds 30 and 50 are saved as the single text "30-50".
        type(hope, R.id.tvMoneyStart, "30");
        type(hope, R.id.tvMoneyEnd, "50");
        tap(hope, R.id.week_rb);
        type(hope, R.id.edit_work_content_et, "Evenings only");
        tap(hope, R.id.think_next);
        waitUntil(hope::isFinishing);

        Map<?, ?> saved = (Map<?, ?>) resume.get("hopeWork");
        assertEquals(2, saved.get("hope_type"));
        assertEquals("30-50", saved.get("hope_salary"));
        assertEquals("Part-time work,Hospitality,Waiter", saved.get("hope_industry_name"));
        // The work city is stored by its id, not its name.
        assertEquals(cityId("Shanghai"), saved.get("dwell_city"));

        WorkResumeActivity again = myResume("13800003003");
        waitForText(again, R.id.resume_think_job_tv, "Waiter");
        // The summary line joins job type, city and salary with " | ".
        assertEquals(hope.getString(R.string.part_time_job) + " | Shanghai | 30-50", text(again, R.id.resume_think_job_info_tv));
        assertTrue(text(again, R.id.resume_think_trade_tv).endsWith("Part-time work,Hospitality,Waiter"));
    }

    @Test
    public void personAddsCertificatePhotosAndAVideo() {
        Map<String, Object> resume = personWithResume("13800003004");
        WorkResumeActivity shown = myResume("13800003004");
        waitForText(shown, R.id.resume_user_name_tv, "Ada Stone");
        // The empty video of the seeded row makes the resume show its no-video text.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.vcr_no_tv).getVisibility());
        tap(shown, R.id.ivEditCertificate);
        EditCertificateActivity photos = next(shown, EditCertificateActivity.class);
        // Opened from the certificate icon, the editor hides its video card.
        assertEquals(View.GONE, photos.findViewById(R.id.vcr_cv).getVisibility());
        type(photos, R.id.pic_name_sdv, "First aid");
        // A remark alone is refused; at least the other-certificate photo is needed.
        tap(photos, R.id.certifi_next_btn);
        assertEquals(photos.getString(R.string.Please_upload_other_certificates), ShadowToast.getTextOfLatestToast());
        byte[] other = pick(photos, R.id.pic_other_sdv, "other.png");
        tap(photos, R.id.certifi_next_btn);
        waitUntil(photos::isFinishing);
        Map<?, ?> credentials = (Map<?, ?>) resume.get("credentials");
        // With only the other photo given, image_url stays empty while other_image_url and the
        // remark are saved.
        assertEquals("", credentials.get("image_url"));
        assertArrayEquals(other, stored(credentials.get("other_image_url")));
        assertEquals("First aid", credentials.get("remark"));

        WorkResumeActivity reloaded = myResume("13800003004");
        waitForText(reloaded, R.id.resume_other_certificates_name_tv, "First aid");
        // The editor reopens with the saved remark, and adding the qualification photo keeps the
        // other photo that was saved before.
        tap(reloaded, R.id.ivEditCertificate);
        EditCertificateActivity more = next(reloaded, EditCertificateActivity.class);
        assertEquals("First aid", text(more, R.id.pic_name_sdv));
        byte[] qualification = pick(more, R.id.pic_teacher_sdv, "teacher.png");
        tap(more, R.id.certifi_next_btn);
        waitUntil(more::isFinishing);
        credentials = (Map<?, ?>) resume.get("credentials");
        assertArrayEquals(qualification, stored(credentials.get("image_url")));
        assertArrayEquals(other, stored(credentials.get("other_image_url")));

        // The same editor opened from the video icon hides the photo card and shows the video
        // card.
        tap(shown, R.id.ivEditVcr);
        EditCertificateActivity vcr = next(shown, EditCertificateActivity.class);
        assertEquals(View.GONE, vcr.findViewById(R.id.pic_cv).getVisibility());
        assertEquals(View.VISIBLE, vcr.findViewById(R.id.vcr_cv).getVisibility());
        assertEquals(View.VISIBLE, vcr.findViewById(R.id.vcr_sdv).getVisibility());
        // The bytes are not a real film; the test only compares the uploaded bytes with what the
        // server stored.
        byte[] video = "not really a film".getBytes();
        pick(vcr, vcr.findViewById(R.id.vcr_sdv), vcr.findViewById(R.id.vcr_sdv), "intro.mp4", video);
        tap(vcr, R.id.vcr_confirm_btn);
        // The wait ends once the server has replaced the empty video with the upload's address.
        waitUntil(() -> !"".equals(resume.get("video")));
        assertArrayEquals(video, stored(resume.get("video")));

        WorkResumeActivity again = myResume("13800003004");
        waitForText(again, R.id.resume_other_certificates_name_tv, "First aid");
        // After reloading, the qualification row and the video player are shown and the no-video
        // text is gone.
        assertEquals(View.VISIBLE, again.findViewById(R.id.resume_qualification_cv_ll).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.vcr_videoplayer).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.vcr_no_tv).getVisibility());
    }

    /** My resume shows the icon of each of my certificates once, also after I come back to it. */
    @Test
    public void resumeShowsEachCertificateIconOnceAfterComingBack() {
        Map<String, Object> resume = personWithResume("13800003005");
        // One certificate of type 2 for this person, so exactly one icon is expected.
        server.store.table("certificates").insert(Map.of("user_id", resume.get("user_id"), "type_id", 2, "image_url", "seed_3.png"));
        MainActivity main = myPage("13800003005");
        tap(main, R.id.my_resume_cv);
        // The activity is built from the started intent with its own controller, so the test can
        // pause and resume this same screen.
        ActivityController<WorkResumeActivity> screen = Robolectric.buildActivity(WorkResumeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        WorkResumeActivity shown = screen.get();
        waitForText(shown, R.id.resume_user_name_tv, "Ada Stone");
        // settle lets pending loads finish before the icons are counted.
        settle();
        AcceptAdapter icons = (AcceptAdapter) ((RecyclerView) shown.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(1, icons.getDataList().size());

        // Pausing and resuming must not add the icon again; the count stays at 1.
        screen.pause().resume();
        settle();
        assertEquals(1, icons.getDataList().size());
    }
}

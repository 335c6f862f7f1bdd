/*
 * Sends a resume card through the chat and opens it on the company side. pickResume taps the
 * resume plugin, pauses the chat and builds the picker. resumes finds the picker's list, and card
 * climbs from the card's label to the view that handles taps. The test checks the picker's row and
 * its refusal when nothing is selected. It also checks the card in both chats and the resume
 * screen the card opens.
 */
package com.meldanex.jobs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.work.view.UserResumeActivity;
import com.meldanex.jobs.view.activity.im.SessionActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * A job seeker sends a resume from the chat's resume button, and the company opens the card it
 * receives.
 */
public class ResumeCardTest extends MessageScreens {

    /** The resume picker the chat's resume button opens. */
    private static ActivityController<WorkResumeActivity> pickResume(ActivityController<SessionActivity> chat) {
        tap(findText(inputArea(chat.get()), string(R.string.resume)));
        // The chat is paused as Android would pause it under the picker; the test resumes it after
        // the picker closes.
        chat.pause();
        return buildNext(null, WorkResumeActivity.class);
    }

    private static RecyclerView resumes(WorkResumeActivity picker) {
        // The fragment tagged "1" holds the picker's list of resumes.
        View list = picker.getSupportFragmentManager().findFragmentByTag("1").getView();
        return list.findViewById(R.id.base_recycler_view);
    }

    /** The resume card with that text in the chat, as the view its taps go to. */
    private static View card(SessionActivity chat, String text) {
        View label = findText(conversation(chat).getView(), text);
        // The card's label sits two levels below the view whose tap opens the resume.
        return (View) label.getParent().getParent();
    }

    @Test
    public void personSendsAResumeInTheChatAndTheCompanyOpensTheCard() {
        Map<String, Object> company = company("13900001521", "Harbour", 5);
        Map<String, Object> job = position(company, "Java developer");
        Map<String, Object> person = person("13800001521", "Ada Stone");
        Map<String, Object> resume = resume(person, "Ada Stone", "Java developer");
        // The card text is the resume's name followed by the resume suffix string.
        String card = "Ada Stone" + string(R.string.The_Resume_Of);

        signIn(person);
        ActivityController<MainActivity> home = start(MainActivity.class);
        WorkJobDetailActivity page = jobPage(job);
        tap(page, R.id.work_send_hr_btn);
        ActivityController<SessionActivity> chat = openChat(page);
        ActivityController<WorkResumeActivity> picking = pickResume(chat);
        WorkResumeActivity picker = picking.get();
        // The chat is expected to open the picker with type 5 in its extras.
        assertEquals(5, picker.getIntent().getIntExtra("type", 0));
        RecyclerView list = resumes(picker);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View row = laidOut(list).getChildAt(0);
        // The row joins the resume's name, hoped position and education label with dashes, and
        // shows only the date part of the created time.
        assertEquals("Ada Stone-Java developer-Master", text(row, R.id.reusme_info_tv));
        assertEquals("2026-05-04", text(row, R.id.resume_time_tv));
        // Confirming with nothing selected only toasts a prompt and leaves the picker open.
        tap(picker.getRightTv());
        assertEquals(string(R.string.Please_select_resume), ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());
        tap(row.findViewById(R.id.resume_selector_tv));
        tap(picker.getRightTv());
        // Once the row is selected, confirming sends the card, toasts success and finishes the
        // picker.
        assertEquals(string(R.string.sending_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        close(picking);
        // Resuming the chat shows the sent card among its texts.
        chat.resume();
        assertTrue(chatTexts(chat.get()).contains(card));
        close(chat, home);

        signIn(company);
        ActivityController<CompanyMainActivity> companyHome = start(CompanyMainActivity.class);
        tap(companyHome.get(), R.id.company_main_tab_message);
        ConversationListFragment chats = conversationList(companyHome.get().getSupportFragmentManager());
        // The company's row carries the card text as the last message, with one unread.
        assertEquals(Arrays.asList("Ada Stone", card, "1"), rows(chats).get(0));
        tap(row(chats, 0));
        SessionActivity received = openChat(companyHome.get()).get();
        tap(card(received, card));
        // Tapping the card opens the company's resume screen for the seeded resume id, started
        // from the application context.
        UserResumeActivity shown = buildNext(null, UserResumeActivity.class).get();
        assertEquals(String.valueOf(resume.get("id")), shown.getIntent().getStringExtra("resumeId"));
        waitUntil(() -> "Ada Stone".equals(text(shown.getWindow().getDecorView(), R.id.resume_user_name_tv)));
    }
}

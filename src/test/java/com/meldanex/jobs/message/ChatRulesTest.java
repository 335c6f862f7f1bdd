/*
 * Checks three chat rules through the real screens and the test server's store. On a job page, the
 * one-to-one button gives a customer service chat with image and file plugins, and the person
 * without a resume finds nothing to pick. A company with no chats left is stopped by a purchase
 * dialog whose cancel finishes the chat. A company's first reply spends one chat.
 * companyOpensAQuestion sends the person's question and closes the person's screens before the
 * company signs in and opens that conversation.
 */
package com.meldanex.jobs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.im.SessionActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;
import com.meldanex.jobs.view.adapter.work.SendResumeAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import io.rong.imlib.model.Conversation;

/**
 * The rules the chat rests on: the customer service chat has no resume button, a person without a
 * resume has none to pick, and a company without chats left is asked to buy before it can chat.
 */
public class ChatRulesTest extends MessageScreens {

    @Test
    public void customerServiceHasNoResumeButtonAndAPersonWithoutResumeHasNoneToPick() {
        Map<String, Object> company = company("13900001541", "Harbour", 5);
        Map<String, Object> job = position(company, "Java developer");
        signIn(person("13800001541", "Ada Stone"));
        start(MainActivity.class);
        WorkJobDetailActivity page = jobPage(job);

        // The one-to-one button leads to customer service rather than to the company, so the title
        // is the service string, not the company's name.
        tap(page, R.id.work_one_to_one_btn);
        SessionActivity service = openChat(page).get();
        assertEquals(Conversation.ConversationType.CUSTOMER_SERVICE, conversation(service).getConversationType());
        TextView title = service.findViewById(R.id.session_user_name_tv);
        assertEquals(string(R.string.service_inchina), title.getText().toString());
        assertEquals(Arrays.asList("Image", "File"), plugins(service));

        // Robolectric hands out each started intent once, and openChat above already took the
        // service chat's, so openChat on the same page now reads the HR chat's intent.
        tap(page, R.id.work_send_hr_btn);
        ActivityController<SessionActivity> hr = openChat(page);
        tap(findText(inputArea(hr.get()), string(R.string.resume)));
        // The picker's start is looked for on the application's context rather than on the chat,
        // hence the null.
        WorkResumeActivity picker = buildNext(null, WorkResumeActivity.class).get();
        Fragment list = picker.getSupportFragmentManager().findFragmentByTag("1");
        // No resume was seeded for this person, so the first load must end on the empty-load text
        // with an empty data list.
        waitUntil(() -> shows(list.getView(), string(R.string.load_empty)));
        RecyclerView shown = list.getView().findViewById(R.id.base_recycler_view);
        assertTrue(((SendResumeAdapter) shown.getAdapter()).getDataList().isEmpty());
    }

    @Test
    public void companyWithoutChatsLeftIsAskedToBuyAndCancellingClosesTheChat() {
        SessionActivity chat = companyOpensAQuestion(company("13900001542", "Harbour", 0), "Java developer",
                person("13800001542", "Ada Stone"), "Is the job still open?");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(string(R.string.Number_chat), text(dialog, R.id.dialog_title));
        // Cancel must finish the chat activity itself, leaving the company no way to write without
        // buying.
        tap(dialog.findViewById(R.id.dialog_cancel));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aCompanysFirstMessageInAChatUsesOneChat() {
        Map<String, Object> company = company("13900001543", "Quay", 2);
        SessionActivity chat = companyOpensAQuestion(company, "Tester", person("13800001543", "Ben Ray"), "Hello");
        send(chat, "Welcome");
        // chatsLeft reads the store directly while the app spends the chat through its own
        // request, so the test waits; the seeded 2 must fall to exactly 1.
        waitUntil(() -> chatsLeft(company) == 1);
        // Later messages in the same chat screen are free.
        send(chat, "When can you start?");
        // settle lets any pending request finish first; a second charge would show here as 0.
        settle();
        assertEquals(1, chatsLeft(company));
    }

    /** The person asks about the company's job in a chat; the company then opens it from its message tab. */
    private static SessionActivity companyOpensAQuestion(Map<String, Object> company, String jobName,
                                                         Map<String, Object> person, String question) {
        Map<String, Object> job = position(company, jobName);
        signIn(person);
        ActivityController<MainActivity> home = start(MainActivity.class);
        WorkJobDetailActivity page = jobPage(job);
        tap(page, R.id.work_send_hr_btn);
        ActivityController<SessionActivity> ask = openChat(page);
        send(ask.get(), question);
        // The person's screens are torn down before signIn switches the cached login to the
        // company.
        close(ask, home);

        signIn(company);
        CompanyMainActivity main = start(CompanyMainActivity.class).get();
        tap(main, R.id.company_main_tab_message);
        tap(row(conversationList(main.getSupportFragmentManager()), 0));
        return openChat(main).get();
    }

    /**
     * Adds up the number field of every package row the company owns; a company without rows gives
     * 0.
     */
    private static int chatsLeft(Map<String, Object> company) {
        int left = 0;
        for (Map<String, Object> pack : server.store.table("company_packages").where("user_id", company.get("id"))) {
            left += ((Number) pack.get("number")).intValue();
        }
        return left;
    }
}

/*
 * Follows one conversation through both accounts. The person asks from the job page's HR button.
 * The company then sees an unread dot and a list row holding the question and a count of 1, and
 * answers. The person finds the answer, and the company's name and logo, in the message centre.
 * Between turns, close tears down one side's screens and signIn switches the account, so each side
 * starts its screens fresh against the same seeded store.
 */
package com.meldanex.jobs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.im.ImActivity;
import com.meldanex.jobs.view.activity.im.SessionActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;

/**
 * A job seeker asks a company's HR from the job's page, the company answers from its
 * message tab, and each sees the other in the message centre under the name the server gives.
 */
public class ChatTest extends MessageScreens {

    @Test
    public void personAndCompanyChatAndFindEachOtherInTheirMessageCentres() {
        Map<String, Object> company = company("13900001501", "Harbour", 5);
        Map<String, Object> job = position(company, "Java developer");
        Map<String, Object> person = person("13800001501", "Ada Stone");

        signIn(person);
        ActivityController<MainActivity> first = start(MainActivity.class);
        WorkJobDetailActivity page = jobPage(job);
        tap(page, R.id.work_send_hr_btn);
        ActivityController<SessionActivity> asking = openChat(page);
        SessionActivity ask = asking.get();
        // The title shows the company's short name, and a person's HR chat offers the resume
        // plugin alone.
        assertEquals("Harbour", text(ask.getWindow().getDecorView(), R.id.session_user_name_tv));
        assertEquals(Arrays.asList(string(R.string.resume)), plugins(ask));
        send(ask, "Is the job still open?");
        assertTrue(chatTexts(ask).contains("Is the job still open?"));
        close(asking, first);

        signIn(company);
        ActivityController<CompanyMainActivity> companyHome = start(CompanyMainActivity.class);
        CompanyMainActivity home = companyHome.get();
        // The company's home dot is up before its message tab is opened, because the person's
        // message is unread.
        assertEquals(View.VISIBLE, home.findViewById(R.id.company_main_unread_iv).getVisibility());
        tap(home, R.id.company_main_tab_message);
        ConversationListFragment chats = conversationList(home.getSupportFragmentManager());
        // Each row lists its visible texts in order: peer name, last message, unread count.
        assertEquals(Arrays.asList("Ada Stone", "Is the job still open?", "1"), rows(chats).get(0));
        tap(row(chats, 0));
        ActivityController<SessionActivity> answering = openChat(home);
        SessionActivity answer = answering.get();
        // The company was seeded with 5 chats, so no purchase dialog may appear.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("Image", "File"), plugins(answer));
        assertEquals(Arrays.asList("Ada Stone", "Is the job still open?"), chatTexts(answer));
        send(answer, "Yes, come on Monday.");
        // Opening and answering the chat clears the company's unread dot.
        assertEquals(View.GONE, home.findViewById(R.id.company_main_unread_iv).getVisibility());
        close(answering, companyHome);

        signIn(person);
        MainActivity main = start(MainActivity.class).get();
        tap(main, R.id.main_tab_my);
        waitUntil(() -> main.findViewById(R.id.unreadIv).getVisibility() == View.VISIBLE);
        tap(main, R.id.my_message_cv);
        ActivityController<ImActivity> centre = buildNext(main, ImActivity.class);
        ConversationListFragment mine = conversationList(centre.get().getSupportFragmentManager());
        // subList(1, 3) skips the peer name, which the centre may not have loaded yet; the name is
        // checked once the cache below is filled.
        assertEquals(Arrays.asList("Yes, come on Monday.", "1"), rows(mine).get(0).subList(1, 3));
        String companyId = String.valueOf(company.get("id"));
        // The name and logo come from the user info the IM kit caches for the company id; the logo
        // is the file company() seeded.
        waitUntil(() -> "Harbour".equals(RongContext.getInstance().getUserInfoFromCache(companyId).getName()));
        assertEquals(server.fileUrl("seed_3.png"),
                RongContext.getInstance().getUserInfoFromCache(companyId).getPortraitUri().toString());
        // Pausing and resuming the centre redraws its list so the first row picks up the cached
        // name.
        centre.pause().resume();
        assertEquals("Harbour", rows(mine).get(0).get(0));
        tap(row(mine, 0));
        SessionActivity read = openChat(centre.get()).get();
        assertEquals(Arrays.asList("Ada Stone", "Is the job still open?", "Harbour", "Yes, come on Monday."),
                chatTexts(read));
        // After the chat is read the row shows no unread count, leaving just peer and last
        // message.
        assertEquals(Arrays.asList("Harbour", "Yes, come on Monday."), rows(mine).get(0));
    }
}

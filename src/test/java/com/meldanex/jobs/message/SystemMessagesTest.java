/*
 * Exercises the system messages tab on both sides against messages seeded straight into the test
 * server's store. A person reads two messages one at a time while the unread marks and dots
 * follow, then deletes one by long press. A company reads its message from its own message tab. A
 * new user sees the empty list, and a message is refused by id to a user who does not own it. 22
 * messages load as a page of 20, then 2, before the footer shows the no-more text.
 */
package com.meldanex.jobs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.msg.view.IMFragment;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.server.MessageApi;
import com.meldanex.jobs.view.activity.im.ImActivity;
import com.meldanex.jobs.view.activity.im.SystemMessDetailActivity;
import com.meldanex.jobs.view.activity.im.SystemMessFragment;
import com.meldanex.jobs.view.adapter.SystemMessAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The system messages tab: the unread dots, reading a message (the counts fall),
 * deleting one, each user seeing only its own, the empty list and the end of the pages.
 */
public class SystemMessagesTest extends MessageScreens {

    /**
     * Searches only this manager's own fragments, not nested ones, which is why the company test
     * passes the message tab's child manager; no match fails the test.
     */
    private static SystemMessFragment systemTab(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SystemMessFragment) {
                return (SystemMessFragment) fragment;
            }
        }
        throw new AssertionError("no system messages tab");
    }

    /** Opens the system messages tab of the message centre and waits for its first page. */
    private static SystemMessFragment openSystemTab(ImActivity centre) {
        View tab = findText(centre.findViewById(R.id.tableLayout), string(R.string.system_messages));
        tap(tab);
        SystemMessFragment messages = systemTab(centre.getSupportFragmentManager());
        // The first page counts as loaded once the adapter has data or the empty-load text shows;
        // both checks need the fragment's view to exist.
        waitUntil(() -> messages.getView() != null && (adapter(messages).getDataList().size() > 0
                || shows(messages.getView(), string(R.string.load_empty))));
        return messages;
    }

    private static SystemMessAdapter adapter(SystemMessFragment messages) {
        RecyclerView list = messages.getView().findViewById(R.id.base_recycler_view);
        return (SystemMessAdapter) list.getAdapter();
    }

    /** The messages shown, each as its text, marked " *" while its unread dot shows. */
    private static List<String> contents(SystemMessFragment messages) {
        // Reads one child per data item at the same index, so every item must have a laid-out
        // child; for example an unread item reading "Hello" gives "Hello *".
        RecyclerView list = laidOut(messages.getView().findViewById(R.id.base_recycler_view));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter(messages).getDataList().size(); i++) {
            View row = list.getChildAt(i);
            boolean unread = row.findViewById(R.id.ivUnread).getVisibility() == View.VISIBLE;
            shown.add(text(row, R.id.tvContent) + (unread ? " *" : ""));
        }
        return shown;
    }

    @Test
    public void personReadsAndDeletesSystemMessagesAndTheUnreadDotsFollow() {
        Map<String, Object> person = person("13800001511", "Ada Stone");
        Map<String, Object> other = person("13800001512", "Bo Lin");
        // The other user's message is seeded between the person's two, so the list must both keep
        // to the signed-in user and put the newest first.
        Map<String, Object> first = MessageApi.systemMessage(server.store, person.get("id"), "Welcome",
                "Welcome to the app");
        MessageApi.systemMessage(server.store, other.get("id"), "Applied", "Bo Lin applied");
        Map<String, Object> second = MessageApi.systemMessage(server.store, person.get("id"), "Verified",
                "Your real name is verified");

        signIn(person);
        MainActivity main = start(MainActivity.class).get();
        tap(main, R.id.main_tab_my);
        waitUntil(() -> main.findViewById(R.id.unreadIv).getVisibility() == View.VISIBLE);
        tap(main, R.id.my_message_cv);
        ActivityController<ImActivity> opened = buildNext(main, ImActivity.class);
        ImActivity centre = opened.get();
        waitUntil(() -> centre.findViewById(R.id.ivUnRead).getVisibility() == View.VISIBLE);
        SystemMessFragment messages = openSystemTab(centre);
        assertEquals(List.of("Your real name is verified *", "Welcome to the app *"), contents(messages));

        tap(laidOut(messages.getView().findViewById(R.id.base_recycler_view)).getChildAt(0));
        ActivityController<SystemMessDetailActivity> detail = buildNext(centre, SystemMessDetailActivity.class);
        View shown = detail.get().findViewById(android.R.id.content);
        waitUntil(() -> "Your real name is verified".equals(text(shown, R.id.tvContent)));
        assertEquals(second.get("created_time"), text(shown, R.id.tvTime));
        // The assertion reads the map the insert returned, so it expects the store to update that
        // same map when the detail is opened.
        assertEquals(1, second.get("is_read"));
        close(detail);
        // Pausing and resuming the centre reloads the tab: the message just read loses its mark
        // while the other still keeps the centre's dot up.
        opened.pause().resume();
        settle();
        assertEquals(List.of("Your real name is verified", "Welcome to the app *"), contents(messages));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ivUnRead).getVisibility());

        tap(laidOut(messages.getView().findViewById(R.id.base_recycler_view)).getChildAt(1));
        close(buildNext(centre, SystemMessDetailActivity.class));
        opened.pause().resume();
        // Reading the last unread message lets the centre's dot go after the reload.
        waitUntil(() -> centre.findViewById(R.id.ivUnRead).getVisibility() == View.GONE);

        // A long press on the first row, the message already read, asks to delete it.
        laidOut(messages.getView().findViewById(R.id.base_recycler_view)).getChildAt(0).performLongClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(string(R.string.delete_system), text(dialog, R.id.dialog_title));
        tap(dialog.findViewById(R.id.dialog_confirm));
        // Confirming removes it from the adapter and from the store while the other message stays
        // in both.
        waitUntil(() -> adapter(messages).getDataList().size() == 1);
        assertEquals(List.of("Welcome to the app"), contents(messages));
        assertNull(server.store.table("system_messages").get(second.get("id")));
        assertTrue(server.store.table("system_messages").get(first.get("id")) != null);
    }

    @Test
    public void companyReadsItsSystemMessageFromTheMessageTabAndBothDotsGo() {
        Map<String, Object> company = company("13900001515", "Harbour", 5);
        MessageApi.systemMessage(server.store, company.get("id"), "Verified", "Your company is verified");
        signIn(company);
        ActivityController<CompanyMainActivity> home = start(CompanyMainActivity.class);
        CompanyMainActivity main = home.get();
        waitUntil(() -> main.findViewById(R.id.company_main_unread_iv).getVisibility() == View.VISIBLE);
        tap(main, R.id.company_main_tab_message);
        // One unread message raises both the home's dot and the message tab's dot.
        waitUntil(() -> main.findViewById(R.id.ivUnRead).getVisibility() == View.VISIBLE);
        tap(findText(main.findViewById(R.id.tableLayout), string(R.string.system_messages)));
        // The message tab is found among the home's fragments; its system tab lives in the tab's
        // child fragment manager.
        IMFragment messageTab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IMFragment) {
                messageTab = (IMFragment) fragment;
            }
        }
        SystemMessFragment messages = systemTab(messageTab.getChildFragmentManager());
        waitUntil(() -> messages.getView() != null && adapter(messages).getDataList().size() == 1);
        assertEquals(List.of("Your company is verified *"), contents(messages));
        tap(laidOut(messages.getView().findViewById(R.id.base_recycler_view)).getChildAt(0));
        close(buildNext(main, SystemMessDetailActivity.class));
        // Resuming the home refreshes both dots, and both must go.
        home.pause().resume();
        waitUntil(() -> main.findViewById(R.id.ivUnRead).getVisibility() == View.GONE
                && main.findViewById(R.id.company_main_unread_iv).getVisibility() == View.GONE);
    }

    @Test
    public void listsEndEmptyOrAfterTheLastPageAndAnotherUsersMessageIsRefused() {
        Map<String, Object> newcomer = person("13800001513", "Cy Wu");
        Map<String, Object> busy = person("13800001514", "Di Ma");
        // 21 notices plus the private message make 22, two more than a page of 20, so the list
        // needs a second page of 2.
        for (int i = 1; i <= 21; i++) {
            MessageApi.systemMessage(server.store, busy.get("id"), "Notice", "Notice " + i);
        }
        Map<String, Object> notMine = MessageApi.systemMessage(server.store, busy.get("id"), "Private",
                "Only for Di Ma");

        signIn(newcomer);
        MainActivity main = start(MainActivity.class).get();
        tap(main, R.id.main_tab_my);
        tap(main, R.id.my_message_cv);
        ActivityController<ImActivity> empty = buildNext(main, ImActivity.class);
        // The newcomer has no messages, so the tab shows the empty-load text.
        assertTrue(shows(openSystemTab(empty.get()).getView(), string(R.string.load_empty)));
        Map<String, String> foreign = new ArrayMap<>();
        foreign.put("id", String.valueOf(notMine.get("id")));
        // The API is called directly for a message the signed-in newcomer does not own; both
        // detail and delete must answer with the refusal, leaving the message unread and in the
        // store.
        assertEquals("No such message", RetrofitUtil.getApiService().systemDetail(foreign).blockingFirst().getMsg());
        assertEquals("No such message", RetrofitUtil.getApiService().deleteMess(foreign).blockingFirst().getMsg());
        assertEquals(0, notMine.get("is_read"));
        assertTrue(server.store.table("system_messages").get(notMine.get("id")) != null);

        signIn(busy);
        MainActivity again = start(MainActivity.class).get();
        tap(again, R.id.main_tab_my);
        tap(again, R.id.my_message_cv);
        SystemMessFragment messages = openSystemTab(buildNext(again, ImActivity.class).get());
        // The first page stops at 20 of the 22 messages.
        assertEquals(20, adapter(messages).getDataList().size());
        RecyclerView list = messages.getView().findViewById(R.id.base_recycler_view);
        scrollToEnd(list);
        // Scrolling to the end loads the second page; the oldest notice, "Notice 1", lands last at
        // index 21.
        waitUntil(() -> adapter(messages).getDataList().size() == 22);
        assertEquals("Notice 1", adapter(messages).getDataList().get(21).getContent());
        scrollToEnd(list);
        // A further scroll finds no more pages: the footer turns to the no-more text and the count
        // stays at 22.
        waitUntil(() -> string(R.string.no_more).equals(footer(list)));
        assertEquals(22, adapter(messages).getDataList().size());
    }

    /** The text at the end of the list, scrolled into view. */
    private static String footer(RecyclerView list) {
        // Scrolls to the last adapter position and lays the list out at 1080 by 800 so the footer
        // gets a holder; gives null if none was laid out, and expects the footer's item view to be
        // a TextView.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return holder == null ? null : ((TextView) holder.itemView).getText().toString();
    }
}

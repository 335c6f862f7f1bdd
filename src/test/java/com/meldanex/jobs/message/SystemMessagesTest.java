package com.meldanex.jobs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * I2 and the system messages tab of I1: the unread dots, reading a message (the counts fall),
 * deleting one, each user seeing only its own, the empty list and the end of the pages.
 */
public class SystemMessagesTest extends MessageScreens {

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
        waitUntil(() -> messages.getView() != null
                && (adapter(messages).getDataList().size() > 0 || shows(messages.getView(), R.string.load_empty)));
        return messages;
    }

    private static SystemMessAdapter adapter(SystemMessFragment messages) {
        return (SystemMessAdapter) ((RecyclerView) messages.getView().findViewById(R.id.base_recycler_view)).getAdapter();
    }

    private static List<String> contents(SystemMessFragment messages) {
        RecyclerView list = laidOut(messages.getView().findViewById(R.id.base_recycler_view));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter(messages).getDataList().size(); i++) {
            View row = list.getChildAt(i);
            shown.add(text(row, R.id.tvContent) + (row.findViewById(R.id.ivUnread).getVisibility() == View.VISIBLE ? " *" : ""));
        }
        return shown;
    }

    private static boolean shows(View root, int textId) {
        View view = findText(root, string(textId));
        return view != null && view.isShown();
    }

    @Test
    public void personReadsAndDeletesSystemMessagesAndTheUnreadDotsFollow() {
        Map<String, Object> person = person("13800001511", "Ada Stone");
        Map<String, Object> other = person("13800001512", "Bo Lin");
        Map<String, Object> first = MessageApi.systemMessage(server.store, person.get("id"), "Welcome", "Welcome to the app");
        MessageApi.systemMessage(server.store, other.get("id"), "Applied", "Bo Lin applied");
        Map<String, Object> second = MessageApi.systemMessage(server.store, person.get("id"), "Verified", "Your real name is verified");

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
        waitUntil(() -> "Your real name is verified".equals(text(detail.get().getWindow().getDecorView(), R.id.tvContent)));
        assertEquals(second.get("created_time"), text(detail.get().getWindow().getDecorView(), R.id.tvTime));
        assertEquals(1, second.get("is_read"));
        close(detail);
        opened.pause().resume();
        settle();
        assertEquals(List.of("Your real name is verified", "Welcome to the app *"), contents(messages));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ivUnRead).getVisibility());

        tap(laidOut(messages.getView().findViewById(R.id.base_recycler_view)).getChildAt(1));
        close(buildNext(centre, SystemMessDetailActivity.class));
        opened.pause().resume();
        waitUntil(() -> centre.findViewById(R.id.ivUnRead).getVisibility() == View.GONE);

        laidOut(messages.getView().findViewById(R.id.base_recycler_view)).getChildAt(0).performLongClick();
        assertEquals(string(R.string.delete_system), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_title));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitUntil(() -> adapter(messages).getDataList().size() == 1);
        assertEquals(List.of("Welcome to the app"), contents(messages));
        assertNull(server.store.table("system_messages").get(second.get("id")));
        assertTrue(server.store.table("system_messages").get(first.get("id")) != null);
    }

    @Test
    public void listsEndEmptyOrAfterTheLastPageAndAnotherUsersMessageIsRefused() {
        Map<String, Object> newcomer = person("13800001513", "Cy Wu");
        Map<String, Object> busy = person("13800001514", "Di Ma");
        for (int i = 1; i <= 21; i++) {
            MessageApi.systemMessage(server.store, busy.get("id"), "Notice", "Notice " + i);
        }
        Map<String, Object> notMine = MessageApi.systemMessage(server.store, busy.get("id"), "Private", "Only for Di Ma");

        signIn(newcomer);
        MainActivity main = start(MainActivity.class).get();
        tap(main, R.id.main_tab_my);
        tap(main, R.id.my_message_cv);
        ActivityController<ImActivity> empty = buildNext(main, ImActivity.class);
        assertTrue(shows(openSystemTab(empty.get()).getView(), R.string.load_empty));
        Map<String, String> foreign = new ArrayMap<>();
        foreign.put("id", String.valueOf(notMine.get("id")));
        assertEquals("No such message", RetrofitUtil.getApiService().systemDetail(foreign).blockingFirst().getMsg());
        assertEquals("No such message", RetrofitUtil.getApiService().deleteMess(foreign).blockingFirst().getMsg());
        assertEquals(0, notMine.get("is_read"));
        assertTrue(server.store.table("system_messages").get(notMine.get("id")) != null);

        signIn(busy);
        MainActivity again = start(MainActivity.class).get();
        tap(again, R.id.main_tab_my);
        tap(again, R.id.my_message_cv);
        SystemMessFragment messages = openSystemTab(buildNext(again, ImActivity.class).get());
        assertEquals(20, adapter(messages).getDataList().size());
        RecyclerView list = messages.getView().findViewById(R.id.base_recycler_view);
        scrollToEnd(list);
        waitUntil(() -> adapter(messages).getDataList().size() == 22);
        assertEquals("Notice 1", adapter(messages).getDataList().get(21).getContent());
        scrollToEnd(list);
        waitUntil(() -> string(R.string.no_more).equals(footer(list)));
        assertEquals(22, adapter(messages).getDataList().size());
    }

    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 1000000);
        settle();
    }

    /** The text at the end of the list, scrolled into view. */
    private static String footer(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return holder == null ? null : ((android.widget.TextView) holder.itemView).getText().toString();
    }
}

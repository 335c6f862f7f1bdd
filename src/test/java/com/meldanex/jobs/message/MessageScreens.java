package com.meldanex.jobs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.activity.StartActivity;
import com.meldanex.jobs.view.activity.im.SessionActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The steps the message tests take: users of both sides, starting the app from its splash (which
 * connects the IM), the conversation list, the chat screen and its input area.
 */
abstract class MessageScreens extends AppTestCase {

    /** A job seeker whose real name is confirmed, with that nickname. */
    static Map<String, Object> person(String phone, String nickname) {
        Map<String, Object> user = AccountApi.createUser(server.store, phone, "secret", 1);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("audit_status", 3);
        account.put("name", nickname);
        user.put("account", account);
        user.put("nickname", nickname);
        return user;
    }

    /** A certified company with that short name and that many chats left. */
    static Map<String, Object> company(String phone, String shortName, int chats) {
        Map<String, Object> user = AccountApi.createUser(server.store, phone, "secret", 2);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", 3);
        account.put("name", shortName + " Ltd");
        account.put("short_name", shortName);
        account.put("logo", "seed_3.png");
        user.put("account", account);
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("user_id", user.get("id"));
        pack.put("package_id", 1);
        pack.put("name", "Starter");
        pack.put("number", chats);
        pack.put("price", "99.00");
        server.store.table("company_packages").insert(pack);
        return user;
    }

    /** The person's resume, as the resume screens keep it. */
    static Map<String, Object> resume(Map<String, Object> person, String name, String hopedPosition) {
        Map<String, Object> hope = new LinkedHashMap<>();
        hope.put("hope_type", 1);
        hope.put("hope_position", hopedPosition);
        Map<String, Object> resume = new LinkedHashMap<>();
        resume.put("user_id", person.get("id"));
        resume.put("name", name);
        resume.put("avatar", "");
        resume.put("gender", 2);
        resume.put("education", 2);
        resume.put("described", "Careful and quick");
        resume.put("video", "");
        resume.put("hopeWork", hope);
        resume.put("credentials", null);
        resume.put("workHistoryList", new ArrayList<>());
        resume.put("educationHistoryList", new ArrayList<>());
        resume.put("created_time", "2026-05-04 10:00:00");
        return server.store.table("resumes").insert(resume);
    }

    /** An open position the company published. */
    static Map<String, Object> position(Map<String, Object> company, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("company_user_id", company.get("id"));
        row.put("state", 1);
        row.put("type", 1);
        row.put("name", name);
        row.put("salary_range", "8k-12k");
        row.put("area", 1);
        row.put("area_name", "Beijing");
        row.put("education_required", 3);
        row.put("label", "");
        row.put("duty", "Write code.");
        row.put("required", "Three years of experience.");
        row.put("number", 0);
        row.put("views", 0);
        row.put("expired_time", "2099-12-31 00:00:00");
        row.put("created_time", Clock.now());
        return server.store.table("positions").insert(row);
    }

    /** The job's page as the feed and the search open it, once loaded. */
    static WorkJobDetailActivity jobPage(Map<String, Object> position) {
        WorkJobDetailActivity page = launch(WorkJobDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkJobDetailActivity.class)
                        .putExtra("jobId", String.valueOf(position.get("id"))));
        TextView name = page.findViewById(R.id.work_info_type_name_tv);
        waitUntil(() -> name.getText().toString().equals(position.get("name")));
        return page;
    }

    /** The app started with the cached login, its splash skipped: the home screen it opens. */
    static <T extends Activity> ActivityController<T> start(Class<T> home) {
        StartActivity start = launch(StartActivity.class);
        start.findViewById(R.id.hump_btn).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertNotNull("the start opened nothing", intent);
        assertEquals(home.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(home, intent).setup();
        settle();
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            // what the home screen asked at its start (the location permission)
        }
        return controller;
    }

    /** Closes the screens, as a user leaving them (or the app) does. */
    static void close(ActivityController<?>... screens) {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** What the activity (or, with null, the application's context) started last. */
    private static Intent started(Activity from) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    /** The screen the activity (or, with null, the application) opened last, started as Android would. */
    static <T extends Activity> ActivityController<T> buildNext(Activity from, Class<T> expected) {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        settle();
        return controller;
    }

    /** The chat screen the IM opened last, found through the manifest as Android finds it. */
    static ActivityController<SessionActivity> openChat(Activity from) {
        Intent intent = started(from);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing handles " + intent.getData(), target);
        assertEquals(SessionActivity.class.getName(), target.activityInfo.name);
        ActivityController<SessionActivity> chat = Robolectric.buildActivity(SessionActivity.class, intent).setup();
        settle();
        return chat;
    }

    static ConversationFragment conversation(SessionActivity chat) {
        return (ConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.conversation);
    }

    static RongExtension inputArea(SessionActivity chat) {
        return find(conversation(chat).getView(), RongExtension.class);
    }

    /** Types the text and sends it. */
    static void send(SessionActivity chat, String text) {
        RongExtension input = inputArea(chat);
        input.getInputEditText().setText(text);
        tap(input.getSendButton());
    }

    /** The titles of the chat's plugin buttons. */
    static List<String> plugins(SessionActivity chat) {
        List<String> titles = new ArrayList<>();
        for (Button button : findAll(inputArea(chat), Button.class)) {
            if (button != inputArea(chat).getSendButton()) {
                titles.add(button.getText().toString());
            }
        }
        return titles;
    }

    /** Every text the chat shows above its input area: senders' names and messages. */
    static List<String> chatTexts(SessionActivity chat) {
        List<String> texts = new ArrayList<>();
        View messages = ((ViewGroup) conversation(chat).getView()).getChildAt(0);
        for (TextView view : findAll(messages, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The conversation list of the screen (of its fragments' fragments too). */
    static ConversationListFragment conversationList(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ConversationListFragment) {
                return (ConversationListFragment) fragment;
            }
            if (fragment.isAdded()) {
                ConversationListFragment inner = conversationList(fragment.getChildFragmentManager());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The rows of the conversation list, each as its texts: the peer, the last message, the unread count if shown. */
    static List<List<String>> rows(ConversationListFragment list) {
        List<List<String>> rows = new ArrayList<>();
        ViewGroup column = (ViewGroup) ((ViewGroup) list.getView()).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (TextView view : findAll(column.getChildAt(i), TextView.class)) {
                if (view.getVisibility() == View.VISIBLE) {
                    texts.add(view.getText().toString());
                }
            }
            rows.add(texts);
        }
        return rows;
    }

    static View row(ConversationListFragment list, int index) {
        return ((ViewGroup) ((ViewGroup) list.getView()).getChildAt(0)).getChildAt(index);
    }
}

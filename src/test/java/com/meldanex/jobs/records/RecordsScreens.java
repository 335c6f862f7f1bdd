package com.meldanex.jobs.records;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The steps the records tests take on the app's screens (the My tab, its pages and lists, the
 * question dialog and toasts), and requests other users (a company, the mall) make on the stand-in.
 */
abstract class RecordsScreens extends AppTestCase {

    /** The home screen on its My tab, once the tab shows the user; what it opened at start is set aside. */
    static MainActivity myPage(Map<String, Object> user) {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.main_tab_my));
        TextView name = main.findViewById(R.id.my_name_tv);
        waitUntil(() -> String.valueOf(user.get("nickname")).equals(name.getText().toString()));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the location permission request of the home screen
        }
        return main;
    }

    static void waitForToast(String expected) {
        waitUntil(() -> expected.equals(toast()));
    }

    /** Confirms the app's question dialog shown last. */
    static void confirm() {
        tap(dialog().findViewById(R.id.dialog_confirm));
    }

    /** The list of the pager's page, once the page has been shown. */
    static RecyclerView page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.comm_viewpage);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        assertNotNull("page " + index + " is not shown", view);
        return view.findViewById(R.id.base_recycler_view);
    }

    /** Waits until the view shows the text somewhere in its tree. */
    static void waitForText(View root, String expected) {
        try {
            waitUntil(() -> texts(root).contains(expected));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + expected + "\" not in " + texts(root));
        }
    }

    /** The list's page: the load layout that holds it. */
    static LoadLayout pageOf(RecyclerView list) {
        View page = list;
        while (!(page instanceof LoadLayout)) {
            page = (View) page.getParent();
        }
        return (LoadLayout) page;
    }

    /** Waits until the list's page shows that it has nothing. */
    static void waitForEmpty(RecyclerView list) {
        waitForText(pageOf(list), string(R.string.load_empty));
    }

    /** The first row of the list, laid out. */
    static View firstRow(RecyclerView list) {
        laidOut(list);
        assertTrue("the list is empty", list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * Sends a form request to the stand-in as another user (a company, a shopper) does from their
     * own app, and fails unless it is answered with success.
     */
    static void post(Map<String, Object> user, String path, String... fields) {
        if (user.get("token") == null) {
            AccountApi.logIn(server, user);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("token", String.valueOf(user.get("token"))).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(path + ": " + body, body.contains("\"code\":2000"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

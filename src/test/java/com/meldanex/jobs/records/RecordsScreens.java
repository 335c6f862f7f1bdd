package com.meldanex.jobs.records;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The steps the records tests take on the app's screens (the My tab, its lists, dialogs and
 * toasts), and requests other users (a company, the mall) make on the stand-in.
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

    static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Clicks the view and runs what the click posted (ButterKnife takes one click a frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String expected) {
        waitUntil(() -> expected.equals(toast()));
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is shown", dialog != null && dialog.isShowing());
        return dialog;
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

    /** Waits until the list's page shows that it has nothing. */
    static void waitForEmpty(RecyclerView list) {
        View page = list;
        while (!(page instanceof LoadLayout)) {
            page = (View) page.getParent();
        }
        waitForText(page, string(R.string.load_empty));
    }

    /** The texts shown in the view's tree, after a layout pass of its lists. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Clicks the view showing that text (or the nearest clickable view around it). */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static View find(View view, String text) {
        layOut(view);
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first row of the list, laid out. */
    static View firstRow(RecyclerView list) {
        layOut(list);
        assertTrue("the list is empty", list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static void layOut(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
    }

    private static void collect(View view, List<String> texts) {
        layOut(view);
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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

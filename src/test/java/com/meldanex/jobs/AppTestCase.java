package com.meldanex.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.ApiServer;
import com.meldanex.jobs.util.ACache;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the API server stand-in, which starts once and is emptied
 * (back to its seed data) before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final ApiServer server = new ApiServer().start();

    static {
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        server.store.reset();
        // ButterKnife takes one click a frame and lets the next one through only when the main
        // looper runs again: a test that ended right after a click would leave it shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Each Robolectric sandbox (one a graphics mode) has its own copy of this class and of its
        // server: the application of this test is pointed at this one.
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, server.baseUrl());
        RetrofitUtil.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets the requests that the test's screens sent finish: one answered after the next test has
     * emptied the server would refuse its old token and sign that test's user out.
     */
    @After
    public void finishRequests() {
        settle();
    }

    @After
    public void forgetLocation() {
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
    }

    /** Gives the location stand-in a position ("lat,lng,city,province,address") and the app its permissions. */
    protected static void locateAt(String position) {
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, position);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting; last toast: " + toast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the app has no request open and none answered for a moment, so
     * that every answer of what the screens asked for has arrived.
     */
    protected static void settle() {
        long start = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - start >= 150 && server.quietFor(150));
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The screen started as Android starts it, once its first answers have arrived. */
    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the given one opened last, started as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("opened " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return launch(expected, intent);
    }

    /**
     * A user of the stand-in, logged in as the login screen leaves it: the server's login answer
     * cached under "account_entity".
     */
    protected static Map<String, Object> loginAs(int accountType, String account, String password) {
        return loginAs(accountType, account, password, null);
    }

    /** The same, for a user with these real-name or company details ("account"). */
    protected static Map<String, Object> loginAs(int accountType, String account, String password,
                                                 Map<String, Object> details) {
        Map<String, Object> user = AccountApi.createUser(server.store, account, password, accountType);
        user.put("account", details == null ? null : new LinkedHashMap<>(details));
        signIn(user);
        return user;
    }

    /** Caches the log-in of a user already made, as the login screen leaves it. */
    protected static void signIn(Map<String, Object> user) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", ApiServer.SUCCESS);
        body.put("data", AccountApi.logIn(server, user));
        Gson gson = new Gson();
        ACache.get().put("account_entity", gson.fromJson(gson.toJson(body), LoginEntity.class));
    }

    /** The id the server gives the city of that name. */
    protected static String cityId(String name) {
        return String.valueOf(server.store.table("cities").first("shortName", name).get("id"));
    }

    /** The app's string of that id, formatted with the arguments. */
    protected static String string(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Clicks the view, the main looper run before and after (ButterKnife takes one click a frame). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the activity's view of that id. */
    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the shown view with that text, or the nearest clickable view around it. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Turns the start's first-run guide to its last page and presses the button there. */
    protected static void finishGuide(Activity start) {
        ViewPager guide = start.findViewById(R.id.viewPager);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
        clickText(guide, start.getString(R.string.start_now));
    }

    /** Types the text into the field of that id under the root. */
    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Types the text into the activity's field of that id. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text the text view shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text the view of that id under the root shows. */
    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text the activity's view of that id shows. */
    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Waits until the view of that id under the root shows the text. */
    protected static void waitForText(View root, int id, String expected) {
        waitUntil(() -> expected.equals(text(root, id)));
    }

    /** Waits until the activity's view of that id shows the text. */
    protected static void waitForText(Activity activity, int id, String expected) {
        waitUntil(() -> expected.equals(text(activity, id)));
    }

    /** The texts shown in the view's tree, in order, its lists laid out. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof RecyclerView) {
            laidOut((RecyclerView) view);
        }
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

    /** The first visible text view under the root (its lists laid out) that shows the text, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof RecyclerView) {
            laidOut((RecyclerView) view);
        }
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view under the root that is shown on screen shows the text. */
    protected static boolean shows(View root, String text) {
        View view = findText(root, text);
        return view != null && view.isShown();
    }

    /** The first view of that class under the root, depth first, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        List<T> found = findAll(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every view of that class under the root, depth first. */
    protected static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The list laid out on a phone-wide screen 4000 pixels tall, so that its rows are views. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The item view of the list's row at that adapter position, the list laid out. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls the list, laid out shorter than its rows, to its end as swipes up do. */
    protected static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        for (int i = 0; i < 200 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 500);
        }
    }

    /** Waits for the list's first page (20 rows and its footer), scrolls it to its end and lets the next page come in. */
    protected static void loadNextPage(RecyclerView list) {
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        scrollToEnd(list);
        settle();
    }

    /** The activity's fragment of that class. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The window of the dialog shown last, which must be showing. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** The text of the latest toast, or null. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

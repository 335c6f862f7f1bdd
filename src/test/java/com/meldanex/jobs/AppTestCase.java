package com.meldanex.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.ApiServer;
import com.meldanex.jobs.util.ACache;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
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

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending answers arrive for a moment. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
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
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", ApiServer.SUCCESS);
        body.put("data", AccountApi.logIn(server, user));
        Gson gson = new Gson();
        ACache.get().put("account_entity", gson.fromJson(gson.toJson(body), LoginEntity.class));
        return user;
    }
}

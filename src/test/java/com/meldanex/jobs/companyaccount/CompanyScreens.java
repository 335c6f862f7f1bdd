package com.meldanex.jobs.companyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.account.view.MyFragment;
import com.meldanex.jobs.server.CompanyAccountApi;
import com.meldanex.jobs.server.Images;
import com.meldanex.jobs.view.activity.StartActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The steps the company account tests take on the app's screens: the start, the home screen's My
 * tab, the screens opened for a result and picking pictures in the gallery.
 */
abstract class CompanyScreens extends AppTestCase {

    @After
    public void clearLocation() {
        System.clearProperty("jobs.location");
    }

    /** A company's details as the stand-in keeps them in the user's account map. */
    static Map<String, Object> company(int authStatus) {
        Map<String, Object> account = CompanyAccountApi.emptyDetails();
        account.put("auth_status", authStatus);
        account.put("name", "Harbour Tools Ltd");
        account.put("business_license_number", "91310000MA1K2345X7");
        account.put("phone", "02155550100");
        account.put("address", "88 Harbour Road");
        account.put("legalPerson", "Li Wei");
        account.put("reason", authStatus == 4 ? "The licence picture is blurred" : "");
        return account;
    }

    /** The app started with the cached login, its splash skipped; the screen it opens next. */
    static Intent fromStart() {
        StartActivity start = launch(StartActivity.class);
        start.findViewById(R.id.hump_btn).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertNotNull("the start opened nothing", intent);
        return intent;
    }

    /** The company's home, opened by the start, kept as a controller to take it back to the front. */
    static ActivityController<CompanyMainActivity> home() {
        Intent intent = fromStart();
        assertEquals(CompanyMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CompanyMainActivity> home = Robolectric.buildActivity(CompanyMainActivity.class, intent).setup();
        settle();
        return home;
    }

    /** Opens the My tab of the home screen and returns its view. */
    static View myTab(CompanyMainActivity main) {
        tap(main.findViewById(R.id.company_main_tab_my));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no My tab");
    }

    /** The screen the activity opened last for a result. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no screen was opened for a result", started);
        return started;
    }

    /** A field of the screen that the user cannot see, such as the address of an uploaded picture. */
    static Object field(Object screen, String name) {
        try {
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers the gallery the activity has just opened with a picture, as a user picks one, and
     * waits until the screen holds the uploaded picture's address in the field named.
     */
    static void pickPicture(Activity activity, String urlField) {
        ShadowActivity.IntentForResult pick = startedForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        int uploads = server.store.files.size();
        File file = new File(activity.getCacheDir(), "picked_" + uploads + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Images.png(0x336699, 40, 30));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Object before = field(activity, urlField);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil(() -> server.store.files.size() > uploads && field(activity, urlField) != before);
    }

    static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

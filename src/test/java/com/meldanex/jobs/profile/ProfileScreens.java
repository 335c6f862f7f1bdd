package com.meldanex.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.Images;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The steps the profile tests take on the app's screens: the My tab of the home screen, picking
 * files in the gallery, the date picker and the screens opened for a result.
 */
abstract class ProfileScreens extends AppTestCase {

    /** A person's real-name data as the stand-in keeps it in the user's account map. */
    static Map<String, Object> realName(String name, int auditStatus) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", 1);
        account.put("name", name);
        account.put("id_number", "E12345678");
        account.put("audit_status", auditStatus);
        account.put("reason", auditStatus == 4 ? "The passport picture is blurred" : "");
        return account;
    }

    /**
     * The home screen with its My tab open, once the tab has shown the user's nickname; what it
     * opened at its start (the location permission request) is set aside.
     */
    static MainActivity myPage(String nickname) {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.main_tab_my);
        TextView name = main.findViewById(R.id.my_name_tv);
        waitUntil(() -> nickname.equals(name.getText().toString()));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the location permission request of the home screen
        }
        return main;
    }

    /**
     * Taps the view that opens the gallery and answers it with a picture, as a user picks one;
     * waits until the app has uploaded it and shows the upload in the given view (the view gets a
     * new picture request), and returns the picture's content.
     */
    static byte[] pick(Activity activity, View opener, ImageView shownIn, String fileName) {
        return pick(activity, opener, shownIn, fileName, Images.png(0x336699 + server.store.files.size(), 40, 30));
    }

    /** The same for a picture view that opens the gallery itself. */
    static byte[] pick(Activity activity, int id, String fileName) {
        return pick(activity, activity.findViewById(id), activity.findViewById(id), fileName);
    }

    /** The same with a file of that content. */
    static byte[] pick(Activity activity, View opener, ImageView shownIn, String fileName, byte[] content) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int uploads = server.store.files.size();
        Object shown = shownIn.getTag();
        tap(opener);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no gallery was opened", started);
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        shadowOf(activity).getNextStartedActivity();
        File file = new File(activity.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil(() -> server.store.files.size() > uploads && shownIn.getTag() != shown);
        return content;
    }

    /** The stored file of that address, as the stand-in keeps it. */
    static byte[] stored(Object url) {
        String address = String.valueOf(url);
        return server.store.files.get(address.substring(address.lastIndexOf('/') + 1));
    }

    /** The first wheel of the date picker shown last: the year. */
    static NumberPicker yearWheel() {
        return find(dialog(), NumberPicker.class);
    }

    /** Answers the screen the activity opened for a result with what that screen sends back. */
    static void answer(Activity activity, Class<? extends Activity> expected, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no screen was opened", started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }
}

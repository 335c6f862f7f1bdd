/*
 * Drives the app from its launcher intent under Robolectric, one screen at a time. Each screen is
 * built and set up, the main looper runs for a while in real time, and the screen's name is
 * printed and its window saved as a PNG. After the first screen, a first-run guide, if shown, is
 * paged through. The run then waits up to ten seconds for the latest screen to open another, for
 * at most five screens in all, and stops early when none opens.
 */
package com.meldanex.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The app as its users start it, in its host: the launcher activity of the manifest, then each
 * screen it opens, until one stays. Run by AppMain, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMainRun {

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(launch, 1);
        guide(activity);
        // These are screens 2 to 5. Only the last shown activity is asked for its next screen, so
        // a screen opened by an earlier one is not followed.
        for (int screen = 2; screen <= 5; screen++) {
            Intent next = waitForNext(activity);
            if (next == null) {
                break;
            }
            activity = show(next, screen);
        }
    }

    private static Activity show(Intent intent, int screen) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Real time passes here so that answers from other threads reach the main looper before
        // the screenshot is taken.
        run(1500);
        System.out.println("[app] screen " + screen + ": " + type.getSimpleName());
        save(activity, new File("target/screen-" + screen + "-" + type.getSimpleName() + ".png"));
        return activity;
    }

    /** At a first start the splash shows the guide: its last page, and the button there, go on. */
    private static void guide(Activity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        if (pager == null || pager.getVisibility() != View.VISIBLE) {
            return;
        }
        // Passing false skips the smooth scroll, so the last page is current at once.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        run(500);
        save(activity, new File("target/screen-1-guide.png"));
        ArrayList<View> buttons = new ArrayList<>();
        pager.findViewsWithText(buttons, activity.getString(R.string.start_now), View.FIND_VIEWS_WITH_TEXT);
        // This throws if no view under the pager shows the start text, and that fails the run.
        buttons.get(0).performClick();
        System.out.println("[app] guide: " + activity.getString(R.string.start_now));
    }

    /** The next screen the activity opens, waiting as the app runs (the splash takes some seconds). */
    private static Intent waitForNext(Activity activity) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // getNextStartedActivity removes the intent it returns, so each opened screen is seen
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            run(50);
        }
        return null;
    }

    private static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping between idles lets background threads post their results; an interrupt
                // ends the wait early without failing the run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that is not yet laid out has zero size, which createBitmap rejects, so the
        // bitmap is at least 1 by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder is made on the first
        // save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

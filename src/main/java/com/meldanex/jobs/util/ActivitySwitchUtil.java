/*
 * Starts another screen of the app from the given activity with an explicit Intent. Overloads can
 * add one Bundle under the given key, or start the screen for a result with a request code. When
 * finish is true, the current activity is finished right after the start call. The plain
 * for-result overload never finishes the caller.
 */
package com.meldanex.jobs.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens; the boolean says whether the current one finishes.
 */
public class ActivitySwitchUtil {

    public static void openNewActivity(Activity activity, Class<?> cls) {
        openNewActivity(activity, cls, false);
    }

    public static void openNewActivity(Activity activity, Class<?> cls, boolean finish) {
        activity.startActivity(new Intent(activity, cls));
        if (finish) {
            activity.finish();
        }
    }

    /**
     * The bundle travels as a single extra, so the target screen reads it with
     * getBundleExtra(key), not as separate extras.
     */
    public static void openNewActivity(Activity activity, Class<?> cls, String key, Bundle bundle, boolean finish) {
        activity.startActivity(new Intent(activity, cls).putExtra(key, bundle));
        if (finish) {
            activity.finish();
        }
    }

    public static void openNewActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void openNewActivityForResult(Activity activity, Class<?> cls, String key, Bundle bundle,
                                                int requestCode, boolean finish) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(key, bundle), requestCode);
        if (finish) {
            activity.finish();
        }
    }
}

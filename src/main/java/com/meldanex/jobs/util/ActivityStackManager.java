package com.meldanex.jobs.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, so that screens can close others by class.
 */
public class ActivityStackManager {

    private static final ActivityStackManager sInstance = new ActivityStackManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return sInstance;
    }

    public void pushOneActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Forgets the activity and finishes it if it is not finishing already.
     */
    public void exitActivity(Activity activity) {
        mActivities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given classes.
     */
    public void exitActivity(Class<?>... classes) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            for (Class<?> cls : classes) {
                if (activity.getClass().equals(cls)) {
                    exitActivity(activity);
                }
            }
        }
    }

    /**
     * Finishes every open activity that is not of the given class.
     */
    public void exitAllActivityExceptCurrent(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.getClass().equals(cls)) {
                exitActivity(activity);
            }
        }
    }

    public void exitAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            exitActivity(activity);
        }
    }
}

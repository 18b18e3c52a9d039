/*
 * Keeps the list of live activities, which AppBuildConfig's lifecycle callbacks fill and empty. It
 * also keeps an exiting flag that exitApp sets and the removal of the last activity clears.
 */
package com.garrilix.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The stack of live activities, kept by the Application's lifecycle callbacks. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private boolean exiting;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** The exit is over once its last activity is gone, so a later start in the same process goes on. */
    void removeActivity(Activity activity) {
        activities.remove(activity);
        if (activities.isEmpty()) exiting = false;
    }

    boolean isExiting() {
        return exiting;
    }

    public void finishAll() {
        // Loops over a copy so the list can change while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void exitApp() {
        exiting = true;
        finishAll();
    }
}

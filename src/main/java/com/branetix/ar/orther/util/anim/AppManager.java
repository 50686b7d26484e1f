/*
 * One app-wide instance, created when the class loads, owns a list of activities, and every public
 * method is synchronized on it. The list holds strong references, so a screen stays in it until
 * removeActivity, killActivity or AppExit takes it out.
 */
package com.branetix.ar.orther.util.anim;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities. Screens register themselves with addActivity (and leave with
 * removeActivity); killActivity closes every open screen of one class, AppExit closes them all.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // null and duplicates are ignored, so registering twice leaves one entry.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Takes a screen off the stack without finishing it (for a screen that is being destroyed).
     */
    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every registered screen of the given class.
     */
    public synchronized void killActivity(Class<?> cls) {
        // Matches are gathered first and removed afterwards, since removing while iterating the
        // list would throw ConcurrentModificationException; subclasses of cls do not match.
        List<Activity> killed = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                killed.add(activity);
            }
        }
        activityStack.removeAll(killed);
        for (Activity activity : killed) {
            finish(activity);
        }
    }

    /**
     * 退出应用：结束所有已登记的页面
     */
    public synchronized void AppExit(Context context) {
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        // Finishes the most recently registered screen first.
        for (int i = all.size() - 1; i >= 0; i--) {
            finish(all.get(i));
        }
        if (context instanceof Activity) {
            finish((Activity) context);
        }
    }

    private static void finish(Activity activity) {
        // Skips screens that are already finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }
}

package com.library.base.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities (BaseActivity adds each in onCreate and removes it in onDestroy).
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity opened last, or null when none is open.
     */
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every open activity except those of the given class.
     */
    public void finishAllActivityToIgnore(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() != cls)
                finish(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : snapshot())
            finish(activity);
    }

    /**
     * Closes every screen and ends the process.
     */
    public void AppExit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }

    // Callers may be on a request thread; finishing is done on the main thread.
    private void finish(final Activity activity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!activity.isFinishing())
                activity.finish();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing())
                        activity.finish();
                }
            });
        }
    }
}

/*
 * Keeps one process-wide list of live activities in the order they were added, the last one
 * counted as the top; lifecycle callbacks installed by register, or manual add and remove calls,
 * fill it, and the finish and exit methods drain it. Every method that touches the list directly
 * is synchronized on the single instance; the others reach it only through those methods.
 */
package com.selvovel.dbm.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理:记录打开着的 Activity(最后一个在栈顶),可关闭指定页面、全部页面或退出应用。
 * register 一次后由生命周期回调自动维护;页面也可以自己 addActivity/removeActivity。
 */
public class AppManager {
    private static volatile AppManager instance;
    private final List<Activity> activities = new ArrayList<>();
    private boolean registered;

    public static AppManager getInstance() {
        // Double-checked: the lock is taken only while no instance exists, and volatile makes the
        // finished instance visible to other threads.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /** Keeps the stack from the application's activity lifecycle callbacks. */
    public synchronized void register(Application application) {
        // A second call returns early, even with another Application, so callbacks are registered
        // at most once.
        if (registered || application == null) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public synchronized void addActivity(Activity activity) {
        // The contains check keeps an activity added by hand and again by onActivityCreated from
        // being listed twice.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The page on top, or null. */
    public synchronized Activity currentActivity() {
        // The top is the last one added that is still listed, not necessarily the activity in the
        // foreground.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    public synchronized int getActivityCount() {
        return activities.size();
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity a : activities) {
            // Only an exact class match counts; a subclass of cls does not.
            if (a.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open page of this class. */
    public synchronized void finishActivity(Class<?> cls) {
        // Iterates over a copy because matches are removed from the list inside the loop.
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass().equals(cls)) {
                activities.remove(a);
                a.finish();
            }
        }
    }

    public synchronized void finishAllActivities() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        // Clearing right away empties the list before the finished pages are destroyed; their
        // later removeActivity calls find nothing.
        activities.clear();
    }

    /** Forgets every page without finishing them. */
    public synchronized void clearAll() {
        activities.clear();
    }

    /** Finishes every page and ends the process. */
    public void clearAll(Context context) {
        finishAllActivities();
        // The process ends without waiting for the finishing pages to be destroyed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void exitApp() {
        // Unlike clearAll(Context), the process keeps running.
        finishAllActivities();
    }

    public void exitApp(Context context) {
        exitApp();
    }
}

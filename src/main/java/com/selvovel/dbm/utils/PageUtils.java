package com.selvovel.dbm.utils;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

/** 页面工具类:网络检查和页面(Activity)的生命周期状态 */
public class PageUtils {
    /** The state in which a page is shown to the user and may report what it shows. */
    public static final String EXPECTED_STATE = "RESUMED";

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    /**
     * The lifecycle state of the page ("INITIALIZED", "CREATED", "STARTED", "RESUMED" or
     * "DESTROYED"); "DESTROYED" for a null or finishing page.
     */
    public static String getState(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return "DESTROYED";
        }
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().name();
        }
        return "CREATED";
    }
}

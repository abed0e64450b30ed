package com.selvovel.dbm.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * App-ops permission state (e.g. op 13 = CALL_PHONE): 0 allowed, 1 refused, other values as the
 * system reports them; and whether the phone runs MIUI (which has its own permission editor).
 */
public class PermissionUtils2 {

    /** The mode of the app-op for this app: 0 allowed, 1 refused; 0 when it cannot be read. */
    public static int checkPermission(Context context, int op) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || context == null) {
            return 0;
        }
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            Object mode = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            return mode instanceof Integer ? (Integer) mode : 0;
        } catch (Throwable e) {
            return 0;
        }
    }

    public static int getPermissionState(Context context, int op) {
        return checkPermission(context, op);
    }

    /** Whether the system is MIUI (its version property is set). */
    public static boolean isMiui() {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Throwable e) {
            return false;
        }
    }
}

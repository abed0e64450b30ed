package com.selvovel.dbm.utils;

import android.app.Activity;
import android.content.Context;

/** 运行时权限(同 PermissionUtils),以及去设置开启权限的提示 */
public class PermissionUtil {

    public static boolean checkPermissions(String[] hints, String[] permissions, Context context, boolean finishWhenNo) {
        return PermissionUtils.checkPermissions(hints, permissions, context, finishWhenNo);
    }

    /** Asks for the permissions that are missing; true when all are granted already. */
    public static boolean requestPermissions(String[] hints, String[] permissions, Context context, boolean finishWhenNo) {
        if (context instanceof Activity) {
            return DeviceUtils2.requestPermissions(permissions, (Activity) context);
        }
        return PermissionUtils.checkPermissions(hints, permissions, context, finishWhenNo);
    }

    /** The hint with a way to the app's settings (closing the page after, when asked). */
    public static void showSettingsDialog(String message, Context context, boolean finishActivity) {
        if (context instanceof Activity) {
            DeviceUtils2.showPermissionDialog(message, (Activity) context, finishActivity);
        } else {
            ToastUtils.showToast(message);
        }
    }
}

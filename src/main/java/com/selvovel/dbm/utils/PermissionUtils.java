package com.selvovel.dbm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

/**
 * 运行时权限:检查(没有时申请,或弹出去设置的提示)和拨打电话;以及请求参数里的设备型号。
 */
public class PermissionUtils {

    /** The device model sent as product_factory. */
    public static String getProductFactory() {
        return DeviceUtils2.getDeviceModel();
    }

    /**
     * True when every permission is granted. Otherwise, on an Activity, the missing ones are
     * requested (the result comes to onRequestPermissionsResult) or, when the system will not ask
     * again, the hint of the first refused one is shown with a way to the settings.
     */
    public static boolean checkPermissions(String[] hints, String[] permissions, Context context, boolean finishWhenNo) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null) {
            return true;
        }
        boolean granted = true;
        for (String p : permissions) {
            if (context.checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!DeviceUtils2.requestPermissions(permissions, activity)) {
                DeviceUtils2.checkPermissionsResult(hints, permissions, activity, finishWhenNo);
            }
        } else if (hints != null && hints.length > 0) {
            ToastUtils.showToast(hints[0]);
        }
        return false;
    }

    public static boolean checkPermission(String[] hints, String[] permissions, Context context, boolean finishWhenNo) {
        return checkPermissions(hints, permissions, context, finishWhenNo);
    }

    /** Calls the number directly once the call permission is there (asked for otherwise). */
    public static void callPhone(Context context, Context activityContext, String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (!checkPermissions(new String[]{"去开启拨打电话权限？"}, new String[]{android.Manifest.permission.CALL_PHONE}, activityContext, false)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils2.logException("PermissionUtils", e);
        }
    }
}

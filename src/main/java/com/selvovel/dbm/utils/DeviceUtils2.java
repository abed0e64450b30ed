/*
 * Groups device queries and runtime-permission handling. requestPermissions asks for whatever is
 * missing with request code 1. After the result, checkPermissionsResult decides per permission
 * whether to ask again, show showPermissionDialog leading to the app's settings page, or report
 * success. It uses the static permissionRequestCounts map to limit repeat asks. Because the map is
 * static, its counts persist across activities for the life of the process.
 */
package com.selvovel.dbm.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.selvovel.BaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 设备相关工具类 */
public class DeviceUtils2 {
    /**
     * Per permission name, how many times checkPermissionsResult has re-requested it after a
     * denial that still shows a rationale. An entry is removed once it has reached 2.
     */
    private static Map<String, Integer> permissionRequestCounts = new HashMap<>();

    /** 设备型号 */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Matches the current pid against the running processes. Returns null if the list is null or
     * no entry matches.
     */
    public static String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : procInfos) {
                if (appProcess.pid == Process.myPid()) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    /** 判断用户是否开启推送通知 */
    public static boolean isNotificationAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getPackageName();
                int uid = appInfo.uid;

                @SuppressWarnings("rawtypes")
                Class appOpsClass = AppOpsManager.class;
                // The OP_POST_NOTIFICATION field and the int-based checkOpNoThrow are both looked
                // up by reflection. get(Integer.class) works because the field is static, so the
                // instance argument is ignored. Any failure drops to the default below.
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as allowed; ignored, errored or default modes give
                // false.
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, new Object[]{value, uid, pkg}) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
            }
        }
        //低版本或检查失败时默认为true
        return true;
    }


    /** 动态申请权限 */
    public static boolean requestPermissions(String[] permissions, Activity activity) {
        boolean authorized = true;
        // Below API 23 permissions are granted at install time, so nothing is asked and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> requestPermissions = null;
            for (String permission : permissions) {
                if (activity.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    if (requestPermissions == null) {
                        requestPermissions = new ArrayList<String>();
                    }
                    requestPermissions.add(permission);
                    authorized = false;
                }
            }
            if (requestPermissions != null) {
                String[] newPermissions = new String[requestPermissions.size()];
                requestPermissions.toArray(newPermissions);
                // The result arrives in the activity's onRequestPermissionsResult with code 1. For
                // example, CAMERA granted and RECORD_AUDIO missing requests only RECORD_AUDIO and
                // returns false.
                activity.requestPermissions(newPermissions, 1);
            }
        }
        return authorized;
    }

    /**
     * 结果回调
     *
     * @param errorMessages 申请失败的提示
     * @param permissions   需要申请的权限
     * @param activity      activity
     * @param finishWhenNo  没有权限就关闭
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermissionsResult(String[] errorMessages, String[] permissions, Activity activity, boolean finishWhenNo) {
        boolean granted = true;
        ArrayList<String> permissionsRequest = null;
        for (int i = 0; i < permissions.length; i++) {
            // A missing permission takes one of three paths. If it was already re-requested twice,
            // its count is reset and it is treated as refused. If it was denied but Android still
            // offers a rationale, it is queued to be asked again. Otherwise it is refused.
            if (activity.checkPermission(permissions[i], Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {//未授权、拒绝的权限
                Integer requestCount = permissionRequestCounts.get(permissions[i]);
                if (requestCount != null && requestCount == 2) {//已申请2次，重置计数
                    permissionRequestCounts.remove(permissions[i]);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permissions[i])) {//拒绝过权限
                        if (permissionsRequest == null) {
                            permissionsRequest = new ArrayList<>();
                        }
                        // Trace: the first rationale denial stores 1 and the second stores 2. The
                        // third call finds 2, removes the entry and falls through to the refusal
                        // branch.
                        if (requestCount == null) {//从未申请过
                            permissionRequestCounts.put(permissions[i], 1);
                        } else {//申请过至少一次
                            permissionRequestCounts.put(permissions[i], requestCount + 1);
                        }
                        permissionsRequest.add(permissions[i]);
                        continue;
                    }
                }

                granted = false;
                // errorMessages is indexed in parallel with permissions, so it needs at least as
                // many entries. The first refused permission with a message shows the dialog and
                // returns at once. Later permissions go unchecked and queued ones are not
                // requested.
                if (errorMessages != null && errorMessages[i] != null) {
                    DeviceUtils2.showPermissionDialog(errorMessages[i], activity, finishWhenNo);
                    return false;
                }
            }
        }
        if (permissionsRequest != null) {
            String[] newPermissions = new String[permissionsRequest.size()];
            permissionsRequest.toArray(newPermissions);
            // Encodes finishWhenNo in the request code: 1 when true, 2 when false.
            activity.requestPermissions(newPermissions, finishWhenNo ? 1 : 2);
            return false;
        }
        // Becomes false when a denied permission has neither a rationale nor a message, so the
        // method returns false then as well.
        return granted;
    }

    /**
     * 弹出没有权限的提醒
     *
     * @param message
     * @param activity
     * @param finishActivity 是否需要关闭页面
     */
    public static void showPermissionDialog(String message, Activity activity, boolean finishActivity) {
        // Before API 23 only a toast with the message is shown; there is no dialog or settings
        // step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtils.showToast(message);
            return;
        }
        //指示用户对权限的理由
        CommonDialog dialog = new CommonDialog(activity);
        // The dialog cannot be dismissed by back or an outside touch, so one of the two buttons
        // must be pressed.
        dialog.setItems(new String[]{message}, new AdapterView.OnItemClickListener[0]).setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.getDialog().dismiss();
                //需要跳转到设置界面上修改为授权
                Intent intent = new Intent();
                //下面一句是设置应用程序详情界面
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                // Request code 325 marks the return from the app details settings page. The
                // settings screen is started first. Then, when finishActivity is true, the
                // activity finishes, AppManager.clearAll runs and the app's own process is killed.
                activity.startActivityForResult(intent, 325);
                if (finishActivity) {
                    activity.finish();
                    AppManager.getInstance().clearAll((Context) activity);
                    Process.killProcess(Process.myPid());
                }
            }
        }).setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.getDialog().dismiss();
                if (finishActivity) {
                    activity.finish();
                }
            }
        }).getDialog().setCancelable(false);
    }

    /** 获取IMEI 设备标识 */
    @SuppressLint("HardwareIds")
    public static String getDeviceId2(Context context) {
        // Returns the empty string when the call throws, for example a SecurityException without
        // READ_PHONE_STATE. getDeviceId itself can also return null.
        String imei = "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    /** 获取唯一标识 */
    public static String getUniqueId(Context context) {
        // Any exception from ApiKeyUtils.getUniqueId leaves the empty string as the result.
        String uniqueId = "";
        try {
            uniqueId = ApiKeyUtils.getUniqueId(context);
        } catch (Exception e) {
        }
        return uniqueId;

    }

    /** 直接拨打电话 */
    public static void callPhone(BaseActivity activity, String phoneNumber) {
        // ACTION_CALL dials without a confirmation step and needs CALL_PHONE. A missing permission
        // or handler throws, and the exception is logged rather than rethrown. Null or empty
        // numbers do nothing.
        try {
            if (!TextUtils.isEmpty(phoneNumber)) {
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
            }
        } catch (Exception e) {
            LogUtils2.logException("IntentHelper", e);
        }
    }
}

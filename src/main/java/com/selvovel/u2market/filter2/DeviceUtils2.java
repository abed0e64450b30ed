/*
 * Static helpers for device and app facts: SDK level, app version name, a debuggable flag cached
 * by initDebuggable, manifest meta-data such as the channel, a reflective app-op check and a MIUI
 * test based on build.prop. Most of them swallow failures and return a fallback instead, which is
 * 0, "", false, null or -1 depending on the method.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 设备工具类
 */
public class DeviceUtils2 {

    private static Map<String, Integer> intCache = new HashMap<String, Integer>();
    /**
     * Boxed so that null can mean "not initialised yet", which is distinct from false.
     */
    private static Boolean debuggable = null;

    /**
     * 获取sdk版本
     */
    public static int getSdkVersion() {
        int sdkVer = 0;
        try {
            // Build.VERSION.SDK holds the API level as a string; if it does not parse, 0 is
            // returned.
            sdkVer = Integer.parseInt(Build.VERSION.SDK);
        } catch (Exception e) {
        }
        return sdkVer;
    }

    /**
     * 获取应用版本名称
     *
     * @param context 上下文
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // Flag 0 asks for no extra package details; on failure the method returns "" rather
            // than null.
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns false until initDebuggable has run, whatever the app's actual flag is.
     */
    public static boolean isDebuggable() {
        if (debuggable == null) {
            return false;
        }
        return debuggable.booleanValue();
    }

    public static void initDebuggable(Context context) {
        if (debuggable == null) {
            // Computed once from the manifest's FLAG_DEBUGGABLE bit; later calls keep the first
            // result even when given another context.
            debuggable = context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    private static String getMetaData(Context context, String name)
    {
        // A null context or an empty name returns null without touching PackageManager.
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        String value = null;
        try {
            PackageManager pManager = context.getPackageManager();
            if (pManager != null) {
                ApplicationInfo appInfo = pManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    // Bundle.getString returns null both for a missing key and for a value that is
                    // not a String, so numeric meta-data values come back as null.
                    value = appInfo.metaData.getString(name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getChannel(Context context) {
        // Reads the manifest meta-data entry named UMENG_CHANNEL; null when it is absent.
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static int checkAppOp(Context context, int op) {
        int code = -1;
        // Below API 19 the app-ops service is not queried and -1 is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = object.getClass();
            try {
                Class[] cArg = new Class[3];
                cArg[0] = int.class;
                cArg[1] = int.class;
                cArg[2] = String.class;
                // checkOp(int op, int uid, String packageName) is looked up by reflection on the
                // service object's runtime class; any reflection failure is printed and leaves
                // code at -1.
                Method lMethod = c.getDeclaredMethod("checkOp", cArg);
                // Outside an incoming binder call, Binder.getCallingUid returns this process's own
                // uid; the value returned is the AppOpsManager mode code from checkOp.
                code = (Integer)lMethod.invoke(object, op, Binder.getCallingUid(),
                        context.getPackageName());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    /**
     *判断是否MIUI
     */
    public static boolean isMiui() {
        boolean isMiui = false;
        try {
            BuildPropReader buildProperties = BuildPropReader.load();
            // A device counts as MIUI when any one of the three properties is present; a read
            // failure leaves false, and each call reads build.prop afresh.
            if (buildProperties.getProperty("ro.miui.ui.version.code", null) == null
                    && buildProperties.getProperty("ro.miui.ui.version.name", null) == null
                    && buildProperties.getProperty("ro.miui.internal.storage", null) == null) {
                isMiui = false;
            } else {
                isMiui = true;
            }
        } catch (IOException e) {

        }
        return isMiui;
    }
}

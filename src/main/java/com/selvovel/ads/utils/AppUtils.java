/*
 * Reads the app's own versionCode from the package manager and passes NameNotFoundException on to
 * the caller.
 */
package com.selvovel.ads.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}

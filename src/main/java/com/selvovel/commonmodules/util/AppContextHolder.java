/*
 * Holds a process-wide Context in a static field that ImageLoaderUtil reads.
 */
package com.selvovel.commonmodules.util;

import android.content.Context;

public class AppContextHolder {

    public static Context context;
}

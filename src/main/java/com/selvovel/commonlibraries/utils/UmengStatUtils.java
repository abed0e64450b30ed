/*
 * Forwards an event to the stat module resolved through CommonLibModuleImpl, and drops it silently
 * when no such module can be resolved.
 */
package com.selvovel.commonlibraries.utils;

import android.content.Context;

import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;

/**
 * 友盟统计
 */
public class UmengStatUtils {
    public static void onUmengEvent(final Context context, final String action) {
        if (CommonLibModuleImpl.getStatUmengModule() != null) {
            CommonLibModuleImpl.getStatUmengModule().onUmengEvent(context, action);
        }
    }
}

// Stand-in for the Xiaomi push SDK (not served): the device is never registered for Mi push.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    /** No Mi push registration exists here: the empty string. */
    public static String getRegId(Context context) {
        return "";
    }
}

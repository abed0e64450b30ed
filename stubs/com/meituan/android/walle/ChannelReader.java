// Stand-in for Meituan Walle's channel reader (com.meituan.android.walle, not served): reads the channel
// written into an APK at packaging time. Builds made here carry none, so the answer is always "no info".
package com.meituan.android.walle;

import java.io.File;

public final class ChannelReader {
    private ChannelReader() {
    }

    /** Channel info of the APK file, or null when it carries none. */
    public static ChannelInfo get(File apkFile) {
        return null;
    }
}

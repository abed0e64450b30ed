// Stand-in for an outside APK channel reader (shrunk name com.c.a.a, no served library): reads the channel
// written into an APK at packaging time. Builds made here carry none, so the answer is always "no info".
package com.c.a.a;

import java.io.File;

public final class c {
    private c() {
    }

    /** Channel info of the APK file, or null when it carries none. */
    public static b a(File apkFile) {
        return null;
    }
}

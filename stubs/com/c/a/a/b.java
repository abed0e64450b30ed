// Stand-in for an outside APK channel reader (shrunk name com.c.a.a, no served library): channel info of an APK.
package com.c.a.a;

public class b {
    private final String channel;

    public b(String channel) {
        this.channel = channel;
    }

    /** The channel name. */
    public String a() {
        return channel;
    }
}

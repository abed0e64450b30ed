// Stand-in for Meituan Walle's channel reader (com.meituan.android.walle, not served): channel info of an APK.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    /** The channel name. */
    public String getChannel() {
        return channel;
    }
}

package com.selvovel.cblplayer.callback;

import android.os.Bundle;

/**
 * Events a video player view reports to its page. Each method does nothing unless overridden, so
 * a page overrides only the events it needs.
 */
public abstract class PlayerCallBack {

    /**
     * Player status change (statusCode) with a flag, a message and extra data.
     */
    public void onPlayerCallback(int statusCode, int flag, String extraMsg, Bundle data) {
    }

    /**
     * Player event (event, key) with a code and extra data.
     */
    public void onEvent(int event, int key, String code, Bundle param) {
    }

    /**
     * Playback progress: the event, the buffered part, the position and the total (ms).
     */
    public void onProgress(int event, int secondary, int currentPosition, int total) {
    }

    /**
     * The player went full screen (true) or back inline (false).
     */
    public void onVideoNormalFull(boolean full) {
    }
}

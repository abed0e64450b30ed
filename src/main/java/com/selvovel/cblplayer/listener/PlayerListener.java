package com.selvovel.cblplayer.listener;

/**
 * Events the shared media player hands to the player view that owns playback, plus the page's
 * foreground/background calls.
 */
public interface PlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onRenderStart();

    /**
     * The page went to the background.
     */
    void onHidden();

    /**
     * The page came back to the foreground.
     */
    void onShown();

    boolean isFullScreen();
}

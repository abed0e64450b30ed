package com.selvovel.cblplayer.listener;

/**
 * Player view callbacks for the page: progress (percent, buffered percent, position and duration
 * in ms) and state changes (old state, new state).
 */
public interface VideoCallback {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);

    void onStateChanged(int oldState, int newState);
}

package com.selvovel.dbm.statistics;

import android.media.MediaPlayer;

/**
 * Event tracking in the older "event name + key/value pairs" form used by the content and
 * used-car screens: track("statistic/x", "k1", v1, "k2", v2) queues a click event "x#k1=v1/k2=v2"
 * through StatisManager; the report/onEvent forms send at once. onPrepared uploads what is queued.
 */
public class StatisticsTracker {
    private static final StatisticsTracker instance = new StatisticsTracker();

    public static StatisticsTracker getInstance() {
        return instance;
    }

    private StatisManager manager() {
        return StatisManager.getInstance();
    }

    /** Queues the event with its key/value pairs, sent with the next upload. */
    public void track(String event, String... keyValues) {
        manager().trackClick(null, event, keyValues);
    }

    public void trackEvent(String event, String... keyValues) {
        track(event, keyValues);
    }

    public void trackWithParam(String event, String... keyValues) {
        track(event, keyValues);
    }

    public void trackEventWithParam(String event, String... keyValues) {
        track(event, keyValues);
    }

    public void record(String event, String... keyValues) {
        track(event, keyValues);
    }

    public void putParams(String event, String... keyValues) {
        track(event, keyValues);
    }

    public void setEvent(String event, String... keyValues) {
        track(event, keyValues);
    }

    /** Sends the event with the user, city and location at once. */
    public void onEvent(String event, String... keyValues) {
        manager().trackClickWithContext(null, event, keyValues);
    }

    public void onEventWithParam(String event, String... keyValues) {
        onEvent(event, keyValues);
    }

    public void report(String event, String... keyValues) {
        onEvent(event, keyValues);
    }

    /** Uploads the queued events now (also used when a video has stopped playing). */
    public void onPrepared(MediaPlayer mp) {
        manager().reportPlayerStop(mp);
    }

    /** Reports a failed or unreadable response (kind 1: not parsable, 2: not usable). */
    public void reportError(int kind, String request, String response, Throwable e) {
        manager().reportError(kind, request, response, e);
    }

    public void record(int kind, String request, String response, Throwable e) {
        reportError(kind, request, response, e);
    }
}

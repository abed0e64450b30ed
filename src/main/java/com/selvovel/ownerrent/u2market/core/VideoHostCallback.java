/*
 * Gathers the values the market module stamps on its statistics: a session id, the signed-in
 * user's id and phone, the current city, device id, channel and three statistics addresses. Login
 * and city are read from shared static state on every call, so they follow sign-in and city
 * changes, while the session id and host are fixed when create runs.
 */
package com.selvovel.ownerrent.u2market.core;

import android.content.Context;

import com.selvovel.u2market.filter2.DeviceInfoHelper;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.state.AppGlobals;

import java.util.UUID;

/**
 * What the market module knows about the running app: session, user, city, device, channel and
 * the statistics addresses (debug builds use the test hosts). Each statistics address follows the
 * system property "app.server" when it is set.
 */
public class VideoHostCallback {

    private final Context context;
    /**
     * A new random UUID for each instance, so each create call starts a new session.
     */
    private final String sessionId = UUID.randomUUID().toString();
    private final String statHost;

    private VideoHostCallback(Context context, boolean isDebug) {
        // Keeps the application context rather than the one passed in, so an Activity handed in is
        // not held.
        this.context = context.getApplicationContext();
        // Read once here; setting the property later does not change an instance that already
        // exists.
        this.statHost = System.getProperty("app.server",
                isDebug ? "http://ab.test.usedcar.example" : "https://ab.usedcar.example");
    }

    public static VideoHostCallback create(Context context, boolean isDebug) {
        return new VideoHostCallback(context, isDebug);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        // Gives "" rather than null when no one is signed in; getPhone does the same.
        return AppBootstrap.loginInfo == null ? "" : AppBootstrap.loginInfo.getUserid();
    }

    public String getPhone() {
        return AppBootstrap.loginInfo == null ? "" : AppBootstrap.loginInfo.getMobile();
    }

    public String getCityName() {
        return AppGlobals.currentCity == null ? "" : AppGlobals.currentCity.getCityname();
    }

    public String getDeviceId() {
        return DeviceInfoHelper.getInstance().getDeviceId(context);
    }

    public String getChannel() {
        return DeviceUtils2.getChannel(context);
    }

    /**
     * The three addresses share statHost and differ only in path; the first two end in "?" so
     * query parameters can be appended directly.
     */
    public String getEventUrl() {
        return statHost + "/collect.gif?";
    }

    public String getPageEventUrl() {
        return statHost + "/post_api.gif?";
    }

    public String getUploadLogUrl() {
        return statHost + "/post_cache_collect.gif";
    }
}

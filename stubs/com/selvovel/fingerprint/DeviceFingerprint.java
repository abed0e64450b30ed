// Stand-in for the device fingerprint SDK (not served): a device id from ANDROID_ID, the
// builder the app configures at start, and a report call that answers at once without sending.
package com.selvovel.fingerprint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceFingerprint {
    /** Keys of the report kinds the app asks for. */
    public static String primary = "primary";
    public static String secondary = "secondary";
    public static String tertiary = "tertiary";
    public static String quaternary = "quaternary";

    private static String deviceId;

    public interface ResultCallback {
        void onResult(boolean success);
    }

    private final Context context;

    private DeviceFingerprint(Builder builder) {
        this.context = builder.context;
    }

    /** A stable id of this device (ANDROID_ID, or a random id kept for the process). */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            String id = null;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            deviceId = TextUtils.isEmpty(id) ? UUID.randomUUID().toString().replace("-", "") : id;
        }
        return deviceId;
    }

    /** Stand-in: nothing is sent; the callback hears success on the main thread. */
    public static void report(Context context, String key, String pageId, final ResultCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(true);
                }
            });
        }
    }

    public void setLocation(String latitude, String longitude) {
    }

    /** Stand-in: computes the device id once; nothing is sent. */
    public void start() {
        getDeviceId(context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            return this;
        }

        public Builder setChannelId(String channelId) {
            return this;
        }

        public Builder setUpdateInterval(double updateInterval) {
            return this;
        }

        public Builder setRecentCall(double recentCall) {
            return this;
        }

        public DeviceFingerprint build() {
            return new DeviceFingerprint(this);
        }
    }
}

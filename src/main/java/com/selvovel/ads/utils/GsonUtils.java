package com.selvovel.ads.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the ad SDK.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}

/*
 * Builds the sorted parameter maps sent with HTTP requests, with TreeMap keeping keys in
 * alphabetical order. commonParams adds os, city and login fields, authParams the same without the
 * city, and putParam adds one entry.
 */
package com.selvovel.u2market.filter2;

import android.text.TextUtils;

import com.selvovel.u2market.state.AppGlobals;

import java.util.TreeMap;

public class RequestParams2 {

    /**
     * 获取请求参数
     *
     * @return 系统、城市、登录信息及渠道
     */
    public static TreeMap<String, String> commonParams() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("os", "android");
        // Reads AppGlobals.currentCity, so it must be set before requests are built.
        params.put("cityid", AppGlobals.currentCity.getCityid() + "");
        // u and x are sent only for a logged-in user.
        if (UserSession.isLoggedIn()) {
            params.put("u", AppGlobals.loginUser.getU());
            params.put("x", AppGlobals.loginUser.getX());
        }

        if (AppGlobals.context != null && !TextUtils.isEmpty(DeviceUtils2.getChannel(AppGlobals.context)))
            params.put("channel", DeviceUtils2.getChannel(AppGlobals.context));
        return params;
    }

    public static TreeMap<String, String> authParams() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("os", "android");
        if (UserSession.isLoggedIn()) {
            params.put("x", AppGlobals.loginUser.getX());
            params.put("u", AppGlobals.loginUser.getU());
        }
        if (AppGlobals.context != null && !TextUtils.isEmpty(DeviceUtils2.getChannel(AppGlobals.context)))
            params.put("channel", DeviceUtils2.getChannel(AppGlobals.context));
        return params;
    }

    /**
     * A null map is replaced with a new commonParams map. An empty key or value leaves the map as
     * is, and the same map is returned either way so calls can be chained.
     */
    public static TreeMap<String, String> putParam(TreeMap<String, String> params, String key, String value) {
        if (params == null)
            params = RequestParams2.commonParams();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return params;
        }
        params.put(key, value);
        return params;
    }
}

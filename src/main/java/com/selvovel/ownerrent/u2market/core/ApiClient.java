/*
 * Builds, signs and synchronously sends API requests, and turns a response string into an error
 * message. request adds the caller's parameters, the last extra value the server returned for the
 * same URL, a cached response version, and app, user, device and network fields. It then signs the
 * whole map and sends it through AppBootstrap.httpManager. parseResponse stores each response's
 * extra value in AppBootstrap.extraMap, which the next request to that URL reads back, so the two
 * methods share that state. Both rely on AppBootstrap.init having set gson, httpManager and the
 * other globals.
 */
package com.selvovel.ownerrent.u2market.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.selvovel.device.DeviceInfo;
import com.selvovel.httpLib.util.SdkException;
import com.selvovel.httpLib.request.RequestManager;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.ownerrent.u2market.util.ApiSigner;
import com.selvovel.ownerrent.u2market.util.NetTypeUtils;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.AppGlobals;

import java.net.URLEncoder;
import java.util.TreeMap;

public class ApiClient {

    // 发起请求
    public static String request(Context context, String url, TreeMap<String, String> params) {
        String result = null;
        ResponseCacheStore cacheStore = new ResponseCacheStore(context, "u2market");
        
        // Echoes the extra value from the last parsed response for this exact URL; an empty or
        // missing value is not sent.
        String extraParam = AppBootstrap.extraMap.get(url);
        if (!TextUtils.isEmpty(extraParam)) {
            params.put("extra", extraParam);
        }
        //put版本号
		String version;
		// The cache is keyed on url plus params as they stand here: the caller's entries plus
		// extra, before any field added below. A version is sent only when a non-empty cached body
		// with a non-empty version exists; on a cache miss no version parameter is added.
		if (!TextUtils.isEmpty(cacheStore.getCacheVersion(url, params))) {
			version = cacheStore.getCacheVersion(url, params);
			params.put("version", version);
		}
        // 应用版本号
        params.put("appver", "8.9");
        // 渠道号统计
        params.put("nb", ApiSigner.getCid());
        // 平台号
        params.put("app_source", "21");
        // 用户id
        String userId = "";
        // With no saved login, loginInfo stays null and uid is sent as an empty string.
        if (AppBootstrap.loginInfo == null) {
            userId = "";
        } else {
            userId = AppBootstrap.loginInfo.getUserid();
        }
        params.put("uid", userId);
        // 用户ip统计
        String ip = NetTypeUtils.getIp();
        params.put("ip", ip);
        // 用户设备uuid
        String uuid = AppBootstrap.deviceUuid;
        params.put("uuid", uuid);
        // 用户imei
        String deviceId = DeviceInfo.getInstance().getDeviceId(context) == null
                ? "" : DeviceInfo.getInstance().getDeviceId(context);
        params.put("imei", deviceId);
        // 用户imsi
        String imsi = DeviceInfo.getInstance().getSubscriberId(context);
        params.put("imsi", imsi);
        // ts
        params.put("ts", System.currentTimeMillis() + "");
        // 用户网络
        params.put("net", NetTypeUtils.getNetType(context));
        // Abtest
        params.put("abtest", AppGlobals.extraParam);
        // Url
        params.put(URLEncoder.encode("url"), URLEncoder
                .encode(AppBootstrap.urlBuilder.toString()));
        // Referrer
        params.put(URLEncoder.encode("ref"), URLEncoder
                .encode(AppBootstrap.referrerBuilder.toString()));
        // 用户系统号
        params.put("sysver", DeviceUtils2.getSdkVersion() + "");

        // sign
        String sign = ApiSigner.sign(params);
        // The signature covers every entry put so far, so a parameter added after this point would
        // go out unsigned; _apikey itself is added only after signing.
        params.put("_apikey", sign);
        
        try {
            result = RequestManager
                    .getSync(url, params,
                            AppBootstrap.httpManager);
        } catch (SdkException e) {
            e.printStackTrace();
            e.getException();
        }
        return result;
    }

    // 解析返回值
    public static String parseResponse(String url, String result) {
        // Returns null on success (codes 1 and 2) and otherwise a text for the caller. For
        // example, code -407 gives version_update, and code 2015 shows a toast, logs the user out
        // and returns the server message.
        String errormeg = null;
        JsonBean<Object> bean = parseBean(result);
        // Unparseable or null input yields a fixed server-error text instead of null, so it can't
        // be mistaken for success.
        if (bean == null) {
            return "服务器异常";
        }
        // Stored even when the response carries no extra; request then skips the parameter because
        // the value is empty.
        if (!TextUtils.isEmpty(url)) {
            AppBootstrap.extraMap.put(url, bean.getExtra());
        }
        int code = bean.getCode();
        switch (code) {
            case 1:
            case 2:
                break;
            case -407:
                errormeg = "version_update";
                break;
            case -1:
                errormeg = bean.getMessage();
                break;
            case -408:
            case 2014:
            case 2015:
            case 2016:
                // This branch has no break, so after the toast and forced logout control falls
                // into default and the message is returned too.
                Toast.makeText(AppBootstrap.appContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                //异常登出
                UserSession.logout(AppBootstrap.appContext, true);
            default:
                errormeg = bean.getMessage();
                break;
        }
        return errormeg;

    }

    /**
     * Deserialises against the raw JsonBean class, so the generic payload is read as plain Object.
     * Any parse exception is caught and turned into null.
     */
    private static JsonBean<Object> parseBean(String result) {
        JsonBean<Object> responseBean;
        try {
            Class rawType = new TypeToken<JsonBean<Object>>() {
            }.getRawType();
            responseBean = (JsonBean<Object>) AppBootstrap.gson.fromJson(result, rawType);
        } catch (Exception e) {
            e.printStackTrace();
            responseBean = null;
        }
        return responseBean;
    }
 
}

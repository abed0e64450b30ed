/*
 * Sends analytics reports to two configured endpoints and ignores their responses. sendEvent and
 * sendEventWithRefs put the event fields into a GET URL built from the event address, while
 * sendPageEvent POSTs page path data as form parameters. Both add identity and device fields read
 * from AppBootstrap, AppGlobals and ApiSigner, so the current city, screen size and app context
 * must be set before either is called. When an endpoint address is null, nothing is sent.
 */
package com.selvovel.ownerrent.u2market.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.http.RequestParams;
import com.selvovel.u2market.filter2.DeviceInfoHelper;
import com.selvovel.ownerrent.u2market.AppHttpUtils;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.UserSession;
import com.selvovel.u2market.state.AppGlobals;

import java.net.URLEncoder;

/**
 * 事件发送Sender发送类
 */
public class EventSender {
    public static void sendEvent(String type, String event, String amid) {
        // Empty class names make sendEventWithRefs fall back to the shared AppBootstrap url and
        // referrer builders for the url and ref fields.
        sendEventWithRefs(type, event, amid, "", "");
    }

    public static void sendEventWithRefs(String type, String event, String amid, String mCurrentClassName, String mPrevClassName) {
        Log.e("SSE", "sendGetOnEventAcmeUrl: eventType=" + type + " event=" + event
                + " amid=" + amid + " mCurrentClassName=" + mCurrentClassName + " mPrevClassName=" + mPrevClassName);
        String ev = AppBootstrap.appConfig.getEventUrl();
        if (ev != null) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("type", type);
            params.addBodyParameter("net", NetTypeUtils.getNetType(AppBootstrap.appContext.getApplicationContext()));

            // url 取唯一值
            if (!TextUtils.isEmpty(mCurrentClassName)) {
                // An explicit current class name wins over AppBootstrap.urlBuilder, and when both
                // are empty no url field is sent. Only the url, ref and ev values are URL-encoded
                // here.
                params.addBodyParameter(URLEncoder.encode("url"), URLEncoder.encode(mCurrentClassName));
            } else if (!TextUtils.isEmpty(AppBootstrap.urlBuilder.toString())) {
                params.addBodyParameter(URLEncoder.encode("url"), URLEncoder.encode(AppBootstrap.urlBuilder.toString()));
            }

            // ref 取唯一值
            if (!TextUtils.isEmpty(mPrevClassName)) {
                params.addBodyParameter(URLEncoder.encode("ref"), URLEncoder.encode(mPrevClassName));
            } else if (!TextUtils.isEmpty(AppBootstrap.referrerBuilder.toString())) {
                params.addBodyParameter(URLEncoder.encode("ref"), URLEncoder.encode(AppBootstrap.referrerBuilder.toString()));
            }

            // uid is added only for a logged-in user, taken from the stored login info.
            if (UserSession.isLoggedIn()) {
                params.addBodyParameter("uid", AppBootstrap.loginInfo.getUserid());
            }
            params.addBodyParameter("cid", ApiSigner.getCid());
            params.addBodyParameter("source", DeviceUtils2.getChannel(AppBootstrap.appContext.getApplicationContext()));
            params.addBodyParameter("from", "android");
            params.addBodyParameter("cityid", AppGlobals.currentCity.getCityid());
            // sc is sent as width*height, for example 1080*1920.
            params.addBodyParameter("sc", AppBootstrap.screenWidth + "*" + AppBootstrap.screenHeight);
            params.addBodyParameter("app", AppBootstrap.appSign);
            // ts and uuid change on every call, while cid stays the same across calls once
            // ApiSigner.getCid has stored it.
            params.addBodyParameter("ts", System.currentTimeMillis() + "");
            params.addBodyParameter("uuid", ApiSigner.randomUuid());
            params.addBodyParameter("imei", DeviceInfoHelper.getInstance().getDeviceId(AppBootstrap.appContext));
            params.addBodyParameter("mac", DeviceInfoHelper.getInstance().getMacAddress(AppBootstrap.appContext));

            params.addBodyParameter("os", Build.VERSION.RELEASE);
            params.addBodyParameter("device_type", Build.MODEL);

            // app_id is a fixed string that sendPageEvent sends as well.
            params.addBodyParameter("app_id", "xczz_0_u2");
            if (!TextUtils.isEmpty(event)) {
                params.addBodyParameter("ev", URLEncoder.encode(event));
            }
            // The fields are handed to UrlUtils.buildUrlWithParams together with the event
            // address, and amid is appended verbatim after an &, without encoding.
            String url = UrlUtils.buildUrlWithParams(ev, params);
            if (!TextUtils.isEmpty(amid)) {
                url += "&" + amid;
            }

            AppHttpUtils httpUtils = new AppHttpUtils(AppBootstrap.appContext);

            // An empty RequestParams and a null callback are passed, so the event data travels
            // only in the url string and the reply is not read.
            httpUtils.fetchToUrl(url, new RequestParams(), null);
        }
    }

    /**
     * 发送页面事件
     */
    public static void sendPageEvent(String json, String jsons) {
        String evScreen = AppBootstrap.appConfig.getPageEventUrl();
        if (evScreen != null) {
            com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
            params.addBodyParameter("net", NetTypeUtils.getNetType(AppBootstrap.appContext.getApplicationContext()));
            if (UserSession.isLoggedIn()) {
                params.addBodyParameter("uid", AppBootstrap.loginInfo.getUserid());
            }
            params.addBodyParameter("cid", ApiSigner.getCid());
            // path and paths are sent only when non-empty; unlike sendEvent, there is no type, ev,
            // url, ref, os or device_type field.
            if (!TextUtils.isEmpty(json)) {
                params.addBodyParameter("path", json);
            }
            if (!TextUtils.isEmpty(jsons)) {
                params.addBodyParameter("paths", jsons);
            }
            params.addBodyParameter("app_id", "xczz_0_u2");
            params.addBodyParameter("source", DeviceUtils2.getChannel(AppBootstrap.appContext.getApplicationContext()));
            params.addBodyParameter("from", "android");
            params.addBodyParameter("cityid", AppGlobals.currentCity.getCityid());
            params.addBodyParameter("sc", AppBootstrap.screenWidth + "*" + AppBootstrap.screenHeight);
            params.addBodyParameter("app", AppBootstrap.appSign);
            params.addBodyParameter("ts", System.currentTimeMillis() + "");
            params.addBodyParameter("uuid", ApiSigner.randomUuid());
            params.addBodyParameter("imei", DeviceInfoHelper.getInstance().getDeviceId(AppBootstrap.appContext));
            params.addBodyParameter("mac", DeviceInfoHelper.getInstance().getMacAddress(AppBootstrap.appContext));
            if (!TextUtils.isEmpty(json)) {
                Log.e("EventTrace", "sendPageEventAcmeUrl====json = " + json);
            }
            if (!TextUtils.isEmpty(jsons)) {
                Log.e("EventTrace", "sendPageEventAcmeUrl====jsons = " + jsons);
            }
            AppHttpUtils httpUtils = new AppHttpUtils(AppBootstrap.appContext);
            // Unlike sendEvent, the fields go as a POST body, again with no callback.
            httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, evScreen, params, null);
        }
    }
}

/*
 * Adds the app's common parameters and a signature to outgoing GET and POST requests before they
 * go on down the OkHttp chain. Both intercept and the Operate transformer share one path: GET gets
 * extra query parameters, and POST has its form fields merged into a map. Each path then computes
 * a sign over the merged values, and POST also swaps the User-Agent. Requests with any other
 * method are passed through unchanged.
 */
package com.selvovel.dbm.http.okhttp;

import android.os.Build;
import android.text.TextUtils;

import com.selvovel.Dimens;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.utils.ApiKeyUtils;
import com.selvovel.dbm.utils.PermissionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求拦截器
 * 加上公共参数：
 * post：appver，sdkver，client_name，os，osver，product_factory，abversion，channel_id，token，sign，nb,ts（unix时间戳）
 * get：appver，sdkver，client_name，os，osver，product_factory，abversion，channel_id，token，sign，nb
 *
 */
public class CommonRequestInterceptor implements Operate<Request>, Interceptor {
    /**
     * Only the POST branch removes and re-adds this header; GET requests keep whatever User-Agent
     * they already had.
     */
    public static final String USER_AGENT_HEADER_NAME = "User-Agent";
    /**
     * Read once when the interceptor is built, so a later change in CityManager is not seen by
     * this field, though the POST User-Agent line reads the version again.
     */
    private String appVersionName = CityManager.getInstance().getAppVersionName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(transformer(chain.request()));
    }

    @Override
    public Request transformer(Request originalRequest) {
        // Starting from the original URL keeps the caller's query parameters; addQueryParameter
        // appends, so a name the caller already used appears twice.
        HttpUrl.Builder originalHttpUrl = originalRequest.url().newBuilder();
        Request resultRequest = originalRequest;
        // 如果是get请求
        if (originalRequest.method().equalsIgnoreCase("GET")) {
            HttpUrl url = originalHttpUrl
                    .addQueryParameter("appver", appVersionName)
                    .addQueryParameter("sdkver", CityManager.sdkVersion)
                    .addQueryParameter("client_name", CityManager.getInstance().getClientName())
                    .addQueryParameter("os", "android")
                    .addQueryParameter("osver", Build.VERSION.RELEASE)
                    .addQueryParameter("product_factory", PermissionUtils.getProductFactory())
                    .addQueryParameter("abversion", CityManager.getInstance().getAbVersion())
                    .addQueryParameter("channel_id", Dimens.channelId)
                    .addQueryParameter("token", CityManager.getInstance().getToken())
                    .addQueryParameter("nb", Dimens.nb)
                    .build();

            // The sign input is read back from the built URL, so it covers the caller's parameters
            // plus the common ones; for a repeated name queryParameter gives only the first value,
            // and the map holds one entry per name.
            Map<String, String> signMap = new HashMap<String, String>();
            Set<String> queryParameterNames = url.queryParameterNames();
            for (String s : queryParameterNames)
                signMap.put(s, url.queryParameter(s));

            // sign is appended after the map is built, so it is not part of its own input.
            HttpUrl newUrl = url.newBuilder().addQueryParameter("sign", ApiKeyUtils.sign(signMap)).build();

            resultRequest = originalRequest.newBuilder().url(newUrl).build();

        } else if (originalRequest.method().equalsIgnoreCase("POST")) {
            Map<String, String> bodyMap = new HashMap<>();
            FormBody.Builder newFormBodyBuilder = null;
            // Only FormBody fields are carried over; a body of any other type is dropped and
            // replaced by the form body built below.
            if (originalRequest.body() instanceof FormBody) {
                FormBody oldFormBody = (FormBody) originalRequest.body();
                int size = oldFormBody.size();
                for (int i = 0; i < size; i++) {
                    bodyMap.put(oldFormBody.name(i), oldFormBody.value(i));
                }
            }
            AppConfig.CityInfo cityInfo = CityManager.getInstance().getCityInfo();
            // The city fields are added only when both ids are non-null, so the server never
            // receives one without the other.
            if (cityInfo != null && cityInfo.cityid != null && cityInfo.provinceid != null) {
                bodyMap.put("cityid", cityInfo.cityid);
                bodyMap.put("provinceid", cityInfo.provinceid);
            }

            // Common fields are put after the caller's fields, so a caller field with the same
            // name is overwritten.
            bodyMap.put("osver", Build.VERSION.RELEASE);
            bodyMap.put("product_factory", PermissionUtils.getProductFactory());
            bodyMap.put("abversion", CityManager.getInstance().getAbVersion());
            bodyMap.put("channel_id", Dimens.channelId);
            bodyMap.put("appver", appVersionName);
            bodyMap.put("sdkver", CityManager.sdkVersion);
            bodyMap.put("client_name", CityManager.getInstance().getClientName());
            bodyMap.put("os", "android");
            // Unix seconds: for example 1700000000123 ms divided by 1000 gives "1700000000".
            bodyMap.put("ts", String.valueOf(System.currentTimeMillis() / 1000L));
            bodyMap.put("token", CityManager.getInstance().getToken());
            bodyMap.put("nb", Dimens.nb);
            // The sign is computed over every entry, including null or empty values that the loop
            // below leaves out of the body.
            bodyMap.put("sign", ApiKeyUtils.sign(bodyMap));

            newFormBodyBuilder = new FormBody.Builder();
            Set<String> stringSet = bodyMap.keySet();
            for (String key : stringSet) {
                String value = bodyMap.get(key);
                // Null and empty values are skipped; fields come out in HashMap order, not the
                // caller's order.
                if (!TextUtils.isEmpty(value)) {
                    newFormBodyBuilder.add(key, bodyMap.get(key));
                }
            }
            Request.Builder builder = originalRequest.newBuilder().post(newFormBodyBuilder.build());
            builder.removeHeader(USER_AGENT_HEADER_NAME).addHeader(USER_AGENT_HEADER_NAME, "dbm_" + CityManager.getInstance().getAppVersionName());
            resultRequest = builder.build();
        }
        // For methods other than GET and POST this is still the original request.
        return resultRequest;
    }
}

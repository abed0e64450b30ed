/*
 * Sends the app's API requests through RequestManager with form parameters sorted by key, while
 * extending xUtils HttpUtils. fetch and fetchWithCache use the full URL with its parameters as a
 * cache key. When caching is on, they replay a result from UrlCacheStore off the main thread and
 * then call doRequest. doRequest appends the shared device and session parameters plus an _apikey
 * signature before sending. createCallback turns each okhttp outcome into calls on
 * JsonRequestCallBack. reportError and uploadLog send a Base64 error report through fetchToUrl,
 * which skips doRequest's parameters and signature.
 */
package com.selvovel.ownerrent.u2market;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.selvovel.device.DeviceInfo;
import com.selvovel.httpLib.callback.Callback2;
import com.selvovel.httpLib.callback.StringCallback;
import com.selvovel.httpLib.request.RequestManager;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.URLCacheBean;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.ownerrent.u2market.http.JsonRequestCallBack;
import com.selvovel.ownerrent.u2market.http.UrlCacheStore;
import com.selvovel.ownerrent.u2market.util.ApiSigner;
import com.selvovel.ownerrent.u2market.util.NetTypeUtils;
import com.selvovel.ownerrent.u2market.util.RequestParamsBuilder;
import com.selvovel.ownerrent.u2market.util.UrlUtils;
import com.selvovel.u2market.filter2.DeviceUtils2;
import com.selvovel.u2market.filter2.ExceptionUtil;
import com.selvovel.u2market.state.AppGlobals;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App统一使用的HTTP访问工具类(其中大半是网络OKhttp访问使用的).
 */
public class AppHttpUtils extends HttpUtils {
    /**
     * Used for the cache store, network checks and device ids. When it is null, createCallback
     * uses AppBootstrap.appContext for its network check.
     */
    private Context context;

    public AppHttpUtils(Context context) {
        this.context = context;
    }

    /**
     * 统一的HTTP访问接口
     *
     * @param url    请求的 URL
     * @param params 请求参数
     * @param cb     回调函数
     */
    public void fetch(UrlBean url, RequestParams params, JsonRequestCallBack cb) {
        // Passes no progress dialog.
        fetchWithCache(null, url, params, cb);
    }

    /**
     * 统一的HTTP访问接口
     *
     * @param url    请求的 URL
     * @param params 请求参数
     * @param cb     回调函数
     */
    public void fetchToUrl(String url, RequestParams params, JsonRequestCallBack cb) {
        // Converting to a TreeMap sorts the parameters by key. No shared parameters, signature or
        // cache handling are added on this path.
        TreeMap<String, String> map = RequestParamsBuilder.toTreeMap(params);
        RequestManager.postAsync(url, map, false, AppBootstrap.httpManager, createCallback(cb));
    }

    /**
     * 统一的HTTP访问接口
     *
     * @param dialog 是否显示等待框，如果不需要显示，设为null
     * @param url    请求的 URL
     * @param params 请求参数
     * @param cb     回调函数
     */
    public void fetchWithCache(ProgressDialog dialog, UrlBean url, RequestParams params, JsonRequestCallBack cb) {
        final String urlPath = url.getUrl();
        final boolean cached = url.isNeedCache();
        int expire = url.getRevisitTime();

        // extra 参数放入到 body 中
        String extra = AppBootstrap.extraMap.get(urlPath);
        // The extra value is looked up by the bare URL path and added before the cache key is
        // built, so it becomes part of that key.
        if (!TextUtils.isEmpty(extra)) {
            params.addBodyParameter("extra", extra);
        }

        // This URL with its query parameters is the cache key, passed both to cb.init and to the
        // AsyncTask.
        final String pathWithParam = UrlUtils.buildUrlWithParams(urlPath, params);
        final String urlFinal = pathWithParam;
        final int expireFinal = expire;
        cb.init(context, urlFinal, urlPath, dialog, url.isNeedCache());
        // Without caching, the request is sent directly with no cache lookup.
        if (!cached) {
            doRequest(HttpMethod.POST, urlPath, params, cb);
        } else {
            // The cache lookup runs in doInBackground off the main thread, and its result is
            // handled in onPostExecute.
            new AsyncTask<String, Void, URLCacheBean>() {
                @Override
                protected URLCacheBean doInBackground(String... params) {
                    return loadCache(params);
                }

                @Override
                protected void onPostExecute(URLCacheBean bean) {
                    handleCacheResult(bean);
                }

                protected URLCacheBean loadCache(String... params) {
                    // Here params is the String varargs from execute, so params[0] is urlFinal.
                    final String url = params[0];
                    UrlCacheStore urlStore = new UrlCacheStore(context);
                    return urlStore.findByUrl(url);
                }

                // Inside this method, params means the outer RequestParams, since this method's
                // own argument is the bean.
                protected void handleCacheResult(URLCacheBean bean) {
                    if (bean != null) {
                        // 先把上次的缓存显示上
                        cb.onMessage(bean.getResult());
                        boolean isNet = NetTypeUtils.isNetworkAvailable(context);
                        if (!isNet) {
                            // 无网络，不继续访问
                            cb.onData(1, bean.getResult());
                        } else if (shouldSkipCache(urlPath, params, expireFinal)) {
                            // 有网络，无需更新
                            cb.onData(1, bean.getResult());
                        } else {
                            // 有网络，带上缓存的版本号更新
                            String version = parseVersion(bean);
                            // The version is parsed from the cached JSON and added to the same
                            // params before doRequest appends its shared parameters.
                            params.addBodyParameter("version", version);
                            doRequest(HttpMethod.POST, urlPath, params, cb);
                        }
                    } else {
                        // 无缓存，更新
                        doRequest(HttpMethod.POST, urlPath, params, cb);
                    }
                }
            }.execute(urlFinal);
        }
    }

    /**
     * 发起请求(添加公参，计算api加密)
     */
    void doRequest(HttpMethod requestMethod, String url, RequestParams params, JsonRequestCallBack cb) {
        // Any exception while adding parameters or sending is only printed, and cb then gets
        // neither onData nor onFailed from this call.
        try {
            // 添加公用参数
            params.addBodyParameter("appver", "8.9");
            params.addBodyParameter("nb", ApiSigner.getCid());
            params.addBodyParameter("app_source", "21");
            params.addBodyParameter("uid", AppBootstrap.loginInfo == null ? "" : AppBootstrap.loginInfo.getUserid());
            params.addBodyParameter("ip", NetTypeUtils.getIpAddress());
            params.addBodyParameter("uuid", AppBootstrap.deviceUuid);
            params.addBodyParameter("imei", DeviceInfo.getInstance().getDeviceId(context));
            params.addBodyParameter("imsi", DeviceInfo.getInstance().getSubscriberId(context));
            params.addBodyParameter("ts", "" + System.currentTimeMillis());
            params.addBodyParameter("net", NetTypeUtils.getNetType(context));
            params.addBodyParameter("abtest", AppGlobals.extraParam);
            // Both the keys and the tracked URL and referrer strings are URL-encoded before being
            // added.
            params.addBodyParameter(URLEncoder.encode("url"),
                    URLEncoder.encode(AppBootstrap.urlBuilder.toString()));
            params.addBodyParameter(URLEncoder.encode("ref"),
                    URLEncoder.encode(AppBootstrap.referrerBuilder.toString()));
            params.addBodyParameter("sysver", DeviceUtils2.getSdkVersion() + "");
            // The signature is computed after every other body parameter is in place. _apikey is
            // added after the call, so it is not part of the signed input.
            String response = ApiSigner.signParams(params);
            params.addBodyParameter("_apikey", response);

            String urlWithParam = UrlUtils.buildUrlWithParams(url,
                    params);
            cleanQuery(urlWithParam);
            // The full signed URL becomes the callback's tag, which createCallback later searches
            // for the search and detail paths.
            cb.setTag(urlWithParam);
            TreeMap<String, String> treeMap = RequestParamsBuilder.toTreeMap(params);
            Callback2 callback = createCallback(cb);

            // For car search and car detail requests, a timestamp is appended to historyItems only
            // when that list already has entries. A null or empty list is left as it is.
            if ((-1 != url.indexOf("/car_search/search") || -1 != url.indexOf("/car_detail_new/view")) && AppBootstrap.historyItems != null && AppBootstrap.historyItems.size() != 0) {
                AppBootstrap.historyItems.add("" + System.currentTimeMillis());
            }
            // Any method other than POST is sent as GET.
            if (requestMethod == HttpMethod.POST) {
                RequestManager.postAsync(url, treeMap, false, AppBootstrap.httpManager, callback);
            } else {
                RequestManager.getAsync(url, treeMap, false, AppBootstrap.httpManager, callback);
            }
        } catch (Exception al) {
            al.printStackTrace();
        }
    }

    private boolean shouldSkipCache(String urlPath, RequestParams params, int expire) {
        return false;
    }

    /**
     * 从缓存结果中解析 version
     */
    private String parseVersion(URLCacheBean urlCacheBean) {
        // The anonymous TypeToken subclass keeps the generic JsonBean<Object> type for Gson.
        Type type = new TypeToken<JsonBean<Object>>() {
        }.getType();
        JsonBean<Object> bean = AppBootstrap.gson.fromJson(urlCacheBean.getResult(), type);
        return bean.getVersion();
    }

    // 格式化请求地址，结果未被使用
    private void cleanQuery(String url) {
        url.replace("?", "\n").replace("&", "\n");
    }

    /**
     * 提交统计错误日志
     */
    public void reportError(String url, String params, String response, Exception exception) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            json.put("params", params);
            json.put("response", response);
            json.put("exception", ExceptionUtil.getStackTraceString(exception));
        } catch (JSONException e) {
            // A JSONException is only printed, and whatever fields were set before it are still
            // uploaded.
            e.printStackTrace();
        }
        uploadLog(json.toString());
    }

    /**
     * 上传日志方法
     */
    public void uploadLog(String log) {
        RequestParams params = RequestParamsBuilder.buildCommonParams();
        // getBytes uses the platform default charset, and Base64.DEFAULT wraps the output with
        // line breaks.
        params.addBodyParameter("extra", Base64.encodeToString(log.getBytes(), Base64.DEFAULT));
        params.addBodyParameter("mobile", AppBootstrap.loginInfo == null ? "" : AppBootstrap.loginInfo.getMobile());
        // Both callbacks are empty, so the upload result and any failure are ignored.
        fetchToUrl(AppBootstrap.appConfig.getUploadLogUrl(), params, new JsonRequestCallBack() {

            @Override
            public void onData(int what, String data) {

            }

            @Override
            public void onFailed(int what, HttpException exception, String errMsg) {

            }
        });
    }

    /**
     * 创建请求回调，处理回调，响应转到JsonRequestCallBack对象。
     *  利用okhttp的回调，转收为自己的回调处理
     * @param callback 自定义JsonRequestCallBack
     * @return 返回Callback2
     */
    private Callback2 createCallback(final JsonRequestCallBack callback) {
        Callback2 call = new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // Each method of this callback does nothing when the JsonRequestCallBack is null.
                if (callback != null)
                    callback.onStart();
            }

            // 此处是指网络请求成功返回
            @Override
            public void onResponse(String response, int id) {
                if (callback != null) {
                    // Same historyItems timestamp rule as in doRequest, matched against the tag
                    // set there.
                    if ((-1 != callback.getTag().indexOf("/car_search/search") || -1 != callback.getTag().indexOf("/car_detail_new/view")) && AppBootstrap.historyItems != null && AppBootstrap.historyItems.size() != 0) {
                        AppBootstrap.historyItems.add("" + System.currentTimeMillis());
                    }
                    //此处是处理json串
                    callback.handleResponse(response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                //请求出错后转到JsonRequestCallBack的onFailed
                if (callback != null) {
                    // errMsg stays null when no exception is given. Otherwise it depends on
                    // whether the network is available.
                    String errMsg = null;
                    if (e != null) {
                        // A null context falls back to AppBootstrap.appContext for the network
                        // check.
                        if (context != null) {
                            errMsg = NetTypeUtils.isNetworkAvailable(context) ? "连接服务器失败" : "当前无网络，请检查您的网络设置";
                        } else {
                            errMsg = NetTypeUtils.isNetworkAvailable(AppBootstrap.appContext) ? "连接服务器失败" : "当前无网络，请检查您的网络设置";
                        }
                    }
                    HttpException exception = new HttpException(e);
                    // Failures are reported with what code 2, while data replayed from the cache
                    // in fetchWithCache uses 1.
                    callback.onFailed(2, exception, errMsg);
                }
            }
        };
        return call;
    }
}

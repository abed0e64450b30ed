/*
 * Sends the app's HTTP requests through one shared HttpConfig built once at class load. That
 * config carries common device and app parameters, a success code of "0", the database-backed
 * CacheHelper, and a parameter processor that signs each request. Every request adds the current
 * city id and the user token. Async requests report through Callback and refresh the stored cache
 * when the body changes, and the typed variants resolve the expected data type from the listener's
 * generic interface. uploadFile instead builds a signed multipart request itself and runs it
 * synchronously on the same OkHttp client.
 */
package com.selvovel.dbm.http;

import android.os.Build;
import android.text.TextUtils;

import com.selvovel.AppConfig;
import com.selvovel.GsonHelper;
import com.selvovel.HttpError;
import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.cache.RequestCache;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.utils.ApiKeyUtils;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ThreadUtils;
import com.selvovel.httpLib.HttpConfig;
import com.selvovel.httpLib.ParamProcessor;
import com.selvovel.httpLib.request.RequestManager;
import com.selvovel.httpLib.util.SdkException;
import com.selvovel.httpLib.cache.UxinCacheBean;
import com.selvovel.httpLib.callback.StringCallback;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpRequest {
    private static final String TAG = "HttpRequest";
    /**
     * Shared configuration for every request here, assigned once in the static block, so the first
     * use of this class calls the module manager, AppConfig and device helpers.
     */
    private static HttpConfig newCarConfig;
    public static int TIMEOUT_RESOPNSE = 60;

    static {
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("appver", ModuleManager.getInstance().getModule(IBaseRentModule.class).getAppVersion());
        commonParams.put("client_name", ModuleManager.getInstance().getModule(IBaseRentModule.class).getClientName());
        commonParams.put("os", "android");
        commonParams.put("abversion", "");
        commonParams.put("osver", Build.VERSION.RELEASE);
        commonParams.put("product_factory", DeviceUtils2.getDeviceModel());
        commonParams.put("channel_id", AppConfig.channelId);
        commonParams.put("nb", AppConfig.nb);
        LogUtils2.logInfo(TAG, "通用参数：" + commonParams);
        newCarConfig = HttpConfig.builder(AppConfig.getContext())
                .setSuccessCode("0")
                .setSceneKey("newcar")
                .setCommonParams(commonParams)
                .setCacheStore(new CacheHelper())
                .setOkHttpClient(com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient())
                .setParamProcessor(new ParamProcessor() {
                    @Override
                    public TreeMap<String, String> getCompleteParam(TreeMap<String, String> params, String url) {
                        // ts is the current time in whole seconds, e.g. 12,345,678 ms gives
                        // "12345". It is put before sign so that the signature covers ts as well.
                        params.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
                        params.put("sign", ApiKeyUtils.sign(params));
                        return params;
                    }
                })
                .build();
    }

    /**
     * Last request and response text, written only in debug mode and only by the async post.
     */
    public static String request;
    public static String response;

    /**
     * Blocking POST through the shared config that returns the body string; it adds city id and
     * token like the async variants.
     */
    public static String post(String path, Map<String, Object> params) throws Exception {
        if (params == null) {
            params = new HashMap<>();
        }
        // put returns the caller's previous city_id, which is then written back, so a city_id
        // already in params beats the current city. For example, {city_id:5} stays 5, while an
        // empty map gets the module's city id.
        Object put = params.put("city_id", ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id);
        if (put != null) {
            params.put("city_id", put);
        }
        // The token always overwrites any token the caller passed, and a non-null map passed in is
        // modified in place.
        params.put("token", UserManager.getInstance().getUserEntity().token);
        return RequestManager.postSync(path, params, newCarConfig);
    }

    /**
     * Blocking GET counterpart of the synchronous post, with the same city id and token handling.
     */
    public static String get(String path, Map<String, Object> params) throws Exception {
        if (params == null) {
            params = new HashMap<>();
        }
        Object put = params.put("city_id", ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id);
        if (put != null) {
            params.put("city_id", put);
        }
        params.put("token", UserManager.getInstance().getUserEntity().token);
        return RequestManager.getSync(path, params, newCarConfig);
    }

    /**
     * post请求
     *
     * @param host
     * @param path
     * @param params
     * @param callback
     */
    public static void post(HttpError host, String path, Map<String, Object> params, final Callback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        Object put = params.put("city_id", ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id);
        if (put != null) {
            params.put("city_id", put);
        }
        params.put("token", UserManager.getInstance().getUserEntity().token);

        // token 不写入日志
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtils2.logInfo(TAG, "post：" + path + logParams);
        if (host != null) {
            // Marks the host as loading before the request is queued.
            host.setLoadState(1, null);
        }
        if (AppConfig.debugMode) {
            request = path + "\n" + params.toString() + "\n";
        }

        RequestManager.postAsync(path, params, true, newCarConfig, new StringCallback() {
            // Stays null unless setCacheBean ran before the outcome callback, so onError and
            // onSuccess may receive null.
            private URLCacheBean urlCacheBeanDBM;

            @Override
            public void setCacheBean(UxinCacheBean cacheBean) {
                LogUtils2.logInfo(TAG, "post setCacheBean：" + cacheBean);
                // mCache is kept so that onResponse can compare the stored body with the new one.
                this.mCache = cacheBean;
                urlCacheBeanDBM = new URLCacheBean();
                urlCacheBeanDBM.version = cacheBean.cacheVersion;
                urlCacheBeanDBM.resultCache = cacheBean.cacheValue;
                urlCacheBeanDBM.params = cacheBean.cacheKey;
                if (callback != null) {
                    callback.onCache(host,urlCacheBeanDBM);
                }
            }

            @Override
            public void onDoError(Throwable t){
                LogUtils2.logInfo(TAG, "post onDoError：" + t);
                if (callback != null) {
                    if (t instanceof SdkException) {
                        // SdkException is unwrapped so the callback sees the underlying exception;
                        // the unwrapped one is also what debug mode records.
                        t = ((SdkException) t).getException();
                    }
                    // Both library error paths report TYPE_NETWORK whatever the actual cause.
                    callback.onError(host, Callback.TYPE_NETWORK, urlCacheBeanDBM, t);
                }

                if (AppConfig.debugMode) {
                    response = t.toString();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils2.logInfo(TAG, "post onError：" + e);
                if (callback != null) {
                    callback.onError(host, Callback.TYPE_NETWORK, urlCacheBeanDBM, e);
                }

                if (AppConfig.debugMode) {
                    response = e.toString();
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                LogUtils2.logInfo(TAG, "post onResponse：" + response);
                if (callback != null) {
                    // The listener is notified first; the cache write below happens afterwards on
                    // a background thread.
                    callback.onSuccess(host, urlCacheBeanDBM, response);
                }

                if (AppConfig.debugMode) {
                    HttpRequest.response = response;
                }

                ThreadUtils.runOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        // The store is written only when a cached entry existed and its body
                        // differs from the new response. An identical body skips the database
                        // update, and with no earlier cache bean nothing is saved.
                        if (mCache != null && !TextUtils.equals(mCache.cacheValue, response)) {
                            if (mConfig != null && mConfig.getCacheStore() != null) {
                                mCache.cacheValue = response;
                                mConfig.getCacheStore().updateOrSaveCache(mCache);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 预加载Post请求
     *
     * @param host
     * @param path
     * @param params
     * @param callback
     */
    public static void preLoadPost(HttpError host, String path, TreeMap<String, String> params, final Callback callback) {
        // Hands the request to RequestCache; this method adds no city id or token itself.
        RequestCache.getInstance().request(host, path, params, callback);
    }

    /**
     * get请求
     *
     * @param host
     * @param path
     * @param params
     * @param callback
     */
    public static void get(HttpError host, String path, Map<String, Object> params, final Callback callback) {
        // Same parameter handling and cache refresh as the async post, but without logging or
        // debug capture.
        if (params == null) {
            params = new HashMap<>();
        }
        Object put = params.put("city_id", ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id);
        if (put != null) {
            params.put("city_id", put);
        }
        params.put("token", UserManager.getInstance().getUserEntity().token);
        if (host != null) {
            host.setLoadState(1, null);
        }

        RequestManager.getAsync(path, params, true, newCarConfig, new StringCallback() {
            private URLCacheBean urlCacheBeanDBM;

            @Override
            public void setCacheBean(UxinCacheBean cacheBean) {
                this.mCache = cacheBean;
                urlCacheBeanDBM = new URLCacheBean();
                urlCacheBeanDBM.version = cacheBean.cacheVersion;
                urlCacheBeanDBM.resultCache = cacheBean.cacheValue;
                urlCacheBeanDBM.params = cacheBean.cacheKey;
                if (callback != null) {
                    callback.onCache(host,urlCacheBeanDBM);
                }
            }

            @Override
            public void onDoError(Throwable t){
                if (callback != null) {
                    // Unlike post, the unwrapped exception goes into a local variable, leaving t
                    // unchanged.
                    Throwable realEx = t;
                    if (t instanceof SdkException) {
                        realEx = ((SdkException) t).getException();
                    }
                    callback.onError(host, Callback.TYPE_NETWORK, urlCacheBeanDBM, realEx);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) {
                    callback.onError(host, Callback.TYPE_NETWORK, urlCacheBeanDBM, e);
                }
            }

            @Override
            public void onResponse(final String response, int id) {
                if (callback != null) {
                    callback.onSuccess(host, urlCacheBeanDBM, response);
                }
                ThreadUtils.runOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (mCache != null && !TextUtils.equals(mCache.cacheValue, response)) {
                            if (mConfig != null && mConfig.getCacheStore() != null) {
                                mCache.cacheValue = response;
                                mConfig.getCacheStore().updateOrSaveCache(mCache);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * post请求(二手车接口):参数和签名同 post,结果交给二手车回调(成功码为2)。
     * The caller's map is copied, so it is left as it was. A null callback ignores the result.
     */
    public static void postUsedCar(final ApiError host, String path, Map<String, ?> params, final UsedCarCallback callback) {
        // post adds city_id and token to the map it receives, which is why a copy is passed
        // instead of params.
        Map<String, Object> copy = new HashMap<>();
        if (params != null) {
            copy.putAll(params);
        }
        // host is an ApiError handed to post as its HttpError, so it gets the loading state, and
        // each forwarded callback receives it instead of the error argument.
        post(host, path, copy, new Callback() {
            @Override
            public void onError(HttpError error, int requestType, URLCacheBean cacheBean, Throwable ex) {
                if (callback != null) {
                    callback.onError(host, requestType, cacheBean, ex);
                }
            }

            @Override
            public void onSuccess(HttpError error, URLCacheBean cacheBean, String response) {
                if (callback != null) {
                    callback.onSuccess(host, cacheBean, response);
                }
            }

            @Override
            public void onCache(HttpError error, URLCacheBean cacheBean) {
                if (callback != null) {
                    callback.onCache(host, cacheBean);
                }
            }
        });
    }

    /**
     * 同步上传一张图片(不要在主线程调用):multipart POST 到 ApiUrls.UPLOAD_FILE,字段 file 加上公共参数和签名。
     * Returns data of the answer {code:0, data:{pic,width,height}}; any failure throws.
     */
    public static ImageUpEntity uploadFile(String filePath) {
        try {
            File file = new File(filePath);
            // Starts from the shared common params, so the upload sends the same set as other
            // requests; city id and token are added here because this request does not go through
            // RequestManager.
            TreeMap<String, String> params = new TreeMap<>(newCarConfig.getCommonParams());
            params.put("city_id", String.valueOf(ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo().city_id));
            String token = UserManager.getInstance().getUserEntity().token;
            params.put("token", token == null ? "" : token);
            // Signed against the upload URL; every resulting entry then becomes a form field, with
            // null values sent as empty text.
            Map<String, String> signed = newCarConfig.buildParams(params, ApiUrls.UPLOAD_FILE);
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : signed.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            Request request = new Request.Builder().url(ApiUrls.UPLOAD_FILE).post(body.build()).build();
            // execute blocks the calling thread until the server answers.
            Response response = newCarConfig.getOkHttpClient().newCall(request).execute();
            try {
                if (!response.isSuccessful()) {
                    // A non-2xx HTTP status, e.g. 500, throws with "code=500" as the message.
                    throw new java.net.UnknownServiceException("code=" + response.code());
                }
                JSONObject json = new JSONObject(response.body().string());
                // A missing code reads as -1, so only an explicit 0 passes; otherwise the server's
                // msg becomes the exception message.
                if (json.optInt("code", -1) != 0) {
                    throw new IllegalStateException(json.optString("msg"));
                }
                return GsonHelper.getInstance().fromJson(json.optString("data"), ImageUpEntity.class);
            } finally {
                // The response is closed both on success and on every throw above.
                response.close();
            }
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged, while checked ones such as IOException or
            // JSONException are wrapped in RuntimeException.
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Typed GET: T is read from the listener's class, and SimpleHttpCallback parses the body and
     * hands it to onData. If the type lookup fails, including for a null listener, the error is
     * logged and a null type is passed on. The call goes to the Map overload of get, so city id
     * and token are added to the caller's TreeMap.
     */
    public static <T> void get(HttpError host, String path, TreeMap<String, Object> params, final Callback.OnDataListener<T> callback) {
        Type clazz = null;
        try {
            clazz = getSuperInterfaceTypeParameter(callback.getClass());
        } catch (Exception e) {
            LogUtils2.logException("SimpleHttpCallback", e);
        }
        get(host, path, params, new SimpleHttpCallback<T>(clazz) {
            @Override
            protected void onData(int dataType, T data, String url) throws Exception {
                if (callback != null) {
                    callback.onData(dataType, data, url);
                }
            }
        });
    }

    /**
     * Typed POST, resolving T the same way as the typed get.
     */
    public static <T> void post(HttpError host, String path, TreeMap<String, Object> params, final Callback.OnDataListener<T> callback) {
        Type clazz = null;
        try {
            clazz = getSuperInterfaceTypeParameter(callback.getClass());
        } catch (Exception e) {
            LogUtils2.logException("SimpleHttpCallback", e);
        }
        // Goes to the Map overload of post, so the caller's TreeMap also receives city id and
        // token.
        post(host, path, params, new SimpleHttpCallback<T>(clazz) {
            @Override
            protected void onData(int errno, T data, String msg) throws Exception {
                if (callback != null) {
                    callback.onData(errno, data, msg);
                }
            }
        });
    }

    /**
     * Same as the typed get, but parses through SimpleCacheCallback.
     */
    public static <T> void getCache(HttpError host, String path, TreeMap<String, Object> params, final Callback.OnDataListener<T> callback) {
        Type clazz = null;
        try {
            clazz = getSuperInterfaceTypeParameter(callback.getClass());
        } catch (Exception e) {
            LogUtils2.logException("SimpleHttpCallback", e);
        }
        get(host, path, params, new SimpleCacheCallback<T>(clazz) {
            @Override
            protected void onData(int errno, T data, String msg) throws Exception {
                if (callback != null) {
                    callback.onData(errno, data, msg);
                }
            }
        });
    }

    /**
     * POST counterpart of getCache.
     */
    public static <T> void postCache(HttpError host, String path, TreeMap<String, Object> params, final Callback.OnDataListener<T> callback) {
        Type clazz = null;
        try {
            clazz = getSuperInterfaceTypeParameter(callback.getClass());
        } catch (Exception e) {
            LogUtils2.logException("SimpleHttpCallback", e);
        }
        post(host, path, params, new SimpleCacheCallback<T>(clazz) {
            @Override
            protected void onData(int errno, T data, String msg) throws Exception {
                if (callback != null) {
                    callback.onData(errno, data, msg);
                }
            }
        });
    }

    /**
     * Finds T among the class's directly implemented generic interfaces, e.g. new
     * OnDataListener<List<A>>(){} gives List<A>. With one such interface its first argument is
     * used; with several, the one whose raw type is OnDataListener is used; with none it
     * throws. A subclass of an implementing class declares none itself and so fails.
     */
    public static Type getSuperInterfaceTypeParameter(Class<?> clazz) {
        // Only parameterized interfaces count, so raw ones such as Runnable are skipped. For
        // example, a class implementing Runnable and OnDataListener<String> has one candidate and
        // yields String.
        Type[] types = clazz.getGenericInterfaces();
        ArrayList<ParameterizedType> pts = new ArrayList<ParameterizedType>(1);
        for (int i = 0; i < types.length; i++) {
            if (types[i] instanceof ParameterizedType) {
                pts.add((ParameterizedType) types[i]);
            }
        }
        // canonicalize turns the type argument into Gson's own Type form for use in parsing.
        if (pts.size() == 1) {
            return com.google.gson.internal.$Gson$Types.canonicalize(pts.get(0).getActualTypeArguments()[0]);
        } else if (pts.size() > 1) {
            for (int i = 0; i < pts.size(); i++) {
                // With several candidates and none of them OnDataListener, the loop finds nothing
                // and the exception below is thrown.
                if (pts.get(i).getRawType() == Callback.OnDataListener.class) {
                    return com.google.gson.internal.$Gson$Types.canonicalize(pts.get(i).getActualTypeArguments()[0]);
                }
            }
        }
        throw new GsonHelper.JsonParseException("类型声明有误");
    }

}

/*
 * Turns a JSON reply, or a cached copy of one, into a typed value for a listener or subclass, and
 * turns failures into toasts and ApiError callbacks. The transport reports through onSuccess or
 * the final onError, and both call onCallback first to end any pull-to-refresh animation and mark
 * the ApiError finished. onSuccess branches on "code": 2 delivers data and stores the body in the
 * cache bean, 1 delivers from the cached body when one exists, and any other code goes to
 * onCodeFalse. The target type is resolved once in the constructor and used for every delivery.
 */
package com.selvovel.dbm.http;

import android.text.TextUtils;

import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.http.Callback.OnDataListener;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.view.PullToRefreshLayout;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.storage.orm.DbHelper;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The unchecked casts to E below assume the resolved type matches E; a mismatch only shows where
 * the listener uses the value.
 */
@SuppressWarnings("unchecked") 
public class SimpleUsedCarCallback<E> implements UsedCarCallback
{
    private static final String TAG = "SimpleCacheCallback";

    /**
     * Set only by the pull-to-refresh constructor; when null, onCallback skips the refresh reset.
     */
    private PullToRefreshLayout prl;

    /**
     * Null when resolution fails, in which case the raw "data" string is passed through the E cast
     * instead of being parsed.
     */
    private Type type;
    private OnDataListener<E> onData;

    public SimpleUsedCarCallback()
    {
        try {
            // The type is taken from the runtime subclass, so this form suits subclasses that
            // override onData; a failure is logged, not thrown.
            type = JsonHelper.resolveType(getClass());
        } catch (Exception e){
            LogUtils.logException(TAG, e);
        }
    }

    /** 支持下拉刷新的请求 */
    public SimpleUsedCarCallback(PullToRefreshLayout prl)
    {
        this.prl = prl;
        try {
            type = JsonHelper.resolveType(getClass());
        } catch (Exception e){
            LogUtils.logException(TAG, e);
        }
    }

    public SimpleUsedCarCallback(OnDataListener<E> callback)
    {
        this.onData = callback;
        try {
            // The type comes from the listener's class; a null callback makes getClass throw,
            // which is caught and logged, leaving both onData and type null.
            type = JsonHelper.resolveListenerType(callback.getClass());
        } catch (Exception e){
            LogUtils.logException(TAG, e);
        }
    }

    /**
     * Empty so subclasses may react to a cache hit before the network reply.
     */
    @Override
    public void onCache(ApiError error, final URLCacheBean cacheBean)
    {
    }

    @Override
    public final void onSuccess(ApiError apiError, final URLCacheBean cacheBean, final String result)
    {
        // Runs before parsing, so the refresh UI and ApiError finish even when parsing later
        // fails.
        onCallback(apiError);
        String json = result;
        try {
            // A null result means onError is replaying the cache, so the stored body is parsed
            // instead.
            if (result == null && cacheBean != null) {
                json = cacheBean.resultCache;
            }
            JSONObject jsonObject = new JSONObject(json);
             int code = jsonObject.getInt("code");
             String msg = jsonObject.optString("msg");
            if (TextUtils.isEmpty(msg)) {
                msg = jsonObject.optString("message");
            }
            if (code == 2) { // 成功
                String data = jsonObject.optString("data");
                try {
                    if (type != null && !type.equals(String.class)) {
                        onData(code, (E) JsonHelper.getInstance().fromJson(data, type), msg);
                    } else {
                        onData(code, (E) data, msg);
                    }
                    // The cache is written only after onData returns normally, so a body that
                    // failed to parse is never stored.
                    if (cacheBean != null) {
                        cacheBean.version = jsonObject.optString("version");
                        cacheBean.resultCache = json;
                        // Database work goes to the single-thread pool, off the calling thread,
                        // with writes applied one at a time in submit order.
                        SchedulerCompat.getSinglePool().execute(new Runnable()
                        {
                            @Override
                            public void run() {
                                // An id of -1 marks a bean not yet stored: it is inserted the
                                // first time and updated afterwards.
                                if (cacheBean.id == -1) {
                                    DbHelper.getInstance().with(Dimens.getContext()).insert(cacheBean);
                                } else {
                                    DbHelper.getInstance().with(Dimens.getContext()).update(cacheBean, null);
                                }
                            }
                        });
                    }
                } catch (JsonHelper.TypeParseException e) {
                    LogUtils.logException(TAG, e);
                    // Error 5 means "data" did not fit the type; error 0 below covers any other
                    // failure in onData, including the throw when no listener is set.
                    onError(apiError, 5);
                    StatisticsTracker.getInstance().reportError(1, cacheBean == null ? "" : cacheBean.params, json, e);
                } catch (Exception e) {
                    LogUtils.logException(TAG, e);
                    onError(apiError, 0);
                    StatisticsTracker.getInstance().reportError(2, cacheBean == null ? "" : cacheBean.params, json, e);
                }
            } else if (code == 1) {
                // For code 1, a non-empty cached body replaces the response body. Only
                // "message" is read here, never "msg". The cache is not updated on this path.
                try {
                    if (cacheBean != null && !TextUtils.isEmpty(cacheBean.resultCache)) {
                        json = cacheBean.resultCache;
                    } else {
                        JSONObject responseObject = new JSONObject(json);
                        msg = responseObject.optString("message");
                        String data = responseObject.optString("data");
                        if (type != null && !type.equals(String.class)) {
                            onData(code, (E) JsonHelper.getInstance().fromJson(data, type), msg);
                        } else {
                            onData(code, (E) data, msg);
                        }
                        return;
                    }
                    JSONObject cachedObject = new JSONObject(json);
                    msg = cachedObject.optString("message");
                    String data = cachedObject.optString("data");
                    if (type != null && !type.equals(String.class)) {
                        onData(code, (E) JsonHelper.getInstance().fromJson(data, type), msg);
                    } else {
                        onData(code, (E) data, msg);
                    }
                } catch (JsonHelper.TypeParseException e) {
                    LogUtils.logException(TAG, e);
                    onError(apiError, 5);
                    StatisticsTracker.getInstance().reportError(1, cacheBean == null ? "" : cacheBean.params, json, e);
                } catch (Exception e) {
                    LogUtils.logException(TAG, e);
                    onError(apiError, 0);
                    StatisticsTracker.getInstance().reportError(2, cacheBean == null ? "" : cacheBean.params, json, e);
                }
            } else {
                try {
                    // Any code other than 1 or 2, e.g. -408, lands here; an exception from an
                    // overriding onCodeFalse is reported as error 0.
                    onCodeFalse(apiError, code, msg);
                } catch (Exception e) {
                    LogUtils.logException(TAG, e);
                    onError(apiError, 0);
                    StatisticsTracker.getInstance().reportError(2, cacheBean == null ? "" : cacheBean.params, json, e);
                }
            }
        } catch (JSONException e) {
            LogUtils.logException(TAG, e);
            // A body that is not a JSON object, or has no integer "code", maps to error 4.
            onError(apiError, 4);
            StatisticsTracker.getInstance().reportError(1, cacheBean == null ? "" : cacheBean.params, json, e);
        }
    }

    /**
     * Without a listener this throws, so subclasses built with the first two constructors must
     * override it without calling super; onSuccess catches the throw as error 0.
     */
    protected void onData(int code, E e, String msg) throws Exception
    {
        if (onData == null) {
            throw new RuntimeException("这个方法里请把 super 删除,并重新实现这个方法");
        }
        onData.onData(code, e, msg);
    }

    /**
     * Ids 1 and 2 are network failures and call onNetworkFailed; 0 and 3 to 6 call onServerFailed.
     * Ids 0, 4 and 5 show a detailed message only in debug mode, the generic server error
     * otherwise; any other id shows nothing.
     */
    public void onError(ApiError apiError, int errorId)
    {
        switch (errorId) {
            case 1:
                ToastUtils.showResource(R.string.socket_failed);
                if (apiError != null)
                    apiError.onNetworkFailed();
                break;
            case 2:
                ToastUtils.showResource(R.string.result_timeout);
                if (apiError != null)
                    apiError.onNetworkFailed();
                break;
            case 0:
                ToastUtils.showResource(CityManager.getInstance().isDebugMode() ? R.string.result_error_data : R.string.result_server_error);
                if (apiError != null)
                    apiError.onServerFailed();
                break;
            case 3:
                ToastUtils.showResource(R.string.result_error_unknow);
                if (apiError != null)
                    apiError.onServerFailed();
                break;
            case 4:
                // 服务器返回非标准数据
                ToastUtils.showResource(CityManager.getInstance().isDebugMode() ? R.string.result_unstandard : R.string.result_server_error);
                if (apiError != null)
                    apiError.onServerFailed();
                break;
            case 5:
                // 服务器数据解析错误
                ToastUtils.showResource(CityManager.getInstance().isDebugMode() ? R.string.result_error_parse : R.string.result_server_error);
                if (apiError != null)
                    apiError.onServerFailed();
                break;
            case 6:
                ToastUtils.showResource(R.string.result_server_error);
                if (apiError != null) {
                    apiError.onServerFailed();
                }
                break;
        }
    }

    @Override
    public final void onError(ApiError apiError, int errorId, URLCacheBean cacheBean, Throwable e)
    {
        onCallback(apiError);
        LogUtils.logException(TAG, e);
        // With a non-empty cached body the failure is hidden: onSuccess runs with a null result,
        // so the cached JSON is delivered as if it had just arrived.
        if (cacheBean != null && !TextUtils.isEmpty(cacheBean.resultCache)) {
            LogUtils.logInfo(TAG, "加载失败使用了缓存" + errorId + e);
            onSuccess(apiError, cacheBean, null);
        } else {
            // Exception type wins over the caller's errorId, e.g. a SocketTimeoutException gives
            // id 2 whatever was passed; only unrecognised exceptions keep errorId.
            if (e instanceof UnknownHostException) {
                onError(apiError, 1);
            } else if (e instanceof ConnectException) {
                onError(apiError, 1);
            } else if (e instanceof SocketTimeoutException) {
                onError(apiError, 2);
            } else if (e instanceof UnknownServiceException) {
                onError(apiError, 6);
            } else {
                onError(apiError, errorId);
            }
        }
    }

    /**
     * A few codes show fixed messages about upgrading or account state; every other code shows the
     * server's description, which may be empty.
     */
    public void onCodeFalse(ApiError apiError, int code, String description)
    {
        switch (code) {
            case -407:
                ToastUtils.showText("请升级应用后重试");
                break;
            case 2014:
                ToastUtils.showText("您的帐号安全验证已失效");
                break;
            case 2015:
                ToastUtils.showText("您的帐号安全验证已过期");
                break;
            case 2016:
                ToastUtils.showText("您的帐号安全验证未通过");
                break;
            case -408:
                ToastUtils.showText("您的帐号已经被禁封");
                break;
            default:
                ToastUtils.showText(description);
                break;
        }
    }

    public void onCallback(ApiError apiError)
    {
        // Both header and footer are reset, since the callback does not record which one started
        // the request.
        if (prl != null) {
            prl.onHeaderRefreshComplete();
            prl.onFooterRefreshComplete();
        }
        if (apiError != null) {
            apiError.setFinished(true);
        }
    }
}

/*
 * Parses a JSON reply with a code, a msg or message, and a data field, and reports it to a
 * listener or subclass. Code 0 turns data into E through the resolved type, passes it to onData,
 * then saves the response in the cache bean on a single-thread pool. A nonzero code goes to
 * onCodeFalse, and parse failures become numbered error types shown as toasts. A failed request
 * with cached text replays that text through onSuccess, and each entry point first calls
 * onCallback to end pull-to-refresh and mark the ApiError complete.
 */
package com.selvovel.dbm.http;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.http.Callback.OnDataListener;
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

@NBSInstrumented
public class SimpleSecondCallback<E> implements UsedCarCallback {

    private static final String TAG = "SimpleCacheCallback";
    private Callback.OnDataListener<E> onData;
    private PullToRefreshLayout prl;
    /**
     * The type data is converted to; when it is null or String, the raw data text is passed
     * instead.
     */
    private Type type;

    /**
     * Reads the type argument from the runtime class, so it needs an anonymous or other subclass
     * that fixes E; on failure the error is logged and type stays null.
     */
    public SimpleSecondCallback() {
        try {
            type = JsonHelper.getTypeArgument(getClass());
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }
    }

    public SimpleSecondCallback(PullToRefreshLayout prl) {
        this.prl = prl;
        try {
            type = JsonHelper.getTypeArgument(getClass());
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }
    }

    /**
     * The type comes from the listener's class instead. A null listener makes getClass throw
     * inside the try, which is logged and leaves type null.
     */
    public SimpleSecondCallback(Callback.OnDataListener<E> onDataListener) {
        this.onData = onDataListener;
        try {
            type = JsonHelper.getListenerTypeArgument(onDataListener.getClass());
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }
    }

    @Override
    public final void onSuccess(ApiError apiError, final URLCacheBean cacheBean, String string) {
        // Runs before parsing so refresh indicators stop even when parsing fails.
        onCallback(apiError);
        int code = 0;
        String msg = null;
        try {
            // A null string with a cache bean is the replay from onError, which parses the cached
            // response text.
            if (string == null && cacheBean != null)
                //拿到字符串
                string = cacheBean.resultCache;

            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(string);

            // getInt throws JSONException when code is missing or not numeric, which leads to
            // error type 4.
            code = jsonObject.getInt("code");
            msg = jsonObject.optString("msg");
            if (TextUtils.isEmpty(msg))
                msg = jsonObject.optString("message");

            try {
                if (code == 0) {


                    String jsonData = jsonObject.optString("data");

                    // Unchecked cast: with a null type, a listener expecting something other than
                    // String gets a String.
                    if (type == null || type.equals(String.class))
                        onData(code, (E) jsonData, msg);
                    else
                        onData(code, AppState.JsonUtils.fromJson(jsonData, type), msg);

                    // The cache is written only after onData returns without throwing, storing the
                    // response version and the full text.
                    if (cacheBean != null) {
                        cacheBean.version = jsonObject.optString("version");
                        cacheBean.resultCache = string;
                        SchedulerCompat.getSinglePool().execute(new Runnable() {
                            @Override
                            public void run() {

                                // An id of -1 marks a bean not yet in the database, so it is
                                // inserted; any other id updates the existing row.
                                if (cacheBean.id == -1)
                                    DbHelper.getInstance().with(AppContextApplication.getInstance()).insert(cacheBean);
                                else
                                    DbHelper.getInstance().with(AppContextApplication.getInstance()).update(cacheBean, null);

                            }
                        });
                    }

                } else {
                    //网络连接到服务器端了,返回报文貌似有问题
                    onCodeFalse(apiError, code, msg);
                }

            } catch (JsonHelper.TypeParseException e) {
                // TypeParseException becomes type 5. Any other exception, including one thrown by
                // onData, becomes type 0, and both are recorded with the request params and
                // response.
                LogUtils.error(TAG, e);
                onError(apiError, 5);
                //网络请求中code为0,但是转化bean类的时候出错了
                StatisticsTracker.getInstance().record(1, cacheBean == null ? "" : cacheBean.params, string, e);
            } catch (Exception e) {
                LogUtils.error(TAG, e);
                onError(apiError, 0);
                StatisticsTracker.getInstance().record(2, cacheBean == null ? "" : cacheBean.params, string, e);
            }
        } catch (JSONException e) {
            LogUtils.error(TAG, e);
            //这个是返回的报文转成jsonobject类的时候
            onError(apiError, 4);
            StatisticsTracker.getInstance().record(1, cacheBean == null ? "" : cacheBean.params, string, e);
        }
    }

    /**
     * When there is no listener this throws; the exception reaches onSuccess's catch and becomes
     * error type 0, so subclasses built without a listener must override it.
     */
    protected void onData(int code, E t, String msg) throws Exception {
        if (onData != null)
            onData.onData(code, t, msg);
        else
            throw new RuntimeException("这个方法里请把 super 删除,并重新实现这个方法");
    }

    @Override
    public void onCache(ApiError apiError, URLCacheBean urlCacheBean) {
    }

    @Override
    public final void onError(ApiError apiError, int type, URLCacheBean cacheBean, Throwable e) {
        onCallback(apiError);
        LogUtils.error(TAG, e);

        // With cached text the caller gets cached data rather than an error, and onCallback runs a
        // second time inside onSuccess.
        if (cacheBean != null && !TextUtils.isEmpty(cacheBean.resultCache)) {

            LogUtils.debug(TAG, "加载失败使用了缓存" + type + e);
            onSuccess(apiError, cacheBean, null);

        } else {

            // Maps the exception to a type: unknown host and connect failures to 1, timeouts to 2,
            // and UnknownServiceException, which Okhttp throws on non-200 replies, to 6; anything
            // else keeps the caller's type.
            if (e instanceof UnknownHostException) {
                onError(apiError, 1);

            } else if (e instanceof ConnectException) {
                onError(apiError, 1);

            } else if (e instanceof SocketTimeoutException) {

                onError(apiError, 2);
            } else if (e instanceof UnknownServiceException) {
                onError(apiError, 6);
            } else {

                onError(apiError, type);
            }
        }

    }

    /**
     * Types 0, 3, 4, 5 and 6 call onRequestFailed, and 1 and 2 call onConnectFailed, each after a
     * toast; any other value does nothing.
     */
    public void onError(ApiError apiError, int type) {
        switch (type) {
            case 0:
//                处理数据时出错
                ToastUtils.show(R.string.g1);
                if (apiError != null)
                    apiError.onRequestFailed();
                break;
            case 1:
//                 网络无法连接
                ToastUtils.show(R.string.gb);
                if (apiError != null)
                    apiError.onConnectFailed();
                break;
            case 2:
//                服务器响应过慢
                ToastUtils.show(R.string.g2);
                if (apiError != null)
                    apiError.onConnectFailed();
                break;
            case 3:
//                 无网络，请稍后重试
                ToastUtils.show(R.string.fw);
                if (apiError != null)
                    apiError.onRequestFailed();
                break;
            case 4:
//                Json异常
                ToastUtils.show(R.string.g1);
                if (apiError != null)
                    apiError.onRequestFailed();
                break;
            case 5:
//                 数据解析异常
                ToastUtils.show(R.string.g1);
                if (apiError != null)
                    apiError.onRequestFailed();
                break;
            case 6:
//                 网络状态错误
                ToastUtils.show(R.string.g1);
                if (apiError != null)
                    apiError.onRequestFailed();
                break;
        }
    }

    /**
     * 1100 logs out at once, and 1101 shows the login prompt and clears the login state when it
     * completes. Every other code shows the server message, which optString returns as an empty
     * string when it is missing.
     */
    public void onCodeFalse(ApiError apiError, int code, String msg) {
        switch (code) {
            case 1100:
                LoginManager.logout();
                break;
            case 1101:
                MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LoginManager.clearLoginState();
                    }
                };
                LoginManager.showLogin(completionListener);
                break;

            default:
                ToastUtils.show(msg);
                break;
        }


    }

    /**
     * Ends both header and footer refresh, since the caller may have been either one.
     */
    public void onCallback(ApiError apiError) {
        if (prl != null) {
            prl.onHeaderRefreshComplete();
            prl.onFooterRefreshComplete();
        }
        if (apiError != null)
            apiError.setComplete(true);
    }


}

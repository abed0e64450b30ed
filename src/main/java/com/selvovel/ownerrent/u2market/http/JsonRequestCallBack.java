/*
 * Base xUtils string callback that turns a JSON server reply into onData or onFailed for a
 * subclass, showing an optional progress dialog meanwhile. init must run before the request
 * starts, because it supplies the context, URL, extra key and dialog that later steps read.
 * handleResponse parses the body with the shared Gson, acts on the reply code, and may read or
 * write the per-URL cache. Every failure path ends in onFailure, which reports to onFailed.
 */
package com.selvovel.ownerrent.u2market.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.URLCacheBean;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;
import com.selvovel.u2market.filter2.NetworkUtils;
import com.selvovel.u2market.filter2.UserSession;

import java.lang.reflect.Type;

public abstract class JsonRequestCallBack extends RequestCallBack<String> {
    private Context context = null;
    private String url;
    private String extraKey;
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private ProgressDialog progressDialog;
    /**
     * Also decides whether a code 2 reply is saved to the URL cache.
     */
    private boolean showProgress;

    public void onMessage(String message) {
    }

    public void init(Context context, String url, String extraKey, ProgressDialog progressDialog, boolean showProgress) {

        this.context = context;
        this.url = url;
        this.progressDialog = progressDialog;
        this.showProgress = showProgress;
        this.extraKey = extraKey;
    }

    @Override
    public void onStart() {
        showDialog();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;
        handleResponse(response);
        Log.i("SUCCESS-json", responseInfo.result);
    }

    public void handleResponse(String response) {
        JsonBean<Object> json = parseJson(response);
        if (json == null) {
            this.onFailure(null, "服务器异常");
        } else {
            // The extra is stored before the code is checked, so even failing replies update the
            // shared map.
            if (!TextUtils.isEmpty(extraKey)) {
                AppBootstrap.extraMap.put(extraKey, json.getExtra());
            }
            switch (json.getCode()) {
            case -408:
            case 2014:
            case 2015:
            case 2016:
                // These codes show the server message, log the user out, and then report that
                // message as a failure.
                Toast.makeText(context, json.getMessage(), Toast.LENGTH_SHORT).show();
                // 退出
                UserSession.logout(context, true);
                onFailure(null, json.getMessage());
                break;
            case -1:
                onFailure(null, json.getMessage());
                break;
            // onData gets the raw response text, not the parsed bean; with showProgress set, that
            // text also becomes this URL's cached reply.
            case 2:
                onData(2, response);
                if (showProgress) {
                    saveCache(response);
                }
                break;
            case -407:
                onFailure(null, "version_update");
                break;
            case 1:
                // Uses the live response when nothing is cached for this URL; otherwise onData
                // gets the cached body with code 1.
                URLCacheBean cache = loadCache(url);
                if (cache == null) {
                    onData(2, response);
                } else {
                    onData(1, cache.getResult());
                }
                break;
            default:
                // Used only when the server sends no message; for example, code 500 gives the
                // server-error text followed by code:500.
                String message = "服务器异常" + "code:" + json.getCode();
                this.onFailure(null, json.getMessage() != null ? json.getMessage() : message);
                break;
            }
        }
        // Failure branches have already dismissed the dialog through onFailure, and dismissDialog
        // clears the field, so this second call does nothing.
        dismissDialog();
    }

    // 解析json
    private JsonBean<Object> parseJson(String response) {
        JsonBean<Object> json = null;
        try {
            Type type = new TypeToken<JsonBean<Object>>() {
            }.getType();
            json = AppBootstrap.gson.fromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private void saveCache(String response) {
        URLCacheBean cache = new URLCacheBean();
        cache.setUrl(this.url);
        cache.setResult(response);
        UrlCacheStore store = new UrlCacheStore(AppBootstrap.appContext);
        store.save(cache);
    }

    private URLCacheBean loadCache(String url) {
        UrlCacheStore store = new UrlCacheStore(AppBootstrap.appContext);
        return store.findByUrl(url);
    }

    private void showDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        // A transport error or a missing message is replaced with a connection-failed or
        // no-network text, chosen by whether a network is currently available. The application
        // context stands in when init gave no context.
        if (error != null || msg == null) {
            if (context != null) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    msg = "连接服务器失败";
                } else {
                    msg = "当前无网络，请检查您的网络设置";
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(AppBootstrap.appContext)) {
                    msg = "连接服务器失败";
                } else {
                    msg = "当前无网络，请检查您的网络设置";
                }
            }
        }
        // Code 2 is reported here whatever the cause.
        onFailed(2, error, msg);
        dismissDialog();
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * code is 2 when data is the response just received and 1 when it is the cached body for this
     * URL; data is the raw JSON string.
     */
    public abstract void onData(int code, String data);

    public abstract void onFailed(int code, HttpException error, String msg);
}

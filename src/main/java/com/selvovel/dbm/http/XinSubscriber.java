/*
 * Adapts an RxJava Subscriber for network calls: onNext hands each value to onSuccess, and onError
 * sorts a failure by exception type into a toast and one onFailure or onNetWorkError call.
 * Subclasses supply onFailure and onSuccess and may override isToast or onNetWorkError to change
 * which messages appear.
 */
package com.selvovel.dbm.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.http.exception.XinHttpException;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 处理网络请求
 * @param <T> return the result of this type
 */
public abstract class XinSubscriber<T> extends Subscriber<T> {

    /**
     * Server error
     */
    public static final int SERVERERROR = 500;

    public static final int NETWORKERROR = 404;

    public static final int TIMEOUT = 404;

    /**
     * An error occurred
     */
    public static final int ERRORHINT = -1;

    /**
     * 其他地方登录, status code is 1100
     */
    public static final int OTHER_LOGOUT = 1100;
    /**
     * 被迫下线, status code is 1101
     */
    public static final int FORCE_OUT = 1101;

    /**
     * Empty; results arrive only through onNext.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // After unsubscription the error is only logged, so no callback reaches a subscriber that
        // has already gone.
        if (isUnsubscribed()){
            LogUtils.log("zoudong","onError: 取消订阅");
            return;
        }
        e.printStackTrace();
        // Timeouts, unknown hosts and refused connections call onNetWorkError only, not onFailure;
        // an exception it throws is dropped.
        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException || e instanceof ConnectException) {
            try {
                onNetWorkError();
            } catch (Exception e1) {

            }
        } else if (e instanceof HttpException) {
            // Any HttpException is reported as SERVERERROR (500), whatever its actual status.
            ToastUtils.showText("服务器出错");
            try {
                onFailure(SERVERERROR, "服务器出错");
            } catch(Exception e1) {
                LogUtils.log("zoudong","onError: "+e1.toString());
            }
        } else if (e instanceof XinHttpException) {
            // Codes 1100 and 1101 go to CityManager's logout handling without a toast; other codes
            // toast the message unless isToast excludes them, and onFailure follows in every case.
            int code = ((XinHttpException) e).getCode();
            String errorMsg = (e).getMessage();
            CityManager cityManager = CityManager.getInstance();
            if (null != cityManager) {
                if (OTHER_LOGOUT == code) {// 其他地方登录
                    cityManager.handleOtherLogout();
                } else if (FORCE_OUT == code) {// 被迫下线
                    cityManager.handleForceOut();
                } else if (isToast(code)) {
                    ToastUtils.showText(errorMsg);
                }
            } else {
                ToastUtils.showText(errorMsg);
            }
            try {
                onFailure(code, errorMsg);
            }catch (Exception ex){
                LogUtils.log("zoudong","onError: "+ex.toString());
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            e.printStackTrace();
            // The parse toast appears only in debug mode, but onFailure always receives -990.
            if (CityManager.getInstance().isDebugMode()) {
                ToastUtils.showText("解析异常");
            }
            try {
                onFailure(-990, "解析异常");
            }catch (Exception ex){
                LogUtils.log("zoudong","onError: "+ex.toString());
            }
        } else {
            try {
                // Any other exception reaches onFailure as ERRORHINT (-1).
                onFailure(ERRORHINT, "服务器出错，请稍后重试");
            }catch (Exception ex){
                LogUtils.log("zoudong","onError: "+ex.toString());
            }
            LogUtils.log("error", "<-------------------------------------------------------------");
            e.printStackTrace();
            LogUtils.log("error", "------------------------------------------------------------->");
        }
    }

    /**
     * Codes 25, 3006 and 2051 suppress the toast; subclasses may change this set by overriding.
     */
    protected boolean isToast(int code) {
        return code != 25 && code != 3006 && code != 2051;
    }

    protected boolean isSensitiveWord(int code) {
        return code == 2051;
    }

    public abstract void onFailure(int code, String msg);

    public abstract void onSuccess(T t);

    public void onNetWorkError() {
        ToastUtils.showText("网络中断，请检查您的网络状态");
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


}

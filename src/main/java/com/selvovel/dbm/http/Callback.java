/*
 * Defines the result codes, error categories and callback methods shared by the HTTP helpers. A
 * request reports a stored copy through onCache, a server body through onSuccess, and failures
 * through onError with one of the TYPE_ categories. DEFAULT.onError turns a category into feedback
 * for the user.
 */
package com.selvovel.dbm.http;

import com.selvovel.HttpError;
import com.selvovel.baserent.R;
import com.selvovel.dbm.utils.ToastUtils;

public interface Callback {

    public static final int FORCE_OUT = 1101;   //token时间过期

    public static final int TOKEN_TIMELONG = 1020;  //请求的时候token过期
    public static final int TOKEN_NOLOGIN = 1005;   //没有登陆
    public static final int TOKEN_OUTER = 1021; //一天之内，版本不一致，退出登录
    public static final int TOKEN_TIMEOUT = 1100;   //token过期

    public static final int SENSITIVEWORD = 2051;   //内容上传参加活动，包含敏感词汇
    public static final int SHOP4S1 = 16210;    //msg=不是4s店员工
    public static final int SHOP4S2 = 16211;   //msg=只有18个月以上工作经验的内部员工才可点评
    public static final int SHOP4S3 = 21001;   //msg=该品牌你暂时还不可点评
    public static final int SHOP4S4 = 21002;   //msg=你目前是离开状态，还不可点评
    public static final int BLACK_USED = -408;   //你的用户已被使用
    public static final int UPDATE_USED = -407;   //会话已过期，请重新登录
    public static final int VERIFY_USED = 2014;   //账号待审核
    public static final int EXPIRE_USED = 2015;   //账号已过期
    public static final int BLOCKED_USED = 2016;   //你的账号已被封锁

    public static final int SUCCESS = 0;
    public static final int CACHE_USED = 1; //来自于缓存
    public static final int SUCCESS_USED = 2;   //来自于缓存和服务器
    public static final int ARTICLENULL = 16201;    //该用户没有文章数据

    /**
     * Failure categories passed as requestType to onError and mapped to messages in
     * DEFAULT.onError.
     */
    public static final int TYPE_DATA = 0;
    public static final int TYPE_NETWORK = 1;
    public static final int TYPE_TIMEOUT = 2;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_NOTJSON = 4;
    public static final int TYPE_PARSER = 5;
    public static final int TYPE_SERVICE = 6;
    public static final int TYPE_CONNECT = 7;

    /**
     * Default error feedback: with no host, a toast with a category-specific string is shown;
     * otherwise the host is asked to show its server or network error view.
     */
    class DEFAULT {
        public static void onError(HttpError host, int requestType) {
            // On a host, timeout, service and connect failures show as network errors, while data,
            // other, non-JSON and parser failures show as server errors. A requestType outside 0
            // to 7 shows nothing.
            switch (requestType) {
                case TYPE_DATA:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.result_server_error);
                    } else {
                        host.showServerError();
                    }
                    break;
                case TYPE_NETWORK:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.socket_failed);
                    } else {
                        host.showNetworkError();
                    }
                    break;
                case TYPE_TIMEOUT:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.result_timeout);
                    } else {
                        host.showNetworkError();
                    }
                    break;
                case TYPE_OTHER:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.result_error_unknow);
                    } else {
                        host.showServerError();
                    }
                    break;
                case TYPE_NOTJSON:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.result_server_error);
                    } else {
                        host.showServerError();
                    }
                    break;
                case TYPE_PARSER:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.result_server_error);
                    } else {
                        host.showServerError();
                    }
                    break;
                // With no host it toasts the same string as the data, non-JSON and parser cases,
                // but on a host it counts as a network error.
                case TYPE_SERVICE:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.result_server_error);
                    } else {
                        host.showNetworkError();
                    }
                    break;
                case TYPE_CONNECT:
                    if (host == null) {
                        ToastUtils.showToastResId(R.string.result_connect_error);
                    } else {
                        host.showNetworkError();
                    }
                    break;
            }
        }
    }

    /**
     * cacheBean can be null when no stored copy was reported before the failure, as in
     * HttpRequest's callbacks.
     */
    public void onError(HttpError host, int requestType, URLCacheBean cacheBean, Throwable ex);

    /**
     * response is the raw body string; cacheBean is the object handed to onCache earlier, or null.
     */
    public void onSuccess(HttpError host, URLCacheBean cacheBean, String response);

    /**
     * Receives the stored copy of a response as a URLCacheBean with version, body and key filled.
     */
    public void onCache(HttpError host, URLCacheBean cacheBean);

    /**
     * Receives the parsed data of a typed request and may throw; HttpRequest reads its type
     * argument T by reflection to decide how to parse the body.
     */
    public interface OnDataListener<T> {
        void onData(int requestType, T data, String response) throws Exception;
    }
}

package com.selvovel.dbm.presenter.impl;

import android.os.Handler;
import android.os.Looper;

import com.selvovel.HttpError;
import com.selvovel.dbm.http.Callback;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.RelatedRecommendEntity;
import com.selvovel.dbm.utils.ThreadUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the screen a presenter answers to until the screen detaches; requests report their
 * loading state to it when it is an HttpError (the part's fragments and activities are).
 */
public abstract class BasePresenter<V> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** The name most screens detach by. */
    public void detach() {
        detachView();
    }

    /** The screen as the request host, or null (then request errors only toast). */
    protected HttpError host() {
        return view instanceof HttpError ? (HttpError) view : null;
    }

    /** The words a screen shows for an HttpRequest error kind (see Callback.TYPE_*). */
    protected static String errorMessage(int type) {
        switch (type) {
            case Callback.TYPE_NETWORK:
            case Callback.TYPE_TIMEOUT:
            case Callback.TYPE_SERVICE:
            case Callback.TYPE_CONNECT:
                return "网络请求失败";
            default:
                return "数据异常";
        }
    }

    /** What an upload hands back on the main thread: the picture, or null and the words of the failure. */
    protected interface Uploaded {
        void onUploaded(ImageUpEntity picture, String message);
    }

    /**
     * HttpRequest.uploadFile off the main thread; the answer comes back on it, the failure in the
     * exception's words, or failText when it has none.
     */
    protected static void upload(final String path, final String failText, final Uploaded done) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                ImageUpEntity result = null;
                String error = null;
                try {
                    result = HttpRequest.uploadFile(path);
                } catch (Exception e) {
                    error = e.getMessage();
                }
                final ImageUpEntity picture = result;
                final String message = error == null ? failText : error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        done.onUploaded(picture, message);
                    }
                });
            }
        });
    }

    /** A page number as sent, 1 when there is none. */
    protected static int pageOf(String page) {
        try {
            return Integer.parseInt(page);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** A request value as sent: null goes as "". */
    protected static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** A page's request values, sorted, null values sent as "". */
    protected static TreeMap<String, Object> params(Map<String, String> map) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params.put(e.getKey(), nullToEmpty(e.getValue()));
            }
        }
        return params;
    }

    /** A page's request values, sorted, null values left out. */
    protected static TreeMap<String, Object> given(Map<String, String> map) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getValue() != null) params.put(e.getKey(), e.getValue());
            }
        }
        return params;
    }

    /** Where a Call's failure goes while the screen is attached; nowhere unless a presenter says. */
    protected void onFailed(int code, String msg) {
    }

    /**
     * A callback whose failures go to onFailed: the server's code and words, or an error's kind with
     * its words; failText, when given, stands for the words of both.
     */
    protected abstract class Call<T> extends SimpleHttpCallback<T> {
        private final String failText;

        protected Call() {
            this.failText = null;
        }

        protected Call(String failText) {
            this.failText = failText;
        }

        /** For a subclass that fixes T itself (SimpleHttpCallback reads T from the direct superclass). */
        protected Call(Type type, String failText) {
            super(type);
            this.failText = failText;
        }

        @Override
        public void onCodeFalse(HttpError error, int code, String msg, String data) {
            if (view != null) onFailed(code, failText != null ? failText : msg);
        }

        @Override
        public void onError(HttpError error, int t) {
            if (view != null) onFailed(t, failText != null ? failText : errorMessage(t));
        }
    }

    /** What a call hands the attached screen: the answer and the server's words. */
    protected interface Then<T> {
        void on(T result, String msg) throws Exception;
    }

    /** A Call for a T whose answer goes to then while the screen is attached. */
    protected <T> Call<T> call(Class<T> type, Then<T> then) {
        return call(type, null, then);
    }

    /** The same, failText standing for the words of its failures. */
    protected <T> Call<T> call(Class<T> type, String failText, final Then<T> then) {
        return new Call<T>(type, failText) {
            @Override
            protected void onData(int code, T result, String msg) throws Exception {
                if (view != null) then.on(result, msg);
            }
        };
    }

    /** USER_FOLLOW: follow 1 follows the user, anything else unfollows. */
    public static void postFollow(HttpError host, int follow, String userId, Callback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", nullToEmpty(userId));
        params.put("type", follow == 1 ? "1" : "0");
        HttpRequest.post(host, ApiUrls.USER_FOLLOW, params, callback);
    }

    /** RELATED_RECOMMEND: the related shows, when the answer brings them, to then; failures pass. */
    protected void postRelated(TreeMap<String, Object> params, final Then<List<RelatedRecommendEntity>> then) {
        HttpRequest.post(null, ApiUrls.RELATED_RECOMMEND, params, new Quiet<List<RelatedRecommendEntity>>() {
            @Override
            protected void onData(int code, List<RelatedRecommendEntity> result, String msg) throws Exception {
                if (view != null && result != null) then.on(result, msg);
            }
        });
    }

    /** A callback whose failures pass unanswered. */
    protected abstract static class Quiet<T> extends SimpleHttpCallback<T> {
        @Override
        public void onCodeFalse(HttpError error, int code, String msg, String data) {
        }

        @Override
        public void onError(HttpError error, int t) {
        }
    }
}

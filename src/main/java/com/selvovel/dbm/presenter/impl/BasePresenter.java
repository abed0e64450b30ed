package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;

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

    public boolean isViewAttached() {
        return view != null;
    }

    /** The screen as the request host, or null (then request errors only toast). */
    protected HttpError host() {
        return view instanceof HttpError ? (HttpError) view : null;
    }

    /** The words a screen shows for an HttpRequest error kind (see Callback.TYPE_*). */
    protected static String errorMessage(int type) {
        switch (type) {
            case 1:
            case 2:
            case 6:
            case 7:
                return "网络请求失败";
            default:
                return "数据异常";
        }
    }
}

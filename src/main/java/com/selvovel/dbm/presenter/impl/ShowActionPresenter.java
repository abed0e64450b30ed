/*
 * Posts a show action with the caller's parameters and stays silent on success. Both failure kinds
 * reach the ResponseCallback as onRequestError after a null check on the view. A transport failure
 * sends its error type as the code with text from errorMessage.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.data.ResponseHelper;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;

import java.util.Map;
import java.util.TreeMap;

/** Sends a show action (SHOW_ACTION); a failure goes back to the screen as onRequestError. */
public class ShowActionPresenter extends BasePresenter<ResponseHelper.ResponseCallback>
        implements ResponseHelper.ShowActionPresenterContract {

    public ShowActionPresenter(ResponseHelper.ResponseCallback view) {
        super(view);
    }

    @Override
    public void postAction(Map<String, String> params) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Copying into a TreeMap puts the parameters in key order, and a null map goes out as an
        // empty request instead of failing.
        if (params != null) map.putAll(params);
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, map, new SimpleHttpCallback<Object>() {
            @Override
            protected void onData(int code, Object result, String msg) throws Exception {
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // super keeps the default handling before the view is told; onError below skips it
                // and only informs the view.
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRequestError(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                if (view != null) view.onRequestError(type, errorMessage(type));
            }
        });
    }
}

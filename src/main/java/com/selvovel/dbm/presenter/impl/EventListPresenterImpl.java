/*
 * Posts the caller's filter map unchanged to EVENT_LIST and reports the page it asked for together
 * with the result. Every failure (empty data, a refusal or a network error) ends in
 * onEventListFailed, after the superclass has handled the refusal or error.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.EventListContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.EventListEntity;

import java.util.HashMap;
import java.util.Map;

/** Loads a page of events for a model / series / brand in the current city. */
public class EventListPresenterImpl extends BasePresenter<EventListContract.EventListView> implements EventListContract.EventListPresenter {

    public EventListPresenterImpl(EventListContract.EventListView view) {
        super(view);
    }

    @Override
    public void loadEventList(Map<String, String> params) {
        // The page is read before the request so the result can be tagged with the page that was
        // asked for.
        final int requestPage = pageOf(params.get("page"));
        // Copying into a HashMap widens the values to Object and keeps the caller's map out of the
        // request.
        HttpRequest.post(null, ApiUrls.EVENT_LIST, new HashMap<String, Object>(params), new SimpleHttpCallback<EventListEntity>() {
            @Override
            protected void onData(int code, EventListEntity result, String msg) {
                if (result == null) {
                    // A reply without data is reported as 404 with the server's message.
                    view.onEventListFailed(404, msg);
                } else {
                    view.onEventListLoaded(requestPage, result);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // Superclass handling runs first, then the view gets the refusal code and message.
                super.onCodeFalse(error, code, msg, data);
                view.onEventListFailed(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                // The error type serves as the code, with the fixed message "cannot connect to the
                // network".
                view.onEventListFailed(type, "网络无法连接");
            }
        });
    }
}

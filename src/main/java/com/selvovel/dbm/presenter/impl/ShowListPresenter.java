/*
 * Loads one page of a user's shows over GET and hands the list, its page number and any server
 * message to the screen. The constructor passes no screen, and every callback checks view for
 * null, so replies that arrive before a view is set are dropped. Each outcome calls two screen
 * methods in turn: two list methods on success, and two failure methods on a rejection or a
 * transport error.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.ShowListContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * USER_SHOW_LIST: page, user_id, list_type (1 posted, 2 liked, 3 viewed); data = the page's
 * shows. The screen attaches itself after creating the presenter.
 */
public class ShowListPresenter extends BasePresenter<ShowListContract.ShowListView> {

    public ShowListPresenter() {
        super(null);
    }

    public void loadShowList(Map<String, String> params, String listType, final int page) {
        // The caller's entries are copied first, and page is only filled in when params has no
        // "page" key, so a page the caller already put in params is kept.
        TreeMap<String, Object> map = given(params);
        if (!map.containsKey("page")) map.put("page", String.valueOf(page));
        HttpRequest.get(host(), ApiUrls.USER_SHOW_LIST, map, new SimpleHttpCallback<List<VehicleUserShowEntity>>() {
            @Override
            protected void onData(int code, List<VehicleUserShowEntity> result, String msg) throws Exception {
                if (view != null) {
                    view.onDataLoaded(result, page);
                    // Both list methods get the same list object and the page argument, so they
                    // must not change the list for each other.
                    view.onListLoaded(result, page);
                    // The message is shown only when the server sent one that is not empty.
                    if (msg != null && msg.length() > 0) view.onMessage(msg);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view != null) {
                    // A server-side rejection passes the server's code and message to both failure
                    // methods.
                    view.onLoadError(code, msg);
                    view.onLoadFailed(code, msg);
                }
            }

            @Override
            public void onError(HttpError error, int type) {
                if (view != null) {
                    // A transport failure puts the error type where the code goes, and the text
                    // comes from errorMessage(type).
                    view.onLoadError(type, errorMessage(type));
                    view.onLoadFailed(type, errorMessage(type));
                }
            }
        });
    }
}

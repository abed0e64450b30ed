/*
 * Posts the search parameters to SEARCH_RESULT_TAB through the presenter's host() and hands the
 * PagerTableEntity answer, which may be null, to the view. Both failure kinds end in view.onError,
 * so the page reacts in one place. Every callback checks the view for null first.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.SearchResultContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/** Asks which result page a search (type, keyword, tag, brand, series, model ...) opens. */
public class SearchResultPresenterImpl extends BasePresenter<SearchResultContract.ResultView> implements SearchResultContract.ResultPresenter {

    public SearchResultPresenterImpl(SearchResultContract.ResultView view) {
        super(view);
    }

    @Override
    public void search(Map<String, String> params) {
        // The caller's String map is copied into a new map of Object values for the request.
        HttpRequest.post(host(), ApiUrls.SEARCH_RESULT_TAB, new HashMap<String, Object>(params), new SimpleHttpCallback<PagerTableEntity>() {
            @Override
            protected void onData(int code, PagerTableEntity result, String msg) {
                if (view != null) {
                    view.onPagerTableLoaded(result);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // super keeps the default failure handling before the view is told.
                super.onCodeFalse(error, code, msg, data);
                if (view != null) {
                    view.onError(code, msg);
                }
            }

            @Override
            public void onError(HttpError error, int type) {
                if (view != null) {
                    // type 1: the host could not be resolved (no network)
                    view.onError(type, type == 1 ? UnknownHostException.class.getSimpleName() : "");
                }
            }
        });
    }
}

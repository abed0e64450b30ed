/*
 * Fetches one category's search results a page at a time and passes them to the SearchResultView
 * given at construction, which is fixed for the presenter's life. The first page uses the view as
 * the request's host when the view implements HttpError; later pages post with none. Both failure
 * kinds end in showError.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.SearchContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Pages of the search results of one category (label type) for a keyword. */
public class SearchResultPresenter {

    private final SearchContract.SearchResultView view;

    public SearchResultPresenter(SearchContract.SearchResultView view) {
        this.view = view;
    }

    public void loadSearchResult(String type, String keyword, final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type == null ? "" : type);
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("page", String.valueOf(page));
        // Only a view that itself implements HttpError can serve as host; any other view gives
        // null.
        HttpError host = view instanceof HttpError ? (HttpError) view : null;
        // Only page 1 passes the host, e.g. page 2 always posts with null.
        HttpRequest.post(page == 1 ? host : null, ApiUrls.SEARCH_CATEGORY, params,
                new SimpleHttpCallback<List<SearchRecommendEntity>>(new com.google.gson.reflect.TypeToken<List<SearchRecommendEntity>>() {
                }.getType()) {
                    @Override
                    protected void onData(int code, List<SearchRecommendEntity> result, String msg) {
                        // page is echoed so the view can tell a fresh list from a further page.
                        view.showResults(result, page);
                    }

                    @Override
                    public void onCodeFalse(HttpError error, int code, String msg, String data) {
                        view.showError(code, msg);
                    }

                    @Override
                    public void onError(HttpError error, int type) {
                        // A transport failure reports its error type as the code, with a fixed
                        // no-network message.
                        view.showError(type, "网络无法连接");
                    }
                });
    }
}

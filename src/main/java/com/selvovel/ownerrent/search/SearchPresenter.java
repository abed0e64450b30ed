/*
 * Issues the search screen's three network requests and forwards the results to the view. Type-1
 * and type-2 queries go to the suggestion endpoint, each with its own page counter, and per-tab
 * hot word lists come from the hot endpoint. A fresh query resets its counter to 1 and each
 * successful reply advances it, so load-more calls fetch the next page. Replies go through the
 * SearchContract.View2 given at construction.
 */
package com.selvovel.ownerrent.search;

import com.selvovel.HttpError;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.base.BasePresenter;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter {
    private SearchContract.View2 view;
    private int suggestPage = 1;
    private int relatedPage = 1;

    public SearchPresenter(SearchContract.View2 view) {
        this.view = view;
    }

    /**
     * 联想
     */
    public void searchSuggestions(String query, final boolean isLoadMore) {
        // The counter advances only in onData, so after a failure the same page is requested again
        // on the next load-more. For example, a new query sends page 1, and a successful reply
        // leaves 2 for the next load-more.
        if (!isLoadMore)
            suggestPage = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("query", query);
        params.put("page", String.valueOf(suggestPage));
        HttpRequest.post(null, ApiUrls.SEARCH_SUGGESTION_URL, params, new SimpleHttpCallback<List<SearchSuggestionEntity>>() {
            @Override
            protected void onData(int method, List<SearchSuggestionEntity> command, String message) throws Exception {
                suggestPage++;
                view.onSuggestions(command, isLoadMore);
            }

            @Override
            public void onError(HttpError error, int method) {
                // Errors go only to the base callback; the view is not called here.
                super.onError(error, method);
            }
        
            
        });
    }

    /**
     * 相关联想
     */
    public void searchRelated(String query, final boolean isLoadMore) {
        if (!isLoadMore)
            relatedPage = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("query", query);
        params.put("page", String.valueOf(relatedPage));
        HttpRequest.post(null, ApiUrls.SEARCH_SUGGESTION_URL, params, new SimpleHttpCallback<List<SearchSuggestionEntity>>() {
            @Override
            protected void onData(int method, List<SearchSuggestionEntity> command, String message) throws Exception {
                relatedPage++;
                view.onMoreSuggestions(command, isLoadMore);
            }
        
            @Override
            public void onError(HttpError error, int method) {
                super.onError(error, method);
            }
        });
    }


    /**
     * 请求热销推荐
     */
    public void loadHotSearches(final int position) {
        Map params = new HashMap<>();
        // The type is the tab position plus one. position + 1 is added as integers before the
        // string join, so position 0 sends "1", not "01".
        params.put("type", position + 1 + "");
        HttpRequest.post(null, ApiUrls.SEARCH_HOT_URL, params, new SimpleHttpCallback<List<SearchHotEntity>>() {
            @Override
            protected void onData(int method, List<SearchHotEntity> command, String message) throws Exception {
                view.onHotSearches(command == null ? new ArrayList<SearchHotEntity>() : command, position);
            }

            @Override
            public void onError(HttpError error, int method) {
                // Errors reach the view with an empty list, as a null body does above, so the view
                // gets an empty tab rather than no reply.
                view.onHotSearches(new ArrayList<SearchHotEntity>(), position);
            }
        });
    }
}

/*
 * Sends the search screen's requests and hands each answer to the attached SearchContract.View,
 * skipping the view when it is null. Only the keyword search and the topic header pass host(); the
 * other requests post with a null host. A keyword search ends one of two ways: an answer without
 * brand info opens SearchResultActivity when the view is a Context, otherwise the view gets a
 * brand card. Nothing is kept between calls; each request builds its own parameters.
 */
package com.selvovel.dbm.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.SearchContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.HotWordEntity;
import com.selvovel.dbm.model.entity.response.search.SearchResultEntity;
import com.selvovel.dbm.model.entity.response.search.SearchTipEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.ui.activity.SearchResultActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content search requests: hot words, suggestions for a typed word (paged), a keyword search
 * (answers with a brand / series / topic card, or else opens the result page), a topic's header
 * and its shows, and like / unlike of a show. Answers go to the attached view until it detaches.
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public void loadHotWords() {
        // No failure overrides here, so only the default SimpleHttpCallback handling applies and
        // the view hears nothing.
        HttpRequest.post(null, ApiUrls.SEARCH_HOT_WORDS, new HashMap<String, Object>(), new SimpleHttpCallback<HotWordEntity>() {
            @Override
            protected void onData(int code, HotWordEntity result, String msg) {
                // A null answer shows nothing rather than clearing the hot words.
                if (view != null && result != null) {
                    view.showHotWords(result);
                }
            }
        });
    }

    @Override
    public void loadTips(String keyword, final int page) {
        Map<String, Object> params = new HashMap<>();
        // A null keyword is sent as "" so the request always carries the key.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("page", String.valueOf(page));
        HttpRequest.post(null, ApiUrls.SEARCH_TIPS, params,
                new SimpleHttpCallback<List<SearchTipEntity>>(new com.google.gson.reflect.TypeToken<List<SearchTipEntity>>() {
                }.getType()) {
                    @Override
                    protected void onData(int code, List<SearchTipEntity> result, String msg) {
                        if (view != null) {
                            // page is echoed so the view can tell a first page of tips from a
                            // later one.
                            view.showTips(result, page);
                        }
                    }

                    @Override
                    public void onCodeFalse(HttpError error, int code, String msg, String data) {
                        if (view != null) view.showError(code, msg);
                    }

                    @Override
                    public void onError(HttpError error, int type) {
                        // On a transport failure the error type stands in for the code, with a
                        // fixed no-network message.
                        if (view != null) view.showError(type, "网络无法连接");
                    }
                });
    }

    @Override
    public void search(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword == null ? "" : keyword);
        HttpRequest.post(host(), ApiUrls.SEARCH_KEYWORD, params, new SimpleHttpCallback<PagerTableEntity>() {
            @Override
            protected void onData(int code, PagerTableEntity result, String msg) {
                // Opening a page needs a Context, so when the view is not one the answer falls
                // through to showBrandCard even without brand info; a null result also goes to
                // showBrandCard.
                if (result != null && result.getBrand_info() == null && view instanceof Context) {
                    // no brand card: the result page of the answer's page type
                    Context context = (Context) view;
                    // The whole answer travels as the "search_tab" extra, so PagerTableEntity has
                    // to be something putExtra accepts, Serializable or Parcelable.
                    context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("search_tab", result));
                } else if (view != null) {
                    view.showBrandCard(result);
                }
            }
        });
    }

    @Override
    public void search(Map<String, Object> params) {
        // The caller's map is copied, so later changes to it do not reach this request.
        HttpRequest.post(null, ApiUrls.SEARCH_SHOWS, new HashMap<>(params), new SimpleHttpCallback<SearchResultEntity>() {
            @Override
            protected void onData(int code, SearchResultEntity result, String msg) {
                if (view != null) {
                    // A null answer becomes an empty SearchResultEntity so the view never gets
                    // null.
                    view.onSearchResult(result == null ? new SearchResultEntity() : result);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                // super keeps the default failure handling before the view is told to end its
                // refresh.
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRefreshError(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                super.onError(error, type);
                if (view != null) view.onRefreshError(type, "网络无法连接");
            }
        });
    }

    @Override
    public void loadTopicInfo(String userId, String tagId) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId == null ? "" : userId);
        params.put("tag_id", tagId == null ? "" : tagId);
        // Only server-side failures reach the view; a transport error gets just the default
        // handling.
        HttpRequest.post(host(), ApiUrls.SEARCH_TOPIC_INFO, params, new SimpleHttpCallback<PagerTableEntity>() {
            @Override
            protected void onData(int code, PagerTableEntity result, String msg) {
                if (view != null) {
                    view.setTopicInfo(result);
                }
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRequestError(code, msg);
            }
        });
    }

    @Override
    public void doShowAction(Map<String, Object> params) {
        // Success is silent; the view only hears of server-side failures.
        HttpRequest.post(null, ApiUrls.SHOW_ACTION, new HashMap<>(params), new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String result, String msg) {
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                super.onCodeFalse(error, code, msg, data);
                if (view != null) view.onRequestError(code, msg);
            }
        });
    }
}

/*
 * Loads three lists of topics or series. loadData fetches the hot topics and sends failures to
 * onError through onFailed. loadTopics and loadCarModels both go through loadAll, which wraps the
 * request between showLoading and hideLoading.
 */
package com.selvovel.dbm.presenter.impl;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.HotTopicContract;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.util.List;
import java.util.TreeMap;

/** COMMUNITY_HOT_TOPICS: data = list of topics/series (SearchRecommendEntity). */
public class HotTopicPresenter extends BasePresenter<HotTopicContract.HotTopicView> implements HotTopicContract.HotTopicPresenterContract {

    public HotTopicPresenter(HotTopicContract.HotTopicView view) {
        super(view);
    }

    @Override
    protected void onFailed(int code, String msg) {
        // The onFailed override sends failures to onError; loadAll reports its own failures
        // instead.
        view.onError(code, msg);
    }

    @Override
    public void loadData() {
        HttpRequest.post(null, ApiUrls.COMMUNITY_HOT_TOPICS, new TreeMap<String, Object>(), new Call<List<SearchRecommendEntity>>() {
            @Override
            protected void onData(int code, List<SearchRecommendEntity> result, String msg) throws Exception {
                if (view != null) view.onSearchRecommendLoaded(result);
            }
        });
    }

    @Override
    public void loadTopics() {
        loadAll(ApiUrls.SEARCH_ALL_TOPICS);
    }

    @Override
    public void loadCarModels() {
        loadAll(ApiUrls.SEARCH_ALL_MODELS);
    }

    /**
     * showLoading runs before the request, and each outcome with the view still attached calls
     * hideLoading before reporting, so the loading state always ends.
     */
    private void loadAll(String path) {
        if (view != null) view.showLoading();
        HttpRequest.post(null, path, new TreeMap<String, Object>(), new SimpleHttpCallback<List<SearchRecommendEntity>>() {
            @Override
            protected void onData(int code, List<SearchRecommendEntity> result, String msg) throws Exception {
                if (view == null) return;
                view.hideLoading();
                view.showHotTopics(result);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                if (view == null) return;
                view.hideLoading();
                view.onError(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                if (view == null) return;
                view.hideLoading();
                // Error type 1 also calls onNetworkLost before the usual onError report.
                if (type == 1) {
                    view.onNetworkLost();
                }
                view.onError(type, errorMessage(type));
            }
        });
    }
}

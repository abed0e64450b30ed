/*
 * Posts a brand and series to the model search endpoint and turns the answers into listener calls:
 * a year list on success, the server's code and message when the answer is refused, or the failure
 * type on a network error.
 */
package com.selvovel.dbm.data.request;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.dbm.contract.SearchCallbacks;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.response.search.SearchModelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Asks SEARCH_MODELS for a series' models by year and hands them to the listener. */
public class ModelSearchRequest {

    private final SearchCallbacks.SearchResultListener listener;

    public ModelSearchRequest(SearchCallbacks.SearchResultListener listener) {
        this.listener = listener;
    }

    public void request(String brandId, String seriesId) {
        TreeMap<String, Object> params = new TreeMap<>();
        // brand_id is left out when empty, so a series-only search sends just series_id, which is
        // put even when null or empty.
        if (!TextUtils.isEmpty(brandId)) params.put("brand_id", brandId);
        params.put("series_id", seriesId);
        HttpRequest.post(null, ApiUrls.SEARCH_MODELS, params, new SimpleHttpCallback<List<SearchModelEntity>>() {
            @Override
            protected void onData(int code, List<SearchModelEntity> result, String msg) throws Exception {
                List<SearchModelEntity> years = new ArrayList<>();
                if (result != null) {
                    for (SearchModelEntity e : result) {
                        // Each year gets a non-null model list so the listener can iterate it
                        // unchecked; a null result still yields an empty list, never null.
                        if (e.list == null) e.list = new ArrayList<>();
                        years.add(e);
                    }
                }
                listener.onResult(years);
            }

            @Override
            public void onCodeFalse(HttpError error, int code, String msg, String data) {
                listener.onError(code, msg);
            }

            @Override
            public void onError(HttpError error, int type) {
                // The failure type is passed as the code, with a fixed network-failure message.
                listener.onError(type, "网络请求失败");
            }
        });
    }
}

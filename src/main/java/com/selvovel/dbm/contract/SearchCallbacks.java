package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.search.SearchModelEntity;

import java.util.List;

/** Answers of the search requests that are not tied to a screen. */
public interface SearchCallbacks {

    /** A series' models grouped by year (ModelSearchRequest). */
    interface SearchResultListener {
        void onError(int code, String error);

        void onResult(List<SearchModelEntity> result);
    }
}

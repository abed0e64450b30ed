package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;

import java.util.Map;

/**
 * The search result host (SearchResultActivity): the server says which kind of result page a
 * search opens (page_type 1/2 list, 3 topic, 1000 keyword) and what it shows on top.
 */
public interface SearchResultContract {

    interface ResultView {
        void onPagerTableLoaded(PagerTableEntity pagerTable);

        void onError(int errno, String error);
    }

    interface ResultPresenter {
        void search(Map<String, String> params);

        void detach();
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.search.SearchResult2Entity;

import java.util.Map;

/** Paged shows for a brand / series search (BrandResultList2Fragment), with a like on a row. */
public interface BrandResultContract {

    interface BrandResultView {
        /** One page of shows; an empty or null data list means no more. */
        void onSearchResult(SearchResult2Entity result);

        void onError(int errorCode, String errorMsg);
    }

    interface BrandResultPresenter {
        /** params: page, is_best, abtest and the search fields (type, keyword, tag_id, ...). */
        void loadSearchResult(Map<String, String> params);

        /** params: type, master_id, comment_id, action_type. */
        void sendShowAction(Map<String, String> params);

        void detachView();
    }
}

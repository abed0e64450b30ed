package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.util.List;

/** Hot topics (and recommended series) shown on the community tab. */
public interface HotTopicContract {

    interface HotTopicView {
        void onSearchRecommendLoaded(List<SearchRecommendEntity> list);

        void onError(int code, String message);
    }

    interface HotTopicPresenterContract {
        void loadData();

        void detachView();
    }
}

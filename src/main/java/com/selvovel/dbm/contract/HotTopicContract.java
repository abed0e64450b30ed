package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.util.List;

/** Hot topics (and recommended series) shown on the community tab. */
public interface HotTopicContract {

    interface HotTopicView {
        default void onSearchRecommendLoaded(List<SearchRecommendEntity> list) {
        }

        void onError(int code, String message);

        /** All topics or all car models (SearchHotTopicActivity). */
        default void showHotTopics(List<SearchRecommendEntity> list) {
        }

        default void showLoading() {
        }

        default void hideLoading() {
        }

        default void onToast(String toast) {
        }

        /** A request failed because there is no network. */
        default void onNetworkLost() {
        }
    }

    interface HotTopicPresenterContract {
        void loadData();

        /** All topics (SEARCH_ALL_TOPICS), answered with showHotTopics. */
        void loadTopics();

        /** All car models (SEARCH_ALL_MODELS), answered with showHotTopics. */
        void loadCarModels();

        void detachView();
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.search.HotWordEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.search.SearchResultEntity;
import com.selvovel.dbm.model.entity.response.search.SearchTipEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;

import java.util.List;
import java.util.Map;

/**
 * Content search: the search screen (hot words, suggestions while typing, a search that may land
 * on a brand card), a topic's page (topic info and its shows) and the result list of one
 * category. Each screen overrides the answers it shows.
 */
public interface SearchContract {

    interface View {
        default void showHotWords(HotWordEntity hotWords) {
        }

        /** Suggestions for the typed word; page 1 replaces them. */
        default void showTips(List<SearchTipEntity> tips, int page) {
        }

        default void showError(int type, String msg) {
        }

        /** A search hit a brand / series / topic card. */
        default void showBrandCard(PagerTableEntity brand) {
        }

        default void onSearchKeyword(String keyword) {
        }

        /** A topic's header (TopicResultFragment). */
        default void setTopicInfo(PagerTableEntity pagerTable) {
        }

        /** A page of shows of the topic. */
        default void onSearchResult(SearchResultEntity entity) {
        }

        default void onRequestError(int errorCode, String message) {
        }

        default void onRefreshError(int errorCode, String message) {
        }
    }

    interface Presenter {
        void loadHotWords();

        void loadTips(String keyword, int page);

        void search(String keyword);

        void search(Map<String, Object> params);

        void loadTopicInfo(String userId, String tagId);

        void doShowAction(Map<String, Object> params);

        void detachView();

        void detach();
    }

    /** The result list of one category (CategorySearchResultActivity). */
    interface SearchResultView {
        void showResults(List<SearchRecommendEntity> list, int pageno);

        void showError(int errorNo, String strMsg);
    }
}

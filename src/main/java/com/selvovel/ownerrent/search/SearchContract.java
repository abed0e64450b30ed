/*
 * Defines the callbacks SearchPresenter uses to hand hot words and both kinds of suggestion pages
 * to the view.
 */
package com.selvovel.ownerrent.search;

import java.util.List;

public interface SearchContract {
    interface View2 {

        void onHotSearches(List<SearchHotEntity> list, int position);

        void onSuggestions(List<SearchSuggestionEntity> command, boolean isLoadMore);

        void onMoreSuggestions(List<SearchSuggestionEntity> command, boolean isLoadMore);
    }
}

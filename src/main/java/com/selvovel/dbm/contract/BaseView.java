package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.search.SearchEntity;
import com.selvovel.dbm.model.entity.response.search.SearchTipEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;

import java.util.List;

/** Views that the part's search presenters answer to. */
public interface BaseView {

    /**
     * The brand lists with the search home's recommendations (BrandPresenter): hot series, car
     * levels and the brands by letter; the tips and card answers are for screens that also search.
     */
    interface SearchView {
        void showSearchResult(SearchEntity searchEntity);

        void onLoadError(int code, String message);

        default void onTipsLoaded(List<SearchTipEntity> tipList, int type) {
        }

        default void onPagerLoaded(PagerTableEntity tableEntity) {
        }
    }
}

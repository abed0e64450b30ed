package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.newcar.NewcarSearchEntity;

/**
 * The new-car list (NewCarFragment) and its presenter (NewCarPresenter): the list asks for a
 * first page or the next one with its filter, the presenter hands back each page.
 */
public interface SearchContract2 {

    interface SearchView2 {
        /** A page of the list; isFirst: the first page (the list is replaced, not extended). */
        void onSearchResult(NewcarSearchEntity newcarSearchEntity, boolean isFirst);
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.ReducePriceEntity;

/** The discount list (ReducePriceActivity) and its presenter (ReducePricePresenter). */
public interface ReducePriceContract {

    interface ReducePriceView {
        /** A request ended, with or without data. */
        void onLoadFinished();

        /** A page of discounted cars; isRefresh: the first page (the list is replaced). */
        void onDataLoaded(ReducePriceEntity data, boolean isRefresh);
    }
}

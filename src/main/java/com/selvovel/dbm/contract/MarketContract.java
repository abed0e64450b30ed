package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.newcar.NewcarMarketEntity;

/** One tab of the new-launch list (NewToMarketFragment) and its presenter (MarketPresenter). */
public interface MarketContract {

    interface MarketView {
        /** A request ended, with or without data. */
        void onRefreshComplete();

        /** A page; isRefresh: the first page (the list is replaced). */
        void onMarketDataLoaded(NewcarMarketEntity marketEntity, boolean isRefresh);
    }
}

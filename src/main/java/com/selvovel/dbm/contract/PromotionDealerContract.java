package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.DealerCarInfoEntity;
import com.selvovel.dbm.model.entity.PromotionDealerEntity;

/** The promoted dealers of one model (PromotionDealerActivity) and their presenter (DealerPresenter). */
public interface PromotionDealerContract {

    interface DealerInfoListener {
        /** A request ended (with or without data). */
        void onRequestFinished();

        /** A page of promoted cars; isAppend: a next page (else the list is replaced). */
        void onDealerListLoaded(PromotionDealerEntity listEntity, boolean isAppend);

        /** The head (the model and its best offer), once per first load. */
        void onDealerInfoLoaded(DealerCarInfoEntity dealerInfo);
    }
}

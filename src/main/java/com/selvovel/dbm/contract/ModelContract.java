package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.FranchiserInfo;
import com.selvovel.dbm.model.entity.response.FranchiserHeaderEntity;

import java.util.Map;

/**
 * The model page (ModelPageActivity): its header (model, prices, cards, PK) and the dealers that
 * sell the model in the city, page by page.
 */
public interface ModelContract {

    interface View {
        void onHeaderLoaded(FranchiserHeaderEntity model);

        /** A page of dealers; pageNum is the page that was asked for. */
        void onDealersLoaded(int pageNum, FranchiserInfo franchiserInfo);

        /** errno 404: the page has nothing to show; otherwise the message is shown. */
        void onLoadError(int errno, String error);
    }

    interface Presenter {
        void loadHeader(Map<String, String> params);

        void loadDealers(Map<String, String> params);
    }
}

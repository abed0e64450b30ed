package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;

/** The car-part picture screen (VehiclePartDetailActivity): its tabs and its ask-price page. */
public interface VehiclePartContract {

    interface PartContractView {
        /** The tabs; currentPageIndex: the tab of the asked picture kind (0 when none matches). */
        void onHeadLoaded(int currentPageIndex, VehiclePartHeadEntity headEntity);

        /** The ask-price page ("" when there is none). */
        void onUrlReceived(String url);

        void onLoadError(int currentPageIndex, String error);
    }

    interface PartContractPresenter {
        void requestPartHead(String brandId, String seriesId, String modelId, String colorId, String positionType);

        void requestAskPriceUrl(String seriesId, String modelId);

        void detachView();
    }
}

package com.selvovel.dbm.data;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleFeedEntity;

/** One home feed channel's pages. */
public interface DataHelper {

    interface DataCallback extends ResponseHelper.ResponseCallback {
        /**
         * @param isRefresh  true for an appended page, false for page 1
         * @param loadStatus the page that was asked for
         */
        void onFeedLoaded(VehicleFeedEntity feedEntity, boolean isRefresh, int loadStatus);
    }
}

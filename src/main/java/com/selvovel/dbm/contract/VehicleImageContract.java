/*
 * A picture screen asks its presenter for one page of a part's pictures, filtered by position
 * type, brand, series, model and colour, and hears back the page or a coded message.
 */
package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.PicEntity;
import com.selvovel.dbm.model.entity.response.search.VehiclePartFeedEntity;

/** Full-screen pictures of one car part. */
public interface VehicleImageContract {

    interface VehicleImageView {
        void showMessage(int code, String msg);

        void onPicListLoaded(int t, VehiclePartFeedEntity entity);

        void onPicCarInfoLoaded(int t, PicEntity.PicCarInfo picCarInfo);
    }

    interface VehicleImagePresenter {
        void loadPicList(String positionType, int page, int pageSize, String brandId, String seriesId, String modelId, String colorId);

        void detach();
    }
}

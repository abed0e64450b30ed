/*
 * The picker asks for the models matching a brand, series and colour, and gets one entity back, or
 * an error code with its message.
 */
package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.vehicleusershow.PicVehicleEntity;

/** The model picker of the car-part pictures (SelectVehicleModelActivity). */
public interface VehicleModelContract {

    interface ViewCallback {
        void showModels(PicVehicleEntity entity);

        void onError(int cmd, String msg);
    }

    interface Presenter {
        void loadVehicleModels(String brandId, String seriesId, String colorId);
    }
}

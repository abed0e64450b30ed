package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.vehicleusershow.PicColorEntity;

import java.util.List;

/**
 * The colours of the car-part pictures by picture kind (SelectVehicleColorActivity,
 * VehiclePartDetailActivity). Each call has two names; a screen implements one.
 */
public interface VehicleColorContract {

    interface ColorContractView {
        default void showColors(List<PicColorEntity> colors) {
            onColorListLoaded(colors);
        }

        default void onColorListLoaded(List<PicColorEntity> colors) {
        }

        default void showError(int code, String message) {
        }
    }

    interface ColorContractPresenter {
        void loadColors(String seriesId, String modelId);

        default void requestColors(String seriesId, String modelId) {
            loadColors(seriesId, modelId);
        }

        void detachView();
    }
}

package com.selvovel.dbm.contract;

import com.selvovel.dbm.model.entity.response.user.GarageEntity;

import java.util.Map;

/** The user's garage: adding a car (brand_id, series_id, mode_id, type, rel_id). */
public interface GarageContract {

    interface GarageView {
        /** The car the server stored. */
        void onGarageLoaded(GarageEntity garageEntity);
    }

    interface GaragePresenterContract {
        void addCar(Map<String, String> params);

        void detachView();
    }
}

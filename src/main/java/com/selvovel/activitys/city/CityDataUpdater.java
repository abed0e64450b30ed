/*
 * Contract for pushing grid rows into a city list, plus a callback that receives the updater.
 */
package com.selvovel.activitys.city;

import java.util.List;

public interface CityDataUpdater {

    void updateData(List<CityEntity.CityGridEntity> data, CityEntity.CityGridEntity specialItem);

    public interface Callback2 {
        void onDataReady(CityDataUpdater baseUpdater);
    }
}

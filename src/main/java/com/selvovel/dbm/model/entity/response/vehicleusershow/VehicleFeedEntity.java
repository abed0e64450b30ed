package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a home feed channel: the shows, the number of new ones (shown as "N条新推荐" after a
 * pull-down) and, on the first channel, the find-car cards to put in between.
 */
public class VehicleFeedEntity implements Serializable {
    private String total;
    private List<VehicleUserShowEntity> data;
    private Addition addition;

    public static class Addition implements Serializable {
        private QuickFindCarEntity quick_find_car;
        private QuickFindCarEntity intelligent_find_car;

        public QuickFindCarEntity getQuick_find_car() { return quick_find_car; }
        public QuickFindCarEntity getIntelligent_find_car() { return intelligent_find_car; }
    }

    public String getTotal() { return total; }
    public List<VehicleUserShowEntity> getData() { return data; }
    public Addition getAddition() { return addition; }
}

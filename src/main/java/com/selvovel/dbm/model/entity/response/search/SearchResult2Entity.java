package com.selvovel.dbm.model.entity.response.search;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.util.List;

/** One page of a brand / series search: the shows and the total the server counts. */
public class SearchResult2Entity {
    public List<VehicleUserShowEntity> data;
    public int total;
}

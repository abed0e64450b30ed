package com.selvovel.dbm.model.entity.response.search;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.util.List;

/** A page of shows found by a content search (a topic, a tag or a keyword). */
public class SearchResultEntity {
    public List<VehicleUserShowEntity> data;
    public int total;
}

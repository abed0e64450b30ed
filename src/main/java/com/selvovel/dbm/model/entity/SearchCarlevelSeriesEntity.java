package com.selvovel.dbm.model.entity;

import java.util.List;
import java.util.Map;

/**
 * The series of one car level (CARLEVEL_SERIES_URL): `serie` maps a group key to its groups
 * (a group = a maker with its `serielist`). In the screen's flat list a group row has itemType 1,
 * a series row 0.
 */
public class SearchCarlevelSeriesEntity {
    public Map<String, List<SearchCarlevelSeriesEntity>> serie;

    /** A group (maker). */
    public String makename;
    public List<SearchCarlevelSeriesEntity> serielist;

    /** A series. */
    public String serieid;
    public String seriename;
    public String brandid;
    public String pic;
    public String price;

    public int itemType;
}

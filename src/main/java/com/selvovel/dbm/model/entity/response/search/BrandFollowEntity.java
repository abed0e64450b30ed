package com.selvovel.dbm.model.entity.response.search;

import java.io.Serializable;

/** A followed brand and its series, as the topic page keeps them by position. */
public class BrandFollowEntity implements Serializable {

    public static class SeriesListEntity implements Serializable {
    }
}

package com.selvovel.dbm.model.entity.response.search;

import com.selvovel.dbm.model.entity.PicEntity;

import java.io.Serializable;
import java.util.List;

/** One page of pictures of a car part (position_type) for a brand/series/model/colour. */
public class VehiclePartFeedEntity implements Serializable {
    public List<DataEntity> data;

    /** A picture and the show it comes from (show_id <= 0: none). */
    public static class DataEntity implements Serializable {
        public String show_id;
        public String type;
        public PicEntity pic;
    }
}

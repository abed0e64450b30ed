package com.selvovel.dbm.model.entity;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a word-of-mouth tab (CommunityTabFragment): the posts, the series' score and count
 * (addition) and what a share of the page carries.
 */
public class CommunityEntity implements Serializable {
    public List<VehicleUserShowEntity> list;
    public Addition addition;
    public ShareInfo share_info;

    public static class Addition implements Serializable {
        public Series series;
    }

    public static class Series implements Serializable {
        public String score;
        /** "1234人参与评价". */
        public String num;
    }
}

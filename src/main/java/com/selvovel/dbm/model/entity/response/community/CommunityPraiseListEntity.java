package com.selvovel.dbm.model.entity.response.community;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.io.Serializable;
import java.util.List;

/** PRAISE_LIST: the word-of-mouth tabs and one page of the asked tab's posts. */
public class CommunityPraiseListEntity implements Serializable {
    public List<CommunityTabEntity> tabs;
    public List<VehicleUserShowEntity> list;
}

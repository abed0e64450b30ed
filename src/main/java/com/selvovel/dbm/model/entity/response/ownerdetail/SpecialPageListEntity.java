package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.io.Serializable;
import java.util.List;

/** One page of a special topic's shows. */
public class SpecialPageListEntity implements Serializable {
    public List<VehicleUserShowEntity> data;
}

package com.selvovel.dbm.model.entity;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

import java.io.Serializable;

/** A row of a word-of-mouth list (FriendCircleAdapter): the header or a post. */
public class FriendCircleEntity implements Serializable {
    public int type;
    public VehicleUserShowEntity show;

    public FriendCircleEntity(int type) {
        this.type = type;
    }

    public FriendCircleEntity(int type, VehicleUserShowEntity show) {
        this.type = type;
        this.show = show;
    }
}

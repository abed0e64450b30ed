package com.selvovel.dbm.model.entity.response.ownerdetail;

import java.io.Serializable;

/** The parts of a show's detail loaded apart from the show: comments, likes, cards and counts. */
public class OtherDetailsInfoEntity extends ShowExtrasEntity implements Serializable {

    private boolean can_delete;

    public boolean isCan_delete() {
        return can_delete;
    }
}

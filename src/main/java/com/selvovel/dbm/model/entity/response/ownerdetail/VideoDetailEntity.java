package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VideoEntity;

/**
 * A video show's detail: the show's head (as an owner show) and its video, plus what the
 * other-details answer adds (delete right, cards).
 */
public class VideoDetailEntity extends OwnerShowInfoEntity {
    private VideoEntity video;
    private boolean can_delete;

    public VideoEntity getVideo() {
        return video;
    }

    public void setCan_delete(boolean can_delete) {
        this.can_delete = can_delete;
    }
}

package com.selvovel.dbm.model.entity.response.ownerdetail;

import java.io.Serializable;

/** A video's play count after this play was counted. */
public class PlayTimesEntity implements Serializable {
    private String play_times;

    public String getPlay_times() {
        return play_times;
    }
}

/*
 * Describes one feed tab: its text, channel id, rank, channel position and an array of advert
 * positions.
 */
package com.selvovel.dbm.model.entity.response.ownerdetail;

import java.io.Serializable;

public class FeedTableEntity implements Serializable {
    public String text;
    public String pindao_id;
    public String rank;
    public String channel_position;
    public int[] advert_position;

    /**
     * advert_position is left out, so logged output never shows the advert slots.
     */
    @Override public String toString() {
        return "FeedTableEntity{" +
                "text='" + text + '\'' +
                ", pindao_id='" + pindao_id + '\'' +
                ", rank='" + rank + '\'' +
                ", channel_position='" + channel_position + '\'' +
                '}';
    }
}

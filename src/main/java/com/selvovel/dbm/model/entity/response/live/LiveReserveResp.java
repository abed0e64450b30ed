package com.selvovel.dbm.model.entity.response.live;

import java.io.Serializable;

/** Answer to reserving or cancelling a live: the new status (1 reserved), a tip, and the reminder to set. */
public class LiveReserveResp implements Serializable {
    private int status;
    private String tip;
    private Live live;

    public static class Live implements Serializable {
        public String live_remind_title;
        public String live_remind_content;
        /** Start of the live, in seconds. */
        public long start_time;
    }

    public int getStatus() { return status; }
    public String getTip() { return tip; }
    public Live getLive() { return live; }
}

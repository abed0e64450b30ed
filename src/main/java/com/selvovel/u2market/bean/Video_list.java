/*
 * Pairs a video type string with a video url string, each read through a getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class Video_list implements Serializable {

    public String video_type;

    public String video_url;

    public String getVideo_type() {
        return video_type;
    }

    public String getVideo_url() {
        return video_url;
    }
}

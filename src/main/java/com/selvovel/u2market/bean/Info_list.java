/*
 * Holds one report info row: a title, an image url string and an int status, each with a getter.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class Info_list implements Serializable {

    public String img_url;

    public int status;

    public String title;

    public String getImg_url() {
        return img_url;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Holds one entry of a user page list. type is a number, while show_type is text that can be set
 * but not read back through this class.
 */
package com.selvovel.dbm.model.entity.response.user;

import java.io.Serializable;

/**
 * 用户页列表里的一条车秀/直播/浏览记录
 */
public class ShowListEntity implements Serializable {
    private String show_id;
    private String show_type;
    /**
     * A primitive, so an answer without it reads as 0.
     */
    private int type;
    private String pic_url;
    private String title;

    public String getShow_id() {
        return show_id;
    }

    public void setShow_id(String show_id) {
        this.show_id = show_id;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}

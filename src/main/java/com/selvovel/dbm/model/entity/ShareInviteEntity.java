package com.selvovel.dbm.model.entity;

import java.io.Serializable;

/** What inviting friends shares: title, text, picture and the page. */
public class ShareInviteEntity implements Serializable {
    public String title;
    public String content;
    public String pic_url;
    public String article_url;
}

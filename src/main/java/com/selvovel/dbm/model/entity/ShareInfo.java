package com.selvovel.dbm.model.entity;

import java.io.Serializable;

/**
 * 分享信息:标题、内容、链接和图标(微博另有标题和图标)
 */
public class ShareInfo implements Serializable {
    public String id;
    /** The share sheet also offers "report" (someone else's show). */
    public boolean isShowReport;
    /** The share is of the show's text content (false: of the show as a page). */
    public boolean isContent;
    public String title;
    public String content;
    public String url;
    public String icon;
    public String weibo_title;
    public String weibo_icon;
    public String tag;
}

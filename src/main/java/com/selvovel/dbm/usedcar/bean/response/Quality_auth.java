/*
 * Serializable holder for a quality-certification block of a used-car response. It carries strings
 * for logo, content, icon, titles, type, description and link targets, together with icon lists,
 * H5 entries and bottom text built from the report bean types. Every member is a plain
 * getter/setter pair over its field, so the class does no checking or conversion of its own.
 */
package com.selvovel.dbm.usedcar.bean.response;

import com.selvovel.u2market.bean.UxinWarrantReportBean;
import com.selvovel.u2market.bean.UxinWarrantReportBottomBean;
import com.selvovel.u2market.bean.UxinWarrantReportH5Bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *{"logo":"","content":"","icon":"","title":"","type":"","desc":"","title_href":"","qaid":""}
 */
public class Quality_auth implements Serializable {

    /**
     * Fixed at 1L, so serialized copies keep matching this class while its fields change. Changing
     * the number makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String logo;

    private String content;

    private String icon;

    private String title;

    private String type;

    private String desc;

    private String subtitle;

    private String title_href;

    private String qaid;

    public String getQaid() {
        return qaid;
    }

    public void setQaid(String qaid) {
        this.qaid = qaid;
    }

    public String getBig_title() {
        return big_title;
    }

    public void setBig_title(String big_title) {
        this.big_title = big_title;
    }

    /**
     * Declared among the accessors rather than with the other strings, but it is an ordinary
     * serialized field like them.
     */
    private String big_title;

    public String getTitle_href() {
        return title_href;
    }

    public void setTitle_href(String title_href) {
        this.title_href = title_href;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Has no initializer, so it stays null until the setter runs; callers should check for null
     * before iterating. The same holds for the other list fields and for bottom_text.
     */
    private ArrayList<UxinWarrantReportBean> center_icon_list;

    private ArrayList<String> center_specialicon_list;

    public ArrayList<UxinWarrantReportBean> getCenter_icon_list() {
        return center_icon_list;
    }

    public void setCenter_icon_list(ArrayList<UxinWarrantReportBean> center_icon_list) {
        this.center_icon_list = center_icon_list;
    }

    public ArrayList<String> getCenter_specialicon_list() {
        return center_specialicon_list;
    }

    public void setCenter_specialicon_list(ArrayList<String> center_specialicon_list) {
        this.center_specialicon_list = center_specialicon_list;
    }

    public ArrayList<UxinWarrantReportH5Bean> getH5_list() {
        return h5_list;
    }

    public void setH5_list(ArrayList<UxinWarrantReportH5Bean> h5_list) {
        this.h5_list = h5_list;
    }

    public UxinWarrantReportBottomBean getBottom_text() {
        return bottom_text;
    }

    public void setBottom_text(UxinWarrantReportBottomBean bottom_text) {
        this.bottom_text = bottom_text;
    }
    private String logo_href;
    public String getLogo_href() {
        return logo_href;
    }

    public void setLogo_href(String logo_href) {
        this.logo_href = logo_href;
    }

    /**
     * Backs getH5_list/setH5_list and the bottom-text accessors above, which refer to these fields
     * before their declarations.
     */
    private ArrayList<UxinWarrantReportH5Bean> h5_list;
    private UxinWarrantReportBottomBean bottom_text;
    private String center_big_img_url;

    public String getCenter_big_img_url() {
        return center_big_img_url;
    }

    public void setCenter_big_img_url(String center_big_img_url) {
        this.center_big_img_url = center_big_img_url;
    }

    public ArrayList<String> getCenter_yxrz_icons() {
        return center_yxrz_icons;
    }

    public void setCenter_yxrz_icons(ArrayList<String> center_yxrz_icons) {
        this.center_yxrz_icons = center_yxrz_icons;
    }

    private ArrayList<String> center_yxrz_icons;

}

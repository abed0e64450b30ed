/*
 * Holds the data for a quality-inspection report as a plain serializable value object with no
 * logic. It mixes report-level data (title, logo, certification image URLs, nested report beans
 * and warranty texts) with per-item fields such as type, icon, title, description and content.
 * Each field is read and written only through its getter and setter pair. The collection getters
 * return the stored list itself, so a caller that edits the returned list edits this object's
 * state.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Quality_auth implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 车况检测页面
     * qaid
     * big_title
     * title
     * content
     *
     * 车况检测报告
     * qaid
     * big_title
     * title
     * content
     */
    private String qaid;		//车况检测id
    private String big_title;	//车况检测报告标头
    private String logo;		//车况检测报告品牌Logo
    private String logo_href;	//车况检测品牌链接

    private  ArrayList<String> center_yxrz_icons;			//认证车图片URL数组
    /**
     * Serializing an instance also writes these nested bean lists and the bottom-text bean, so
     * their element types must be serializable too, or writeObject throws NotSerializableException
     * whenever they are non-null.
     */
    private  ArrayList<UxinWarrantReportBean> center_icon_list;		//车况检测报告认证图片集合
    private  ArrayList<UxinWarrantReportH5Bean> h5_list;			//车况检测页面和车况检测报告的文字集合
    private  UxinWarrantReportBottomBean bottom_text;	//车况检测页面和车况检测报告的红色文字
    private String center_big_img_url;		//认证车图片URL
    private  ArrayList<String> center_specialicon_list;			//底部特殊认证品牌集合
    private ArrayList<String> quality_program;  //质保方案文字集合
    private String yxrz_text1;
    private String yxrz_text2;

    /**
     * These item-level fields sit on the same object as the report-level ones above, so one
     * instance can carry both a report header and a single item's text.
     */
    private String type;		//车况检测报告认证图片类型
    private String icon;	//车况检测报告认证图片链接URL
    private String title;   //车况检测报告标题
    private String title_href; //车况检测标题链接
    private String desc;	//车况检测报告按钮描述文字
    private String content;	//车况检测页面文字内容
    private String subtitle;	//车况检测页面文字内容资料标题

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
    public  ArrayList<UxinWarrantReportBean> getCenter_icon_list() {
        return center_icon_list;
    }
    public void setCenter_icon_list( ArrayList<UxinWarrantReportBean> center_icon_list) {
        this.center_icon_list = center_icon_list;
    }
    public  ArrayList<String> getCenter_specialicon_list() {
        return center_specialicon_list;
    }
    public void setCenter_specialicon_list( ArrayList<String> center_specialicon_list) {
        this.center_specialicon_list = center_specialicon_list;
    }
    public  ArrayList<UxinWarrantReportH5Bean> getH5_list() {
        return h5_list;
    }
    public void setH5_list( ArrayList<UxinWarrantReportH5Bean> h5_list) {
        this.h5_list = h5_list;
    }
    public UxinWarrantReportBottomBean getBottom_text() {
        return bottom_text;
    }
    public void setBottom_text(UxinWarrantReportBottomBean bottom_text) {
        this.bottom_text = bottom_text;
    }
    public String getLogo_href() {
        return logo_href;
    }
    public void setLogo_href(String logo_href) {
        this.logo_href = logo_href;
    }
    public String getCenter_big_img_url() {
        return center_big_img_url;
    }
    public void setCenter_big_img_url(String center_big_img_url) {
        this.center_big_img_url = center_big_img_url;
    }
    public  ArrayList<String> getCenter_yxrz_icons() {
        return center_yxrz_icons;
    }
    /**
     * Stores the given list as center_yxrz_icons despite the shorter parameter name; the reference
     * is kept as passed, with no copy.
     */
    public void setCenter_yxrz_icons( ArrayList<String> yxrz_icons) {
        this.center_yxrz_icons = yxrz_icons;
    }
    /**
     * This accessor pair is spelled with a capital P while the field is lower-case, so code that
     * finds properties by accessor name sees a different name from the field.
     */
    public ArrayList<String> getQuality_Program() {
        return quality_program;
    }
    public void setQuality_Program(ArrayList<String> quality_program) {
        this.quality_program = quality_program;
    }
    public void setYxrz_text1(String yxrz_text1) {
        this.yxrz_text1 = yxrz_text1;
    }
    public String getYxrz_text1() {
        return yxrz_text1;
    }
    public void setYxrz_text2(String yxrz_text2) {
        this.yxrz_text2 = yxrz_text2;
    }
    public String getYxrz_text2() {
        return yxrz_text2;
    }
}

/*
 * Models a user profile: identity and avatar, counters held as strings, the user's brand, series
 * and mode, and display blocks for finance, garage, service number, tasks and live streaming.
 * Every nested class is Serializable like the outer class, so the whole object graph can go
 * through Java serialization together, as happens when LoginEntity holds it. Most data sits in
 * private fields behind plain getters and setters. isShowMyTask, isShowOrder and live are public
 * fields with no accessors and are read directly.
 */
package com.selvovel.dbm.model.entity.response.user;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntity implements Serializable {
    private String avatar;
    private String origin_avatar;
    private String nickname;
    private String gender;
    /**
     * Counts are Strings, so any arithmetic or comparison needs parsing, and the caller must
     * handle a null or non-numeric value.
     */
    private String follow_count;
    private String fans_count;
    private String live_count;
    private String user_id;
    private String mode_id;
    private String series_id;
    private String brand_id;
    private String mode;
    private String series;
    private String brand;
    private String follow_car_count;
    private String like_count;
    private String bg_pic;
    private String vip;
    private String topic_count;
    private UserFinancial financial;
    /**
     * Held as a string code, not an int, so it is compared as text, e.g. "1" rather than 1.
     */
    private String car_auth;//0、我的爱车 1、淘车 2、母亲节活动 3、买车责任险活动
    private Garage garage;//拥车身份
    private String relation;
    private ServiceNumber service_number;//商家认证
    private String viewed_count;//浏览记录条数 我浏览过的车
    private String show_count;//车秀条数
    /**
     * These lists are null, not empty, until set, so check them before iterating.
     */
    private List<ShowListEntity> show_list;//车秀
    private List<ShowListEntity> live_list;
    private List<ShowListEntity> like_list;//点过赞的车秀
    private List<ShowListEntity> viewed_list;//浏览记录列表list
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean follow;// 是否关注(针对他人的) true已经关注 false未关注

    /**
     * Despite the is- prefix, these are ShowTask objects, not booleans. Each one is null until
     * set, and its display string decides the entry.
     */
    public ShowTask isShowMyTask;//任务列表
    public ShowTask isShowOrder;//我的卖车订单
    /**
     * All three fields are strings and the class has no logic; any handling of desc_url is done by
     * the code that reads it.
     */
    public static class ShowTask implements Serializable{
        public String url;//任务详情链接
        public String desc_url;//任务规则链接 （request_url 1:有值则显示规则入口 2:去掉中划线取url字段值进行h5跳转 ）
        public String display;//上拉隐藏and 我的页面入口 不显示
    }

    public LiveData live;//开播
    /**
     * Holds a display flag plus the strings needed to open a live session; nothing here checks
     * them, so the reader must test display before using the rest.
     */
    public static class LiveData implements Serializable{
        public String display;//是否显示 ：0（不显示） ： 1（显示）
        public String user_sign;//cos生成的对应姓名和密钥
        public String im_user_id;//im的用户id
        public String im_title;//直播间的title
    }

    /**
     * Garage, UserFinancial and ServiceNumber each carry their own display string, so each block
     * is shown or hidden on its own.
     */
    public static class Garage implements Serializable{
        public String text;//拥车身份文字 取消仪式感 (display=1 才有)
        public String to;//view跳转id
        public String display;//是否显示 ：0（不显示） ：1（显示）
    }

    /**
     * Each field is a string; status and project are passed through as received, and this class
     * maps none of them to colours or actions.
     */
    public static class UserFinancial implements Serializable{
        public String display;//是否显示 ：0（不显示） ：1（显示）
        public String text;//文字 分期中 逾期中 已结清
        public String status;//view定义 红 黄 无色代表状态 逾期 预审 （display=1 才有）
        public String project;//view，表示对于字段status的具体处理
        public String url;//view跳转地址
        public String button;//view 是否显示按钮
    }

    public static class ServiceNumber implements Serializable{
        public String display;//是否显示 ：0（不显示） ： 1（显示）
        public String tel;//手机号码
    }

    public ServiceNumber getService_number() {
        return service_number;
    }

    public void setService_number(ServiceNumber service_number) {
        this.service_number = service_number;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public Garage getGarage() {
        return garage;
    }

    public void setGarage(Garage garage) {
        this.garage = garage;
    }

    public String getCar_auth() {
        return car_auth;
    }

    public void setCar_auth(String car_auth) {
        this.car_auth = car_auth;
    }

    public UserFinancial getFinancial() {
        return financial;
    }

    public void setFinancial(UserFinancial financial) {
        this.financial = financial;
    }

    public String getViewed_count() {
        return viewed_count;
    }

    public void setViewed_count(String viewed_count) {
        this.viewed_count = viewed_count;
    }

    /**
     * Getters return the stored list itself, not a copy, so changing the returned list changes
     * this profile.
     */
    public List<ShowListEntity> getViewed_list() {
        return viewed_list;
    }

    public void setViewed_list(List<ShowListEntity> viewed_list) {
        this.viewed_list = viewed_list;
    }

    public String getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(String topic_count) {
        this.topic_count = topic_count;
    }

    public String getOrigin_avatar() {
        return origin_avatar;
    }

    public void setOrigin_avatar(String origin_avatar) {
        this.origin_avatar = origin_avatar;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public List<ShowListEntity> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<ShowListEntity> like_list) {
        this.like_list = like_list;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getFollow_car_count() {
        return follow_car_count;
    }

    public void setFollow_car_count(String follow_car_count) {
        this.follow_car_count = follow_car_count;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getMode_id() {
        return mode_id;
    }

    public void setMode_id(String mode_id) {
        this.mode_id = mode_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShow_count() {
        return show_count;
    }

    public void setShow_count(String show_count) {
        this.show_count = show_count;
    }

    public String getLive_count() {
        return live_count;
    }

    public void setLive_count(String live_count) {
        this.live_count = live_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public List<ShowListEntity> getShow_list() {
        return show_list;
    }

    public void setShow_list(List<ShowListEntity> show_list) {
        this.show_list = show_list;
    }

    public List<ShowListEntity> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<ShowListEntity> live_list) {
        this.live_list = live_list;
    }

    /**
     * Uses the is- prefix because the field is a primitive boolean; the setter only stores the
     * value and sends nothing to the server.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}

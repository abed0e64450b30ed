package com.selvovel.dbm.model.entity.response.user;

public class GarageEntity {
    public int isChecked;//本地缓存type
    /**
     * type arrives as a string, so compare it with "0", "1" or "-1", not with ints.
     */
    public String type;//车辆状态：自有车0 在购车1 "ta购车完成后" -1　看和ta状态
    public String rel_id;//开坦克关联id
    public String brand_id;
    public String brand_name;
    public String series_id;
    public String series_name;
    public String mode_id;
    public String mode_name;
    public String pic_url;
    public String msg;
    public int status;// 好友关系：1 我关注ta 2 他关注我 3 互相关注 0 自己
}

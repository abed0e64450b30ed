/*
 * Holds one attention-list row. Which ids are filled (user_id, series_id and brand_id, or tag_id)
 * shows the row's kind. follow is the only state a caller can change and read back after a follow
 * or unfollow.
 */
package com.selvovel.dbm.model.entity.response.user;

import java.io.Serializable;

/** One row of an attention list: a user, a car series/brand or a topic, with its follow state. */
public class AttentionListEntity implements Serializable {
    private String user_id;
    private String nickname;
    private String avatar;
    private String series_id;
    private String series_name;
    private String brand_id;
    private String tag_id;
    private String tag_name;
    private String image;
    /** "1" followed, "0" not. */
    private String follow;
    /**
     * Can be set through setIs_followed but has no getter in this class. Code that reads the state
     * back gets it from follow instead.
     */
    private String is_followed;

    public String getUser_id() { return user_id; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
    public String getSeries_id() { return series_id; }
    public String getSeries_name() { return series_name; }
    public String getBrand_id() { return brand_id; }
    public String getTag_id() { return tag_id; }
    public String getTag_name() { return tag_name; }
    public String getImage() { return image; }
    public String getFollow() { return follow; }
    public void setFollow(String follow) { this.follow = follow; }
    public void setIs_followed(String is_followed) { this.is_followed = is_followed; }
}

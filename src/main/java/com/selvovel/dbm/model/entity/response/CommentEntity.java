package com.selvovel.dbm.model.entity.response;

import java.io.Serializable;

/**
 * 一条评论:评论id、作者、内容、点赞数和是否已点赞。view_type 为 -1024 的是列表里的标题行,不是评论。
 */
public class CommentEntity implements Serializable {
    private String comment_id;
    private String user_id;
    private String nickname;
    private String avatar;
    private String vip;
    private String content;
    private String create_time;
    private int like_count;
    private boolean has_liked;
    /** 列表中的行类型;-1024 为标题行 */
    public int view_type;
    /** 标题行的文字(热门评论 / 全部评论) */
    public String title;
    /** 标题行旁显示的评论总数 */
    public int comment_num;

    public String getComment_id() {
        return comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public boolean isHas_liked() {
        return has_liked;
    }

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
    }
}

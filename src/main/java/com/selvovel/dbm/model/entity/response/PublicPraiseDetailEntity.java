package com.selvovel.dbm.model.entity.response;

import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.ownerdetail.DetailShowTagEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.io.Serializable;
import java.util.List;

/** A public praise (owner's review) detail. */
public class PublicPraiseDetailEntity implements Serializable {

    private UserInfoEntity userInfo;
    private boolean is_follow;
    private String time_text;
    private String title;
    private String delete_tips;
    private ShareInfo share_info;
    private Identify identify;
    private List<CommentEntity> comments;
    private List<CommentEntity> popular_comments;
    private String cards_title;
    private List<UserInfoEntity> liked_people;
    private boolean has_liked;
    private String can_delete;
    private int comment_nums;
    private String zan_nums;
    private List<BrandCardEntity> cards;
    private OwnerShowInfoEntity.CardsTag cards_tag;
    private List<DetailShowTagEntity> show_tags;
    private String view_times;
    private String cards_pic_url;
    private String disclaimer;

    /** The review's identify (certification) card; status "1" means certified. */
    public static class Identify implements Serializable {
        public String status;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public boolean is_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDelete_tips() {
        return delete_tips;
    }

    public void setDelete_tips(String delete_tips) {
        this.delete_tips = delete_tips;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public Identify getIdentify() {
        return identify;
    }

    public void setIdentify(Identify identify) {
        this.identify = identify;
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public List<CommentEntity> getPopular_comments() {
        return popular_comments;
    }

    public void setPopular_comments(List<CommentEntity> popular_comments) {
        this.popular_comments = popular_comments;
    }

    public String getCards_title() {
        return cards_title;
    }

    public void setCards_title(String cards_title) {
        this.cards_title = cards_title;
    }

    public List<UserInfoEntity> getLiked_people() {
        return liked_people;
    }

    public void setLiked_people(List<UserInfoEntity> liked_people) {
        this.liked_people = liked_people;
    }

    public boolean isHas_liked() {
        return has_liked;
    }

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
    }

    public String getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(String can_delete) {
        this.can_delete = can_delete;
    }

    public int getComment_nums() {
        return comment_nums;
    }

    public void setComment_nums(int comment_nums) {
        this.comment_nums = comment_nums;
    }

    public String getZan_nums() {
        return zan_nums;
    }

    public void setZan_nums(String zan_nums) {
        this.zan_nums = zan_nums;
    }

    public List<BrandCardEntity> getCards() {
        return cards;
    }

    public void setCards(List<BrandCardEntity> cards) {
        this.cards = cards;
    }

    public OwnerShowInfoEntity.CardsTag getCards_tag() {
        return cards_tag;
    }

    public void setCards_tag(OwnerShowInfoEntity.CardsTag cards_tag) {
        this.cards_tag = cards_tag;
    }

    public List<DetailShowTagEntity> getShow_tags() {
        return show_tags;
    }

    public void setShow_tags(List<DetailShowTagEntity> show_tags) {
        this.show_tags = show_tags;
    }

    public String getView_times() {
        return view_times;
    }

    public void setView_times(String view_times) {
        this.view_times = view_times;
    }

    public String getCards_pic_url() {
        return cards_pic_url;
    }

    public void setCards_pic_url(String cards_pic_url) {
        this.cards_pic_url = cards_pic_url;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }
}

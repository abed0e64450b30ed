/*
 * The base of the show detail answers. ShowHeadEntity and OtherDetailsInfoEntity extend it
 * directly, and OwnerShowInfoEntity and PicTxtEntity extend it through ShowHeadEntity. Every field
 * has both a getter and a setter, so a loaded detail can have its comments, likes, cards and
 * counts replaced in place. The counts use mixed types: comment_nums is an int, while zan_nums and
 * view_times are strings.
 */
package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.io.Serializable;
import java.util.List;

/** What every show detail answer brings besides the show: comments, likes, the car card, tags and counts. */
public class ShowExtrasEntity implements Serializable {

    /**
     * comments and popular_comments are separate lists with their own setters, so replacing one
     * leaves the other as it was.
     */
    private List<CommentEntity> comments;
    private List<CommentEntity> popular_comments;
    private String cards_title;
    private List<UserInfoEntity> liked_people;
    private boolean has_liked;
    /**
     * Because this is an int, it can be stepped directly. For example,
     * setComment_nums(getComment_nums() + 1) turns 12 into 13.
     */
    private int comment_nums;
    /**
     * The like count arrives as text. To step it, parse "12" to 12, add one and set "13". Text
     * that is not a number makes Integer.parseInt throw.
     */
    private String zan_nums;
    /**
     * Uses the CardsTag shape declared in OwnerShowInfoEntity, which is itself a subclass of this
     * class.
     */
    private OwnerShowInfoEntity.CardsTag cards_tag;
    private List<DetailShowTagEntity> show_tags;
    private String view_times;
    private String disclaimer;
    /**
     * cards holds the brand cards, while cards_title and cards_pic_url are kept as separate
     * strings with their own setters.
     */
    private List<BrandCardEntity> cards;
    private String cards_pic_url;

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

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
    }

    public boolean isHas_liked() {
        return has_liked;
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

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public List<BrandCardEntity> getCards() {
        return cards;
    }

    public void setCards(List<BrandCardEntity> cards) {
        this.cards = cards;
    }

    public String getCards_pic_url() {
        return cards_pic_url;
    }

    public void setCards_pic_url(String cards_pic_url) {
        this.cards_pic_url = cards_pic_url;
    }
}

package com.selvovel.dbm.model.entity.response;

import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.ownerdetail.ShowExtrasEntity;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;

import java.io.Serializable;
import java.util.List;

/** A public praise (owner's review) detail. */
public class PublicPraiseDetailEntity extends ShowExtrasEntity implements Serializable {

    private UserInfoEntity userInfo;
    private boolean is_follow;
    private String time_text;
    private String title;
    private String delete_tips;
    private ShareInfo share_info;
    private Identify identify;
    private String can_delete;
    private List<BrandCardEntity> cards;
    private String cards_pic_url;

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

    public String getCan_delete() {
        return can_delete;
    }

    public void setCan_delete(String can_delete) {
        this.can_delete = can_delete;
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

package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VideoEntity;

import java.util.List;

/**
 * A video show's detail: the show's head (as an owner show) and its video, plus what the
 * other-details answer adds (delete right, cards).
 */
public class VideoDetailEntity extends OwnerShowInfoEntity {
    private VideoEntity video;
    private boolean can_delete;
    private List<BrandCardEntity> cards;
    private String cards_pic_url;

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public boolean isCan_delete() {
        return can_delete;
    }

    public void setCan_delete(boolean can_delete) {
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

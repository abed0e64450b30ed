package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;

import java.io.Serializable;
import java.util.List;

/** The parts of a show's detail loaded apart from the show: comments, likes, cards and counts. */
public class OtherDetailsInfoEntity extends ShowExtrasEntity implements Serializable {

    private boolean can_delete;
    private List<BrandCardEntity> cards;
    private String cards_pic_url;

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

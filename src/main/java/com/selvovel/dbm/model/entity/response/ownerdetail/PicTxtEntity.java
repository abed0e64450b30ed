package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture-text show's detail: the show's head (as an owner show) and its content blocks, plus
 * what the other-details answer adds (delete right, cards).
 */
public class PicTxtEntity extends OwnerShowInfoEntity {
    private List<ContentEntity> contents;
    private boolean can_delete;
    private List<BrandCardEntity> cards;
    private String cards_pic_url;

    /** The content blocks, never null. */
    public List<ContentEntity> getContents() {
        if (contents == null) {
            contents = new ArrayList<>();
        }
        return contents;
    }

    public void setContents(List<ContentEntity> contents) {
        this.contents = contents;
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

package com.selvovel.dbm.model.entity.response.ownerdetail;

import com.selvovel.dbm.model.entity.ImageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The head of a show's detail page: author (userInfo, is_follow, time and place), title, text,
 * score, pictures, tags, view count, disclaimer, likes and comment count, and the card linking to
 * the related car (cards_title, cards_tag).
 */
public class OwnerShowInfoEntity extends ShowHeadEntity implements Serializable {
    private String location;
    private String content;
    private String score;
    private List<ImageEntity> pics;
    /** The car series the show is about (brand_id, series_id, name); sharing needs it. */
    private CardsTag seriesInfo;

    /** What the related-car card opens: a brand, series or type search. */
    public static class CardsTag implements Serializable {
        public String brand_id;
        public String series_id;
        public String type;
    }

    public String getLocation() {
        return location;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }

    public List<ImageEntity> getPics() {
        return pics;
    }

    public void setPics(List<ImageEntity> pics) {
        this.pics = pics;
    }

    public CardsTag getSeriesInfo() {
        return seriesInfo;
    }
}

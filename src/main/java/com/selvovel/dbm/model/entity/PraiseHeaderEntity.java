package com.selvovel.dbm.model.entity;

import com.selvovel.dbm.model.entity.response.community.CommunityTabEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The word-of-mouth list's header: the tabs (PRAISE_TABS) and the series' summary
 * (PRAISE_SERIES_HEADER): the car with its prices, the cards (parameters, pictures), the overall
 * score, the scores by item and what owners bought it for.
 */
public class PraiseHeaderEntity implements Serializable {
    public List<CommunityTabEntity> tabs;
    public String enquiry_url;
    public SeriesInfo series_info;
    public Card detail_card;
    public Card pic_card;
    public SummeryScore summery_score;
    public List<DetailDescription> details_description;
    public Purpose purpose;

    public static class SeriesInfo implements Serializable {
        public String series_name;
        public PicEntity pic_info;
        public String price_title;
        public String price_text;
    }

    public static class Card implements Serializable {
        public String title;
        public String text;
        /** Pictures behind the card (0: the card opens nothing). */
        public int count;
    }

    public static class SummeryScore implements Serializable {
        public String score;
        public String article_text;
    }

    public static class DetailDescription implements Serializable {
        public String title;
        public String score;
    }

    public static class Purpose implements Serializable {
        public String title;
        public List<PurposeList> purpose_list;
    }

    public static class PurposeList implements Serializable {
        public String text;
        /** "35%". */
        public String percent;
    }
}

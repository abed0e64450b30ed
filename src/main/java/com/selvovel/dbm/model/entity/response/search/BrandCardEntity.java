/*
 * Holds one card of a series or model page as parsed from the server answer. The public fields
 * carry the card's kind, title, link, picture and share data, and DetailParam carries the
 * kind-specific figures behind read-only getters. KeyValue pairs make up the classification list
 * inside DetailParam.
 */
package com.selvovel.dbm.model.entity.response.search;

import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;

import java.io.Serializable;
import java.util.List;

/**
 * 车系/车型页的一张卡片。type 14 为图片卡(detail_param 的 count/text 为图片数),16 为价格卡
 * (指导价、经销商报价和询价入口)。
 */
public class BrandCardEntity implements Serializable {
    /**
     * Decides which DetailParam fields a card uses. Fields the answer lacks stay null, because no
     * default fills them.
     */
    public int type;
    public String title;
    /** 车型名(车型卡片) */
    public String model_title;
    public String redirect_url;
    public Pic pic;
    public DetailParam detail_param;
    public ShareInfo share_info;

    public static class KeyValue implements Serializable {
        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Holds the figures of one card. Each getter returns the raw text, which is null when the
     * answer left it out, and nothing is parsed into numbers.
     */
    public static class DetailParam implements Serializable {
        private String count;
        private String text;
        private String text_begin;
        private String price_title;
        private String price_text;
        private String guide_price_title;
        private String guide_price_text;
        private String enquiry_status;
        private String enquiry_url;
        private boolean pk_change;
        /**
         * Named pairs in answer order. This may be null rather than empty, because no default list
         * is set.
         */
        private List<KeyValue> classification;

        public String getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        public String getText_begin() {
            return text_begin;
        }

        public String getPrice_title() {
            return price_title;
        }

        public String getPrice_text() {
            return price_text;
        }

        public String getGuide_price_title() {
            return guide_price_title;
        }

        public String getGuide_price_text() {
            return guide_price_text;
        }

        public String getEnquiry_status() {
            return enquiry_status;
        }

        public String getEnquiry_url() {
            return enquiry_url;
        }

        public List<KeyValue> getClassification() {
            return classification;
        }
    }
}

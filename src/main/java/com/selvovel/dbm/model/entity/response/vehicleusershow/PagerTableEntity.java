/*
 * Holds a search page payload: page type, use position, share info, brand cards, recommendation
 * data, a keyword, brand info and a switches block. Most fields are private with accessors, while
 * switches is public. Dianping carries opinion text and counters plus five state constants, and
 * Switches pairs a sell-car header with a Dianping. BrandInfoEntity is a nested class distinct
 * from FranchiserHeaderEntity's class of the same name.
 */
package com.selvovel.dbm.model.entity.response.vehicleusershow;

import com.google.gson.annotations.SerializedName;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.response.UxinHeaderEntity;
import com.selvovel.dbm.model.entity.response.search.BrandCardEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.io.Serializable;
import java.util.List;

public class PagerTableEntity implements Serializable {
    /**
     * An int that defaults to 0 when absent, which is neither of the listed page types.
     */
    private int page_type;// 2搜索页 4换车流程搜索页
    private String use_pos;
    /**
     * Accessors appear before their fields; declaration order has no effect in Java.
     */
    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    private ShareInfo share_info;

    public List<BrandCardEntity> getCards() {
        return cards;
    }

    public void setCards(List<BrandCardEntity> cards) {
        this.cards = cards;
    }

    private List<BrandCardEntity> cards;

    public String getUse_pos() {
        return use_pos;
    }

    public void setUse_pos(String use_pos) {
        this.use_pos = use_pos;
    }

    public List<SearchRecommendEntity> getData() {
        return data;
    }

    public void setData(List<SearchRecommendEntity> data) {
        this.data = data;
    }

    /**
     * null until set, so callers must check it before reading the recommendation items.
     */
    private List<SearchRecommendEntity> data;


    /**
     * The accessors are named getKeyword and setKeyword, but Gson's default naming uses the field
     * name, so JSON would have to use the key "mKeyword" to fill it.
     */
    private String mKeyword;

    /**
     * Typed as PagerTableEntity.BrandInfoEntity, whose fields differ from
     * FranchiserHeaderEntity.BrandInfoEntity, so the two cannot be swapped.
     */
    private BrandInfoEntity brand_info;

    public static class Dianping implements Serializable {
        /**
         * Five state codes, "0" through "4". They are static, so Gson ignores them; compare state
         * strings against these instead of writing the literals again.
         */
        public static String NONE = "0";
        public static String ZAN = "1";
        public static String CAI = "2";
        public static String ZANED = "3";
        public static String CAIED = "4";

        public String content;
        public String pic;
        public String opinion_id;
        public String count_text;
        /**
         * Counts and percentages are strings, so a value like "45" must be parsed before it can be
         * used in arithmetic.
         */
        public String count;
        public String good_trend_percent;
        public String display;
        public String bad_trend_count;
        public String trend_history;
        public String good_trend_count;
        public String bad_trend_percent;
    }

    /**
     * A public field with no accessor, unlike most of this class.
     */
    public Switches switches;

    public static class Switches implements Serializable {
        public UxinHeaderEntity.HeaderEntity toSellCar;
        public Dianping opinion;
    }

    public BrandInfoEntity getBrand_info() {
        return brand_info;
    }

    public void setBrand_info(BrandInfoEntity brand_info) {
        this.brand_info = brand_info;
    }

    public int getPage_type() {
        return page_type;
    }

    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }

    /**
     * Plain holder with private fields and accessors. Width and height are strings, so layout code
     * has to parse them before use.
     */
    public static class BrandInfoEntity implements Serializable {
        private String brand_description;
        private String brand_id;
        private String brand_name;
        private String brand_logo;
        private String text;// 车主的化品牌评语
        /**
         * Gson reads either "is_followed_tag" or "is_followed_car" into this int and writes it
         * back as "is_followed_tag"; it stays 0 when neither key is present.
         */
        @SerializedName(value = "is_followed_tag", alternate = "is_followed_car")
        private int is_followed_tag;// 是否关注
        private String series_id;
        private String tag_id;
        private String name;
        private String type;
        private String type_id;
        /**
         * Has no SerializedName, so it reads the key "model_id", whereas FranchiserHeaderEntity
         * maps "mode_id" into its model_id.
         */
        private String model_id;
        private String logo_width;
        private String logo_height;
        private String carlevel_type;

        /**
         * Same behaviour as the other getters, just written on one line.
         */
        public String getCarlevel_type() {return carlevel_type;}

        public void setCarlevel_type(String carlevel_type) {
            this.carlevel_type = carlevel_type;
        }

        public String getLogo_width() {
            return logo_width;
        }

        public void setLogo_width(String logo_width) {
            this.logo_width = logo_width;
        }

        public String getLogo_height() {
            return logo_height;
        }

        public void setLogo_height(String logo_height) {
            this.logo_height = logo_height;
        }

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public int getIs_followed_tag() {
            return is_followed_tag;
        }

        public void setIs_followed_tag(int is_followed_tag) {
            this.is_followed_tag = is_followed_tag;
        }

        public String getBrand_description() {
            return brand_description;
        }

        public void setBrand_description(String brand_description) {
            this.brand_description = brand_description;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}

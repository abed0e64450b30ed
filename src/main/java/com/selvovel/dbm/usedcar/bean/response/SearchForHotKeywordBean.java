package com.selvovel.dbm.usedcar.bean.response;

import java.io.Serializable;

/**
 * A hot keyword of the used-car search page: its title, type ("1" a search keyword, "2" a link),
 * whether it is highlighted (is_color "1"), the statistics info set when tapped, and the
 * conditions it stands for (param).
 */
public class SearchForHotKeywordBean implements Serializable {

    private String title;
    private String type;
    private String is_color;
    private String ssInfo;
    private ParamBean param;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIs_color() {
        return is_color;
    }

    public void setSsInfo(String ssInfo) {
        this.ssInfo = ssInfo;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * The list conditions of a hot keyword (and the page of a link); the market list adds the
     * price range the user chose on top of it.
     */
    public static class ParamBean implements Serializable {
        private String url;
        private String brandid;
        private String serieid;
        private String agemin;
        private String agemax;
        private String mortgage;
        private String source_tag;
        private String pricemin;
        private String pricemax;

        public String getUrl() {
            return url;
        }

        public String getBrandid() {
            return brandid;
        }

        public String getSerieid() {
            return serieid;
        }

        public String getAgemin() {
            return agemin;
        }

        public String getAgemax() {
            return agemax;
        }

        public String getMortgage() {
            return mortgage;
        }

        public String getSource_tag() {
            return source_tag;
        }

        public String getPricemin() {
            return pricemin;
        }

        public void setPricemin(String pricemin) {
            this.pricemin = pricemin;
        }

        public String getPricemax() {
            return pricemax;
        }

        public void setPricemax(String pricemax) {
            this.pricemax = pricemax;
        }
    }
}

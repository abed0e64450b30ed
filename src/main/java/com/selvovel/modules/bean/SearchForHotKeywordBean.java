/*
 * One hot keyword: title, type, a colour flag, an info string and the filter values in ParamBean.
 * ssInfo and param have setters, while title, type and is_color have only getters, so their values
 * come from direct field writes.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class SearchForHotKeywordBean implements Serializable {

    /**
     * ssInfo has a setter but no getter, so it is read through the public field.
     */
    public String ssInfo;

    /**
     * is_color is a String, not a boolean, so callers compare its text.
     */
    public String is_color;

    public ParamBean param;

    public String title;

    public String type;

    public String getIs_color() {
        return is_color;
    }

    public ParamBean getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setSsInfo(String ssInfo) {
        this.ssInfo = ssInfo;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * The filter a hot keyword stands for; url is the page it opens when it is a link.
     */
    public static class ParamBean implements Serializable {

        /**
         * Each filter value is a String and stays null when not provided.
         */
        public String source_tag;
        public String serieid;
        public String brandid;
        public String agemin;
        public String agemax;
        public String mortgage;
        /**
         * Unlike the other params, url has a getter but no setter, so it gets a value only from a
         * direct field write.
         */
        public String url;

        public String getSource_tag() {
            return source_tag;
        }

        public void setSource_tag(String source_tag) {
            this.source_tag = source_tag;
        }

        public String getSerieid() {
            return serieid;
        }

        public void setSerieid(String serieid) {
            this.serieid = serieid;
        }

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getAgemin() {
            return agemin;
        }

        public void setAgemin(String agemin) {
            this.agemin = agemin;
        }

        public String getAgemax() {
            return agemax;
        }

        public void setAgemax(String agemax) {
            this.agemax = agemax;
        }

        public String getMortgage() {
            return mortgage;
        }

        public void setMortgage(String mortgage) {
            this.mortgage = mortgage;
        }

        public String getUrl() {
            return url;
        }
    }
}

/*
 * Gson model for one suggestion group: a title, a count and a label type kept as strings, and the
 * group's items.
 */
package com.selvovel.ownerrent.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestionEntity {
    /**
     * The alternate name lets Gson fill brand_list from either a brand_list or a series_list key,
     * so brand and series groups share one type.
     */
    @SerializedName(value = "brand_list", alternate = {"series_list"})
    private List<SearchItemEntity> brand_list;
    private String                 count;
    private String                 label_type;
    private String                 title;

    public List<SearchItemEntity> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<SearchItemEntity> brand_list) {
        this.brand_list = brand_list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

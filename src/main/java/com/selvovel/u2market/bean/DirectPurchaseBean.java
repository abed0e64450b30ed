/*
 * Read-only holder for direct purchase details in the current city: text blocks, several web page
 * addresses, logistics time and cost, fees, day counts and advantage lists. Every field is private
 * and has only a getter, and the class has no constructor or setter that assigns them. So only
 * reflection can fill them; otherwise they stay 0 or null. Unlike the other beans it is not
 * Parcelable.
 */
package com.selvovel.u2market.bean;

import java.util.List;

public class DirectPurchaseBean {
    /**
     * The only numeric field; an absent city id reads as 0, not null.
     */
    private int current_cityid;
    private String current_cityname;
    private String direct_purchase_text;
    /**
     * A missing list reads as null, not empty, so iterate only after a null check.
     */
    private List<String> direct_purchase_text2;
    private String direct_purchase_wap_url;
    private String direct_purchase_anchor_wap_url;
    private String logistics_time;
    /**
     * Costs, fees and day counts are strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String logistics_cost;
    private String service_fee;
    private String total_cost;
    private String fee_note;
    private String series_head_pic;
    private String carname_total_days;
    private String dp_total_days;
    private String dp_wap_url;
    private String direct_purchase_into_wap_url;
    private String logistics_text;
    private List<String> advantage_lists;
    private String agent_fee;
    private String logistics_date;
    private String price_text;
    private String service_text;
    private String price_rules;

    public int getCurrent_cityid() {
        return current_cityid;
    }

    public String getCurrent_cityname() {
        return current_cityname;
    }

    public String getDirect_purchase_text() {
        return direct_purchase_text;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean.
     */
    public List<String> getDirect_purchase_text2() {
        return direct_purchase_text2;
    }

    public String getDirect_purchase_wap_url() {
        return direct_purchase_wap_url;
    }

    public String getDirect_purchase_anchor_wap_url() {
        return direct_purchase_anchor_wap_url;
    }

    public String getLogistics_time() {
        return logistics_time;
    }

    public String getLogistics_cost() {
        return logistics_cost;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getTotal_cost() {
        return total_cost;
    }

    public String getFee_note() {
        return fee_note;
    }

    public String getSeries_head_pic() {
        return series_head_pic;
    }

    public String getCarname_total_days() {
        return carname_total_days;
    }

    public String getDp_total_days() {
        return dp_total_days;
    }

    public String getDp_wap_url() {
        return dp_wap_url;
    }

    public String getDirect_purchase_into_wap_url() {
        return direct_purchase_into_wap_url;
    }

    public String getLogistics_text() {
        return logistics_text;
    }

    public List<String> getAdvantage_lists() {
        return advantage_lists;
    }

    public String getAgent_fee() {
        return agent_fee;
    }

    public String getLogistics_date() {
        return logistics_date;
    }

    public String getPrice_text() {
        return price_text;
    }

    public String getService_text() {
        return service_text;
    }

    public String getPrice_rules() {
        return price_rules;
    }
}

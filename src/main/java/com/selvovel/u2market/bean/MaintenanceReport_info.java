/*
 * Gathers one maintenance report: info rows, bottom check items, colour levels, the Car_parts
 * frame and covering parts, inspector data, and the report's date and source strings. Two int
 * flags come with it; the class keeps them as plain numbers and leaves their meaning to callers.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class MaintenanceReport_info implements Serializable {

    public List<CheckItemBean> bottom_lists;

    public Car_parts car_parts;

    public List<Maintenance_report_color> color_lists;

    public List<Info_list> info_list;

    /**
     * is_jianceshi and is_show_button are ints, not booleans, so callers compare them against
     * numbers.
     */
    public int is_jianceshi;

    public int is_show_button;

    public CheckerDataBean jianceshi_data;

    public String reportdata_date;

    public String reportdata_from;

    public List<CheckItemBean> getBottom_lists() {
        return bottom_lists;
    }

    public Car_parts getCar_parts() {
        return car_parts;
    }

    public List<Maintenance_report_color> getColor_lists() {
        return color_lists;
    }

    public List<Info_list> getInfo_list() {
        return info_list;
    }

    public int getIs_jianceshi() {
        return is_jianceshi;
    }

    public int getIs_show_button() {
        return is_show_button;
    }

    public CheckerDataBean getJianceshi_data() {
        return jianceshi_data;
    }

    public String getReportdata_date() {
        return reportdata_date;
    }

    public String getReportdata_from() {
        return reportdata_from;
    }
}

/*
 * Plain data holders with public string fields: ModeInfo holds a mode's city, name, picture and
 * payment amounts, and ReseverInfo holds a result text and a quotation URL.
 */
package com.selvovel.ownerrent.resver.entity;

public class ReseverCarEntity {

    public ModeInfo mode_info;

    public static class ModeInfo {
        public String city_name;
        public String mode_name;
        public String pic;
        public String down_payment;
        public String monthly_payment;
    }


    public static class ReseverInfo {
        public String result_text;
        public String quotation_url;
    }
}

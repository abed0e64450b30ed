package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;

/**
 * One entry of a find-car card in the home feed: a quick-find car (title, picture, the series it
 * searches for) or an intelligent-find line (name, value, link).
 */
public class QuickFindCarItemEntity implements Serializable {
    private String title;
    private String pic;
    private String name;
    private String value;
    private String url;
    private CarSeries car_series;

    /** The series a tap on the entry searches for. */
    public static class CarSeries implements Serializable {
        public String brand_id;
        public String series_id;
        public String type;
    }

    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getValue() { return value; }
    public String getUrl() { return url; }
    public CarSeries getCar_series() { return car_series; }
}

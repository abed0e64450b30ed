package com.selvovel.dbm.model.entity;

import java.io.Serializable;

/** One picture of a car part gallery: address and size (height may be above 3000 px: tiled). */
public class PicEntity implements Serializable {
    public String url;
    public String width;
    public String height;
    /** The car the picture shows. */
    public PicCarInfo pic_car_info;

    /** The car a picture belongs to. */
    public static class PicCarInfo implements Serializable {
        public String brand_id;
        public String series_id;
        public String model_id;
        public String car_name;
        /** The car's description (share title of the picture). */
        public String car_des;
    }

    public String getUrl() {
        return url;
    }
}

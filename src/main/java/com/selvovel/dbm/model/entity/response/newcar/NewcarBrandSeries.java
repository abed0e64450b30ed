package com.selvovel.dbm.model.entity.response.newcar;

import java.util.List;

/**
 * The series of one brand, by maker: those on sale (new_series) and discontinued ones
 * (old_series).
 */
public class NewcarBrandSeries {
    public String brand_id;
    public String brand_name;
    public String brand_logo;
    public List<Manufacturers> new_series;
    public List<Manufacturers> old_series;

    public static class Manufacturers {
        public String makename;
        public List<Carseries> serielist;
    }

    public static class Carseries {
        public int serieid;
        public String seriename;
        public Pic pic;
    }

    public static class Pic {
        public String largeUrl;
        public String smallUrl;
    }
}

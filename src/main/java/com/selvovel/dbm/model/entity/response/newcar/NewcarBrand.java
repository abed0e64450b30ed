package com.selvovel.dbm.model.entity.response.newcar;

import android.support.v4.util.ArrayMap;

import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;

import java.util.List;

/**
 * The new-car brand list: hot brands, and all brands grouped by first letter ("★" = recommended).
 */
public class NewcarBrand {
    public List<HotBrand> hot_brand;
    public ArrayMap<String, List<CarBrandEntity>> all_brand;

    public static class HotBrand {
        public int brand_id;
        public String brand_name;
        public String pic_url;
    }
}

package com.selvovel.dbm.model.entity.response.search;

import android.support.v4.util.ArrayMap;

import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The search home's recommendations (SEARCH_RECOMMEND): hot series, hot topics, car levels and the
 * brands grouped by first letter ("★" holds the recommended ones). The ArrayMap keeps the letter
 * keys in order.
 */
public class SearchEntity implements Serializable {
    private List<SearchRecommendEntity> car_series;
    private List<SearchRecommendEntity> topic;
    private List<SearchRecommendEntity> car_level;
    private ArrayMap<String, List<CarBrandEntity>> car_brand;

    public List<SearchRecommendEntity> getCar_series() {
        return car_series;
    }

    public List<SearchRecommendEntity> getTopic() {
        return topic;
    }

    public List<SearchRecommendEntity> getCar_level() {
        return car_level;
    }

    /** Never null: an answer without brands gives an empty map. */
    public ArrayMap<String, List<CarBrandEntity>> getCar_brand() {
        if (car_brand == null) {
            car_brand = new ArrayMap<>();
        }
        return car_brand;
    }
}

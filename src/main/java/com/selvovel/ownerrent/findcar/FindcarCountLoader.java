/*
 * Asks the search API how many cars match the current filters and passes the answer to a
 * CountCallback as a string. Callers set the car type, keyword, city and conditions, then call
 * loadCount. loadCount builds a sorted parameter map, adds get_num, and posts it to the new-car or
 * used-car search URL. Each outcome ends in exactly one callback: the returned num on success, and
 * "0" on a null response, a network error or a failed status code.
 */
package com.selvovel.ownerrent.findcar;

import android.text.TextUtils;

import com.selvovel.HttpError;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.ownerrent.findcar.entity.FindcarConditionEntity;
import com.selvovel.ownerrent.findcar.entity.GetNumEntity;

import java.util.TreeMap;

/**
 * 描述：获取车辆数量的加载器
 */

public class FindcarCountLoader {
    /**
     * 1 selects the new-car endpoint, and any other value selects the used-car one.
     */
    private int type = 1;
    private CountCallback callback;
    private String query;
    private String cityId;
    private FindcarConditionEntity conditions;
    public FindcarCountLoader(CountCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置查找的车型
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * 设置关键词
     * @param query
     */
    public void setQuery(String query) {
        this.query = query;
    }


    /**
     * 设置城市id
     * @param cityId
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * 设置查询条件
     * @param conditions
     */
    public void setConditions(FindcarConditionEntity conditions) {
        this.conditions = conditions;
    }

    public void loadCount(HttpError tag) {
        // TreeMap keeps the parameters in key order.
        TreeMap<String, Object> params = new TreeMap<>();
        // Without conditions, only get_num is sent, and query and city are skipped as well.
        if (conditions != null) {

            // Empty filter values are left out instead of being sent blank.
            if (!TextUtils.isEmpty(conditions.getBrandParam())) {
                params.put("brand_id", conditions.getBrandParam());
            }
            if (!TextUtils.isEmpty(conditions.getSeriesParam())) {
                params.put("series_id", conditions.getSeriesParam());
            }
            if (!TextUtils.isEmpty(conditions.shoufuValue)) {
                params.put("dp_range", conditions.shoufuValue);
            }
            if (!TextUtils.isEmpty(conditions.yuegongValue)) {
                params.put("mp_range", conditions.yuegongValue);
            }
            if (!TextUtils.isEmpty(conditions.getCarModeParam())) {
                params.put("structure_id", conditions.getCarModeParam());
            }
            if (!TextUtils.isEmpty(conditions.getCarAge())) {
                params.put("age_range", conditions.getCarAge());
            }
            if (!TextUtils.isEmpty(conditions.getLiChengParam())) {
                params.put("mileage_range", conditions.getLiChengParam());
            }

            // Price, query and city are put even when they are empty or null, unlike the filters
            // above.
            params.put("gp_range", conditions.getPriceParam());
            params.put("query", query);
            params.put("city_id", cityId);
        }
        // Added whether or not conditions were set.
        params.put("get_num", "1");
        HttpRequest.post(tag, type == 1 ? ApiUrls.NEW_CAR_SEARCH : ApiUrls.USED_CAR_SEARCH, params, new SimpleHttpCallback<GetNumEntity>() {

            @Override
            protected void onData(int requestCode, GetNumEntity ri, String rawData) throws Exception {
                handleCount(requestCode, ri, rawData);
            }

            protected void handleCount(int requestCode, GetNumEntity respaser, String rawData) throws Exception {
                if (respaser != null) {
                    // num is passed on as received.
                    callback.onCountLoaded(respaser.num);
                } else {
                    callback.onCountLoaded("0");
                }

            }


            @Override
            public void onError(HttpError error, int requestCode) {
                // The base error handling runs before the zero count is reported.
                super.onError(error, requestCode);
                callback.onCountLoaded("0");
            }

            @Override
            public void onCodeFalse(HttpError error, int requestCode, String status, String msg) {
                // A non-success status also reports "0", without calling the base handler.
                callback.onCountLoaded("0");
            }

        });
    }
}

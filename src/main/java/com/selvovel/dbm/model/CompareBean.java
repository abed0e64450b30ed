/*
 * Pairs a model id with a series id. toString passes a one-element list holding this object to
 * JsonHelper's toJson and returns that result, so the string comes from the list rather than from
 * a single object.
 */
package com.selvovel.dbm.model;

import com.selvovel.dbm.base.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class CompareBean {
    public String model_id;
    public String series_id;


    public CompareBean() {
    }

    public CompareBean(String model_id, String series_id) {
        this.model_id = model_id;
        this.series_id = series_id;
    }


    @Override
    public String toString() {
        List<CompareBean> ModeList = new ArrayList<>();
        ModeList.add(this);
        return JsonHelper.getInstance().toJson(ModeList);
    }
}

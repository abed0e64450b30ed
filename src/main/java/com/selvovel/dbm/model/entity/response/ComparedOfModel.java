package com.selvovel.dbm.model.entity.response;

import com.selvovel.dbm.model.entity.response.brand.YearModelEntity;

import java.util.List;

/**
 * Answer to "compare these models": status 0 = compare in the app (car_info names the models),
 * otherwise open detail_url (a web comparison).
 */
public class ComparedOfModel {
    public int compared_status;
    public List<YearModelEntity> car_info;
    public String detail_url;
}

/*
 * A page of followed cars: the entry list, a total and last_time. Each entry adds a city id and
 * name to the shared car-result fields.
 */
package com.selvovel.ownerrent.user.followcar;

import com.selvovel.ownerrent.findcar.entity.FindcarEntity;

import java.util.List;

public class MyFollowCarBean {
    public String last_time;
    public String total;
    public List<FollowCarBean> list;
    public static class FollowCarBean extends FindcarEntity.CarResult{
        public String city_id;
        public String city_name;
    }
}

package com.selvovel.dbm.model.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * A city of the city list (cityid, cityname), or one row of the city picker made of them:
 * type 0 = a letter/section header (title), 1 = a group of cities (citys), 3 = a footer note.
 */
public class CityEntity implements Serializable {
    public int type;
    public String title;
    public List<CityEntity> citys;
    private String cityid;
    private String cityname;

    public CityEntity() {
    }

    public CityEntity(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public CityEntity(int type, List<CityEntity> citys) {
        this.type = type;
        this.citys = citys;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
}

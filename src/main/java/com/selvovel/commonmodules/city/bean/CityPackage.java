/*
 * One row of the city list. itemType 0 makes it a title row using cityTitle, and 1 makes it a row
 * of city cells using cityViewList. The public itemType defaults to 1.
 */
package com.selvovel.commonmodules.city.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表的一行：itemType 0 为字母/分组标题行（cityTitle），1 为一排城市格子（cityViewList）。
 */
public class CityPackage {
    public int itemType = 1;
    private String cityTitle;
    private List<CityView> cityViewList = new ArrayList<>();

    public CityPackage() {
    }

    public CityPackage(int itemType, String cityTitle, List<CityView> cityViewList) {
        this.itemType = itemType;
        this.cityTitle = cityTitle;
        // A null list is ignored, so the field keeps its empty ArrayList. The setter below has no
        // such guard and can store null.
        if (cityViewList != null) {
            this.cityViewList = cityViewList;
        }
    }

    public String getCityTitle() {
        return cityTitle;
    }

    public void setCityTitle(String cityTitle) {
        this.cityTitle = cityTitle;
    }

    public List<CityView> getCityViewList() {
        return cityViewList;
    }

    public void setCityViewList(List<CityView> cityViewList) {
        this.cityViewList = cityViewList;
    }
}

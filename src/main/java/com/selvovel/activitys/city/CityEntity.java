/*
 * Holds a city id and name, and nests the row model of the sectioned city grid. A TITLE row
 * carries a name and a litter, a CONTENT row carries a list of cities, and header rows use larger
 * type numbers.
 */
package com.selvovel.activitys.city;

import android.text.TextUtils;

import java.util.ArrayList;

public class CityEntity {
    private String cityid;
    private String cityname;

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

    public static class CityGridEntity {
        public static final int CONTENT = 0;
        public static final int TITLE = 1;
        /**
         * Also used as the RecyclerView view type; values above TITLE are header types assigned by
         * CitySideBarHelper.addEntry.
         */
        public final int itemType;

        public String name;
        public String litter;
        public ArrayList<? extends CityEntity> value;

        CityGridEntity(int itemType) {
            this.itemType = itemType;
        }

        public static CityGridEntity createIndex(String litter, String value) {
            CityGridEntity entity = new CityGridEntity(TITLE);
            entity.name = value;
            entity.litter = litter;
            return entity;
        }

        /**
         * Sets name and litter to the same string, so the row text and its side bar letter match.
         */
        public static CityGridEntity createIndex(String litterOrName) {
            CityGridEntity entity = new CityGridEntity(TITLE);
            entity.name = litterOrName;
            entity.litter = litterOrName;
            return entity;
        }

        public static CityGridEntity createGrid(ArrayList<? extends CityEntity> value) {
            CityGridEntity entity = new CityGridEntity(CONTENT);
            entity.value = value;
            return entity;
        }

        @Override
        public boolean equals(Object o) {
            // Only name is compared. CONTENT rows, whose name stays null, are therefore equal to
            // each other, and this equality decides the result of indexOf in
            // CitySideBarHelper.updateData.
            return o instanceof CityGridEntity && TextUtils.equals(this.name, ((CityGridEntity) o).name);
        }
    }
}

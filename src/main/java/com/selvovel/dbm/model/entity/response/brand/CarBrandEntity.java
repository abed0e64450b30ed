package com.selvovel.dbm.model.entity.response.brand;

import java.io.Serializable;

/**
 * A brand of the new-car brand lists (grouped by first letter). In the flattened lists a row of
 * itemType 0 is a group header whose title is the group key (kept in brandename); itemType 1 is a
 * brand row.
 */
public class CarBrandEntity implements Serializable {
    public int brandid;
    public String brandname;
    /** Logo URL. */
    public String brandimg;
    /** Pinyin / first letter of the brand; the group key on header rows. */
    public String brandename;
    /** 0 group header, 1 brand row (a brand from the server is a row). */
    public int itemType = 1;

    public CarBrandEntity() {
    }

    public CarBrandEntity(int itemType, String title) {
        this.itemType = itemType;
        this.brandename = title;
    }

    public String getBrandid() {
        return String.valueOf(brandid);
    }

    public String getBrandname() {
        return brandname;
    }
}

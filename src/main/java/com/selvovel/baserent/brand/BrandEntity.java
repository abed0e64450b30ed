package com.selvovel.baserent.brand;

import java.io.Serializable;

/**
 * A chosen brand and (optionally) series, passed between the home page, search, the brand picker
 * and the find-car lists.
 */
public class BrandEntity implements Serializable {

    public String brandId;
    public String brandName;
    public String seriesId;
    public String seriesName;

    public BrandEntity() {
    }

    public BrandEntity(String brandId, String brandName, String seriesId, String seriesName) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    @Override
    public String toString() {
        return "BrandEntity{" + brandId + "," + brandName + "," + seriesId + "," + seriesName + "}";
    }
}

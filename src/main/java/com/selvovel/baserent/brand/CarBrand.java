package com.selvovel.baserent.brand;

/**
 * The brand and series that BrandSelectActivity returns in the "brand" extra.
 */
public class CarBrand extends BrandEntity {

    public CarBrand() {
    }

    public CarBrand(String brandId, String brandName, String seriesId, String seriesName) {
        super(brandId, brandName, seriesId, seriesName);
    }
}

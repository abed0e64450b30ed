/*
 * Carries a chosen brand and series together with an origin string and a hot flag, all as public
 * fields; the empty constructor leaves all four null for the caller to fill in.
 */
package com.selvovel.dbm.usedcar.bean;

import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.commonmodules.brand.bean.Brand;

public class UsedBrandEvent {
    public Brand brand;
    public Serie serie;
    public String origin;
    public String isHot;
    public UsedBrandEvent(){}

    public UsedBrandEvent(Brand brand, Serie serie, String origin, String isHot) {
        this.brand = brand;
        this.serie = serie;
        this.origin = origin;
        this.isHot = isHot;
    }
}

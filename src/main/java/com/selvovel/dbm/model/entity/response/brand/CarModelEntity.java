package com.selvovel.dbm.model.entity.response.brand;

import java.io.Serializable;
import java.util.List;

/**
 * The model years of a series (carModelUrl answer: year with its modellist), and one row of the
 * model picker made from them: itemType 0 = a year header (modelname is the year), 1 = a model.
 */
public class CarModelEntity implements Serializable {
    private int itemType;
    private String year;
    private List<CarModelEntity> modellist;
    private String modelid;
    private String modelname;

    public CarModelEntity() {
    }

    public CarModelEntity(int itemType, String modelid, String modelname) {
        this.itemType = itemType;
        this.modelid = modelid;
        this.modelname = modelname;
    }

    public int getItemType() {
        return itemType;
    }

    public String getYear() {
        return year;
    }

    public List<CarModelEntity> getModellist() {
        return modellist;
    }

    public String getModelid() {
        return modelid;
    }

    public String getModelname() {
        return modelname;
    }
}

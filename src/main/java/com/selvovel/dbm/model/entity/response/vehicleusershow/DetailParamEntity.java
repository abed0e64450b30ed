package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;

/** One parameter of a car in a card (key: value) and the car it belongs to. */
public class DetailParamEntity implements Serializable {
    private String key;
    private String value;
    private String brand_id;
    private String series_id;
    private String model_id;

    public String getKey() { return key; }
    public String getValue() { return value; }
    public String getBrand_id() { return brand_id; }
    public String getSeries_id() { return series_id; }
    public String getModel_id() { return model_id; }
}

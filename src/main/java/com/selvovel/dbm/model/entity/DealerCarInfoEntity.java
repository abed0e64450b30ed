package com.selvovel.dbm.model.entity;

/** The head of the promoted-dealer list: the model, its guide price and the best offer around. */
public class DealerCarInfoEntity {
    public String mode_id;
    public String mode_name;
    public String series_name;
    public String pic;
    public String guide_price;
    /** Lowest promoted price, e.g. "26.99万". */
    public String lowest_price;
    /** How many dealers promote the model in the city. */
    public int dealer_num;
}

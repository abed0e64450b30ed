/*
 * One car model from the series-level request; InnerModeAdapter shows its name and prices, and
 * Shop4SActivity reads its ids.
 */
package com.selvovel.ownerrent.shop4s;

public class Shop4SInnerModeEntity {

    public String mode_id;
    public String series_id;
    public String brand_id;
    public String mode_name;
    public String price;
    public String dp_price;
    public String month_price;
}

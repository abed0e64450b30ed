/*
 * Holds mutable static label strings and a selected index, shared across the whole process.
 */
package com.selvovel.u2market.filterdata;

public class FilterLabels {
    public static int selectedIndex = 0;
    public static String noLimitsText = "不限";
    public static String qualityText = "佳车认证";
    public static String ownerCarText = "个人车源";
    public static String cashPurchase = "一成购";
    public static String installmentPurchase = "分期购";
}

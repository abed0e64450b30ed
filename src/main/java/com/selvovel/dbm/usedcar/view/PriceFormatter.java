package com.selvovel.dbm.usedcar.view;

/**
 * Price range labels (prices in 万元): "10万以下", "30万以上", "10-20万"; "不限价格" when neither end
 * is set.
 */
public class PriceFormatter {

    public static String formatRange(int low, int high) {
        if (low <= 0 && high <= 0) {
            return "不限价格";
        }
        if (low <= 0) {
            return high + "万以下";
        }
        if (high <= 0) {
            return low + "万以上";
        }
        return low + "-" + high + "万";
    }
}

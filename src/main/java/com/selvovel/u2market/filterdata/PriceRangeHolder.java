/*
 * Two mutable static strings, shared across the process, for a range start and end; both start
 * empty.
 */
package com.selvovel.u2market.filterdata;

public class PriceRangeHolder {
    public static String rangeStart = "";
    public static String rangeEnd = "";

}

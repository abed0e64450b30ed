package com.selvovel.dbm.usedcar.view;

/**
 * Price range labels (prices in 万元): "10万以下", "30万以上", "10-20万"; "不限价格" when neither end
 * is set.
 */
public class PriceFormatter {

    /** The far end of the price seek bar: its last index, "no upper limit". */
    private static final int FAR_END = com.selvovel.dbm.common.FilterOptions.prices.length - 1;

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

    /**
     * The label of a price seek-bar range: the indexes are prices in 万, the far end (the last
     * index of FilterOptions.prices or more) or 0 as the upper index means no upper limit.
     */
    public static String formatIndexRange(int low, int high) {
        return formatRange(low, high >= FAR_END ? 0 : high);
    }

    /** The label of a price range given as text (万); empty or non-numeric text counts as unset. */
    public static String formatPriceRange(String low, String high) {
        return formatRange(toInt(low), toInt(high));
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The seek-bar index of a stored upper price: 0 (no upper limit) is the bar's far end. */
    public static int toRangeIndex(int rightIndex) {
        return rightIndex <= 0 ? FAR_END : rightIndex;
    }

    /** The label of a price seek-bar range given as indexes (see formatIndexRange). */
    public static String formatPriceRange(int low, int high) {
        return formatIndexRange(low, high);
    }

    /** The price tab's label of a range given as text (万), e.g. "10-20万"; see formatPriceRange. */
    public static String toLabel(String low, String high) {
        return formatPriceRange(low, high);
    }

    /** Same as formatPriceRange: the range given as text (万). */
    public static String formatRange(String low, String high) {
        return formatPriceRange(low, high);
    }

    /** The price tab's label of a range picked in the price popup (text in 万). */
    public static String formatLabel(String low, String high) {
        return formatPriceRange(low, high);
    }

    /** The text sent with the price-filter statistic event; the same as the label. */
    public static String toStatText(String low, String high) {
        return formatPriceRange(low, high);
    }
}

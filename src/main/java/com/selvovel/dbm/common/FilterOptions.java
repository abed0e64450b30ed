package com.selvovel.dbm.common;

/**
 * The option tables of the used-car market filters. Range filters (price, age, mileage,
 * displacement) keep the index of the chosen value in their RangeBean, choice filters (gearbox,
 * seats, fuel, country) the index of the chosen option; these tables turn an index back into the
 * value sent to the server or the text shown. Index 0 is always "no limit".
 */
public class FilterOptions {

    /** Category list of the category filter (names shown, values sent as "category": a body type's one code, as in the grid's). */
    public static final String[] names = {"不限", "微型车", "小型车", "紧凑型车", "中型车", "中大型车", "豪华车",
            "MPV", "SUV", "跑车", "皮卡", "面包车"};
    public static final String[] values = {"0", "1", "2", "3", "5", "6", "11", "10", "8", "12", "13", "4"};

    /** Vehicle types of the advanced filter's type grid (code = index; AdvancedFilterActivity's modelIndexMap). */
    public static final String[] categoryNames = {"不限", "微型车", "小型车", "紧凑型车", "面包车", "中型车", "中大型车",
            "轿车", "SUV", "货车", "MPV"};
    public static final String[] categoryIds = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    /** Price in 万元 by seek-bar index; the last index (50) means no upper limit. */
    public static final String[] prices = range(50);
    /** Car age in years by index (0 = no limit, 10 = the far end). */
    public static final String[] carAges = range(10);
    public static final String[] vehicleAgeValues = carAges;
    /** Mileage in 万公里 by index (0 = no limit, 16 = the far end). */
    public static final String[] mileageValues = range(16);
    /** Displacement in litres by index. */
    public static final String[] displacements = {"0", "1.0", "1.2", "1.4", "1.6", "1.8", "2.0", "2.5", "3.0", "4.0", "5.0"};
    public static final String[] displacementValues = displacements;
    public static final String[] gearboxes = {"不限", "手动", "自动"};
    public static final String[] seatCounts = {"0", "2", "4", "5", "6", "7", "8"};
    public static final String[] fuelTypes = {"不限", "汽油", "柴油", "电动", "油电混合", "其他"};
    public static final String[] countries = {"不限", "德系", "日系", "美系", "法系", "韩系", "国产", "其他"};

    private static String[] range(int max) {
        String[] a = new String[max + 1];
        for (int i = 0; i <= max; i++) {
            a[i] = String.valueOf(i);
        }
        return a;
    }
}

/*
 * Builds the option rows for five advanced car filters and turns a checked index back into a
 * label. Each builder returns a new ArrayList. The list starts with three rows that all use 0 as
 * their first number: a star row, a "不限" row and a heading row. The value rows follow, and every
 * row is given the caller's selectedIndex. findFilterDesc then compares a checked index with each
 * row's getCheckedIndex() to find the text to show.
 */
package com.selvovel.u2market.advancefilter2;

import com.selvovel.u2market.bean.AdvanceSecondaryFilter;

import java.util.ArrayList;


public class AdvanceFilterOptions {
    /**
     * selectedIndex is passed unchanged into every row, and this method never compares it with
     * anything.
     */
    public static ArrayList<AdvanceSecondaryFilter> displacementOptions(int selectedIndex) {
        ArrayList<AdvanceSecondaryFilter> displacement = new ArrayList<>();
        // The star and heading rows pass 1 as the third argument, and every other row passes 2;
        // the other builders follow the same layout.
        displacement.add(new AdvanceSecondaryFilter(0, "★", 1, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(0, "不限", 2, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(0, "排量", 1, selectedIndex));
        // The value rows use the first numbers 1, 3, 5, 7, 9, 11 and 12, so list position and
        // first number drift apart. For example, "1.7-2.0L" sits at position 5 with 5, but
        // "2.1-2.5L" sits at position 6 with 7.
        displacement.add(new AdvanceSecondaryFilter(1,"1.0L以下",2, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(3,"1.1-1.6L",2, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(5,"1.7-2.0L",2, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(7,"2.1-2.5L",2, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(9,"2.6-3.0L",2, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(11,"3.1-4.0L",2, selectedIndex));
        displacement.add(new AdvanceSecondaryFilter(12,"4.0L以上",2, selectedIndex));
        return displacement;
}

    public static ArrayList<AdvanceSecondaryFilter> seatCountOptions(int selectedIndex) {
        ArrayList<AdvanceSecondaryFilter> seatCount = new ArrayList<>();
        seatCount.add(new AdvanceSecondaryFilter(0, "★", 1, selectedIndex));
        seatCount.add(new AdvanceSecondaryFilter(0, "不限", 2, selectedIndex));
        seatCount.add(new AdvanceSecondaryFilter(0, "座位数", 1, selectedIndex));
        seatCount.add(new AdvanceSecondaryFilter(1,"2座",2, selectedIndex));
        seatCount.add(new AdvanceSecondaryFilter(2,"4座",2, selectedIndex));
        seatCount.add(new AdvanceSecondaryFilter(3,"5座",2, selectedIndex));
        seatCount.add(new AdvanceSecondaryFilter(4,"7座",2, selectedIndex));
        seatCount.add(new AdvanceSecondaryFilter(5,"7座以上",2, selectedIndex));
        return seatCount;
    }

    public static ArrayList<AdvanceSecondaryFilter> fuelTypeOptions(int selectedIndex) {
        ArrayList<AdvanceSecondaryFilter> fuelType = new ArrayList<>();
        fuelType.add(new AdvanceSecondaryFilter(0, "★", 1, selectedIndex));
        fuelType.add(new AdvanceSecondaryFilter(0, "不限", 2, selectedIndex));
        fuelType.add(new AdvanceSecondaryFilter(0, "燃料类型", 1, selectedIndex));
        fuelType.add(new AdvanceSecondaryFilter(1,"汽油",2, selectedIndex));
        fuelType.add(new AdvanceSecondaryFilter(2,"柴油",2, selectedIndex));
        fuelType.add(new AdvanceSecondaryFilter(3,"电动",2, selectedIndex));
        fuelType.add(new AdvanceSecondaryFilter(4,"油电混合",2, selectedIndex));
        return fuelType;
    }

    public static ArrayList<AdvanceSecondaryFilter> sourceOptions(int selectedIndex) {
        ArrayList<AdvanceSecondaryFilter> carSource = new ArrayList<>();
        carSource.add(new AdvanceSecondaryFilter(0, "★", 1, selectedIndex));
        carSource.add(new AdvanceSecondaryFilter(0, "不限", 2, selectedIndex));
        carSource.add(new AdvanceSecondaryFilter(0, "产地", 1, selectedIndex));
        // The list puts 3 before 2, so the order of the rows does not follow their first number.
        carSource.add(new AdvanceSecondaryFilter(3,"合资",2, selectedIndex));
        carSource.add(new AdvanceSecondaryFilter(2,"进口",2, selectedIndex));
        return carSource;
    }


    public static ArrayList<AdvanceSecondaryFilter> nationalityOptions(int selectedIndex) {
        ArrayList<AdvanceSecondaryFilter> nationality = new ArrayList<>();
        nationality.add(new AdvanceSecondaryFilter(0, "★", 1, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(0, "不限", 2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(0, "国别", 1, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(1,"德系",2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(2,"日系",2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(3,"韩系",2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(4,"美系",2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(5,"法系",2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(6,"国产",2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(7,"非国产",2, selectedIndex));
        nationality.add(new AdvanceSecondaryFilter(8,"非日系",2, selectedIndex));
        return nationality;
    }

    /**
     * For a checkedIndex of 0 this returns "不限" without reading any row. Otherwise it returns the
     * label of the first row whose getCheckedIndex() equals checkedIndex. A null or empty list
     * gives null, even for 0, because the 0 check sits inside the loop. An index that no row has
     * also gives null.
     */
    public static String findFilterDesc(ArrayList<AdvanceSecondaryFilter> datas, int checkedIndex){
        if (datas != null && datas.size() > 0){
            for (int i = 0; i < datas.size() ; i++){
                if (checkedIndex == 0){
                    return "不限";
                }
                if (checkedIndex == datas.get(i).getCheckedIndex()){
                    return datas.get(i).getFilterDesc();
                }
            }
        }
        return null;
    }

}

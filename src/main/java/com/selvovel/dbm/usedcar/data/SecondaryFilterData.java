package com.selvovel.dbm.usedcar.data;

import com.selvovel.u2market.advancefilter2.AdvanceFilterOptions;
import com.selvovel.u2market.bean.AdvanceSecondaryFilter;

import java.util.ArrayList;

/**
 * The option lists of the advanced filter's side menu (displacement, gearbox, seats, fuel,
 * country), each tagged with the id of the row that opened it (parentId). The lists are the
 * market's own (AdvanceFilterOptions); only the gearbox list is the used-car screen's.
 */
public class SecondaryFilterData {

    public static ArrayList<AdvanceSecondaryFilter> getDisplacementFilters(int parentId) {
        return AdvanceFilterOptions.displacementOptions(parentId);
    }

    public static ArrayList<AdvanceSecondaryFilter> getSeatNumFilters(int parentId) {
        return AdvanceFilterOptions.seatCountOptions(parentId);
    }

    public static ArrayList<AdvanceSecondaryFilter> getFuelTypeFilters(int parentId) {
        return AdvanceFilterOptions.fuelTypeOptions(parentId);
    }

    public static ArrayList<AdvanceSecondaryFilter> getCountryFilters(int parentId) {
        return AdvanceFilterOptions.nationalityOptions(parentId);
    }

    /** Gearbox: 不限, 手动 (1), 自动 (2), under a "★" and a "变速箱" section row. */
    public static ArrayList<AdvanceSecondaryFilter> getGearBoxFilters(int parentId) {
        ArrayList<AdvanceSecondaryFilter> list = new ArrayList<>();
        list.add(new AdvanceSecondaryFilter(0, "★", 1, parentId));
        list.add(new AdvanceSecondaryFilter(0, "不限", 2, parentId));
        list.add(new AdvanceSecondaryFilter(0, "变速箱", 1, parentId));
        list.add(new AdvanceSecondaryFilter(1, "手动", 2, parentId));
        list.add(new AdvanceSecondaryFilter(2, "自动", 2, parentId));
        return list;
    }

    /** The text of the chosen option: "不限" for 0, else the option's text (null when none fits). */
    public static String getSelectedDesc(ArrayList<AdvanceSecondaryFilter> options, int checkedIndex) {
        return AdvanceFilterOptions.findFilterDesc(options, checkedIndex);
    }
}

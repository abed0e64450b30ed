/*
 * Orders car search results by their position in a comma-separated track of car ids.
 * assignScanIndex writes each listed car's position into its scanIndex. sortByScanIndex then sorts
 * the list with the highest index first.
 */
package com.selvovel.u2market.filter2;

import com.selvovel.modules.bean.SearchViewListData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 车辆排序工具类
 */
public class CarSorter {

    /**
     * 给车辆扫描下标赋值
     */
    public static void assignScanIndex(String watchTrack, ArrayList<SearchViewListData> currentDatas) {
        String[] seedsScan;
        seedsScan = watchTrack.split(",");
        if (seedsScan != null) {
            // For the track "7,3", the first car with id 7 gets scanIndex 0 and the first with id
            // 3 gets 1; the break sets only the first match per id, and cars missing from the
            // track keep their existing scanIndex.
            for (int i = 0; i < seedsScan.length; i++) {
                for (int j = 0; j < currentDatas.size(); j++) {
                    if (null != currentDatas.get(j)
                            && String.valueOf(currentDatas.get(j).getCarid())
                            .equals(seedsScan[i])) {
                        currentDatas.get(j).setScanIndex(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 根据扫描下标降序排序
     */
    public static void sortByScanIndex(ArrayList<SearchViewListData> currentDatas) {
        Collections.sort(currentDatas, new Comparator<SearchViewListData>() {

            @Override
            public int compare(SearchViewListData lhs, SearchViewListData rhs) {

                // Descending order: with indexes 0 and 1, the car with index 1 (later in the
                // track) comes first; Collections.sort is stable, so equal indexes keep their
                // relative order.
                return (lhs.getScanIndex() > rhs.getScanIndex()) ? -1
                        : ((lhs.getScanIndex() < rhs.getScanIndex()) ? 1 : 0);
            }
        });
    }
}

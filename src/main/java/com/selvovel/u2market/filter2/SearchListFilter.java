/*
 * Filters search-result cars into straight-range and special-range lists and remembers how many
 * each filter last kept. Both filters write the shared hasChanged flag, so it reflects whichever
 * ran last; resetCounters restarts that comparison.
 */
package com.selvovel.u2market.filter2;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;

/**
 * description：过滤条件
 */
public class SearchListFilter {
    private static int pageSize = 27;
    public static int bannerCount = 0;

    private static int lastStraightCount = 0;//记录上次包含whiteCar的个数
    private static int lastSpecialCount = 0;//记录上次包含specialCar的个数
    private static boolean hasChanged = true;
    private static boolean pendingFlag = true;


    /**
     * After a reset any non-empty result counts as grown, since a size of at least 1 exceeds 0.
     */
    public static void resetCounters() {
        lastStraightCount = 0;
        lastSpecialCount = 0;
        hasChanged = true;
    }


    /**
     * 筛选直购范围
     */
    public static ArrayList<SearchViewListData> filterStraightRange(ArrayList<SearchViewListData> straightViews) {
        // Keeps items of type "0", and items of type "2" only when the current city id is "1"; in
        // both cases a status of "-1" excludes the item. Null or empty input returns an empty list
        // and leaves the counters alone.
        ArrayList<SearchViewListData> views = null;

        if (straightViews == null || straightViews.size() == 0) {
            views = new ArrayList<>();
        } else {
            views = new ArrayList<>();

            for (int i = 0; i < straightViews.size(); i++) {
                SearchViewListData whiteCarView = straightViews.get(i);
                if ("0".equals(whiteCarView.getStraight_range_type()) &&
                        !"-1".equals(whiteCarView.getStatus())) {
                    views.add(whiteCarView);
                } else if ("2".equals(whiteCarView.getStraight_range_type())) {
                    if ("1".equals(AppGlobals.currentCity.getCityid()) && !"-1".equals(whiteCarView.getStatus())) {
                        views.add(whiteCarView);
                    }
                }
            }//for end

            // An empty result leaves lastStraightCount and hasChanged untouched. Otherwise
            // hasChanged is true only when the count grew: previous 3 and now 5 sets true and
            // stores 5, and a later 5 sets false.
            if (views.size() > 0) {
                if (views.size() > lastStraightCount) {
                    hasChanged = true;
                } else {
                    hasChanged = false;
                }

                lastStraightCount = views.size();
            }

        }

        return views;
    }

    /**
     * 筛选特殊车源
     */
    public static ArrayList<SearchViewListData> filterSpecialRange(ArrayList<SearchViewListData> straightViews) {
        // Keeps items of type "3" whose status is not "-1", with the same counting rules as the
        // straight filter but tracked in lastSpecialCount.
        ArrayList<SearchViewListData> views = null;

        if (straightViews == null || straightViews.size() == 0) {
            views = new ArrayList<>();
        } else {
            views = new ArrayList<>();

            for (int i = 0; i < straightViews.size(); i++) {
                SearchViewListData onlyCarView = straightViews.get(i);
                if ("3".equals(onlyCarView.getStraight_range_type()) &&
                        !"-1".equals(onlyCarView.getStatus())) {
                    views.add(onlyCarView);
                }
            }//for end


            if (views.size() > 0) {
                if (views.size() > lastSpecialCount) {
                    hasChanged = true;
                } else {
                    hasChanged = false;
                }

                lastSpecialCount = views.size();
            }
        }

        return views;
    }


}

package com.selvovel.dbm.helper;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the used-car market list from one search: the cars of the searched city,
 * a title and the cars from around it (beyond localTotal), then the recommended mortgage cars and
 * the "guess you like" cars, each under its own title.
 */
public class ListMerger {

    /** A car row. */
    public static final int TYPE_CAR = 0;
    /** Title above the cars from outside the searched city. */
    public static final int TYPE_TITLE_NEARBY = 2;
    /** Title above the recommended mortgage cars. */
    public static final int TYPE_TITLE_MORTGAGE = 3;
    /** Title above the "guess you like" cars. */
    public static final int TYPE_TITLE_GUESS = 4;

    /**
     * @param cars       the search's cars, in order
     * @param mortgage   recommended mortgage cars (may be null)
     * @param guess      "guess you like" cars (may be null)
     * @param localTotal how many cars the searched city has; 0 or at least the number of cars
     *                   means all listed cars are local
     */
    public static ArrayList<SearchViewListPackingData> merge(List<SearchViewListData> cars, List<SearchViewListData> mortgage,
                                                             List<SearchViewListData> guess, int localTotal) {
        ArrayList<SearchViewListPackingData> rows = new ArrayList<>();
        if (cars != null) {
            for (int i = 0; i < cars.size(); i++) {
                if (i == localTotal && localTotal > 0) {
                    rows.add(new SearchViewListPackingData(TYPE_TITLE_NEARBY, null));
                }
                rows.add(new SearchViewListPackingData(TYPE_CAR, cars.get(i)));
            }
        }
        addSection(rows, TYPE_TITLE_MORTGAGE, mortgage);
        addSection(rows, TYPE_TITLE_GUESS, guess);
        return rows;
    }

    private static void addSection(ArrayList<SearchViewListPackingData> rows, int titleType, List<SearchViewListData> cars) {
        if (cars == null || cars.isEmpty()) {
            return;
        }
        rows.add(new SearchViewListPackingData(titleType, null));
        for (SearchViewListData car : cars) {
            rows.add(new SearchViewListPackingData(TYPE_CAR, car));
        }
    }
}

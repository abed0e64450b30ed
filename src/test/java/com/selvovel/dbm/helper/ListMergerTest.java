package com.selvovel.dbm.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The market list's rows: local cars first, a title before the cars from around the city, then
 * the recommended mortgage cars and the "guess you like" cars under their own titles.
 */
public class ListMergerTest {

    private static SearchViewListData car(String id) {
        SearchViewListData c = new SearchViewListData();
        c.carid = id;
        return c;
    }

    @Test
    public void nearbyTitleAfterLocalCars() {
        List<SearchViewListData> cars = Arrays.asList(car("1"), car("2"), car("3"));
        ArrayList<SearchViewListPackingData> rows = ListMerger.merge(cars, null, null, 2);
        assertEquals(4, rows.size());
        assertEquals(ListMerger.TYPE_CAR, rows.get(1).type);
        assertEquals(ListMerger.TYPE_TITLE_NEARBY, rows.get(2).type);
        assertSame(cars.get(2), rows.get(3).item);
    }

    @Test
    public void allLocalHasNoTitleAndSectionsFollow() {
        List<SearchViewListData> cars = Arrays.asList(car("1"));
        ArrayList<SearchViewListPackingData> rows = ListMerger.merge(cars,
                new ArrayList<>(Arrays.asList(car("m"))), new ArrayList<>(Arrays.asList(car("g1"), car("g2"))), 0);
        assertEquals(6, rows.size());
        assertEquals(ListMerger.TYPE_TITLE_MORTGAGE, rows.get(1).type);
        assertEquals(ListMerger.TYPE_TITLE_GUESS, rows.get(3).type);
        assertEquals("g2", rows.get(5).item.carid);
    }

    @Test
    public void nothingGivesNoRows() {
        assertEquals(0, ListMerger.merge(null, null, new ArrayList<SearchViewListData>(), 5).size());
    }
}

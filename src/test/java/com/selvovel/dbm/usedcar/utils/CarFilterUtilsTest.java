package com.selvovel.dbm.usedcar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvovel.commonmodules.brand.bean.ClickBean;
import com.selvovel.commonmodules.brand.bean.RadioBean;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.common.FilterOptions;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.dbm.usedcar.view.PriceFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeMap;

/**
 * The market filter rules: the "no limit" filter asks for everything, chosen conditions become
 * the list request's parameters, the advanced filter's conditions are counted and taken over by
 * the list, and price indexes read as 万 with the far end meaning no upper limit.
 */
@RunWith(RobolectricTestRunner.class)
public class CarFilterUtilsTest {

    @Before
    public void setUp() {
        CarFilterUtils.createFilter(RuntimeEnvironment.getApplication());
    }

    @Test
    public void defaultFilterAsksForEverything() {
        TreeMap<String, Object> p = CarFilterUtils.putFilterParams(new TreeMap<String, Object>(), AppState.globalFilter);
        assertEquals("0", p.get("brandid"));
        assertFalse(p.containsKey("brandname"));
        assertFalse(p.containsKey("serieid"));
        assertEquals("0", p.get("pricemin"));
        assertEquals("0", p.get("pricemax"));
        assertEquals("0", p.get("agemax"));
        assertFalse(p.containsKey("mortgage"));
        assertEquals(0, CarFilterUtils.getSelectedCount(RuntimeEnvironment.getApplication()));
        assertFalse(CarFilterUtils.hasSelectedFilter(RuntimeEnvironment.getApplication(), null));
    }

    @Test
    public void chosenConditionsBecomeParams() {
        FilteUIBean f = CarFilterUtils.createDefaultFilter(RuntimeEnvironment.getApplication(), null);
        f.pin_pai = new ClickBean("1", "宝马");
        f.che_xi = new ClickBean("102", "宝马X1");
        f.jia_ge.setLeftIndex(5);
        f.jia_ge.setRightIndex(10);
        f.zhi_bao = new RadioBean("1", 1);
        TreeMap<String, Object> p = CarFilterUtils.putFilterParams(new TreeMap<String, Object>(), f);
        assertEquals("1", p.get("brandid"));
        assertEquals("宝马", p.get("brandname"));
        assertEquals("102", p.get("serieid"));
        assertEquals("5", p.get("pricemin"));
        assertEquals("10", p.get("pricemax"));
        assertEquals("1", p.get("mortgage"));

        CarFilterUtils.putSortParam(2, p);
        assertEquals("2", p.get("orderby"));
    }

    @Test
    public void advancedFilterIsCountedAndTakenOver() {
        AppState.advanceFilter.pin_pai = new ClickBean("2", "奥迪");
        AppState.advanceFilter.bian_su_xiang = new RadioBean("2", 2);
        AppState.advanceFilter.zhi_bao = new RadioBean("2", 2);
        assertEquals(3, CarFilterUtils.getSelectedCount(RuntimeEnvironment.getApplication()));
        // the half-price list fixes the purchase mode, so it is not counted there
        assertEquals(2, CarFilterUtils.getHalfPriceSelectedCount(RuntimeEnvironment.getApplication()));

        FilteUIBean list = CarFilterUtils.syncFilter(AppState.globalFilter);
        assertEquals("2", list.pin_pai.getId());
        assertEquals(2, list.bian_su_xiang.getIndex());
        assertTrue(list == AppState.globalFilter);
    }

    @Test
    public void optionTextAndPriceLabels() {
        assertEquals("0", CarFilterUtils.getOptionText(FilterOptions.displacements, -3));
        assertEquals("5.0", CarFilterUtils.getOptionText(FilterOptions.displacements, 99));
        assertEquals("不限价格", PriceFormatter.formatIndexRange(0, 50));
        assertEquals("10万以上", PriceFormatter.formatIndexRange(10, 50));
        assertEquals("5-10万", PriceFormatter.formatPriceRange("5", "10"));
        assertEquals(50, PriceFormatter.toRangeIndex(0));
    }
}

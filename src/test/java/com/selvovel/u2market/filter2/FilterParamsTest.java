/*
 * Robolectric tests that build a filter with FilterHelper.createFilterBean and turn it into list
 * request parameters with buildListParams, starting from an empty TreeMap. setUp loads
 * FilterStrings first, because the fresh price range is checked against FilterStrings.priceValues.
 */
package com.selvovel.u2market.filter2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.u2market.state.FilterStrings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TreeMap;

/**
 * What the market list asks the server for: a fresh filter means any brand and the whole price
 * range; a chosen brand and price range go out as brandid / pricemin / pricemax.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterParamsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Loads priceValues, whose length sets the price range's last index.
        FilterStrings.loadFilterStrings(context);
    }

    @Test
    public void freshFilterAsksForEverything() {
        FilteUIBean filter = FilterHelper.createFilterBean(context, "");
        TreeMap<String, String> p = FilterHelper.buildListParams(new TreeMap<String, String>(), filter);
        assertEquals("0", p.get("brandid"));
        assertEquals(0, filter.jia_ge.getLeftIndex());
        // The fresh range spans index 0 to the last index; with 61 price values that is 0 to 60.
        assertEquals(FilterStrings.priceValues.length - 1, filter.jia_ge.getRightIndex());
    }

    @Test
    public void chosenBrandAndPriceAreSent() {
        FilteUIBean filter = FilterHelper.createFilterBean(context, "");
        filter.pin_pai.setId("1");
        filter.pin_pai.setText("宝马");
        filter.jia_ge.setLeftIndex(3);
        filter.jia_ge.setRightIndex(10);
        TreeMap<String, String> p = FilterHelper.buildListParams(new TreeMap<String, String>(), filter);
        assertEquals("1", p.get("brandid"));
        assertEquals("宝马", p.get("brandname"));
        // The chosen indexes 3 and 10 are what go out as pricemin and pricemax.
        assertEquals("3", p.get("pricemin"));
        assertEquals("10", p.get("pricemax"));
    }
}

/*
 * Builds a NewcarFilterEntity by hand and checks its empty state and default description. It then
 * fills in car types, a price range and a brand, and checks the map from addParam and the text
 * from getFilterDes. Finally it checks that reset brings the filter back to empty.
 */
package com.selvovel.dbm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterConstruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Rules the new-car "more filters" screen rests on: the request parameters and the description of
 * the picks.
 */
@RunWith(RobolectricTestRunner.class)
public class NewcarFilterRulesTest {

    /**
     * Builds one car-type pick from the display name and the value sent to the server.
     */
    private static NewcarFilterConstruct.CarType carType(String name, String value) {
        NewcarFilterConstruct.CarType t = new NewcarFilterConstruct.CarType();
        t.name = name;
        t.value = value;
        return t;
    }

    @Test
    public void paramsAndDescription() {
        NewcarFilterEntity filter = new NewcarFilterEntity();
        assertEquals("全部条件", filter.getFilterDes());
        assertTrue(filter.isFilterEmpty());

        filter.carTypeSet.add(carType("轿车", "1"));
        filter.carTypeSet.add(carType("SUV", "2"));
        filter.mPriceRange.low = "10";
        filter.mPriceRange.heigh = "20";
        filter.mBrandFiltedEntity = new BrandFiltedEntity();
        filter.mBrandFiltedEntity.pinPaiId = "1";
        filter.mBrandFiltedEntity.pinPaiTxt = "宝马";
        Map<String, Object> params = new HashMap<>();
        filter.addParam(params);
        // Values of several car types are joined with '_' in insertion order, so 1 and 2 give 1_2;
        // price joins low and heigh with '-', giving 10-20; an unpicked seat count is sent as an
        // empty string.
        assertEquals("1_2", params.get("car_style"));
        assertEquals("10-20", params.get("price_range"));
        assertEquals("1", params.get("brand_id"));
        assertEquals("", params.get("seat_num"));
        // The description joins brand, then the type names, then the price with 万 appended, all
        // separated by '/'.
        assertEquals("宝马/轿车/SUV/10-20万", filter.getFilterDes());

        filter.reset();
        assertTrue(filter.isFilterEmpty());
    }
}

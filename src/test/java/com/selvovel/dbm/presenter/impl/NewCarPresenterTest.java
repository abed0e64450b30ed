package com.selvovel.dbm.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selvovel.dbm.contract.SearchContract2;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarFilterConstruct;
import com.selvovel.dbm.model.entity.response.newcar.NewcarSearchEntity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The find-car tab's new-car list (NewCarFragment through NewCarPresenter): the first page, the
 * next page, and a brand picked in the brand filter change what the server is asked and what comes
 * back; the filter screen's choices and the city narrow the series together.
 */
@RunWith(RobolectricTestRunner.class)
public class NewCarPresenterTest {

    private final List<NewcarSearchEntity> pages = new ArrayList<>();
    private final List<Boolean> firsts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
    }

    private NewCarPresenter presenter() {
        return new NewCarPresenter(new SearchContract2.SearchView2() {
            @Override
            public void onSearchResult(NewcarSearchEntity entity, boolean isFirst) {
                pages.add(entity);
                firsts.add(isFirst);
            }
        });
    }

    @Test
    public void firstPageThenNextPageThenBrandFilter() throws Exception {
        NewCarPresenter presenter = presenter();
        presenter.setCityId("201");

        presenter.loadMore(null, null);
        assertTrue(AppTestSupport.waitFor(() -> pages.size() >= 1));
        assertNotNull(pages.get(0));
        assertEquals(10, pages.get(0).list.size());
        assertTrue(firsts.get(0));

        presenter.loadMore(null, null);
        assertTrue(AppTestSupport.waitFor(() -> pages.size() >= 2));
        assertEquals(2, pages.get(1).list.size());
        assertEquals(Boolean.FALSE, firsts.get(1));
        Map<String, String> second = ApiServer.posted("/dbm/newcar/search").get(1);
        assertEquals("2", second.get("page"));
        assertEquals("201", second.get("city_id"));

        NewcarFilterEntity filter = new NewcarFilterEntity();
        filter.mBrandFiltedEntity = new BrandFiltedEntity();
        filter.mBrandFiltedEntity.pinPaiId = "1";
        filter.mBrandFiltedEntity.pinPaiTxt = "宝马";
        presenter.setSortType(2);
        presenter.refresh(null, filter);
        assertTrue(AppTestSupport.waitFor(() -> pages.size() >= 3));
        Map<String, String> third = ApiServer.posted("/dbm/newcar/search").get(2);
        assertEquals("1", third.get("page"));
        assertEquals("1", third.get("brand_id"));
        assertEquals("2", third.get("sort"));
        assertTrue(firsts.get(2));
        // 宝马's two series, the cheaper (X1 from 28.98万) first
        assertEquals(2, pages.get(2).list.size());
        assertEquals("102", pages.get(2).list.get(0).series_id);
        for (NewcarSearchEntity.NewcarItem item : pages.get(2).list) {
            assertEquals("1", item.brand_id);
        }
    }

    private static <T extends NewcarFilterConstruct.NameValue> T option(T option, String value) {
        option.value = value;
        return option;
    }

    @Test
    public void everyFilterTogetherInTheCity() throws Exception {
        NewCarPresenter presenter = presenter();
        presenter.setCityId("202");
        NewcarFilterEntity filter = new NewcarFilterEntity();
        filter.mPriceRange.low = "20";
        filter.mPriceRange.heigh = "40";
        filter.carConstructSet.add(option(new NewcarFilterConstruct.CarConstruct(), "1"));
        filter.driveTypeSet.add(option(new NewcarFilterConstruct.DriveType(), "3"));
        filter.gearBoxSet.add(option(new NewcarFilterConstruct.GearBox(), "2"));
        presenter.setSortType(1);
        presenter.refresh(null, filter);
        AppTestSupport.await(() -> pages.size() >= 1);
        // two-box, four-wheel drive, automatic, 20-40万, sold in 上海 (宝马, 奥迪, 大众): X1 and Q5L, dearest first
        assertEquals(2, pages.get(0).total);
        assertEquals("202", pages.get(0).list.get(0).series_id);
        assertEquals("102", pages.get(0).list.get(1).series_id);

        filter.displacementSet.add(option(new NewcarFilterConstruct.Displacement(), "2.0-"));
        presenter.refresh(null, filter);
        AppTestSupport.await(() -> pages.size() >= 2);
        assertEquals(1, pages.get(1).list.size());
        assertEquals("3004", pages.get(1).list.get(0).model_id);
        assertEquals("32.98万", pages.get(1).list.get(0).price);
    }
}

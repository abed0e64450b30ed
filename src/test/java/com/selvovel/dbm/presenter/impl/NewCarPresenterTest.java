package com.selvovel.dbm.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selvovel.dbm.contract.SearchContract2;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.model.entity.NewcarFilterEntity;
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
 * back.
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
        for (NewcarSearchEntity.NewcarItem item : pages.get(2).list) {
            assertEquals("1", item.brand_id);
        }
    }
}

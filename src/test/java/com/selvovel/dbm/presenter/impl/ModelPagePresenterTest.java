package com.selvovel.dbm.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvovel.dbm.contract.CompareContract;
import com.selvovel.dbm.contract.EventListContract;
import com.selvovel.dbm.contract.ModelContract;
import com.selvovel.dbm.model.FranchiserInfo;
import com.selvovel.dbm.model.entity.response.ComparedOfModel;
import com.selvovel.dbm.model.entity.EventListEntity;
import com.selvovel.dbm.model.entity.response.FranchiserHeaderEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The model page (ModelPageActivity through ModelPagePresenter): the header and the dealers of the
 * model in the city, the dealer order asked of the server, an unknown model ending in the 404
 * view; the PK list's "compare" (ComparePresenterImpl) choosing in-app or web comparison; the
 * news of the dealers that sell the model in the city (EventListPresenterImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class ModelPagePresenterTest {

    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
    }

    private void waitFor(int n) throws Exception {
        for (int i = 0; i < 200 && answers.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private final ModelContract.View view = new ModelContract.View() {
        @Override
        public void onHeaderLoaded(FranchiserHeaderEntity model) {
            answers.add(model);
        }

        @Override
        public void onDealersLoaded(int pageNum, FranchiserInfo info) {
            answers.add(info);
        }

        @Override
        public void onLoadError(int errno, String error) {
            answers.add(errno);
        }
    };

    @Test
    public void headerAndDealersOfTheModel() throws Exception {
        ModelPagePresenter presenter = new ModelPagePresenter(view);
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("brand_id", "1");
        params.put("series_id", "101");
        params.put("model_id", "3001");
        params.put("order_type", "price");
        params.put("current_cityid", "202");
        presenter.loadHeader(params);
        presenter.loadDealers(params);
        waitFor(2);

        FranchiserHeaderEntity header = null;
        FranchiserInfo dealers = null;
        for (Object o : answers) {
            if (o instanceof FranchiserHeaderEntity) header = (FranchiserHeaderEntity) o;
            if (o instanceof FranchiserInfo) dealers = (FranchiserInfo) o;
        }
        assertNotNull(header);
        assertEquals("1", header.has_pk);
        assertEquals("3001", header.brand_info.model_id);
        assertNotNull(dealers);
        // 上海 has one dealer that sells 宝马, at its own price of the model
        assertEquals(1, dealers.f_num);
        assertEquals("7014", dealers.rows.get(0).fid);
        assertEquals("28.19万", dealers.rows.get(0).price);
        assertEquals("price", ApiServer.posted("/dbm/model/dealers").get(0).get("order_type"));

        // 北京: eleven dealers sell 宝马, the second page holds the last, the dearest
        params.put("current_cityid", "201");
        params.put("page", "2");
        presenter.loadDealers(params);
        waitFor(3);
        FranchiserInfo second = (FranchiserInfo) answers.get(2);
        assertEquals(11, second.f_num);
        assertEquals(1, second.rows.size());
        assertEquals("29.39万", second.rows.get(0).price);
    }

    @Test
    public void unknownModelGivesTheErrorView() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("model_id", "9999");
        new ModelPagePresenter(view).loadHeader(params);
        waitFor(1);
        assertEquals(16001, answers.get(0));
    }

    @Test
    public void twoModelsOfOneSeriesCompareInTheApp() throws Exception {
        final List<ComparedOfModel> results = new ArrayList<>();
        CompareContract.CompareView compareView = new CompareContract.CompareView() {
            @Override
            public void onCompareResult(ComparedOfModel result) {
                results.add(result);
                answers.add(result);
            }

            @Override
            public void onCompareFailed(int errorCode, String state) {
                answers.add(errorCode);
            }
        };
        new ComparePresenterImpl(compareView).compareModels("3001,3002");
        waitFor(1);
        assertEquals(0, results.get(0).compared_status);
        assertEquals(2, results.get(0).car_info.size());

        new ComparePresenterImpl(compareView).compareModels("3001,3003");
        waitFor(2);
        assertEquals(1, results.get(1).compared_status);
        assertTrue(results.get(1).detail_url.contains("3001,3003"));
    }

    @Test
    public void eventsOfTheModelsDealersInTheCity() throws Exception {
        EventListContract.EventListView events = new EventListContract.EventListView() {
            @Override
            public void onEventListLoaded(int newPage, EventListEntity data) {
                answers.add(data);
            }

            @Override
            public void onEventListFailed(int code, String msg) {
                answers.add(code);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("mode_id", "3001");
        params.put("city_id", "202");
        new EventListPresenterImpl(events).loadEventList(params);
        waitFor(1);
        List<EventListEntity.NewsListEntity> news = ((EventListEntity) answers.get(0)).news_list;
        assertEquals(1, news.size());
        assertEquals("上海永达汽车销售服务有限公司", news.get(0).dealer_name);

        params.put("city_id", "201");
        params.put("page", "2");
        new EventListPresenterImpl(events).loadEventList(params);
        waitFor(2);
        // 北京's dealers that sell 宝马 have fourteen news: the second page holds four
        assertEquals(4, ((EventListEntity) answers.get(1)).news_list.size());
    }
}

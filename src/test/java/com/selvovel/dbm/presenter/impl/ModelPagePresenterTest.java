package com.selvovel.dbm.presenter.impl;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.selvovel.dbm.contract.EventListContract;
import com.selvovel.dbm.model.entity.EventListEntity;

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
 * The model page's dealer news (the event list it opens, through EventListPresenterImpl): the news
 * of the dealers that sell the model in the city, page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelPagePresenterTest {

    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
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
        await(() -> answers.size() >= 1);
        List<EventListEntity.NewsListEntity> news = ((EventListEntity) answers.get(0)).news_list;
        assertEquals(1, news.size());
        assertEquals("上海永达汽车销售服务有限公司", news.get(0).dealer_name);

        params.put("city_id", "201");
        params.put("page", "2");
        new EventListPresenterImpl(events).loadEventList(params);
        await(() -> answers.size() >= 2);
        // 北京's dealers that sell 宝马 have fourteen news: the second page holds four
        assertEquals(4, ((EventListEntity) answers.get(1)).news_list.size());
    }
}

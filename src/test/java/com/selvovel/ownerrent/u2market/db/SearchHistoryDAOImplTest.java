package com.selvovel.ownerrent.u2market.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lidroid.xutils.DbUtils;
import com.selvovel.modules.bean.SearchHistoryBean;
import com.selvovel.modules.bean.SearchShopHistoryBean;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The search page's history: newest first, a repeated keyword moves to the top, at most ten kept,
 * and clearing empties it. Shops are kept apart from keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDAOImplTest {

    @Before
    public void setUp() {
        AppBootstrap.db = DbUtils.create(RuntimeEnvironment.getApplication(), "history_test.db", 1, null);
        SearchHistoryDAOImpl.getInstance().removeAllHistory();
        SearchHistoryDAOImpl.getInstance().removeAllShopHistory();
    }

    private static void pause() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException ignored) {
        }
    }

    @Test
    public void newestFirstAndRepeatMovesUp() {
        SearchHistoryDAOImpl dao = SearchHistoryDAOImpl.getInstance();
        dao.saveHistoryCache(new SearchHistoryBean("宝马", ""));
        pause();
        dao.saveHistoryCache(new SearchHistoryBean("奥迪", ""));
        pause();
        dao.saveHistoryCache(new SearchHistoryBean("宝马", "宝马 3系"));

        List<SearchHistoryBean> all = dao.getAllHistory();
        assertEquals(2, all.size());
        assertEquals("宝马", all.get(0).word);
        assertEquals("宝马 3系", all.get(0).getQuery());
        assertEquals("奥迪", all.get(1).word);
    }

    @Test
    public void keepsTenAndClears() {
        SearchHistoryDAOImpl dao = SearchHistoryDAOImpl.getInstance();
        for (int i = 0; i < 12; i++) {
            dao.saveHistoryCache(new SearchHistoryBean("word" + i, ""));
            pause();
        }
        List<SearchHistoryBean> all = dao.getAllHistory();
        assertEquals(SearchHistoryDAOImpl.MAX_SIZE, all.size());
        assertEquals("word11", all.get(0).word);

        dao.removeAllHistory();
        assertTrue(dao.getAllHistory().isEmpty());
    }

    @Test
    public void shopsAreKeptApart() {
        SearchHistoryDAOImpl dao = SearchHistoryDAOImpl.getInstance();
        dao.saveShopHistoryCache(new SearchShopHistoryBean("88", "优车旗舰店"));
        dao.saveHistoryCache(new SearchHistoryBean("宝马", ""));

        assertEquals(1, dao.getAllShopHistory().size());
        assertEquals("88", dao.getAllShopHistory().get(0).getDealerid());
        assertEquals(1, dao.getAllHistory().size());
    }
}

package com.selvovel.dbm.usedcar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvovel.dbm.usedcar.bean.response.SearchHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The used-car search history: newest first, a repeated word+query moves to the top instead of
 * being kept twice, at most ten entries, blank words are not kept, and clearing empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryDaoTest {

    @Before
    public void setUp() {
        SearchHistoryDao.removeAllHistory();
    }

    @Test
    public void newestFirstAndRepeatMovesUp() {
        SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("宝马", "q1"));
        SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("奥迪", null));
        SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("宝马", "q1"));

        List<SearchHistoryBean> all = SearchHistoryDao.getAllHistory();
        assertEquals(2, all.size());
        assertEquals("宝马", all.get(0).word);
        assertEquals("q1", all.get(0).getQuery());
        assertEquals("奥迪", all.get(1).word);
        // every kept entry has an id, which the history chips need to be tappable
        assertTrue(all.get(0).id > 0 && all.get(1).id > 0);
    }

    @Test
    public void sameWordOtherQueryIsAnotherEntry() {
        SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("宝马", "3系"));
        SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("宝马", "5系"));
        assertEquals(2, SearchHistoryDao.getAllHistory().size());
    }

    @Test
    public void keepsTenBlankNotKeptAndClears() {
        for (int i = 0; i < 12; i++) {
            SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("word" + i, null));
        }
        SearchHistoryDao.saveHistoryCache(new SearchHistoryBean("  ", null));
        List<SearchHistoryBean> all = SearchHistoryDao.getAllHistory();
        assertEquals(10, all.size());
        assertEquals("word11", all.get(0).word);
        assertEquals("word2", all.get(9).word);

        SearchHistoryDao.removeAllHistory();
        assertTrue(SearchHistoryDao.getAllHistory().isEmpty());
    }
}

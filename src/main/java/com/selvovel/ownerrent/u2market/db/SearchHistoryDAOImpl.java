/*
 * Keeps three separate search histories, for keywords, shops and questions, each in its own table.
 * Each save method stamps the entry with the current time and hands it to save, which deletes any
 * entry with the same text, inserts the new one and then trims the table. Reads sort by time
 * descending and never return null. All three share AppBootstrap.db, and errors are printed, not
 * thrown.
 */
package com.selvovel.ownerrent.u2market.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.selvovel.modules.bean.SearchHistoryBean;
import com.selvovel.modules.bean.SearchQuestionHistoryBean;
import com.selvovel.modules.bean.SearchShopHistoryBean;
import com.selvovel.modules.u2market.ISearchHistoryDao;
import com.selvovel.ownerrent.u2market.core.AppBootstrap;

import java.util.ArrayList;
import java.util.List;

/**
 * The three search histories (keywords, shops, questions) in the app database, newest first. Saving
 * an entry that is already there moves it to the top; each history keeps at most MAX_SIZE entries.
 */
public class SearchHistoryDAOImpl implements ISearchHistoryDao {

    /**
     * Applies per table: after a save, rows past this many in newest-first order are deleted.
     */
    public static final int MAX_SIZE = 10;

    private static SearchHistoryDAOImpl instance;

    public static SearchHistoryDAOImpl getInstance() {
        if (instance == null) {
            instance = new SearchHistoryDAOImpl();
        }
        return instance;
    }

    @Override
    public void saveHistoryCache(SearchHistoryBean bean) {
        // A null bean or key is ignored, because the duplicate check needs the text.
        if (bean == null || bean.word == null) {
            return;
        }
        // The fresh time puts the entry first in time-descending reads.
        bean.time = System.currentTimeMillis();
        save(bean, SearchHistoryBean.class, "word", bean.word);
    }

    @Override
    public List<SearchHistoryBean> getAllHistory() {
        return findAll(SearchHistoryBean.class);
    }

    @Override
    public void removeAllHistory() {
        deleteAll(SearchHistoryBean.class);
    }

    @Override
    public void saveQuestionHistoryChche(SearchQuestionHistoryBean bean) {
        if (bean == null || bean.title == null) {
            return;
        }
        bean.time = System.currentTimeMillis();
        // Questions are matched on title, while keywords and shops are matched on word.
        save(bean, SearchQuestionHistoryBean.class, "title", bean.title);
    }

    @Override
    public List<SearchQuestionHistoryBean> getAllQuestionHistory() {
        return findAll(SearchQuestionHistoryBean.class);
    }

    @Override
    public void removeAllQuestionHistory() {
        deleteAll(SearchQuestionHistoryBean.class);
    }

    @Override
    public void saveShopHistoryCache(SearchShopHistoryBean bean) {
        if (bean == null || bean.word == null) {
            return;
        }
        bean.time = System.currentTimeMillis();
        save(bean, SearchShopHistoryBean.class, "word", bean.word);
    }

    @Override
    public List<SearchShopHistoryBean> getAllShopHistory() {
        return findAll(SearchShopHistoryBean.class);
    }

    @Override
    public void removeAllShopHistory() {
        deleteAll(SearchShopHistoryBean.class);
    }

    private void save(Object bean, Class<?> type, String column, String value) {
        try {
            // Deleting by the key column first is what moves a repeated search to the top instead
            // of storing it twice.
            AppBootstrap.db.delete(type, WhereBuilder.b(column, "=", value));
            AppBootstrap.db.saveBindingId(bean);
            List<?> all = AppBootstrap.db.findAll(Selector.from(type).orderBy("time", true));
            if (all != null) {
                // Example: with MAX_SIZE 10 and 11 rows after the insert, only index 10, the
                // oldest, is deleted; with 10 or fewer rows nothing is deleted.
                for (int i = MAX_SIZE; i < all.size(); i++) {
                    AppBootstrap.db.delete(all.get(i));
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private <T> List<T> findAll(Class<T> type) {
        List<T> list = null;
        try {
            list = AppBootstrap.db.findAll(Selector.from(type).orderBy("time", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Callers get an empty list when the read fails or finds nothing, never null.
        return list == null ? new ArrayList<T>() : list;
    }

    private void deleteAll(Class<?> type) {
        try {
            AppBootstrap.db.deleteAll(type);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}

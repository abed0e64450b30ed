package com.selvovel.dbm.usedcar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.BaseApp;
import com.selvovel.dbm.usedcar.bean.response.SearchHistoryBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The used-car search history, kept on the device: newest first, at most MAX_COUNT entries, an
 * entry searched again (same word and query) moves to the top instead of being stored twice.
 */
public class SearchHistoryDao {

    static final String PREFS = "dbm_usedcar_search";
    static final String KEY_LIST = "history";
    static final String KEY_NEXT_ID = "next_id";
    public static final int MAX_COUNT = 10;

    private static SharedPreferences prefs() {
        return BaseApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** All entries, newest first (empty list when nothing was searched yet). */
    public static synchronized List<SearchHistoryBean> getAllHistory() {
        String json = prefs().getString(KEY_LIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<SearchHistoryBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<SearchHistoryBean>>() {
            }.getType());
            return list == null ? new ArrayList<SearchHistoryBean>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Stores a searched keyword at the top; a blank word is not stored. */
    public static synchronized void saveHistoryCache(SearchHistoryBean bean) {
        if (bean == null || bean.word == null || bean.word.trim().length() == 0) {
            return;
        }
        List<SearchHistoryBean> list = getAllHistory();
        Iterator<SearchHistoryBean> it = list.iterator();
        while (it.hasNext()) {
            SearchHistoryBean old = it.next();
            if (bean.isEquals(old.word, bean.word) && bean.isEquals(old.getQuery(), bean.getQuery())) {
                it.remove();
            }
        }
        SharedPreferences p = prefs();
        int id = p.getInt(KEY_NEXT_ID, 1);
        bean.id = id;
        list.add(0, bean);
        while (list.size() > MAX_COUNT) {
            list.remove(list.size() - 1);
        }
        p.edit().putString(KEY_LIST, new Gson().toJson(list)).putInt(KEY_NEXT_ID, id + 1).apply();
    }

    /** Forgets every entry. */
    public static synchronized void removeAllHistory() {
        prefs().edit().remove(KEY_LIST).apply();
    }
}

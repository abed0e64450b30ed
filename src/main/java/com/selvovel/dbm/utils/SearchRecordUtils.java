/*
 * Keeps the search history as one JSON string under a single preference key. getHistory decodes
 * that string. save reads the list through getHistory, edits it in memory and writes the whole
 * list back. clear stores an empty string, which getHistory reads as no history. None of the
 * methods use the Context argument.
 */
package com.selvovel.dbm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.selvovel.GsonHelper;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索历史:最近的在前,同一关键词只留一条,最多 10 条,存在本地配置里。
 */
public class SearchRecordUtils {
    private static final String KEY = "spkey_search_history";
    private static final int MAX = 10;

    public static List<SearchRecommendEntity> getHistory(Context context) {
        String json = SpUtils.getString2(KEY, null);
        List<SearchRecommendEntity> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = GsonHelper.getInstance().fromJson(json, new TypeToken<List<SearchRecommendEntity>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        // A missing key, empty text, a failed parse or a parsed null all give a new empty list, so
        // save can always add to and remove from the result.
        return list == null ? new ArrayList<SearchRecommendEntity>() : list;
    }

    public static void save(SearchRecommendEntity entity, Context context) {
        // An entry is skipped only when both keyword and text are empty. && binds tighter than ||,
        // so a null entity returns before either getter is called.
        if (entity == null || TextUtils.isEmpty(entity.getKeyword()) && TextUtils.isEmpty(entity.getText())) {
            return;
        }
        List<SearchRecommendEntity> list = getHistory(context);
        // The match word is the keyword, or the text when the keyword is empty. Stored entries are
        // matched the same way, so an entry saved by text replaces one whose keyword is that same
        // word.
        String word = !TextUtils.isEmpty(entity.getKeyword()) ? entity.getKeyword() : entity.getText();
        Iterator<SearchRecommendEntity> it = list.iterator();
        while (it.hasNext()) {
            SearchRecommendEntity e = it.next();
            String w = !TextUtils.isEmpty(e.getKeyword()) ? e.getKeyword() : e.getText();
            if (TextUtils.equals(w, word)) {
                it.remove();
            }
        }
        // Duplicates are removed before inserting, so at most one copy remains. E.g. with 10
        // stored entries and a new word, the list grows to 11 and the last, oldest entry is
        // dropped.
        list.add(0, entity);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        SpUtils.putString(KEY, GsonHelper.getInstance().toJson(list));
    }

    public static void clear(Context context) {
        SpUtils.putString(KEY, "");
    }
}

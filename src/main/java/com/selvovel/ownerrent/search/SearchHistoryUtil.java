/*
 * Keeps a most-recent-first search history of at most ten entries per key, stored as one JSON
 * string through SpUtils. saveHistory reads the list through loadHistory, edits it and writes the
 * whole list back.
 */
package com.selvovel.ownerrent.search;

import android.content.Context;

import com.selvovel.GsonHelper;
import com.selvovel.dbm.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryUtil {
    public static void saveHistory(SearchItemEntity entity, Context context, String key) {
        List<SearchItemEntity> list = loadHistory(context, key);
        // Equality is by text only, so a repeated search moves the old entry to the front instead
        // of adding a second copy.
        if (list.contains(entity))
            list.remove(entity);
        // Trimming before the insert caps the list at ten: with ten stored and a new text, the
        // tenth is dropped and the new one goes first.
        if (list.size() >= 10) list.remove(list.size() - 1);
        list.add(0, entity);
    
        SpUtils.putString(key, GsonHelper.getInstance().toJson(list));
    }

    public static List<SearchItemEntity> loadHistory(Context context, String key) {
        String string = SpUtils.getString2(key, "");
        List<SearchItemEntity> list = null;
        try {
            list = GsonHelper.getInstance().fromJson(string, new GsonHelper.TypeHolder<ArrayList<SearchItemEntity>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            // Unparseable stored data is wiped so the next load starts empty; a null result
            // becomes a new list, so callers never see null.
            SpUtils.putString(key, "");
        }
        return list == null ? new ArrayList<SearchItemEntity>() : list;
    }

    public static void clearHistory(Context context, String key) {
        SpUtils.putString(key, "");
    }
}

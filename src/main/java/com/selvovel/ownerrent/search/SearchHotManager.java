/*
 * Holds process-wide state for the random hot search word. requestRandomHot posts with rand=1, and
 * a successful reply goes to notifyRandomHot, which caches it and pushes it to every registered
 * listener. addListener replays the cached value at once, so screens that register after the reply
 * still get it, and reset clears the cache. All of it is static and shared by every caller.
 */
package com.selvovel.ownerrent.search;

import com.selvovel.HttpError;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理热门推荐的管理类
 */
public class SearchHotManager {
    public static List<SearchHotEntity>     hotSearches;
    public static List<SearchHotEntity>     recentHotSearches;
    private static List<HotSearchListener> hotListeners;
    private static RandomSearchHotEntity  randomHotEntity;

    public static void removeListener(HotSearchListener listener) {
        if (hotListeners != null) {
            hotListeners.remove(listener);
        }
    }

    public static void addListener(HotSearchListener listener) {
        // The list is created lazily on the first add; until then notifyRandomHot returns without
        // caching, so a reply that arrives before any listener is added is dropped.
        if (hotListeners == null) {
            hotListeners = new ArrayList<>(4);
        }
        // Duplicates are not filtered, so a listener added twice is called twice for each
        // notification.
        hotListeners.add(listener);
        if (randomHotEntity != null)
            listener.onRandomHot(randomHotEntity);
    }
    
    
    /**
     * 大家都在搜索
     */
    public static void requestRandomHot() {
        Map<String, Object> params = new HashMap<>();
        params.put("rand", "1");
        HttpRequest.post(null, ApiUrls.SEARCH_HOT_URL, params, new SimpleHttpCallback<RandomSearchHotEntity>() {
            @Override
            protected void onData(int method, RandomSearchHotEntity command, String message) throws
                    Exception {
                notifyRandomHot(command);
            }
        
            // Failures are ignored: listeners keep any previously cached value and are not told.
            @Override
            public void onError(HttpError error, int method) {
            
            }
        
            @Override
            public void onCodeFalse(HttpError error, int method, String CODE, String msg) {
            
            }
        });
    }

    public static void notifyRandomHot(RandomSearchHotEntity hot) {
        if (hotListeners == null || hot == null) return;
        randomHotEntity = hot;
        for (HotSearchListener listener : hotListeners) {
            listener.onRandomHot(hot);
        }
    }

    /**
     * Drops the cached random hot word, so a listener added later gets none until the next
     * request.
     */
    public static void reset() {
        randomHotEntity = null;
    }

    public interface HotSearchListener {
        /**
         *  大家都在搜索
         */
        void onRandomHot(RandomSearchHotEntity hot);
    }
}

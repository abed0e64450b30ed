/*
 * Wraps the hot-word list. Each HotWordsBean inherits every search field of SearchRecommendEntity
 * and adds only the lighting flag.
 */
package com.selvovel.dbm.model.entity.response.search;

import java.util.List;

/** Hot search words; lighting 1 = shown highlighted. */
public class HotWordEntity {
    private List<HotWordsBean> hot_words;

    public List<HotWordsBean> getHot_words() {
        return hot_words;
    }

    public static class HotWordsBean extends SearchRecommendEntity {
        private int lighting;

        public int getLighting() {
            return lighting;
        }
    }
}

package com.selvovel.dbm.model.entity.response.search;

import java.util.List;

/**
 * One group of search suggestions for a typed word: a category (label_type, title, count of
 * results) and its first entries (data). label_type "7" (articles) pages on: later pages bring
 * article_list.
 */
public class SearchTipEntity {
    private String title;
    private String count;
    private String label_type;
    private List<SearchRecommendEntity> data;
    private List<SearchRecommendEntity> article_list;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getLabel_type() {
        return label_type;
    }

    public List<SearchRecommendEntity> getData() {
        return data;
    }

    public List<SearchRecommendEntity> getArticle_list() {
        return article_list;
    }
}

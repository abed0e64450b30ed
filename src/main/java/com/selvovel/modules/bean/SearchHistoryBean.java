package com.selvovel.modules.bean;

/**
 * A car search that was made: the keyword (word) and the long-tail query sent with it.
 */
public class SearchHistoryBean extends SearchBean {

    public String word;

    public String query;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(String word, String query) {
        this.word = word;
        this.query = query;
        this.time = System.currentTimeMillis();
    }

    public String getQuery() {
        return query;
    }
}

package com.selvovel.modules.bean;

/**
 * A dealer (shop) the user searched for: its id and name.
 */
public class SearchShopHistoryBean extends SearchBean {

    public String dealerid;

    public String word;

    public SearchShopHistoryBean() {
    }

    public SearchShopHistoryBean(String dealerid, String word) {
        this.dealerid = dealerid;
        this.word = word;
        this.time = System.currentTimeMillis();
    }

    public String getDealerid() {
        return dealerid;
    }
}

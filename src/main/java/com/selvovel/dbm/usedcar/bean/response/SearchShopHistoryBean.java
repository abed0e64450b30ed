/*
 * A shop search-history entry that pairs a dealer id with the id and word inherited from
 * SearchBean. It adds no logic beyond construction and the dealerid accessors.
 */
package com.selvovel.dbm.usedcar.bean.response;

public class SearchShopHistoryBean extends SearchBean{
    private String dealerid;

    public String getDealerid() {
        return dealerid;
    }

    public void setDealerid(String dealerid) {
        this.dealerid = dealerid;
    }

    public SearchShopHistoryBean(Integer id, String dealerid, String word) {
        super();
        this.id = id;
        this.dealerid = dealerid;
        this.word = word;
    }

    /**
     * Leaves the inherited id at whatever SearchBean gives it, for entries that have not been
     * stored yet.
     */
    public SearchShopHistoryBean(String dealerid, String word) {
        super();
        this.word = word;
        this.dealerid = dealerid;
    }

    public SearchShopHistoryBean() {

    }
}

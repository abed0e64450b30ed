package com.selvovel.dbm.usedcar.bean.response;

import com.selvovel.modules.bean.SearchViewListData;

import java.util.ArrayList;

/**
 * The "guess you like" cars the market list shows when a search finds nothing.
 */
public class GuessYouLikeBean {

    private ArrayList<SearchViewListData> list;

    public ArrayList<SearchViewListData> getList() {
        return list;
    }
}

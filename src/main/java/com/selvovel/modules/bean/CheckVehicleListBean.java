package com.selvovel.modules.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an inspector's checked cars (passed or refused): the text above the list and the
 * cars.
 */
public class CheckVehicleListBean {
    private String top_text;
    private List<SearchViewListData> list;

    public String getTop_text() {
        return top_text;
    }

    public List<SearchViewListData> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}

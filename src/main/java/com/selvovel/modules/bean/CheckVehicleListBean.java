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

    public void setTop_text(String top_text) {
        this.top_text = top_text;
    }

    public List<SearchViewListData> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<SearchViewListData> list) {
        this.list = list;
    }
}

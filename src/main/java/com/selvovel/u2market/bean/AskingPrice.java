package com.selvovel.u2market.bean;

import com.selvovel.modules.bean.SearchViewListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AskingPrice implements Serializable {

    public ArrayList<SearchViewListData> data;

    public int status;

    public ArrayList<SearchViewListData> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}

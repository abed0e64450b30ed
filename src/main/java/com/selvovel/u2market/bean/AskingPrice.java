package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AskingPrice implements Serializable {

    public ArrayList<SearchViewListData> data;

    public String status;

    public ArrayList<SearchViewListData> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}

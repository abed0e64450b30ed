package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the car search: the cars, the total count, the paging cursor to send for the next
 * page (offset, n_p, c_p, st), the brand/series words the keyword matched (search_bsms) and a
 * short result text (cartext).
 */
public class SearchView implements Serializable {

    public ArrayList<SearchViewListData> list;

    public String total;

    public String offset;

    public String n_p;

    public String c_p;

    public String st;

    public String cartext;

    public ArrayList<Search_bsms> search_bsms;

    public ArrayList<SearchViewListData> getList() {
        return list;
    }

    public String getOffset() {
        return offset;
    }

    public String getN_p() {
        return n_p;
    }

    public String getC_p() {
        return c_p;
    }

    public String getSt() {
        return st;
    }

    public String getCartext() {
        return cartext;
    }

    public ArrayList<Search_bsms> getSearch_bsms() {
        return search_bsms;
    }
}

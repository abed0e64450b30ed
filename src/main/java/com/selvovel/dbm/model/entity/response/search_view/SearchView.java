package com.selvovel.dbm.model.entity.response.search_view;

import com.selvovel.modules.bean.SearchViewListData;

import java.util.ArrayList;

/**
 * A page of the used-car market list as the server sends it: the cars, the total, how many of
 * them are in the searched city (local_total, the rest come from around it), the paging cursor
 * (offset, n_p, c_p, st), the direct-result text, related search words and the recommended
 * mortgage cars.
 */
public class SearchView {

    private ArrayList<SearchViewListData> list;
    private String total;
    private String local_total;
    private String offset;
    private String n_p;
    private String c_p;
    private String st;
    private String cartext;
    private ArrayList<String> search_recommend;
    private ArrayList<SearchViewListData> recommended_mortgage_list;

    public ArrayList<SearchViewListData> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public String getLocal_total() {
        return local_total;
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

    public ArrayList<String> getSearch_recommend() {
        return search_recommend;
    }

    public ArrayList<SearchViewListData> getRecommended_mortgage_list() {
        return recommended_mortgage_list;
    }
}

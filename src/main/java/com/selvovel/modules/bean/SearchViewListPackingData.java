package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class SearchViewListPackingData implements Serializable {

    public boolean subCarClicked;

    public SearchViewListData item;

    public SearchViewListData leftItem;

    public List<RecommendAgeBean> recommendAgeBeanList;

    public List<RecommendSerieBean> recommendSerieBeanList;

    public SearchViewListData rightItem;

    public String similarSeries;

    public int type;

    public String mNewCarAllPriceBean;

    public SearchViewListData getItem() {
        return item;
    }

    public SearchViewListData getLeftItem() {
        return leftItem;
    }

    public List<RecommendAgeBean> getRecommendAgeBeanList() {
        return recommendAgeBeanList;
    }

    public List<RecommendSerieBean> getRecommendSerieBeanList() {
        return recommendSerieBeanList;
    }

    public SearchViewListData getRightItem() {
        return rightItem;
    }

    public String getSimilarSeries() {
        return similarSeries;
    }

    public boolean getSubCarClicked() {
        return subCarClicked;
    }

    public int getType() {
        return type;
    }

    public String getmNewCarAllPriceBean() {
        return mNewCarAllPriceBean;
    }

    public void setSubCarClicked(boolean subCarClicked) {
        this.subCarClicked = subCarClicked;
    }
}

/*
 * Wraps list rows for the car search list: a type code plus whichever payload that type uses. One
 * constructor builds single-car rows and another builds two-car rows.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the car list: its type (0 one car, 1 two cars side by side, 2-4/11/15/20/29/30 a
 * section title, 21 similar series, 23/24 recommended series/ages, ...) and the data that type
 * shows.
 */
public class SearchViewListPackingData implements Serializable {

    public SearchViewListPackingData() {
    }

    /**
     * Leaves leftItem and rightItem null; a row built here carries its car in item.
     */
    public SearchViewListPackingData(int type, SearchViewListData item) {
        this.type = type;
        this.item = item;
    }

    /**
     * Leaves item null; the pair goes into leftItem and rightItem in that order.
     */
    public SearchViewListPackingData(int type, SearchViewListData leftItem, SearchViewListData rightItem) {
        this.type = type;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
    }


    /**
     * Defaults to false and is the only field with a setter; the payload fields and type are
     * assigned directly or through the constructors.
     */
    public boolean subCarClicked;

    public SearchViewListData item;

    public SearchViewListData leftItem;

    public List<RecommendAgeBean> recommendAgeBeanList;

    public List<RecommendSerieBean> recommendSerieBeanList;

    public SearchViewListData rightItem;

    public ArrayList<SimilarSeriesBean> similarSeries;

    public int type;

    public NewCarAllPriceBean mNewCarAllPriceBean;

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

    public ArrayList<SimilarSeriesBean> getSimilarSeries() {
        return similarSeries;
    }

    public boolean getSubCarClicked() {
        return subCarClicked;
    }

    public int getType() {
        return type;
    }

    public NewCarAllPriceBean getmNewCarAllPriceBean() {
        return mNewCarAllPriceBean;
    }

    public void setSubCarClicked(boolean subCarClicked) {
        this.subCarClicked = subCarClicked;
    }
}

/*
 * Plain data holder for one entry of the car detail screen. It carries a detail, a fold group, a
 * picture list or a search result, along with brand, series, model and index fields. It has only
 * getters and setters with no validation; unset objects read as null and unset numbers as zero.
 */
package com.selvovel.u2market.vehicledetail;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Pic_list;

public class DetailItem {
    private int index;
    private CarDetailView carDetail;
    private String model;
    private String brand;
    private String series;
    private FoldGroup section;
    private Pic_list picList;
    private SearchViewListData searchResult;
    private int position;
    private int total;

    public void setIndex(int index) {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }

    public void setCarDetail(CarDetailView carDetail) {
        this.carDetail = carDetail;
    }
    public CarDetailView getCarDetail() {
        return this.carDetail;
    }

    public void setModel(String model) {
        this.model = model;
    }
    public String getModel() {
        return this.model;
    }

    public void setBrand(String str) {
        brand = str;
    }

    public void setSeries(String str) {
        series = str;
    }

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public void setSection(FoldGroup section) {
        this.section = section;
    }
    public FoldGroup getSection() {
        return this.section;
    }

    public void setPicList(Pic_list picList) {
        this.picList = picList;
    }
    public Pic_list getPicList() {
        return picList;
    }

    public void setSearchResult(SearchViewListData searchResult) {
        this.searchResult = searchResult;
    }
    public SearchViewListData getSearchResult() {
        return searchResult;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public int getPosition() {
        return this.position;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    public int getTotal() {
        return this.total;
    }
}

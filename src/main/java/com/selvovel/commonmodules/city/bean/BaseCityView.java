/*
 * Parcelable base record for a city, used both for cities in the open-city list and for the
 * sub-cities under one of them. All eleven fields are strings with plain getters and setters. The
 * fields are protected so CityView can extend the record. CityView's Parcel handling writes these
 * fields first and reads them back first through the protected Parcel constructor.
 */
package com.selvovel.commonmodules.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市的基本信息（开城列表里的城市或某城市下的子城市）。search_cityid 是列表搜索用的城市 id，
 * 为空时以 cityid 代替。
 */
public class BaseCityView implements Parcelable {
    protected String cityid;
    protected String cityname;
    protected String ename;
    /**
     * Callers fall back to cityid when this is null, as the city-saving code does when it stores
     * the search id.
     */
    protected String search_cityid;
    protected String is_half;
    protected String shed_num;
    protected String is_sell_car;
    protected String areaid;
    protected String provinceid;
    protected String zhigou;
    protected String is_host_area;

    public BaseCityView() {
    }

    /**
     * Protected so CityView can call it through super(in) before reading its own fields. The
     * eleven reads follow the exact write order in writeToParcel.
     */
    protected BaseCityView(Parcel in) {
        cityid = in.readString();
        cityname = in.readString();
        ename = in.readString();
        search_cityid = in.readString();
        is_half = in.readString();
        shed_num = in.readString();
        is_sell_car = in.readString();
        areaid = in.readString();
        provinceid = in.readString();
        zhigou = in.readString();
        is_host_area = in.readString();
    }

    /**
     * Builds plain BaseCityView objects. CityView uses it to rebuild its sub-city list, so
     * sub-cities never carry CityView fields.
     */
    public static final Creator<BaseCityView> CREATOR = new Creator<BaseCityView>() {
        @Override
        public BaseCityView createFromParcel(Parcel in) {
            return new BaseCityView(in);
        }

        @Override
        public BaseCityView[] newArray(int size) {
            return new BaseCityView[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Subclasses append their own fields after calling this. Any field added here therefore
        // shifts their data and must also be read at the same position in the Parcel constructor.
        dest.writeString(cityid);
        dest.writeString(cityname);
        dest.writeString(ename);
        dest.writeString(search_cityid);
        dest.writeString(is_half);
        dest.writeString(shed_num);
        dest.writeString(is_sell_car);
        dest.writeString(areaid);
        dest.writeString(provinceid);
        dest.writeString(zhigou);
        dest.writeString(is_host_area);
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getSearch_cityid() {
        return search_cityid;
    }

    public void setSearch_cityid(String search_cityid) {
        this.search_cityid = search_cityid;
    }

    public String getIs_half() {
        return is_half;
    }

    public void setIs_half(String is_half) {
        this.is_half = is_half;
    }

    public String getShed_num() {
        return shed_num;
    }

    public void setShed_num(String shed_num) {
        this.shed_num = shed_num;
    }

    public String getIs_sell_car() {
        return is_sell_car;
    }

    public void setIs_sell_car(String is_sell_car) {
        this.is_sell_car = is_sell_car;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getZhigou() {
        return zhigou;
    }

    public void setZhigou(String zhigou) {
        this.zhigou = zhigou;
    }

    public String getIs_host_area() {
        return is_host_area;
    }

    public void setIs_host_area(String is_host_area) {
        this.is_host_area = is_host_area;
    }

}

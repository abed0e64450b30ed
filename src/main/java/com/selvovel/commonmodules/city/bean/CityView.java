/*
 * City in the open-city list that adds an open flag, a display name and a list of sub-cities to
 * BaseCityView. It parcels the base fields first and then its own three.
 */
package com.selvovel.commonmodules.city.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 开城列表中的城市。isopen 非空表示热门/省份格子，"1" 表示点开后在 SubCityDialog 里选子城市。
 */
public class CityView extends BaseCityView {
    private String isopen;
    private String showCityName;
    private List<BaseCityView> subcity;

    public CityView() {
    }

    /**
     * super(in) must run first because the base fields come before these in the Parcel. Sub-cities
     * come back as BaseCityView through BaseCityView.CREATOR, not as CityView.
     */
    protected CityView(Parcel in) {
        super(in);
        isopen = in.readString();
        showCityName = in.readString();
        subcity = in.createTypedArrayList(BaseCityView.CREATOR);
    }

    /**
     * Hides the base CREATOR so that unparcelling a CityView yields a CityView with its extra
     * fields. Reading a CityView parcel with BaseCityView.CREATOR would leave the three extra
     * fields unread.
     */
    public static final Parcelable.Creator<CityView> CREATOR = new Parcelable.Creator<CityView>() {
        @Override
        public CityView createFromParcel(Parcel in) {
            return new CityView(in);
        }

        @Override
        public CityView[] newArray(int size) {
            return new CityView[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(isopen);
        dest.writeString(showCityName);
        dest.writeTypedList(subcity);
    }

    public String getIsopen() {
        return isopen;
    }

    public String getShowCityName() {
        return showCityName;
    }

    public void setShowCityName(String showCityName) {
        this.showCityName = showCityName;
    }

    public List<BaseCityView> getSubcity() {
        return subcity;
    }
}

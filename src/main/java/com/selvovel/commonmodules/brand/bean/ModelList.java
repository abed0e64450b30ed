/*
 * Parcelable group of car models for one year, which Serie holds in a list. Each group parcels its
 * models as a typed list through ModelBean.CREATOR.
 */
package com.selvovel.commonmodules.brand.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个年款分组：年份与该年的车款。
 */
public class ModelList implements Parcelable {
    private String year;
    private List<ModelBean> modellist;

    public ModelList() {
    }

    public ModelList(String year, List<ModelBean> modellist) {
        this.year = year;
        this.modellist = modellist;
    }

    protected ModelList(Parcel in) {
        year = in.readString();
        // Pairs with writeTypedList below and rebuilds each ModelBean through its CREATOR. A null
        // list written by writeTypedList comes back as null.
        modellist = in.createTypedArrayList(ModelBean.CREATOR);
    }

    public static final Creator<ModelList> CREATOR = new Creator<ModelList>() {
        @Override
        public ModelList createFromParcel(Parcel in) {
            return new ModelList(in);
        }

        @Override
        public ModelList[] newArray(int size) {
            return new ModelList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(year);
        dest.writeTypedList(modellist);
    }

    public String getYear() {
        return year;
    }

    public List<ModelBean> getModellist() {
        // Lazily replaces a null list with an empty one and keeps it. After the first call the
        // field is never null, so callers can iterate or add without a check.
        if (modellist == null) {
            modellist = new ArrayList<>();
        }
        return modellist;
    }
}

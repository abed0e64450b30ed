/*
 * Parcelable flaw section: a title and a list of tabs, each a FlawTabBean.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 瑕疵点
 */

public class FlawBean implements Parcelable {
    private String title;//标题
    private List<FlawTabBean> tab;//瑕疵tab页

    public String getTitle() {
        return title;
    }

    public List<FlawTabBean> getTab() {
        return tab;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeList stores each tab together with its type, so the reader needs a class loader
        // that can load FlawTabBean.
        dest.writeList(this.tab);
    }

    public FlawBean() {}

    protected FlawBean(Parcel in) {
        this.title = in.readString();
        // The list is created before reading, so a tab list written as null comes back empty
        // rather than null.
        this.tab = new ArrayList<FlawTabBean>();
        in.readList(this.tab, FlawTabBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<FlawBean> CREATOR = new Parcelable.Creator<FlawBean>() {
        @Override
        public FlawBean createFromParcel(Parcel source) {
            return new FlawBean(source);
        }

        @Override
        public FlawBean[] newArray(int size) {
            return new FlawBean[size];
        }
    };
}

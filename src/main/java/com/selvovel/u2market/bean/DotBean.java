/*
 * Parcelable named point on the inspection video timeline, with its time as an int.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 验车视频点
 */

public class DotBean implements Parcelable {
    private String name;//点名
    /**
     * An unset time reads as 0.
     */
    private int time;//点的时间

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name then time; the Parcel constructor reads them in the same order.
        dest.writeString(this.name);
        dest.writeInt(this.time);
    }

    public DotBean() {}

    protected DotBean(Parcel in) {
        this.name = in.readString();
        this.time = in.readInt();
    }

    /**
     * CheckVideoBean uses this to rebuild its points list from a Parcel.
     */
    public static final Parcelable.Creator<DotBean> CREATOR = new Parcelable.Creator<DotBean>() {
        @Override
        public DotBean createFromParcel(Parcel source) {
            return new DotBean(source);
        }

        @Override
        public DotBean[] newArray(int size) {
            return new DotBean[size];
        }
    };
}

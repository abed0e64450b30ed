/*
 * Parcelable flaw photo: the image address, its description and the list of flaw point
 * descriptions marked on it. Fields travel through the Parcel in the order img, img_desc,
 * flaw_descs.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 瑕疵点图片
 */

public class FlawImageBean implements Parcelable {
    private String img;//图片路径
    private String img_desc;//图片描述

    public String getImg() {
        return img;
    }

    public String getImg_desc() {
        return img_desc;
    }

    public List<FlawPointDesc> getFlaw_descs() {
        return flaw_descs;
    }

    /**
     * Declared after its getter but parcelled last, after the two strings.
     */
    private List<FlawPointDesc> flaw_descs;//瑕疵点描述

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.img_desc);
        dest.writeList(this.flaw_descs);
    }

    public FlawImageBean() {}

    protected FlawImageBean(Parcel in) {
        this.img = in.readString();
        this.img_desc = in.readString();
        // Created empty before readList fills it, so a null list written by writeList reads back
        // as empty rather than null.
        this.flaw_descs = new ArrayList<FlawPointDesc>();
        in.readList(this.flaw_descs, FlawPointDesc.class.getClassLoader());
    }

    public static final Parcelable.Creator<FlawImageBean> CREATOR = new Parcelable.Creator<FlawImageBean>() {
        @Override
        public FlawImageBean createFromParcel(Parcel source) {
            return new FlawImageBean(source);
        }

        @Override
        public FlawImageBean[] newArray(int size) {
            return new FlawImageBean[size];
        }
    };
}

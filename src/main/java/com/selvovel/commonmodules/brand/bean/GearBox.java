/*
 * Parcelable gearbox option holding a code value and a display name. CREATOR and writeToParcel
 * carry it between components, and only the value has a getter.
 */
package com.selvovel.commonmodules.brand.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 变速箱选项：value "1" 自动，"2" 手动；name 为显示文字。
 */
public class GearBox implements Parcelable {
    private String value;
    private String name;

    public GearBox() {
    }

    public GearBox(String value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, value then name. Reordering either
     * side swaps the two strings on the receiving end.
     */
    protected GearBox(Parcel in) {
        value = in.readString();
        name = in.readString();
    }

    public static final Creator<GearBox> CREATOR = new Creator<GearBox>() {
        @Override
        public GearBox createFromParcel(Parcel in) {
            return new GearBox(in);
        }

        @Override
        public GearBox[] newArray(int size) {
            return new GearBox[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(name);
    }

    public String getValue() {
        return value;
    }
}

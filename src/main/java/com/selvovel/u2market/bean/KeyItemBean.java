/*
 * Carries a name and a status across Android parcels. writeToParcel writes the name, then the
 * status, and the Parcel constructor reads them back in that same order.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key item of the inspection summary: its name and result (status 1 normal).
 */
public class KeyItemBean implements Parcelable {

    private String name;

    private int status;

    public KeyItemBean() {
    }

    /**
     * The reads must follow writeToParcel's order exactly; swapped, the int would be misread as a
     * string.
     */
    protected KeyItemBean(Parcel in) {
        name = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyItemBean> CREATOR = new Creator<KeyItemBean>() {
        @Override
        public KeyItemBean createFromParcel(Parcel in) {
            return new KeyItemBean(in);
        }

        @Override
        public KeyItemBean[] newArray(int size) {
            return new KeyItemBean[size];
        }
    };
}

/*
 * Name and value string pair that can cross a Parcel and is also Serializable. toString joins the
 * two as name:value, so a name of size with a value of 3 prints size:3, and a null field prints as
 * null.
 */
package com.selvovel.dbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NameValueEntity implements Parcelable, Serializable {

    public String name;
    public String value;

    /**
     * The only constructor reads from a Parcel, name before value, matching writeToParcel.
     */
    protected NameValueEntity(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public String toString() {
        return name + ":" + value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NameValueEntity> CREATOR = new Creator<NameValueEntity>() {
        @Override
        public NameValueEntity createFromParcel(Parcel in) {
            return new NameValueEntity(in);
        }

        @Override
        public NameValueEntity[] newArray(int size) {
            return new NameValueEntity[size];
        }
    };
}

/*
 * Carries four strings (word, type, from, rank) and lets Android pass them between components as a
 * Parcel.
 */
package com.selvovel.ownerrent.common;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchStatisBean implements Parcelable {
    public String word;
    public String type;
    public String from;
    public String rank;

    public SearchStatisBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering or adding a
     * field on only one side shifts every later value.
     */
    protected SearchStatisBean(Parcel in) {
        word = in.readString();
        type = in.readString();
        from = in.readString();
        rank = in.readString();
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so no special-content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(type);
        dest.writeString(from);
        dest.writeString(rank);
    }

    public static final Creator<SearchStatisBean> CREATOR = new Creator<SearchStatisBean>() {
        @Override
        public SearchStatisBean createFromParcel(Parcel in) {
            return new SearchStatisBean(in);
        }

        @Override
        public SearchStatisBean[] newArray(int size) {
            return new SearchStatisBean[size];
        }
    };
}

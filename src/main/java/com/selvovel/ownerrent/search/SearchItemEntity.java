/*
 * Represents one searchable item, carrying brand and series ids and names, a type and a text. It
 * is shown in suggestion lists, stored in the search history as JSON and passed between components
 * as a Parcelable. Identity depends only on the text, which is what lets SearchHistoryUtil drop an
 * earlier entry with the same text.
 */
package com.selvovel.ownerrent.search;

import android.os.Parcel;
import android.os.Parcelable;

class SearchItemEntity implements Parcelable {
    public boolean  isEntity;

    public String type;
    public String brand_id;
    public String brand_name;
    public String series_id;
    public String series_name;
    public String text;

    /**
     * Hashes the text alone to match equals; for null text the result is 37 * 17 = 629. Two items
     * with the same text but different brand or series hash and compare as equal.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (text == null ? 0 : text.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof SearchItemEntity) {
            SearchItemEntity entityO = (SearchItemEntity) o;
            return isEquals(entityO.text, text);
        } else return false;
    }

    /**
     * Null-safe comparison: two nulls are equal, and a null against a non-null is not.
     */
    public boolean isEquals(Object o1, Object o2) {
        return (o1 == null) ? (o2 == null) : o1.equals(o2);
    }

    public SearchItemEntity(boolean isEntity) {
        this.isEntity = isEntity;
    }

    public SearchItemEntity() {
    }
    
    @Override
    public String toString() {
        return "SearchItemEntity{" +
                "isEntity=" + isEntity +
                ", type='" + type + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", brand_name='" + brand_name + '\'' +
                ", series_id='" + series_id + '\'' +
                ", series_name='" + series_name + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a byte, 1 or 0, and is read back as true for any non-zero byte;
        // the constructor below reads the fields in this same order.
        dest.writeByte(this.isEntity ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(this.brand_id);
        dest.writeString(this.brand_name);
        dest.writeString(this.series_id);
        dest.writeString(this.series_name);
        dest.writeString(this.text);
    }
    
    protected SearchItemEntity(Parcel in) {
        this.isEntity = in.readByte() != 0;
        this.type = in.readString();
        this.brand_id = in.readString();
        this.brand_name = in.readString();
        this.series_id = in.readString();
        this.series_name = in.readString();
        this.text = in.readString();
    }
    
    public static final Parcelable.Creator<SearchItemEntity> CREATOR = new Parcelable.Creator<SearchItemEntity>() {
        public SearchItemEntity createFromParcel(Parcel source) {
            return new SearchItemEntity(source);
        }
        
        public SearchItemEntity[] newArray(int size) {
            return new SearchItemEntity[size];
        }
    };
}

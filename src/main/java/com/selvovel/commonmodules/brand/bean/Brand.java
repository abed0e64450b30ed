/*
 * Parcelable car-brand record carrying id, name, initial letter, logo and itemType between
 * screens. The Parcel constructor reads the fields in exactly the order writeToParcel writes them
 * (brandid, brandname, brandename, brandimg, itemType). A new field therefore has to be added to
 * both in the same position, or every later value shifts.
 */
package com.selvovel.commonmodules.brand.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car brand of the brand lists (market, used-car and new-car): id, name, initial letter
 * (brandename, used to group and index the list) and logo. itemType 0 marks a letter row, 1 a
 * brand row.
 */
public class Brand implements Parcelable {
    private String brandid;
    private String brandname;
    /** 品牌拼音首字母，标题行用它显示字母 */
    private String brandename;
    private String brandimg;
    /**
     * Defaults to 1, so a brand built by either constructor is a brand row until a caller sets 0;
     * the value travels through the parcel.
     */
    public int itemType = 1;

    public Brand() {
    }

    /**
     * Leaves brandename and brandimg null; Parcel.writeString accepts null and readString returns
     * it as null.
     */
    public Brand(String brandid, String brandname) {
        this.brandid = brandid;
        this.brandname = brandname;
    }

    protected Brand(Parcel in) {
        brandid = in.readString();
        brandname = in.readString();
        brandename = in.readString();
        brandimg = in.readString();
        itemType = in.readInt();
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandid);
        dest.writeString(brandname);
        dest.writeString(brandename);
        dest.writeString(brandimg);
        dest.writeInt(itemType);
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getBrandename() {
        return brandename;
    }

    public void setBrandename(String brandename) {
        this.brandename = brandename;
    }

    public String getBrandimg() {
        return brandimg;
    }

    public void setBrandimg(String brandimg) {
        this.brandimg = brandimg;
    }
}

package com.selvovel.commonmodules.brand.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品牌。itemType 0 为字母标题行，1 为品牌行（PinnedBrandAdapter）。
 */
public class Brand implements Parcelable {
    private String brandid;
    private String brandname;
    /** 品牌拼音首字母，标题行用它显示字母 */
    private String brandename;
    private String brandimg;
    public int itemType = 1;

    public Brand() {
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

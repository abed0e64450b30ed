/*
 * Parcelable car-model row holding id, name, gearbox code and displacement text, plus an itemType
 * the adapter uses to tell category headers from model rows. CREATOR rebuilds instances through
 * the Parcel constructor, so its read order must mirror writeToParcel.
 */
package com.selvovel.commonmodules.brand.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车款。itemType 为 ModelAdapter 的行类型（分类标题或车款）。
 */
public class ModelBean implements Parcelable {
    private String modelid;
    private String modelname;
    /** 变速箱代码，"1" 自动 */
    private String gearbox;
    /** 排量文字 */
    private String displacement;
    /**
     * Row type for the adapter rather than model data. It is still parcelled, so a restored list
     * keeps header rows and model rows apart.
     */
    private int itemType;

    public ModelBean() {
    }

    /**
     * Reads four strings and then one int, matching writeToParcel. A new field must go into both
     * methods at the same position.
     */
    protected ModelBean(Parcel in) {
        modelid = in.readString();
        modelname = in.readString();
        gearbox = in.readString();
        displacement = in.readString();
        itemType = in.readInt();
    }

    public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
        @Override
        public ModelBean createFromParcel(Parcel in) {
            return new ModelBean(in);
        }

        @Override
        public ModelBean[] newArray(int size) {
            return new ModelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modelid);
        dest.writeString(modelname);
        dest.writeString(gearbox);
        dest.writeString(displacement);
        dest.writeInt(itemType);
    }

    public String getModelid() {
        return modelid;
    }

    public String getModelname() {
        return modelname;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public String getGearbox() {
        return gearbox;
    }

    public String getDisplacement() {
        return displacement;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

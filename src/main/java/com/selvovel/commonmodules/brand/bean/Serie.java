/*
 * Parcelable car series that serves both as a row in the series list and as the holder of its
 * models. The model field groups the models by year, while displacement_list and gearbox_list hold
 * every option of the model filter popup. The Parcel constructor and writeToParcel handle the nine
 * fields in the same order, nesting ModelList and GearBox through their CREATORs.
 */
package com.selvovel.commonmodules.brand.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 车系。itemType 1 为标题行，2 为可选的车系行（SerieAdapter）。带车款时 model 按年分组，
 * displacement_list 与 gearbox_list 为车款筛选弹窗的全部选项。
 */
public class Serie implements Parcelable {
    private String serieid;
    private String seriename;
    private String series_type;
    private String head_pic;
    /** 车源数文字 */
    private String counter;
    /**
     * Defaults to 2, a selectable series row. Instances from the no-arg constructor therefore
     * count as series rows unless set to 1 for a title row. The field is public and is also
     * parcelled.
     */
    public int itemType = 2;
    private List<ModelList> model;
    private List<String> displacement_list;
    private List<GearBox> gearbox_list;

    public Serie() {
    }

    /**
     * The order must match writeToParcel field for field: five strings, the int itemType, the
     * model groups, the displacement strings, then the gearbox options.
     */
    protected Serie(Parcel in) {
        serieid = in.readString();
        seriename = in.readString();
        series_type = in.readString();
        head_pic = in.readString();
        counter = in.readString();
        itemType = in.readInt();
        model = in.createTypedArrayList(ModelList.CREATOR);
        displacement_list = in.createStringArrayList();
        gearbox_list = in.createTypedArrayList(GearBox.CREATOR);
    }

    public static final Creator<Serie> CREATOR = new Creator<Serie>() {
        @Override
        public Serie createFromParcel(Parcel in) {
            return new Serie(in);
        }

        @Override
        public Serie[] newArray(int size) {
            return new Serie[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serieid);
        dest.writeString(seriename);
        dest.writeString(series_type);
        dest.writeString(head_pic);
        dest.writeString(counter);
        dest.writeInt(itemType);
        dest.writeTypedList(model);
        dest.writeStringList(displacement_list);
        dest.writeTypedList(gearbox_list);
    }

    public String getSerieid() {
        return serieid;
    }

    public void setSerieid(String serieid) {
        this.serieid = serieid;
    }

    public String getSeriename() {
        return seriename;
    }

    public void setSeriename(String seriename) {
        this.seriename = seriename;
    }

    public String getSeries_type() {
        return series_type;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getCounter() {
        return counter;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * May be null when the series came without models. Unlike ModelList.getModellist, these three
     * list getters do not substitute empty lists.
     */
    public List<ModelList> getModel() {
        return model;
    }

    public List<String> getDisplacement_list() {
        return displacement_list;
    }

    public List<GearBox> getGearbox_list() {
        return gearbox_list;
    }
}

/*
 * Describes a car series in two roles: as parsed from a brand's series list, and as a list row
 * built by hand. It travels between Android components through Parcelable. The constructors fill
 * growing sets of fields, and itemType starts at 2, so parsed series count as series rows. Writing
 * and reading the Parcel must keep the same field order.
 */
package com.selvovel.dbm.model.entity.response.serie_view;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvovel.commonmodules.brand.bean.ModelList;

import java.util.ArrayList;
import java.util.List;

/**
 * A car series of a brand's series list (as the server sends it), or a row of the series list
 * built from it: itemType 1 is a maker / section row, 2 a series row.
 */
public class Serie implements Parcelable {

    private String serieid;
    private String seriename;
    private String head_pic;
    private String counter;
    private List<ModelList> model;
    /**
     * Public and preset to 2, so the no-argument and two-argument constructors make series rows.
     * Only the constructors that take itemType can make maker or section rows.
     */
    public int itemType = 2;

    public Serie() {
    }

    public Serie(String serieid, String seriename) {
        this.serieid = serieid;
        this.seriename = seriename;
    }

    public Serie(String serieid, String seriename, int itemType) {
        this.serieid = serieid;
        this.seriename = seriename;
        this.itemType = itemType;
    }

    public Serie(String serieid, String seriename, String head_pic, String counter, List<ModelList> model, int itemType) {
        this.serieid = serieid;
        this.seriename = seriename;
        this.head_pic = head_pic;
        this.counter = counter;
        this.model = model;
        this.itemType = itemType;
    }

    /**
     * Reads in exactly the order writeToParcel writes: serieid, seriename, head_pic, counter,
     * itemType. Changing one side alone shifts every later field. model stays null here, so
     * getModel then returns an empty list.
     */
    protected Serie(Parcel in) {
        serieid = in.readString();
        seriename = in.readString();
        head_pic = in.readString();
        counter = in.readString();
        itemType = in.readInt();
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
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /** The models are not parcelled: a series passed on carries its id, name, picture and count. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serieid);
        dest.writeString(seriename);
        dest.writeString(head_pic);
        dest.writeString(counter);
        dest.writeInt(itemType);
    }

    public int getItemType() {
        return itemType;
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

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCounter() {
        return counter;
    }

    public List<ModelList> getModel() {
        // A null model gives a new empty ArrayList on each call, and that list is not stored.
        // Anything added to the returned list is lost while model is null.
        return model == null ? new ArrayList<ModelList>() : model;
    }
}

/*
 * Describes one picture: its type, description, three source strings, an int location and a list
 * of Pic_tag_list tags. It can be passed as Serializable or as a Parcelable. In a parcel, the tag
 * list is not Parcelable, so it goes through writeSerializable and is cast back on read.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pic_list implements Serializable, Parcelable {

    /**
     * picLoaction is the only field with a setter, so it can be changed after the object is built.
     */
    public int picLoaction;

    public String pic;

    public String pic_desc;

    public String pic_src;

    public String pic_src_big;

    public String pic_src_small;

    public ArrayList<Pic_tag_list> pic_tag_list;

    public String pic_type;

    public String getPic() {
        return pic;
    }

    public int getPicLoaction() {
        return picLoaction;
    }

    public String getPic_desc() {
        return pic_desc;
    }

    public String getPic_src() {
        return pic_src;
    }

    public String getPic_src_big() {
        return pic_src_big;
    }

    public String getPic_src_small() {
        return pic_src_small;
    }

    public ArrayList<Pic_tag_list> getPic_tag_list() {
        return pic_tag_list;
    }

    public String getPic_type() {
        return pic_type;
    }

    public void setPicLoaction(int picLoaction) {
        this.picLoaction = picLoaction;
    }

    public Pic_list() {
    }

    protected Pic_list(Parcel in) {
        picLoaction = in.readInt();
        pic = in.readString();
        pic_desc = in.readString();
        pic_src = in.readString();
        pic_src_big = in.readString();
        pic_src_small = in.readString();
        // The unchecked cast relies on writeSerializable having stored an ArrayList; a null list
        // comes back as null.
        pic_tag_list = (ArrayList<Pic_tag_list>) in.readSerializable();
        pic_type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picLoaction);
        dest.writeString(pic);
        dest.writeString(pic_desc);
        dest.writeString(pic_src);
        dest.writeString(pic_src_big);
        dest.writeString(pic_src_small);
        // Pic_tag_list is Serializable, so the whole list is written as one serialized object
        // between the strings. Its place must match the read in the constructor.
        dest.writeSerializable(pic_tag_list);
        dest.writeString(pic_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Pic_list> CREATOR = new Creator<Pic_list>() {
        @Override
        public Pic_list createFromParcel(Parcel in) {
            return new Pic_list(in);
        }

        @Override
        public Pic_list[] newArray(int size) {
            return new Pic_list[size];
        }
    };
}

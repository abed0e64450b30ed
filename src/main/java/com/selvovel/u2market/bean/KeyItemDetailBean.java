/*
 * Holds one inspection item: grouping ids, a key, a video id and time, a name, a status, flaw
 * text, and a nested list of sub-items of the same type. It can travel as Serializable or as a
 * Parcelable. For parcels, writeToParcel and the Parcel constructor must handle all twelve fields
 * in the same order. sub_data is written and read recursively through the same CREATOR.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of the inspection report: its group, name, result (status 1 normal), the flaw text,
 * the time in the report video where it is shown, and its sub-items.
 */
public class KeyItemDetailBean implements Serializable, Parcelable {

    /**
     * expand has a setter and is written to the parcel, so a value set by the screen survives the
     * parcel round trip.
     */
    public int expand;

    public int groupid;

    public int itemid;

    public String key;

    public int time;

    public int videoid;

    public String flaw_item;

    public String name;

    public int status;

    public String total_item;

    public int type;

    /**
     * A sub-item can hold its own sub_data, so the tree can nest to any depth, and each level
     * passes through the parcel recursively.
     */
    public List<KeyItemDetailBean> sub_data;

    public KeyItemDetailBean() {
    }

    public int getExpand() {
        return expand;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getVideoid() {
        return videoid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public String getFlaw_item() {
        return flaw_item;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_item() {
        return total_item;
    }

    public int getType() {
        return type;
    }

    public List<KeyItemDetailBean> getSub_data() {
        return sub_data;
    }

    protected KeyItemDetailBean(Parcel in) {
        expand = in.readInt();
        groupid = in.readInt();
        itemid = in.readInt();
        key = in.readString();
        time = in.readInt();
        videoid = in.readInt();
        flaw_item = in.readString();
        name = in.readString();
        status = in.readInt();
        total_item = in.readString();
        type = in.readInt();
        // createTypedArrayList with this class's CREATOR rebuilds each sub-item by calling this
        // same constructor. If writeTypedList was given a null list, this returns null, not an
        // empty list.
        sub_data = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expand);
        dest.writeInt(groupid);
        dest.writeInt(itemid);
        dest.writeString(key);
        dest.writeInt(time);
        dest.writeInt(videoid);
        dest.writeString(flaw_item);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeString(total_item);
        dest.writeInt(type);
        // Written last to match the read order; each nested item is written by its own
        // writeToParcel.
        dest.writeTypedList(sub_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeyItemDetailBean> CREATOR = new Creator<KeyItemDetailBean>() {
        @Override
        public KeyItemDetailBean createFromParcel(Parcel in) {
            return new KeyItemDetailBean(in);
        }

        @Override
        public KeyItemDetailBean[] newArray(int size) {
            return new KeyItemDetailBean[size];
        }
    };
}

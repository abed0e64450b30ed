/*
 * Holds one picture entry from a used-car response: an id, several image source strings, a tag
 * list, sample, description and location values, and counters for the picture's place in a set.
 * Instances are filled through the setters or the convenience constructors and move between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must read and write
 * the fields in the same order. itemType, modeid, type and type_name are not part of that parcel.
 */
package com.selvovel.dbm.usedcar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvovel.u2market.bean.Pic_tag_list;

import java.util.ArrayList;

/**
 * {"picid":"","pic_src":"","pic_src_big":"","pic_tag_list":""}
 */
public class Pic_list implements Parcelable {
    private String picid;
    private String pic;
    private String pic_src;
    private String pic_src_big;
    private String pic_src_dbm;
    private String pic_src_small;
    /**
     * Starts as an empty list rather than null because the Parcel constructor reads tags straight
     * into this list. Field initializers run before the constructor body, so the list already
     * exists by then.
     */
    private ArrayList<Pic_tag_list> pic_tag_list = new ArrayList<Pic_tag_list>();
    private int picSample;// 图片示例
    private int picSampleExample;// 图片实例
    private String picDescribe;// 图片描述
    private int picLoaction;// 图片位置
    private int totolNum;// 所有图片张数
    private int position;// 图片下标
    private String modeid;
    private String type;
    private String type_name;
    private String pic_type;

    public String getPic_src_small() {
        return pic_src_small;
    }

    public void setPic_src_small(String pic_src_small) {
        this.pic_src_small = pic_src_small;
    }

    public String getModeid() {
        return modeid;
    }

    public void setModeid(String modeid) {
        this.modeid = modeid;
    }

    public int getTotolNum() {
        return totolNum;
    }

    public void setTotolNum(int totolNum) {
        this.totolNum = totolNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Marks the entry as TITLE or CONTENT and defaults to CONTENT. It is not written to a Parcel,
     * so a copy rebuilt from a Parcel always comes back as CONTENT, whatever the sender held.
     */
    public int itemType = CONTENT;

    public static final int TITLE = 0;
    public static final int CONTENT = 1;


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPic_type() {
        return pic_type;
    }

    public void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }

    /**
     * Reads and writes picSampleExample even though the accessor names say "Demo". Both names
     * refer to one field.
     */
    public int getPicSampleDemo() {
        return picSampleExample;
    }

    public void setPicSampleDemo(int picSample_demo) {
        this.picSampleExample = picSample_demo;
    }

    public ArrayList<Pic_tag_list> getPic_tag_list() {
        return pic_tag_list;
    }

    public void setPic_tag_list(ArrayList<Pic_tag_list> pic_tag_list) {
        this.pic_tag_list = pic_tag_list;
    }

    public String getPic_src_big() {
        return pic_src_big;
    }

    public void setPic_src_big(String pic_src_big) {
        this.pic_src_big = pic_src_big;
    }

    public String getPic_src_dbm() {
        return pic_src_dbm;
    }

    public void setPic_src_dbm(String pic_src_dbm) {
        this.pic_src_dbm = pic_src_dbm;
    }

    public String getPic_src() {
        return pic_src;
    }

    public void setPic_src(String pic_src) {
        this.pic_src = pic_src;
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getPicSample() {
        return picSample;
    }

    public void setPicSample(int picSample) {
        this.picSample = picSample;
    }

    public String getPicDescribe() {
        return picDescribe;
    }

    public void setPicDescribe(String picDescribe) {
        this.picDescribe = picDescribe;
    }

    public int getPicLoaction() {
        return picLoaction;
    }

    public void setPicLoaction(int picLoaction) {
        this.picLoaction = picLoaction;
    }

    /**
     * Covers the id, pic and the two main sources, the tags and the sample, description and
     * location fields. pic_src_dbm, pic_src_small, the counters and the type fields do not appear.
     */
    @Override
    public String toString() {
        return "Pic_list [picid=" + picid + ", pic=" + pic + ", pic_src=" + pic_src + ", pic_src_big=" + pic_src_big
                + ", pic_tag_list=" + pic_tag_list + ", picSample=" + picSample + ", picSampleExample=" + picSampleExample
                + ", picDescribe=" + picDescribe + ", picLoaction=" + picLoaction + "]";
    }

    public Pic_list() {
        super();
    }

    /**
     * Converts the numeric id to a String with String.valueOf, so 7 becomes "7". The pic argument
     * goes into pic_src, not into the pic field, which stays null.
     */
    public Pic_list(int pid, String pic, int picSample, String picDescribe, String pic_src_big, int picLoaction) {
        super();
        this.picid = String.valueOf(pid);
        this.pic_src = pic;
        this.picSample = picSample;
        this.picDescribe = picDescribe;
        this.pic_src_big = pic_src_big;
        this.picLoaction = picLoaction;
    }

    /**
     * Same as the six-argument constructor, and also sets picSampleExample from picSampleEx.
     */
    public Pic_list(int pid, String pic, int picSample, String picDescribe, String pic_src_big, int picLoaction, int picSampleEx) {
        super();
        this.picid = String.valueOf(pid);
        this.pic_src = pic;
        this.picSample = picSample;
        this.picDescribe = picDescribe;
        this.pic_src_big = pic_src_big;
        this.picLoaction = picLoaction;
        this.picSampleExample = picSampleEx;

    }

    /**
     * Fills fields in exactly the order writeToParcel wrote them. Any field added to one method
     * must be added at the same position in the other, or every later value is read from the wrong
     * slot.
     */
    public Pic_list(Parcel in) {
        picid = in.readString();
        pic = in.readString();
        pic_src = in.readString();
        pic_src_big = in.readString();
        pic_src_dbm = in.readString();
        pic_src_small = in.readString();
        // Appends into the list made by the field initializer, using the tag class's loader so the
        // Parcel can rebuild those elements.
        in.readList(pic_tag_list, Pic_tag_list.class.getClassLoader());
        picSample = in.readInt();
        picDescribe = in.readString();
        picLoaction = in.readInt();
        picSampleExample = in.readInt();
        pic_type = in.readString();
        totolNum = in.readInt();
        position = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values in a fixed order that the Parcel constructor mirrors. modeid, type,
     * type_name and itemType are left out, so a rebuilt copy has null or default values for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picid);
        dest.writeString(pic);
        dest.writeString(pic_src);
        dest.writeString(pic_src_big);
        dest.writeString(pic_src_dbm);
        dest.writeString(pic_src_small);
        dest.writeList(pic_tag_list);
        dest.writeInt(picSample);
        dest.writeString(picDescribe);
        dest.writeInt(picLoaction);
        dest.writeInt(picSampleExample);
        dest.writeString(pic_type);
        dest.writeInt(totolNum);
        dest.writeInt(position);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     * It delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Pic_list> CREATOR = new Parcelable.Creator<Pic_list>() {

        @Override
        public Pic_list createFromParcel(Parcel source) {
            return new Pic_list(source);
        }

        @Override
        public Pic_list[] newArray(int size) {
            return new Pic_list[size];
        }
    };

}

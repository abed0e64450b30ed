/*
 * Parcelable holder for an inspection report: key items and their details, a flaw section, an
 * inspection video and two text notes. writeToParcel and the Parcel constructor must handle the
 * six fields in the same order, or every later field reads back shifted.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckReportBean implements Parcelable {
    private List<KeyItemBean> key_items;
    private String key_items_tips;//备注
    private List<KeyItemDetailBean> key_detail_items;//详情用数据
    private FlawBean key_flaws;//瑕疵点
    private CheckVideoBean key_video;//验车视频
    private String report_desc;//备注

    public List<KeyItemBean> getKey_items() {
        return key_items;
    }

    public String getKey_items_tips() {
        return key_items_tips;
    }

    public List<KeyItemDetailBean> getKey_detail_items() {
        return key_detail_items;
    }

    public FlawBean getKey_flaws() {
        return key_flaws;
    }

    public CheckVideoBean getKey_video() {
        return key_video;
    }

    public String getReport_desc() {
        return report_desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null lists and null nested objects round-trip as null, because writeTypedList and
        // writeParcelable record the null and the reading side returns null.
        dest.writeTypedList(this.key_items);
        dest.writeString(this.key_items_tips);
        dest.writeTypedList(this.key_detail_items);
        dest.writeParcelable(this.key_flaws, flags);
        dest.writeParcelable(this.key_video, flags);
        dest.writeString(this.report_desc);
    }

    public CheckReportBean() {}

    protected CheckReportBean(Parcel in) {
        // Same order as writeToParcel; each nested type's CREATOR or class loader rebuilds its
        // elements.
        this.key_items = in.createTypedArrayList(KeyItemBean.CREATOR);
        this.key_items_tips = in.readString();
        this.key_detail_items = in.createTypedArrayList(KeyItemDetailBean.CREATOR);
        this.key_flaws = in.readParcelable(FlawBean.class.getClassLoader());
        this.key_video = in.readParcelable(CheckVideoBean.class.getClassLoader());
        this.report_desc = in.readString();
    }

    /**
     * Lets Android rebuild a report from a Parcel, as when one is passed as an intent extra.
     */
    public static final Parcelable.Creator<CheckReportBean> CREATOR = new Parcelable.Creator<CheckReportBean>() {
        @Override
        public CheckReportBean createFromParcel(Parcel source) {
            return new CheckReportBean(source);
        }

        @Override
        public CheckReportBean[] newArray(int size) {
            return new CheckReportBean[size];
        }
    };

}

/*
 * Parcelable inspection video: its address, its duration, a cover image and a list of marked
 * points within it. writeToParcel and the Parcel constructor handle the four fields in one order:
 * url, duration, points, image.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 验车视频
 */

public class CheckVideoBean implements Parcelable {
    private String video_url;//视频url
    private int duration;//视频时长
    private List<DotBean> dots;//视频点列表
    private String video_img;

    public String getVideo_url() {
        return video_url;
    }

    public int getDuration() {
        return duration;
    }

    public List<DotBean> getDots() {
        return dots;
    }

    public String getVideo_img() {
        return video_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.video_url);
        // duration is an int, so an unset value travels and comes back as 0 rather than null.
        dest.writeInt(this.duration);
        dest.writeTypedList(this.dots);
        dest.writeString(this.video_img);
    }

    public CheckVideoBean() {}

    protected CheckVideoBean(Parcel in) {
        this.video_url = in.readString();
        this.duration = in.readInt();
        // A null points list round-trips as null; DotBean.CREATOR rebuilds each point.
        this.dots = in.createTypedArrayList(DotBean.CREATOR);
        this.video_img = in.readString();
    }

    public static final Parcelable.Creator<CheckVideoBean> CREATOR = new Parcelable.Creator<CheckVideoBean>() {
        @Override
        public CheckVideoBean createFromParcel(Parcel source) {
            return new CheckVideoBean(source);
        }

        @Override
        public CheckVideoBean[] newArray(int size) {
            return new CheckVideoBean[size];
        }
    };
}

package com.selvovel.dbm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 图片识别的结果:建议的标签文字和识别出的滤镜参数
 */
public class DistinguishTagEntity implements Parcelable {
    public String suggestTag;
    public ArrayList<String> filterArgs;

    public DistinguishTagEntity() {
    }

    protected DistinguishTagEntity(Parcel in) {
        suggestTag = in.readString();
        filterArgs = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suggestTag);
        dest.writeStringList(filterArgs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DistinguishTagEntity> CREATOR = new Creator<DistinguishTagEntity>() {
        @Override
        public DistinguishTagEntity createFromParcel(Parcel in) {
            return new DistinguishTagEntity(in);
        }

        @Override
        public DistinguishTagEntity[] newArray(int size) {
            return new DistinguishTagEntity[size];
        }
    };
}

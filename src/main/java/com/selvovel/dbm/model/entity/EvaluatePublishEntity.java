package com.selvovel.dbm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 发布口碑的配置:新车、用车和二手车三种口碑各自的名称、类型、说明地址和要填写的各项。
 */
public class EvaluatePublishEntity {
    public ReputationGuidance reputation_guidance;
    /** The page of the reward rules. */
    public String reputation_url;

    public static class ReputationGuidance {
        public EvaluateTotalEntity new_car;
        public EvaluateTotalEntity using_car;
        public EvaluateTotalEntity secondhand_car;
    }

    /** 一种口碑 */
    public static class EvaluateTotalEntity {
        public String name;
        public String reputation_type;
        public String reputation_url;
        public int[] default_id;
        public ArrayList<EvaluateItemEntity> items;
    }

    /** 口碑的一项:名称、提示、填写的内容、配图路径和是否为封面 */
    public static class EvaluateItemEntity implements Parcelable {
        public String name;
        public String description;
        public String content;
        public String path;
        public int isCover;

        public EvaluateItemEntity() {
        }

        public EvaluateItemEntity(String name, String description) {
            this.name = name;
            this.description = description;
        }

        protected EvaluateItemEntity(Parcel in) {
            name = in.readString();
            description = in.readString();
            content = in.readString();
            path = in.readString();
            isCover = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(content);
            dest.writeString(path);
            dest.writeInt(isCover);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EvaluateItemEntity> CREATOR = new Creator<EvaluateItemEntity>() {
            @Override
            public EvaluateItemEntity createFromParcel(Parcel in) {
                return new EvaluateItemEntity(in);
            }

            @Override
            public EvaluateItemEntity[] newArray(int size) {
                return new EvaluateItemEntity[size];
            }
        };
    }
}

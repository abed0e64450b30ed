/*
 * Models a guide form as a tree of Parcelable objects. It holds lists of purpose options and of
 * description and feel entries, single description entries for score, pictures, invite code and
 * owner info, plus a total limit and a tips URL. DetailDescription serves as a generic field
 * descriptor, so one class carries text limits, required flags, picture counts and scores. The
 * tree crosses a Parcel by writing the three lists, then the four single entries, then the int and
 * the string, and it is read back in that same order.
 */
package com.selvovel.dbm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * There is no no-argument constructor, so within this class an instance is built only from a
 * Parcel through CREATOR.
 */
public class CommunityGuideEntity implements Parcelable {
    public ArrayList<PurposeInfo> purpose_info;//购买目的

    public ArrayList<DetailDescription> detail_description;//详细描述:

    public ArrayList<DetailDescription> car_feel;//新车感受:

    //带样式的评分信息
    public DetailDescription score;

    //图片上传相关信息
    public DetailDescription pic_info;//图片上传相关

    //邀请码相关
    public DetailDescription invite_code;//邀请码相关

    public DetailDescription car_owner_info;//车主信息

    public int total_limit;

    public String tips_url;

    /**
     * Each typed list is rebuilt with its element's CREATOR, and a list written as null comes back
     * null, not empty. The four single entries are read with DetailDescription's class loader so
     * that readParcelable can find its CREATOR.
     */
    protected CommunityGuideEntity(Parcel in) {
        purpose_info = in.createTypedArrayList(PurposeInfo.CREATOR);
        detail_description = in.createTypedArrayList(DetailDescription.CREATOR);
        car_feel = in.createTypedArrayList(DetailDescription.CREATOR);
        score = in.readParcelable(DetailDescription.class.getClassLoader());
        pic_info = in.readParcelable(DetailDescription.class.getClassLoader());
        invite_code = in.readParcelable(DetailDescription.class.getClassLoader());
        car_owner_info = in.readParcelable(DetailDescription.class.getClassLoader());
        total_limit = in.readInt();
        tips_url = in.readString();
    }

    /**
     * This order is the wire format, so any reordering or new field must be mirrored in the Parcel
     * constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(purpose_info);
        dest.writeTypedList(detail_description);
        dest.writeTypedList(car_feel);
        dest.writeParcelable(score, flags);
        dest.writeParcelable(pic_info, flags);
        dest.writeParcelable(invite_code, flags);
        dest.writeParcelable(car_owner_info, flags);
        dest.writeInt(total_limit);
        dest.writeString(tips_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunityGuideEntity> CREATOR = new Creator<CommunityGuideEntity>() {
        @Override
        public CommunityGuideEntity createFromParcel(Parcel in) {
            return new CommunityGuideEntity(in);
        }

        @Override
        public CommunityGuideEntity[] newArray(int size) {
            return new CommunityGuideEntity[size];
        }
    };

    /**
     * Option item with three strings, all null by default, parcelled in declaration order.
     */
    public static class PurposeInfo implements Parcelable {
        public String id;
        public String text;
        public String pic;

        public PurposeInfo() {
        }

        protected PurposeInfo(Parcel in) {
            id = in.readString();
            text = in.readString();
            pic = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(text);
            dest.writeString(pic);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PurposeInfo> CREATOR = new Creator<PurposeInfo>() {
            @Override
            public PurposeInfo createFromParcel(Parcel in) {
                return new PurposeInfo(in);
            }

            @Override
            public PurposeInfo[] newArray(int size) {
                return new PurposeInfo[size];
            }
        };
    }

    /**
     * Generic descriptor reused for every form entry. Which fields matter depends on the entry it
     * backs, and the rest stay at their defaults of 0, 0.0 or null.
     */
    public static class DetailDescription implements Parcelable {
        public String id;
        public String title;//标题
        public int is_must;//是否必填 1 必填 0可选
        public int length_max;//文字最大长度
        public String default_text;//默认的文字
        public int num;//图片最大数目,仅仅图片上传中
        public float score;//评分
        /**
         * text defaults to empty only through the no-arg constructor. The Parcel constructor
         * replaces it with whatever was written, which may be null.
         */
        public String text = "";//已填的文图
        public String status;//当前状态 1未完成 2 已完成

        public String tips;
        public String car_auth_id;//发布验车视频id
        public String is_owner_text;//车主实名展示文案
        public String no_owner_text;//车主车牌号展示文案
        public String text_select;
        public String text_confirm;

        public DetailDescription() {
        }

        /**
         * Reads all fifteen fields in the order writeToParcel writes them. The int and float reads
         * for is_must, length_max, num and score must stay at the same positions as their writes.
         */
        protected DetailDescription(Parcel in) {
            id = in.readString();
            title = in.readString();
            is_must = in.readInt();
            length_max = in.readInt();
            default_text = in.readString();
            num = in.readInt();
            score = in.readFloat();
            text = in.readString();
            status = in.readString();
            tips = in.readString();
            car_auth_id = in.readString();
            is_owner_text = in.readString();
            no_owner_text = in.readString();
            text_select = in.readString();
            text_confirm = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeInt(is_must);
            dest.writeInt(length_max);
            dest.writeString(default_text);
            dest.writeInt(num);
            dest.writeFloat(score);
            dest.writeString(text);
            dest.writeString(status);
            dest.writeString(tips);
            dest.writeString(car_auth_id);
            dest.writeString(is_owner_text);
            dest.writeString(no_owner_text);
            dest.writeString(text_select);
            dest.writeString(text_confirm);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DetailDescription> CREATOR = new Creator<DetailDescription>() {
            @Override
            public DetailDescription createFromParcel(Parcel in) {
                return new DetailDescription(in);
            }

            @Override
            public DetailDescription[] newArray(int size) {
                return new DetailDescription[size];
            }
        };
    }
}

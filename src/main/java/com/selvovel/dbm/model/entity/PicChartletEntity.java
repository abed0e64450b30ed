/*
 * Packs an image, with its nested video, note and sticker data, into Android Parcels. The outer
 * class stores the original, pre-edit and edited paths, the plate area, the size and the edit
 * settings, plus stickers and recognised car info. Each Parcelable reads fields in the exact order
 * its writeToParcel writes them, so any added or reordered field needs matching changes on both
 * sides. NoteUpdateEntity nests lists of PicChartletEntity. Images are equal by galleryPath and
 * notes by id, while the two upload classes are plain holders with no parceling.
 */
package com.selvovel.dbm.model.entity;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.selvovel.dbm.model.CommunityGuideEntity;
import com.selvovel.dbm.utils.ListUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 录入图片、视频，把这个作为一个对象传过来
 */
public class PicChartletEntity implements Parcelable {

    /**
     * 视频配图
     */
    public static class VideoPicEntity implements Parcelable {

        public String pic_url;
        public String video_url;
        public String content;
        public VideoPicMetaEntity pic_meta;
        public VideoPicMetaEntity video_meta;
        public String path;

        public VideoPicEntity() {
        }

        /**
         * Reads in the same order writeToParcel writes: the four strings with path last, then
         * pic_meta and video_meta.
         */
        protected VideoPicEntity(Parcel in) {
            pic_url = in.readString();
            video_url = in.readString();
            content = in.readString();
            path = in.readString();
            // readParcelable gives back null when null was written, so either meta may be null
            // after a round trip.
            pic_meta = in.readParcelable(VideoPicMetaEntity.class.getClassLoader());
            video_meta = in.readParcelable(VideoPicMetaEntity.class.getClassLoader());
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pic_url);
            dest.writeString(video_url);
            dest.writeString(content);
            dest.writeString(path);
            dest.writeParcelable(pic_meta, flags);
            dest.writeParcelable(video_meta, flags);
        }

        /**
         * Android looks up a static field named CREATOR to rebuild instances from readParcelable
         * and typed-list calls.
         */
        public static final Creator<VideoPicEntity> CREATOR = new Creator<VideoPicEntity>() {
            @Override
            public VideoPicEntity createFromParcel(Parcel in) {
                return new VideoPicEntity(in);
            }

            @Override
            public VideoPicEntity[] newArray(int size) {
                return new VideoPicEntity[size];
            }
        };

    }

    /**
     * Holds picture or video metadata, with every value kept and parceled as a string and none of
     * them parsed here.
     */
    public static class VideoPicMetaEntity implements Parcelable {

        public String width;
        public String height;
        public String size;
        public String duration;
        public String rate;
        public String screen_direction;
        public String shot_direction;

        public VideoPicMetaEntity() {
        }

        /**
         * The parcel order differs from the declaration order: rate is written and read last,
         * after shot_direction.
         */
        protected VideoPicMetaEntity(Parcel in) {
            width = in.readString();
            height = in.readString();
            size = in.readString();
            duration = in.readString();
            screen_direction = in.readString();
            shot_direction = in.readString();
            rate = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(width);
            dest.writeString(height);
            dest.writeString(size);
            dest.writeString(duration);
            dest.writeString(screen_direction);
            dest.writeString(shot_direction);
            dest.writeString(rate);
        }

        public static final Creator<VideoPicMetaEntity> CREATOR = new Creator<VideoPicMetaEntity>() {
            @Override
            public VideoPicMetaEntity createFromParcel(Parcel in) {
                return new VideoPicMetaEntity(in);
            }

            @Override
            public VideoPicMetaEntity[] newArray(int size) {
                return new VideoPicMetaEntity[size];
            }
        };
    }

    private static final String TAG = "PicChartletEntity";

    /**
     * Groups a note's identity fields, car details, two image lists, optional video and guide,
     * evaluation items, publishTime and percent into one Parcelable.
     */
    public static class NoteUpdateEntity implements Parcelable {

        /**
         * Sets only the four final fields; every other field stays null or zero, and mCurrentIndex
         * stays 0, until assigned.
         */
        public NoteUpdateEntity(String id, String userId, String topic_id, String show_tags) {
            this.id = id;
            this.userId = userId;
            this.topic_id = topic_id;
            this.show_tags = show_tags;
        }

        /**
         * Must mirror writeToParcel field for field. purposeTexts comes before purposeIds, unlike
         * the declaration order, and check is read as an int between them and address.
         */
        protected NoteUpdateEntity(Parcel in) {
            id = in.readString();
            userId = in.readString();
            topic_id = in.readString();
            show_tags = in.readString();
            master_id = in.readString();
            carName = in.readString();
            modelName = in.readString();
            carBrandId = in.readString();
            price = in.readString();
            carSeriesId = in.readString();
            carModelId = in.readString();
            distance = in.readString();
            date = in.readString();
            purposeTexts = in.readString();
            purposeIds = in.readString();
            check = in.readInt();
            address = in.readString();
            cityId = in.readString();
            fuel = in.readString();
            score = in.readString();
            flag = in.readString();
            comment = in.readString();
            guide = in.readParcelable(CommunityGuideEntity.class.getClassLoader());
            // Both image lists are rebuilt with PicChartletEntity.CREATOR, and a list written as
            // null comes back null rather than empty.
            mEditedList = in.createTypedArrayList(PicChartletEntity.CREATOR);
            mEditAllList = in.createTypedArrayList(PicChartletEntity.CREATOR);
            mCurrentIndex = in.readInt();
            video = in.readParcelable(VideoPicEntity.class.getClassLoader());
            evaluate = in.createTypedArrayList(EvaluatePublishEntity.EvaluateItemEntity.CREATOR);
            publishTime = in.readLong();
            percent = in.readInt();
            reputation_type = in.readString();
        }

        /**
         * Final and set only by a constructor; id alone decides equals.
         */
        public final String id;
        public final String userId;
        public final String topic_id;
        public final String show_tags;
        public String master_id;

        /**
         * 车品牌
         */
        public String carName;
        /**
         * 车型名称
         */
        public String modelName;
        /**
         * 车品牌ID
         */
        public String carBrandId;
        /**
         * 车价格
         */
        public String price;
        /**
         * 车型系列id
         */
        public String carSeriesId;
        /**
         * 车型ID
         */
        public String carModelId;
        /**
         * 距离地点
         */
        public String distance;
        /**
         * 购买时间
         */
        public String date;
        /**
         * 用车目的id
         */
        public String purposeIds;
        /**
         * 购买目的文字
         */
        public String purposeTexts;
        // 是否允许联系车主
        public int check;
        // 地址
        public String address;
        public String cityId;
        public String fuel;
        public String score;
        public String flag;
        public String comment;

        public int percent;
        //发布保护期type
        public String reputation_type;

        public ArrayList<PicChartletEntity> mEditedList;
        public ArrayList<PicChartletEntity> mEditAllList;


        public int mCurrentIndex = 0;

        public VideoPicEntity video;
        public CommunityGuideEntity guide;

        public static final String MP4 = ".mp4";
        public static final int PERCENT_FAIL = -1;
        public static final int PERCENT_NOPUBLISH = -2;
        public long publishTime;

        /**
         * 评价显示列表
         */
        public ArrayList<EvaluatePublishEntity.EvaluateItemEntity> evaluate;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(userId);
            dest.writeString(topic_id);
            dest.writeString(show_tags);
            dest.writeString(master_id);
            dest.writeString(carName);
            dest.writeString(modelName);
            dest.writeString(carBrandId);
            dest.writeString(price);
            dest.writeString(carSeriesId);
            dest.writeString(carModelId);
            dest.writeString(distance);
            dest.writeString(date);
            dest.writeString(purposeTexts);
            dest.writeString(purposeIds);
            dest.writeInt(check);
            dest.writeString(address);
            dest.writeString(cityId);
            dest.writeString(fuel);
            dest.writeString(score);
            dest.writeString(flag);
            dest.writeString(comment);
            dest.writeParcelable(guide, flags);
            dest.writeTypedList(mEditedList);
            dest.writeTypedList(mEditAllList);
            dest.writeInt(mCurrentIndex);
            dest.writeParcelable(video, flags);
            dest.writeTypedList(evaluate);
            dest.writeLong(publishTime);
            dest.writeInt(percent);
            dest.writeString(reputation_type);
        }

        /**
         * Rebuilds a note through the Parcel constructor.
         */
        public static final Creator<NoteUpdateEntity> CREATOR = new Creator<NoteUpdateEntity>() {
            @Override
            public NoteUpdateEntity createFromParcel(Parcel in) {
                return new NoteUpdateEntity(in);
            }

            @Override
            public NoteUpdateEntity[] newArray(int size) {
                return new NoteUpdateEntity[size];
            }
        };


        /**
         * Two notes are equal when ListUtils.isEqual accepts their ids; every other field is
         * ignored.
         */
        @Override
        public boolean equals(Object o) {
            boolean eq = false;
            if (o != null) {
                if (o == this) {
                    eq = true;
                } else if (o instanceof NoteUpdateEntity) {
                    NoteUpdateEntity temp = (NoteUpdateEntity) o;
                    eq = ListUtils.isEqual((Object) temp.id, (Object) id);
                }
            }
            return eq;
        }
    }

    /**
     * 存放图片的缓存路径
     */
    public static String CARNO_FILE = "carno" + File.separator;

    /**
     * 原图
     */
    public String galleryPath;

    /**
     * 编辑前地址
     */
    public String editPrePath;

    /**
     * 编辑后地址
     */
    public String editedPath;
    /**
     * 车牌的编辑地址
     */
    public String platePath;
    /**
     * Parceled through RectF's own Parcelable support, so null is written and read back as null.
     */
    public RectF plateRect;
    /**
     * 图片的宽高
     */
    public Size size;
    /**
     * 描述信息
     */
    public String desc;

    /**
     * 图片类型
     */
    public String bucketName;
    /**
     * 图片的名称
     */
    public String pic;

    /**
     * 切图的比例
     */
    public float cutRatio;
    /**
     * 放大的倍数
     */
    public float enlargeFactor = 1.0f;

    /**
     * 旋转的角度
     */
    public float rotate;

    /**
     * x轴偏移
     */
    public int OffsetX;

    /**
     * y轴偏移坐标
     */
    public int OffsetY;

    /**
     * 滤镜格式
     */
    public String filter = null;
    /**
     * 亮度
     */
    public int light;

    /**
     * 对比度
     */
    public float contrast;

    /**
     * Starts as an empty list, but the Parcel constructor replaces it with the written list, which
     * is null if null was written.
     */
    public ArrayList<ChartletEntity> tag = new ArrayList<>();

    /**
     * Written last, after the sticker list.
     */
    public DistinguishTagEntity infoCar;

    /**
     * 切图信息
     */
    public static class Size implements Parcelable {
        public String width;
        public String height;

        /**
         * Width and height stay strings; nothing here checks that they are numeric.
         */
        public Size(String width, String height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Reads width then height, matching writeToParcel.
         */
        protected Size(Parcel in) {
            width = in.readString();
            height = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(width);
            dest.writeString(height);
        }

        public static final Creator<Size> CREATOR = new Creator<Size>() {
            @Override
            public Size createFromParcel(Parcel in) {
                return new Size(in);
            }

            @Override
            public Size[] newArray(int size) {
                return new Size[size];
            }
        };
    }

    /**
     * 贴图信息
     */
    public static class ChartletEntity implements Parcelable {
        public static final int DIRECT_LEFT = 0;
        public static final int DIRECT_RIGHT = 1;

        public static final int TYPE_TAG = 1;  // 文本
        public static final int TYPE_IMG = 2; // 图片

        /**
         * 角度
         */
        public float direction;
        /**
         * 贴图的类型
         */
        public int type;
        /**
         * 比例因子
         */
        public float picX;
        /**
         * 比例因子
         */
        public float picY;
        /**
         * X坐标轴
         */
        public float x;

        /**
         * Y坐标轴
         */
        public float y;

        /**
         * 贴图的信息
         * 文字
         */
        public String contents;
        public String tagId;
        /**
         * 图标来源
         */
        public int src;

        public ChartletEntity() {
        }

        /**
         * Reads type first, then the five floats, then tagId before contents and src last, the
         * same order writeToParcel uses.
         */
        protected ChartletEntity(Parcel in) {
            type = in.readInt();
            direction = in.readFloat();
            picX = in.readFloat();
            picY = in.readFloat();
            x = in.readFloat();
            y = in.readFloat();
            tagId = in.readString();
            contents = in.readString();
            src = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeFloat(direction);
            dest.writeFloat(picX);
            dest.writeFloat(picY);
            dest.writeFloat(x);
            dest.writeFloat(y);
            dest.writeString(tagId);
            dest.writeString(contents);
            dest.writeInt(src);

        }

        public static final Creator<ChartletEntity> CREATOR = new Creator<ChartletEntity>() {
            @Override
            public ChartletEntity createFromParcel(Parcel in) {
                return new ChartletEntity(in);
            }

            @Override
            public ChartletEntity[] newArray(int size) {
                return new ChartletEntity[size];
            }
        };

        /**
         * Labels direction as angle and picX/picY as multiple; tagId is not printed.
         */
        @Override
        public String toString() {
            return "ChartletEntity{" +
                    "type=" + type +
                    ", angle=" + direction +
                    ", multiple=" + picX + "," + picY +
                    ", positon=" + x + "," + y +
                    ", desc='" + contents + '\'' +
                    ", src=" + src +
                    '}';
        }
    }

    /**
     * 上传视频和图片数据及贴图
     */
    public static class PicChartletUpdateEntity {

        /**
         * Plain public fields with no parceling or checks; tag holds ChartletUpdateEntity items,
         * not ChartletEntity.
         */
        public String pic;
        public String content;
        public Size size;
        public ArrayList<ChartletUpdateEntity> tag;
        public String positionId;
        public int isCover;


        /**
         * Prints only pic, size and tag; content, positionId and isCover are left out.
         */
        @Override
        public String toString() {
            return "PicChartletUpdaateEntity{" +
                    "pic='" + pic + '\'' +
                    ", size=" + size +
                    ", tag=" + tag +
                    '}';
        }
    }

    /**
     * 上传贴图
     */
    public static class ChartletUpdateEntity {
        /**
         * Keeps a sticker's direction, position, tagId and contents; ChartletEntity's type, picX,
         * picY and src have no field here.
         */
        public float direction;
        public float X;
        public float Y;
        public String tagId;
        public String contents;

        @Override
        public String toString() {
            return "ChartletUpdateEntity{" +
                    "direction=" + direction +
                    ", x=" + X +
                    ", y=" + Y +
                    ", tagId='" + tagId + '\'' +
                    ", contents='" + contents + '\'' +
                    '}';
        }
    }

    /**
     * Leaves every path null, enlargeFactor at 1.0, filter null and tag as an empty list.
     */
    public PicChartletEntity() {
    }

    /**
     * Mirrors writeToParcel exactly; rotate is read before enlargeFactor, unlike the field order.
     */
    protected PicChartletEntity(Parcel in) {
        galleryPath = in.readString();
        editPrePath = in.readString();
        editedPath = in.readString();
        platePath = in.readString();
        plateRect = in.readParcelable(RectF.class.getClassLoader());
        size = in.readParcelable(Size.class.getClassLoader());
        desc = in.readString();
        bucketName = in.readString();
        pic = in.readString();
        cutRatio = in.readFloat();
        rotate = in.readFloat();
        enlargeFactor = in.readFloat();
        OffsetX = in.readInt();
        OffsetY = in.readInt();
        filter = in.readString();
        light = in.readInt();
        contrast = in.readFloat();
        tag = in.createTypedArrayList(ChartletEntity.CREATOR);
        infoCar = in.readParcelable(DistinguishTagEntity.class.getClassLoader());
    }


    /**
     * Sets only the original path and bucket name, and every edit setting keeps its default.
     */
    public PicChartletEntity(String path, String bucketName) {
        this.galleryPath = path;
        this.bucketName = bucketName;
    }

    /**
     * 返回编辑后、编辑前或原图中第一个存在的路径
     */
    public String getAccessPath() {
        // Only null is skipped, so an empty editedPath is still returned. With editedPath null and
        // editPrePath "b", the result is "b".
        return editedPath != null ? editedPath : (editPrePath != null ? editPrePath : galleryPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(galleryPath);
        dest.writeString(editPrePath);
        dest.writeString(editedPath);
        dest.writeString(platePath);
        dest.writeParcelable(plateRect, flags);
        dest.writeParcelable(size, flags);
        dest.writeString(desc);
        dest.writeString(bucketName);
        dest.writeString(pic);
        dest.writeFloat(cutRatio);
        dest.writeFloat(rotate);
        dest.writeFloat(enlargeFactor);
        dest.writeInt(OffsetX);
        dest.writeInt(OffsetY);
        dest.writeString(filter);
        dest.writeInt(light);
        dest.writeFloat(contrast);
        dest.writeTypedList(tag);
        dest.writeParcelable(infoCar, flags);
    }

    /**
     * Also used by NoteUpdateEntity to rebuild its two image lists.
     */
    public static final Creator<PicChartletEntity> CREATOR = new Creator<PicChartletEntity>() {
        @Override
        public PicChartletEntity createFromParcel(Parcel in) {
            return new PicChartletEntity(in);
        }

        @Override
        public PicChartletEntity[] newArray(int size) {
            return new PicChartletEntity[size];
        }
    };

    /**
     * Compares only galleryPath through ListUtils.isEqual, so two entries for the same original
     * image are equal whatever their edits; ArrayList contains and indexOf therefore match by
     * original path.
     */
    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if (o != null) {
            if (o == this) {
                eq = true;
            } else if (o instanceof PicChartletEntity) {
                PicChartletEntity temp = (PicChartletEntity) o;
                eq = ListUtils.isEqual((Object) temp.galleryPath, (Object) galleryPath);
            }
        }
        return eq;
    }

    /**
     * Prints galleryPath as path and bucketName as type; editPrePath, editedPath, the plate
     * fields, desc, rotate and infoCar are omitted.
     */
    @Override
    public String toString() {
        return "PicChartletEntity{" +
                "path='" + galleryPath + '\'' +
                ", type='" + bucketName + '\'' +
                ", pic='" + pic + '\'' +
                ", size=" + size +
                ", cutRatio=" + cutRatio +
                ", enlargeFactor=" + enlargeFactor +
                ", OffsetX=" + OffsetX +
                ", OffsetY=" + OffsetY +
                ", filter=" + filter +
                ", light=" + light +
                ", contrast=" + contrast +
                ", tag=" + tag +
                '}';
    }

}

package com.selvovel.dbm.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvovel.dbm.model.entity.response.brand.CarEntitys;

import java.util.ArrayList;

/**
 * 图片识别的结果:建议的标签文字和识别出的滤镜参数; positionId is the part of the car the picture
 * shows ("26" = not a car), userCarInfo the car recognised and the user's last published cars.
 */
public class DistinguishTagEntity implements Parcelable {
    public String suggestTag;
    public ArrayList<String> filterArgs;
    public String positionId;
    public UserCarInfo userCarInfo;

    /** The car in the picture (car) and the cars of the user's last five posts. */
    public static class UserCarInfo implements Parcelable {
        public CarEntitys car;
        public ArrayList<CarEntitys> last5_publish;

        public UserCarInfo() {
        }

        protected UserCarInfo(Parcel in) {
            car = in.readParcelable(CarEntitys.class.getClassLoader());
            last5_publish = in.createTypedArrayList(CarEntitys.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(car, flags);
            dest.writeTypedList(last5_publish);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserCarInfo> CREATOR = new Creator<UserCarInfo>() {
            @Override
            public UserCarInfo createFromParcel(Parcel in) {
                return new UserCarInfo(in);
            }

            @Override
            public UserCarInfo[] newArray(int size) {
                return new UserCarInfo[size];
            }
        };
    }

    public DistinguishTagEntity() {
    }

    protected DistinguishTagEntity(Parcel in) {
        suggestTag = in.readString();
        filterArgs = in.createStringArrayList();
        positionId = in.readString();
        userCarInfo = in.readParcelable(UserCarInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suggestTag);
        dest.writeStringList(filterArgs);
        dest.writeString(positionId);
        dest.writeParcelable(userCarInfo, flags);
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

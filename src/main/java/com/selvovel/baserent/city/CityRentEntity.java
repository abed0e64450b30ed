/*
 * Adds the is_rent and is_u2_zz flags to CityEntity and makes the result Parcelable, so the city
 * picker can pass a city in and out through intents.
 */
package com.selvovel.baserent.city;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvovel.activitys.city.CityEntity;

public class CityRentEntity extends CityEntity implements Parcelable {
    public String is_u2_zz;
    public String is_rent;

    public static final Creator<CityRentEntity> CREATOR = new Creator<CityRentEntity>() {
        @Override
        public CityRentEntity createFromParcel(Parcel source) {
            return new CityRentEntity(source);
        }

        @Override
        public CityRentEntity[] newArray(int size) {
            return new CityRentEntity[size];
        }
    };

    /**
     * Only these four values travel in the parcel, read in the order writeToParcel writes them;
     * nothing else from the parent is written here.
     */
    protected CityRentEntity(Parcel parcel) {
        is_u2_zz = parcel.readString();
        is_rent = parcel.readString();
        setCityid(parcel.readString());
        setCityname(parcel.readString());
    }

    public CityRentEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(is_u2_zz);
        dest.writeString(is_rent);
        dest.writeString(getCityid());
        dest.writeString(getCityname());
    }
}

/*
 * Parcelable record of a city together with the current position's coordinates; SelectCityActivity
 * parses city-info responses into it and overwrites latitude and longitude in place from a
 * location fix.
 */
package com.selvovel.baserent.city;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoEntity implements Parcelable {

    public String city_id;
    public String province_id;
    public String city_name;
    public String is_zz;
    public String is_u2_zz;
    public String dns;
    /**
     * 当前位置纬度
     */
    public double latitude;
    /**
     * 当前位置经度
     */
    public double longitude;

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<CityInfoEntity> CREATOR = new Creator<CityInfoEntity>() {
        @Override
        public CityInfoEntity createFromParcel(Parcel source) {
            return new CityInfoEntity(source);
        }

        @Override
        public CityInfoEntity[] newArray(int size) {
            return new CityInfoEntity[size];
        }
    };

    public CityInfoEntity() {

    }

    /**
     * Reads the six strings and then the two doubles in exactly the order writeToParcel writes
     * them; changing one order without the other shifts every later field.
     */
    protected CityInfoEntity(Parcel parcel) {
        city_id = parcel.readString();
        province_id = parcel.readString();
        city_name = parcel.readString();
        is_zz = parcel.readString();
        is_u2_zz = parcel.readString();
        dns = parcel.readString();
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeString(city_id);
        dest.writeString(province_id);
        dest.writeString(city_name);
        dest.writeString(is_zz);
        dest.writeString(is_u2_zz);
        dest.writeString(dns);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Prints every field; SelectCityActivity logs parsed city info with it.
     */
    @Override
    public String toString() {
        return "CityInfoEntity{" +
                "city_id='" + city_id + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", is_zz='" + is_zz + '\'' +
                ", is_u2_zz='" + is_u2_zz + '\'' +
                ", dns='" + dns + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}

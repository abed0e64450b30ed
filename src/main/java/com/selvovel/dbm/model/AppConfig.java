/*
 * Models a configuration tree made of a city record and two OpenScreen entries, each of which
 * holds a list of timed items, all as Parcelable values so the whole tree can pass through an
 * Android Parcel. Each class writes its fields in a fixed order, and its Parcel constructor reads
 * them back in that same order. Nested objects go through their own CREATOR, via writeParcelable
 * and readParcelable or via typed lists. CityInfo adds a clone and a merge method, set, that
 * copies only the fields that carry a value. Any field added to a class must go into both its
 * writer and its reader at the same position.
 */
package com.selvovel.dbm.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class AppConfig implements Parcelable {
    public CityInfo cityInfo;
    public OpenScreen openScreen;
    public OpenScreen homeIcon;

    /**
     * The no-argument constructor gives all three children a non-null instance. The Parcel
     * constructor returns whatever was written, so a child that was written as null comes back as
     * null.
     */
    public AppConfig() {
        cityInfo = new CityInfo();
        openScreen = new OpenScreen();
        homeIcon = new OpenScreen();
    }

    /**
     * Reads the three children in exactly the order writeToParcel writes them. openScreen and
     * homeIcon share a type, so swapping those two reads would not fail but would silently
     * exchange their contents.
     */
    protected AppConfig(Parcel in) {
        cityInfo = in.readParcelable(CityInfo.class.getClassLoader());
        openScreen = in.readParcelable(OpenScreen.class.getClassLoader());
        homeIcon = in.readParcelable(OpenScreen.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cityInfo, flags);
        dest.writeParcelable(this.openScreen, flags);
        dest.writeParcelable(this.homeIcon, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this field by name to rebuild an AppConfig, so it must
     * stay public, static and final.
     */
    public static final Creator<AppConfig> CREATOR = new Creator<AppConfig>() {
        @Override
        public AppConfig createFromParcel(Parcel in) {
            return new AppConfig(in);
        }

        @Override
        public AppConfig[] newArray(int size) {
            return new AppConfig[size];
        }
    };

    /**
     * City record whose id, province id and name have preset defaults that apply until something
     * replaces them. The coordinates start at 0.0, and the no-arg constructor creates fullCityInfo
     * empty.
     */
    public static class CityInfo implements Parcelable, Cloneable {
        public String cityid = "201";
        public String provinceid = "2";
        public String cityname = "北京";
        public double longitude;
        public double latitude;
        public AddressName fullCityInfo;

        public CityInfo() {
            fullCityInfo = new AddressName();
        }

        /**
         * Field initializers run before this body, so the defaults are overwritten by whatever was
         * parcelled, including null strings. Latitude is read before longitude to match the
         * writer, not the order in which the fields are declared.
         */
        protected CityInfo(Parcel in) {
            cityid = in.readString();
            provinceid = in.readString();
            cityname = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            fullCityInfo = in.readParcelable(AddressName.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cityid);
            dest.writeString(this.provinceid);
            dest.writeString(this.cityname);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeParcelable(this.fullCityInfo, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
            @Override
            public CityInfo createFromParcel(Parcel in) {
                return new CityInfo(in);
            }

            @Override
            public CityInfo[] newArray(int size) {
                return new CityInfo[size];
            }
        };

        /**
         * super.clone makes a shallow copy, so the clone and the original share the same
         * AddressName instance in fullCityInfo, and a change to that address through either object
         * shows in both. The catch branch builds the copy by hand with the same sharing.
         */
        @Override
        public CityInfo clone() {
            CityInfo info;
            try {
                info = (CityInfo) super.clone();
            } catch (Exception e) {
                info = new CityInfo();
                info.cityid = cityid;
                info.cityname = cityname;
                info.provinceid = provinceid;
                info.longitude = longitude;
                info.latitude = latitude;
                info.fullCityInfo = fullCityInfo;
            }
            return info;
        }

        /**
         * Merges another record into this one and keeps the current value wherever the source has
         * none. Strings are copied only when non-empty, coordinates only when non-zero, and the
         * address only when non-null. A null argument changes nothing. Example: a source with
         * cityid "" and latitude 0.0 but a cityname set replaces only cityname. A real coordinate
         * of exactly 0.0 can therefore never be copied in.
         */
        public void set(CityInfo sLocationInfo) {
            if (sLocationInfo != null) {
                if (!TextUtils.isEmpty(sLocationInfo.cityid)) {
                    this.cityid = sLocationInfo.cityid;
                }
                if (!TextUtils.isEmpty(sLocationInfo.provinceid)) {
                    this.provinceid = sLocationInfo.provinceid;
                }
                if (!TextUtils.isEmpty(sLocationInfo.cityname)) {
                    this.cityname = sLocationInfo.cityname;
                }
                if (sLocationInfo.longitude != 0) {
                    this.longitude = sLocationInfo.longitude;
                }
                if (sLocationInfo.latitude != 0) {
                    this.latitude = sLocationInfo.latitude;
                }
                if (sLocationInfo.fullCityInfo != null) {
                    // The address object is shared by reference here, not copied.
                    this.fullCityInfo = sLocationInfo.fullCityInfo;
                }
            }
        }
    }

    /**
     * Four address strings, all null until set, written and read in declaration order.
     */
    public static class AddressName implements Parcelable {
        public String cityid;
        public String province;
        public String city;
        public String district;

        public AddressName() {
        }

        protected AddressName(Parcel in) {
            cityid = in.readString();
            province = in.readString();
            city = in.readString();
            district = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cityid);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AddressName> CREATOR = new Creator<AddressName>() {
            @Override
            public AddressName createFromParcel(Parcel in) {
                return new AddressName(in);
            }

            @Override
            public AddressName[] newArray(int size) {
                return new AddressName[size];
            }
        };
    }

    /**
     * list starts null and is filled only by callers or by the Parcel constructor. writeTypedList
     * stores a null list as a marker that createTypedArrayList turns back into null, so a null
     * list round-trips as null rather than empty.
     */
    public static class OpenScreen implements Parcelable {
        public long currentTime;
        public ArrayList<OpenScreenList> list;

        public OpenScreen() {
        }

        protected OpenScreen(Parcel in) {
            currentTime = in.readLong();
            list = in.createTypedArrayList(OpenScreenList.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.currentTime);
            dest.writeTypedList(this.list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OpenScreen> CREATOR = new Creator<OpenScreen>() {
            @Override
            public OpenScreen createFromParcel(Parcel in) {
                return new OpenScreen(in);
            }

            @Override
            public OpenScreen[] newArray(int size) {
                return new OpenScreen[size];
            }
        };
    }

    /**
     * Item fields are serialized in declaration order. Each long, int and float must be read with
     * the matching typed call at the same position, or every later field is misread.
     */
    public static class OpenScreenList implements Parcelable {
        public String aid;
        public String iconName;
        public long coolDownStart;
        public long preLoadPicTime;
        public long coolDownEnd;
        public String url;
        public String pic;
        public String picSelected;
        public String file;
        public String file2;
        public int type;
        public float showTime;

        public OpenScreenList() {
        }

        protected OpenScreenList(Parcel in) {
            aid = in.readString();
            iconName = in.readString();
            coolDownStart = in.readLong();
            preLoadPicTime = in.readLong();
            coolDownEnd = in.readLong();
            url = in.readString();
            pic = in.readString();
            picSelected = in.readString();
            file = in.readString();
            file2 = in.readString();
            type = in.readInt();
            showTime = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.aid);
            dest.writeString(this.iconName);
            dest.writeLong(this.coolDownStart);
            dest.writeLong(this.preLoadPicTime);
            dest.writeLong(this.coolDownEnd);
            dest.writeString(this.url);
            dest.writeString(this.pic);
            dest.writeString(this.picSelected);
            dest.writeString(this.file);
            dest.writeString(this.file2);
            dest.writeInt(this.type);
            dest.writeFloat(this.showTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OpenScreenList> CREATOR = new Creator<OpenScreenList>() {
            @Override
            public OpenScreenList createFromParcel(Parcel in) {
                return new OpenScreenList(in);
            }

            @Override
            public OpenScreenList[] newArray(int size) {
                return new OpenScreenList[size];
            }
        };
    }
}

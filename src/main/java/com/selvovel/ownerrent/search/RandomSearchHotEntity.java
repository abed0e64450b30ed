/*
 * Carries two hot-search entries, one for each search tab, as a Parcelable so they can be passed
 * between screens in an Intent.
 */
package com.selvovel.ownerrent.search;

import android.os.Parcel;
import android.os.Parcelable;

public class RandomSearchHotEntity implements Parcelable {
    public SearchHotEntity new_car;
    public SearchHotEntity u2_car;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written new_car first, then u2_car. The Parcel constructor reads them in the
        // same order, so the two must always change together.
        dest.writeParcelable(this.new_car, flags);
        dest.writeParcelable(this.u2_car, flags);
    }

    public RandomSearchHotEntity() { }

    protected RandomSearchHotEntity(Parcel in) {
        // Each entry may be null. It is rebuilt with SearchHotEntity's class loader.
        this.new_car = in.readParcelable(SearchHotEntity.class.getClassLoader());
        this.u2_car = in.readParcelable(SearchHotEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<RandomSearchHotEntity> CREATOR = new Parcelable.Creator<RandomSearchHotEntity>() {
        @Override
        public RandomSearchHotEntity createFromParcel(Parcel source) {
            return new RandomSearchHotEntity(source);
        }

        @Override
        public RandomSearchHotEntity[] newArray(int size) {
            return new RandomSearchHotEntity[size];
        }
    };
}

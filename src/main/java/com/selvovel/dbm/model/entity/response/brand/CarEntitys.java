/*
 * Moves a suggested car between Android components by flattening its five strings and the weight
 * into a Parcel and rebuilding it through CREATOR. Only the weight has a setter, so the other
 * fields keep whatever was read when the object was built.
 */
package com.selvovel.dbm.model.entity.response.brand;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car (brand, series, optionally a model) as the publishing screens suggest it: a car the user
 * published before, or one recognised in the pictures (weight_val: the share of the note's
 * pictures that show it, 0 = not recognised).
 */
public class CarEntitys implements Parcelable {
    private String car_brand_id;
    private String car_brand_name;
    private String car_series_id;
    private String car_series_name;
    private String modelid;
    private double weight_val;

    public CarEntitys() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later value; for example, the brand id would land in the brand name.
     */
    protected CarEntitys(Parcel in) {
        car_brand_id = in.readString();
        car_brand_name = in.readString();
        car_series_id = in.readString();
        car_series_name = in.readString();
        modelid = in.readString();
        weight_val = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(car_brand_id);
        dest.writeString(car_brand_name);
        dest.writeString(car_series_id);
        dest.writeString(car_series_name);
        dest.writeString(modelid);
        dest.writeDouble(weight_val);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray gives it typed arrays
     * of the requested size.
     */
    public static final Creator<CarEntitys> CREATOR = new Creator<CarEntitys>() {
        @Override
        public CarEntitys createFromParcel(Parcel in) {
            return new CarEntitys(in);
        }

        @Override
        public CarEntitys[] newArray(int size) {
            return new CarEntitys[size];
        }
    };

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getCar_series_id() {
        return car_series_id;
    }

    public String getCar_series_name() {
        return car_series_name;
    }

    public String getModelid() {
        return modelid;
    }

    public double getWeight_val() {
        return weight_val;
    }

    /**
     * This is the one field callers can change after the object has been built or unparcelled.
     */
    public void setWeight_val(double weight_val) {
        this.weight_val = weight_val;
    }
}

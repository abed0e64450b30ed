/*
 * Carries one hot search word as returned by the hot-search request: its display text, a hot flag
 * and a nested set of filter conditions (brand, series, sort, structure and two range strings).
 * Both the outer and the nested type can be passed between Android components as Parcelables. The
 * outer type writes its text and then hands the condition to the nested type's own writeToParcel.
 */
package com.selvovel.ownerrent.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchHotEntity implements Parcelable {
    public String text;
    public ConditionEntity condition;
    public String is_hot;
    
    public static class ConditionEntity implements Parcelable {
        public String brand_id;
        public String series_id;
        public String sort;
        public String structure_id;

        public String dp_range;
        public String mp_range;

        public ConditionEntity() {
        }
    
        
    
        @Override
        public int describeContents() {
            return 0;
        }
    
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the contract with the Parcel constructor below, which reads the
            // six strings in exactly this sequence; a new field must be added at the same place in
            // both.
            dest.writeString(this.brand_id);
            dest.writeString(this.series_id);
            dest.writeString(this.sort);
            dest.writeString(this.structure_id);
            dest.writeString(this.dp_range);
            dest.writeString(this.mp_range);
        }
    
        protected ConditionEntity(Parcel in) {
            this.brand_id = in.readString();
            this.series_id = in.readString();
            this.sort = in.readString();
            this.structure_id = in.readString();
            this.dp_range = in.readString();
            this.mp_range = in.readString();
        }
    
        public static final Creator<ConditionEntity> CREATOR = new Creator<ConditionEntity>() {
            @Override
            public ConditionEntity createFromParcel(Parcel source) {
                return new ConditionEntity(source);
            }
        
            @Override
            public ConditionEntity[] newArray(int size) {
                return new ConditionEntity[size];
            }
        };
    }
    
    
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // writeParcelable records the class name ahead of the condition, which is why the
        // constructor reads it back with ConditionEntity's class loader; a null condition is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.condition, flags);
    }
    
    public SearchHotEntity() {
    }
    
    protected SearchHotEntity(Parcel in) {
        this.text = in.readString();
        this.condition = in.readParcelable(ConditionEntity.class.getClassLoader());
    }
    
    public static final Parcelable.Creator<SearchHotEntity> CREATOR = new Parcelable.Creator<SearchHotEntity>() {
        @Override
        public SearchHotEntity createFromParcel(Parcel source) {
            return new SearchHotEntity(source);
        }
        
        @Override
        public SearchHotEntity[] newArray(int size) {
            return new SearchHotEntity[size];
        }
    };
}

package com.selvovel.dbm.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.storage.db.annotation.Id;

/**
 * A model kept in the local PK (comparison) list. The row id is the model id itself, so a model is
 * stored once and removed by its id; two beans are the same model when their model ids match.
 * isChecked / isDelChecked are the list screen's marks (picked for comparison / for deletion).
 */
public class ModelPkBean implements Parcelable {

    @Id
    public long id;
    public String model_id;
    public String model_name;
    public String brand_id;
    public String brand_name;
    public String series_id;
    public String series_name;
    /** When it was added; the list shows the newest first. */
    public long time;
    public boolean isChecked;
    public boolean isDelChecked;

    public ModelPkBean() {
    }

    public ModelPkBean(String modelId, String modelName) {
        this.model_id = modelId;
        this.model_name = modelName;
        this.time = System.currentTimeMillis();
        try {
            this.id = TextUtils.isEmpty(modelId) ? 0 : Long.parseLong(modelId.trim());
        } catch (NumberFormatException e) {
            this.id = 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModelPkBean)) return false;
        return TextUtils.equals(model_id, ((ModelPkBean) o).model_id);
    }

    @Override
    public int hashCode() {
        return model_id == null ? 0 : model_id.hashCode();
    }

    protected ModelPkBean(Parcel in) {
        id = in.readLong();
        model_id = in.readString();
        model_name = in.readString();
        brand_id = in.readString();
        brand_name = in.readString();
        series_id = in.readString();
        series_name = in.readString();
        time = in.readLong();
        isChecked = in.readByte() != 0;
        isDelChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(model_id);
        dest.writeString(model_name);
        dest.writeString(brand_id);
        dest.writeString(brand_name);
        dest.writeString(series_id);
        dest.writeString(series_name);
        dest.writeLong(time);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isDelChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelPkBean> CREATOR = new Creator<ModelPkBean>() {
        @Override
        public ModelPkBean createFromParcel(Parcel in) {
            return new ModelPkBean(in);
        }

        @Override
        public ModelPkBean[] newArray(int size) {
            return new ModelPkBean[size];
        }
    };
}

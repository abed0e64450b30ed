/*
 * Carries a model detail page's data as public fields: pictures, price text, follow state, a
 * finance plan, service notes, dealer info, recommended series and share info. Nested types group
 * these parts. First_yearEntity and TabPicEntity implement Parcelable by writing their fields in a
 * fixed order and reading them back in the same order, so they can travel in an Intent extra.
 * toString covers only the leading fields up to finance_plan.
 */
package com.selvovel.ownerrent.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selvovel.ownerrent.detail.ShareInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DetailEntity {
    public String mode_id;
    public String city_id;
    public List<String> pic;
    /**
     * pic_num is separate text; BannerHolder sizes its counter from the pic list, not from this
     * field.
     */
    public String pic_num;
    public String mode_name;
    public String guide_price_text;
    public String is_follow;
    public FinanceplanEntity finance_plan;
    public String series_id;
    public String brand_id;
    public ServiceNote service_note;
    public DealerInfo dealer_info;
    public String pic_layer_text;
    public List<RecommendCarEntity> hot_series_list;
    public ShareInfoBean share_info;

    /**
     * finance_plan is appended through its own toString, which FinanceplanEntity does not
     * override, so it prints as the class name and hash rather than its fields.
     */
    @Override
    public String toString() {
        return "DetailEntity{" +
                "mode_id='" + mode_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", pic=" + pic +
                ", pic_num='" + pic_num + '\'' +
                ", mode_name='" + mode_name + '\'' +
                ", guide_price_text='" + guide_price_text + '\'' +
                ", is_follow='" + is_follow + '\'' +
                ", finance_plan=" + finance_plan +
                '}';
    }

    public static class FinanceplanEntity {
        public First_yearEntity first_year;
        public String dealer_id;
    }

    public static class ServiceNote{
        public String title;
        public String subLeftTitle;
        public String subRightTitle;
        public List<ServiceNoteContent> content;
    }
    public static class ServiceNoteContent{
        public String leftTitle;
        public String rightTitle;
        public String leftContent;
        public String rightContent;
    }
    /**
     * Parcelable so the picture pages can receive the first-year plan as the "finance_plan" extra.
     */
    public static class First_yearEntity implements Parcelable {
        public String take_car_price;
        public String down_payment;
        public String month_num;
        public String monthly_payment;
        public List<String> include;

        public First_yearEntity() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A new field must be added
         * to both at the same position, or every later field is read into the wrong slot.
         */
        protected First_yearEntity(Parcel in) {
            take_car_price = in.readString();
            down_payment = in.readString();
            month_num = in.readString();
            monthly_payment = in.readString();
            // createStringArrayList gives null back when a null list was written, so include can
            // be null after unparcelling.
            include = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(take_car_price);
            dest.writeString(down_payment);
            dest.writeString(month_num);
            dest.writeString(monthly_payment);
            dest.writeStringList(include);
        }

        @Override
        public int describeContents() {
            // Nothing special such as a file descriptor is written, so no content flags are
            // reported.
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR to rebuild instances from a Parcel, so it
         * must stay public static final.
         */
        public static final Creator<First_yearEntity> CREATOR = new Creator<First_yearEntity>() {
            @Override
            public First_yearEntity createFromParcel(Parcel in) {
                return new First_yearEntity(in);
            }

            @Override
            public First_yearEntity[] newArray(int size) {
                return new First_yearEntity[size];
            }
        };
    }

    /**
     * One group of the model's album (e.g. exterior, interior): its name and picture URLs. The
     * picture pages receive the groups as the "pics" extra; tab i shows group i.
     */
    public static class TabPicEntity implements Parcelable {
        public String name;
        public List<String> pic_list;

        public TabPicEntity() {
        }

        /**
         * Same order as writeToParcel: name first, then the picture list.
         */
        protected TabPicEntity(Parcel in) {
            name = in.readString();
            pic_list = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            // The list is copied into an ArrayList before it is written; a null list is written as
            // null, so the reader gets null back.
            dest.writeStringList(pic_list == null ? null : new ArrayList<>(pic_list));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TabPicEntity> CREATOR = new Creator<TabPicEntity>() {
            @Override
            public TabPicEntity createFromParcel(Parcel in) {
                return new TabPicEntity(in);
            }

            @Override
            public TabPicEntity[] newArray(int size) {
                return new TabPicEntity[size];
            }
        };
    }
    public static class DealerInfo{
        public String navi_url;
        public String address;
        public String longitude;
        public String distance;
        public String dealer_id;
        public String type;
        public String dealer_name;
        public String latitude;
    }
}

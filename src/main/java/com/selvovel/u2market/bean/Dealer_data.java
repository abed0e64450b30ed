/*
 * Parcelable dealer profile with a setter for each field: identity, authentication flags, contact
 * details, map addresses, counts, a rating and whether comments are allowed. writeToParcel and the
 * Parcel constructor move the fields in one fixed order, with service_status last. Counts and the
 * rating are kept as strings, so no number parsing happens here; can_comment is the only
 * non-string field.
 */
package com.selvovel.u2market.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Dealer_data implements Parcelable {

    /**
     * Order here must match the Parcel constructor exactly; a new field must go at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealerid);
        dest.writeString(dealername);
        dest.writeString(is_authentication);
        dest.writeString(is_authentication_show);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeString(map_static);
        dest.writeString(map_web);
        dest.writeString(dealertype_show);
        dest.writeString(on_sale_num);
        dest.writeString(comment_num);
        dest.writeString(degree);
        // Encodes true as 0 and false as 1, and the reader maps 0 back to true, so the value
        // round-trips. Example: true is written as 0 and read back as true.
        dest.writeInt(can_comment ? 0 : 1);
        dest.writeString(service_status);
    }

    /**
     * Public, so callers can build a dealer straight from a Parcel; CREATOR uses it too.
     */
    public Dealer_data(Parcel parcel) {
        this.dealerid = parcel.readString();
        this.dealername = parcel.readString();
        this.is_authentication = parcel.readString();
        this.is_authentication_show = parcel.readString();
        this.address = parcel.readString();
        this.tel = parcel.readString();
        this.map_static = parcel.readString();
        this.map_web = parcel.readString();
        this.dealertype_show = parcel.readString();
        this.on_sale_num = parcel.readString();
        this.comment_num = parcel.readString();
        this.degree = parcel.readString();
        // Only an exact 0 gives true; 1 or any other int reads as false.
        this.can_comment = parcel.readInt() == 0;
        this.service_status = parcel.readString();
    }

    /**
     * Rebuilds dealers through the public Parcel constructor; newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<Dealer_data> CREATOR = new Parcelable.Creator<Dealer_data>() {
        @Override
        public Dealer_data createFromParcel(Parcel source) {
            return new Dealer_data(source);
        }

        @Override
        public Dealer_data[] newArray(int size) {
            return new Dealer_data[size];
        }

    };

    /**
     * Leaves every string field null and can_comment false.
     */
    public Dealer_data() {
    }

    private String dealerid;//经销商ID
    private String dealername;//商家名称
    private String is_authentication;//是否认证
    private String is_authentication_show;//是否认证 展示样式
    private String address;//地址
    private String tel;//电话
    private String map_static;//静态地图服务器地址
    private String map_web;//h5 地图url
    private String dealertype_show;//商家类型
    private String on_sale_num;//在售车款数
    private String comment_num;//评论数
    private String degree;//评分
    /**
     * Defaults to false; a boolean, unlike the string flags such as is_authentication.
     */
    private boolean can_comment;//是否可评论

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMap_static() {
        return map_static;
    }

    public void setMap_static(String map_static) {
        this.map_static = map_static;
    }

    public String getMap_web() {
        return map_web;
    }

    public void setMap_web(String map_web) {
        this.map_web = map_web;
    }

    public String getDealerid() {
        return dealerid;
    }

    public void setDealerid(String dealerid) {
        this.dealerid = dealerid;
    }

    public String getDealername() {
        return dealername;
    }

    public void setDealername(String dealername) {
        this.dealername = dealername;
    }

    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }

    public String getIs_authentication_show() {
        return is_authentication_show;
    }

    public void setIs_authentication_show(String is_authentication_show) {
        this.is_authentication_show = is_authentication_show;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDealertype_show() {
        return dealertype_show;
    }

    public void setDealertype_show(String dealertype_show) {
        this.dealertype_show = dealertype_show;
    }

    public String getOn_sale_num() {
        return on_sale_num;
    }

    public void setOn_sale_num(String on_sale_num) {
        this.on_sale_num = on_sale_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }
    /**
     * Declared apart from the other fields but still parcelled, as the last value.
     */
    private String service_status;

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    @Override
    public String toString() {
        // Builds a bracketed field=value list for logging; service_status is not part of it.
        return "Dealer_data [dealerid=" + dealerid + ", dealername="
                + dealername + ", is_authentication=" + is_authentication
                + ", is_authentication_show=" + is_authentication_show
                + ", address=" + address + ", tel=" + tel + ", map_static="
                + map_static + ", map_web=" + map_web + ", dealertype_show="
                + dealertype_show + ", on_sale_num=" + on_sale_num
                + ", comment_num=" + comment_num + ", degree=" + degree
                + ", can_comment=" + can_comment + "]";
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

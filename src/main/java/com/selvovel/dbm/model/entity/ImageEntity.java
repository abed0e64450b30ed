package com.selvovel.dbm.model.entity;

import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;

import java.io.Serializable;
import java.util.List;

/**
 * 一张图片:原图、大图和小图地址,宽高(文字)、宽高比例和图上的标签。
 */
public class ImageEntity implements Serializable {
    private String pic_url;
    private String little_pic_url;
    private String origin_pic_url;
    private String width;
    private String height;
    private Pic.Rate rate;
    private List<TagEntity> tags;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getLittle_pic_url() {
        return little_pic_url;
    }

    public void setLittle_pic_url(String little_pic_url) {
        this.little_pic_url = little_pic_url;
    }

    public String getOrigin_pic_url() {
        return origin_pic_url;
    }

    public void setOrigin_pic_url(String origin_pic_url) {
        this.origin_pic_url = origin_pic_url;
    }

    public String getWidth() {
        return width;
    }

    /** The width in pixels, kept as text. */
    public void setWidth(float width) {
        this.width = String.valueOf((int) width);
    }

    public String getHeight() {
        return height;
    }

    /** The height in pixels, kept as text. */
    public void setHeight(float height) {
        this.height = String.valueOf((int) height);
    }

    /** Never null: an empty rate when none was given. */
    public Pic.Rate getRate() {
        if (rate == null) {
            rate = new Pic.Rate();
        }
        return rate;
    }

    public void setRate(Pic.Rate rate) {
        this.rate = rate;
    }

    public List<TagEntity> getTags() {
        return tags;
    }
}

package com.selvovel.dbm.model.entity;

/**
 * 上传图片的结果:图片地址和宽高(像素)
 */
public class ImageUpEntity {
    /** 1: uploaded (set by ApiManager when the server gave the address). */
    private int code;
    private String pic;
    private int width;
    private int height;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPic() {
        return pic;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

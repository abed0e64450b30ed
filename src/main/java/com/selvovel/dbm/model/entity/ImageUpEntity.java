package com.selvovel.dbm.model.entity;

/**
 * 上传图片的结果:图片地址和宽高(像素)
 */
public class ImageUpEntity {
    private String pic;
    private int width;
    private int height;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

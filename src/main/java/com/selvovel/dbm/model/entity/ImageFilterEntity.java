package com.selvovel.dbm.model.entity;

/**
 * One picture filter the editor offers: its name and its values (the filter string a picture keeps
 * in PicChartletEntity.filter; "" = the original picture), or one sticker (its name and drawable).
 */
public class ImageFilterEntity {
    private String name;
    private String values;
    /** The picture shown for it in the list (a sticker's drawable); 0 = none. */
    private int icon;
    /** A line saying what it does. */
    private String desc;

    public ImageFilterEntity() {
    }

    public ImageFilterEntity(String name, String values) {
        this.name = name;
        this.values = values;
    }

    public ImageFilterEntity(String name, String values, int icon) {
        this.name = name;
        this.values = values;
        this.icon = icon;
    }

    public ImageFilterEntity(String name, String values, int icon, String desc) {
        this(name, values, icon);
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public String getValues() {
        return values;
    }
}

package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;
import java.util.List;

/**
 * One kind of car-part pictures (title, position_type: the picture kinds it covers) with its
 * colours (PIC_COLORS). The colour pickers flatten it into rows: type 1 a kind's title, type 2 one
 * colour (temp).
 */
public class PicColorEntity implements Serializable {
    public String title;
    public String position_type;
    public List<ColorListBean> color_list;
    /** The colour of a type 2 row. */
    public ColorListBean temp;
    /** 1 title row, 2 colour row. */
    public int type;

    public PicColorEntity() {
    }

    public PicColorEntity(String title, String position_type, ColorListBean temp, int type) {
        this.title = title;
        this.position_type = position_type;
        this.temp = temp;
        this.type = type;
    }

    public static class ColorListBean implements Serializable {
        public String color_id;
        /** The colour as "#RRGGBB" (or several joined by ","). */
        public String color;
        public String color_name;
        public String pic_count;
    }
}

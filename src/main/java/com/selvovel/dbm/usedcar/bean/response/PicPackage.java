package com.selvovel.dbm.usedcar.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the detail page's picture list: a type title (itemType 0) or the pictures of that
 * type (itemType 1).
 */
public class PicPackage implements Serializable {

    public int itemType;
    private String title;
    private ArrayList<Pic_list> typePic_lists;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Pic_list> getTypePic_lists() {
        return typePic_lists;
    }

    public void setTypePic_lists(ArrayList<Pic_list> typePic_lists) {
        this.typePic_lists = typePic_lists;
    }
}

/*
 * Groups a titled list of Pic_list pictures. The title and the list have setters, so a caller can
 * build a group itself.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicPackage implements Serializable {

    /**
     * itemType has no getter or setter and is reached only as a public field.
     */
    public int itemType;

    public String title;

    public ArrayList<Pic_list> typePic_lists;

    public String getTitle() {
        return title;
    }

    public ArrayList<Pic_list> getTypePic_lists() {
        return typePic_lists;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypePic_lists(ArrayList<Pic_list> typePic_lists) {
        this.typePic_lists = typePic_lists;
    }
}

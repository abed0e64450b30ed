/*
 * Holds one flaw category: a name, flaw text, an int big type and a list of FlawPositionBean
 * points. It also holds view-state ints: click type, clicked point, image width, image height and
 * image reference. Unlike the other fields, these have setters, so a screen can fill them in after
 * the data is parsed.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class FlawTabDataBean implements Serializable {

    public int clickPosiontPoint;

    public int clickType;

    public int imgWith;

    public int imghight;

    public int big_type;

    public String cat_flaw_desc;

    public String cat_name;

    /**
     * imgUrl is an int, not an address string. Apart from direct field access, setImgUrl is the
     * only way to change it.
     */
    public int imgUrl;

    public List<FlawPositionBean> positions;

    public int getBig_type() {
        return big_type;
    }

    public String getCat_flaw_desc() {
        return cat_flaw_desc;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getClickPosiontPoint() {
        return clickPosiontPoint;
    }

    public int getClickType() {
        return clickType;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public int getImgWith() {
        return imgWith;
    }

    public int getImghight() {
        return imghight;
    }

    public List<FlawPositionBean> getPositions() {
        return positions;
    }

    public void setClickPosiontPoint(int clickPosiontPoint) {
        this.clickPosiontPoint = clickPosiontPoint;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setImgWith(int imgWith) {
        this.imgWith = imgWith;
    }

    public void setImghight(int imghight) {
        this.imghight = imghight;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}

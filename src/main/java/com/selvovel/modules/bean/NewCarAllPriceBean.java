/*
 * Brand and series details with a public price. Each field is a String with only a getter.
 */
package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class NewCarAllPriceBean implements Serializable {

    public String brandimg;

    public String brandname;

    public String publicprice;

    /**
     * publicprice and publicprice_text are set independently; neither is derived from the other
     * here.
     */
    public String publicprice_text;

    public String seriename;

    public String series_pic;

    public String getBrandimg() {
        return brandimg;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getPublicprice() {
        return publicprice;
    }

    public String getPublicprice_text() {
        return publicprice_text;
    }

    public String getSeriename() {
        return seriename;
    }

    public String getSeries_pic() {
        return series_pic;
    }
}

package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A brand the search keyword matched, with the matched series.
 */
public class Search_bsms implements Serializable {

    public String brandid;

    public String brandname;

    public ArrayList<Search_Series> series;

    public ArrayList<Search_Series> getSeries() {
        return series;
    }
}

package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class Search_bsms implements Serializable {

    public List<Object> series;

    public List<Object> getSeries() {
        return series;
    }
}

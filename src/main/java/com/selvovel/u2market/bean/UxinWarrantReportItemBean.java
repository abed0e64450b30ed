package com.selvovel.u2market.bean;

import java.io.Serializable;
import java.util.List;

public class UxinWarrantReportItemBean implements Serializable {

    public List<Object> content;

    public String title;

    public List<Object> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}

package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class SearchForHotKeywordBean implements Serializable {

    public String ssInfo;

    public String is_color;

    public String param;

    public String title;

    public int type;

    public String getIs_color() {
        return is_color;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setSsInfo(String ssInfo) {
        this.ssInfo = ssInfo;
    }
}

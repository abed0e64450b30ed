package com.selvovel.modules.bean;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {

    public String id;

    public String word;

    public String query;

    public String getQuery() {
        return query;
    }
}

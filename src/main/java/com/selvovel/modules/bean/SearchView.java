package com.selvovel.modules.bean;

import java.io.Serializable;
import java.util.List;

public class SearchView implements Serializable {

    public List<Object> list;

    public List<Object> getList() {
        return list;
    }
}

package com.selvovel.dbm.model.entity;

import java.io.Serializable;

/**
 * 接口返回的外层:code、msg 和 data
 */
public class BaseEntity<T> implements Serializable {
    public int code;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

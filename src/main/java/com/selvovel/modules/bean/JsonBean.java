package com.selvovel.modules.bean;

/**
 * The common answer envelope of the market server: code (2 fresh data, 1 reuse the cached copy,
 * -1 and others failure), message, version, an extra block and data.
 */
public class JsonBean<E> {

    private int code;

    private String message;

    private String version;

    private String extra;

    private E data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    public String getExtra() {
        return extra;
    }

    public E getData() {
        return data;
    }
}
